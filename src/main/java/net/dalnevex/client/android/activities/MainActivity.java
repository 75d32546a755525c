/*
 * Hosts the main screen. onCreate binds the header, the loader and the active-call bar. It makes
 * sure exactly one footer menu fragment exists, registers a local receiver for the pay-gate and
 * call-history broadcasts, and shows the footer item named by the starting intent. Every footer
 * selection goes through onFooterMenuItemSelected, whether it comes from the menu, from a new
 * intent or from handleVerified; that method marks the item and shows two navigations in
 * R.id.main_container. The receiver stays registered from onCreate until onDestroy.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.fragments.FooterMenuNavigationFragment;
import net.dalnevex.client.android.fragments.MainFragment;
import net.dalnevex.client.android.navigation.Navigation;

/**
 * The main screen: a header, the front main fragment (R.id.main_container) and the footer menu that switches
 * between the main fragments of {@link FooterMenuNavigationFragment.FooterMenuItem}.
 * Started with action {@link #INotificationSideChannel} and a FooterMenuItem under {@link #asBinder} it shows that item.
 */
public class MainActivity extends FragmentHostActivity implements FooterMenuNavigationFragment.FooterMenuListener {

    /** Action: show the footer menu item given under {@link #asBinder}. */
    public static final String INotificationSideChannel = "net.dalnevex.client.android.action.SHOW_FOOTER_MENU_ITEM";
    /** Extra: the FooterMenuItem to show. */
    public static final String asBinder = "footer_menu_item";
    /** Local broadcast: the account is behind the pay gate. */
    public static final String IS_BEHIND_PAYGATE = "net.dalnevex.client.android.action.IS_BEHIND_PAYGATE";
    /** Local broadcast: a call ended, its CallHistoryModelInfo is in the extras under {@link #asInterface}. */
    public static final String CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG = "net.dalnevex.client.android.action.CALL_HISTORY_LOG";
    /** Local broadcast: a call ended because the credit ran out. */
    public static final String CALL_ACTIVITY_RESULT_CODE_OUT_OF_CREDIT = "net.dalnevex.client.android.action.OUT_OF_CREDIT";
    /**
     * The same action as IS_BEHIND_PAYGATE, under the name the receiver's filter uses.
     */
    static final String onTransact = IS_BEHIND_PAYGATE;
    /**
     * The same action as CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG, under the name the filter
     * uses.
     */
    static final String cancel = CALL_ACTIVITY_RESULT_CODE_CALL_HISTORY_LOG;
    static final String asInterface = "call_history_model_info";

    /**
     * Created along with the activity, so the same instance is registered in onCreate and
     * unregistered in onDestroy.
     */
    private final MainActivity$1 localReceiver = new MainActivity$1(this);
    private FooterMenuNavigationFragment footerMenu;
    private View fullScreenLoader;
    private View activeCallBar;
    private TextView headerTitle;
    private View headerOptions;

    /** Starts the main screen from the given activity (the splash screen). */
    public static void asInterface(Activity from) {
        from.startActivity(new Intent(from, MainActivity.class));
    }

    /** Calls the named hook on the activity's fragments. */
    static void asInterface(MainActivity activity, String name, Object[] args, Class[] types) {
        // Static, so code holding only the activity reference can reach the inherited
        // dispatchToFragments; the arguments are passed on unchanged.
        dispatchToFragments(activity, name, args, types);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        fullScreenLoader = findViewById(R.id.main_full_screen_loader);
        activeCallBar = findViewById(R.id.main_active_call_bar);
        headerTitle = findViewById(R.id.main_header_title);
        headerOptions = findViewById(R.id.main_header_options);
        // This bar is later shown or hidden by isCallInProgress; MainActivity$5 handles clicks on
        // it.
        activeCallBar.setOnClickListener(new MainActivity$5(this));
        // After a recreation the fragment manager restores the footer fragment, so a new one is
        // added only when none is found; otherwise two footer menus would exist.
        footerMenu = (FooterMenuNavigationFragment) getSupportFragmentManager().findFragmentById(R.id.main_footer_container);
        if (footerMenu == null) {
            footerMenu = new FooterMenuNavigationFragment();
            // commitNow attaches the fragment at once, so handleIntent below can already call
            // setSelectedItem on it.
            getSupportFragmentManager().beginTransaction().replace(R.id.main_footer_container, footerMenu).commitNow();
        }
        // One receiver covers both actions; its dispatch on the action is in MainActivity$1.
        IntentFilter filter = new IntentFilter(onTransact);
        filter.addAction(cancel);
        LocalBroadcastManager.getInstance(this).registerReceiver(localReceiver, filter);
        // On a recreation the restored fragments already show the last selection, so the starting
        // intent is applied only on a fresh start; reapplying it would reset the user's choice.
        if (savedInstanceState == null) {
            handleIntent(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent for anything that reads it later.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // Default for a missing intent, another action, or an extra that is not a FooterMenuItem;
        // a plain launch through asInterface(Activity), for example, shows CHATS.
        FooterMenuNavigationFragment.FooterMenuItem item = FooterMenuNavigationFragment.FooterMenuItem.CHATS;
        if (intent != null && INotificationSideChannel.equals(intent.getAction())
                && intent.getSerializableExtra(asBinder) instanceof FooterMenuNavigationFragment.FooterMenuItem) {
            item = (FooterMenuNavigationFragment.FooterMenuItem) intent.getSerializableExtra(asBinder);
        }
        onFooterMenuItemSelected(item);
    }

    @Override
    public void onFooterMenuItemSelected(FooterMenuNavigationFragment.FooterMenuItem item) {
        footerMenu.setSelectedItem(item);
        // Two navigations into the same container, in this order: first the one built by
        // Navigation.asBinder().onTransact(), then the item's fragment without animation.
        showNavigation(R.id.main_container, Navigation.asBinder().onTransact().asBinder(), false);
        try {
            // The fragment class is looked up by the name held in item.fragmentName.
            showNavigation(R.id.main_container,
                    Navigation.onTransact(Class.forName(item.fragmentName)).animate(Navigation.AnimateScreen.NONE).asBinder(), false);
        } catch (ClassNotFoundException e) {
            // A name that does not resolve is rethrown unchecked, so the activity fails loudly
            // instead of leaving the container without a fragment.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy, so no broadcast reaches a screen that is being torn
        // down.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(localReceiver);
        super.onDestroy();
    }

    @Override
    protected void isCallInProgress(boolean callInProgress) {
        // The bar is bound only in onCreate after super.onCreate, so a call that comes before then
        // finds null and is ignored.
        if (activeCallBar != null) {
            activeCallBar.setVisibility(callInProgress ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.main_container;
    }

    @Override
    protected View getFullScreenLoader() {
        return fullScreenLoader;
    }

    @Override
    public void handleVerified() {
        // After verification the screen returns to CHATS, the same item a plain start shows.
        onFooterMenuItemSelected(FooterMenuNavigationFragment.FooterMenuItem.CHATS);
    }

    /** Shows the title of the front fragment; the listeners handle clicks on the header's options. */
    @Override
    public void updateHeaderView(Bundle bundle, View.OnClickListener... onClickListeners) {
        Fragment front = getFrontFragment();
        // A front fragment that is not a MainFragment, or no fragment at all, gives an empty
        // title.
        headerTitle.setText(front instanceof MainFragment ? ((MainFragment) front).getTitle() : "");
        // Only the first listener is used; with none, the options view is hidden and its click
        // listener is cleared.
        headerOptions.setVisibility(onClickListeners.length > 0 ? View.VISIBLE : View.GONE);
        headerOptions.setOnClickListener(onClickListeners.length > 0 ? onClickListeners[0] : null);
    }

    @Override
    public View getHeaderViewChild(String fragmentName) {
        // Searches only inside R.id.main_header for a view tagged with the fragment name; the
        // result is null when no view there has that tag.
        return findViewById(R.id.main_header).findViewWithTag(fragmentName);
    }

    @Override
    public boolean isMainHeaderOptionsShowing() {
        // Reflects the last updateHeaderView call: true only when that call got at least one
        // listener.
        return headerOptions.getVisibility() == View.VISIBLE;
    }
}
