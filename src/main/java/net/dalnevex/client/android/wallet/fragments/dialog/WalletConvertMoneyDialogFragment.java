/*
 * Shows a full-height bottom sheet in which the user picks a source and a target wallet balance,
 * types an amount and a second-factor code, and submits a currency conversion. onCreateView binds
 * the layout views, sets their typefaces, fills the source wallet from the fiat balances when none
 * was passed in, and wires the listeners. Edits in either text field and each wallet selection
 * re-run enableDisableConvertButton, which decides whether Convert is enabled. Convert opens a
 * confirmation dialog, whose action starts a getLongLivedFromExtra task on the thread pool; on
 * success both wallets go to OnConvertListener and the sheet closes. The wallets, identity and
 * listener are assigned to fields by newInstance, and onDestroyView detaches the shared
 * TextWatcher and clears every view field, so the helpers that touch views check for null first.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import java.util.Iterator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.WalletBalance;
import net.dalnevex.client.android.wallet.models.WalletData;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.WalletAmountFormat;
import o.WalletSecondFactor;
import o.getLongLivedFromExtra;
import o.getNamedColorStateListFromInt;
import o.launchAsTrustedWebActivity;

import org.jitsi.meet.sdk.R;

/**
 * Overrides showLoader from BaseBottomSheetDialogFragment; the static fields are shared by all
 * instances and their lambdas, while the remaining fields belong to one dialog.
 */
public class WalletConvertMoneyDialogFragment extends BaseBottomSheetDialogFragment {
    // Flow counters; their parity selects the branches below
    static int savedRotation;
    /**
     * decodeIndex, decodeSeed and decodeOffset are XORed into each character that arrayToString
     * produces, and nothing in this class assigns them after the static block.
     */
    private static long decodeIndex;
    private static char decodeSeed;
    private static int decodeOffset;
    static int rotationIndex;

    static {
        // The counters start at 0 and 1 here and then advance on every call below; they are not
        // reset when a new fragment is created.
        savedRotation = 0;
        rotationIndex = 1;
        decodeIndex = 0;
        decodeSeed = 5286;
        decodeOffset = 0;
    }

    /**
     * Assigned only in newInstance and cleared in onDestroyView, so a conversion that succeeds
     * after the view is destroyed skips onConvert but still dismisses.
     */
    private OnConvertListener actionListener;

    private MaterialButton btnConvert;
    private EditText edtAmount;

    private MaterialCardView cardWalletOne;
    private MaterialCardView cardWalletTwo;
    private MaterialCardView cardHybridChainLogoWalletOne;
    private MaterialCardView cardHybridChainLogoWalletTwo;

    private TextView txtWalletOneCurrencyLogo;
    private TextView txtWalletTwoCurrencyLogo;

    private TextView txtWalletOneCurrencyName;
    private TextView txtWalletTwoCurrencyName;
    private TextView txtWalletOneCurrencyCodeAmount;
    /**
     * Holds the second-factor code; non-empty text is one of the conditions for enabling Convert,
     * and an empty string is sent when this field or its text is null.
     */
    EditText edtMFA;
    /**
     * One watcher instance is attached to both edtAmount and edtMFA, so an edit in either
     * re-checks Convert; onDestroyView needs this same reference to detach it.
     */
    private TextWatcher textWatcher;

    private UserIdentity localUserIdentity;
    /**
     * Source balance; it may arrive null, in which case onCreateView tries to pick a fiat balance
     * and, failing that, the panel shows a placeholder.
     */
    WalletBalance walletOne;
    /**
     * Target balance; its code must differ from walletOne's code before Convert can be enabled.
     */
    private WalletBalance walletTwo;
    private WalletData walletData;

    private RelativeLayout lytFullScreenLoader;

    /**
     * Reset to false in each onCreateView and set true once the MFA dialog returns a code; while
     * true, tapping the MFA label reads the code from WalletSecondFactor instead of opening the
     * dialog.
     */
    private boolean biometricAuthenticated;

    /**
     * Puts the collaborators straight into fields rather than into a Bundle; walletOne, walletTwo,
     * walletData and actionListener each have a null branch further on.
     */
    public static WalletConvertMoneyDialogFragment newInstance(
            UserIdentity localUserIdentity, WalletBalance walletOne, WalletBalance walletTwo,
            WalletData walletData, OnConvertListener actionListener){
        WalletConvertMoneyDialogFragment fragment = new WalletConvertMoneyDialogFragment();
        fragment.actionListener = actionListener;
        fragment.walletOne = walletOne;
        fragment.walletTwo = walletTwo;
        fragment.walletData = walletData;
        fragment.localUserIdentity = localUserIdentity;
        int i = (rotationIndex + 71) % 128;
        savedRotation = i;
        int i1 = i % 2;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast below throws ClassCastException if the base class returns some other Dialog
        // type, and the catch rethrows it unchanged.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        BottomSheetDialog sheetDialog;
        try {
            sheetDialog = (BottomSheetDialog) dialog;

            // Runs once the dialog is shown, when the internal sheet container exists and can be
            // resized.
            sheetDialog.setOnShowListener(dialogInterface -> {
                BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
                // True when the sheet container was found; when it is missing nothing is resized.
                if ((bottomSheetInternal != null ? 0 : 1) != 1) {
                    int i = (savedRotation + 43) % 128;
                    rotationIndex = i;
                    boolean z = true;
                    // With savedRotation 0, (0 + 43) % 128 = 43 is odd, z stays true and the sheet
                    // opens expanded; an even result picks STATE_SETTLING instead, and both paths
                    // set the peek height to the full screen height in pixels.
                    if (i % 2 == 0) {
                        z = false;
                    }
                    if (z) {
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetInternal);
                        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    } else {
                        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetInternal);
                        behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                        behavior.setState(BottomSheetBehavior.STATE_SETTLING);
                    }
                }
                int i2 = (savedRotation + 19) % 128;
                rotationIndex = i2;
                int i3 = i2 % 2;
            });
        } catch (Exception e) {
            throw e;
        }
        int i = (rotationIndex + 63) % 128;
        savedRotation = i;
        int i2 = i % 2;
        return sheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        int i = (rotationIndex + 73) % 128;
        savedRotation = i;
        int i1 = i % 2;
        // Inflated without attaching to the container, because the dialog attaches the view that
        // onCreateView returns.
        View bottomSheetFragmentView = inflater.inflate(one.socializer.android.R.layout.layout_wallet_convert_money_dialog, container, false);
        btnConvert = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.btn_convert);
        edtAmount = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.edt_amount);
        cardWalletOne = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.card_wallet_one);
        cardWalletTwo = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.card_wallet_two);
        cardHybridChainLogoWalletOne = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.card_unicrypt_logo_wallet_one);
        cardHybridChainLogoWalletTwo = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.card_unicrypt_logo_wallet_two);

        txtWalletOneCurrencyLogo = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.txt_wallet_one_currency_logo);
        txtWalletTwoCurrencyLogo = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.txt_wallet_two_currency_logo);

        txtWalletOneCurrencyName = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.txt_wallet_one_currency_name);
        txtWalletTwoCurrencyName = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.txt_wallet_two_currency_name);

        txtWalletOneCurrencyCodeAmount = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.txt_wallet_one_currency_code_amount);

        edtMFA = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.edt_mfa);

        TextView txtMFA = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.txt_mfa);
        // Set custom fonts, resolved through the protected font helper
        Context context = getContext();
        Typeface mfaTypeface;
        // The first reflective call takes the Context and returns a provider object, which is the
        // target of the second call whose no-argument cancel result is the typeface; the same
        // two-step lookup is repeated for both currency logos.
        try {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            Object fontProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - View.combineMeasuredStates(0, 0),
                    67 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                    (char) (27440 - (android.os.Process.myTid() >> 22)))).getMethod("asBinder", Context.class)
                    .invoke(null, context);
            mfaTypeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - View.getDefaultSize(0, 0),
                    KeyEvent.getDeadChar(0, 0) + 66, (char) (27439 - MotionEvent.axisFromString(""))))
                    .getMethod("cancel").invoke(fontProvider);
        } catch (Throwable e) {
            // Method.invoke wraps an exception thrown by the called method in
            // InvocationTargetException, so its cause is rethrown when present and the original
            // error surfaces; a failure here ends onCreateView.
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        txtMFA.setTypeface(mfaTypeface);
        // The MFA label is visible only when WalletSecondFactor reports true for this identity, so
        // the click handler below can run only in that case.
        txtMFA.setVisibility(WalletSecondFactor.cancel().asBinder(localUserIdentity) ? View.VISIBLE : View.GONE);
        biometricAuthenticated = false;
        txtMFA.setOnClickListener(v -> {
            int i2 = (rotationIndex + 21) % 128;
            savedRotation = i2;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // After a code has come back from the MFA dialog, the code is read from
            // WalletSecondFactor; setting the text fires the text watcher, which re-checks
            // Convert.
            if (biometricAuthenticated) {
                try {
                    if (edtMFA != null) {
                        edtMFA.setText(WalletSecondFactor.cancel().onTransact(localUserIdentity));
                        int i3 = (rotationIndex + 75) % 128;
                        savedRotation = i3;
                        int i4 = i3 % 2;
                    }
                } catch (Exception e) {
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - TextUtils.getOffsetBefore("", 0),
                                42 - TextUtils.getOffsetAfter("", 0),
                                (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                                .getMethod("asBinder", Throwable.class).invoke(null, e);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw rethrow(cause);
                        }
                        throw rethrow(e1);
                    }
                }
            } else {
                // Without a returned code, a child MFA dialog asks for one; cancelling it leaves
                // the flag and the field unchanged.
                HybridChainMFADialogFragment.newInstance(localUserIdentity, true, new HybridChainMFADialogFragment.MfaListener() {
                    @Override
                    public void onCancelled(UserIdentity userIdentity) {

                    }

                    @Override
                    public void onCodeReturned(UserIdentity userIdentity, String mfa) {
                        // Checked because the view may be destroyed before the MFA dialog returns;
                        // the flag is set before the text so the next tap takes the direct path.
                        if (edtMFA != null) {
                            setBiometricAuthenticated(WalletConvertMoneyDialogFragment.this, true);
                            edtMFA.setText(mfa);
                        }
                    }
                }).show(getChildFragmentManager(), HybridChainMFADialogFragment.class.getName());
            }
            int i5 = (rotationIndex + 65) % 128;
            savedRotation = i5;
            if (i5 % 2 != 0) {
                int i6 = 39 / 0;
            }
        });

        // Hidden at start; showLoader is what toggles it later.
        lytFullScreenLoader = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.full_screen_loader);
        lytFullScreenLoader.setVisibility(View.GONE);

        // Same provider-then-typeface lookup as for the MFA label, this time for the source logo
        // view.
        Context context1 = getContext();
        Typeface logoOneTypeface;
        try {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            Object fontProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.makeMeasureSpec(0, 0) + 5465,
                    66 - TextUtils.indexOf("", "", 0),
                    (char) (27440 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1))))
                    .getMethod("asBinder", Context.class).invoke(null, context1);
            logoOneTypeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - TextUtils.indexOf("", ""),
                    66 - (ViewConfiguration.getTouchSlop() >> 8),
                    (char) ((ViewConfiguration.getTapTimeout() >> 16) + 27440)))
                    .getMethod("cancel").invoke(fontProvider);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        txtWalletOneCurrencyLogo.setTypeface(logoOneTypeface);

        // Repeats the lookup for the target logo view, with a fresh Context read.
        Context context2 = getContext();
        Typeface logoTwoTypeface;
        try {
            Object fontProvider = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464 - ImageFormat.getBitsPerPixel(0),
                    66 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (char) (ExpandableListView.getPackedPositionType(0L) + 27440)))
                    .getMethod("asBinder", Context.class).invoke(null, context2);
            logoTwoTypeface = (Typeface) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.blue(0) + 5465,
                    View.resolveSizeAndState(0, 0, 0) + 66, (char) (KeyEvent.normalizeMetaState(0) + 27440)))
                    .getMethod("cancel").invoke(fontProvider);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(e);
        }
        txtWalletTwoCurrencyLogo.setTypeface(logoTwoTypeface);

        // Without a preselected source wallet, pick the matching fiat balance
        if (walletOne == null) {
            int i7 = (rotationIndex + 47) % 128;
            savedRotation = i7;
            WalletData walletData = this.walletData;
            if (i7 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            // Walks getFiatWalletBalances in order, skipping null entries, and stops at the first
            // whose code matches the string from arrayToString ignoring case; with no match
            // walletOne stays null and the placeholder panel is shown.
            if (walletData != null && walletData.getFiatWalletBalances() != null) {
                Iterator<WalletBalance> it = this.walletData.getFiatWalletBalances().iterator();
                while (it.hasNext()) {
                    int i9 = (savedRotation + 61) % 128;
                    rotationIndex = i9;
                    WalletBalance walletBalance2 = it.next();
                    if (i9 % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    if (walletBalance2 == null) {
                        continue;
                    }
                    float complexToFloat = TypedValue.complexToFloat(0);
                    if (arrayToString(new char[]{}, new char[]{},
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) - 788008503,
                            new char[]{},
                            (char) (42792 - ExpandableListView.getPackedPositionType(0L))).intern()
                            .equalsIgnoreCase(walletBalance2.getCode())) {
                        walletOne = walletBalance2;
                        break;
                    }
                }
            }
        }

        // enableDisableConvertButton is not run here, so Convert keeps the state the layout gives
        // it until the first edit or wallet selection.
        updateWalletOneUI();
        updateWalletTwoUI();
        MaterialToolbar toolbar = bottomSheetFragmentView.findViewById(one.socializer.android.R.id.topAppBar);
        // The close item dismisses the sheet and reports the click as handled.
        toolbar.setOnMenuItemClickListener(item -> {
            final int menuItemId = item.getItemId();
            int i8 = (rotationIndex + 85) % 128;
            savedRotation = i8;
            boolean z = i8 % 2 == 0;
            if (z) {
                if (menuItemId == one.socializer.android.R.id.top_app_bar_close) {
                    this.dismiss();
                    return true;
                }
            } else {
                int length = ((Object[]) null).length;
                if (menuItemId == one.socializer.android.R.id.top_app_bar_close) {
                    this.dismiss();
                    return true;
                }
            }
            int i10 = (rotationIndex + 43) % 128;
            savedRotation = i10;
            boolean z2 = true;
            if (i10 % 2 == 0) {
                z2 = false;
            }
            if (!z2) {
                return false;
            }
            int i11 = 82 / 0;
            return false;
        });
        textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to either field re-checks Convert; the two other callbacks have
                // nothing to do.
                refreshConvertButton(WalletConvertMoneyDialogFragment.this);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };

        edtAmount.addTextChangedListener(textWatcher);
        edtMFA.addTextChangedListener(textWatcher);

        // Amount and code are read at click time and captured by the callbacks, so later edits do
        // not change what is sent, while walletOne and walletTwo are read again when the task is
        // built and when it succeeds.
        btnConvert.setOnClickListener(v -> {
            try {
                if (edtAmount == null) {
                    return;
                }
                int i15 = (savedRotation + 91) % 128;
                rotationIndex = i15;
                int i16 = i15 % 2;
                // An empty amount returns without feedback; text that is not a number makes
                // parseDouble throw NumberFormatException, which lands in the outer catch.
                if (edtAmount.getText() == null || TextUtils.isEmpty(edtAmount.getText().toString())) {
                    return;
                }
                double amountToExchange = Double.parseDouble(edtAmount.getText().toString());
                String mfa;
                // A missing field or text sends an empty code rather than failing.
                if (edtMFA == null || edtMFA.getText() == null) {
                    mfa = "";
                } else {
                    int i17 = (rotationIndex + 37) % 128;
                    savedRotation = i17;
                    mfa = edtMFA.getText().toString();
                    if (i17 % 2 == 0) {
                    }
                }
                // The amount and source code fill the format string from arrayToString, and the
                // result becomes the first format argument of the confirmation message, with the
                // target code as the second.
                Object[] objArr3 = {amountToExchange, walletOne.getCode()};
                String amountWithCode = String.format(arrayToString(new char[]{}, new char[]{},
                        -247744877 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        new char[]{}, (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern(), objArr3);
                ActionConfirmationDialogFragment.newInstance(getString(2131954836,
                        amountWithCode, walletTwo.getCode()), getString(2131954835), getString(2131954834),
                        getString(2131951957), new ActionConfirmationDialogFragment.ActionListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onAction() {
                                // The task gets the identity, both codes, the captured amount and
                                // code, and this fragment, and runs on AsyncTask's shared thread
                                // pool with an empty parameter array; its outcome comes back
                                // through the getNamedColorStateListFromInt callbacks.
                                new getLongLivedFromExtra(localUserIdentity, walletOne.getCode(), walletTwo.getCode(),
                                        amountToExchange, mfa, WalletConvertMoneyDialogFragment.this, new getNamedColorStateListFromInt() {
                                    @Override
                                    public void onTransact(UserIdentity localUserIdentity) {
                                        // On success the listener, when still set, receives the
                                        // identity and both wallets, and the sheet closes in
                                        // either case.
                                        if (actionListener != null) {
                                            actionListener.onConvert(localUserIdentity, walletOne, walletTwo);
                                        }
                                        dismiss();
                                    }

                                    @Override
                                    public void cancel(UserIdentity localUserIdentity, String message) {
                                        // On failure the error is shown only while the fragment
                                        // still has an activity; the title is a string resource
                                        // read through CnxComBaseApp and the task's message is the
                                        // body.
                                        if (getActivity() != null) {
                                            String errorTitle = CnxComBaseApp.INotificationSideChannel().getString(2131952795);
                                            FragmentActivity activity = getActivity();
                                            try {
                                                // Filled as title, message, activity to match the
                                                // (String, String, Activity) signature looked up
                                                // below.
                                                Object[] objArr = new Object[3];
                                                objArr[2] = activity;
                                                objArr[1] = message;
                                                objArr[0] = errorTitle;
                                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574 - View.MeasureSpec.getMode(0),
                                                        (ViewConfiguration.getTapTimeout() >> 16) + 8,
                                                        (char) (TextUtils.lastIndexOf("", '0') + 37279)))
                                                        .getMethod("asBinder", String.class, String.class, Activity.class)
                                                        .invoke(null, objArr);
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw rethrow(cause);
                                                }
                                                throw rethrow(e);
                                            }
                                        }
                                    }
                                }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                            }
                        }).show(getChildFragmentManager(), ActionConfirmationDialogFragment.class.getName());
            } catch (Exception e) {
                // Any exception in the click, such as an unparsable amount or a null walletOne or
                // walletTwo, is passed to a reflective handler and no confirmation dialog appears.
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 - TextUtils.indexOf("", '0', 0, 0),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 42,
                            (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e1);
                }
            }
        });

        // Opens a non-cancelable picker seeded with the current source; a selection replaces
        // walletOne, redraws its panel and re-checks Convert, while the cancel callback keeps the
        // old choice.
        cardWalletOne.setOnClickListener(v -> {
            SelectWalletCurrencyDialogFragment dialogFragment = SelectWalletCurrencyDialogFragment
                    .newInstance(walletOne, walletData, new SelectWalletCurrencyDialogFragment.ActionListener() {
                        @Override
                        public void onCurrencySelected(WalletBalance walletBalance) {
                            walletOne = walletBalance;
                            updateWalletOneUI();
                            refreshConvertButton(WalletConvertMoneyDialogFragment.this);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            dialogFragment.setCancelable(false);
            dialogFragment.show(getChildFragmentManager(), SelectWalletCurrencyDialogFragment.class.getName());
            int i2 = (rotationIndex + 25) % 128;
            savedRotation = i2;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        });

        // Same flow for the target wallet, which redraws the target panel instead.
        cardWalletTwo.setOnClickListener(v -> {
            SelectWalletCurrencyDialogFragment dialogFragment = SelectWalletCurrencyDialogFragment
                    .newInstance(walletTwo, walletData, new SelectWalletCurrencyDialogFragment.ActionListener() {
                        @Override
                        public void onCurrencySelected(WalletBalance walletBalance) {
                            walletTwo = walletBalance;
                            updateWalletTwoUI();
                            refreshConvertButton(WalletConvertMoneyDialogFragment.this);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
            dialogFragment.setCancelable(false);
            dialogFragment.show(getChildFragmentManager(), SelectWalletCurrencyDialogFragment.class.getName());
            int i2 = (rotationIndex + 125) % 128;
            savedRotation = i2;
            int i3 = i2 % 2;
        });

        return bottomSheetFragmentView;
    }

    // Decodes a protected string constant
    private static String arrayToString(char[] stateSeed, char[] keySeed, int stateShift, char[] input, char keyMask) {
        // The loop index and scratch character live in static fields of
        // launchAsTrustedWebActivity, so the lock keeps two callers from overwriting each other's
        // progress mid-loop.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Both seed arrays are cloned, so the caller's arrays stay unchanged while the copies
            // are mixed.
            char[] keyBuffer = (char[]) keySeed.clone();
            char[] stateBuffer = (char[]) stateSeed.clone();
            keyBuffer[0] = (char) (keyMask ^ keyBuffer[0]);
            stateBuffer[2] += (char) stateShift;
            char[] cipher = new char[input.length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < cipher.length) {
                // At step n the slots used are (n + 2) % 4 and (n + 3) % 4; at n = 0 key slot 0
                // and state slot 2 produce the new key slot 3, and at n = 1 key slot 1 and state
                // slot 3 produce key slot 0, so the four slots rotate.
                int highIndex = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int lowIndex = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                launchAsTrustedWebActivity.asInterface = (char) ((keyBuffer[launchAsTrustedWebActivity.onTransact % 4] * 32718
                        + stateBuffer[highIndex]) % 65535);
                // The quotient of the same product, taken with the old key slot, is kept in the
                // state buffer and feeds later steps, while the remainder above becomes the new
                // key character.
                stateBuffer[lowIndex] = (char) ((keyBuffer[lowIndex] * 32718 + stateBuffer[highIndex]) / 65535);
                keyBuffer[lowIndex] = launchAsTrustedWebActivity.asInterface;
                // Output character n is the new key character XORed with input character n and the
                // three static decode fields, so the result has exactly as many characters as the
                // input.
                cipher[launchAsTrustedWebActivity.onTransact] = (char) (int) (keyBuffer[lowIndex]
                        ^ input[launchAsTrustedWebActivity.onTransact] ^ decodeIndex ^ decodeOffset ^ decodeSeed);
                launchAsTrustedWebActivity.onTransact++;
            }
            return new String(cipher);
        }
    }

    /**
     * Returns without work once onDestroyView has cleared the views, so a picker callback that
     * arrives late does nothing.
     */
    final void updateWalletOneUI() {
        int i = (rotationIndex + 23) % 128;
        savedRotation = i;
        int i1 = i % 2;

        if (txtWalletOneCurrencyCodeAmount == null) {
            return;
        }
        if (txtWalletOneCurrencyName == null || this.txtWalletOneCurrencyLogo == null
                || cardHybridChainLogoWalletOne == null) {
            return;
        }
        int i2 = (rotationIndex + 47) % 128;
        savedRotation = i2;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // With a source wallet the panel shows its name, the logo text and an amount line built
        // from the code and its formatted trading amount, and hides the hybrid-chain card.
        if (walletOne != null) {
            txtWalletOneCurrencyName.setText(walletOne.getName());
            cardHybridChainLogoWalletOne.setVisibility(View.GONE);
            this.txtWalletOneCurrencyLogo.setVisibility(View.VISIBLE);
            txtWalletOneCurrencyCodeAmount.setVisibility(View.VISIBLE);
            final TextView textView = this.txtWalletOneCurrencyCodeAmount;
            Object[] objArr = new Object[2];
            objArr[0] = walletOne.getCode();
            objArr[1] = WalletAmountFormat
                    .INotificationSideChannel()
                    .INotificationSideChannel(walletOne
                            .getTradingAmount());
            textView.setText(String.format(arrayToString(new char[]{}, new char[]{}, -247744877 - Color.red(0),
                    new char[]{}, (char) (-1 - ImageFormat.getBitsPerPixel(0))).intern(), objArr));
            TextView textView2 = txtWalletOneCurrencyLogo;
            String code = walletOne.getCode();
            // Reflective call into the currency logo styling helper
            try {
                // Eight arguments match the (TextView, String, six int) signature looked up below:
                // the logo view, the currency code, two numbers and four color or drawable
                // resource ids.
                Object[] objArr2 = new Object[8];
                objArr2[0] = textView2;
                objArr2[1] = code;
                objArr2[2] = 9;
                objArr2[3] = 27;
                objArr2[4] = one.socializer.android.R.color.light_view_style_normal;
                objArr2[5] = one.socializer.android.R.drawable.accent_color_round_bg;
                objArr2[6] = one.socializer.android.R.color.colorAccent;
                objArr2[7] = one.socializer.android.R.drawable.list_item_normal_color_round_bg;
                float complexToFloat = TypedValue.complexToFloat(0);
                float length = PointF.length(0.0F, 0.0F);
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((complexToFloat > 0.0F ? 1
                        : complexToFloat == 0.0F ? 0 : -1) + 12960,
                        21 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (char) (7150 - (ViewConfiguration.getPressedStateDuration() >> 16))))
                        .getMethod("cancel", TextView.class, String.class, int.class, int.class, int.class,
                        int.class, int.class, int.class).invoke(null, objArr2);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw rethrow(cause);
                }
                throw rethrow(e);
            }
            // Returning here means the placeholder branch below runs only when walletOne is null.
            return;
        }
        // No source wallet: a placeholder name from a string resource, the hybrid-chain card
        // shown, logo and amount line hidden.
        txtWalletOneCurrencyName.setText(getString(2131954915));
        cardHybridChainLogoWalletOne.setVisibility(View.VISIBLE);
        this.txtWalletOneCurrencyLogo.setVisibility(View.GONE);
        this.txtWalletOneCurrencyCodeAmount.setVisibility(View.GONE);
    }

    /**
     * Mirrors updateWalletOneUI for the target wallet, but has no amount line and skips all work
     * when any of its three views is null.
     */
    final void updateWalletTwoUI() {
        if (txtWalletTwoCurrencyName != null && this.txtWalletTwoCurrencyLogo != null
                && cardHybridChainLogoWalletTwo != null) {
            int i2 = (savedRotation + 89) % 128;
            rotationIndex = i2;
            int i3 = i2 % 2;
            if (walletTwo != null) {
                txtWalletTwoCurrencyName.setText(walletTwo.getName());
                cardHybridChainLogoWalletTwo.setVisibility(View.GONE);
                this.txtWalletTwoCurrencyLogo.setVisibility(View.VISIBLE);
                final TextView textView = this.txtWalletTwoCurrencyLogo;
                String code = walletTwo.getCode();
                // Reflective call into the currency logo styling helper
                try {
                    Object[] objArr = new Object[8];
                    objArr[0] = textView;
                    objArr[1] = code;
                    objArr[2] = 9;
                    objArr[3] = 27;
                    objArr[4] = one.socializer.android.R.color.light_view_style_normal;
                    objArr[5] = one.socializer.android.R.drawable.accent_color_round_bg;
                    objArr[6] = one.socializer.android.R.color.colorAccent;
                    objArr[7] = one.socializer.android.R.drawable.list_item_normal_color_round_bg;
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12960
                            - (ViewConfiguration.getTouchSlop() >> 8), Color.red(0) + 21,
                            (char) (7150 - TextUtils.getCapsMode("", 0, 0))))
                            .getMethod("cancel", TextView.class, String.class, int.class, int.class, int.class,
                            int.class, int.class, int.class).invoke(null, objArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e);
                }
            } else {
                txtWalletTwoCurrencyName.setText(getString(2131954915));
                cardHybridChainLogoWalletTwo.setVisibility(View.VISIBLE);
                this.txtWalletTwoCurrencyLogo.setVisibility(View.GONE);
                int i4 = (rotationIndex + 27) % 128;
                savedRotation = i4;
                int i5 = i4 % 2;
            }
        }
    }

    /**
     * Does nothing to the button when btnConvert is null, which is the case after onDestroyView.
     */
    private void enableDisableConvertButton() {
        int i = (savedRotation + 111) % 128;
        rotationIndex = i;
        int i1 = i % 2;
        if (btnConvert != null) {
            double parseDouble;
            try {
                EditText editText = edtAmount;
                if (editText != null && editText.getText() != null
                        && !TextUtils.isEmpty(edtAmount.getText().toString())) {
                    parseDouble = Double.parseDouble(edtAmount.getText().toString());
                } else {
                    parseDouble = 0.0d;
                }
            } catch (Exception e) {
                // Text such as "." or "-" makes parseDouble throw; the error goes to a reflective
                // handler and the amount counts as 0, which keeps Convert disabled.
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1) + 12209, View.MeasureSpec.getMode(0) + 42,
                            (char) Color.argb(0, 0, 0, 0))).getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw rethrow(cause);
                    }
                    throw rethrow(e1);
                }
                parseDouble = 0.0d;
            }
            MaterialButton materialButton = btnConvert;
            boolean z2 = false;
            // Enabled only when both wallets are set, 0 < amount <= walletOne's trading amount,
            // the codes differ by case-sensitive equals and the MFA text is non-empty; with a
            // trading amount of 100, input 150 disables it and input 50 enables it once a code is
            // typed and the codes differ.
            if (walletOne != null && parseDouble > 0.0d
                    && parseDouble <= walletOne.getTradingAmount() && walletTwo != null) {
                int i2 = (rotationIndex + 61) % 128;
                savedRotation = i2;
                int i3 = i2 % 2;
                if (!walletOne.getCode().equals(walletTwo.getCode())) {
                    int i4 = (rotationIndex + 41) % 128;
                    savedRotation = i4;
                    if (i4 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                    EditText editText2 = edtMFA;
                    if (editText2 != null && editText2.getText() != null
                            && !TextUtils.isEmpty(edtMFA.getText().toString())) {
                        z2 = true;
                    }
                }
            }
            materialButton.setEnabled(z2);
            int i5 = (rotationIndex + 27) % 128;
            savedRotation = i5;
            int i6 = i5 % 2;
        }
        int i7 = (savedRotation + 101) % 128;
        rotationIndex = i7;
        if (i7 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Static entry point that lets the watcher and the picker callbacks run the private check on
     * the given fragment.
     */
    static void refreshConvertButton(WalletConvertMoneyDialogFragment walletConvertMoneyDialogFragment) {
        int i = (savedRotation + 35) % 128;
        rotationIndex = i;
        boolean z = i % 2 == 0;
        walletConvertMoneyDialogFragment.enableDisableConvertButton();
        if (z) {
            int length = ((Object[]) null).length;
        }
        int i2 = (savedRotation + 63) % 128;
        rotationIndex = i2;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Static setter that the MFA dialog callback uses to record that a code was received.
     */
    static void setBiometricAuthenticated(WalletConvertMoneyDialogFragment fragment, boolean biometricAuthenticated) {
        int i = (rotationIndex + 1) % 128;
        savedRotation = i;
        fragment.biometricAuthenticated = biometricAuthenticated;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Receives the identity and the source and target balances after a conversion reports success.
     */
    public interface OnConvertListener {
        void onConvert(UserIdentity localUserIdentity, WalletBalance currencyEntry1, WalletBalance currencyEntry2);
    }

    /**
     * Shows the full-screen loader when status is true and hides it otherwise; a no-op once
     * onDestroyView has cleared it.
     */
    @Override
    public void showLoader(boolean status) {
        int i = (savedRotation + 91) % 128;
        rotationIndex = i;
        int i1 = i % 2;
        RelativeLayout relativeLayout = lytFullScreenLoader;
        if (relativeLayout != null) {
            int i2 = (savedRotation + 5) % 128;
            rotationIndex = i2;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            relativeLayout.setVisibility(status ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Detaches the shared watcher from both fields before dropping them, then clears every view
     * field so this fragment no longer holds the destroyed hierarchy; onCreateView rebinds them.
     */
    @Override
    public void onDestroyView() {
        int i = (savedRotation + 23) % 128;
        rotationIndex = i;
        boolean z = i % 2 == 0;
        super.onDestroyView();
        // Cleared here as well, and newInstance is the only place that sets it.
        actionListener = null;
        btnConvert = null;
        if (z) {
            int i1 = 60 / 0;
        }
        if (edtAmount != null) {
            int i2 = (savedRotation + 117) % 128;
            rotationIndex = i2;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (textWatcher != null) {
                edtAmount.removeTextChangedListener(textWatcher);
            }
            edtAmount = null;
        }
        if (edtMFA != null) {
            if (textWatcher != null) {
                edtMFA.removeTextChangedListener(textWatcher);
                int i3 = (rotationIndex + 87) % 128;
                savedRotation = i3;
                int i4 = i3 % 2;
            }
            edtMFA = null;
        }
        textWatcher = null;
        lytFullScreenLoader = null;
        cardWalletOne = null;
        cardWalletTwo = null;
        cardHybridChainLogoWalletOne = null;
        cardHybridChainLogoWalletTwo = null;
        txtWalletOneCurrencyLogo = null;
        txtWalletTwoCurrencyLogo = null;
        txtWalletOneCurrencyName = null;
        txtWalletTwoCurrencyName = null;
        txtWalletOneCurrencyCodeAmount = null;
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so even a checked throwable passes
        // through unchanged; the RuntimeException return type lets callers write throw rethrow(e)
        // so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
