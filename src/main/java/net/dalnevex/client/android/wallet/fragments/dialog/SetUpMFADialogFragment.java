/*
 * Shows a full-height bottom sheet that, once a biometric prompt succeeds, lets the user set up a
 * second factor for a given user identity. The user can set it up directly, type an endpoint link
 * or scan a QR code. Every route ends in setUpMFA, which either runs a LoadingTask on the thread
 * pool and passes the resulting identity to the ActionListener, or hands the link to
 * WalletSecondFactor and closes the sheet. The identity and listener are set only in newInstance.
 * The options list and error messages are shown through classes and methods looked up by
 * reflection when needed.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletClient;
import o.WalletSecondFactor;
import o.getContentPaddingTop;
import o.LoadingTask;
import o.getNamedColorStateListFromInt;
import o.notifyMessageChannelReady;

import one.socializer.android.R;

public class SetUpMFADialogFragment extends BaseBottomSheetDialogFragment {

    static int sideChannelCounter = 0;
    static int interfaceCounter = 1;
    /**
     * Subtracted from every character in the first loop of the static decrypt, together with the
     * added offset.
     */
    private static int cancelCode = 20;

    /**
     * The identity being configured; it is passed to WalletSecondFactor, WalletClient and
     * LoadingTask, and it decides which options appear.
     */
    private UserIdentity userIdentity;

    /**
     * Main-thread executor, so the biometric callbacks run on the UI thread and can open dialogs
     * directly.
     */
    private Executor executor;
    private BiometricPrompt biometricPrompt;
    private BiometricPrompt.PromptInfo promptInfo;

    /**
     * Receives the updated identity after a successful LoadingTask; onDestroyView sets it to null,
     * so later callbacks must check it.
     */
    private ActionListener actionListener;

    public interface ActionListener {
        void onUserIdentity(UserIdentity userIdentity);
    }

    /**
     * Stores the identity and listener straight on the new instance's fields rather than in
     * fragment arguments.
     */
    public static SetUpMFADialogFragment newInstance(UserIdentity userIdentity, ActionListener actionListener) {
        SetUpMFADialogFragment setUpMFADialogFragment = new SetUpMFADialogFragment();
        setUpMFADialogFragment.actionListener = actionListener;
        setUpMFADialogFragment.userIdentity = userIdentity;
        int i = (interfaceCounter + 9) % 128;
        sideChannelCounter = i;
        if (i % 2 == 0) {
        }
        return setUpMFADialogFragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Assumes the base class's dialog is a BottomSheetDialog; the cast fails otherwise.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // When the sheet appears, it is forced fully open; if the design_bottom_sheet frame is not
        // found, the default sheet behaviour is kept.
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheet = d.findViewById(org.jitsi.meet.sdk.R.id.design_bottom_sheet);
            if (!(bottomSheet != null)) {
                return;
            }
            int i = (interfaceCounter + 87) % 128;
            sideChannelCounter = i;
            if (i % 2 == 0) {
            }
            BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Resources.getSystem gives the whole display's height, so the peek height covers the
            // screen and the sheet never rests half open.
            bottomSheetBehavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            int i2 = (sideChannelCounter + 31) % 128;
            interfaceCounter = i2;
            int i3 = i2 % 2;
        });
        int i4 = (sideChannelCounter + 115) % 128;
        interfaceCounter = i4;
        if (!(i4 % 2 == 0)) {
            return bottomSheetDialog;
        }
        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The layout is inflated without attaching it, because the dialog adds the returned view
        // itself.
        View rootView = inflater.inflate(R.layout.dialog_fragment_setup_mfa_bottom_sheet, container, false);

        MaterialButton mfaSetupButton = rootView.findViewById(R.id.btn_start_mfa);
        // biometricPrompt and promptInfo are assigned further down this method, but a click can
        // only happen after the view is shown, so both are set by then.
        mfaSetupButton.setOnClickListener(view -> {
            int i = (sideChannelCounter + 83) % 128;
            interfaceCounter = i;
            int i2 = i % 2;
            biometricPrompt.authenticate(promptInfo);
            int i3 = (interfaceCounter + 105) % 128;
            sideChannelCounter = i3;
            int i4 = i3 % 2;
        });
        // The button label is the set_up format string filled with the factor's display name.
        String notificationText = String.format(getString(R.string.set_up), getString(R.string.mfa_name));
        mfaSetupButton.setText(notificationText);

        AppCompatTextView mfaInstructionTextView = rootView.findViewById(R.id.txt_wallet_setup_mfa_inapp_instruction);
        // Every occurrence of the token returned by decrypt in the instruction text is replaced
        // with the factor's display name.
        String instructionText = getString(R.string.in_app_setup_mfa_instruction).replace(decrypt(false, 110 - TextUtils.lastIndexOf("", '0', 0, 0), 3 - (ViewConfiguration.getPressedStateDuration() >> 16), new char[]{}, 7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), getString(R.string.mfa_name));
        mfaInstructionTextView.setText(instructionText);

        //Biometric/passcode authentication is required before setting up MFA
        executor = ContextCompat.getMainExecutor(getContext());
        // Only success is overridden, so errors, cancellations and failed matches leave the sheet
        // as it is without opening the options.
        biometricPrompt = new BiometricPrompt(SetUpMFADialogFragment.this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);

                int i = (interfaceCounter + 55) % 128;
                sideChannelCounter = i;
                int i2 = i % 2;
                showOptionsUI();
                int i3 = (interfaceCounter + 19) % 128;
                sideChannelCounter = i3;
                int i4 = i3 % 2;
            }
        });

        // androidx biometric requires a negative button text when device credentials are not
        // allowed, and build() rejects the info without it. Confirmation is required even for
        // passive biometrics.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.fingerprint))
                .setSubtitle(getString(R.string.confirm_fingerprint))
                .setNegativeButtonText(getString(R.string.cancel))
                .setConfirmationRequired(true)
                .build();


        MaterialToolbar topAppBar = rootView.findViewById(R.id.topAppBar);
        // The close item dismisses the sheet and consumes the click; any other item returns false
        // so it is not handled here.
        topAppBar.setOnMenuItemClickListener(menuItem -> {
            int i = (sideChannelCounter + 75) % 128;
            interfaceCounter = i;
            int i2 = i % 2;
            if (menuItem.getItemId() == R.id.top_app_bar_close) {
                SetUpMFADialogFragment.this.dismiss();
                int i3 = (sideChannelCounter + 77) % 128;
                interfaceCounter = i3;
                if (i3 % 2 == 0) {
                }
                return true;
            }
            int i4 = (sideChannelCounter + 53) % 128;
            interfaceCounter = i4;
            int i5 = i4 % 2;
            return false;
        });

        int i5 = (interfaceCounter + 1) % 128;
        sideChannelCounter = i5;
        int i6 = i5 % 2;
        return rootView;
    }

    /**
     * Called from the biometric success callback; builds the option list and secondary text from
     * the identity's state, then shows them.
     */
    final void showOptionsUI() {

        List<String> optionList = new ArrayList<>();

        String dialogTitle = getString(R.string.others);
        String dialogTitle2;
        // When WalletSecondFactor reports true for the identity, only the recovery text is shown
        // and no set-up entry is added. Otherwise the set-up entry depends on WalletClient.cancel,
        // the same check setUpMFA branches on.
        boolean showRecoveryText = WalletSecondFactor.cancel().asInterface(userIdentity);
        if ((showRecoveryText ? '$' : 'P') != 'P') {

            dialogTitle2 = String.format(getString(R.string.recover_mfa_use_personal_mfa), getString(R.string.mfa_name));

        } else {
            if (WalletClient.cancel(userIdentity)) {
                int i = (sideChannelCounter + 25) % 128;
                interfaceCounter = i;
                int i2 = i % 2;

                optionList.add(getString(R.string.set_up));
            }
            dialogTitle2 = null;
        }

        // These two options are always present, so the list holds two or three entries. For
        // example, with no recovery and WalletClient.cancel true it is [set up, enter link, scan
        // QR].
        optionList.add(getString(R.string.enter_link_manually));
        optionList.add(getString(R.string.scan_qr));

        // Options are matched by their displayed text, not by position, because the positions
        // shift when the set-up entry is missing.
        MaterialDialog.ListCallback listCallback = new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // getString needs an attached fragment and throws IllegalStateException otherwise,
                // so a choice made after detaching is dropped.
                if (!isAdded()) {
                    return;
                }

                if (getString(R.string.enter_link_manually).equals(text.toString())) {
                    try {
                        // The input dialog needs a live activity; a destroyed or finishing one
                        // would fail when the window is added.
                        if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                            return;
                        }
                        //Show input field

                        MaterialDialog enterLinkMaterialDialog = new MaterialDialog.Builder(getActivity())
                                .backgroundColorRes(R.color.background_secondary_color)
                                .title(getString(R.string.others))
                                .titleGravity(GravityEnum.CENTER)
                                .content(getString(R.string.enter_link_manually))
                                .contentColorRes(R.color.text_style_primary)
                                .contentGravity(GravityEnum.CENTER)
                                .titleColorRes(R.color.text_style_primary)
                                .input(getString(R.string.linkHint), null, new MaterialDialog.InputCallback() {
                                    @Override
                                    public void onInput(MaterialDialog dialog, CharSequence input) {

                                    }
                                })
                                .positiveText(R.string.next)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        // The link is read here when Next is pressed, not in the
                                        // input callback. A blank entry becomes an empty string
                                        // and is still passed to setUpMFA.
                                        EditText enterlinkManuallyeditText = dialog.getInputEditText();
                                        if (enterlinkManuallyeditText != null) {
                                            String mfaEndpoint = enterlinkManuallyeditText.getText().toString().trim();
                                            setUpMFA(mfaEndpoint);
                                        }
                                        dialog.dismiss();
                                    }
                                })
                                .neutralText(R.string.cancel)
                                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        dialog.dismiss();
                                    }
                                })
                                .build();

                        // Colours are applied to the built dialog's input field before it is
                        // shown, to match the app theme.
                        EditText enterlinkManuallyeditText = enterLinkMaterialDialog.getInputEditText();
                        if (enterlinkManuallyeditText != null) {
                            enterlinkManuallyeditText.setTextColor(getResources().getColor(R.color.text_style_primary));
                            enterlinkManuallyeditText.setHintTextColor(getResources().getColor(R.color.dialog_input_hint_text));
                        }
                        enterLinkMaterialDialog.show();
                    } catch (Exception e) {
                        // Hands the failure to a reflectively resolved handler
                        try {
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - KeyEvent.normalizeMetaState(0), TextUtils.lastIndexOf("", '0') + 43, (char) ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("asBinder", Throwable.class)
                                    .invoke(null, e);
                        } catch (Throwable failure) {
                            // If the handler itself throws, InvocationTargetException carries that
                            // exception as its cause and the cause is rethrown. Failures with no
                            // cause, such as a method that is not found, are rethrown as they are.
                            Throwable cause = failure.getCause();
                            if (cause == null) {
                                throw sneakyThrow(failure);
                            }
                            throw sneakyThrow(cause);
                        }
                    }

                } else if (getString(R.string.scan_qr).equals(text.toString())) {

                    // Opens the scanner as a child fragment; the listener below receives the
                    // scanned URI.
                    ScanQrCodeDialogFragment.newInstance(new ScanQrCodeDialogFragment.ActionListener() {

                        private static long decryptKey = -7438034020945404447L;

                        static int counterIn = 0;
                        static int counterOut = 1;

                        @Override
                        public void onQrCodeScanned(Uri uri) {

                            // A null URI is ignored, and the sheet stays open for another choice.
                            if (uri != null) {
                                int i = (counterIn + 71) % 128;
                                counterOut = i;
                                int i2 = i % 2;
                                // getQueryParameter returns null when the parameter is missing,
                                // and setUpMFA(null) then follows the same path as the set-up
                                // option. A non-hierarchical URI throws
                                // UnsupportedOperationException.
                                String otpEndpoint = uri.getQueryParameter(decrypt(33923 - View.resolveSize(0, 0), new char[]{}).intern());

                                setUpMFA(otpEndpoint);
                            }
                            int i3 = (counterOut + 55) % 128;
                            counterIn = i3;
                            int i4 = i3 % 2;
                        }


                        // Decodes an obfuscated string
                        private static String decrypt(int i, char[] toCharArray) {
                            // Each character becomes itself XOR (index times i) XOR decryptKey,
                            // cut to a char. The index and multiplier live in shared static fields
                            // of getContentPaddingTop, which is why the whole loop holds that
                            // class's lock.
                            String str;
                            synchronized (getContentPaddingTop.cancel) {
                                getContentPaddingTop.onTransact = i;
                                char[] cArr = new char[toCharArray.length];
                                getContentPaddingTop.INotificationSideChannel = 0;
                                while (getContentPaddingTop.INotificationSideChannel < toCharArray.length) {
                                    cArr[getContentPaddingTop.INotificationSideChannel] = (char) ((toCharArray[getContentPaddingTop.INotificationSideChannel] ^ (getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact)) ^ decryptKey);
                                    getContentPaddingTop.INotificationSideChannel++;
                                }
                                str = new String(cArr);
                            }
                            return str;
                        }
                    }).show(getChildFragmentManager(), ScanQrCodeDialogFragment.class.getName());

                } else if (getString(R.string.set_up).equals(text.toString())) {
                    // The set-up option passes no link, leaving LoadingTask or WalletSecondFactor
                    // to work from the identity alone.
                    setUpMFA(null);
                }
            }
        };

        // May be null if the fragment has detached; it is passed to the helper as it is.
        FragmentActivity activity = getActivity();
        // Shows the options list through a reflectively resolved helper
        try {
            // Passes, in order: the title, its colour, the optional secondary text, its colour,
            // the options, the accent colour, the selection callback and the activity.
            int code = 8573 - MotionEvent.axisFromString("");
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(code, 9 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (char) (37278 - TextUtils.getOffsetAfter("", 0))))
                    .getMethod("onTransact", String.class, int.class, String.class, int.class,
                            Collection.class, int.class, MaterialDialog.ListCallback.class, Activity.class)
                    .invoke(null, dialogTitle, R.color.text_style_primary, dialogTitle2,
                            R.color.text_style_primary, optionList, R.color.colorAccent, listCallback, activity);
        } catch (Throwable failure) {
            // Same unwrapping as above, so the caller sees the helper's real exception, not the
            // reflection wrapper.
            Throwable cause = failure.getCause();
            if (cause == null) {
                throw sneakyThrow(failure);
            }
            throw sneakyThrow(cause);
        }
        int i7 = (interfaceCounter + 63) % 128;
        sideChannelCounter = i7;
        int i8 = i7 % 2;
    }

    /**
     * Branches on the same WalletClient.cancel check that decided whether the set-up entry was
     * offered.
     */
    private void setUpMFA(@Nullable String enteredLink) {
        int i = (interfaceCounter + 21) % 128;
        sideChannelCounter = i;
        int i2 = i % 2;
        if (WalletClient.cancel(userIdentity)) {
            // THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of waiting
            // in the default serial queue.
            new LoadingTask(SetUpMFADialogFragment.this.userIdentity, enteredLink, SetUpMFADialogFragment.this, new getNamedColorStateListFromInt() {
                @Override
                public void onTransact(UserIdentity userIdentity) {
                    // The listener may already be null after onDestroyView; the sheet is dismissed
                    // either way.
                    if (SetUpMFADialogFragment.this.actionListener != null) {
                        SetUpMFADialogFragment.this.actionListener.onUserIdentity(userIdentity);
                    }
                    SetUpMFADialogFragment.this.dismiss();
                }

                @Override
                public void cancel(UserIdentity id, String error) {
                    // Errors are reported only while an activity exists, and the sheet stays open
                    // so the user can try another option.
                    if (SetUpMFADialogFragment.this.getActivity() != null) {
                        String title = CnxComBaseApp.INotificationSideChannel().getString(R.string.error);
                        FragmentActivity activity = SetUpMFADialogFragment.this.getActivity();

                        // Shows the error through a reflectively resolved helper
                        try {
                            int code = 8574 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(code, 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), (char) (37278 - Color.alpha(0))))
                                    .getMethod("asBinder", String.class, String.class, Activity.class)
                                    .invoke(null, title, error, activity);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause == null) {
                                throw sneakyThrow(failure);
                            }
                            throw sneakyThrow(cause);
                        }
                    }
                }
            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            int i3 = (sideChannelCounter + 11) % 128;
            interfaceCounter = i3;
            int i4 = i3 % 2;
        } else {
            // In this branch the identity and link go to WalletSecondFactor and the sheet closes
            // at once, without calling the listener.
            WalletSecondFactor.cancel().asBinder(userIdentity, enteredLink);
            dismiss();
        }
        int i7 = (sideChannelCounter + 121) % 128;
        interfaceCounter = i7;
        int i8 = i7 % 2;
    }

    @Override
    public void onDestroyView() {
        int i = (sideChannelCounter + 43) % 128;
        interfaceCounter = i;
        int i2 = i % 2;
        super.onDestroyView();
        // Cleared so a LoadingTask that finishes after the view is gone does not deliver its
        // identity through this fragment.
        actionListener = null;
        int i3 = (sideChannelCounter + 11) % 128;
        interfaceCounter = i3;
        int i4 = i3 % 2;
    }

    // Decodes an obfuscated string
    private static String decrypt(boolean z, int i, int i2, char[] toCharArray, int i3) {
        String str;
        // The loop index and current character are kept in shared static fields of
        // notifyMessageChannelReady, so concurrent calls must be serialized on its lock.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] cArr = new char[i3];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < i3) {
                notifyMessageChannelReady.INotificationSideChannel = (char) toCharArray[notifyMessageChannelReady.onTransact];
                cArr[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + i);
                cArr[notifyMessageChannelReady.onTransact] = (char) (cArr[notifyMessageChannelReady.onTransact] - cancelCode);
                notifyMessageChannelReady.onTransact++;
            }
            if (i2 > 0) {
                notifyMessageChannelReady.asBinder = i2;
                char[] cArr2 = new char[i3];
                System.arraycopy(cArr, 0, cArr2, 0, i3);
                System.arraycopy(cArr2, 0, cArr, i3 - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(cArr2, notifyMessageChannelReady.asBinder, cArr, 0, i3 - notifyMessageChannelReady.asBinder);
            }
            if (z) {
                char[] cArr3 = new char[i3];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < i3) {
                    cArr3[notifyMessageChannelReady.onTransact] = cArr[(i3 - notifyMessageChannelReady.onTransact) - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                cArr = cArr3;
            }
            str = new String(cArr);
        }
        return str;
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the compiler accepts throwing a checked exception without a
        // throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the compiler treats the branch as ending there.
        throw (T) thrown;
    }

}
