/*
 * Shows a full-height bottom sheet that offers send and receive actions for one chat contact.
 * Tapping either card first asks WalletService for the contact's wallet user while the waiting
 * view is visible. An accepted wallet user then starts a getProtectionFlags task on the thread
 * pool for the local identity. Its onTransact result, with the contact and the wallet user, goes
 * to the ActionListener, and the sheet is then dismissed. A failure at either stage goes to
 * showError. The listener, identity and contact come only from newInstance, and the contact must
 * not be null because every card tap reads its identity.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.ProfileData;
import net.dalnevex.client.android.wallet.models.WalletData;

import o.ClassLoaderHelper;
import o.WalletService;
import o.getProtectionFlags;
import o.openFile;

import org.jitsi.meet.sdk.R;

public class ChatWalletOptionsDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Set only in newInstance and cleared in onDestroyView, so callbacks that arrive after the
     * view is gone skip the listener.
     */
    private ActionListener actionListener;
    /**
     * Toggled only through showLoader; it is null before onCreateView and after onDestroyView, and
     * showLoader checks for that.
     */
    private RelativeLayout fullScreenLoader;
    /**
     * Visible only while a lookup started by requestWalletDetails is pending; every outcome of
     * that lookup hides it again.
     */
    private LinearLayoutCompat walletWaitingDetailsView;

    // data
    private UserIdentity localUserIdentity;
    private FavouriteContactInfo favouriteContactInfo;
    /**
     * Holds the wallet user from the latest accepted lookup; the card flows pass the callback
     * argument on directly.
     */
    private openFile.asBinder remoteWalletUser;

    /**
     * Values are assigned to fields, not put in an arguments bundle, so they live only as long as
     * this instance.
     */
    public static ChatWalletOptionsDialogFragment newInstance(UserIdentity localUserIdentity,
                                                              FavouriteContactInfo remoteContact, ActionListener actionListener) {
        ChatWalletOptionsDialogFragment fragment = new ChatWalletOptionsDialogFragment();
        fragment.actionListener = actionListener;
        fragment.localUserIdentity = localUserIdentity;
        fragment.favouriteContactInfo = remoteContact;
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The show listener sets the sheet's peek height to the full display height and its state
        // to expanded, so it opens at full height. If design_bottom_sheet is not found, the
        // default behaviour stays.
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog1;
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(bottomSheet);
                // Resources.getSystem() gives the whole display's metrics, not this window's. On a
                // 1080x2400 screen, for example, the peek height becomes 2400 pixels.
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                int height = metrics.heightPixels;
                behaviour.setPeekHeight(height);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(one.socializer.android.R.layout.layout_chat_wallet_options_dialog, container, false);
        MaterialCardView cardSendMoney = view.findViewById(one.socializer.android.R.id.card_send_money);
        MaterialCardView cardReceiveMoney = view.findViewById(one.socializer.android.R.id.card_receive_money);
        TextView sendMoneyIconTextView = view.findViewById(one.socializer.android.R.id.txt_icon_send_money);
        TextView receiveMoneyIconTextView = view.findViewById(one.socializer.android.R.id.txt_icon_receive_money);
        walletWaitingDetailsView = view.findViewById(one.socializer.android.R.id.wallet_waiting_details);
        fullScreenLoader = view.findViewById(one.socializer.android.R.id.full_screen_loader);
        // Starts hidden; nothing in this class shows it except showLoader.
        fullScreenLoader.setVisibility(View.GONE);

        // Each icon view gets its own loadIconTypeface call with the application object, so the
        // runtime lookup runs twice.
        Typeface sendMoneyTypeface = loadIconTypeface(CnxComBaseApp.asInterface());
        sendMoneyIconTextView.setTypeface(sendMoneyTypeface);
        Typeface receiveMoneyTypeface = loadIconTypeface(CnxComBaseApp.asInterface());
        receiveMoneyIconTextView.setTypeface(receiveMoneyTypeface);

        // top bar of the bottom sheet
        MaterialToolbar topAppBar = view.findViewById(one.socializer.android.R.id.topAppBar);
        // The close item dismisses and returns true to mark the click handled; any other item
        // returns false so it can be handled elsewhere.
        topAppBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem menuItem) {
                boolean result = true;
                switch (menuItem.getItemId()) {
                    case one.socializer.android.R.id.top_app_bar_close:
                        // Handle close
                        dismiss();
                        return result;
                    default:
                }
                return false;
            }
        });
        // The send flow runs in order: wallet lookup, then the profile task, then onSendMoney,
        // then dismiss. The task starts only after the lookup has accepted a wallet user.
        cardSendMoney.setOnClickListener(v -> {
            requestWalletDetails(walletInfo -> {
                getProtectionFlags walletInfoTask = new getProtectionFlags(localUserIdentity, true,
                        this, new getProtectionFlags.asBinder() {
                    @Override
                    public void onTransact(UserIdentity identity,ProfileData profileData) {
                        // The sheet dismisses even when the listener has already been cleared.
                        if (actionListener != null) {
                            actionListener.onSendMoney(identity, favouriteContactInfo, walletInfo,profileData.getWalletData());
                        }
                        ChatWalletOptionsDialogFragment.this.dismiss();
                    }

                    @Override
                    public void cancel(UserIdentity identity, String responseData) {
                        // Skips the error once the fragment is detached, because showError reads a
                        // string resource and the activity.
                        if (getActivity() != null) {
                            showError(responseData);
                        }
                    }
                });
                // THREAD_POOL_EXECUTOR lets this task run in parallel with other AsyncTasks
                // instead of waiting in the default serial queue.
                walletInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
        });
        // Same chain as the send card; only the listener method, onReceiveMoney, differs.
        cardReceiveMoney.setOnClickListener(v -> {
            requestWalletDetails(walletInfo -> {
                getProtectionFlags walletInfoTask = new getProtectionFlags(localUserIdentity, true,
                        this, new getProtectionFlags.asBinder() {
                    @Override
                    public void onTransact(UserIdentity identity,ProfileData profileData) {
                        if (actionListener != null) {
                            actionListener.onReceiveMoney(identity, favouriteContactInfo, walletInfo,profileData.getWalletData());
                        }
                        ChatWalletOptionsDialogFragment.this.dismiss();
                    }

                    @Override
                    public void cancel(UserIdentity identity, String responseData) {
                        if (getActivity() != null) {
                            showError(responseData);
                        }
                    }
                });
                walletInfoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            });
        });
        // Hidden at creation; only requestWalletDetails reveals it.
        walletWaitingDetailsView.setVisibility(View.GONE);
        return view;
    }

    /**
     * Shows the waiting view, asks WalletService for the contact's wallet user, and passes an
     * accepted user to action. Every path hides the view again. Nothing blocks another tap while a
     * lookup is pending, so each tap starts its own lookup.
     */
    private void requestWalletDetails(java.util.function.Consumer<openFile.asBinder> action) {
        walletWaitingDetailsView.setVisibility(View.VISIBLE);
        WalletService.getInstance().fetchWalletDetails(localUserIdentity, favouriteContactInfo.getIdentity(),
                new WalletService.WalletUserCallback() {
                    @Override
                    public void onSuccess(openFile.asBinder walletUser) {
                        // A null wallet user, or one whose asInterface() is null or empty, counts
                        // as having no wallet. It takes the same error path as a failed lookup.
                        if (walletUser != null && !TextUtils.isEmpty(walletUser.asInterface())) {
                            walletWaitingDetailsView.setVisibility(View.GONE);
                            remoteWalletUser = walletUser;
                            action.accept(walletUser);
                        } else {
                            walletWaitingDetailsView.setVisibility(View.GONE);
                            // The same string resource is also used as the title inside showError,
                            // so title and message match here.
                            showError(getString(2131952795));
                        }

                    }

                    @Override
                    public void onFailure(String description) {
                        // The service's description is dropped; the user sees the fixed resource
                        // text instead.
                        walletWaitingDetailsView.setVisibility(View.GONE);
                        showError(getString(2131952795));
                    }
                });
    }

    // Resolves the typeface of the icon text views through a class that is looked up at runtime
    private static Typeface loadIconTypeface(Context context) {
        // Two reflective steps: the static asBinder(Context) returns a provider object, and its
        // cancel() returns the Typeface. Exceptions thrown inside an invoked method arrive
        // wrapped, so the cause is rethrown when there is one.
        try {
            Object typefaceProvider = ((Class<?>) ClassLoaderHelper.loadClass(5465, 66, (char) 27440))
                    .getMethod("asBinder", Context.class).invoke(null, context);
            return (Typeface) ((Class<?>) ClassLoaderHelper.loadClass(5465, 66, (char) 27440))
                    .getMethod("cancel").invoke(typefaceProvider);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // Shows an error message through a class that is looked up at runtime
    private void showError(String description) {
        // The fixed resource text is the title, and the caller's text is the body. Both are passed
        // with the current activity to a static asBinder(String, String, Activity).
        String title = getString(2131952795);
        FragmentActivity activity = getActivity();
        try {
            ((Class<?>) ClassLoaderHelper.loadClass(8574, 8, (char) 37278))
                    .getMethod("asBinder", String.class, String.class, Activity.class)
                    .invoke(null, title, description, activity);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable pass without a throws clause. The
     * RuntimeException return type lets callers write "throw rethrow(...)" so the compiler treats
     * that branch as ending, but the method never actually returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public void showLoader(boolean shouldShow) {
        if (fullScreenLoader != null) {
            fullScreenLoader.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the listener and the loader so a late wallet or task callback neither reaches the
        // old listener nor touches a detached view.
        super.onDestroyView();
        actionListener = null;
        fullScreenLoader = null;
    }

    /**
     * Called on success with the local identity, the contact, the contact's wallet user and the
     * wallet data from the profile returned by getProtectionFlags.
     */
    public interface ActionListener {
        /**
         * Called when the send card's lookup and profile task both succeed, just before the sheet
         * dismisses.
         */
        void onSendMoney(UserIdentity localUserIdentity, FavouriteContactInfo remoteContact,
                         openFile.asBinder remoteWalletUser, WalletData remoteWalletData);

        /**
         * Called when the receive card's lookup and profile task both succeed, just before the
         * sheet dismisses.
         */
        void onReceiveMoney(UserIdentity localUserIdentity, FavouriteContactInfo remoteContact,
                            openFile.asBinder remoteWalletUser, WalletData remoteWalletData);


    }
}
