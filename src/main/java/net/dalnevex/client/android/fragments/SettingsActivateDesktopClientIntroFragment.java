/*
 * Builds the intro screen for activating the desktop client. It inflates a layout and wires the
 * toolbar's back navigation. The site name inside the description becomes a bold clickable span
 * that opens WebViewActivity. The Continue button builds a Bundle for the host listener through a
 * chain of reflective calls, each invoked on the previous call's result. That Bundle carries
 * boolean flags, a string pair, four animation ids, the class name of
 * SettingsActivateDesktopClientScanQrCodeFragment and an empty arguments Bundle. The keys come
 * from three private static helpers, each holding a lock while it uses static counters of another
 * class.
 */
package net.dalnevex.client.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.telephony.cdma.CdmaCellLocation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.MaterialToolbar;

import net.dalnevex.client.android.activities.WebViewActivity;

import o.CardView;
import o.ColoredClickableSpan;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.bindSessionToPostMessageService;
import o.getContentPaddingLeft;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * Relies on MainFragment for mainFragmentListener, which receives the Bundle built when Continue
 * is clicked.
 */
public class SettingsActivateDesktopClientIntroFragment extends MainFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's host attaches the returned view itself;
        // attaching here too would add it twice.
        View view = inflater.inflate(R.layout.fragment_settings_activate_desktop_client_intro, container, false);

        TextView txtDescription = view.findViewById(R.id.txt_description);
        Button btnContinue = view.findViewById(R.id.btn_continue);
        MaterialToolbar topAppBar;
        topAppBar = view.findViewById(R.id.topAppBar);
        topAppBar.setNavigationOnClickListener(v -> {
            // getActivity() returns null once the fragment is detached, so a late click is ignored
            // instead of failing.
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });

        // click the "Continue" button
        btnContinue.setOnClickListener(v -> {
            try {
                // With no listener attached, a click does nothing and no reflective call is made.
                if (mainFragmentListener != null) {
                    Bundle extras = new Bundle();
                    // Copying the field into a local means the null check above and the final
                    // hand-off below use the same reference, even if the field changes during the
                    // reflective steps.
                    MainFragment.asBinder listener = mainFragmentListener;

                    // build the request that opens the QR code scanner screen and hand it to the listener
                    Object builder;
                    try {
                        // The value from asInterface is cast to Class and instantiated through its
                        // no-argument constructor; this object is the receiver of the first call
                        // in the chain.
                        builder = ((Class) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionType(0L),
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 206,
                                51 - (android.os.Process.getThreadPriority(0) + 20 >> 6))).getDeclaredConstructor(null)
                                .newInstance(null);
                    } catch (Throwable e) {
                        // Exceptions from a reflectively invoked method arrive wrapped in
                        // InvocationTargetException, so the cause is rethrown to surface the
                        // original error; a throwable with no cause, such as a missing method, is
                        // rethrown as it is.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Interning returns the canonical String instance, so equal keys decoded at
                    // different times share one object.
                    String firstFlagKey = decryptPairs(ExpandableListView.getPackedPositionChild(0L) + 17,
                            new char[]{}).intern();
                    Object withFirstFlag;
                    try {
                        Object[] args = new Object[2];
                        // The Boolean is autoboxed here and unboxed by invoke to match the
                        // boolean.class parameter type used in the getMethod lookup.
                        args[1] = false;
                        args[0] = firstFlagKey;
                        char c = (char) View.resolveSizeAndState(0, 0, 0);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The nested comparison reduces the friction value to its sign, -1, 0 or
                        // 1, which is added to the base number passed to asInterface.
                        withFirstFlag = ((Class) lambda$new$1.asInterface(c,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 205,
                                (ViewConfiguration.getScrollDefaultDelay() >> 16) + 51))
                                .getMethod("onTransact", String.class, boolean.class).invoke(builder, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String secondFlagKey = decryptBlocks(ImageFormat.getBitsPerPixel(0) + 1,
                            new char[]{}).intern();
                    Object withSecondFlag;
                    try {
                        Object[] args = new Object[2];
                        args[1] = true;
                        args[0] = secondFlagKey;
                        // The receiver is withFirstFlag, the result of the previous step, so these
                        // steps must run in this order; each one needs the object the step before
                        // it returned.
                        withSecondFlag = ((Class) lambda$new$1.asInterface((char) Color.red(0),
                                206 - Gravity.getAbsoluteGravity(0, 0),
                                51 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("onTransact", String.class, boolean.class).invoke(withFirstFlag, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Key and value are passed as two Strings, which selects the
                    // INotificationSideChannel overload taking (String, String) rather than the
                    // Parcelable one used later.
                    String pairKey = decryptPairs(Color.rgb(0, 0, 0) + 16777222,
                            new char[]{}).intern();
                    String pairValue = decryptBlocks(-1 - TextUtils.lastIndexOf("", '0'),
                            new char[]{}).intern();
                    Object withStringPair;
                    try {
                        Object[] args = new Object[2];
                        args[1] = pairValue;
                        args[0] = pairKey;
                        withStringPair = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getTapTimeout() >> 16),
                                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 206,
                                51 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(withSecondFlag, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String exitLeftKey = decryptPairs(9 - (android.os.Process.myPid() >> 22),
                            new char[]{}).intern();
                    Object withExitLeft;
                    try {
                        Object[] args = new Object[2];
                        // The animation resource id is boxed to Integer and unboxed by invoke to
                        // match int.class in the lookup below.
                        args[1] = R.anim.out_to_left;
                        args[0] = exitLeftKey;
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        withExitLeft = ((Class) lambda$new$1.asInterface((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), ImageFormat.getBitsPerPixel(0) + 207,
                                51 - TextUtils.indexOf("", "", 0, 0))).getMethod("onTransact", String.class, int.class)
                                .invoke(withStringPair, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String exitRightKey = decryptBlocks(ViewConfiguration.getMaximumDrawingCacheSize() >> 24,
                            new char[]{}).intern();
                    Object withExitRight;
                    try {
                        Object[] args = new Object[2];
                        // The four animation ids are set in four separate steps, each under its
                        // own decoded key, and all are carried by the same chained object.
                        args[1] = R.anim.out_to_right;
                        args[0] = exitRightKey;
                        char c = (char) KeyEvent.keyCodeFromString("");
                        float length = PointF.length(0.0F, 0.0F);
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        withExitRight = ((Class) lambda$new$1.asInterface(c, 206 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                51
                                - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                .getMethod("onTransact", String.class, int.class).invoke(withExitLeft, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String enterRightKey = decryptPairs(9 - ExpandableListView.getPackedPositionChild(0L),
                            new char[]{}).intern();
                    Object withEnterRight;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.in_from_right;
                        args[0] = enterRightKey;
                        char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        withEnterRight = ((Class) lambda$new$1.asInterface(c,
                                207 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                51 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                .getMethod("onTransact", String.class, int.class).invoke(withExitRight, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    String enterLeftKey = decryptPairs(14
                            - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            new char[]{}).intern();
                    Object withEnterLeft;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.in_from_left;
                        args[0] = enterLeftKey;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        withEnterLeft = ((Class) lambda$new$1.asInterface((char) (1
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                TextUtils.lastIndexOf("", '0') + 207, 51 - (android.os.Process.myPid() >> 22)))
                                .getMethod("onTransact", String.class, int.class).invoke(withEnterRight, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String fragmentKey = decryptPairs(View.MeasureSpec.makeMeasureSpec(0, 0) + 14,
                            new char[]{}).intern();
                    // getName gives the class's fully qualified name, so the request follows the
                    // class if it is moved or renamed.
                    String fragmentName = SettingsActivateDesktopClientScanQrCodeFragment
                            .class
                            .getName();
                    Object withFragmentName;
                    try {
                        Object[] args = new Object[2];
                        args[1] = fragmentName;
                        args[0] = fragmentKey;
                        char c = (char) View.getDefaultSize(0, 0);
                        float complexToFloat = TypedValue.complexToFloat(0);
                        float minVolume = AudioTrack.getMinVolume();
                        withFragmentName = ((Class) lambda$new$1.asInterface(c,
                                206 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 51))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(withEnterLeft, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String argumentsKey = decryptPairs((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 15,
                            new char[]{}).intern();
                    Object withArguments;
                    try {
                        Object[] args = new Object[2];
                        // extras is an empty Bundle; it matches the Parcelable parameter because
                        // Bundle implements Parcelable.
                        args[1] = extras;
                        args[0] = argumentsKey;
                        withArguments = ((Class) lambda$new$1.asInterface((char) View.MeasureSpec.makeMeasureSpec(0, 0),
                                206 - (android.os.Process.myPid() >> 22),
                                51 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(withFragmentName, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle request;
                    try {
                        // The no-argument cancel call ends the chain, and its result is cast to
                        // Bundle; any other return type throws ClassCastException here.
                        request = (Bundle) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMinimumFlingVelocity()
                                >> 16), TextUtils.getCapsMode("", 0, 0) + 206, TextUtils.lastIndexOf("", '0') + 52))
                                .getMethod("cancel", null).invoke(withArguments, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The finished request reaches the host only at this point; an exception in
                    // any earlier step skips this call.
                    listener.INotificationSideChannel$Stub$Proxy(request);
                }
            } catch (Throwable undeclared) {
                // Checked exceptions from the reflective steps cannot be thrown from a click
                // listener directly, so they leave through rethrow unchanged.
                throw rethrow(undeclared);
            }
        });

        // make the site name a bold, clickable link
        String wholeText = getString(R.string.only_X, getString(R.string.site_name));
        // The link text is fetched on its own so its position inside the formatted sentence can be
        // found below.
        String linkText = getString(R.string.site_name);
        Spannable wordSpannable = new SpannableString(wholeText);
        // The span receives the normal and pressed accent colours; the anonymous subclass adds the
        // click behaviour.
        ColoredClickableSpan clickableSpan = new ColoredClickableSpan(getResources().getColor(R.color.text_style_accent_normal), getResources().getColor(R.color.text_style_accent_pressed)) {
            @Override
            public void onClick(View widget) {
                try {
                    // open the site in the in-app browser
                    try {
                        Intent intent = new Intent(getActivity(), WebViewActivity.class);
                        // The extra's key comes from decryptChars, and its value is the site name
                        // string.
                        intent.putExtra(decryptChars((char) ExpandableListView.getPackedPositionType(0L), -1 - TextUtils.lastIndexOf("", '0', 0), TextUtils.lastIndexOf("", '0') + 10).intern(), getString(R.string.site_name));
                        startActivity(intent);
                    } catch (ActivityNotFoundException activityNotFoundException) {
                        // This branch runs only when no activity can handle the intent; the
                        // exception goes to a static method named asBinder, since invoke is given
                        // a null receiver.
                        try {
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - (ViewConfiguration.getLongPressTimeout() >> 16), 42 - ExpandableListView.getPackedPositionType(0L), (char) TextUtils.getCapsMode("", 0, 0)))
                                    .getMethod("asBinder", Throwable.class)
                                    .invoke(null, activityNotFoundException);
                        }catch (Throwable e){
                            // As in the Continue handler, the wrapped cause is rethrown so the
                            // original exception propagates.
                            Throwable cause = e.getCause();
                            if (cause != null){
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            }

        };

        // set span attribute to texts and main text
        int positionStart = wholeText.indexOf(linkText);
        int positionEnd = positionStart + linkText.length();
        // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the range later also takes the
        // span.
        wordSpannable.setSpan(clickableSpan, positionStart, positionEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        wordSpannable.setSpan(new StyleSpan(Typeface.BOLD), positionStart, positionEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        txtDescription.setText(wordSpannable);
        // Without a LinkMovementMethod, touches on the TextView are never routed to the
        // ClickableSpan's onClick.
        txtDescription.setMovementMethod(new LinkMovementMethod());
        return view;
    }

    /**
     * Decodes chars two at a time, running sixteen rounds on each pair, and returns the first
     * textSource characters of the result.
     */
    private static String decryptPairs(int textSource, char[] maxHyphen) {
        // The index lives in a static field of another class, so the lock is held for the whole
        // loop to stop concurrent callers from resetting or advancing it mid-decode.
        synchronized (getContentPaddingLeft.cancel) {
            char[] data = new char[maxHyphen.length];
            // The shared index has to be reset on every call because it keeps its value from the
            // previous call.
            getContentPaddingLeft.onTransact = 0;
            char[] v = new char[2];

            while (getContentPaddingLeft.onTransact < maxHyphen.length) {
                // Set the first two elements of v to the current and next character in maxHyphen
                v[0] = maxHyphen[getContentPaddingLeft.onTransact];
                // Reading index + 1 means the input must have an even length; an odd length throws
                // ArrayIndexOutOfBoundsException on the last pair.
                v[1] = maxHyphen[getContentPaddingLeft.onTransact + 1];

                // s is an int, not a char, so it goes negative as it falls by 0x9e37 each round:
                // 58224 − 16 × 40503 = −589824 after sixteen rounds.
                int s = 0xe370 ;
                for (int i = 0; i < 16; i++) {
                    // Update v[1] by performing bitwise operations
                    v[1] -= ((v[0] << 4) + key1 ^ v[0] + s ^ (v[0] >>> 5) + key4 );
                    // Because + binds tighter than ^, each update XORs three sums. The compound -=
                    // narrows the int back to char, so subtraction wraps modulo 65536. v[0] is
                    // updated from the new v[1], with key2 and key3 instead of key1 and key4.
                    v[0] -= ((v[1] << 4) + key2 ^ v[1] + s ^ (v[1] >>> 5) + key3);
                    s -= 0x9e37;
                }

                data[getContentPaddingLeft.onTransact] = v[0];
                data[getContentPaddingLeft.onTransact + 1] = v[1];

                // Move to the next pair of characters
                getContentPaddingLeft.onTransact += 2;
            }

            // textSource must not exceed the input length; any chars beyond it, such as padding
            // that completes the last pair, are dropped.
            return new String(data, 0, textSource);
        }
    }

    /**
     * key1 to key4 are used only by decryptPairs, each in a fixed position of the round updates.
     */
    private static char key1 = '\u5d15';
    private static char key2 = '\u67f4';
    private static  char key3 ='\ua8b2';
    /**
     * longKey is passed to CardView.onTransact and also multiplied by each char's position to
     * build its per-position XOR value.
     */
    private static long longKey = 5554407102615828510L;
    private static char key4 = '\ufa7b';

    /**
     * The first four chars of the prepared buffer serve as a repeating key and are never output;
     * only the chars after them are returned.
     */
    private static String decryptBlocks(int length, char[] symbolProductName) {
        synchronized (CardView.asInterface) {
            // Prepare the working buffer from symbolProductName
            char[] data = CardView.onTransact(longKey, symbolProductName, length);

            // Start decryption from the 5th character (index 4)
            for (CardView.asBinder = 4; CardView.asBinder < data.length; CardView.asBinder++) {
                // cancel is the position counted from the first output char, so it starts at 0 for
                // index 4.
                CardView.cancel = CardView.asBinder - 4;
                // Casting to char keeps the low 16 bits of the product. At index 5, cancel is 1,
                // so d2 is the low 16 bits of longKey itself.
                char d2 = (char) (CardView.cancel * longKey);
                // The loop starts at 4 and index % 4 only ever yields 0 to 3, so the four key
                // chars are never changed while they are being read.
                data[CardView.asBinder] ^= data[CardView.asBinder % 4] ^ d2;
            }

            // Return the portion of data starting from the 5th character
            return new String(data, 4, data.length - 4);
        }
    }

    /**
     * linkKeyData and linkKeyMask are read only by decryptChars.
     */
    private static char[] linkKeyData = {};
    private static long linkKeyMask = -8498424637620537004L;

    /**
     * Produces length chars taken from linkKeyData starting at offset; offset + length must not
     * exceed the table's size.
     */
    private static String decryptChars(char mask, int offset, int length) {
        // The lock guards the static counter in bindSessionToPostMessageService, which serves as
        // the loop index.
        synchronized (bindSessionToPostMessageService.cancel) {
            char[] data = new char[length];
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < length) {
                // The XOR is computed in long arithmetic because linkKeyMask is a long; the int
                // and char casts then keep only the low 16 bits for each output char.
                data[bindSessionToPostMessageService.asBinder] = (char) (int) (linkKeyData[bindSessionToPostMessageService.asBinder
                        + offset] ^ bindSessionToPostMessageService.asBinder * linkKeyMask ^ mask);
                bindSessionToPostMessageService.asBinder++;
            }
            return new String(data);
        }
    }

    // lets checked exceptions from reflective calls pass through listeners unchanged
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is erased, this cast is never checked at runtime; at call sites T is inferred
        // as RuntimeException, so the compiler accepts the call without a throws clause. The
        // RuntimeException return type lets callers write "throw rethrow(e)", so the compiler sees
        // control end there.
        throw (T) thrown;
    }

}
