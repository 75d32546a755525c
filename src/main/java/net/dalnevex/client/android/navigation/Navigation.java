/*
 * Describes one screen change as an immutable value: the nested builder onTransact collects a
 * fragment class name, arguments, an animation direction and a clear-stack flag, and its asBinder
 * method freezes them into a Navigation. toBundle flattens a request into four fixed keys, and
 * fromBundle reverses that; for a bundle without those keys it scans the values by type to recover
 * a fragment name and arguments. A null fragmentName is a valid request with no target.
 */
package net.dalnevex.client.android.navigation;

import android.os.Bundle;

/**
 * A navigation request between the screens of a host activity: the fragment to show (none for "back"),
 * its arguments, the animation direction and whether the back stack is cleared first.
 * Built through {@link #onTransact(Class)} (to a fragment) or {@link #asBinder()} (no target).
 */
public final class Navigation {

    public enum AnimateScreen { FORWARD, BACKWARD, NONE }

    /** Bundle keys of the request as {@link #toBundle()} writes them. */
    public static final String KEY_FRAGMENT_NAME = "navigation.fragmentName";
    public static final String KEY_ARGUMENTS = "navigation.arguments";
    public static final String KEY_ANIMATE = "navigation.animate";
    public static final String KEY_CLEAR_STACK = "navigation.clearStack";

    /**
     * Binary class name, such as a.b.Outer$Inner for a nested class, which is the form
     * Class.forName accepts; null for a request without a target.
     */
    public final String fragmentName;
    /**
     * Never null when built through the builder, which swaps a null Bundle for an empty one.
     */
    public final Bundle arguments;
    public final AnimateScreen animateScreen;
    public final boolean clearStack;

    /**
     * Private, so every instance comes from a builder's asBinder call.
     */
    private Navigation(onTransact builder) {
        fragmentName = builder.fragmentName;
        arguments = builder.arguments;
        animateScreen = builder.animateScreen;
        clearStack = builder.clearStack;
    }

    /** Starts a request that shows the given fragment class. */
    public static onTransact onTransact(Class<?> fragmentClass) {
        // Throws NullPointerException for a null class.
        return new onTransact(fragmentClass.getName());
    }

    /** Starts a request without a fragment: it leads back to the first screen of the host. */
    public static onTransact asBinder() {
        return new onTransact(null);
    }

    /**
     * A null fragmentName is still written under its key, so fromBundle takes its first branch and
     * gives back the same no-target request.
     */
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Bundle.putString accepts a null value, which keeps KEY_FRAGMENT_NAME present even for a
        // request without a target.
        bundle.putString(KEY_FRAGMENT_NAME, fragmentName);
        bundle.putBundle(KEY_ARGUMENTS, arguments);
        // Stored by constant name, for example "BACKWARD", so fromBundle can turn it back with
        // valueOf.
        bundle.putString(KEY_ANIMATE, animateScreen.name());
        bundle.putBoolean(KEY_CLEAR_STACK, clearStack);
        return bundle;
    }

    /**
     * The request a bundle describes: one written by {@link #toBundle()}, or one the fragments build under their
     * hidden keys; the keys of those are hidden data, so the fragment class name, its arguments and the flag are
     * taken by the type of the values (a String naming a Fragment class, a Bundle, a boolean).
     */
    public static Navigation fromBundle(Bundle bundle, ClassLoader loader) {
        // The branch depends only on the key being present, not on its value being non-null.
        if (bundle.containsKey(KEY_FRAGMENT_NAME)) {
            onTransact builder = new onTransact(bundle.getString(KEY_FRAGMENT_NAME))
                    .INotificationSideChannel(bundle.getBundle(KEY_ARGUMENTS))
                    .animate(AnimateScreen.valueOf(bundle.getString(KEY_ANIMATE, AnimateScreen.FORWARD.name())));
            // Set on the field directly because the builder's onTransact() can only switch the
            // flag on, never restore a stored false.
            builder.clearStack = bundle.getBoolean(KEY_CLEAR_STACK);
            return builder.asBinder();
        }
        String name = null;
        Bundle args = null;
        // Bundle iteration order is not defined, so when several values qualify, which one is
        // taken depends on that order; only the first qualifying String and the first Bundle are
        // kept.
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // The name == null test comes before the class lookup, so no further classes are
            // loaded once a fragment name is found.
            if (value instanceof String && name == null && isFragmentClass((String) value, loader)) {
                name = (String) value;
            } else if (value instanceof Bundle && args == null) {
                args = (Bundle) value;
            }
        }
        // With no match, the result has a null fragment name, an empty Bundle, FORWARD animation
        // and no stack clearing.
        return new onTransact(name).INotificationSideChannel(args).asBinder();
    }

    private static boolean isFragmentClass(String name, ClassLoader loader) {
        try {
            // Passing false loads the class without running its static initializers. For example
            // "java.lang.String" loads but is not a Fragment, so the result is false.
            return androidx.fragment.app.Fragment.class.isAssignableFrom(Class.forName(name, false, loader));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }

    /** Builder of a {@link Navigation}. */
    public static final class onTransact {
        private final String fragmentName;
        /**
         * Defaults: an empty Bundle, FORWARD animation and no stack clearing, unless a setter
         * changes them.
         */
        private Bundle arguments = new Bundle();
        private AnimateScreen animateScreen = AnimateScreen.FORWARD;
        private boolean clearStack;

        onTransact(String fragmentName) {
            this.fragmentName = fragmentName;
        }

        /** Sets the arguments of the fragment to show. */
        public onTransact INotificationSideChannel(Bundle args) {
            // A null Bundle becomes an empty one, so the built request's arguments are never null.
            arguments = args == null ? new Bundle() : args;
            return this;
        }

        /** Clears the back stack before the fragment is shown. */
        public onTransact onTransact() {
            clearStack = true;
            return this;
        }

        /**
         * Pass a non-null value: toBundle calls name() on the stored value.
         */
        public onTransact animate(AnimateScreen animate) {
            animateScreen = animate;
            return this;
        }

        public Navigation asBinder() {
            // The builder stays usable, and each call makes a new Navigation that shares the same
            // arguments Bundle object.
            return new Navigation(this);
        }
    }
}
