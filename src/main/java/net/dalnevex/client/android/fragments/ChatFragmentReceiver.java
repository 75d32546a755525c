/*
 * Listens for broadcast intents on behalf of one ChatFragment and compares each intent's action
 * with strings that the two decode methods build at run time, then applies the matching change to
 * that fragment and its message list adapter. Depending on the action, it toggles whether the
 * fragment's root is enabled, merges a received ChatMessageInfo's file details into the listed
 * copy and refreshes its row, hands on messages that belong to the open chat, refreshes rows by
 * GUID, or shows a dialog through a helper class found by reflection. The names of the intent
 * extras are decoded the same way, and one of them is decoded before the action is checked. The
 * decode methods keep their working values in static fields of getContentPaddingBottom and
 * getCardBackgroundColor, so each one runs under a lock on an object from that class. Any
 * throwable raised in onReceive is rethrown unchanged through sneakyThrow.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;
import o.getContentPaddingBottom;

class ChatFragmentReceiver extends BroadcastReceiver {
    /**
     * Rolling counter paired with counterB. Each update adds a constant to the other counter and
     * keeps the result modulo 128, so both stay in 0..127 from their non-negative starting values.
     */
    private static int counterA = 1;
    private static int counterB;
    /**
     * Added to the charSeed argument of the first decode to give the first character of the
     * result.
     */
    private static int charOffset = 666527332;
    /**
     * Added to the caller's index to find the position in keyBytes or keyShorts where a string's
     * data starts.
     */
    private static int indexOffset = 39627983;
    /**
     * Added to the lengthSeed argument, and to a length read from a table, to give the number of
     * characters the first decode produces.
     */
    private static int lengthOffset = 68;
    /**
     * Used by the first decode only when keyBytes is null. Otherwise keyBytes takes priority.
     */
    private static short[] keyShorts;
    private static byte[] keyBytes = {};
    /**
     * Source characters for the second decode, which copies a slice starting at params[0].
     */
    private static char[] encodedChars = {};
    /**
     * Fragment whose views, adapter and static helpers each handled action acts on. It is fixed
     * when the receiver is constructed.
     */
    final ChatFragment fragment;

    ChatFragmentReceiver(ChatFragment chatFragment) {
        super();
        this.fragment = chatFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // The constant plus charOffset gives the first character of the extra name. The
            // shifted term is 0 for any repeat delay below 65536, so it leaves the seed unchanged
            // in that case.
            int charSeed = -666527233 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
            long uptimeMillis = SystemClock.uptimeMillis();
            // Maps uptime to its sign. With positive uptime, the length seed is 1 - 70 = -69, and
            // -69 + lengthOffset (68) = -1, which tells decode to read the string length from the
            // table.
            int lengthSeed = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) - 70;
            int zero = 0;
            // Name of the parcelable extra that holds a ChatMessageInfo. It is built once per
            // broadcast, and most branches below that read a message use it.
            String extraKey = decode(charSeed, lengthSeed, (byte) (28 - TextUtils.indexOf("", "", 0)),
                    -39627752 - android.os.Process.getGidForName(""),
                    (short) (-1 - (byte) KeyEvent.getModifierMetaStateMask())).intern();
            // A null intent skips all dispatch, so the broadcast is ignored.
            if ((intent != null ? 1 : 0) == 1) {
                // Steps the shared counters. For example, counterB 0 gives 23, which is stored in
                // counterA.
                int counter = counterB + 23;
                counterA = counter % 128;
                int parity = counter % 2;
                String action = intent.getAction();
                int charSeed1 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 666527227;
                int lengthSeed1 = -69 - (ViewConfiguration.getEdgeSlop() >> 16);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // The decoded action name is the receiver of equals, so a null action just fails
                // the match instead of throwing.
                if (decode(charSeed1, lengthSeed1,
                        (byte) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 19),
                        -56405199 - Color.rgb(0, 0, 0), (short) (android.os.Process.myTid() >> 22)).intern()
                        .equals(action)) {
                    // The extra defaults to false, so an intent without it leaves the root
                    // enabled.
                    boolean disabled = intent.getBooleanExtra(decode(new byte[]{}, new int[]{}, true).intern(),
                            false);
                    // The value is inverted: a true extra disables the root, and a false or
                    // missing one enables it.
                    ChatFragment.getRoot(fragment).setEnabled(!disabled);
                } else {
                    int charSeed2 = Drawable.resolveOpacity(0, 0) - 666527227;
                    long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                    int lengthSeed2 = -68 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1);
                    byte key2 = (byte) (View.resolveSize(0, 0) + 9);
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // Second action: an optional secure file for the attached message.
                    if (decode(charSeed2, lengthSeed2, key2,
                            -39627948 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                            (short) (-1 - ImageFormat.getBitsPerPixel(0))).intern().equals(action)) {
                        int counter2 = counterA + 51;
                        counterB = counter2 % 128;
                        int parity2 = counter2 % 2;
                        int charSeed3 = (ViewConfiguration.getTouchSlop() >> 8) - 666527235;
                        int lengthSeed3 = View.MeasureSpec.getMode(0) - 69;
                        byte key3 = (byte) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 122);
                        int index3 = (ViewConfiguration.getDoubleTapTimeout() >> 16) - 39627908;
                        float minVolume = AudioTrack.getMinVolume();
                        // The file step runs only when this flag extra is true. It defaults to
                        // false.
                        boolean flag = intent.getBooleanExtra(decode(charSeed3, lengthSeed3, key3, index3,
                                (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)).intern(), false);
                        ChatMessageInfo message = (ChatMessageInfo) intent.getParcelableExtra(decode(new byte[]{},
                                new int[]{}, true).intern());
                        if (flag) {
                            int counter3 = counterA + 107;
                            counterB = counter3 % 128;
                            int parity3 = counter3 % 2;
                            // The secure file step needs both a non-null message and
                            // isSecureFileExists() returning true. The null test comes first, so
                            // the method call never runs on null.
                            if ((message == null ? 1 : zero) != 1 && message.isSecureFileExists()) {
                                int counter4 = counterA + 29;
                                counterB = counter4 % 128;
                                int parity4 = counter4 % 2;
                                ChatFragment.access$8300(fragment, message);
                            }
                        }
                    } else if (decode(KeyEvent.normalizeMetaState(0) - 666527227,
                            -69 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                            (byte) (-97 - View.MeasureSpec.makeMeasureSpec(0, 0)),
                            View.MeasureSpec.makeMeasureSpec(0, 0) - 39627868, (short) View.combineMeasuredStates(0, 0))
                            .intern().equals(action)) {
                        // Labelled blocks replace gotos. Breaking out of updated refreshes the row
                        // at position. Breaking out of notInList jumps to the chat-membership
                        // check for an unlisted message. Breaking out of failed, with e set, sends
                        // the exception to the reporting helper at the end.
                        Exception e;
                        failed: {
                            ChatMessageInfo message;
                            notInList: {
                                int position;
                                updated: {
                                    ChatMessageInfo info;
                                    try {
                                        message = (ChatMessageInfo) intent.getParcelableExtra(decode(new byte[]{},
                                                new int[]{}, false).intern());
                                        // An intent without the message extra ends handling
                                        // quietly.
                                        if (message == null) {
                                            return;
                                        }
                                        position = ChatFragment.INotificationSideChannel$Stub(fragment)
                                                .getItemPosition(message);
                                        // getItemPosition returns -1 when the adapter has no
                                        // matching item. Such a message continues only if its
                                        // sender identity equals the fragment's
                                        // INotificationSideChannel field. Otherwise it is dropped.
                                        if ((position != -1 ? 0 : 1) != 0) {
                                            if (fragment.INotificationSideChannel.equals(message.getSenderIdentity())) {
                                                break notInList;
                                            }
                                            return;
                                        }
                                        BaseAdapterItem item = ChatFragment.INotificationSideChannel$Stub(fragment)
                                                .getItem(position);
                                        // Only DEFAULT items are cast to ChatMessageInfo. A
                                        // missing item or any other item type returns before the
                                        // cast could fail.
                                        if (item == null || (item.getItemType().equals(BaseAdapterItem.ItemType.DEFAULT)
                                                ? 81 : 83) == 83) {
                                            return;
                                        }
                                        // Copy the file details of the received message into the listed one
                                        info = (ChatMessageInfo) item;
                                        info.setFileUrl(message.getFileUrl());
                                        info.setAuxiliaryFileURL(message.getAuxiliaryFileURL());
                                        info.setLocalId(message.getLocalId());
                                        info.setDocumentSize(message.getDocumentSize());
                                        info.setDocumentName(message.getDocumentName());
                                        info.setDuration(message.getDuration());
                                        // The GIF flag and the two secure-file flags can only be
                                        // raised here, never cleared. A listed item that already
                                        // has them set keeps them.
                                        if (!info.isAnimatedGIF()) {
                                            info.setAnimatedGIF(message.isAnimatedGIF());
                                        }
                                        if (!info.isSecureFileExists()) {
                                            info.setSecureFileExists(message.isSecureFileExists());
                                        }
                                        // An item that already has a secure auxiliary file skips
                                        // the copy and goes straight to the row refresh.
                                        if (info.isSecureAuxiliaryFileExists()) {
                                            break updated;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                        break failed;
                                    }
                                    // Both parity outcomes below copy the auxiliary flag. Only the
                                    // counter update differs.
                                    int counter3 = counterB + 5;
                                    counterA = counter3 % 128;
                                    int parity3 = counter3 % 2;
                                    try {
                                        if ((parity3 == 0 ? 0 : 1) != 0) {
                                            info.setSecureAuxiliaryFileExists(message.isSecureAuxiliaryFileExists());
                                            break updated;
                                        }
                                        info.setSecureAuxiliaryFileExists(message.isSecureAuxiliaryFileExists());
                                    } catch (Exception e1) {
                                        e = e1;
                                        break failed;
                                    }
                                    try {
                                        try {
                                            int trap = 58 / 0;
                                        } catch (Exception e1) {
                                            e = e1;
                                            break failed;
                                        }
                                    } catch (Throwable e1) {
                                        throw e1;
                                    }
                                }
                                try {
                                    // Refreshes the single row that was changed in place, instead
                                    // of redrawing the whole list.
                                    ChatFragment.INotificationSideChannel$Stub(fragment).notifyItemChanged(position);
                                    return;
                                } catch (Exception e1) {
                                    e = e1;
                                    break failed;
                                }
                            }
                            // Reached only for an unlisted message whose sender matched. It is
                            // handed on through access$7500 if it belongs to the open group chat
                            // or is addressed to the open contact.
                            int counter3 = counterB + 5;
                            counterA = counter3 % 128;
                            int parity3 = counter3 % 2;
                            belongsToChat: {
                                try {
                                    // Group chat test: writeTypedObject must be non-null, and its
                                    // GUID must equal the message's group chat GUID.
                                    if (ChatFragment.writeTypedObject(fragment) != null
                                            && ChatFragment.writeTypedObject(fragment).getGuid()
                                            .equals(message.getGroupChatGuid())) {
                                        break belongsToChat;
                                    }
                                    // With no group match and no contact from
                                    // IconCompatParcelizer, the message has no chat to go to and
                                    // is dropped.
                                    if (ChatFragment.IconCompatParcelizer(fragment) == null) {
                                        return;
                                    }
                                } catch (Exception e1) {
                                    e = e1;
                                    break failed;
                                }
                                int counter5 = counterA + 99;
                                counterB = counter5 % 128;
                                int parity5 = counter5 % 2;
                                boolean recipientMatches;
                                try {
                                    if (parity5 == 0) {
                                        // Direct chat test: the open contact's identity must equal
                                        // the message's recipient identity. If it doesn't, the
                                        // message is dropped.
                                        if ((ChatFragment.IconCompatParcelizer(fragment).getIdentity()
                                                .equals(message.getRecipientIdentity()) ? 74 : 30) != 30) {
                                            break belongsToChat;
                                        }
                                        return;
                                    }
                                    recipientMatches = ChatFragment.IconCompatParcelizer(fragment).getIdentity()
                                            .equals(message.getRecipientIdentity());
                                } catch (Exception e1) {
                                    e = e1;
                                    break failed;
                                }
                                try {
                                    try {
                                        int trap = 98 / 0;
                                        if ((recipientMatches ? 1 : 0) != 1) {
                                            return;
                                        }
                                    } catch (Exception e1) {
                                        e = e1;
                                        break failed;
                                    }
                                } catch (Throwable e1) {
                                    throw e1;
                                }
                            }
                            try {
                                // Passes on the message that was accepted by either the group test
                                // or the contact test.
                                ChatFragment.access$7500(fragment, message);
                                return;
                            } catch (Exception e1) {
                                e = e1;
                            }
                        }
                        // Hand the error to the reporting helper
                        try {
                            // Loads a class by name through
                            // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel and calls
                            // its static asBinder(Throwable) method with the caught exception.
                            Object[] args = {e};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getWindowTouchSlop()
                                    >> 8) + 12209, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42,
                                    (char) ExpandableListView.getPackedPositionGroup(0L)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                        } catch (Throwable e1) {
                            // Method.invoke wraps an exception from the called method in
                            // InvocationTargetException. Unwrapping the cause rethrows the
                            // original exception, and the wrapper itself is rethrown only when it
                            // has no cause.
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    } else {
                        int charSeed3 = -666527227 - TextUtils.getCapsMode("", 0, 0);
                        int lengthSeed3 = Color.alpha(0) - 69;
                        byte key3 = (byte) (64 - TextUtils.getOffsetBefore("", 0));
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // Several further actions are checked in sequence. Most of them read the
                        // message from the extraKey extra and refresh or hand on that message.
                        if ((decode(charSeed3, lengthSeed3, key3,
                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 39627836,
                                (short) KeyEvent.keyCodeFromString("")).intern().equals(action) ? 1 : 0) != 1) {
                            if (decode(-666527227 - TextUtils.indexOf("", "", 0, 0),
                                    (ViewConfiguration.getTouchSlop() >> 8) - 69,
                                    (byte) (43 - (ViewConfiguration.getKeyRepeatDelay() >> 16)),
                                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) - 39627733,
                                    (short) (TextUtils.lastIndexOf("", '0', 0, 0) + 1)).intern().equals(action)) {
                                // Refreshes the row whose GUID matches the received message. A
                                // missing extra does nothing.
                                ChatMessageInfo message = (ChatMessageInfo) intent.getParcelableExtra(extraKey);
                                if (message != null) {
                                    ChatFragment.INotificationSideChannel$Stub(fragment)
                                            .notifyItemWithGUID(message.getGUID());
                                }
                            } else if ((decode(new byte[]{}, new int[]{}, false).intern().equals(action) ? 0 : 1) != 0) {
                                if (decode(new byte[]{},
                                        new int[]{}, true).intern().equals(action)) {
                                    ChatMessageInfo message = (ChatMessageInfo) intent.getParcelableExtra(extraKey);
                                    if (message != null) {
                                        // Hands the whole message to the two-argument static
                                        // INotificationSideChannel$Stub in ChatFragment, not to
                                        // the adapter.
                                        ChatFragment.INotificationSideChannel$Stub(fragment, message);
                                    }
                                } else {
                                    int charSeed4 = Color.blue(0) - 666527235;
                                    int lengthSeed4 = ExpandableListView.getPackedPositionType(0L) - 69;
                                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                    float minVolume = AudioTrack.getMinVolume();
                                    // Each of the two actions tested here leads to the
                                    // message-based refresh in the else branch.
                                    if (!decode(charSeed4, lengthSeed4,
                                            (byte) (-53
                                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)),
                                            (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                            - 39627701, (short) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))
                                            .intern().equals(action) && !decode(View.MeasureSpec.getSize(0) - 666527235,
                                            -69 - View.MeasureSpec.getMode(0),
                                            (byte) (ViewConfiguration.getLongPressTimeout() >> 16),
                                            -39627650 - KeyEvent.getDeadChar(0, 0), (short) Color.argb(0, 0, 0, 0))
                                            .intern().equals(action)) {
                                        decode(new byte[]{}, new int[]{},
                                                true).intern().equals(action);
                                    } else {
                                        ChatMessageInfo message = (ChatMessageInfo) intent.getParcelableExtra(extraKey);
                                        // Unlike the GUID overload used elsewhere, this passes the
                                        // whole message to notifyItemWithGUID. It also checks that
                                        // the adapter exists first.
                                        if (message != null
                                                && (ChatFragment.INotificationSideChannel$Stub(fragment) == null ? 1 : zero)
                                                != 1) {
                                            ChatFragment.INotificationSideChannel$Stub(fragment)
                                                    .notifyItemWithGUID(message);
                                        }
                                    }
                                }
                            } else {
                                int counter3 = counterA + 111;
                                counterB = counter3 % 128;
                                int parity3 = counter3 % 2;
                                // Passes a non-null message to access$7700. A missing extra does
                                // nothing.
                                ChatMessageInfo message = (ChatMessageInfo) intent.getParcelableExtra(extraKey);
                                if (message != null) {
                                    ChatFragment.access$7700(fragment, message);
                                }
                            }
                        } else {
                            // This action refreshes the message's row and can optionally show a
                            // dialog.
                            int charSeed4 = Color.argb(0, 0, 0, 0) - 666527213;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int lengthSeed4 = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) - 69;
                            byte key4 = (byte) (Color.blue(0) + 57);
                            long elapsedRealtime1 = SystemClock.elapsedRealtime();
                            // A boolean extra, false by default, decides whether the dialog is
                            // shown after the refresh.
                            boolean showDialog = intent.getBooleanExtra(decode(charSeed4, lengthSeed4, key4,
                                    -39627770 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1),
                                    (short) TextUtils.indexOf("", "", 0)).intern(), false);
                            ChatMessageInfo message = (ChatMessageInfo) intent.getParcelableExtra(extraKey);
                            if (message != null) {
                                // The row refresh happens before the dialog, and it happens
                                // whether or not the dialog is shown.
                                ChatFragment.INotificationSideChannel$Stub(fragment)
                                        .notifyItemWithGUID(message.getGUID());
                            }
                            if (showDialog) {
                                int counter3 = counterA + 73;
                                counterB = counter3 % 128;
                                // Both parity branches show the same dialog. They differ only in
                                // how the arguments for the class lookup are computed.
                                if (counter3 % 2 != 0) {
                                    // Title and text come from two fixed string resources of the
                                    // fragment.
                                    String title = fragment.getString(2131952820);
                                    String text = fragment.getString(2131952819);
                                    FragmentActivity activity = fragment.getActivity();
                                    try {
                                        // The array order must match the looked-up signature
                                        // asBinder(String, String, Activity): title, then text,
                                        // then the activity.
                                        Object[] args = new Object[3];
                                        args[2] = activity;
                                        args[1] = text;
                                        args[0] = title;
                                        int classSeed = 8622 - AndroidCharacter.getMirror('0');
                                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed,
                                                9 - (currentThreadTimeMillis < -1L ? -1
                                                : currentThreadTimeMillis == -1L ? 0 : 1),
                                                (char) (37278 - TextUtils.indexOf("", "", 0))))
                                                .getMethod("asBinder", String.class, String.class, Activity.class)
                                                .invoke(null, args);
                                    } catch (Throwable e) {
                                        // As in the error path, the exception raised inside the
                                        // invoked helper is unwrapped and rethrown.
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    try {
                                        ((ChatFragmentReceiver) null).superHashCode();
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                } else {
                                    String title = fragment.getString(2131952820);
                                    String text = fragment.getString(2131952819);
                                    FragmentActivity activity = fragment.getActivity();
                                    try {
                                        Object[] args = new Object[3];
                                        args[2] = activity;
                                        args[1] = text;
                                        args[0] = title;
                                        // With zero gravity arguments, getAbsoluteGravity returns
                                        // 0, so this seed is 8574.
                                        int classSeed = 8574 - Gravity.getAbsoluteGravity(0, 0);
                                        int classLength = TextUtils.indexOf("", '0') + 9;
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classSeed,
                                                classLength,
                                                (char) ((complexToFraction > 0.0F ? 1
                                                : complexToFraction == 0.0F ? 0 : -1) + 37278)))
                                                .getMethod("asBinder", String.class, String.class, Activity.class)
                                                .invoke(null, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            // Lets checked throwables, including the unwrapped reflection causes, leave onReceive
            // even though its signature declares none. sneakyThrow always throws, so the throw
            // here is reached only in terms of the compiler's flow analysis.
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string from the shared key tables
    private static String decode(int charSeed, int lengthSeed, byte xorKey, int index, short shift) {
        // The first decode builds a string one character at a time. Each character after the first
        // adds ((table entry + shift) XOR xorKey) to the previous one, and the entries are read
        // from high to low positions.
        String result;
        // The working values live in static fields of getContentPaddingBottom, so callers that
        // hold this same lock cannot interleave their use of those fields.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + lengthOffset;
            int zero = 0;
            int lengthFromTable;
            // A computed length of exactly -1 means the real length is stored in the table at
            // indexOffset + index. For example, lengthSeed -69 + 68 = -1 selects this path.
            if (length == -1) {
                lengthFromTable = 1;
            } else {
                lengthFromTable = 0;
            }
            if (lengthFromTable != 0) {
                if (ChatFragmentReceiver.keyBytes != null) {
                    // The stored length is narrowed to a byte here, or to a short in the other
                    // branch, after lengthOffset is added. A sum above 127 therefore wraps to a
                    // negative value, and the decode then produces an empty string.
                    length = (byte) (ChatFragmentReceiver.keyBytes[indexOffset + index] + lengthOffset);
                } else {
                    length = (short) (keyShorts[indexOffset + index] + lengthOffset);
                }
            }
            // A zero or negative length returns an empty string without touching any table.
            if (length > 0) {
                // Start of the read cursor. It begins at indexOffset + index + length - 2, plus 1
                // when the length came from the table, and the loop reads length - 1 entries
                // downward. The lowest entry read is at indexOffset + index, or the entry just
                // after the stored length.
                getContentPaddingBottom.INotificationSideChannel = index + length - 2 + indexOffset
                        + (lengthFromTable != 0 ? 1 : zero);
                getContentPaddingBottom.onTransact = xorKey;
                // The first character needs no table entry: it is charSeed + charOffset narrowed
                // to a char.
                getContentPaddingBottom.asInterface = (char) (charSeed + charOffset);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                // Each step is relative to the previous character. For example, previous 100,
                // entry 3, shift 0 and key 1 give 3 XOR 1 = 2, so the next character is 102.
                while (getContentPaddingBottom.asBinder < length) {
                    if (ChatFragmentReceiver.keyBytes != null) {
                        byte value = ChatFragmentReceiver.keyBytes[getContentPaddingBottom.INotificationSideChannel--];
                        // The sum of entry and shift is narrowed to a byte before the XOR, so it
                        // wraps within -128..127. The short branch narrows the same way to a
                        // short.
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (value + shift) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short value = keyShorts[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (value + shift) ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes a slice of the encoded char table; params holds start, length, shift and rotation
    private static String decode(byte[] flags, int[] params, boolean reverse) {
        // The second decode copies params[1] characters from encodedChars, starting at params[0].
        // It can then undo a difference chain, rotate, reverse and subtract a shift, in that
        // order. Changing the order changes the result.
        String result;
        // The loop index is the static field getCardBackgroundColor.asBinder, so concurrent
        // callers must hold this same lock.
        synchronized (getCardBackgroundColor.cancel) {
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, start, chars, 0, length);
            // When flags is given, each output character is twice the source character, plus 1
            // where flags marks 1, minus the previous output character. The first step subtracts
            // 0. Flags must be at least length long.
            if (flags != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (flags[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places. For example, abcde with rotation 2 becomes cdeab.
            // The rotation must not exceed the length, or the array copies fail.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // Subtracts the shift from every character. Only a positive shift has any effect.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any Throwable is thrown unchanged. The compiler
        // treats it as unchecked at call sites that infer a RuntimeException.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
