/*
 * Runs a bottom sheet that starts a biometric prompt as soon as its view is built and, once
 * authentication succeeds, either passes the user's current second-factor code to the listener and
 * closes, or shows that code with a ring that tracks the 30-second period, refreshed every second.
 * Fields set in newInstance carry the user, mode and listener. Views, handler and executor are set
 * up in onCreateView, which must run before showUI can use them, and onDestroyView clears them so
 * later callbacks find null and do nothing. Long-pressing the code area offers seed export or
 * removal of the second factor, and removal reports onCancelled. Helper classes are reached by
 * reflection, and some texts are rebuilt from the char tables at the end.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import dev.samstevens.totp.time.SystemTimeProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.Executor;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.custom.views.CircleProgressBar;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletSecondFactor;
import o.getCardBackgroundColor;
import o.getMaxCardElevation;

import one.socializer.android.R;

public class HybridChainMFADialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * When true, a successful authentication hands the code to the listener and dismisses the
     * sheet without making the code area visible.
     */
    private boolean returnMFACode;
    private UserIdentity localUserIdentity;
    private BiometricPrompt biometricPrompt;
    private RelativeLayout lytMfa;
    private TextView txtCode, txtDescription;
    private CircleProgressBar progressMfa;
    /**
     * Self-reposting refresh step built in the constructor; it stops once the view fields, the
     * handler or the runnable itself are null.
     */
    private Runnable updateProgressRunnable;
    private Handler handler;
    private Executor executor;
    private BiometricPrompt.PromptInfo promptInfo;
    /**
     * Package-private and cleared in onDestroyView, so a cancel confirmed after the view is gone
     * reaches no listener.
     */
    MfaListener actionListener;

    /**
     * Creates a new MFA dialog fragment.
     *
     * @param user          the local user identity
     * @param returnMFACode whether the current MFA code is handed to the listener instead of being shown
     * @param listener      the listener notified about the result
     * @return the MFA dialog fragment
     */
    public static HybridChainMFADialogFragment newInstance(UserIdentity user, boolean returnMFACode, MfaListener listener) {
        HybridChainMFADialogFragment fragment = new HybridChainMFADialogFragment();
        // These fields are set on the instance, not through fragment arguments. A fragment rebuilt
        // by the framework through the empty constructor has a null user and listener and
        // returnMFACode false, and closes itself in onCreate.
        fragment.actionListener = listener;
        fragment.localUserIdentity = user;
        fragment.returnMFACode = returnMFACode;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the framework rebuilt has no listener to hand the code or the cancel to, so it
        // closes.
        if (savedInstanceState != null && actionListener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The sheet's peek height is set to the full screen height on show, so it opens fully
        // expanded instead of at a partial peek; if the design_bottom_sheet view is not found, the
        // default behaviour stays.
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog bottomDialog = (BottomSheetDialog) dialogInterface;

            FrameLayout bottomSheet = bottomDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet == null) {
                return;
            }

            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
            // Uses the system display height, not the window height, so the peek height covers at
            // least the visible window.
            behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });

        return bottomSheetDialog;
    }

    /**
     * Each run reads the current code, sets the progress and reposts itself after 1000 ms. An
     * exception is logged and skips the repost, so one failure ends the refresh loop.
     */
    public HybridChainMFADialogFragment() {
        this.updateProgressRunnable = new Runnable() {
            @Override
            public void run() {
                if (txtCode != null && progressMfa != null)
                    try {
                        txtCode.setText(WalletSecondFactor.cancel().onTransact(localUserIdentity));
                        // The provider gives epoch seconds, so the value is the second within the
                        // current 30-second period; for example, a time of 1000 gives 1000 % 30 =
                        // 10.
                        progressMfa.setProgress(new SystemTimeProvider().getTime() % 30);
                        if(handler != null && updateProgressRunnable != null)
                            handler.postDelayed(updateProgressRunnable, 1000);
                    } catch (Exception e) {
                        logError(e);
                    }
            }
        };
    }

    /**
     * Called from onAuthenticationSucceeded. In return mode a null listener or a failing code
     * lookup leaves the sheet open with the code area still invisible, and only the success path
     * dismisses.
     */
    private void showUI() {
        if (returnMFACode){
            if (actionListener != null) {
                try {
                    actionListener.onCodeReturned(localUserIdentity, WalletSecondFactor.cancel().onTransact(localUserIdentity));
                    dismiss();
                } catch (Exception e) {
                    logError(e);
                }
            }
            return;
        }
        // Null views mean onDestroyView has already run, so nothing is shown and the refresh loop
        // is not started.
        if (lytMfa != null && txtDescription != null) {
            lytMfa.setVisibility(View.VISIBLE);
            // Returning true consumes the long press, so no plain click follows it.
            lytMfa.setOnLongClickListener(v -> {
                ArrayList<String> options = new ArrayList<>();
                options.add(getString(2131954877));
                options.add(getString(2131954875));

                String title = getString(2131954873);
                // The chosen item is matched by comparing its text against the same two string
                // resources used to build the options. The isAdded check drops a choice made after
                // the fragment was detached, when getString would fail.
                MaterialDialog.ListCallback callback = (dialog, itemView, which, text) -> {
                    if (!isAdded()) {
                        return;
                    }

                    if (getString(2131954877).equals(text.toString())) {
                        // Shown through the child fragment manager, so the export sheet belongs to
                        // this fragment.
                        ExportMFASeedDialogFragment.newInstance(localUserIdentity)
                                .show(getChildFragmentManager(), ExportMFASeedDialogFragment.class.getName());
                    } else if (getString(2131954875).equals(text.toString())) {
                        // A confirmation dialog is built only while the activity is alive;
                        // otherwise the removal choice does nothing.
                        if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                            try {
                                new MaterialDialog.Builder(getActivity())
                                        .backgroundColorRes(R.color.background_secondary_color)
                                        .content(CnxComBaseApp.INotificationSideChannel().getString(2131954876))
                                        .contentColorRes(R.color.text_style_primary)
                                        .contentGravity(GravityEnum.CENTER)
                                        .buttonsGravity(GravityEnum.CENTER)
                                        .positiveText(2131951957)
                                        .negativeText(2131954875)
                                        .negativeColorRes(R.color.warning_color)
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Clears the second factor for the user before
                                                // closing the confirmation. The listener call and
                                                // the sheet dismissal are then queued on the main
                                                // executor, so they run after this click handler
                                                // returns.
                                                WalletSecondFactor.cancel().asBinder(localUserIdentity, null);
                                                dialog.dismiss();
                                                executor.execute(() -> {
                                                    if (actionListener != null) {
                                                        actionListener.onCancelled(localUserIdentity);
                                                    }
                                                    dismiss();
                                                });
                                            }
                                        })
                                        .build()
                                        .show();
                            } catch (Exception e) {
                                logError(e);
                            }
                        }
                    }
                };

                // Passes the title, the two options, colour resources, the callback and the
                // activity to a reflected static method; the callback above handles whichever
                // option is picked.
                invokeReflective(8574, 8, (char) 37278, "onTransact",
                        new Class<?>[]{String.class, int.class, String.class, int.class, Collection.class, int.class,
                                MaterialDialog.ListCallback.class, Activity.class},
                        null, null, R.color.text_style_primary, title, R.color.text_style_primary, options,
                        R.color.colorAccent, callback, getActivity());

                return true;
            });

            // The value returned for the user and application context fills the format string
            // built by decode below.
            Object localUserAddress = invokeReflective(12769, 50, (char) 0, "INotificationSideChannel",
                    new Class<?>[]{UserIdentity.class, Context.class}, null, localUserIdentity, CnxComBaseApp.asInterface());

            txtDescription.setText(String.format(decode(new byte[]{-110, -111, -112, -113, -114, -115, -116, -117, -118,
                    -124, -119, -120, -121, -122, -123, -124, -125, -126, -127}, null, 127, null).intern(), localUserAddress));

            if (handler != null && updateProgressRunnable != null) {
                // post runs the first refresh right away instead of after a one-second wait.
                handler.post(updateProgressRunnable);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.layout_hybrid_chain_mfa_dialog,
                container,
                false);
        // Created on the thread running onCreateView, so refreshes run on that thread's looper and
        // may touch the views.
        handler = new Handler();
        lytMfa = view.findViewById(R.id.lyt_mfa);
        txtDescription = view.findViewById(R.id.txt_description);
        txtCode = view.findViewById(R.id.txt_code);
        progressMfa = view.findViewById(R.id.progress_mfa);

        // Kept invisible until authentication succeeds, so the code area stays hidden from the
        // time the view is shown until showUI runs.
        lytMfa.setVisibility(View.INVISIBLE);
        Object viewHelper = invokeReflective(5465, 66, (char) 27440, "asInterface", new Class<?>[0], null);
        invokeReflective(5465, 66, (char) 27440, "asBinder", new Class<?>[]{View.class}, viewHelper, lytMfa);
        // The main executor delivers the biometric callbacks on the main thread and also runs the
        // cancel steps in showUI.
        executor = ContextCompat.getMainExecutor(getContext());
        biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                // Every error code ends in the dismiss at the bottom. A missing-biometrics or
                // cancel error gets its own message, and any other code, including a press of the
                // negative button, gets a generic message followed by errString. Each message is
                // shown only while an activity is attached.
                if (BiometricPrompt.ERROR_NO_BIOMETRICS == errorCode) {
                    if (getActivity() != null) {
                        String title = getString(2131952795);
                        String details = getString(2131954852);
                        showErrorDialog(title, details, getActivity());
                    }
                } else if (BiometricPrompt.ERROR_CANCELED == errorCode) {
                    // Without an activity no message can be shown, so a cancel just closes the
                    // sheet.
                    if (getActivity() == null) {
                        dismiss();
                        return;
                    }
                    String title = getString(2131952795);
                    String details = getString(2131954850);
                    showErrorDialog(title, details, getActivity());
                } else {
                    if (getActivity() != null) {
                        String title = getString(2131952795);
                        String details = getString(2131954851)
                                + decodeText(new byte[]{0}, new int[]{0, 1, 0, 1}, true).intern() + errString;
                        showErrorDialog(title, details, getActivity());
                    }
                }
                dismiss();
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                // The code area is shown only here, so without a successful authentication no code
                // is ever displayed.
                showUI();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                // A failed attempt is a biometric that was read but not matched; the prompt stays
                // open for another try, and only a notice with a decoded text is shown through a
                // reflected call.
                invokeReflective(8574, 8, (char) 37278, "asBinder",
                        new Class<?>[]{Context.class, CharSequence.class, int.class}, null,
                        getContext(), decodeText(null, new int[]{1, 21, 144, 4}, true).intern(), 0);
            }
        });

        // The negative button text is the only way to leave the prompt without a biometric.
        // setConfirmationRequired(true) asks for an explicit confirm after a passive match such as
        // a face.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(2131954873))
                .setSubtitle(getString(2131954830))
                .setNegativeButtonText(getString(2131951957))
                .setConfirmationRequired(true)
                .build();

        // Each creation of the view starts a new prompt, so a rebuilt view asks for authentication
        // again.
        biometricPrompt.authenticate(promptInfo);

        MaterialToolbar toolbar = view.findViewById(R.id.topAppBar);
        toolbar.setOnMenuItemClickListener(item -> {
            if (R.id.top_app_bar_close == item.getItemId()) {
                dismiss();
                return true;
            }
            return false;
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        actionListener = null;
        lytMfa = null;
        txtCode = null;
        txtDescription = null;
        progressMfa = null;
        updateProgressRunnable = null;
        handler = null;
        biometricPrompt = null;
        promptInfo = null;
    }

    /**
     * onCodeReturned is used only in return mode, and onCancelled is used only after removal of
     * the second factor is confirmed.
     */
    public interface MfaListener {
        void onCodeReturned(UserIdentity userIdentity, String code);

        void onCancelled(UserIdentity userIdentity);
    }

    /**
     * Shows an error dialog with the title and details through a reflected static method.
     */
    private static void showErrorDialog(String title, String details, Activity activity) {
        invokeReflective(8574, 8, (char) 37278, "asBinder",
                new Class<?>[]{String.class, String.class, Activity.class}, null, title, details, activity);
    }

    /**
     * Passes the throwable to a reflected static logging method; callers use it to keep UI
     * callbacks from throwing.
     */
    private static void logError(Throwable e) {
        invokeReflective(12209, 42, (char) 0, "asBinder", new Class<?>[]{Throwable.class}, null, e);
    }

    // Loads a class through the obfuscated class loader and invokes the named method,
    // rethrowing the underlying cause of any failure unchecked.
    private static Object invokeReflective(int classId, int length, char key, String methodName,
                                           Class<?>[] parameterTypes, Object target, Object... args) {
        // getMethod finds only public methods, and a null target means the method is static. An
        // InvocationTargetException is unwrapped, so callers see the exception the invoked method
        // threw.
        try {
            return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, length, key))
                    .getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * The cast to T is erased, so any Throwable, checked ones included, is thrown without being
     * declared. The RuntimeException return type lets callers write throw rethrow(...), but the
     * method never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * decode reads entries at byte plus shift and subtracts key. With 18 entries and a shift of
     * 127, each byte must lie between -127 and -110.
     */
    private static char[] table = {'\u0152', '\u016b', '\u0166', '\u0160', '\u016f', '\u0176', '\u016d', '\u0171',
            '\u012b', '\u016c', '\u016a', '\u011d', '\u0125', '\u0122', '\u012e', '\u0121', '\u0170', '\u0126'};
    private static char[] textTable = {'\u0010', '\u00f8', '\u0104', '\u0105', '\u00d1', '\u00f4', '\u00f5', '\u00fc',
            '\u00f9', '\u00f1', '\u00f6', '\u00b0', '\u00fe', '\u00ff', '\u00f9', '\u0104', '\u00f1', '\u00f3',
            '\u00f9', '\u0104', '\u00fe', '\u00f5'};
    /**
     * Neither flag is changed in this class, so only the byte branch of decode ever runs.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    private static int key = 255 - 2;

    // Decodes a string by looking up reversed indexes in the character table.
    private static String decode(byte[] encodedText, int[] indexes, int shift, char[] encodedText2) {
        // The loop counter and the length are kept in static fields of another class, so every
        // caller must hold the same lock or the loops would corrupt each other's counters.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] localTable = table;
            int localKey = key;
            if (useBytes) {
                char[] decoded = new char[(getMaxCardElevation.asBinder = encodedText.length)];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; getMaxCardElevation.asInterface++) {
                    // Output position i takes input position length-1-i, so the result comes out
                    // reversed and is as long as the input.
                    decoded[getMaxCardElevation.asInterface] = (char) (localTable[encodedText[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] + shift] - localKey);
                }
                return new String(decoded);
            } else if (useChars) {
                char[] decoded = new char[(getMaxCardElevation.asBinder = encodedText2.length)];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; getMaxCardElevation.asInterface++) {
                    decoded[getMaxCardElevation.asInterface] = (char) (localTable[encodedText2[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - shift] - localKey);
                }
                return new String(decoded);
            } else {
                char[] decoded = new char[(getMaxCardElevation.asBinder = indexes.length)];
                for (getMaxCardElevation.asInterface = 0; getMaxCardElevation.asInterface < getMaxCardElevation.asBinder; getMaxCardElevation.asInterface++) {
                    decoded[getMaxCardElevation.asInterface] = (char) (localTable[indexes[getMaxCardElevation.asBinder - 1 - getMaxCardElevation.asInterface] - shift] - localKey);
                }
                return new String(decoded);
            }

        }
    }

    // Decodes a slice of the text table: optional bit expansion, rotation, reversal and offset.
    private static String decodeText(byte[] encodedText, int[] indexes, boolean reverse) {
        // indexes holds start, length, offset and rotation, in that order. The length chars
        // starting at start are copied from the 22-entry textTable, so start plus length may not
        // exceed 22.
        synchronized (getCardBackgroundColor.cancel) {
            int start = indexes[0];
            int length = indexes[1];
            int offset = indexes[2];
            int charShift = indexes[3];

            char[] encoded = textTable;
            char[] outputText = new char[length];
            System.arraycopy(encoded, start, outputText, 0, length);

            char[] moddedDecoded;
            // Each char is doubled, plus its bit when that bit is 1, minus the previous output
            // char (0 for the first), so encodedText needs at least length entries.
            if (encodedText != null) {
                moddedDecoded = new char[length];
                for (int x = getCardBackgroundColor.asBinder = 0; getCardBackgroundColor.asBinder < length; ) {
                    if (encodedText[getCardBackgroundColor.asBinder] == 1) {
                        moddedDecoded[getCardBackgroundColor.asBinder] = (char) ((outputText[getCardBackgroundColor.asBinder] << 1) + 1 - x);
                    } else {
                        moddedDecoded[getCardBackgroundColor.asBinder] = (char) ((outputText[getCardBackgroundColor.asBinder] << 1) - x);
                    }
                    x = moddedDecoded[getCardBackgroundColor.asBinder];

                    ++getCardBackgroundColor.asBinder;
                }
                outputText = moddedDecoded;
            }

            // Rotates left by charShift, which must not exceed length; for example, with a length
            // of 4 and a shift of 1, abcd becomes bcda.
            if (charShift > 0) {
                moddedDecoded = new char[length];
                System.arraycopy(outputText, 0, moddedDecoded, 0, length);
                System.arraycopy(moddedDecoded, 0, outputText, length - charShift, charShift);
                System.arraycopy(moddedDecoded, charShift, outputText, 0, length - charShift);
            }

            // Reversal runs after the rotation, so swapping the two steps would give a different
            // string.
            if (reverse) {
                moddedDecoded = new char[length];
                for (getCardBackgroundColor.asBinder = 0; getCardBackgroundColor.asBinder < length; ) {
                    moddedDecoded[getCardBackgroundColor.asBinder] = outputText[length - getCardBackgroundColor.asBinder - 1];
                    ++getCardBackgroundColor.asBinder;
                }
                outputText = moddedDecoded;
            }

            // Subtracts indexes[2], the same value as offset, from every char; an offset of 0
            // leaves the chars unchanged.
            if (offset > 0) {
                for (getCardBackgroundColor.asBinder = 0; getCardBackgroundColor.asBinder < length; ) {
                    outputText[getCardBackgroundColor.asBinder] = (char) (outputText[getCardBackgroundColor.asBinder] - indexes[2]);
                    ++getCardBackgroundColor.asBinder;
                }
            }
            return new String(outputText);
        }
    }

}
