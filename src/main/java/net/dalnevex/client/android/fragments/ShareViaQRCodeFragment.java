/*
 * Shows a string passed in the fragment arguments as a QR code and sends the user back through a
 * listener that receives a bundle. onCreateView inflates the layout, looks for a key in the
 * arguments and reads the content string. It gets a square size from a class loaded and called
 * through reflection, then asks BarcodeBitmapWriter for the bitmap, and any failure on that path
 * goes to a reflectively resolved reporter. handleBackClick builds a Bundle through a chain of
 * reflective builder calls and gives it to mainFragmentListener. Each string key and label is
 * produced by decode, which shares static fields of launchAsTrustedWebActivity under a lock.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.zxing.BarcodeFormat;

import o.BarcodeBitmapWriter;
import o.OnTrimMemoryProvider;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.lambda$new$1;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

public class ShareViaQRCodeFragment extends MainFragment {

    /**
     * Mixed with xorLong and xorChar into each character that decode writes out.
     */
    private static int xorInt;
    private static char xorChar = '\u6a6c';
    private static long xorLong;

    /**
     * Runs the back path at once when the arguments or the content key are absent, because there
     * is nothing to render.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Passes false for attachToRoot because the fragment framework attaches the returned
            // view itself.
            View root = inflater.inflate(R.layout.fragment_qrcode, container, false);
            ImageView qrImage = root.findViewById(R.id.img_qr_code);
            MaterialToolbar toolbar = (MaterialToolbar) root.findViewById(R.id.topAppBar);
            // The toolbar's navigation icon takes the same path used when no content is supplied.
            toolbar.setNavigationOnClickListener(v -> {
                handleBackClick();
            });
            Bundle arguments = getArguments();
            if (arguments != null) {
                // The key is computed at call time by decode, and intern returns the canonical
                // String instance for it.
                if (arguments.containsKey(decode(new char[]{},
                        new char[]{}, ViewConfiguration.getWindowTouchSlop() >> 8,
                        new char[]{}, (char) Color.blue(0)).intern())) {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The seed here is 1 minus the sign of the zoom controls timeout: a positive
                    // timeout gives 0, zero gives 1 and a negative one gives 2.
                    String content = arguments.getString(decode(new char[]{}, new char[]{},
                            Drawable.resolveOpacity(0, 0), new char[]{},
                            (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern());
                    // The size lookup and the encoding share this try, so an Exception from either
                    // reaches the reporter instead of aborting view creation.
                    try {
                        Context context = getContext();
                        int size;
                        try {
                            Object[] sizeArgs = {context};
                            // Invokes the static onTransact(Context) on the loaded class, with a
                            // null receiver. The Integer result is unboxed and used for both width
                            // and height, so the bitmap is square.
                            size = (Integer) ((Class) OnTrimMemoryProvider.asBinder(16
                                    - TextUtils.getCapsMode("", 0, 0),
                                    (char) (58566 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                                    19 - ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("onTransact", Context.class).invoke(null, sizeArgs);
                        } catch (Throwable e) {
                            // Reflection wraps an exception thrown by the invoked method, so its
                            // cause is rethrown to surface the original. Without a cause, the
                            // reflection failure itself propagates.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        BarcodeBitmapWriter encoder = new BarcodeBitmapWriter();
                        // The bitmap returned by cancel for this content, format and size is
                        // placed straight into the ImageView.
                        qrImage.setImageBitmap(encoder.cancel(content, BarcodeFormat.QR_CODE, size, size));
                    } catch (Exception e) {
                        // Hand the failure over to the shared error reporter
                        try {
                            // The reporter is a static asBinder(Throwable) on a class resolved
                            // through PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel,
                            // and it receives the caught exception as its only argument.
                            Object[] reportArgs = {e};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", '0',
                                    0, 0) + 12210, (ViewConfiguration.getPressedStateDuration() >> 16) + 42,
                                    (char) TextUtils.getCapsMode("", 0, 0))).getMethod("asBinder", Throwable.class)
                                    .invoke(null, reportArgs);
                        } catch (Throwable reportError) {
                            // Errors raised by the reporter itself are not caught again here and
                            // leave through the outer catch.
                            Throwable cause = reportError.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw reportError;
                        }
                    }
                } else {
                    handleBackClick();
                }
            } else {
                handleBackClick();
            }
            return root;
        } catch (Throwable undeclared$) {
            // rethrow$ lets a checked Throwable leave onCreateView without a throws clause, and
            // the throw keyword only satisfies the compiler.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Does nothing when mainFragmentListener is null, so it can be called before a listener is
     * attached.
     */
    private void handleBackClick() {
        try {
            if (this.mainFragmentListener != null) {
                MainFragment.asBinder mainFragment = this.mainFragmentListener;
                Object builder;
                try {
                    // The first builder comes from the no-argument constructor of a class returned
                    // by lambda$new$1.asInterface.
                    builder = ((Class) lambda$new$1.asInterface((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 206, 51 - TextUtils.indexOf("", "")))
                            .getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String firstName = decode(new char[]{},
                        new char[]{}, View.combineMeasuredStates(0, 0),
                        new char[]{},
                        (char) (2476 - View.resolveSize(0, 0))).intern();
                String secondName = decode(new char[]{},
                        new char[]{}, TextUtils.getOffsetAfter("", 0),
                        new char[]{},
                        (char) (24862 - Gravity.getAbsoluteGravity(0, 0))).intern();
                Object builder2;
                try {
                    Object[] callArgs = new Object[2];
                    // Slot 0 holds firstName and slot 1 holds secondName, matching the order of
                    // the two String parameters of the invoked method.
                    callArgs[1] = secondName;
                    callArgs[0] = firstName;
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    // 1 minus the sign of the elapsed CPU time: a positive time gives 0 and a zero
                    // time gives 1.
                    char first = (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
                    int second = 206 - TextUtils.getCapsMode("", 0, 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    // Each step returns the object the next step is invoked on, so the calls must
                    // run in order from builder through builder6. Reordering them or skipping one
                    // changes the receiver of the later calls.
                    builder2 = ((Class) lambda$new$1.asInterface(first, second,
                            52 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String animName1 = decode(new char[]{},
                        new char[]{}, AndroidCharacter.getMirror('0') - 48,
                        new char[]{}, (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
                Object builder3;
                try {
                    Object[] callArgs = new Object[2];
                    // Each of the four onTransact(String, int) steps pairs a decoded name with
                    // R.anim.no_anim.
                    callArgs[1] = R.anim.no_anim;
                    callArgs[0] = animName1;
                    builder3 = ((Class) lambda$new$1.asInterface((char) KeyEvent.keyCodeFromString(""),
                            206 - (android.os.Process.myPid() >> 22), 50 - TextUtils.lastIndexOf("", '0', 0)))
                            .getMethod("onTransact", String.class, int.class).invoke(builder2, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String animName2 = decode(new char[]{},
                        new char[]{},
                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 1063166000,
                        new char[]{}, (char) (android.os.Process.myTid() >> 22)).intern();
                Object builder4;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = R.anim.no_anim;
                    callArgs[0] = animName2;
                    char first = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The middle argument is 205 plus the sign of the zoom controls timeout, so a
                    // positive timeout gives 206.
                    builder4 = ((Class) lambda$new$1.asInterface(first,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 205,
                            (KeyEvent.getMaxKeyCode() >> 16) + 51)).getMethod("onTransact", String.class, int.class)
                            .invoke(builder3, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                int packedPositionGroup = ExpandableListView.getPackedPositionGroup(0L);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The seed is 55394 minus the sign of the timeout, so a positive timeout gives
                // 55393.
                String animName3 = decode(new char[]{}, new char[]{}, packedPositionGroup, new char[]{},
                        (char) (55394 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))).intern();
                Object builder5;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = R.anim.no_anim;
                    callArgs[0] = animName3;
                    // TextUtils.indexOf returns -1 when the character is absent, so searching an
                    // empty string makes the first argument -1 - (-1) = 0.
                    builder5 = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.indexOf("", '0')),
                            206 - (android.os.Process.myTid() >> 22),
                            (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51))
                            .getMethod("onTransact", String.class, int.class).invoke(builder4, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String animName4 = decode(new char[]{},
                        new char[]{},
                        (ViewConfiguration.getTouchSlop() >> 8) - 1376672079,
                        new char[]{},
                        (char) (TextUtils.indexOf("", "", 0) + 51851)).intern();
                Object builder6;
                try {
                    Object[] callArgs = new Object[2];
                    callArgs[1] = R.anim.no_anim;
                    callArgs[0] = animName4;
                    char first = (char) View.MeasureSpec.getMode(0);
                    int second = View.combineMeasuredStates(0, 0) + 206;
                    float minVolume = AudioTrack.getMinVolume();
                    // A minimum volume of zero gives 51 for the third argument, and a positive one
                    // gives 50.
                    builder6 = ((Class) lambda$new$1.asInterface(first, second,
                            51 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                            .getMethod("onTransact", String.class, int.class).invoke(builder5, callArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Bundle bundle;
                try {
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // The final no-argument cancel on the last builder yields the Bundle that the
                    // listener receives.
                    bundle = (Bundle) ((Class) lambda$new$1.asInterface((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                            : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), ImageFormat.getBitsPerPixel(0) + 207,
                            MotionEvent.axisFromString("") + 52)).getMethod("cancel", null).invoke(builder6, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                mainFragment.INotificationSideChannel$Stub$Proxy(bundle);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    // Decodes an obfuscated string constant
    private static String decode(char[] keyA, char[] keyB, int offset, char[] data, char seed) {
        String result;
        // The loop counter and scratch character are static fields of launchAsTrustedWebActivity,
        // so this lock keeps concurrent calls from overwriting each other's position and values.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // The key arrays are cloned because state and carry are rewritten at every step, and
            // the caller's arrays stay untouched.
            char[] state = (char[]) keyB.clone();
            char[] carry = (char[]) keyA.clone();
            // The seed is folded into the first state character, and the offset is added to
            // carry[2] before the loop starts.
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) offset;
            int length = data.length;
            char[] out = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < length) {
                // next and slot rotate over four positions: step 0 uses next 2 and slot 3, step 1
                // uses next 3 and slot 0, and step 4 returns to the pattern of step 0.
                int next = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int slot = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // The new value is (state[step % 4] * 32718 + carry[next]) mod 65535, truncated to
                // a char.
                launchAsTrustedWebActivity.asInterface = (char) ((state[launchAsTrustedWebActivity.onTransact % 4] * 32718
                        + carry[next]) % 65535);
                // The carry is the quotient of the same formula but uses the old state[slot], so
                // it must be computed before the next line overwrites that slot.
                carry[slot] = (char) ((state[slot] * 32718 + carry[next]) / 65535);
                state[slot] = launchAsTrustedWebActivity.asInterface;
                int index = launchAsTrustedWebActivity.onTransact;
                char encoded = data[launchAsTrustedWebActivity.onTransact];
                // Each output character is the new state value XORed with the matching data
                // character and the three static masks, so the output is as long as data.
                out[index] = (char) (int) (state[slot] ^ encoded ^ xorLong ^ xorInt ^ xorChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * The unchecked cast to T, inferred as RuntimeException at the call sites, lets any Throwable
     * escape. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
