/*
 * Handles the two buttons of the all-files-access information dialog for ChatOverviewFragment.
 * onOpenSettings builds an intent from decoded strings and a value fetched by reflection from the
 * fragment's context, then starts it with request code 6203; if that fails, it tries a second
 * intent with the same code. onCancel passes two resource strings and the activity to a static
 * method looked up by reflection. Strings come from decode, which XORs chars with a key set in the
 * static block, and from decodeName, which rebuilds names from ENCODED. Reflection failures are
 * unwrapped to their cause and rethrown unchecked through rethrow.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.fragments.dialogs.AllFilesAccessPermissionRequestInformationDialogFragment;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingTop;

class ChatOverviewFragment$4 implements AllFilesAccessPermissionRequestInformationDialogFragment.ActionListener {
    private static int counterState = 0;
    private static int counter = 1;
    /**
     * key is filled by initKey in the static block, so it is set before decode can run.
     */
    private static long key;
    public static final byte[] ENCODED = new byte[]{};
    public static final int SEED = 94;
    final /* synthetic */ ChatOverviewFragment this$0;

    static {
        initKey();
        int i = counter + 37;
        counterState = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    ChatOverviewFragment$4(ChatOverviewFragment chatOverviewFragment) {
        this.this$0 = chatOverviewFragment;
    }

    // Starts the activity built from the decoded action and URI; on failure the error is
    // reported and a plain intent with another decoded action is tried instead.
    @Override // net.dalnevex.client.android.fragments.dialogs.AllFilesAccessPermissionRequestInformationDialogFragment.ActionListener
    public void onOpenSettings() {
        try {
            try {
                // builder holds the URI prefix; the suffix appended below is the String returned
                // by calling a no-arg method, named by decodeName, on the context.
                StringBuilder builder = new StringBuilder(decode(51341 - (KeyEvent.getMaxKeyCode() >> 16), new char[]{}).intern());
                String action = decode(64438 - ExpandableListView.getPackedPositionChild(0L), new char[]{}).intern();
                Context context = this.this$0.getContext();
                String suffix;
                try {
                    byte classByte = (byte) (ENCODED[5] - 1);
                    // The class name and the method name are each built from one byte of ENCODED,
                    // passed as all three arguments to decodeName.
                    Class<?> cls = Class.forName(decodeName(classByte, classByte, classByte));
                    byte methodByte = ENCODED[38];
                    suffix = (String) cls.getMethod(decodeName(methodByte, methodByte, methodByte), new Class[0]).invoke(context, new Object[0]);
                } catch (Throwable e) {
                    // Throwing the cause means the outer handlers see the exception thrown by the
                    // invoked method rather than the reflective wrapper.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Both this call and the fallback use request code 6203, so a result arrives under
                // the same code whichever intent was started.
                this.this$0.startActivityForResult(new Intent(action, Uri.parse(builder.append(suffix).toString())), 6203);
            } catch (Exception e) {
                try {
                    // The failure is first passed to a static asBinder(Throwable) on a class
                    // obtained from PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel; if
                    // that call itself throws, the cause is rethrown and the fallback intent is
                    // never tried.
                    Object[] objArr = {e};
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - View.resolveSize(0, 0),
                            KeyEvent.getDeadChar(0, 0) + 42, (char) View.MeasureSpec.getSize(0)))
                            .getMethod("asBinder", Throwable.class).invoke(null, objArr);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                try {
                    // The fallback intent carries only a decoded action and no URI; if it also
                    // fails, the error is reported the same way and the method returns normally.
                    Intent intent = new Intent(decode((ViewConfiguration.getJumpTapTimeout() >> 16) + 64439, new char[]{}).intern());
                    this.this$0.startActivityForResult(intent, 6203);
                } catch (Exception e1) {
                    try {
                        Object[] objArr = {e1};
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (KeyEvent.getMaxKeyCode() >> 16),
                                ExpandableListView.getPackedPositionType(0L) + 42,
                                (char) (-1 - TextUtils.indexOf("", '0'))))
                                .getMethod("asBinder", Throwable.class).invoke(null, objArr);
                    } catch (Throwable e2) {
                        Throwable cause = e2.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e2;
                    }
                }
            }
            int i = counter + 107;
            counterState = i % 128;
            int i2 = i % 2;
        } catch (Throwable thrown) {
            // Checked throwables from reflection leave through rethrow unchanged, since
            // onOpenSettings declares no checked exceptions.
            throw rethrow(thrown);
        }
    }

    @Override // net.dalnevex.client.android.fragments.dialogs.AllFilesAccessPermissionRequestInformationDialogFragment.ActionListener
    public void onCancel() {
        try {
            // counter is never reassigned, so i is 54, which is even, and the else branch is the
            // one that runs.
            int i = counter + 53;
            counterState = i % 128;
            if (i % 2 != 0) {
                String string = this.this$0.getString(2131953790);
                String string2 = this.this$0.getString(2131951735);
                FragmentActivity activity = this.this$0.getActivity();
                try {
                    Object[] objArr = {string, string2, activity};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(MotionEvent.axisFromString("") + 8575,
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 8,
                            (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 37277)))
                            .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, objArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                ((ChatOverviewFragment$4) null).superHashCode();
            } else {
                // Two resource strings and the current activity, which is null if the fragment is
                // not attached, are handed to asBinder(String, String, Activity) on a class
                // obtained by reflection.
                String string = this.this$0.getString(2131953790);
                String string2 = this.this$0.getString(2131951735);
                FragmentActivity activity = this.this$0.getActivity();
                try {
                    Object[] objArr = {string, string2, activity};
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574 - TextUtils.getCapsMode("", 0, 0),
                            8 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                            (char) (37278 - (ViewConfiguration.getLongPressTimeout() >> 16))))
                            .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, objArr);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // XOR-decodes each char with its index, the given seed and the class key.
    private static String decode(int seed, char[] encoded) {
        // The lock serializes callers because the seed and the running index sit in static fields
        // of getContentPaddingTop, which every caller shares.
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = seed;
            char[] decoded = new char[encoded.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < encoded.length) {
                // Each output char is encoded[i] ^ (i * seed) ^ key, truncated to its low 16 bits;
                // at i = 0 the seed drops out, so the first char depends only on key. An empty
                // array yields an empty string.
                decoded[getContentPaddingTop.INotificationSideChannel] = (char) (int) (encoded[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact ^ key);
                getContentPaddingTop.INotificationSideChannel++;
            }
            return new String(decoded);
        }
    }

    static void initKey() {
        key = 7088332342821758557L;
    }

    // Builds a string from the bytes of ENCODED, starting at an offset derived from the arguments.
    private static String decodeName(byte lengthByte, byte offsetByte, byte startByte) {
        int i = counter + 79;
        counterState = i % 128;
        int i2 = i % 2;
        // Worked example: arguments of 0 give a length of 14, a first char of 103 and reads
        // starting at ENCODED[26]. Each later char is the previous value minus the next data byte
        // minus 8, so 13 bytes, ENCODED[26] through ENCODED[38], are read.
        int length = lengthByte * 9 + 14;
        int current = 103 - startByte * 6;
        int offset = 26 - offsetByte * 22;
        byte[] data = ENCODED;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        int index;
        if (data != null) {
            position = 0;
            index = offset;
        } else {
            position = 0;
            index = offset;
            index++;
            current = current + -offset - 8;
        }
        // The loop stores before it checks, so it returns right after writing the last position
        // and reads exactly length - 1 data bytes.
        while (true) {
            bytes[position] = (byte) current;
            if (position == last) {
                // The hibyte argument of 0 makes each char the unsigned value of its byte, from 0
                // to 255.
                return new String(bytes, 0);
            }
            byte next = data[index];
            position++;
            int i3 = counter + 45;
            counterState = i3 % 128;
            int i4 = i3 % 2;
            index++;
            current = current + -next - 8;
        }
    }

    // Throws any Throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as it is; the RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    private int superHashCode() {
        // Returns Object's identity hash, since this class does not override hashCode.
        return super.hashCode();
    }
}
