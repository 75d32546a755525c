/*
 * Builds the view for the final step of privacy activation. Three icon text views get a Typeface
 * obtained through reflective calls, the toolbar's navigation click goes to the activity's back
 * handling, and a done button is wired. On a done click with a listener attached, it sets a flag
 * on a reflectively obtained holder and posts a runnable through a reflectively obtained
 * scheduler. It then builds a Bundle through a chain of reflective calls, each result being the
 * target of the next, and hands that Bundle to the listener. The static counters flowSeed and
 * flowState are shared by the click handler and the runnable.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import net.dalnevex.client.android.CnxComBaseApp;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.lambda$new$1;
import o.launchAsTrustedWebActivity;
import o.notifyMessageChannelReady;

import one.socializer.android.R;

/**
 * Relies on mainFragmentListener from MainFragment, which the done handler reads and which may be
 * null.
 */
public class SettingsPrivacyActivationFinishFragment extends MainFragment {

    // Keys mixed into decodeMix's output.
    private static long xorLong;
    private static int xorInt;
    /**
     * XORed, widened, into every output char of decodeMix together with xorLong and xorInt.
     */
    private static char xorChar = '\uc8c7';
    // Offset subtracted from every character in decodeShift.
    private static int shift = 128;
    // Counters that decide which branch the posted runnable takes.
    private static int flowSeed = 1;
    /**
     * Written by the click handler and read by the runnable. Its value modulo 2 after adding 93
     * picks the runnable's branch.
     */
    private static int flowState;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View rootView = inflater.inflate(R.layout.fragment_activation_finish, container, false);
            TextView iconTxtChat = rootView.findViewById(R.id.txt_icon_chat);
            TextView iconTxtContact = rootView.findViewById(R.id.txt_icon_contact);
            TextView iconTxtDocuments = rootView.findViewById(R.id.txt_icon_documents);
            // This Context is the only argument of the static lookup below. The same call is made
            // again before each icon.
            Context chatContext = CnxComBaseApp.asInterface();
            Object chatFontSource;
            try {
                Object[] args = {chatContext};
                // Resolves a class from three computed arguments and invokes its static
                // asBinder(Context) with a null receiver. The shifted platform terms add nothing
                // while their values stay below 65536, and getPackedPositionType(0L) is the group
                // type 0, so the char argument is 27440.
                chatFontSource = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 5465, (ViewConfiguration.getEdgeSlop() >> 16) + 66, (char) (27440 - ExpandableListView.getPackedPositionType(0L)))).getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable th) {
                // Reflective invoke wraps exceptions thrown inside the target in
                // InvocationTargetException. Rethrowing the cause surfaces the real failure, while
                // errors with no cause, such as a missing method, are rethrown unchanged.
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Typeface typefaceChat;
            try {
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                // Calls the instance method cancel() on the object from the previous step and
                // casts the result to Typeface. A positive timeout gives 1 + 5464 = 5465, the same
                // first argument as the lookup before it.
                typefaceChat = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 5464, View.MeasureSpec.makeMeasureSpec(0, 0) + 66, (char) ((ViewConfiguration.getKeyRepeatDelay() >> 16) + 27440))).getMethod("cancel").invoke(chatFontSource);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Each icon view gets the Typeface from its own lookup pair. A failed cast throws
            // before any typeface is set on that view.
            iconTxtChat.setTypeface(typefaceChat);
            Context contactContext = CnxComBaseApp.asInterface();
            Object contactFontSource;
            try {
                Object[] args = {contactContext};
                // Color.red(0) and View.resolveSize(0, 0) are both 0, so the arguments come to
                // 5465, 66 and 27440.
                contactFontSource = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - Color.red(0), View.resolveSize(0, 0) + 66, (char) (27440 - Color.red(0)))).getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Typeface typefaceContact;
            try {
                // getPackedPositionType(0L) is 0, so classId is 5465.
                int classId = 5465 - ExpandableListView.getPackedPositionType(0L);
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // getPackedPositionForChild sets the top type bit, so the packed value is
                // negative. The sign test yields -1, and 65 - (-1) gives 66.
                typefaceContact = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, 65 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1), (char) (27440 - TextUtils.getTrimmedLength("")))).getMethod("cancel").invoke(contactFontSource);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            iconTxtContact.setTypeface(typefaceContact);
            Context documentsContext = CnxComBaseApp.asInterface();
            Object documentsFontSource;
            try {
                Object[] args = {documentsContext};
                // AudioTrack.getMinVolume() returns 0.0, so the sign term below adds 0 to 5465.
                float minVolume = AudioTrack.getMinVolume();
                documentsFontSource = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 5465, (ViewConfiguration.getDoubleTapTimeout() >> 16) + 66, (char) (27440 - ExpandableListView.getPackedPositionGroup(0L)))).getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Typeface typefaceDocuments;
            try {
                // resolveSizeAndState(0, 0, 0) is 0, so the first argument is 5465.
                typefaceDocuments = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.resolveSizeAndState(0, 0, 0) + 5465, 66 - (ViewConfiguration.getScrollDefaultDelay() >> 16), (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 27440))).getMethod("cancel").invoke(documentsFontSource);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            iconTxtDocuments.setTypeface(typefaceDocuments);

            MaterialToolbar topBar = rootView.findViewById(R.id.topAppBar);
            // The null check covers a click that arrives after the fragment has been detached from
            // its activity.
            topBar.setNavigationOnClickListener(view -> {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            });

            // All the work of finishing activation happens in this handler. With no listener set,
            // only the counters change.
            Button btnDone = rootView.findViewById(R.id.btn_done);
            btnDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // With flowSeed at 1, seed is 114, flowState becomes 114 % 128 = 114, and
                        // its parity is even.
                        int seed = flowSeed + 113;
                        flowState = seed % 128;
                        int seedParity = seed % 2;
                        // Without a listener there is nobody to receive the Bundle, so the
                        // reflective steps are skipped entirely.
                        if (mainFragmentListener != null) {
                            Object stateHolder;
                            try {
                                double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                // Here 7746 - 0, 27 - 0 and 53524 - (-1) give 7746, 27 and 53525.
                                // Because lastIndexOf on an empty string returns -1, the char
                                // lands on 53525. The static cancel() is called with a null
                                // receiver.
                                stateHolder = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1), 27 - View.MeasureSpec.getSize(0), (char) (53524 - TextUtils.lastIndexOf("", '0', 0)))).getMethod("cancel").invoke(null);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            try {
                                // TextUtils.lastIndexOf("", '0') is -1, so the char is 53525 again
                                // and the same class is used. Its asInterface(boolean) is then
                                // called on stateHolder with true.
                                Object[] args = {true};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746 - Color.green(0), 27 - KeyEvent.normalizeMetaState(0), (char) (TextUtils.lastIndexOf("", '0') + 53526))).getMethod("asInterface", boolean.class).invoke(stateHolder, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            Object scheduler;
                            try {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                // A positive uptime gives 1 + 8187 = 8188. indexOf("", "") is 0
                                // and keyCodeFromString("") is 0, so the arguments are 8188, 12
                                // and 9217.
                                scheduler = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8187, 12 - TextUtils.indexOf("", ""), (char) (KeyEvent.keyCodeFromString("") + 9217))).getMethod("asInterface").invoke(null);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // Runnable.run cannot throw checked exceptions, so the body is wrapped
                            // and rethrown through sneakyThrow. Its branch depends on flowState
                            // when it runs.
                            Runnable runnable = () -> {
                                try {
                                    // After a first click flowState is 114, so state is 207 and
                                    // flowSeed becomes 207 % 128 = 79. Since 207 is odd, the
                                    // branch below is skipped.
                                    int state = flowState + 93;
                                    flowSeed = state % 128;
                                    if (state % 2 == 0) {
                                        Object holder;
                                        try {
                                            // Gets the holder through the same class's static
                                            // cancel(). Any pid or touch slop below the shift
                                            // width adds 0.
                                            holder = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((android.os.Process.myPid() >> 22) + 7746, 27 - (ViewConfiguration.getTouchSlop() >> 8), (char) (53525 - KeyEvent.getDeadChar(0, 0)))).getMethod("cancel").invoke(null);
                                        } catch (Throwable th) {
                                            Throwable cause = th.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw th;
                                        }
                                        try {
                                            int classId = 7746 - (ViewConfiguration.getScrollBarSize() >> 8);
                                            int classLen = 27 - ExpandableListView.getPackedPositionType(0L);
                                            // The class's onTransact() is invoked on the holder
                                            // and its Boolean result is unboxed and then dropped.
                                            // Only the call's effect matters.
                                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                            ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLen, (char) (53525 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1)))).getMethod("onTransact").invoke(holder)).booleanValue();
                                        } catch (Throwable th) {
                                            Throwable cause = th.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw th;
                                        }
                                        // Deliberately fails with a NullPointerException.
                                        ((Object) null).hashCode();
                                        return;
                                    }
                                    Object holder;
                                    try {
                                        // indexOf("", '0') is -1, so 28 - 1 gives the same 27 used
                                        // on the other branch.
                                        holder = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.blue(0) + 7746, TextUtils.indexOf("", '0') + 28, (char) (Color.blue(0) + 53525))).getMethod("cancel").invoke(null);
                                    } catch (Throwable th) {
                                        Throwable cause = th.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw th;
                                    }
                                    try {
                                        // complexToFraction(0, 0, 0) is 0.0, so the first argument
                                        // is 7746. Thread priorities run from -20 to 19, so
                                        // priority + 20 is at most 39, shifts right by 6 to 0, and
                                        // the char stays 53525.
                                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), 27 - Color.red(0), (char) (53525 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))).getMethod("onTransact").invoke(holder)).booleanValue();
                                    } catch (Throwable th) {
                                        Throwable cause = th.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw th;
                                    }
                                } catch (Throwable undeclared) {
                                    // Passes any failure from the runnable on unchecked to
                                    // whatever runs it.
                                    throw sneakyThrow(undeclared);
                                }
                            };
                            try {
                                // resolveOpacity(0, 0) returns 0 when both opacities are equal,
                                // and getPackedPositionChild(0L) is -1 for a group position. The
                                // arguments are therefore 8188, 12 and 9217, matching the
                                // scheduler lookup, and INotificationSideChannel(Runnable) hands
                                // the runnable over.
                                Object[] args = {runnable};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188 - Drawable.resolveOpacity(0, 0), 12 - Drawable.resolveOpacity(0, 0), (char) (9216 - ExpandableListView.getPackedPositionChild(0L)))).getMethod("INotificationSideChannel", Runnable.class).invoke(scheduler, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }

                            // Left empty. It is added to the chain later as a Parcelable entry.
                            Bundle bundle = new Bundle();
                            MainFragment.asBinder listener = mainFragmentListener;
                            Object argsBuilder;
                            try {
                                char classKey = (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                float length = PointF.length(0.0F, 0.0F);
                                // PointF.length(0, 0) is 0 and getBitsPerPixel for format 0
                                // returns -1, so the lookup uses 0, 206 and 51. The resulting
                                // class is instantiated through its no-argument constructor to
                                // start the chain.
                                argsBuilder = ((Class) lambda$new$1.asInterface(classKey, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 206, 50 - ImageFormat.getBitsPerPixel(0))).getDeclaredConstructor().newInstance();
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            float maxVolume = AudioTrack.getMaxVolume();
                            // Every key string comes from decodeShift or decodeMix and is
                            // interned. The trailing argument sets the result's length, 16 here.
                            String flagKey1 = decodeShift(false, 231 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), (ViewConfiguration.getJumpTapTimeout() >> 16) + 12, new char[]{}, 16 - (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
                            Object argsBuilder2;
                            try {
                                Object[] args = new Object[2];
                                // The entry is stored with false. The next entry, built the same
                                // way, is stored with true.
                                args[1] = false;
                                args[0] = flagKey1;
                                char classKey = (char) (MotionEvent.axisFromString("") + 1);
                                int classId = 206 - ExpandableListView.getPackedPositionType(0L);
                                float length = PointF.length(0.0F, 0.0F);
                                // axisFromString("") returns -1, so the char is 0, giving the same
                                // 0, 206 and 51 as the lookup that created the first object.
                                argsBuilder2 = ((Class) lambda$new$1.asInterface(classKey, classId, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 51)).getMethod("onTransact", String.class, boolean.class).invoke(argsBuilder, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            char[] mixKey1 = {};
                            char[] mixKey2 = {};
                            // Added to carry[2] inside decodeMix. getMirror('0') returns '0'
                            // because a digit has no mirror form.
                            int mixOffset = -753200176 - AndroidCharacter.getMirror('0');
                            char[] mixData = {};
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            // The last argument becomes key2, which decodeMix XORs into the first
                            // key-state char.
                            String flagKey2 = decodeMix(mixKey1, mixKey2, mixOffset, mixData, (char) (32591 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))).intern();
                            Object argsBuilder3;
                            try {
                                Object[] args = new Object[2];
                                args[1] = true;
                                args[0] = flagKey2;
                                char classKey = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
                                // indexOf("", '0', 0) is -1, so 205 - (-1) gives 206.
                                // getMaxVolume() is 1.0, so the third argument is 51.
                                int classId = 205 - TextUtils.indexOf("", '0', 0);
                                float maxVolume1 = AudioTrack.getMaxVolume();
                                argsBuilder3 = ((Class) lambda$new$1.asInterface(classKey, classId, (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 50)).getMethod("onTransact", String.class, boolean.class).invoke(argsBuilder2, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            int textKey = 234 - Color.blue(0);
                            // getOffsetAfter("", 0) is 0, so the rotation is 2 and the length
                            // below is 6.
                            int textRotation = TextUtils.getOffsetAfter("", 0) + 2;
                            char[] textData = {};
                            float length = PointF.length(0.0F, 0.0F);
                            String stringKey = decodeShift(false, textKey, textRotation, textData, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 6).intern();
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // getPackedPositionForGroup(0) is 0 and getBitsPerPixel(0) is -1, so
                            // this call uses key 233, rotation 2, length 4, and reverses the
                            // output.
                            String stringValue = decodeShift(true, 233 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1), 2 - TextUtils.indexOf("", ""), new char[]{}, 3 - ImageFormat.getBitsPerPixel(0)).intern();
                            Object argsBuilder4;
                            try {
                                Object[] args = new Object[2];
                                args[1] = stringValue;
                                args[0] = stringKey;
                                // INotificationSideChannel(String, String) stores a string pair
                                // and returns the object that the next step calls.
                                argsBuilder4 = ((Class) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionType(0L), 206 - (ViewConfiguration.getTapTimeout() >> 16), 51 - TextUtils.getTrimmedLength(""))).getMethod("INotificationSideChannel", String.class, String.class).invoke(argsBuilder3, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            float scrollFriction1 = ViewConfiguration.getScrollFriction();
                            int animKeyShift = 235 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1);
                            int animKeyRotation = 4 - (android.os.Process.myTid() >> 22);
                            char[] animKeyData = {};
                            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            String animKey1 = decodeShift(true, animKeyShift, animKeyRotation, animKeyData, (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 9).intern();
                            Object argsBuilder5;
                            try {
                                Object[] args = new Object[2];
                                // Four entries pair a decoded key with an animation resource id,
                                // in order: out_to_left, out_to_right, in_from_right,
                                // in_from_left.
                                args[1] = R.anim.out_to_left;
                                args[0] = animKey1;
                                char classKey = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                int classId = 206 - TextUtils.getCapsMode("", 0, 0);
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                // A positive uptime makes the third argument 52 - 1 = 51.
                                argsBuilder5 = ((Class) lambda$new$1.asInterface(classKey, classId, 52 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))).getMethod("onTransact", String.class, int.class).invoke(argsBuilder4, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            String animKey2 = decodeShift(true, (android.os.Process.myTid() >> 22) + 234, View.resolveSizeAndState(0, 0, 0) + 12, new char[]{}, 13 - TextUtils.indexOf("", "", 0)).intern();
                            Object argsBuilder6;
                            try {
                                Object[] args = new Object[2];
                                args[1] = R.anim.out_to_right;
                                args[0] = animKey2;
                                // resolveSize(0, 0) is 0, so the class id stays 206.
                                argsBuilder6 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getFadingEdgeLength() >> 16), View.resolveSize(0, 0) + 206, 51 - ExpandableListView.getPackedPositionType(0L))).getMethod("onTransact", String.class, int.class).invoke(argsBuilder5, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            String animKey3 = decodeMix(new char[]{}, new char[]{}, ViewConfiguration.getFadingEdgeLength() >> 16, new char[]{}, (char) (ViewConfiguration.getPressedStateDuration() >> 16)).intern();
                            Object argsBuilder7;
                            try {
                                Object[] args = new Object[2];
                                args[1] = R.anim.in_from_right;
                                args[0] = animKey3;
                                // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, or -16777216 as
                                // an int, so -16777010 - (-16777216) gives 206.
                                argsBuilder7 = ((Class) lambda$new$1.asInterface((char) TextUtils.getTrimmedLength(""), -16777010 - Color.rgb(0, 0, 0), (ViewConfiguration.getTouchSlop() >> 8) + 51)).getMethod("onTransact", String.class, int.class).invoke(argsBuilder6, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            long uptimeMillis = SystemClock.uptimeMillis();
                            String animKey4 = decodeShift(false, 235 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1), ExpandableListView.getPackedPositionGroup(0L) + 3, new char[]{}, Gravity.getAbsoluteGravity(0, 0) + 14).intern();
                            Object argsBuilder8;
                            try {
                                Object[] args = new Object[2];
                                args[1] = R.anim.in_from_left;
                                args[0] = animKey4;
                                // axisFromString("") is -1, so -1 - (-1) gives char 0.
                                argsBuilder8 = ((Class) lambda$new$1.asInterface((char) (-1 - MotionEvent.axisFromString("")), View.MeasureSpec.getMode(0) + 206, 51 - (android.os.Process.myTid() >> 22))).getMethod("onTransact", String.class, int.class).invoke(argsBuilder7, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            String fragmentKey = decodeShift(true, Color.blue(0) + 233, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 13, new char[]{}, 13 - ExpandableListView.getPackedPositionChild(0L)).intern();
                            // The fully qualified class name of SettingsPrivacyFragment is stored
                            // as a string entry.
                            String name = SettingsPrivacyFragment.class.getName();
                            Object argsBuilder9;
                            try {
                                Object[] args = new Object[2];
                                args[1] = name;
                                args[0] = fragmentKey;
                                char classKey = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float maxVolume1 = AudioTrack.getMaxVolume();
                                float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                argsBuilder9 = ((Class) lambda$new$1.asInterface(classKey, (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 205, 51 - (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1))).getMethod("INotificationSideChannel", String.class, String.class).invoke(argsBuilder8, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            int bundleKeyShift = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 234;
                            int bundleKeyRotation = TextUtils.getOffsetAfter("", 0) + 6;
                            char[] bundleKeyData = {};
                            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            String bundleKey = decodeShift(false, bundleKeyShift, bundleKeyRotation, bundleKeyData, 15 - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1)).intern();
                            Object argsBuilder10;
                            try {
                                Object[] args = new Object[2];
                                args[1] = bundle;
                                // The empty Bundle goes in through the Parcelable overload, which
                                // Bundle satisfies.
                                args[0] = bundleKey;
                                float scrollFriction2 = ViewConfiguration.getScrollFriction();
                                argsBuilder10 = ((Class) lambda$new$1.asInterface((char) (1 - (scrollFriction2 > 0.0F ? 1 : scrollFriction2 == 0.0F ? 0 : -1)), 206 - (ViewConfiguration.getWindowTouchSlop() >> 8), (ViewConfiguration.getLongPressTimeout() >> 16) + 51)).getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(argsBuilder9, args);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            Bundle resultBundle;
                            try {
                                // cancel() on the last chain object returns the assembled Bundle,
                                // and that Bundle is the only thing the listener receives.
                                resultBundle = (Bundle) ((Class) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionType(0L), 206 - (ViewConfiguration.getLongPressTimeout() >> 16), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51)).getMethod("cancel").invoke(argsBuilder10);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            // Runs synchronously inside the click, after the runnable has only
                            // been handed to the scheduler.
                            listener.INotificationSideChannel$Stub$Proxy(resultBundle);
                        }
                        // Runs whether or not a listener was set. After the first click flowState
                        // is 114, so state is 157 and flowSeed becomes 29.
                        int state = flowState + 43;
                        flowSeed = state % 128;
                        int stateParity = state % 2;
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                }
            });
            // The view is returned only after all three typefaces are set. A failure in any lookup
            // stops creation through sneakyThrow.
            return rootView;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Each output char is chars[i] + key1 - shift, wrapped to 16 bits. The array is then rotated
     * left by rotation places and reversed when requested. For example, with key1 234 and shift
     * 128, an input of 300 becomes 406. Requires chars.length >= len and rotation <= len.
     */
    private static String decodeShift(boolean reversed, int key1, int rotation, char[] chars, int len) {
        String result;
        // The loop index and the temporary char live in static fields of
        // notifyMessageChannelReady, so concurrent callers would clobber each other without this
        // lock.
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] decoded = new char[len];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < len) {
                notifyMessageChannelReady.INotificationSideChannel = chars[notifyMessageChannelReady.onTransact];
                // The char cast wraps the sum modulo 65536 before shift is taken away, and the
                // compound subtraction wraps again.
                decoded[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + key1);
                decoded[notifyMessageChannelReady.onTransact] -= shift;
                notifyMessageChannelReady.onTransact++;
            }
            // With len 5 and rotation 2, input abcde becomes cdeab. The first block of rotation
            // chars moves to the end and the rest shift to the front. A rotation of 0 skips this
            // step.
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[len];
                System.arraycopy(decoded, 0, copy, 0, len);
                System.arraycopy(copy, 0, decoded, len - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, decoded, 0, len - notifyMessageChannelReady.asBinder);
            }
            // The reversal runs after the rotation, so abcde with rotation 2 and reversal ends as
            // baedc.
            if (reversed) {
                char[] reversedChars = new char[len];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < len) {
                    reversedChars[notifyMessageChannelReady.onTransact] = decoded[len - notifyMessageChannelReady.onTransact - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                decoded = reversedChars;
            }
            result = new String(decoded);
        }
        return result;
    }

    /**
     * The key arrays are cloned so the caller's arrays keep their values across calls. chars and
     * chars2 each need at least four elements because indexes are taken modulo 4.
     */
    private static String decodeMix(char[] chars, char[] chars2, int key1, char[] chars3, char key2) {
        String result;
        // The loop counter and the running value are static fields of launchAsTrustedWebActivity,
        // so the lock keeps concurrent decodes from sharing them.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            char[] keyState = chars2.clone();
            char[] carry = chars.clone();
            keyState[0] = (char) (key2 ^ keyState[0]);
            // key1 is truncated to a char and added with 16-bit wrap before the loop reads
            // carry[2] on its first pass.
            carry[2] += (char) key1;
            int length = chars3.length;
            char[] output = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < length) {
                // For i = 0 the loop reads carry[2] and updates slot 3. For i = 1 it reads
                // carry[3] and updates slot 0, so the slots rotate through all four positions.
                int carryIdx = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int stateIdx = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // A char times 32718 plus a char is at most 65535 × 32718 + 65535 = 2,144,239,665,
                // which stays below the int limit, so the modulo sees no overflow.
                launchAsTrustedWebActivity.asInterface = (char) ((keyState[launchAsTrustedWebActivity.onTransact % 4] * 32718 + carry[carryIdx]) % 65535);
                // The carry uses keyState[stateIdx] before the next line replaces it, so swapping
                // these two lines would change every later output.
                carry[stateIdx] = (char) ((keyState[stateIdx] * 32718 + carry[carryIdx]) / 65535);
                keyState[stateIdx] = launchAsTrustedWebActivity.asInterface;
                int index = launchAsTrustedWebActivity.onTransact;
                char encoded = chars3[launchAsTrustedWebActivity.onTransact];
                // The XOR widens to long. The cast back to char keeps the low 16 bits.
                output[index] = (char) (int) (keyState[stateIdx] ^ encoded ^ xorLong ^ xorInt ^ xorChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            result = new String(output);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast performs no check at runtime. Callers write throw
        // sneakyThrow(x) so that the compiler treats the branch as ended, although the method
        // never returns.
        throw (T) thrown;
    }
}
