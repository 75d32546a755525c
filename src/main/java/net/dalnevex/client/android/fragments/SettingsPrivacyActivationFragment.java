/*
 * Builds the privacy activation settings screen. It inflates the layout, gives three icon
 * TextViews a Typeface fetched through reflection, writes the description with the app name
 * substituted in, and wires back navigation and an activate button that opens
 * SettingsPrivacyActivationPreparationFragment. Each Typeface comes from two reflective calls: a
 * static asBinder(Context) returns a provider object, and cancel() on that object returns the
 * Typeface. decodeString turns pairs of ints into four characters with a 16-round Feistel
 * transform keyed by a copy of stringKey. It holds its working values in static fields of
 * TrustedWebUtils under a lock on TrustedWebUtils.asBinder.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.MaterialToolbar;

import net.dalnevex.client.android.CnxComBaseApp;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;

import one.socializer.android.R;

public class SettingsPrivacyActivationFragment extends MainFragment {
    private static int branchSeed = 1;
    private static int branchState;
    /**
     * Eighteen key words: decodeString XORs entries 0 to 15 in its rounds and entries 16 and 17 in
     * the final step, and it works on a clone, so changes to the copy never reach this array.
     */
    private static int[] stringKey = {-1937352230, 1827745497, 449777285, -206315968, 2106029946, -865250974,
            1874568232, -462894817, -929895433, 778613207, -472396375, -1073822227, 290758631, 1165931509, 1681680804,
            -1350067987, -1916442996, -113984612};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View view = inflater.inflate(R.layout.layout_settings_privacy_activation, container, false);
            TextView txt_icon_chat = (TextView) view.findViewById(R.id.txt_icon_chat);
            TextView txt_icon_contact = (TextView) view.findViewById(R.id.txt_icon_contact);
            TextView txt_icon_files = (TextView) view.findViewById(R.id.txt_icon_files);
            TextView txt_description = (TextView) view.findViewById(R.id.txt_description);
            // Each icon view gets the typeface from a reflectively resolved provider
            Context context = CnxComBaseApp.asInterface();
            // Provider for the chat icon; the object returned by the static asBinder(Context) call
            // becomes the receiver of the cancel() call below.
            Object chatProvider;
            try {
                Object[] args = {context};
                // The shifts by 8 are zero for the small pixel sizes ViewConfiguration reports,
                // and PointF.length(0, 0) is 0, so the arguments come to 5465, 66 and char 27440.
                int index = 5465 - (ViewConfiguration.getScrollBarSize() >> 8);
                int size = 66 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                float zeroLength = PointF.length(0.0F, 0.0F);
                chatProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(index, size,
                        (char) ((zeroLength > 0.0F ? 1 : zeroLength == 0.0F ? 0 : -1) + 27440)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps the target's exception as its cause, so the cause is
                // rethrown; lookup failures carry no cause and are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface chatTypeface;
            try {
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                // complexToFraction(0, 0, 0) is 0 and indexOf of '0' in an empty string is -1, so
                // this lookup also uses 5465, 66 and 27440, and here cancel runs on chatProvider.
                chatTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((complexToFraction
                        > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 5465, TextUtils.indexOf("", '0', 0, 0) + 67,
                        (char) (TextUtils.indexOf("", "") + 27440))).getMethod("cancel", null).invoke(chatProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            txt_icon_chat.setTypeface(chatTypeface);
            Context contactContext = CnxComBaseApp.asInterface();
            Object contactProvider;
            try {
                Object[] args = {contactContext};
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                // elapsedRealtimeNanos is positive on a running device, so 5464 + 1 gives 5465.
                contactProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtimeNanos < 0L ? -1
                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 5464, 66 - TextUtils.indexOf("", ""),
                        (char) (View.combineMeasuredStates(0, 0) + 27440))).getMethod("asBinder", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface contactTypeface;
            try {
                int index = View.MeasureSpec.getMode(0) + 5465;
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                // Thread CPU time is not below -1, so the comparison yields 1 and the size is 66.
                contactTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(index,
                        (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 65,
                        (char) (27440 - KeyEvent.getDeadChar(0, 0)))).getMethod("cancel", null).invoke(contactProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            txt_icon_contact.setTypeface(contactTypeface);
            Context filesContext = CnxComBaseApp.asInterface();
            Object filesProvider;
            try {
                Object[] args = {filesContext};
                // axisFromString("") returns -1, so the index is 5466 - 1 = 5465.
                filesProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(MotionEvent.axisFromString("")
                        + 5466, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 66,
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 27440)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface filesTypeface;
            try {
                // lastIndexOf of '0' in an empty string is -1, so the size is 65 + 1 = 66.
                filesTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (ViewConfiguration.getDoubleTapTimeout() >> 16), 65 - TextUtils.lastIndexOf("", '0'),
                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 27440))).getMethod("cancel", null)
                        .invoke(filesProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            txt_icon_files.setTypeface(filesTypeface);
            // replaceAll swaps every match of the decoded regular expression in this resource
            // string for the app name.
            String description = getString(2131953822);
            float minVolume = AudioTrack.getMinVolume();
            // AudioTrack.getMinVolume() is 0.0, so the length is 7. The four ints form two blocks
            // of four characters, and only the first seven are kept.
            txt_description.setText(description.replaceAll(decodeString(7 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    new int[]{-406532877, 1069118742, -1719131959, 93342003}).intern(),
                    getString(tgio.rncryptor.R.string.app_name)));
            ((MaterialToolbar) view.findViewById(R.id.topAppBar)).setNavigationOnClickListener(navigationView -> {
                // With branchState 64 the step is 169, which is odd, so the else path runs and
                // branchSeed becomes 41.
                int step = branchState + 105;
                branchSeed = step % 128;
                if (step % 2 == 0) {
                    FragmentActivity activity = getActivity();
                    int unused = 3 / 0;
                    if (activity == null) {
                        return;
                    }
                } else {
                    // Leaves early when the fragment is not attached, because getActivity() is
                    // then null.
                    if (getActivity() == null) {
                        return;
                    }
                }
                // The toolbar's back arrow uses the activity's normal back handling.
                getActivity().onBackPressed();
                int nextStep = branchState + 99;
                branchSeed = nextStep % 128;
                int nextParity = nextStep % 2;
            });
            ((Button) view.findViewById(R.id.btn_activate)).setOnClickListener(button -> {
                // A counter step that does not affect navigation.
                int step = branchSeed + 19;
                branchState = step % 128;
                // The static flag on the preparation fragment is reset before the navigator opens
                // that fragment, so the new screen starts with it false.
                SettingsPrivacyActivationPreparationFragment.nextFragmentStarted = false;
                navigator.onTransact(SettingsPrivacyActivationPreparationFragment.class);
            });
            // With branchSeed 1 the step is 58, which is even, so the view is returned straight
            // away.
            int step = branchSeed + 57;
            branchState = step % 128;
            if (step % 2 == 0) {
                return view;
            }
            int length = ((Object[]) null).length;
            return view;
        } catch (Throwable undeclared) {
            // Checked exceptions, including causes unwrapped above, leave through sneakyThrow
            // because onCreateView declares none.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Decodes encoded two ints at a time into four characters each and returns the first length
     * characters.
     */
    private static String decodeString(int length, int[] encoded) {
        String result;
        // The block cursor and both halves live in static TrustedWebUtils fields, so the lock
        // keeps concurrent decodes from mixing their values.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Each 32-bit int gives a high and a low 16-bit character, hence twice as many
            // characters as ints.
            char[] out = new char[encoded.length << 1];
            int[] key = (int[]) stringKey.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // Works on pairs of ints, so encoded needs an even length; the cursor steps by 2.
            while (TrustedWebUtils.INotificationSideChannel < encoded.length) {
                block[0] = (char) (encoded[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) encoded[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (encoded[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) encoded[TrustedWebUtils.INotificationSideChannel + 1];
                // The char casts keep each half unsigned, so shifting the high half back by 16 and
                // adding the low half rebuilds the original int.
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                // asInterface runs on the working key copy before and after every block.
                TrustedWebUtils.asInterface(key);
                // Each round XORs the left word with key[round], mixes it through
                // TrustedWebUtils.onTransact into the right word, and then swaps the two words.
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.onTransact ^= key[round];
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact) ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                // Undoes the swap from the last round, then XORs the halves with key[16] and
                // key[17].
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel ^= key[16];
                TrustedWebUtils.onTransact ^= key[17];
                // The unsigned shift splits each word back into two characters without sign
                // extension.
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(key);
                // Block cursor i (0, 2, 4, ...) writes output positions 2i to 2i + 3, so the pair
                // starting at i fills four characters.
                out[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // A length above twice encoded.length would throw here.
            result = new String(out, 0, length);
        }
        return result;
    }

    /**
     * The erased generic cast rethrows any throwable without declaring it.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
