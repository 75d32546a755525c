/*
 * Shows a screen where the user picks between a new installation and an existing device, with the
 * status bar shown again, two descriptions that include the app name, and a custom typeface on the
 * download icon. onCreateView wires the controls: the toolbar's navigation button triggers a back
 * press, and a long press on the icon passes the context to another component. The existing-device
 * button builds a Bundle through a chain of reflectively invoked calls and hands it to the
 * inherited mainFragmentListener. Keys and text patterns come from three static decoders that read
 * static character tables and keep their loop indices in shared static fields, each under a lock.
 * Lifecycle methods and listeners advance static counters, each step setting one counter from the
 * other plus a constant, modulo 128.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;
import o.getContentPaddingLeft;
import o.getFileProviderPathsMetaData;
import o.lambda$new$1;

import one.socializer.android.R;

public class SelectInstallationTypeFragment extends MainFragment {

    // Flow-state counters consulted by the parity checks below.
    private static int flowCounterA = 1;
    private static int flowCounterB;
    /**
     * Character table that decodeText slices from: iArr[0] gives the start offset and iArr[1] the
     * length, so every decodeText call needs an offset plus length that fits inside this array.
     */
    private static char[] encodedChars = {};

    // Counters and decoding data used by the "existing device" button listener.
    private static int existingDeviceCounterA = 1;
    private static int existingDeviceCounterB;
    /**
     * Character table that decodeButtonText reads in the same way, with offset and length taken
     * from the first two entries of its int array.
     */
    private static char[] existingDeviceChars = {};
    /**
     * Key characters mixed into every round of decodeBlocks: blockKey0 and blockKey1 adjust the
     * second char of each pair, and blockKey2 and blockKey3 adjust the first.
     */
    private static char blockKey0 = '\u4715';
    private static char blockKey1 = '\u1220';
    private static char blockKey2 = '\u85fa';
    private static char blockKey3 = '\uf2b4';

    @Override
    public void onCreate(Bundle bundle) {
        // Each counter step adds a constant to one counter and stores the result modulo 128 in the
        // other; starting from flowCounterA = 1, this gives flowCounterB = 72.
        int i = flowCounterA + 71;
        flowCounterB = i % 128;
        super.onCreate(bundle);
        // The window belongs to the hosting activity, so clearing the flag there shows the status
        // bar again while this screen is up; nothing in this class sets the flag back later.
        Window window = getActivity().getWindow();
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN
        window.clearFlags(1024);
        int i2 = flowCounterA + 67;
        flowCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 20 / 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        try {
            // attachToRoot is false because the fragment framework adds the returned view to the
            // container itself.
            View inflate = layoutInflater.inflate(R.layout.layout_select_installation_type, viewGroup, false);
            TextView textView = (TextView) inflate.findViewById(R.id.txt_new_installation_description);
            TextView textView2 = (TextView) inflate.findViewById(R.id.txt_have_existing_device_description);
            TextView textView3 = (TextView) inflate.findViewById(R.id.txt_icon_download);
            Context context = getContext();
            Object typefaceProvider;
            // The icon typeface takes two reflective steps: a class is looked up from three
            // computed values, its static asBinder(Context) is called with a null receiver, and
            // the cancel() method of the object it returns yields the Typeface.
            try {
                Object[] args = {context};
                int first = TextUtils.indexOf("", '0') + 5466;
                int second = 66 - ExpandableListView.getPackedPositionGroup(0L);
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                typefaceProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(first, second,
                        (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 27439)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps exceptions thrown by the target in
                // InvocationTargetException, so rethrowing the cause surfaces the target's own
                // exception; an error without a cause, such as a failed lookup, is rethrown as it
                // is.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface;
            try {
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464
                        - android.os.Process.getGidForName(""), Color.alpha(0) + 66,
                        (char) (TextUtils.lastIndexOf("", '0') + 27441)))
                        .getMethod("cancel", (Class[]) null).invoke(typefaceProvider, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            textView3.setTypeface(typeface);
            // A long press hands the current context to the object returned by
            // getFileProviderPathsMetaData.cancel(); returning true marks the long press as
            // consumed.
            textView3.setOnLongClickListener(v -> {
                int i2 = flowCounterB + 1;
                flowCounterA = i2 % 128;
                getFileProviderPathsMetaData.cancel().asInterface(getContext());
                int i5 = flowCounterB + 89;
                flowCounterA = i5 % 128;
                if (i5 % 2 == 0) {
                    int i6 = 40 / 0;
                }
                return true;
            });
            ((MaterialToolbar) inflate.findViewById(R.id.topAppBar)).setNavigationOnClickListener(v -> {
                int i3 = flowCounterA + 37;
                flowCounterB = i3 % 128;
                if (i3 % 2 == 0) {
                    if (!isAdded()) {
                        return;
                    }
                } else {
                    boolean added = isAdded();
                    ((SelectInstallationTypeFragment) null).superHashCode();
                    if (!added) {
                        return;
                    }
                }
                // The arrow is delegated to the activity's back handling, so it behaves like the
                // system back key; getActivity() is checked again before use.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                    int i6 = flowCounterA + 123;
                    flowCounterB = i6 % 128;
                }
            });
            // The decoded string is used as a regular expression, and every match in the resource
            // text is replaced by the app name; because replaceAll treats $ and backslash in the
            // replacement specially, an app name containing them would not be inserted literally.
            textView.setText(getString(2131953702)
                    .replaceAll(decodeText(new byte[]{}, new int[]{}, false).intern(),
                    getString(tgio.rncryptor.R.string.app_name)));
            // Same substitution for the existing-device description, with its own resource and a
            // separately decoded pattern.
            textView2.setText(getString(2131953691)
                    .replaceAll(decodeText(new byte[]{}, new int[]{}, false).intern(),
                    getString(tgio.rncryptor.R.string.app_name)));
            Button button = (Button) inflate.findViewById(R.id.btn_new_installation);
            Button button2 = (Button) inflate.findViewById(R.id.btn_have_existing_device);
            // Clicks on the new-installation button are handled by
            // SelectInstallationTypeFragment$3, which receives this fragment.
            button.setOnClickListener(new SelectInstallationTypeFragment$3(this));
            button2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The whole handler sits inside a try, so any throwable from the reflective
                    // chain, checked or not, escapes through rethrow; onClick cannot declare
                    // checked exceptions.
                    try {
                        int i = existingDeviceCounterA + 47;
                        existingDeviceCounterB = i % 128;
                        // Without a listener nothing is built, and only the counter step at the
                        // end runs.
                        if (SelectInstallationTypeFragment.this.mainFragmentListener != null) {
                            // This empty bundle goes into the chain later as the Parcelable value
                            // under key9.
                            Bundle bundle = new Bundle();
                            MainFragment.asBinder listener = SelectInstallationTypeFragment.this.mainFragmentListener;
                            Object step1;
                            try {
                                float maxVolume = AudioTrack.getMaxVolume();
                                // Step 1 creates an instance of the class that
                                // lambda$new$1.asInterface returns for three computed values,
                                // using its no-arg constructor. Every later step invokes a method
                                // on the object the previous step returned, so the steps must stay
                                // in this order, and each must return non-null, because
                                // Method.invoke of an instance method on a null receiver throws
                                // NullPointerException.
                                step1 = ((Class) lambda$new$1.asInterface((char) (1
                                        - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                        TextUtils.indexOf("", '0', 0, 0) + 207,
                                        ExpandableListView.getPackedPositionChild(0L) + 52))
                                        .getDeclaredConstructor((Class[]) null).newInstance((Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Each key is decoded just before it is used; intern() returns the
                            // pooled canonical copy of the decoded string.
                            String key1 = decodeButtonText(new byte[]{}, new int[]{}, true).intern();
                            Object step2;
                            try {
                                Object[] args = new Object[2];
                                args[1] = false;
                                args[0] = key1;
                                // Step 2 calls onTransact(String, boolean) with key1 and false;
                                // the boxed Boolean is unboxed by Method.invoke to match the
                                // primitive parameter.
                                step2 = ((Class) lambda$new$1.asInterface((char) View.MeasureSpec.getMode(0),
                                        206 - Color.blue(0), 51 - View.MeasureSpec.getSize(0)))
                                        .getMethod("onTransact", String.class, boolean.class).invoke(step1, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String key2 = decodeBlocks(Color.red(0) + 17, new char[]{}).intern();
                            Object step3;
                            try {
                                Object[] args = new Object[2];
                                args[1] = true;
                                args[0] = key2;
                                // Step 3 makes the same kind of call with key2 and true on step
                                // 2's result.
                                step3 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMinimumFlingVelocity()
                                        >> 16), 205 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        KeyEvent.normalizeMetaState(0) + 51))
                                        .getMethod("onTransact", String.class, boolean.class).invoke(step2, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // Step 4 passes two decoded strings: key3 is decoded with the reversal
                            // flag set, value3 without it.
                            String key3 = decodeButtonText(new byte[]{}, new int[]{}, true).intern();
                            String value3 = decodeButtonText(new byte[]{}, new int[]{}, false).intern();
                            Object step4;
                            try {
                                Object[] args = new Object[2];
                                args[1] = value3;
                                args[0] = key3;
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                char c = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                                int i2 = View.MeasureSpec.getSize(0) + 206;
                                float maxVolume = AudioTrack.getMaxVolume();
                                // The two-String overload of INotificationSideChannel is looked up
                                // on the class that asInterface returns, then applied to step 3's
                                // result.
                                step4 = ((Class) lambda$new$1.asInterface(c, i2,
                                        52 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(step3, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String key4 = decodeBlocks(9 - TextUtils.getTrimmedLength(""), new char[]{}).intern();
                            Object step5;
                            try {
                                Object[] args = new Object[2];
                                // Steps 5 to 8 each pass one animation resource id through
                                // onTransact(String, int), in the order out_to_left, out_to_right,
                                // in_from_right, in_from_left; each Integer is unboxed for the int
                                // parameter.
                                args[1] = R.anim.out_to_left;
                                args[0] = key4;
                                char c = (char) TextUtils.getTrimmedLength("");
                                int i2 = TextUtils.lastIndexOf("", '0', 0) + 207;
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                step5 = ((Class) lambda$new$1.asInterface(c, i2,
                                        51 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                                        .getMethod("onTransact", String.class, int.class).invoke(step4, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String key5 = decodeButtonText(new byte[]{}, new int[]{}, true).intern();
                            Object step6;
                            try {
                                Object[] args = new Object[2];
                                args[1] = R.anim.out_to_right;
                                args[0] = key5;
                                char c = (char) (android.os.Process.myPid() >> 22);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                step6 = ((Class) lambda$new$1.asInterface(c,
                                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                        + 205, 51 - Gravity.getAbsoluteGravity(0, 0)))
                                        .getMethod("onTransact", String.class, int.class).invoke(step5, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String key6 = decodeBlocks(10 - (KeyEvent.getMaxKeyCode() >> 16), new char[]{}).intern();
                            Object step7;
                            try {
                                Object[] args = new Object[2];
                                args[1] = R.anim.in_from_right;
                                args[0] = key6;
                                step7 = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.indexOf("", '0', 0, 0)),
                                        (KeyEvent.getMaxKeyCode() >> 16) + 206, 51 - View.MeasureSpec.getMode(0)))
                                        .getMethod("onTransact", String.class, int.class).invoke(step6, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String key7 = decodeBlocks(14 - KeyEvent.keyCodeFromString(""), new char[]{}).intern();
                            Object step8;
                            try {
                                Object[] args = new Object[2];
                                args[1] = R.anim.in_from_left;
                                args[0] = key7;
                                step8 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getKeyRepeatDelay()
                                        >> 16), 205 - TextUtils.lastIndexOf("", '0'),
                                        51 - (KeyEvent.getMaxKeyCode() >> 16)))
                                        .getMethod("onTransact", String.class, int.class).invoke(step7, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String key8 = decodeBlocks(14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                    new char[]{}).intern();
                            // The fully qualified class name of HaveAnExistingDeviceFragment is
                            // passed as a String under key8, not as a Class object.
                            String name = HaveAnExistingDeviceFragment.class.getName();
                            Object step9;
                            try {
                                Object[] args = new Object[2];
                                args[1] = name;
                                args[0] = key8;
                                step9 = ((Class) lambda$new$1.asInterface((char) View.combineMeasuredStates(0, 0),
                                        View.MeasureSpec.getSize(0) + 206, 51 - View.getDefaultSize(0, 0)))
                                        .getMethod("INotificationSideChannel", String.class, String.class)
                                        .invoke(step8, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String key9 = decodeBlocks(15 - (ViewConfiguration.getWindowTouchSlop() >> 8),
                                    new char[]{}).intern();
                            Object step10;
                            try {
                                Object[] args = new Object[2];
                                // Step 10 passes the empty bundle created above through the
                                // Parcelable overload, which Bundle satisfies.
                                args[1] = bundle;
                                args[0] = key9;
                                char c = (char) TextUtils.indexOf("", "");
                                int i2 = 206 - View.resolveSizeAndState(0, 0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                step10 = ((Class) lambda$new$1.asInterface(c, i2,
                                        52 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)))
                                        .getMethod("INotificationSideChannel", String.class, Parcelable.class)
                                        .invoke(step9, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle result;
                            try {
                                // The final cancel() call takes no arguments, and its result is
                                // cast to Bundle; any other return type would fail here with
                                // ClassCastException.
                                result = (Bundle) ((Class) lambda$new$1.asInterface((char) (android.os.Process.myTid()
                                        >> 22), 206 - View.getDefaultSize(0, 0), 51 - Drawable.resolveOpacity(0, 0)))
                                        .getMethod("cancel", (Class[]) null).invoke(step10, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The assembled bundle is the only thing handed to the listener.
                            listener.INotificationSideChannel$Stub$Proxy(result);
                        }
                        // This closing counter step runs whether or not a listener was present.
                        int i2 = existingDeviceCounterB + 9;
                        existingDeviceCounterA = i2 % 128;
                    } catch (Throwable t) {
                        // rethrow always throws, so the throw keyword only tells the compiler that
                        // control ends here.
                        throw rethrow(t);
                    }
                }
            });
            int i = flowCounterA + 79;
            flowCounterB = i % 128;
            // The view is returned only after every listener is attached; any failure during
            // setup, reflective lookups included, propagates through rethrow.
            return inflate;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onDestroy() {
        // Counter step in the other direction: flowCounterA becomes flowCounterB plus 97, modulo
        // 128, so 72 gives 169 % 128 = 41.
        int i = flowCounterB + 97;
        flowCounterA = i % 128;
        boolean z = i % 2 == 0;
        super.onDestroy();
        if (z) {
            ((SelectInstallationTypeFragment) null).superHashCode();
        }
    }

    /**
     * Builds a string from a slice of encodedChars with up to four transforms in a fixed order:
     * bit chaining, rotation, reversal, then subtraction. iArr needs at least four entries
     * (offset, length, subtrahend, rotation count), and bArr, when non-null, must be at least as
     * long as the slice. The loop index is the shared static getCardBackgroundColor.asBinder, so
     * the whole body holds the lock on getCardBackgroundColor.cancel, which stops other callers
     * using that lock from moving the index mid-loop.
     */
    private static String decodeText(byte[] bArr, int[] iArr, boolean z) {
        String str;
        synchronized (getCardBackgroundColor.cancel) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = encodedChars;
            char[] cArr2 = new char[i2];
            // A zero length gives an empty string; an offset or length outside encodedChars makes
            // arraycopy throw IndexOutOfBoundsException.
            System.arraycopy(cArr, i, cArr2, 0, i2);
            if (bArr != null) {
                char[] cArr3 = new char[i2];
                getCardBackgroundColor.asBinder = 0;
                char c = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    // Each output char is twice the input char plus the matching bArr bit, minus
                    // the previous output char: for input {3, 5} with bits {1, 0}, the outputs are
                    // 7 - 0 = 7 and then 10 - 7 = 3. The char cast wraps results to 16 bits.
                    if (bArr[getCardBackgroundColor.asBinder] == 1) {
                        cArr3[getCardBackgroundColor.asBinder] = (char) (((cArr2[getCardBackgroundColor.asBinder] << 1) + 1) - c);
                    } else {
                        cArr3[getCardBackgroundColor.asBinder] = (char) ((cArr2[getCardBackgroundColor.asBinder] << 1) - c);
                    }
                    c = cArr3[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                cArr2 = cArr3;
            }
            // Rotates left by i4: for the slice a b c d e with i4 = 2, i5 = 3, so positions 3 and
            // 4 receive a b and positions 0 to 2 receive c d e, giving c d e a b. An i4 larger
            // than the length makes the copy throw.
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                int i5 = i2 - i4;
                System.arraycopy(cArr4, 0, cArr2, i5, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, i5);
            }
            // When z is set, the slice is reversed, and index k takes element length - 1 - k.
            if (z) {
                char[] cArr5 = new char[i2];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    cArr5[getCardBackgroundColor.asBinder] = cArr2[(i2 - getCardBackgroundColor.asBinder) - 1];
                    getCardBackgroundColor.asBinder++;
                }
                cArr2 = cArr5;
            }
            // Subtracts iArr[2] from every char, but only when it is positive; a char below the
            // subtrahend wraps, so 3 - 5 becomes 65534.
            if (i3 > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    cArr2[getCardBackgroundColor.asBinder] = (char) (cArr2[getCardBackgroundColor.asBinder] - iArr[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            // The returned String is built from the working array while the lock is still held.
            str = new String(cArr2);
        }
        return str;
    }

    // Same decoding as decodeText, over the existing-device character table.
    private static String decodeButtonText(byte[] bArr, int[] iArr, boolean z) {
        String str;
        synchronized (getCardBackgroundColor.cancel) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            // Only the source table differs from decodeText, so the same iArr values select
            // different characters here.
            char[] cArr = existingDeviceChars;
            char[] cArr2 = new char[i2];
            System.arraycopy(cArr, i, cArr2, 0, i2);
            if (bArr != null) {
                char[] cArr3 = new char[i2];
                getCardBackgroundColor.asBinder = 0;
                char c = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    if (bArr[getCardBackgroundColor.asBinder] == 1) {
                        cArr3[getCardBackgroundColor.asBinder] = (char) (((cArr2[getCardBackgroundColor.asBinder] << 1) + 1) - c);
                    } else {
                        cArr3[getCardBackgroundColor.asBinder] = (char) ((cArr2[getCardBackgroundColor.asBinder] << 1) - c);
                    }
                    c = cArr3[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                cArr2 = cArr3;
            }
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                int i5 = i2 - i4;
                System.arraycopy(cArr4, 0, cArr2, i5, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, i5);
            }
            if (z) {
                char[] cArr5 = new char[i2];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    cArr5[getCardBackgroundColor.asBinder] = cArr2[(i2 - getCardBackgroundColor.asBinder) - 1];
                    getCardBackgroundColor.asBinder++;
                }
                cArr2 = cArr5;
            }
            if (i3 > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < i2) {
                    cArr2[getCardBackgroundColor.asBinder] = (char) (cArr2[getCardBackgroundColor.asBinder] - iArr[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            str = new String(cArr2);
        }
        return str;
    }

    /**
     * Decodes cArr in two-char blocks, putting each block through 16 rounds that subtract a mix
     * keyed by blockKey0 to blockKey3, then keeps only the first i chars. cArr needs an even
     * length, since each block reads index + 1, and i must lie between 0 and cArr.length, or the
     * String constructor throws. The block index is the shared static
     * getContentPaddingLeft.onTransact, guarded by the lock on getContentPaddingLeft.cancel.
     */
    private static String decodeBlocks(int i, char[] cArr) {
        String str;
        synchronized (getContentPaddingLeft.cancel) {
            char[] cArr2 = new char[cArr.length];
            getContentPaddingLeft.onTransact = 0;
            char[] cArr3 = new char[2];
            while (getContentPaddingLeft.onTransact < cArr.length) {
                cArr3[0] = cArr[getContentPaddingLeft.onTransact];
                cArr3[1] = cArr[getContentPaddingLeft.onTransact + 1];
                // The round value starts at 58224 and drops by 40503 after each round, so the last
                // round uses 58224 - 15 * 40503 = -549321; it stays an int, and only the mixed
                // result is cut to 16 bits by the char cast.
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    // The second char is updated first, from the first char, and then the first
                    // char is updated from the new second char, so these two lines must keep this
                    // order.
                    cArr3[1] = (char) (cArr3[1] - (((cArr3[0] + i2) ^ ((cArr3[0] << 4) + blockKey0)) ^ ((cArr3[0] >>> 5) + blockKey1)));
                    cArr3[0] = (char) (cArr3[0] - (((cArr3[1] + i2) ^ ((cArr3[1] << 4) + blockKey2)) ^ ((cArr3[1] >>> 5) + blockKey3)));
                    i2 -= 40503;
                }
                cArr2[getContentPaddingLeft.onTransact] = cArr3[0];
                cArr2[getContentPaddingLeft.onTransact + 1] = cArr3[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // The output length is i, not cArr.length, so any decoded chars past i are dropped.
            str = new String(cArr2, 0, i);
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Calls the superclass hashCode implementation directly.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
