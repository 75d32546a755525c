/*
 * Base class for screens whose host activity implements MainFragmentListener. onAttach stores the
 * activity as mainFragmentListener and onDetach clears it, so subclasses must check it for null.
 * Each instance gets a main-thread Handler and a Navigator that fetches the listener through a
 * supplier. When the host brings the fragment to the front it calls setupFragment, which applies
 * getSoftInputMode to the activity window; subclasses change the mode or header title by
 * overriding the two getters.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import net.dalnevex.client.android.listeners.MainHeaderListener;
import net.dalnevex.client.android.listeners.NavigationListener;
import net.dalnevex.client.android.navigation.Navigator;

/**
 * Base of the screens hosted by a {@link MainFragmentListener} activity (main screen, chat screen).
 */
public class MainFragment extends BaseFragment {

    /** The hosting activity, set while the fragment is attached to it. */
    public MainFragmentListener mainFragmentListener;

    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The Navigator gets a supplier rather than the listener itself, so it always sees the current
     * value, including null after onDetach.
     */
    protected Navigator navigator = new Navigator(() -> mainFragmentListener);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement MainFragmentListener leaves the field null, and every
        // guarded call in subclasses is then skipped.
        if (context instanceof MainFragmentListener) {
            mainFragmentListener = (MainFragmentListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mainFragmentListener = null;
    }

    /** The soft input mode the host window takes while this fragment is in front. */
    public int getSoftInputMode() {
        // By default the keyboard is hidden when the fragment comes forward and the window resizes
        // for it once shown.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    /** The title of the fragment in the host's header. */
    public CharSequence getTitle() {
        return "";
    }

    /** Called by the host when this fragment came to the front. */
    public void setupFragment() {
        // With no activity attached the call does nothing.
        if (getActivity() != null) {
            getActivity().getWindow().setSoftInputMode(getSoftInputMode());
        }
    }

    /** What the host does for its fragments. */
    public interface asBinder extends NavigationListener, MainHeaderListener {

        /** Shows the fragment the bundle names, in place of the front one when it is of another class. */
        void getDefaultImpl(Bundle bundle);

        /** Shows the fragment the bundle names on top of the front one. */
        void getInterfaceDescriptor(Bundle bundle);

        /** Shows the fragment the bundle names on top of the front one. */
        void INotificationSideChannel$Stub$Proxy(Bundle bundle);

        /** Shows the fragment the bundle names on top of the front one. */
        void onTransact(Bundle bundle);

        /** Goes back and hands the bundle to the fragment now in front. */
        void onResult(Bundle bundle);

        /** Leaves the front screen. */
        void INotificationSideChannel(boolean animate);

        /** Shows or hides the full-screen loader. */
        void asBinder(boolean show);

        /** Shows or hides the full-screen loader. */
        void cancelAll(boolean show);

        /** The user's number/nickname was verified: the host goes on to its first screen. */
        void handleVerified();

        /** Goes back when the host has a screen to go back to. */
        void goBackIfPossible(FilesNavigationFragment fragment);
    }

    public interface cancelAll extends asBinder {
    }

    /**
     * MainFragmentListener adds no methods of its own; it is asBinder reached through cancelAll,
     * and it is the type onAttach checks for.
     */
    public interface MainFragmentListener extends cancelAll {
    }
}
