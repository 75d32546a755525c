/*
 * Shows a notice as a bottom sheet that loads a web page and closes when its button is tapped.
 * onCreateDialog makes the sheet open half-expanded. onCreateView loads a page whose address ends
 * with the notice_board_id string, and passes a decoded key, the current time and the context to a
 * class's asBinder method found by reflection. The button passes a key and a boolean to that
 * class's onTransact, then dismisses the sheet. Every method updates the shared static counters
 * modulo 128, and decode depends on xorKey, which initKey must set first.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import net.dalnevex.client.android.CnxComBaseApp;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingTop;

import org.jitsi.meet.sdk.R;

public class ImportantNoticeDialogFragment extends BaseBottomSheetDialogFragment {
    public static final String PREF_KEY_NOTICE_LAST_SHOWN_TIME_STAMP;
    public static final String PREF_KEY_DONT_SHOW_NOTICE_AGAIN;
    /**
     * 86400000 ms is one day: 24 × 60 × 60 × 1000.
     */
    public static final int SHOW_AGAIN_AFTER_MAX_DURATION = 86400000;
    // Flow counters whose parity selects branches below
    private static int counterA = 1;
    /**
     * Starts at 0; the static block then sets it to (1 + 97) % 128 = 98.
     */
    private static int counterB;
    // XOR key used by decode()
    private static long xorKey;

    static {
        // Must come before the decode calls below, because decode XORs every char with xorKey.
        initKey();
        // View.resolveSizeAndState(0, 0, 0) returns 0, so decode gets 61813, the same argument
        // used for the key in onCreateView.
        PREF_KEY_NOTICE_LAST_SHOWN_TIME_STAMP = decode(61813 - View.resolveSizeAndState(0, 0, 0), new char[0]).intern();
        long threadTime = SystemClock.currentThreadTimeMillis();
        // The sign of the thread CPU time becomes -1, 0 or 1, so decode gets 28655, 28656 or
        // 28657.
        PREF_KEY_DONT_SHOW_NOTICE_AGAIN = decode((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 28656, new char[0]).intern();
        int i = counterA + 97;
        counterB = i % 128;
        int i1 = i % 2;
    }

    /**
     * Builds the fragment with no arguments bundle and advances the counters before returning it.
     */
    public static ImportantNoticeDialogFragment newInstance() {
        ImportantNoticeDialogFragment fragment = new ImportantNoticeDialogFragment();
        int i = counterA + 61;
        counterB = i % 128;
        int i1 = i % 2;
        return fragment;
    }

    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            public final void onShow(DialogInterface dialogInterface) {
                int i = counterA + 105;
                counterB = i % 128;
                int i1 = i % 2;
                // design_bottom_sheet is the Material container that wraps the content; the null
                // check skips the resizing if it is absent.
                FrameLayout layout = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                if (layout != null) {
                    BottomSheetBehavior from = BottomSheetBehavior.from(layout);
                    // A peek height equal to the full display height makes the collapsed sheet as
                    // tall as the screen.
                    from.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                    // State 6 is BottomSheetBehavior.STATE_HALF_EXPANDED.
                    from.setState(6);
                    int i2 = counterB + 59;
                    counterA = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
        });
        int i = counterB + 73;
        counterA = i % 128;
        if (i % 2 == 0) {
            int i2 = 46 / 0;
        }
        return bottomSheetDialog;
    }

    /**
     * The whole body sits in one try block, so any Throwable, including those unwrapped from the
     * reflective call, leaves through sneakyThrow unchanged.
     */
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // attachToRoot is false because the dialog fragment attaches the returned view itself.
            View inflate = layoutInflater.inflate(one.socializer.android.R.layout.fragment_dialog_important_notices, viewGroup, false);
            Button button = (Button) inflate.findViewById(one.socializer.android.R.id.btn_understand);
            WebView webView = (WebView) inflate.findViewById(one.socializer.android.R.id.webview);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setAllowFileAccessFromFileURLs(true);
            // Color.blue(0) is 0, so the decoded prefix uses 20981, and the notice board id
            // resource is appended to it to form the address.
            webView.loadUrl(decode(Color.blue(0) + 20981, new char[0]).intern() + getString(one.socializer.android.R.string.notice_board_id));
            button.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    try {
                        int i = counterB + 57;
                        counterA = i % 128;
                        // The parity of counterB + 57 picks the branch. For example, counterB = 98
                        // gives 155, which is odd, so true is passed; an even sum passes false.
                        if (i % 2 != 0) {
                            // MeasureSpec.getMode(0) is 0, so decode gets 28657.
                            String key = decode(28657 - View.MeasureSpec.getMode(0), new char[0]).intern();
                            Context context = CnxComBaseApp.asInterface();
                            // cancel returns a Class whose static onTransact(String, boolean,
                            // Context) is invoked with a null receiver and the application
                            // context.
                            try {
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(MotionEvent.axisFromString("") + 12820,
                                        29 - android.os.Process.getGidForName(""),
                                        (char) ((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 35464)))
                                        .getMethod("onTransact", String.class, boolean.class, Context.class)
                                        .invoke(null, key, true, context);
                            } catch (Throwable e) {
                                // Method.invoke wraps the target's exception, so the cause is
                                // rethrown to surface the original error; the wrapper itself is
                                // rethrown only when there is no cause.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } else {
                            // 467 >> 0 is 467, so this branch uses a different key from the odd
                            // branch.
                            String key = decode(467 >> View.MeasureSpec.getMode(0), new char[0]).intern();
                            Context context = CnxComBaseApp.asInterface();
                            try {
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 30,
                                        (char) (ExpandableListView.getPackedPositionGroup(0L) + 35464)))
                                        .getMethod("onTransact", String.class, boolean.class, Context.class)
                                        .invoke(null, key, false, context);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        // Runs only after the reflective call returns normally; if it throws, the
                        // sheet stays open and the error propagates.
                        ImportantNoticeDialogFragment.this.dismiss();
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }
            });
            // getMaxKeyCode() is far below 65536, so the shift yields 0 and the argument is 61813.
            String key = decode(61813 - (KeyEvent.getMaxKeyCode() >> 16), new char[0]).intern();
            // A boxed Long is needed because the method is looked up with Long.class, not
            // long.class.
            Long now = System.currentTimeMillis();
            Context context = getContext();
            try {
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12819 - View.resolveSizeAndState(0, 0, 0),
                        TextUtils.indexOf("", "") + 30,
                        (char) (Color.alpha(0) + 35464)))
                        .getMethod("asBinder", String.class, Long.class, Context.class)
                        .invoke(null, key, now, context);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            int i = counterA + 55;
            counterB = i % 128;
            if (i % 2 != 0) {
                int i3 = 43 / 0;
            }
            return inflate;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Adds nothing to the superclass teardown except counter updates before and after it.
     */
    public void onDestroyView() {
        int i = counterA + 117;
        counterB = i % 128;
        int i1 = i % 2;
        super.onDestroyView();
        int i2 = counterB + 37;
        counterA = i2 % 128;
        int i3 = i2 % 2;
    }

    // Decodes an obfuscated string with the given key
    private static String decode(int key, char[] cArr) {
        // Each output char is the input char XOR (index × key) XOR xorKey, cut to 16 bits, so the
        // output length always equals the input length.
        String obj;
        // The loop index and key live in shared static fields of getContentPaddingTop, so the lock
        // keeps concurrent decodes from overwriting each other's position.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = key;
            char[] cArr2 = new char[cArr.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < cArr.length) {
                cArr2[getContentPaddingTop.INotificationSideChannel] = (char) (int) (cArr[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact ^ xorKey);
                getContentPaddingTop.INotificationSideChannel++;
            }
            obj = new String(cArr2);
        }
        return obj;
    }

    /**
     * Called from the static initializer before the first decode.
     */
    static void initKey() {
        xorKey = 8286878539825410542L;
    }

    /**
     * The activity argument is not read; the method only moves counterB + 99 into counterA modulo
     * 128.
     */
    public static void showIfNeeded(final FragmentActivity fragmentActivity) {
        int i = counterB + 99;
        counterA = i % 128;
        int i1 = i % 2;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) without declaring
        // checked exceptions.
        throw (T) thrown;
    }
}
