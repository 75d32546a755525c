/*
 * Inflates a settings layout and wires its toolbar navigation button and its close button.
 * Navigation goes back through the host activity. The close button, when a listener is attached,
 * runs a chain of reflective calls, each on the object the previous call returned. The calls pass
 * strings built by decode and transform, four animation resource ids, the SettingsFragment class
 * name and an empty Bundle, and the Bundle from the last call goes to
 * mainFragmentListener.onResult. decode and transform each build a string from a static char
 * table, holding a lock because they loop on shared static index fields.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;

import com.google.android.material.appbar.MaterialToolbar;

import o.ChunkState;
import o.CipherState;
import o.ClassResolver;

import one.socializer.android.R;

public class SettingsActivateDesktopClientNotMeFragment extends MainFragment {
    /**
     * Rewritten modulo 128 from mirror at several points, so it always stays in 0..127 after the
     * first update.
     */
    private static int counter = 1;
    /**
     * Set from counter plus a constant, modulo 128; the close handler uses its parity to choose a
     * branch.
     */
    private static int mirror;
    /**
     * Source characters for decode, read at positions i through i + i2 - 1, so the table must hold
     * at least i + i2 entries.
     */
    private static char[] decodeTable = {};
    private static long decodeKey = 7790902925136270836L;
    /**
     * Source characters for transform, copied starting at the offset given in iArr[0].
     */
    private static char[] transformTable = {};

    /**
     * Inflates with attachToRoot false because the fragment framework adds the returned view to
     * the container itself.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_settings_activate_desktop_client_not_me, container, false);
        Button btnContact = view.findViewById(R.id.btn_close);
        MaterialToolbar topAppBar = view.findViewById(R.id.topAppBar);
        topAppBar.setNavigationOnClickListener(view1 -> {
            try {
                // The character comparison is true exactly when getActivity() is non-null, so
                // going back is skipped while the fragment is detached.
                if ((getActivity() != null ? 'J' : 'Y') == 'J') {
                    // counter becomes (mirror + 65) mod 128; for example mirror 70 gives 135,
                    // which is stored as 7.
                    int i = mirror + 65;
                    counter = i % 128;
                    int i2 = i % 2;
                    getActivity().onBackPressed();
                    int i3 = mirror + 11;
                    counter = i3 % 128;
                    int i4 = i3 % 2;
                }
            } catch (Exception e2) {
                // Rethrows unchanged, so a failure while going back reaches the click dispatcher
                // as is.
                throw e2;
            }
        });
        btnContact.setOnClickListener(v -> {
            try {
                // mirror becomes (counter + 89) mod 128; with counter at its initial 1 this is 90,
                // whose even parity selects the first branch.
                int i = counter + 89;
                mirror = i % 128;
                if ((i % 2 != 0 ? 0 : 92) != 0) {
                    // Without a listener there is nowhere to deliver the result, so the click ends
                    // here.
                    if (this.mainFragmentListener == null) {
                        return;
                    }
                } else {
                    int unused = 97 / 0;
                    if (this.mainFragmentListener == null) {
                        return;
                    }
                }
                // Starts empty and is passed as the Parcelable argument of the step that builds
                // onTransact9.
                Bundle bundle = new Bundle();
                Object callMVMHandler;
                try {
                    // Creates the first object of the chain through its no-argument constructor;
                    // every later call is made on the object the previous call returned.
                    callMVMHandler = ((Class) ClassResolver.resolve((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 206,
                            (KeyEvent.getMaxKeyCode() >> 16) + 51)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    // Reflection wraps a failure of the called code, so the cause is rethrown when
                    // present to surface the real error; otherwise the reflection error itself is
                    // rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                // The key character moves by one with the sign of the elapsed CPU time reading:
                // negative, zero and positive give three neighbouring values.
                String obj = decode((char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 33248),
                        ViewConfiguration.getLongPressTimeout() >> 16, 16 - Color.green(0)).intern();
                Object onTransact;
                try {
                    // Calls onTransact(String, boolean) with false; its return value becomes the
                    // receiver of the next step.
                    onTransact = ((Class) ClassResolver.resolve((char) (ViewConfiguration.getFadingEdgeLength() >> 16),
                            View.MeasureSpec.getMode(0) + 206, 51 - View.resolveSizeAndState(0, 0, 0)))
                            .getMethod("onTransact", String.class, boolean.class)
                            .invoke(callMVMHandler, obj, false);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Each string from transform is interned and used only as the first argument of
                // the reflective call that follows it.
                String obj2 = transform(new byte[]{}, new int[]{}, false).intern();
                Object onTransact2;
                try {
                    // Same method name as the previous step but called with true and on that
                    // step's result.
                    onTransact2 = ((Class) ClassResolver.resolve((char) TextUtils.getTrimmedLength(""),
                            ImageFormat.getBitsPerPixel(0) + 207,
                            51 - (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                            .getMethod("onTransact", String.class, boolean.class)
                            .invoke(onTransact, obj2, true);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key character depends on the thread id shifted right by 22 bits, added to a
                // constant.
                char c = (char) ((android.os.Process.myTid() >> 22) + 4254);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // The decoded length here is 5 minus the result of lastIndexOf on an empty string.
                String obj3 = decode(c, 17 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        5 - TextUtils.lastIndexOf("", '0', 0)).intern();
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                String obj4 = decode((char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                        22 - View.MeasureSpec.getSize(0), 4 - TextUtils.getOffsetAfter("", 0)).intern();
                Object onTransact3;
                try {
                    // obj3 and obj4 are passed together as the two String arguments of this call.
                    onTransact3 = ((Class) ClassResolver.resolve((char) TextUtils.getCapsMode("", 0, 0),
                            206 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 51))
                            .getMethod("INotificationSideChannel", String.class, String.class)
                            .invoke(onTransact2, obj3, obj4);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String obj5 = transform(new byte[]{}, new int[]{}, true).intern();
                Object onTransact4;
                try {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // Every argument to resolve is a small constant moved by the sign of a
                    // platform value, using the same three-way sign pattern as the decode calls.
                    onTransact4 = ((Class) ClassResolver.resolve((char) (-1
                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                            (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 205,
                            (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 51))
                            .getMethod("onTransact", String.class, int.class)
                            .invoke(onTransact3, obj5, R.anim.out_to_left);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String obj6 = transform(new byte[]{}, new int[]{}, false).intern();
                Object onTransact5;
                try {
                    char c1 = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
                    int i3 = 206 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                    float maxVolume = AudioTrack.getMaxVolume();
                    onTransact5 = ((Class) ClassResolver.resolve(c1, i3,
                            52 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                            .getMethod("onTransact", String.class, int.class)
                            .invoke(onTransact4, obj6, R.anim.out_to_right);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String obj7 = transform(new byte[]{}, new int[]{}, true).intern();
                Object onTransact6;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    onTransact6 = ((Class) ClassResolver.resolve((char) (packedPositionForGroup < 0L ? -1
                            : packedPositionForGroup == 0L ? 0 : 1), 206 - View.combineMeasuredStates(0, 0),
                            TextUtils.indexOf("", "", 0) + 51))
                            .getMethod("onTransact", String.class, int.class)
                            .invoke(onTransact5, obj7, R.anim.in_from_right);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Built the same way as obj5 and obj7, with reversal enabled.
                String obj8 = transform(new byte[]{}, new int[]{}, true).intern();
                Object onTransact7;
                try {
                    onTransact7 = ((Class) ClassResolver.resolve((char) KeyEvent.getDeadChar(0, 0),
                            206 - KeyEvent.getDeadChar(0, 0), 50 - android.os.Process.getGidForName("")))
                            .getMethod("onTransact", String.class, int.class)
                            .invoke(onTransact6, obj8, R.anim.in_from_left);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The key character is 730 adjusted by the high bits of the minimum fling
                // velocity.
                String obj9 = decode((char) (730 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                        26 - ExpandableListView.getPackedPositionGroup(0L), View.MeasureSpec.makeMeasureSpec(0, 0) + 14)
                        .intern();
                // The fully qualified class name travels as the second String argument, paired
                // with obj9.
                String name = SettingsFragment.class.getName();
                Object onTransact8;
                try {
                    char c1 = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int i3 = 205 - TextUtils.indexOf("", '0', 0, 0);
                    float length = PointF.length(0.0F, 0.0F);
                    onTransact8 = ((Class) ClassResolver.resolve(c1, i3, 51 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                            .getMethod("INotificationSideChannel", String.class, String.class)
                            .invoke(onTransact7, obj9, name);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                char c1 = (char) (-16777216 - Color.rgb(0, 0, 0));
                float complexToFloat = TypedValue.complexToFloat(0);
                long uptimeMillis = SystemClock.uptimeMillis();
                String obj10 = decode(c1, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 40,
                        16 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern();
                Object onTransact9;
                try {
                    char c2 = (char) (KeyEvent.getMaxKeyCode() >> 16);
                    int i3 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 206;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Hands over the empty bundle together with obj10.
                    onTransact9 = ((Class) ClassResolver.resolve(c2, i3,
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 50))
                            .getMethod("INotificationSideChannel", String.class, Parcelable.class)
                            .invoke(onTransact8, obj10, bundle);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Bundle bundle2;
                try {
                    // Calls the no-argument cancel method on the last chain object and casts its
                    // return to Bundle, so a non-Bundle result raises ClassCastException here.
                    bundle2 = (Bundle) ((Class) ClassResolver.resolve((char) (TextUtils.indexOf("", '0', 0, 0) + 1),
                            AndroidCharacter.getMirror('0') + 158,
                            51 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
                            .getMethod("cancel", null)
                            .invoke(onTransact9, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The listener was checked non-null at the start of this handler, so it receives
                // the assembled Bundle.
                this.mainFragmentListener.onResult(bundle2);
                // mirror becomes (counter + 51) mod 128, for example counter 100 gives 151, stored
                // as 23.
                int i2 = counter + 51;
                mirror = i2 % 128;
                int i3 = i2 % 2;
            } catch (Throwable thrown) {
                // The listener lambda cannot declare checked exceptions, so anything thrown by the
                // reflective steps is passed on through sneakyThrow without wrapping.
                throw sneakyThrow(thrown);
            }
        });
        // mirror becomes (counter + 61) mod 128 before the view is returned.
        int i = counter + 61;
        mirror = i % 128;
        int i2 = i % 2;
        return view;
    }

    // Each character is taken from the table and XORed with a position-dependent key.
    private static String decode(char c, int i, int i2) {
        String str;
        // ChunkState.index is static and serves as the loop counter, so the lock keeps concurrent
        // callers from advancing each other's position.
        synchronized (ChunkState.lock) {
            char[] cArr = new char[i2];
            for (ChunkState.index = 0; ChunkState.index < i2; ChunkState.index++) {
                // The long product k * decodeKey is narrowed to a char, so only its low 16 bits
                // affect each output character.
                cArr[ChunkState.index] = (char)
                        (decodeTable[ChunkState.index + i]
                                ^ (ChunkState.index * decodeKey)
                                ^ c);
            }
            str = new String(cArr);
        }
        return str;
    }

    /**
     * iArr holds the start offset, the length, a subtrahend and a rotation count in that order;
     * the steps run copy, bit step, rotate, reverse, subtract.
     */
    private static String transform(byte[] bArr, int[] iArr, boolean z) {
        String str;
        // CipherState.index is a shared static loop counter, hence the lock around the whole
        // transformation.
        synchronized (CipherState.lock) {
            int i = iArr[0];
            int i2 = iArr[1];
            int i3 = iArr[2];
            int i4 = iArr[3];
            char[] cArr = transformTable;
            char[] cArr2 = new char[i2];
            // Copies i2 characters starting at offset i, so transformTable must hold at least i +
            // i2 entries.
            System.arraycopy(cArr, i, cArr2, 0, i2);
            if (bArr != null) {
                char[] cArr3 = new char[i2];
                char c = 0;
                for (CipherState.index = 0; CipherState.index < i2; CipherState.index++) {
                    // (c & 1) | 1 is always 1, so this test reduces to bArr[k] == 1; each output
                    // is twice the input, plus one when that holds, minus the previous output, for
                    // example input 5 with previous 0 and a flag of 1 gives 11.
                    if (bArr[CipherState.index] == ((1 & c) | 1)) {
                        cArr3[CipherState.index] = (char) ((cArr2[CipherState.index] << 1) + 1 - c);
                    } else {
                        cArr3[CipherState.index] = (char) ((cArr2[CipherState.index] << 1) - c);
                    }
                    // The next character's arithmetic depends on this result, so the order of the
                    // loop matters.
                    c = cArr3[CipherState.index];
                }
                cArr2 = cArr3;
            }
            // Rotates left by i4 positions: with i2 = 5 and i4 = 2, "abcde" becomes "cdeab".
            if (i4 > 0) {
                char[] cArr4 = new char[i2];
                System.arraycopy(cArr2, 0, cArr4, 0, i2);
                System.arraycopy(cArr4, 0, cArr2, i2 - i4, i4);
                System.arraycopy(cArr4, i4, cArr2, 0, i2 - i4);
            }
            // When z is true the characters are reversed after rotation, so the two steps do not
            // commute.
            if (z) {
                char[] cArr5 = new char[i2];
                for (CipherState.index = 0; CipherState.index < i2; CipherState.index++) {
                    cArr5[CipherState.index] = cArr2[(i2 - CipherState.index) - 1];
                }
                cArr2 = cArr5;
            }
            // Subtracts iArr[2] from every character, for example 100 becomes 97 when it is 3;
            // non-positive values skip this step.
            if (i3 > 0) {
                for (CipherState.index = 0; CipherState.index < i2; CipherState.index++) {
                    cArr2[CipherState.index] = (char) (cArr2[CipherState.index] - iArr[2]);
                }
            }
            str = new String(cArr2);
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no check runs and the original throwable
        // propagates; the RuntimeException return type only lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
