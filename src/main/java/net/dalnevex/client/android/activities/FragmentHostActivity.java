/*
 * Base for activities with one fragment container: subclasses name the container and the loader.
 * The MainFragmentListener callbacks collapse onto four actions here: pushing a Navigation with
 * startFragment, replacing the front with updateFrontFragment, popping with popBackStack, or
 * toggling the loader with showFullScreenLoading.
 */
package net.dalnevex.client.android.activities;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.dalnevex.client.android.fragments.FilesNavigationFragment;
import net.dalnevex.client.android.fragments.MainFragment;
import net.dalnevex.client.android.navigation.Navigation;

/**
 * An activity that hosts main fragments in one container (main screen, chat screen): it carries out their
 * navigation requests and shows its full-screen loader for them.
 */
public abstract class FragmentHostActivity extends BaseActivity implements MainFragment.MainFragmentListener {

    /** The container of the front fragment. */
    protected abstract int getFragmentContainerId();

    /** The full-screen loader, null when the activity has none. */
    protected abstract View getFullScreenLoader();

    protected Fragment getFrontFragment() {
        // Null when the container holds no fragment.
        return getSupportFragmentManager().findFragmentById(getFragmentContainerId());
    }

    @Override
    public void onBackPressed() {
        // Pops a fragment while any is stacked; at the root the default back handling runs.
        if (getBackStackCount() > 0) {
            popBackStack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void startFragment(Bundle args) {
        // The Navigation is rebuilt from the Bundle with this activity's class loader; the flag
        // true is the only difference from updateFrontFragment.
        showNavigation(getFragmentContainerId(), Navigation.fromBundle(args, getClassLoader()), true);
    }

    @Override
    public void updateFrontFragment(Bundle bundle) {
        showNavigation(getFragmentContainerId(), Navigation.fromBundle(bundle, getClassLoader()), false);
    }

    @Override
    public void getDefaultImpl(Bundle bundle) {
        updateFrontFragment(bundle);
    }

    @Override
    public void getInterfaceDescriptor(Bundle bundle) {
        startFragment(bundle);
    }

    @Override
    public void INotificationSideChannel$Stub$Proxy(Bundle bundle) {
        startFragment(bundle);
    }

    @Override
    public void onTransact(Bundle bundle) {
        startFragment(bundle);
    }

    @Override
    public void onResult(Bundle bundle) {
        // Pops first, then hands the bundle to whatever is now in front; with nothing to pop, the
        // current front fragment receives it.
        popBackStack();
        if (getFrontFragment() instanceof MainFragment) {
            ((MainFragment) getFrontFragment()).onNavigateToSelf(bundle);
        }
    }

    @Override
    public void popBackStack() {
        // popBackStackImmediate runs the pop at once, so the front fragment read next is the one
        // revealed; setupFragment runs only after a real pop.
        if (getSupportFragmentManager().popBackStackImmediate() && getFrontFragment() instanceof MainFragment) {
            ((MainFragment) getFrontFragment()).setupFragment();
        }
    }

    @Override
    public int getBackStackCount() {
        return getSupportFragmentManager().getBackStackEntryCount();
    }

    @Override
    public void INotificationSideChannel(boolean animate) {
        popBackStack();
    }

    @Override
    public void showFullScreenLoading(boolean value) {
        // A subclass without a loader makes this a no-op.
        if (getFullScreenLoader() != null) {
            getFullScreenLoader().setVisibility(value ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void asBinder(boolean show) {
        showFullScreenLoading(show);
    }

    @Override
    public void cancelAll(boolean show) {
        showFullScreenLoading(show);
    }

    @Override
    public void handleVerified() {
        finish();
    }

    @Override
    public void goBackIfPossible(FilesNavigationFragment fragment) {
        // Unlike onBackPressed, at the root this does nothing instead of closing the activity.
        if (getBackStackCount() > 0) {
            popBackStack();
        }
    }

    /**
     * No header in this host: nothing is updated, no child view is returned and no options report
     * as showing.
     */
    @Override
    public void updateHeaderView(Bundle bundle, View.OnClickListener... onClickListeners) {
    }

    @Override
    public View getHeaderViewChild(String fragmentName) {
        return null;
    }

    @Override
    public boolean isMainHeaderOptionsShowing() {
        return false;
    }
}
