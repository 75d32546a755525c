/*
 * Shows a full-height bottom sheet that offers to register a new wallet or log in to an existing
 * one for a user identity, and records when the user declines so it is not offered again. The
 * entry point is showIfNeeded: it checks wallet availability and the WalletPrefs flags, then opens
 * the sheet either for one given identity or, when that is null, for the stored identities.
 * Registration runs a getExcludedFromSurfaces task after a confirmation dialog. Login may first
 * load a seed with SeedFetchTask, then opens WalletLoginDialogFragment, runs WalletLoginTask, and
 * on a matching identity calls the WalletActionListener and dismisses. Each background task drives
 * showLoader and checks isAdded and !isRemoving, and several helpers reach runtime-resolved
 * classes through invokeResolved.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Seed;

import o.IdentityCallback;
import o.LoaderHost;
import o.ReflectionLookup;
import o.SeedFetchTask;
import o.WalletClient;
import o.WalletLoginTask;
import o.WalletPrefs;
import o.buildActionExtrasMap;
import o.edit$default;
import o.getExcludedFromSurfaces;
import o.getNamedColorStateListFromInt;

import one.socializer.android.R;

/**
 * The identity and listener are set only as fields by newInstance, not through fragment arguments,
 * so a fragment created any other way starts with both null.
 */
public class WalletOptInDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Null means no single identity is known; login then asks the user to pick one, and declining
     * marks every eligible stored identity.
     */
    private UserIdentity localUserIdentity;
    private WalletActionListener actionListener;

    /**
     * Called only after WalletLoginTask returns the same identity the login dialog was opened
     * with, together with the password entered there.
     */
    public interface WalletActionListener {
        void onWalletAction(UserIdentity userIdentity, String password);
    }

    public static WalletOptInDialogFragment newInstance(UserIdentity userIdentity, WalletActionListener actionListener) {
        WalletOptInDialogFragment fragment = new WalletOptInDialogFragment();
        fragment.localUserIdentity = userIdentity;
        fragment.actionListener = actionListener;
        return fragment;
    }

    /**
     * Overlay shown while a task runs; it is nulled in onDestroyView, so a task callback that
     * arrives later makes showLoader do nothing.
     */
    private RelativeLayout fullScreenLoader;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet's frame only exists once the dialog is shown, so expansion is done in the show
        // listener; setting the peek height to the full display height makes it open at full size,
        // e.g. a 2400 px tall display gives a 2400 px peek.
        dialog.setOnShowListener(dialogInterface -> {
            // when we load the bottom sheet, make it full screen
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = bottomSheetDialog.findViewById(org.jitsi.meet.sdk.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                int windowHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
                behavior.setPeekHeight(windowHeight);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_wallet_optin_dialog, container, false);
        Button buttonRegister = root.findViewById(R.id.btn_register);
        Button buttonLogin = root.findViewById(R.id.btn_login);
        Button buttonCancel = root.findViewById(R.id.btn_cancel);

        fullScreenLoader = root.findViewById(R.id.full_screen_loader);
        // The loader starts hidden; only showLoader changes it afterwards.
        fullScreenLoader.setVisibility(View.GONE);

        buttonRegister.setOnClickListener(view -> {
            // Registration needs an explicit confirmation first; the confirm dialog is added as a
            // child fragment of this sheet.
            ActionConfirmationDialogFragment dialog = ActionConfirmationDialogFragment.newInstance(getString(R.string.confirm),
                    String.format(getString(R.string.wallet_register_app_text), getString(R.string.payments_coin_name)),
                    getString(R.string.confirm), getString(R.string.cancel), new ActionConfirmationDialogFragment.ActionListener() {
                @Override
                public void onAction() {
                    // The first callback drives the loader and reports whether the fragment is
                    // still attached; the second reports success or an error message.
                    getExcludedFromSurfaces walletRegistrationTask = new getExcludedFromSurfaces(localUserIdentity, new buildActionExtrasMap() {
                        @Override
                        public void asBinder(boolean loading) {
                            showLoader(loading);
                        }

                        @Override
                        public boolean asInterface() {
                            return isAdded() && !isRemoving();
                        }
                    }, new getExcludedFromSurfaces.onTransact() {
                        @Override
                        public void onTransact() {
                            // Successful registration closes the sheet without calling
                            // actionListener and without writing an opt-in flag here.
                            dismiss();
                        }

                        @Override
                        public void asBinder(String errorMessage) {
                            // The error popup is posted to the UI thread, and only while the
                            // activity still exists and is not finishing.
                            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                                getActivity().runOnUiThread(() -> {
                                    String headerText = CnxComBaseApp.getAppContext().getString(R.string.popup_warning);
                                    showPopup(headerText, errorMessage, getActivity());
                                });
                            }
                        }
                    });
                    // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks instead
                    // of queuing it on the serial default executor.
                    walletRegistrationTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }

                @Override
                public void onCancel() {

                }
            });
            // Not cancelable, so only confirm or cancel closes it; onCancel does nothing and
            // leaves this sheet open.
            dialog.setCancelable(false);
            dialog.show(getChildFragmentManager(), ActionConfirmationDialogFragment.class.getName());
        });

        buttonLogin.setText(String.format(getString(R.string.wallet_login_app), getString(tgio.rncryptor.R.string.app_name)));
        buttonLogin.setOnClickListener(view -> {
            if (localUserIdentity != null) {
                //We have identity
                showLoginDialog(localUserIdentity);
            } else {
                // Only a non-null pick continues to login; a null result leaves the sheet
                // unchanged.
                IdentityCallback callback = userIdentity -> {
                    if (userIdentity != null) {
                        showLoginDialog(userIdentity);
                    }
                };
                // let the user pick one of the stored identities
                invokeResolved(8574, 8, (char) 37278, "asBinder", null,
                        new Class<?>[] {IdentityCallback.class, boolean.class, Activity.class},
                        callback, false, getActivity());
            }
        });

        // Cancel and the toolbar close item both record the opt-in as shown before dismissing, so
        // showIfNeeded stops offering the sheet for those identities.
        buttonCancel.setOnClickListener(view -> {
            updateOptInShownState();
            dismiss();
        });

        MaterialToolbar topAppBar = root.findViewById(R.id.topAppBar);
        topAppBar.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == R.id.top_app_bar_close) {
                updateOptInShownState();
                dismiss();
                return true;
            }
            // Any other menu item is left unhandled.
            return false;
        });

        AppCompatTextView walletInstruction = root.findViewById(R.id.txt_wallet_optin_instruction);
        String instructionFirstStr = String.format(getString(R.string.wallet_register_app_text), getString(R.string.payments_coin_name));
        walletInstruction.setText(instructionFirstStr);

        AppCompatTextView walletLoginInstruction = root.findViewById(R.id.txt_wallet_optin_login);
        String instructionSecondStr = String.format(getString(R.string.wallet_register_in_other_app_text1), getString(R.string.payments_coin_name));
        walletLoginInstruction.setText(instructionSecondStr);
        return root;
    }

    /**
     * The path depends on the cached encrypted password from edit$default.onTransact: if present,
     * the seed is loaded first and the login dialog opens with that password and seed; if null,
     * the dialog opens with both null.
     */
    private void showLoginDialog(UserIdentity userIdentity) {
        String encryptedCachedPassword = edit$default.onTransact(userIdentity);
        if (encryptedCachedPassword != null) {
            SeedFetchTask loadWalletTask = new SeedFetchTask(userIdentity, encryptedCachedPassword, new LoaderHost() {
                @Override
                public void setLoading(boolean loading) {
                    showLoader(loading);
                }

                @Override
                public boolean isAttached() {
                    return isAdded() && !isRemoving();
                }
            }, new SeedFetchTask.ResultListener() {
                @Override
                public void onSuccess(UserIdentity loadedIdentity, String password, Seed seed) {
                    showWalletLoginDialogFragment(userIdentity, password, seed);
                }

                @Override
                public void onError(UserIdentity userIdentity, String errorMessage) {
                    // No popup is shown once the fragment has no activity.
                    if (getActivity() != null) {
                        String headerText = CnxComBaseApp.getAppContext().getString(R.string.popup_warning);
                        showPopup(headerText, errorMessage, getActivity());
                    }
                }
            });
            loadWalletTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            showWalletLoginDialogFragment(userIdentity, null, null);
        }
    }

    private void showWalletLoginDialogFragment(UserIdentity userIdentity, String password, Seed seed) {
        // Login continues only when the identity the dialog reports equals the one it was opened
        // with; otherwise nothing happens.
        WalletLoginDialogFragment walletLoginDialogFragment = WalletLoginDialogFragment.newInstance(userIdentity, password, seed, new WalletLoginDialogFragment.LoginListener() {
            @Override
            public void onLogin(UserIdentity loginIdentity, String password, String encryptionKey, String mnemonic, Seed seed) {
                if (loginIdentity != null && loginIdentity.equals(userIdentity)) {
                    // Runs the actual login with the credentials from the dialog, reusing this
                    // sheet's loader and attachment check.
                    WalletLoginTask walletLoginTask = new WalletLoginTask(loginIdentity, password, encryptionKey, mnemonic, seed, new LoaderHost() {
                        @Override
                        public void setLoading(boolean loading) {
                            showLoader(loading);
                        }

                        @Override
                        public boolean isAttached() {
                            return isAdded() && !isRemoving();
                        }
                    }, new getNamedColorStateListFromInt() {
                        @Override
                        public void onTransact(UserIdentity resultIdentity) {
                            // The task's result identity is checked again; null or a different
                            // identity leaves this sheet open.
                            if (resultIdentity != null && resultIdentity.equals(userIdentity)) {
                                // Without a listener the sheet still closes, but no opt-in flag is
                                // written.
                                if (WalletOptInDialogFragment.this.actionListener != null) {
                                    WalletOptInDialogFragment.this.actionListener.onWalletAction(userIdentity, password);
                                    // wallet ready, no need to show again
                                    WalletPrefs.setOptInShown(userIdentity, true);
                                }
                                dismiss();
                            }
                        }

                        @Override
                        public void cancel(UserIdentity userIdentity, String errorMessage) {
                            if (getActivity() != null) {
                                String headerText = CnxComBaseApp.getAppContext().getString(R.string.popup_warning);
                                showPopup(headerText, errorMessage, getActivity());
                            }
                        }
                    });
                    walletLoginTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            }
        });
        // Shown as a child fragment, so it lives under this sheet's fragment manager.
        walletLoginDialogFragment.show(getChildFragmentManager(), WalletLoginDialogFragment.class.getName());
    }

    /**
     * With a known identity only that one is marked; otherwise each stored identity whose user
     * name passes isWalletAvailable is marked, the same filter showIfNeeded uses.
     */
    private void updateOptInShownState() {
        if (localUserIdentity != null) {
            // user opted to update wallet later, do not show dialog on next login for the same identity.
            WalletPrefs.setOptInShown(localUserIdentity, true);
        } else {
            // user opted to update wallet later, do not show dialog on next login for all identities that are associated with current app.
            ArrayList<UserIdentity> storedIdentities = getStoredIdentities();
            for (UserIdentity ident: storedIdentities) {
                String appPackageName = ident.getUserName();
                if (isWalletAvailable(appPackageName)) {
                    WalletPrefs.setOptInShown(ident, true);
                }
            }
        }
    }


    /**
     * Toggles the overlay; a call after the view is destroyed is ignored because the field is then
     * null.
     */
    @Override
    public void showLoader(boolean loading) {
        if (fullScreenLoader != null) {
            if (loading) {
                fullScreenLoader.setVisibility(View.VISIBLE);
            } else {
                fullScreenLoader.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference so the fragment does not hold the destroyed view.
        fullScreenLoader = null;
    }

    public static void showIfNeeded(UserIdentity localUserIdentity, FragmentActivity activity, WalletActionListener actionListener) {
        // Nothing happens unless the wallet API reports available and the activity exists and is
        // neither destroyed nor finishing.
        if (WalletClient.cancel().isWalletAPIAvailable() && activity != null && !activity.isDestroyed() && !activity.isFinishing()) {
            boolean showOptInScreen = false;
            boolean isOptInShown = false;
            // if no local identity exists, show user all available identities
            if (localUserIdentity == null) {
                ArrayList<UserIdentity> storedIdentities = getStoredIdentities();
                // Only identities whose user name passes isWalletAvailable count; the first that
                // has opted in stops the scan and suppresses the sheet. E.g. A not opted in, then
                // B opted in: showOptInScreen and isOptInShown both become true, so no sheet is
                // shown.
                for (UserIdentity ident: storedIdentities) {
                    String appPackageName = ident.getUserName();
                    if (isWalletAvailable(appPackageName)) {
                        if (!WalletPrefs.hasOptedIn(ident)) {
                            showOptInScreen = true;
                            // already a wallet exists for this identity, mark as opted-in
                            if (WalletClient.isWalletOwner(ident)) {
                                // An identity that already owns a wallet is marked here, while
                                // showOptInScreen is still set for it.
                                WalletPrefs.setOptInShown(ident, true);
                            }
                        } else {
                            isOptInShown = true;
                            break;
                        }
                    }
                }

                if (showOptInScreen && !isOptInShown) {
                    WalletOptInDialogFragment dialogFragment = WalletOptInDialogFragment.newInstance(null, actionListener);
                    // Not cancelable, so the sheet closes only through its own buttons, which
                    // record state before dismissing.
                    dialogFragment.setCancelable(false);
                    dialogFragment.show(activity.getSupportFragmentManager(), WalletOptInDialogFragment.class.getName());
                }
            } else {
                // we have local identity,Show dialog only if non-wallet owner app is installed for user's identity
                String appPackageName = localUserIdentity.getUserName();
                // The single-identity path shows the sheet only when the wallet is available, the
                // identity has not opted in, and it does not already own a wallet.
                if (isWalletAvailable(appPackageName)) {
                    if (!WalletPrefs.hasOptedIn(localUserIdentity)) {
                        if (WalletClient.isWalletOwner(localUserIdentity)) {
                            // already a wallet exists for this identity, stop asking user to fetch wallet
                            WalletPrefs.setOptInShown(localUserIdentity, true);
                        } else {
                            WalletOptInDialogFragment dialogFragment = WalletOptInDialogFragment.newInstance(localUserIdentity, actionListener);
                            dialogFragment.setCancelable(false);
                            dialogFragment.show(activity.getSupportFragmentManager(), WalletOptInDialogFragment.class.getName());
                        }
                    }
                }
            }
        }
    }

    private static void showPopup(String headerText, String message, Activity activity) {
        // Shows the popup through a static method of a class resolved at runtime, taking header,
        // message and activity.
        invokeResolved(8574, 8, (char) 37278, "asBinder", null,
                new Class<?>[] {String.class, String.class, Activity.class}, headerText, message, activity);
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<UserIdentity> getStoredIdentities() {
        // First call gets an object from a static method; the second calls asBinder(false) on it
        // and casts the result to the identity list without checking element types.
        Object identityManager = invokeResolved(6475, 30, (char) 18645, "asInterface", null, new Class<?>[0]);
        return (ArrayList<UserIdentity>) invokeResolved(6475, 30, (char) 18645, "asBinder", identityManager,
                new Class<?>[] {boolean.class}, false);
    }

    private static boolean isWalletAvailable(String userName) {
        // The result is unboxed, so a null return throws NullPointerException.
        return (Boolean) invokeResolved(12769, 50, (char) 0, "asBinder", null,
                new Class<?>[] {String.class}, userName);
    }

    // Resolves a class at runtime and invokes one of its methods; failures are rethrown unwrapped and unchecked.
    private static Object invokeResolved(int id, int length, char key, String methodName, Object target,
            Class<?>[] parameterTypes, Object... args) {
        try {
            try {
                // Finds a public method by name and parameter types on the resolved class and
                // invokes it on target, which is null for static methods.
                return ((Class<?>) ReflectionLookup.resolve(id, length, key)).getMethod(methodName, parameterTypes)
                        .invoke(target, args);
            } catch (Throwable e) {
                // Any throwable that has a cause is replaced by that cause, so the
                // InvocationTargetException that reflection wraps around an error from the called
                // method is unwrapped to the original error.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw keyword here only tells the compiler that this
            // path ends.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so a checked exception leaves the method without
        // being declared or wrapped.
        throw (T) thrown;
    }
}
