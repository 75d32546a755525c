/*
 * Builds a chat footer that shows a document attached to a message: an icon with its own typeface,
 * the document's name and, once measured, its size. The document arrives as a ChatMessageInfo
 * parcelable plus a URI string in the fragment arguments, both read under keys produced by
 * decrypt. Each helper class and method it uses is resolved at run time through
 * fromCustomAction.cancelAll and invoked reflectively, and the invoked method's own exception is
 * unwrapped and rethrown. The size is measured in a Runnable handed to one such helper, then shown
 * through a second Runnable posted to the handler. onAttach binds listener to the host activity,
 * onDetach clears it, and onCreateView calls setDefaultImpl on it when reading the document fails.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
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
import android.widget.TextView;

import net.dalnevex.client.android.models.ChatMessageInfo;

import o.MenuItemWrapperICS$OnMenuItemClickListenerWrapper;
import o.fromCustomAction;

import one.socializer.android.R;

/**
 * Expects its host activity to implement ChatFragment.notify, which onAttach casts it to.
 */
public class FooterChatDocumentAttachmentFragment extends MainFragment {
    public static final int CONTACT_PICK_REQUEST_CODE = 12300;

    public static final int DOCUMENT_PICK_REQUEST_CODE = 12301;
    // Control-flow counters; some parities deliberately fault.
    private static int counterA;
    /**
     * Starts at 1 while counterA starts at 0; each lifecycle method sets one counter from the
     * other plus a constant, reduced modulo 128, so both stay within 0 to 127.
     */
    private static int counterB = 1;
    private static char[] cipherChars = {};
    /**
     * Multiplied by the character index in decrypt, so its effect on each decoded character
     * changes with position.
     */
    private static long cipherKey = -580998548882043250L;
    /**
     * The host activity cast in onAttach; null before attach and after onDetach, and left unset
     * when that cast fails.
     */
    ChatFragment.notify listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With counterA at 0, step is 45, so counterB becomes 45 and the parity test below sees an
        // odd value.
        int step = counterA + 45;
        counterB = step % 128;
        // The fragment framework throws SuperNotCalledException if super.onCreate is skipped.
        super.onCreate(savedInstanceState);
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        step = counterA + 1;
        counterB = step % 128;
        if (step % 2 == 0) {
            int result = 8 / 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflated with attachToRoot false, so the view is returned unattached and the
            // TextViews below are looked up in this tree.
            View rootView = inflater.inflate(R.layout.layout_footer_chat_document_attachment, container, false);

            final TextView txt_icon_document = rootView.findViewById(R.id.txt_icon_document);
            final TextView txt_document_name = rootView.findViewById(R.id.txt_document_name);
            final TextView txt_document_size = rootView.findViewById(R.id.txt_document_size);
            final Context context = this.getContext();
            Object typefaceSource;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // Resolves a class through cancelAll and calls its static one-argument method with
                // the context; the object returned is the receiver of the typeface lookup below.
                typefaceSource = ((Class) fromCustomAction.cancelAll(6782 - TextUtils.indexOf("", '0', 0, 0), TextUtils.getCapsMode("", 0, 0) + 16, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                        .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, context);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown by the target in InvocationTargetException;
                // rethrowing its cause surfaces the target's own exception, and the same pattern
                // follows every reflective call here.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface;
            try {
                // Calls a no-argument instance method on typefaceSource; its Typeface is applied
                // to the icon view.
                typeface = (Typeface) ((Class) fromCustomAction.cancelAll(6783 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), Color.green(0) + 16, (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getMethod("cancel", null).invoke(typefaceSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            txt_icon_document.setTypeface(typeface);
            // Without arguments there is nothing to describe, so the layout is returned with only
            // the typeface set.
            Bundle arguments = getArguments();
            if (arguments != null) {
                // With counterA at 0, step is 123, which is odd, so the first branch of the test
                // below is taken.
                int step = counterA + 123;
                counterB = step % 128;
                try {
                    // Either branch checks that a key decoded by decrypt is present; parity only
                    // picks which arguments go to decrypt, and a missing key returns the layout
                    // unfilled.
                    if (step % 2 != 0
                            ? !arguments.containsKey(decrypt(MotionEvent.axisFromString("") + 1, (char) (ViewConfiguration.getPressedStateDuration() >> 16), 16 - TextUtils.lastIndexOf("", '0')).intern())
                            : !arguments.containsKey(decrypt(1 >> MotionEvent.axisFromString(""), (char) (ViewConfiguration.getPressedStateDuration() + 49), 50 / TextUtils.lastIndexOf("", ']')).intern())) {
                        return rootView;
                    }
                    // getParcelable returns null for an absent key; that case is handled after the
                    // URI is parsed.
                    final ChatMessageInfo document = arguments.getParcelable(decrypt(KeyEvent.keyCodeFromString(""), (char) (android.os.Process.myPid() >> 22), 16 - TextUtils.lastIndexOf("", '0', 0)).intern());
                    float maxVolume = AudioTrack.getMaxVolume();
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    // If the URI string is absent, Uri.parse receives null and throws, and the
                    // catch below handles it.
                    final Uri uri = Uri.parse(arguments.getString(decrypt(18 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 2378), 12 - Color.red(0)).intern()));
                    if (document == null)
                        return rootView;

                    txt_document_name.setText(document.getDocumentName());
                    Object file_object;
                    try {
                        // Obtains, from a static no-argument method, the object that later
                        // receives the size Runnable.
                        file_object = ((Class) fromCustomAction.cancelAll(7825 - (ViewConfiguration.getWindowTouchSlop() >> 8), 9 - (android.os.Process.myPid() >> 22), (char) (34112 - View.resolveSize(0, 0))))
                                .getMethod("INotificationSideChannel", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    // Work handed to file_object: measures the document at uri, then posts the
                    // formatted size back through handler; which thread runs it is up to
                    // file_object.
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Skipped once the fragment is detached, since getContext then
                                // returns null.
                                if (isAdded()) {
                                    final Context context = getContext();
                                    long size;
                                    try {
                                        // A static method taking the URI and context returns the
                                        // size, unboxed here from Long.
                                        size = (Long) ((Class) fromCustomAction.cancelAll((ViewConfiguration.getTouchSlop() >> 8) + 10836, Drawable.resolveOpacity(0, 0) + 24, (char) (Color.blue(0) + 24239)))
                                                .getMethod("notify", Uri.class, Context.class).invoke(null, uri, context);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }

                                    // Checked again because the fragment can be detached while the
                                    // size is being measured.
                                    if (isAdded() && handler != null) {
                                        // size is assigned inside a try, so it is not effectively
                                        // final; this copy lets the posted Runnable capture it.
                                        final long documentSize = size;
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (txt_document_size != null) {
                                                        CharSequence sizeText;
                                                        try {
                                                            long uptimeMillis = SystemClock.uptimeMillis();
                                                            // A static method takes the measured size, widened
                                                            // to float, and returns the CharSequence shown as
                                                            // the label.
                                                            sizeText = (CharSequence) ((Class) fromCustomAction.cancelAll((ViewConfiguration.getEdgeSlop() >> 16) + 10836, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 23, (char) (24239 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                                                    .getMethod("cancelAll", float.class).invoke(null, (float) documentSize);
                                                        } catch (Throwable e) {
                                                            Throwable cause = e.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e;
                                                        }
                                                        txt_document_size.setText(sizeText);
                                                    }
                                                } catch (Throwable undeclared) {
                                                    // run cannot declare checked exceptions, so rethrow
                                                    // passes any Throwable out unchanged.
                                                    throw rethrow(undeclared);
                                                }
                                            }
                                        });
                                    }
                                }
                            } catch (Throwable undeclared) {
                                // Same rethrow path for failures in the size lookup or in posting
                                // to the handler.
                                throw rethrow(undeclared);
                            }
                        }
                    };
                    // Hands r to file_object through its one-argument instance method that takes a
                    // Runnable.
                    try {
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        ((Class) fromCustomAction.cancelAll(7825 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), 9 - Color.argb(0, 0, 0, 0), (char) (34112 - Color.red(0))))
                                .getMethod("INotificationSideChannel$Default", Runnable.class).invoke(file_object, r);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    // Any Exception raised while reading the arguments or setting up the size task
                    // is reported through listener, and the layout keeps whatever was already
                    // filled in.
                    listener.setDefaultImpl();
                    return rootView;
                }
                // With counterA at 0, step is 47 and counterB becomes 47.
                step = counterA + 47;
                counterB = step % 128;
            }
            return rootView;
        } catch (Throwable undeclared) {
            // Errors that are not Exceptions, and failures before the arguments are read, leave
            // through rethrow.
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onAttach(Context context) {
        try {
            // With counterB at 1, step is 2 and counterA becomes 2.
            int step = counterB + 1;
            counterA = step % 128;
            super.onAttach(context);
            try {
                // A host that does not implement ChatFragment.notify throws ClassCastException
                // here.
                listener = (ChatFragment.notify) getActivity();
            } catch (final Exception e) {
                try {
                    // The cast failure goes to a static one-argument method taking Throwable, and
                    // onAttach then returns without the second counter update.
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ((Class) fromCustomAction.cancelAll(10634 - TextUtils.lastIndexOf("", '0', 0), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 41, (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 26295)))
                            .getMethod("cancel", Throwable.class).invoke(null, e);
                    return;
                } catch (Throwable reportError) {
                    Throwable cause = reportError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reportError;
                }
            }
            // Reached only when the cast succeeds; counterB at 1 again gives counterA 2.
            step = counterB + 1;
            counterA = step % 128;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onDetach() {
        // With counterB at 3, counterA becomes 30; the update after super.onDetach uses the same
        // counterB and gives 102.
        counterA = (counterB + 27) % 128;
        super.onDetach();
        // Clearing the reference keeps the fragment from holding the activity after detach.
        listener = null;
        counterA = (counterB + 99) % 128;
    }

    // Decodes a string from the obfuscated character table.
    private static String decrypt(int offset, char mask, int length) {
        // The loop index lives in the shared static field cancel, so the whole decode holds the
        // lock on the notify object to keep concurrent calls from overwriting it.
        synchronized (MenuItemWrapperICS$OnMenuItemClickListenerWrapper.notify) {
            char[] cArr = new char[length];
            MenuItemWrapperICS$OnMenuItemClickListenerWrapper.cancel = 0;
            while (MenuItemWrapperICS$OnMenuItemClickListenerWrapper.cancel < length) {
                // Each output char is the table entry at offset plus i, XORed with cipherKey times
                // i, truncated to int, then XORed with mask; at i equal to 0 the key term is zero,
                // so the first char is the entry at offset XOR mask, and offset plus length must
                // not exceed the table size.
                cArr[MenuItemWrapperICS$OnMenuItemClickListenerWrapper.cancel] = (char) ((int) (cipherChars[MenuItemWrapperICS$OnMenuItemClickListenerWrapper.cancel + offset] ^ (cipherKey * ((long) MenuItemWrapperICS$OnMenuItemClickListenerWrapper.cancel))) ^ mask);
                MenuItemWrapperICS$OnMenuItemClickListenerWrapper.cancel++;
            }
            return new String(cArr);
        }
    }

    @Override
    public int getSoftInputMode() {
        // With counterA at 0, step is 71, which is odd, so mode is 18; an even step would give
        // 105.
        int step = counterA + 71;
        counterB = step % 128;
        int mode = step % 2 == 0 ? 105 : 18;
        // With counterA at 0, step is 39 and counterB becomes 39.
        step = counterA + 39;
        counterB = step % 128;
        if (step % 2 == 0) {
            ((FooterChatDocumentAttachmentFragment) null).superHashCode();
        }
        return mode;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets checked throwables leave without a throws clause; the
        // RuntimeException return type lets callers write throw rethrow(x), so the compiler treats
        // the path as ended.
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hashCode through super.
     */
    private int superHashCode() {
        return super.hashCode();
    }

}
