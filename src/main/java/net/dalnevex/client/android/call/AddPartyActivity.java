/*
 * Opens a full-screen host whose layout holds R.id.container. On first creation it loads the
 * selection fragment's class by name and shows it there with the intent's extras. Closing the
 * activity slides it out towards the bottom, and it provides no full-screen loader.
 */
package net.dalnevex.client.android.call;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.FragmentHostActivity;
import net.dalnevex.client.android.navigation.Navigation;

/**
 * Adds a party to the running conference call: hosts the contact selection fragment in R.id.container, with the
 * starting intent's extras as its arguments. The broadcast receivers AddPartyActivity$1 and $5 compare the action
 * with hidden strings: their actions are hidden data, so they stay unregistered.
 */
public class AddPartyActivity extends FragmentHostActivity {

    /**
     * This class is loaded by name in onCreate. If it is renamed or missing, the activity fails to
     * start with an IllegalStateException.
     */
    static final String SELECT_CONTACT_FRAGMENT = "net.dalnevex.client.android.fragments.CreateForwardChatOrAddParticipantFragment";

    /** Calls the named hook on the activity's fragments. */
    static void access$5900(AddPartyActivity activity, String name, Object[] args, Class<?>[] types) {
        dispatchToFragments(activity, name, args, types);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_party);
        // This runs only on first creation. It is skipped when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            // Missing extras become an empty Bundle, so the fragment always receives non-null
            // arguments.
            Bundle args = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
            try {
                showNavigation(R.id.container, Navigation.onTransact(Class.forName(SELECT_CONTACT_FRAGMENT))
                        .INotificationSideChannel(args).animate(Navigation.AnimateScreen.NONE).asBinder(), false);
            } catch (ClassNotFoundException e) {
                // A missing fragment class is rethrown unchecked, so the activity stops instead of
                // showing an empty container.
                throw new IllegalStateException(e);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish() so that this close uses no enter animation and slides
        // this screen out to the bottom.
        overridePendingTransition(R.anim.no_anim, R.anim.out_to_bottom);
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.container;
    }

    @Override
    protected View getFullScreenLoader() {
        return null;
    }
}
