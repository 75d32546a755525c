package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Iterator;

import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.UserIdentity;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;

import one.socializer.android.R;

class ChatMessageTimestampsInfoOverlayFragment$10 implements View.OnClickListener {
    /**
     * Static counters shared by every instance; each update sets one counter to the other plus a
     * constant, modulo 128, so both stay in 0..127.
     */
    private static int counterA;
    private static int counterB = 1;
    /**
     * Character table that decodeString copies its slices from.
     */
    private static char[] encodedChars = {};
    /**
     * Owning fragment; its attachment state, current message, resources and activity are all read
     * from here.
     */
    final ChatMessageTimestampsInfoOverlayFragment fragment;

    ChatMessageTimestampsInfoOverlayFragment$10(ChatMessageTimestampsInfoOverlayFragment chatMessageTimestampsInfoOverlayFragment) {
        this.fragment = chatMessageTimestampsInfoOverlayFragment;
    }

    @Override
    public void onClick(View view) {
        try {
            int step = counterA + 95;
            counterB = step % 128;
            int parity = step % 2;
            // Nothing happens unless the fragment is attached and holds a message, because later
            // steps call getString and read that message.
            if ((this.fragment.isAdded() ? 1 : 0) != 0 && this.fragment.asBinder != null) {
                UserIdentity senderIdentity;
                String title;
                String content;
                // Case 1: the message's own exception message matches the first decoded string,
                // which selects the sender identity and one title/content pair. TextUtils.isEmpty
                // screens out null and empty values before the comparison.
                if (!TextUtils.isEmpty(this.fragment.asBinder.getExceptionMessage()) && decodeString(new byte[0], new int[0], false).intern().equals(this.fragment.asBinder.getExceptionMessage())) {
                    senderIdentity = this.fragment.asBinder.getSenderIdentity();
                    title = this.fragment.getString(2131952598);
                    content = this.fragment.getString(2131952596);
                } else if ((this.fragment.asBinder.isGroupChatMessage() ? 54 : 59) != 59 && this.fragment.asBinder.getChatMessageDeliveryStatuses() != null) {
                    Iterator<ChatMessageDeliveryStatus> iterator = this.fragment.asBinder.getChatMessageDeliveryStatuses().iterator();
                    senderIdentity = null;
                    title = null;
                    content = null;
                    // Every matching status overwrites all three values, so the last match in
                    // iteration order wins; with no match they stay null and this case yields no
                    // dialog.
                    while (iterator.hasNext()) {
                        int loopStep = counterB + 95;
                        counterA = loopStep % 128;
                        int loopParity = loopStep % 2;
                        ChatMessageDeliveryStatus chatMessageDeliveryStatus = iterator.next();
                        // Null statuses are skipped before their exception message is read.
                        if (chatMessageDeliveryStatus != null && !TextUtils.isEmpty(chatMessageDeliveryStatus.getExceptionMessage()) && decodeString(new byte[0], new int[0], true).intern().equals(chatMessageDeliveryStatus.getExceptionMessage())) {
                            senderIdentity = chatMessageDeliveryStatus.getUserIdentity();
                            title = this.fragment.getString(2131952601);
                            content = this.fragment.getString(2131952600);
                        }
                    }
                } else if ((!TextUtils.isEmpty(this.fragment.asBinder.getExceptionMessage()) ? 1 : 0) != 1 || !decodeString(new byte[0], new int[0], true).intern().equals(this.fragment.asBinder.getExceptionMessage())) {
                    senderIdentity = null;
                    title = null;
                    content = null;
                } else {
                    int branchStep = counterA + 11;
                    counterB = branchStep % 128;
                    if (branchStep % 2 == 0) {
                        senderIdentity = this.fragment.asBinder.getRecipientIdentity();
                        title = this.fragment.getString(2131952601);
                        content = this.fragment.getString(2131952599);
                        try {
                            ((ChatMessageTimestampsInfoOverlayFragment$10) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        // Here the recipient identity is used, unlike case 1, together with the
                        // same title resource as case 2.
                        senderIdentity = this.fragment.asBinder.getRecipientIdentity();
                        title = this.fragment.getString(2131952601);
                        content = this.fragment.getString(2131952599);
                    }
                }
                // All three values must be present; the 82/73 ternary is just a "content is not
                // empty" test.
                if (senderIdentity != null && !TextUtils.isEmpty(title) && (!TextUtils.isEmpty(content) ? 82 : 73) != 73) {
                    // The dialog needs a live activity. If the activity is destroyed or finishing,
                    // the click ends here and the fallback below does not run either.
                    if (this.fragment.getActivity() != null && (!this.fragment.getActivity().isDestroyed() ? 1 : 0) == 1 && !this.fragment.getActivity().isFinishing()) {
                        try {
                            // Title, content and buttons are centered; only the positive button
                            // gets a callback, and it carries the chosen identity.
                            new MaterialDialog.Builder(this.fragment.getActivity()).backgroundColorRes(R.color.background_color).titleColorRes(R.color.text_style_primary).titleGravity(GravityEnum.CENTER).title(title).contentColorRes(R.color.text_style_primary).contentGravity(GravityEnum.CENTER).content(content).positiveText(this.fragment.getString(2131952597)).negativeText(this.fragment.getString(2131951957)).buttonsGravity(GravityEnum.CENTER).onPositive(new ChatMessageTimestampsInfoOverlayFragment$10$1(this, senderIdentity)).build().show();
                        } catch (Exception e) {
                            // A failure while building or showing the dialog goes to a static
                            // asBinder(Throwable) on a class from the lookup helper, and the click
                            // ends there. TextUtils.indexOf("", '0', 0, 0) finds nothing and
                            // returns -1, so the first argument is 12208 - (-1) = 12209.
                            // getOffsetBefore("", 0) is 0, so the second argument is 42.
                            try {
                                Object[] args = {e};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12208 - TextUtils.indexOf("", '0', 0, 0), TextUtils.getOffsetBefore("", 0) + 42, (char) (ViewConfiguration.getScrollBarSize() >> 8))).getMethod("asBinder", Throwable.class).invoke(null, args);
                                return;
                            } catch (Throwable reflectionError) {
                                // Reflection wraps an exception thrown by the invoked method, so
                                // its cause is rethrown to surface the original; the wrapper
                                // itself is thrown only when it has no cause.
                                Throwable cause = reflectionError.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw reflectionError;
                            }
                        }
                        int dialogStep = counterA + 45;
                        counterB = dialogStep % 128;
                        int dialogParity = dialogStep % 2;
                    }
                } else {
                    // Fallback pass, reached when no identity, title or content was found. The
                    // same tests run again but choose only a content string: the first decoded
                    // string for the message itself, the second for group statuses.
                    if (!TextUtils.isEmpty(this.fragment.asBinder.getExceptionMessage()) && decodeString(new byte[0], new int[0], false).intern().equals(this.fragment.asBinder.getExceptionMessage())) {
                        content = this.fragment.getString(2131952579);
                    } else if ((this.fragment.asBinder.isGroupChatMessage() ? 1 : 0) != 0 && this.fragment.asBinder.getChatMessageDeliveryStatuses() != null) {
                        Iterator<ChatMessageDeliveryStatus> iterator = this.fragment.asBinder.getChatMessageDeliveryStatuses().iterator();
                        while ((iterator.hasNext() ? 34 : 45) != 45) {
                            int loopStep = counterB + 109;
                            counterA = loopStep % 128;
                            ChatMessageDeliveryStatus chatMessageDeliveryStatus;
                            if ((loopStep % 2 != 0 ? 0 : 1) != 1) {
                                chatMessageDeliveryStatus = iterator.next();
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (chatMessageDeliveryStatus == null) {
                                    continue;
                                }
                            } else {
                                chatMessageDeliveryStatus = iterator.next();
                                // Null statuses are skipped before their exception message is
                                // read.
                                if ((chatMessageDeliveryStatus != null ? 0 : 1) == 1) {
                                    continue;
                                }
                            }
                            // Every match sets the same content resource, so one matching status
                            // is enough to produce the result.
                            if ((!TextUtils.isEmpty(chatMessageDeliveryStatus.getExceptionMessage()) ? 70 : 49) != 49 && decodeString(new byte[0], new int[0], true).intern().equals(chatMessageDeliveryStatus.getExceptionMessage())) {
                                int matchStep = counterB + 111;
                                counterA = matchStep % 128;
                                if (matchStep % 2 != 0) {
                                    content = this.fragment.getString(2131952580);
                                    try {
                                        ((ChatMessageTimestampsInfoOverlayFragment$10) null).superHashCode();
                                        continue;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                content = this.fragment.getString(2131952580);
                            }
                        }
                    }
                    // Content is still null when neither test matched, and then nothing is shown
                    // at all.
                    if (!TextUtils.isEmpty(content)) {
                        int infoStep = counterA + 69;
                        counterB = infoStep % 128;
                        int infoParity = infoStep % 2;
                        String infoTitle = this.fragment.getString(2131952581);
                        FragmentActivity activity = this.fragment.getActivity();
                        try {
                            // The slots are filled from the last down, but the array ends as
                            // (title, content, activity) to match the parameter types given to
                            // getMethod. The activity is not checked for null or liveness on this
                            // path.
                            Object[] args = new Object[3];
                            args[2] = activity;
                            args[1] = content;
                            args[0] = infoTitle;
                            // TextUtils.indexOf("", "", 0) returns 0, so the first lookup argument
                            // is 8574.
                            int lookupStart = TextUtils.indexOf("", "", 0) + 8574;
                            // The second argument is 7 plus the sign of the elapsed CPU time, so
                            // it is 8 whenever that time is positive.
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupStart, (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 7, (char) (37278 - TextUtils.indexOf("", "", 0, 0)))).getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            // The cause is unwrapped as above, so the caller sees the invoked
                            // method's own exception.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            // rethrow lets any Throwable, including checked ones from the reflective calls, leave
            // onClick, whose signature declares none.
            throw rethrow(undeclared);
        }
    }

    // Decodes an obfuscated string from the encoded character table.
    private static String decodeString(byte[] flags, int[] params, boolean reverse) {
        // Builds a string from a slice of encodedChars in four steps, in this order: a
        // running-difference pass when flags is non-null, a left rotation, an optional reversal,
        // and subtracting shift from each char. params holds offset, length, shift and rotation in
        // that order, so it needs at least four entries.
        String str;
        // The loop index lives in the shared static getCardBackgroundColor.asBinder, and decoders
        // lock on getCardBackgroundColor.cancel so concurrent calls cannot move each other's
        // index.
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = ChatMessageTimestampsInfoOverlayFragment$10.encodedChars;
            char[] chars = new char[length];
            // Throws if offset plus length runs past the end of encodedChars.
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                // Each output char is twice the input char, plus one where the flag is 1, minus
                // the previous output char. Example: chars [3, 4] with flags [1, 0] give 2*3+1-0 =
                // 7, then 2*4-7 = 1.
                while (getCardBackgroundColor.asBinder < length) {
                    if (flags[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1 - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // The rotation moves the first rotation chars to the end: with length 5 and rotation
            // 2, "abcde" becomes "cdeab".
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            // Reversal runs after the rotation, so swapping these two steps would give a different
            // string.
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    // Subtracts params[2], the same value as shift, from every char; the cast back
                    // to char wraps any result below zero.
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            str = new String(chars);
        }
        return str;
    }

    /**
     * At each call site T is inferred as an unchecked type, and the erased cast throws the
     * original Throwable unchanged. Returning RuntimeException lets callers write "throw
     * rethrow(e)" so the compiler sees that path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
