/*
 * Acts as an injection provider for getCustomView: it holds five providers and builds a new
 * getCustomView each time get() is called. get() delegates to asInterface, which calls get() on
 * the first four providers right away but passes the String provider unresolved, so the name is
 * looked up only if the built object asks for it. The static onTransact only wraps the
 * constructor. The static INotificationSideChannel builds the same object from values already
 * resolved. Its listener and customView parameters are typed as Object and cast inside, so passing
 * the wrong types fails with ClassCastException at construction.
 */
package o;

import javax.inject.Provider;

public final class setBackgroundDrawable implements ReplaceWith {
    private final Provider<setHomeActionContentDescription> primaryDescription;
    private final Provider<setHomeActionContentDescription> secondaryDescription;
    private final Provider<addOnMenuVisibilityListener> listener;
    private final Provider<setCustomView> customViewProvider;
    private final Provider<String> nameProvider;

    @Override // javax.inject.Provider
    public Object get() {
        // Returns a new getCustomView on every call, and no instance is cached between calls.
        return asInterface();
    }

    public setBackgroundDrawable(Provider<setHomeActionContentDescription> primaryDescription, Provider<setHomeActionContentDescription> secondaryDescription,
        Provider<addOnMenuVisibilityListener> listener, Provider<setCustomView> provider,
        Provider<String> nameProvider) {
        this.primaryDescription = primaryDescription;
        this.secondaryDescription = secondaryDescription;
        this.listener = listener;
        this.customViewProvider = provider;
        this.nameProvider = nameProvider;
    }

    public getCustomView asInterface() {
        // The providers are resolved in declaration order on each call, so any side effects of a
        // provider run again every time.
        return INotificationSideChannel(this.primaryDescription.get(), this.secondaryDescription.get(),
            this.listener.get(), this.customViewProvider.get(), this.nameProvider);
    }

    public static setBackgroundDrawable onTransact(Provider<setHomeActionContentDescription> primaryDescription,
        Provider<setHomeActionContentDescription> secondaryDescription,
        Provider<addOnMenuVisibilityListener> listener,
        Provider<setCustomView> provider,
        Provider<String> nameProvider) {
        return new setBackgroundDrawable(primaryDescription, secondaryDescription, listener,
            provider, nameProvider);
    }

    public static getCustomView INotificationSideChannel(setHomeActionContentDescription primaryDescription, setHomeActionContentDescription secondaryDescription,
        Object listener, Object customView, Provider<String> nameProvider) {
        // The casts check the two Object arguments against addOnMenuVisibilityListener and
        // setCustomView only here, when the object is built.
        return new getCustomView(primaryDescription, secondaryDescription,
            (addOnMenuVisibilityListener) listener, (setCustomView) customView, nameProvider);
    }
}
