/*
 * Passes a fragment's navigation requests to whatever NavigationListener the HostProvider returns
 * at that moment. Back requests pop the host's back stack. Forward requests are built as a
 * Navigation, turned into a bundle and handed to host.startFragment. Every request looks the host
 * up again, and it is dropped without error when the host is null.
 */
package net.dalnevex.client.android.navigation;

import android.os.Bundle;

import net.dalnevex.client.android.listeners.NavigationListener;

/**
 * Navigation of a fragment through its host ({@link NavigationListener}), as {@code MainFragment.navigator}.
 */
public class Navigator {

    /**
     * Queried on every request rather than cached, so a host that comes or goes between calls is
     * always seen as it is now.
     */
    public interface HostProvider {
        NavigationListener getNavigationHost();
    }

    private final HostProvider provider;

    public Navigator(HostProvider provider) {
        this.provider = provider;
    }

    /** Goes back one screen. */
    public void onTransact() {
        onTransact(Navigation.AnimateScreen.BACKWARD);
    }

    /** Goes back one screen with the given animation. */
    public void onTransact(Navigation.AnimateScreen animate) {
        NavigationListener host = provider.getNavigationHost();
        if (host != null) {
            host.popBackStack();
        }
    }

    /** Shows the given fragment class. */
    public void onTransact(Class<?> fragmentClass) {
        // Navigation's static onTransact starts the request from the class, and its asBinder
        // yields the Navigation that INotificationSideChannel carries out.
        INotificationSideChannel(Navigation.onTransact(fragmentClass).asBinder());
    }

    /** Shows the fragment of the given class name with the given arguments. */
    public void asBinder(String fragmentName, Bundle args) {
        try {
            onTransactByName(fragmentName, args);
        } catch (ClassNotFoundException e) {
            // The unknown name becomes the message and the ClassNotFoundException is kept as
            // cause, so callers deal only with an unchecked exception.
            throw new IllegalArgumentException(fragmentName, e);
        }
    }

    private void onTransactByName(String fragmentName, Bundle args) throws ClassNotFoundException {
        // The class is resolved by name first, then the arguments are attached through
        // INotificationSideChannel(Bundle) before asBinder finishes the request.
        INotificationSideChannel(Navigation.onTransact(Class.forName(fragmentName)).INotificationSideChannel(args).asBinder());
    }

    /** Carries out the given request. */
    public void INotificationSideChannel(Navigation navigation) {
        NavigationListener host = provider.getNavigationHost();
        if (host != null) {
            host.startFragment(navigation.toBundle());
        }
    }
}
