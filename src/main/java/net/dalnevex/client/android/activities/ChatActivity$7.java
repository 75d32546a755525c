/*
 * Receives broadcasts for an open ChatActivity and forwards each recognised one to that activity.
 * onReceive compares the intent action against computed name strings and pulls the matching
 * extras: a chat state with users and text, a ChatMessageInfo, or a GroupChatInfo. It then hands
 * the activity a computed name, an argument array and a parallel Class array through
 * ChatActivity.access$5900. The name strings come from two private helpers: decode indexes the
 * alphabet table, and decrypt runs a four-slot rolling mix. Each helper runs its loop under a
 * shared static lock, because its loop counters live in static fields of another class.
 */
package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;

import o.getMaxCardElevation;
import o.launchAsTrustedWebActivity;

import org.jivesoftware.smackx.chatstates.ChatState;

class ChatActivity$7 extends BroadcastReceiver {
    /**
     * decode subtracts this value from each character it reads out of alphabet.
     */
    private static int keyOffset  = 125;
      private static int sequence = 1;
      private static boolean useChars = true;
      private static int counter;
      private static boolean useBytes = true;
      /**
       * The lookup table that decode indexes; an index outside its range throws
       * ArrayIndexOutOfBoundsException.
       */
      private static char[] alphabet = {};
      /**
       * XORed into every character that decrypt writes, together with stateLong and stateInt.
       */
      private static char mask  = 60179;
      private static long stateLong  = 0;
      private static int stateInt  = 0 ;
      /**
       * The activity this receiver reports to, checked at the start of every onReceive call.
       */
      final  ChatActivity chatActivity;

    ChatActivity$7(ChatActivity chatActivity) {
        super();
        this.chatActivity = chatActivity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts can arrive while the activity is closing; returning here keeps extras from
        // reaching an activity that is finishing or already destroyed.
        if (chatActivity.isFinishing() || chatActivity.isDestroyed()) {
            return;
        }
        if (intent != null) {
            // toInt selects the branch: 99 means no early match, 80 selects the ChatMessageInfo
            // path at the bottom, and 24 selects the chat-state path. For example, an action equal
            // to the first computed name sets 80, so the toInt != 80 test fails and the final else
            // block runs.
            int toInt = 99;
            String action = intent.getAction();
            // The second name is checked only when the first does not match, so the first name
            // takes precedence.
            if (!decode(new byte[]{}, null, (ViewConfiguration.getJumpTapTimeout() >> 16) + 127, null).intern().equals(action)) {
                float pointLength = PointF.length(0.0f, 0.0f);
                if (decode(new byte[]{}, null, (pointLength > 0.0f ? 1 : pointLength == 0.0f ? 0 : -1) + 127, null).intern().equals(action)) {
                    toInt = 24;
                }
            } else {
                toInt = 80;
            }
            if (toInt != 80) {
                if (toInt == 24) {
                    // On the chat-state path, five extras are read under computed keys: the state,
                    // two users, a direct message and a group message.
                    ChatState chatState = (ChatState) intent.getSerializableExtra(decode(new byte[]{}, null, 127 - TextUtils.indexOf("", "", 0), null).intern());
                    long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    UserIdentity sender = (UserIdentity) intent.getParcelableExtra(decrypt(new char[]{}, new char[]{}, 1 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1), new char[]{}, (char) Color.green(0)).intern());
                    UserIdentity recipient = (UserIdentity) intent.getParcelableExtra(decrypt(new char[]{}, new char[]{}, -542709533 - View.resolveSizeAndState(0, 0, 0), new char[]{}, (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern());
                    String message = intent.getStringExtra(decode(new byte[]{}, null, 127 - KeyEvent.keyCodeFromString(""), null).intern());
                    String groupMessage = intent.getStringExtra(decrypt(new char[]{}, new char[]{}, Color.alpha(0) - 1327876306, new char[]{}, (char) (ViewConfiguration.getScrollBarSize() >> 8)).intern());
                    // A non-empty direct message wins over a group message. Only in that case does
                    // the argument list hold four values, and the Class array must match the
                    // values in length and order.
                    if (!TextUtils.isEmpty(message)) {
                        Object[] objArr = new Object[]{chatState, sender, recipient, message};
                        Class[] clsArr = new Class[]{ChatState.class, UserIdentity.class, UserIdentity.class, String.class};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float maxVolume = AudioTrack.getMaxVolume();
                        ChatActivity.access$5900(this.chatActivity, decrypt(new char[]{}, new char[]{}, (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1) - 1, new char[]{}, (char) ((maxVolume > 0.0f ? 1 : maxVolume == 0.0f ? 0 : -1) + 40318)).intern(), objArr, clsArr);
                    } else if (!TextUtils.isEmpty(groupMessage)) {
                        // The group form sends only the state and the group text, without sender
                        // or recipient.
                        Object[] objArr = new Object[]{chatState, groupMessage};
                        Class[] clsArr = new Class[]{ChatState.class, String.class};
                        ChatActivity.access$5900(this.chatActivity, decrypt(new char[]{}, new char[]{}, TextUtils.getTrimmedLength(""), new char[]{}, (char) (40319 - Color.argb(0, 0, 0, 0))).intern(), objArr, clsArr);
                        int step = sequence + 33;
                        counter = step % 128;
                        int parity = step % 2;
                    } else {
                        // With neither text present, only state, sender and recipient are sent; a
                        // user is null if its extra was absent, as getParcelableExtra returns null
                        // for a missing key.
                        ChatActivity.access$5900(this.chatActivity, decrypt(new char[]{}, new char[]{}, ViewConfiguration.getKeyRepeatDelay() >> 16, new char[]{}, (char) (TextUtils.indexOf("", "") + 40319)).intern(), new Object[]{chatState, sender, recipient}, new Class[]{ChatState.class, UserIdentity.class, UserIdentity.class});
                    }
                } else if (decode(new byte[]{}, null, TextUtils.lastIndexOf("", '0', 0, 0) + 128, null).intern().equals(action)) {
                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                    ChatMessageInfo chatMessageInfo = (ChatMessageInfo) intent.getParcelableExtra(decode(new byte[]{}, null, 128 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1), null).intern());
                    ChatActivity.access$5900(this.chatActivity, decrypt(new char[]{}, new char[]{}, 769110613 - (ViewConfiguration.getFadingEdgeLength() >> 16), new char[]{}, (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 50058)).intern(), new Object[]{chatMessageInfo}, new Class[]{ChatMessageInfo.class});
                } else {
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    // A GroupChatInfo extra is forwarded here; a later branch forwards
                    // GroupChatInfo too, but under a different action name and a different target
                    // name.
                    if (decrypt(new char[]{}, new char[]{}, TextUtils.getOffsetAfter("", 0), new char[]{}, (char) (48970 - (scrollFriction > 0.0f ? 1 : scrollFriction == 0.0f ? 0 : -1))).intern().equals(action)) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        GroupChatInfo groupChatInfo = (GroupChatInfo) intent.getParcelableExtra(decrypt(new char[]{}, new char[]{}, 96880291 - View.MeasureSpec.getMode(0), new char[]{}, (char) (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1)).intern());
                        float friction = ViewConfiguration.getScrollFriction();
                        ChatActivity.access$5900(this.chatActivity, decrypt(new char[]{}, new char[]{}, ViewConfiguration.getKeyRepeatTimeout() >> 16, new char[]{}, (char) ((friction > 0.0f ? 1 : friction == 0.0f ? 0 : -1) - 1)).intern(), new Object[]{groupChatInfo}, new Class[]{GroupChatInfo.class});
                    } else {
                        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                        if (decrypt(new char[]{}, new char[]{}, Gravity.getAbsoluteGravity(0, 0), new char[]{}, (char) (1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1))).intern().equals(action)) {
                            int step = sequence + 47;
                            counter = step % 128;
                            int parity = step % 2;
                            long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                            GroupChatInfo groupChatInfo = (GroupChatInfo) intent.getParcelableExtra(decrypt(new char[]{}, new char[]{}, 96880290 - TextUtils.lastIndexOf("", '0', 0), new char[]{}, (char) ((packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 1)).intern());
                            ChatActivity.access$5900(this.chatActivity, decode(new byte[]{}, null, 126 - android.os.Process.getGidForName(""), null).intern(), new Object[]{groupChatInfo}, new Class[]{GroupChatInfo.class});
                            int nextStep = counter + 55;
                            sequence = nextStep % 128;
                            int nextParity = nextStep % 2;
                        }
                    }
                }
            } else {
                // Reached when toInt is 80; the ChatMessageInfo extra is sent as the sole
                // argument.
                ChatMessageInfo chatMessageInfo2 = (ChatMessageInfo) intent.getParcelableExtra(decrypt(new char[]{}, new char[]{}, ExpandableListView.getPackedPositionGroup(0L), new char[]{}, (char) (android.os.Process.getGidForName("") + 17056)).intern());
                Object[] objArr = {chatMessageInfo2};
                Class[] clsArr = {ChatMessageInfo.class};
                float fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                ChatActivity.access$5900(this.chatActivity, decode(new byte[]{}, null, 127 - (fraction > 0.0f ? 1 : fraction == 0.0f ? 0 : -1), null).intern(), objArr, clsArr);
            }
        }
    }

    // Builds a string by looking up reversed indices, shifted by offset, in the alphabet table.
    private static String decode(byte[] byteIndices, int[] intIndices, int offset, char[] charIndices) {
        String str;
        // The loop index and length are kept in static fields of getMaxCardElevation, so this lock
        // stops two threads from overwriting each other's position mid-loop.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = alphabet;
            int key = keyOffset;
            if (useBytes) {
                char[] chars = new char[(getMaxCardElevation.asBinder = byteIndices.length)];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // Output is reversed relative to input: with three indices, position 0 reads
                    // element 2 and position 2 reads element 0. The byte form adds offset to each
                    // index while the char and int forms subtract it, so the same offset picks
                    // different table entries on different paths.
                    chars[getMaxCardElevation.asInterface] = (char) (table[byteIndices[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] + offset] - key);
                    getMaxCardElevation.asInterface++;
                }
                // Returning here leaves the lock; the other two paths produce their string in the
                // same reversed way.
                return new String(chars);
            }
            if (useChars) {
                char[] chars = new char[(getMaxCardElevation.asBinder = charIndices.length)];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    chars[getMaxCardElevation.asInterface] = (char) (table[charIndices[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] - offset] - key);
                    getMaxCardElevation.asInterface++;
                }
                return new String(chars);
            }
            char[] chars = new char[(getMaxCardElevation.asBinder = intIndices.length)];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                chars[getMaxCardElevation.asInterface] = (char) (table[intIndices[(getMaxCardElevation.asBinder - 1) - getMaxCardElevation.asInterface] - offset] - key);
                getMaxCardElevation.asInterface++;
            }
            str = new String(chars);
        }
        return str;
    }

    // Decodes data with a rolling four-slot state seeded from the given key arrays.
    private static String decrypt(char[] seed, char[] keys, int offset, char[] data, char salt) {
        String str;
        // The step counter and working value live in static fields of launchAsTrustedWebActivity,
        // so the lock stops concurrent calls from corrupting each other's loop.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Cloning lets the loop mutate state and carry without changing the caller's arrays.
            // Both arrays need at least four entries, because slots 0 to 3 are indexed.
            char[] state = (char[]) keys.clone();
            char[] carry = (char[]) seed.clone();
            // salt changes only the first state slot and offset only the third carry slot; the
            // loop then spreads both changes to later characters.
            state[0] = (char) (salt ^ state[0]);
            carry[2] = (char) (carry[2] + offset);
            int length = data.length;
            char[] out = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            while (launchAsTrustedWebActivity.onTransact < length) {
                // Step i reads state slot i%4 and carry slot (i+2)%4, and writes slot (i+3)%4. At
                // i=0 these are 0, 2 and 3; at i=1 they are 1, 3 and 0. The state slot written at
                // step i is read back as the main input at step i+3.
                int nextSlot = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int lastSlot = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // The new state value is the remainder of a multiply-and-add modulo 65535, so it
                // always fits in a char.
                launchAsTrustedWebActivity.asInterface = (char) ((state[launchAsTrustedWebActivity.onTransact % 4] * 32718 + carry[nextSlot]) % 65535);
                // The carry uses state[lastSlot] before the next line overwrites it, and swapping
                // the two lines would change every later value. Example: a state of 2 with a carry
                // of 5 gives 2*32718+5 = 65441, so the remainder is 65441 and the quotient 0.
                carry[lastSlot] = (char) ((state[lastSlot] * 32718 + carry[nextSlot]) / 65535);
                state[lastSlot] = launchAsTrustedWebActivity.asInterface;
                int index = launchAsTrustedWebActivity.onTransact;
                char dataChar = data[launchAsTrustedWebActivity.onTransact];
                // Each output character mixes the freshly written state with the input character
                // and three static fields. The cast back to char keeps only the low 16 bits.
                out[index] = (char) (state[lastSlot] ^ dataChar ^ stateLong ^ stateInt ^ mask);
                launchAsTrustedWebActivity.onTransact++;
            }
            // The output has exactly as many characters as data, one per loop step.
            str = new String(out);
        }
        return str;
    }
}
