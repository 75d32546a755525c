/*
 * Client for a sign-in API configured by GoogleSignInOptions, which picks among three behaviors
 * using a status worked out once and kept in a static field shared by all instances. resolveStatus
 * asks an availability helper for a status, and if that is not 0 it also checks a dynamite module,
 * then caches 2, 3 or 4. asBinder chooses one of three CascadingMenuPopup intent builders from
 * that status. The three task-returning methods pass whether the status is 3 to CascadingMenuPopup
 * and wrap the result through ActionBarContextView. All four public methods call resolveStatus, so
 * whichever runs first fixes the status for every later call.
 */
package o;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.dynamite.DynamiteModule;

@Deprecated
public class ActionMenuItemView$PopupCallback extends dispatchMenuItemSelected<GoogleSignInOptions> {
    private static final setForceShowIcon resultConverter;
    /**
     * 1 means not yet resolved; resolveStatus overwrites it with 2, 3 or 4 and never sets it back
     * to 1.
     */
    static int cachedStatus;
    
    // Resolves once and caches: 4 if Play services is available, 3 if it is unavailable without
    // a resolution but the fallback module is present, 2 otherwise.
    private final int resolveStatus() {
        // Holding the lock across the check and the write keeps two callers on this instance from
        // resolving the status at the same time.
        synchronized (this) {
            if (ActionMenuItemView$PopupCallback.cachedStatus == 1) {
                final Context context = this._access$100();
                final add availability = add.asBinder();
                // A result of 0 is the only case that leads to status 4.
                final int status = availability.asInterface(context, 12451000);
                if (status == 0) {
                    ActionMenuItemView$PopupCallback.cachedStatus = 4;
                    return 4;
                }
                // Either a non-null result for this status or a dynamite lookup that returns 0
                // selects 2, and only when both fail does the status become 3.
                if (availability.INotificationSideChannel(context, status, null) != null || DynamiteModule.asInterface(context, "com.google.android.gms.auth.api.fallback") == 0) {
                    ActionMenuItemView$PopupCallback.cachedStatus = 2;
                } else {
                    ActionMenuItemView$PopupCallback.cachedStatus = 3;
                }
            }
            return ActionMenuItemView$PopupCallback.cachedStatus;
        }
    }
    
    public Intent asBinder() {
        final Context context = this._access$100();
        final int status = this.resolveStatus();
        // resolveStatus returns 2, 3 or 4, so n is 1, 2 or 3: status 3 gives n 2 and the asBinder
        // builder, status 4 gives n 3 and the INotificationSideChannel builder, and status 2 falls
        // through to asInterface.
        final int n = status - 1;
        if (status == 0) {
            throw null;
        }
        if (n == 2) {
            return CascadingMenuPopup.asBinder(context, this.INotificationSideChannel$Default());
        }
        if (n != 3) {
            return CascadingMenuPopup.asInterface(context, this.INotificationSideChannel$Default());
        }
        return CascadingMenuPopup.INotificationSideChannel(context, this.INotificationSideChannel$Default());
    }
    
    /**
     * The flag handed to CascadingMenuPopup is true only when the cached status is 3, and the
     * returned result is wrapped as an ensureSpinner of Void.
     */
    public ensureSpinner<Void> asInterface() {
        return ActionBarContextView.asBinder(CascadingMenuPopup.onTransact(this.INotificationSideChannel$Stub(), this._access$100(), this.resolveStatus() == 3));
    }
    
    /**
     * Uses the same status-3 flag plus the options from INotificationSideChannel$Default, and
     * hands the result together with the shared resultConverter to ActionBarContextView.cancel.
     */
    public ensureSpinner<GoogleSignInAccount> cancel() {
        return ActionBarContextView.cancel(CascadingMenuPopup.asBinder(this.INotificationSideChannel$Stub(), this._access$100(), this.INotificationSideChannel$Default(), this.resolveStatus() == 3), ActionMenuItemView$PopupCallback.resultConverter);
    }
    
    public ensureSpinner<Void> onTransact() {
        return ActionBarContextView.asBinder(CascadingMenuPopup.asInterface(this.INotificationSideChannel$Stub(), this._access$100(), this.resolveStatus() == 3));
    }
    
    static {
        resultConverter = new setForceShowIcon(null);
        // Starting at 1 makes the first resolveStatus call perform the lookup.
        ActionMenuItemView$PopupCallback.cachedStatus = 1;
    }
    
    ActionMenuItemView$PopupCallback(final Context context, final GoogleSignInOptions googleSignInOptions) {
        // The base class receives the context, setTooltipText.onTransact and the options, plus a
        // settings object built around a new getHeaderView.
        super(context, setTooltipText.onTransact, googleSignInOptions, new dispatchMenuItemSelected.cancel.asInterface().asBinder(new getHeaderView()).cancel());
    }
}
