/*
 * Builds the chat footer panel with four attachment buttons (media, document, gps, contact) and
 * forwards each tap to the hosting Activity through AttachmentListener. onAttach casts the
 * Activity to the two callback interfaces, onCreateView inflates the layout, styles the buttons
 * and wires their clicks, and onDetach clears both references so a tap after detachment does
 * nothing. Setup and typefaces come from objects returned by invokeHidden, which are either cast
 * or passed back as targets of later invokeHidden calls.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ExpandableListView;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

import one.socializer.android.R;

public class FooterChatAttachmentFragment extends MainFragment {
    public final static int
            CONTACT_PICK_REQUEST_CODE = 12300,
            DOCUMENT_PICK_REQUEST_CODE = 12301;
    /**
     * Set from the hosting Activity in onAttach and reset to null in onDetach.
     */
    ChatFragment.INotificationSideChannel sideChannel;
    /**
     * Read by all four click handlers. It stays null if the Activity does not implement
     * AttachmentListener, because the failed cast is caught in onAttach.
     */
    AttachmentListener listener;
    public FooterChatAttachmentFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_footer_chat_attachment, container, false);

        Button btn_media = view.findViewById(R.id.btn_media);
        Button btn_document = view.findViewById(R.id.btn_document);
        Button btn_gps = view.findViewById(R.id.btn_gps);
        Button btn_contact = view.findViewById(R.id.btn_contact);

        getArguments();

        Context headerActivity = getContext();

        // A null target makes this a static call that takes the current Context. Its result is
        // used only as the target of the call just below.
        Object setupHelper = invokeHidden(
                (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6276,
                (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 35,
                (char) (59105 - Long.signum(android.os.Process.getElapsedCpuTime())),
                "cancel", new Class<?>[]{Context.class}, null, headerActivity);

        invokeHidden(
                TextUtils.lastIndexOf("", '0', 0) + 6277,
                34 - android.os.Process.getGidForName(""),
                (char) (59104 - (ViewConfiguration.getScrollBarSize() >> 8)),
                "onTransact", new Class<?>[0], setupHelper);

        // The Context is read again before the font setup. It is the same value unless the
        // fragment was detached in between.
        headerActivity = getContext();

        float minVolume = AudioTrack.getMinVolume();
        // fontHelper comes from a static call on the Context. The next four calls each pass it one
        // button, and the four after those return objects that are cast to Typeface.
        Object fontHelper = invokeHidden(
                Color.green(0) + 5465,
                66 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 27441),
                "asBinder", new Class<?>[]{Context.class}, null, headerActivity);

        invokeHidden(
                ExpandableListView.getPackedPositionType(0L) + 5465,
                66 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                (char) (27440 - Color.argb(0, 0, 0, 0)),
                "onTransact", new Class<?>[]{Button.class}, fontHelper, btn_media);

        float scrollFriction = ViewConfiguration.getScrollFriction();
        invokeHidden(
                TextUtils.getCapsMode("", 0, 0) + 5465,
                65 - MotionEvent.axisFromString(""),
                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 27439),
                "onTransact", new Class<?>[]{Button.class}, fontHelper, btn_document);

        float complexToFloat = TypedValue.complexToFloat(0);
        invokeHidden(
                AndroidCharacter.getMirror('0') + 5417,
                Color.alpha(0) + 66,
                (char) (27440 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)),
                "onTransact", new Class<?>[]{Button.class}, fontHelper, btn_gps);

        invokeHidden(
                KeyEvent.getDeadChar(0, 0) + 5465,
                66 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                (char) (Gravity.getAbsoluteGravity(0, 0) + 27440),
                "onTransact", new Class<?>[]{Button.class}, fontHelper, btn_contact);

        // The cast throws ClassCastException if the reflected method returns anything other than a
        // Typeface. A null result is accepted, and setTypeface then falls back to the default
        // face.
        Typeface fontTypeFace = (Typeface) invokeHidden(
                (ViewConfiguration.getLongPressTimeout() >> 16) + 5465,
                66 - View.MeasureSpec.makeMeasureSpec(0, 0),
                (char) (TextUtils.indexOf("", '0') + 27441),
                "cancel", new Class<?>[0], fontHelper);
        btn_media.setTypeface(fontTypeFace);

        fontTypeFace = (Typeface) invokeHidden(
                5464 - Long.signum(ExpandableListView.getPackedPositionForChild(0, 0)),
                TextUtils.indexOf("", "", 0, 0) + 66,
                (char) (27440 - View.combineMeasuredStates(0, 0)),
                "cancel", new Class<?>[0], fontHelper);
        btn_document.setTypeface(fontTypeFace);

        fontTypeFace = (Typeface) invokeHidden(
                5464 - ExpandableListView.getPackedPositionChild(0L),
                66 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 27440),
                "cancel", new Class<?>[0], fontHelper);
        btn_gps.setTypeface(fontTypeFace);

        fontTypeFace = (Typeface) invokeHidden(
                5465 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                66 - Color.red(0),
                (char) (27440 - Gravity.getAbsoluteGravity(0, 0)),
                "cancel", new Class<?>[0], fontHelper);
        btn_contact.setTypeface(fontTypeFace);


        // The listener is checked at tap time, not when the handler is created, because onDetach
        // can clear it while the view still exists.
        btn_media.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (FooterChatAttachmentFragment.this.listener != null)
                    FooterChatAttachmentFragment.this.listener.onMediaClick();
            }
        });

        btn_contact.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (FooterChatAttachmentFragment.this.listener != null)
                    FooterChatAttachmentFragment.this.listener.onContactClick();
            }
        });

        btn_document.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (FooterChatAttachmentFragment.this.listener != null)
                    FooterChatAttachmentFragment.this.listener.onDocumentClick();
            }
        });

        btn_gps.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (FooterChatAttachmentFragment.this.listener != null)
                    FooterChatAttachmentFragment.this.listener.onGpsClick();
            }
        });

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If sideChannel's cast succeeds and listener's fails, sideChannel stays set and listener
        // keeps its previous value.
        try {
            sideChannel = (ChatFragment.INotificationSideChannel) getActivity();
            listener = (AttachmentListener)getActivity();
        } catch (Exception e){
            // The failure, typically a ClassCastException from an Activity missing an interface,
            // is handed to a static reflective call instead of propagating, so attachment
            // continues.
            float minVolume = AudioTrack.getMinVolume();
            invokeHidden(
                    TextUtils.indexOf("", '0', 0) + 12210,
                    TextUtils.lastIndexOf("", '0', 0) + 43,
                    (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    "asBinder", new Class<?>[]{Throwable.class}, null, e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both references are dropped so the fragment holds no Activity after detaching. The null
        // checks in the click handlers then turn taps into no-ops.
        sideChannel = null;
        listener = null;
    }

    @Override
    public int getSoftInputMode() {
        // The two flags occupy separate bit fields of the soft input mode and are combined with
        // OR: the keyboard starts hidden and the window resizes when it shows.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    // Resolves a class through the encoded lookup, invokes the named method on it and
    // rethrows the underlying cause of any failure unchecked.
    private static Object invokeHidden(int index, int length, char key, String methodName,
                                       Class<?>[] parameterTypes, Object target, Object... args) {
        // The inner try unwraps failures, and the outer try turns every Throwable, checked or not,
        // into an unchecked throw.
        try {
            try {
                return ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(index, length, key))
                        .getMethod(methodName, parameterTypes).invoke(target, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target in
                // InvocationTargetException, so its cause is the real error. Any other Throwable
                // that carries a cause is unwrapped the same way.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow never returns. Its declared RuntimeException result lets this line use
            // throw, so the compiler sees that the method does not fall through without a value.
            throw FooterChatAttachmentFragment.<RuntimeException>rethrow(thrown);
        }
    }

    /**
     * Because of type erasure, the cast to T is unchecked at runtime and the original Throwable is
     * thrown unchanged. Inferring T as RuntimeException means callers do not have to declare
     * checked exceptions.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * The hosting Activity must implement this interface to receive taps. Each method matches one
     * button in onCreateView.
     */
    public interface AttachmentListener{
        void onMediaClick();
        void onGpsClick();
        void onContactClick();
        void onDocumentClick();
    }
}
