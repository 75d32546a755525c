package o;

import android.accounts.Account;
import android.view.View;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Configuration information for a client.
 * <p>
 * The configuration information provided by this class includes:
 * <ul>
 * <li>The {@link Account} that should be used.</li>
 * <li>The set of <code>Scope</code>s needed by the client.</li>
 * <li>Additional <code>Scope</code>s per API.</li>
 * <li>The view associated with the caller.</li>
 * <li>The package name and the calling package name.</li>
 * <li>The options for the API client.</li>
 * </ul>
 */
public final class onLayout {
    private final Account account;

    /**
     * Union of scopes and every optional API's extra scopes, computed once in the constructor.
     * Later changes to optionalScopes or to the caller's scope set are not reflected here.
     */
    private final Set allScopes;

    /**
     * The only mutable field; it stays null until onTransact(Integer) sets it.
     */
    private Integer sessionId;

    private final setTitleMarginStart options;

    private final String callingPackageName;

    private final View view;

    private final Map optionalScopes;

    private final Set scopes;

    private final int gravityForPopups;

    private final String packageName;

    /**
     * @param account                    Use null to indicate a default account should be used.
     * @param scopes                     The scopes being requested.
     * @param optionalScopes             Additional scopes per API.
     * @param gravityForPopupsCfgFlags   Gravity for popups.
     * @param view                       The view associated with the caller.
     * @param androidSPDefaultPkgName    The package name of the caller.
     * @param callingPackageName         The calling package name.
     * @param options                    The API client's options; the default is used if null.
     * @param shouldUseDefaultForAccount Not used.
     */
    public onLayout(
            final Account account,
            final Set scopes,
            final Map optionalScopes,
            final int gravityForPopupsCfgFlags,
            final View view,
            final String androidSPDefaultPkgName,
            final String callingPackageName,
            final setTitleMarginStart options,
            final boolean shouldUseDefaultForAccount) {

        this.account = account;
        // This is an unmodifiable view, not a copy, so later changes to the caller's set still
        // show through this field.
        this.scopes = scopes == null ? Collections.emptySet()
                : Collections.unmodifiableSet(scopes);
        // Stored as given, without a copy or wrapper, so getInterfaceDescriptor exposes the
        // caller's own map.
        this.optionalScopes =
                optionalScopes == null ? Collections.emptyMap() : optionalScopes;
        this.view = view;
        this.gravityForPopups = gravityForPopupsCfgFlags;
        this.packageName = androidSPDefaultPkgName;
        this.callingPackageName = callingPackageName;
        // A null options argument is replaced by the shared default instance.
        this.options = options == null ? setTitleMarginStart.INotificationSideChannel : options;

        // Built on a copy so that merging extras never alters this.scopes.
        final HashSet mutableScopes = new HashSet(this.scopes);
        // Every map value must be an isInOverlayMode; any other type throws ClassCastException
        // here.
        for (final isInOverlayMode option : (Collection<isInOverlayMode>) this.optionalScopes.values()) {
            mutableScopes.addAll(option.INotificationSideChannel);
        }

        this.allScopes = Collections.unmodifiableSet(mutableScopes);
    }

    /**
     * Gets the {@link Account} to be used, or null to indicate the default.
     */
    public Account INotificationSideChannel() {
        return this.account;
    }

    /**
     * Gets the name of the account to be used, or null if no account is set.
     *
     * @deprecated use {@link #INotificationSideChannel()} instead
     */
    @Deprecated
    public String asInterface() {
        return this.account != null ? this.account.name : null;
    }

    /**
     * Returns the account to be used, or if account is {@code null}, a non-null placeholder for the
     * default account.
     */
    public Account asBinder() {
        // Builds a new placeholder Account on each call rather than caching one.
        return this.account != null ? this.account : new Account("<<default account>>", "com.google");
    }

    /**
     * Gets the set of {@link Scope}s being requested.
     *
     * @see #onTransact()
     */
    public Set<Scope> INotificationSideChannel$Default() {
        return this.scopes;
    }

    /**
     * Gets the set of {@link Scope}s being requested for a specific API.
     * <p>
     * These are the scopes returned by {@link #INotificationSideChannel$Default()} together with
     * the additional scopes of the API, if any.
     *
     * @param api The specific API whose scopes are of interest.
     *
     * @see #onTransact()
     */
    public Set<Scope> asBinder(final changeMenuMode<?> api) {
        final isInOverlayMode currentOption =
                (isInOverlayMode) this.optionalScopes.get(api);

        // With no extra scopes this returns the shared unmodifiable set; otherwise it returns a
        // fresh HashSet. Callers should not depend on either being modifiable.
        if (currentOption == null || currentOption.INotificationSideChannel.isEmpty()) {
            return this.scopes;
        }

        // Otherwise we need to union the default Scopes with the Scopes of the API.
        final HashSet unionScopes = new HashSet(this.scopes);
        unionScopes.addAll(currentOption.INotificationSideChannel);
        return unionScopes;
    }

    /**
     * Gets the session id, or null if none has been set.
     */
    public final Integer INotificationSideChannel$Stub() {
        return this.sessionId;
    }

    /**
     * Gets the package name of the caller.
     */
    public String cancel() {
        return this.packageName;
    }

    /**
     * Gets the API client's options.
     */
    public final setTitleMarginStart INotificationSideChannel$Stub$Proxy() {
        return this.options;
    }

    /**
     * Gets the calling package name.
     */
    public final String cancelAll() {
        return this.callingPackageName;
    }

    /**
     * Gets the optional <code>Scope</code>s requested for each API.
     */
    public final Map getInterfaceDescriptor() {
        return this.optionalScopes;
    }

    /**
     * Gets all {@link Scope}s being requested.
     * <p>
     * This includes:
     * <ul>
     * <li>The scopes passed to the constructor.
     * <li>The additional scopes of each API.
     * </ul>
     */
    public Set<Scope> onTransact() {
        return this.allScopes;
    }

    /**
     * May be called at any time, and null clears the id.
     */
    public final void onTransact(final Integer sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A builder to help with construct onLayout instances.
     */
    public static final class INotificationSideChannel {
        private Account account;
        private String callingPackageName;
        private String packageName;
        private ArraySet scopes;
        /**
         * The builder has no setter for options, so built instances always get the default.
         */
        private final setTitleMarginStart options = setTitleMarginStart.INotificationSideChannel;

        /**
         * Sets the {@link Account} being requested.
         *
         * @return {@code this}, for chaining.
         */
        public final INotificationSideChannel INotificationSideChannel(final Account account) {
            this.account = account;
            return this;
        }

        /**
         * Adds a set of {@link Scope}s being requested.
         *
         * @return {@code this}, for chaining.
         */
        public final INotificationSideChannel onTransact(final Collection scopes) {
            // Created on first use; if this method is never called, scopes stays null and the
            // constructor substitutes an empty set.
            if (this.scopes == null) {
                this.scopes = new ArraySet();
            }
            this.scopes.addAll(scopes);
            return this;
        }

        /**
         * Sets the package name.
         *
         * @return {@code this}, for chaining.
         */
        public INotificationSideChannel INotificationSideChannel(final String packageName) {
            this.packageName = packageName;
            return this;
        }

        /**
         * Sets the calling package name.
         *
         * @return {@code this}, for chaining.
         */
        public final INotificationSideChannel asBinder(final String callingPackageName) {
            this.callingPackageName = callingPackageName;
            return this;
        }

        /**
         * Builds a final onLayout.
         */
        public onLayout onTransact() {
            // Builder instances never carry optional scopes, a view or popup gravity; these are
            // passed as null, 0 and null.
            return new onLayout(
                    this.account,
                    this.scopes,
                    null,
                    0,
                    null,
                    this.packageName,
                    this.callingPackageName,
                    this.options,
                    false);
        }
    }
}
