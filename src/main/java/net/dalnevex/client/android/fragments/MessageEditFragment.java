/*
 * Lets the user change the body of an existing chat message and sends the change as a new system
 * message. onCreate reads the message from the fragment arguments, onCreateView fills the editor
 * and a watcher enables the done button for changed, non-blank text, and a click hands the updated
 * message to SendMessageTask. The task stores the edited source message and a new SENT system
 * message in the background, then on the main thread closes the screen through handleBackPressed,
 * queues the send and broadcasts the edited message locally. Keys for arguments, JSON data and the
 * broadcast come from the private decoding helpers at the end.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.MessageEditSystemMessage;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import o.bindSessionToPostMessageService;
import o.getMaxCardElevation;
import o.lambda$new$1;

import one.socializer.android.R;

import org.json.JSONObject;

/**
 * Editing screen shown inside the main fragment container; the enclosing listener is told through
 * mainFragmentListener when to leave it.
 */
public class MessageEditFragment extends MainFragment {

    /**
     * Settings for decodeString: decodeShift is subtracted from each looked-up table entry, the
     * two flags pick which input array is read, and decodeTable is indexed by input value plus or
     * minus the offset.
     */
    private static int decodeShift = 90;
    private static boolean decodeFromChars = true;
    private static boolean decodeFromBytes = true;
    private static char[] decodeTable = {};
    /**
     * Subkeys for decodeBlockString; indices 0 to 17 are read, 0 to 15 in the rounds and 16 and 17
     * for the final mixing.
     */
    private static int[] blockKey = {};

    /**
     * Message being edited, taken from the arguments in onCreate and changed in place when the
     * user saves.
     */
    ChatMessageInfo message;
    /**
     * The two view references are valid only between onCreateView and onDestroyView.
     */
    TextView doneButton;
    EditText bodyEdit;

    ChatFragment.INotificationSideChannel listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Retrieve the message that was passed
            Bundle args = getArguments();

            // Without the argument the method returns early and leaves message null.
            if (args == null || !args.containsKey(decodeString(new byte[]{}, null, 127, null).intern()))// Sanity check
                return;
            message = (ChatMessageInfo) args.getParcelable(decodeString(new byte[]{}, null, 127, null).intern());

            if (message == null)// Sanity check
            {
                // With no message in the argument, the listener receives a Bundle built
                // reflectively: a new builder instance, configured with two decoded strings, then
                // finished by cancel(), which returns the Bundle.
                if (mainFragmentListener != null) {
                    Object builder;
                    try {
                        builder = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                .getDeclaredConstructor().newInstance();
                    } catch (Throwable e) {
                        // Reflection wraps the thrown exception, so the cause is rethrown to keep
                        // the real failure visible.
                        throw unwrapCause(e);
                    }
                    String first = decodeString(new byte[]{}, null, 127, null).intern();
                    String second = decodeString(new byte[]{}, null, 127, null).intern();
                    Object target;
                    try {
                        target = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                .getMethod("INotificationSideChannel", String.class, String.class)
                                .invoke(builder, first, second);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                    Bundle bundle;
                    try {
                        bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                                .getMethod("cancel").invoke(target);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                    mainFragmentListener.getInterfaceDescriptor(bundle);
                }
                return;// Message is required
            }
        } catch (Throwable t) {
            // sneakyThrow lets checked exceptions leave a lifecycle method that declares none.
            throw sneakyThrow(t);
        }
    }

    @Override
    public int getSoftInputMode() {
        // Resizes the window around the keyboard and keeps the keyboard hidden when the screen
        // first opens.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the fragment layout
        View view = inflater.inflate(R.layout.fragment_messageedit, container, false);

        doneButton = view.findViewById(R.id.txt_done);


        bodyEdit = view.findViewById(R.id.edt_message_body);

        // Setup the back button
        MaterialToolbar topAppBar = view.findViewById(R.id.topAppBar);
        topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                handleBackPressed();
            }
        });

        // The watcher is added after this call, so the prefill does not run afterTextChanged.
        bodyEdit.setText(message.getBody());



        bodyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both checks use trimmed text: with a body of "hi", typing "hi " trims to "hi",
                // equals the body, and leaves the button disabled; all-whitespace text also
                // disables it.
                if (s.toString().trim().length() > 0) {
                    if (!s.toString().trim().equals(message.getBody())) { // Only enable saving when the message has been changed
                        doneButton.setEnabled(true);
                    } else {
                        doneButton.setEnabled(false);
                    }

                } else {
                    doneButton.setEnabled(false);
                }


            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Trimmed here as in the watcher, so the saved body never carries leading or
                    // trailing spaces.
                    String body = bodyEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(body)) {
                        if (message == null) return;

                        try
                        {
                            // The system message pairs the GUID of the message being edited with
                            // the new body and is attached to that message for the task to copy.
                            MessageEditSystemMessage msgObject = MessageEditSystemMessage.createObject(message.getGUID(),body);
                            message.setSystemMessage(msgObject);


                            // send the message
                            JSONObject userData = new JSONObject();
                            Date sendDate = new Date();
                            // Stores the send time as milliseconds since the epoch under a decoded
                            // key.
                            userData.put(decodeBlockString(21, new int[]{}).intern(), sendDate.getTime());

                            message.setUserDataJsonObject(userData);
                            // The body is set last on the same object the task receives; the task
                            // reads the body, system message and identities from it.
                            message.setBody(body);
                            // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks
                            // instead of queueing it behind them on the default serial executor.
                            new SendMessageTask(MessageEditFragment.this, message).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);


                        }catch (Exception e)
                        {
                            // A failure while preparing the message goes to a reflective static
                            // handler taking the Throwable, and the click ends without starting
                            // the task.
                            try {
                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                                        .getMethod("asBinder", Throwable.class).invoke(null, e);
                            } catch (Throwable e1) {
                                throw unwrapCause(e1);
                            }
                        }

                    }
                } catch (Throwable t) {
                    throw sneakyThrow(t);
                }
            }
        });





        return view;

    }

    private void handleBackPressed() {
        try {
            try
            {
                // Hide the soft keyboard
                Context context = getContext();
                IBinder windowToken = bodyEdit.getWindowToken();
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185, 11, (char) 0))
                            .getMethod("INotificationSideChannel", Context.class, IBinder.class)
                            .invoke(null, context, windowToken);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
            }catch (Exception e)
            {
                // A failure while hiding the keyboard goes to the same handler, so the listener
                // below is still notified.
                try {
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                } catch (Throwable e1) {
                    throw unwrapCause(e1);
                }
            }

            if (mainFragmentListener != null) {
                // Build the bundle for the listener, using no_anim for every animation argument
                Object builder;
                try {
                    builder = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                            .getDeclaredConstructor().newInstance();
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                String first = decodeString(new byte[]{}, null, 127, null).intern();
                String second = decodeString(new byte[]{}, null, 127, null).intern();
                Object target;
                try {
                    target = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                            .getMethod("INotificationSideChannel", String.class, String.class)
                            .invoke(builder, first, second);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                String animKey1 = decodeString(new byte[]{}, null, 127, null).intern();
                Object animStep1;
                try {
                    // Each onTransact call takes a decoded key and the no_anim resource and
                    // returns the object the next call is made on, so the four calls chain before
                    // cancel() produces the Bundle.
                    animStep1 = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                            .getMethod("onTransact", String.class, int.class)
                            .invoke(target, animKey1, R.anim.no_anim);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                String animKey2 = decodeString(new byte[]{}, null, 127, null).intern();
                Object animStep2;
                try {
                    animStep2 = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                            .getMethod("onTransact", String.class, int.class)
                            .invoke(animStep1, animKey2, R.anim.no_anim);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                String animKey3 = decodeString(new byte[]{}, null, 127, null).intern();
                Object animStep3;
                try {
                    animStep3 = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                            .getMethod("onTransact", String.class, int.class)
                            .invoke(animStep2, animKey3, R.anim.no_anim);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                String animKey4 = decodeString(new byte[]{}, null, 127, null).intern();
                Object animStep4;
                try {
                    animStep4 = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                            .getMethod("onTransact", String.class, int.class)
                            .invoke(animStep3, animKey4, R.anim.no_anim);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                Bundle bundle;
                try {
                    bundle = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                            .getMethod("cancel").invoke(animStep4);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                mainFragmentListener.getInterfaceDescriptor(bundle);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }




    @Override
    public void onDestroyView() {


        super.onDestroyView();

        // Dropped because they belong to the destroyed view hierarchy; onCreateView assigns them
        // again.
        doneButton = null;
        bodyEdit = null;


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragments are attached before onCreate runs, so message is set here only when this
        // instance already read it earlier; the cast throws if the context does not implement the
        // interface.
        if (message != null)
            listener = (ChatFragment.INotificationSideChannel) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private static String decodeString(byte[] bytes, int[] ints, int offset, char[] chars) {
        String result;
        // The loop index and length live in shared static fields of getMaxCardElevation, so the
        // whole decode holds that class's lock to keep concurrent calls from overwriting them.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = decodeTable;
            int shift = decodeShift;
            if (decodeFromBytes) {
                char[] out = new char[getMaxCardElevation.asBinder = bytes.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    // Input is read back to front: for three bytes, out[0] comes from bytes[2] and
                    // out[2] from bytes[0]; each value plus offset indexes the table, and shift is
                    // subtracted from the entry.
                    out[getMaxCardElevation.asInterface] = (char) (table[bytes[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] + offset] - shift);
                    getMaxCardElevation.asInterface++;
                }
                return new String(out);
            }
            // The byte branch returns inside the lock, so the char and int branches run only when
            // decodeFromBytes is false.
            if (decodeFromChars) {
                char[] out = new char[getMaxCardElevation.asBinder = chars.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    out[getMaxCardElevation.asInterface] = (char) (table[chars[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] - offset] - shift);
                    getMaxCardElevation.asInterface++;
                }
                return new String(out);
            }
            char[] out = new char[getMaxCardElevation.asBinder = ints.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                out[getMaxCardElevation.asInterface] = (char) (table[ints[getMaxCardElevation.asBinder - 1
                        - getMaxCardElevation.asInterface] - offset] - shift);
                getMaxCardElevation.asInterface++;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Decodes pairs of ints as 64-bit blocks through sixteen Feistel rounds, producing two 16-bit
     * chars per int and keeping the first length chars.
     */
    private static String decodeBlockString(int length, int[] data) {
        String result;
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Output holds two chars per int: twelve ints give 24 chars, and a length of 21 keeps
            // the first 21.
            char[] out = new char[data.length << 1];
            // Works on a copy so that TrustedWebUtils.asInterface(key), called before and after
            // each block, leaves blockKey itself unchanged.
            int[] key = blockKey.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            // The index advances by two and reads data[i] and data[i + 1], so data is consumed one
            // pair at a time.
            while (TrustedWebUtils.INotificationSideChannel < data.length) {
                // Splits each int into high and low 16-bit halves, then rejoins them into the left
                // half (onTransact) and right half (cancel) of the block.
                block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(key);
                for (int round = 0; round < 16; round++) {
                    // Each round XORs the left half with key[round], runs it through
                    // TrustedWebUtils.onTransact, XORs the result into the right half, and swaps
                    // the halves.
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= key[round])
                            ^ TrustedWebUtils.cancel;
                    int left = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = left;
                }
                // Reverses the swap made by the last round, then mixes key[16] into the right half
                // and key[17] into the left.
                int left = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = left;
                TrustedWebUtils.cancel = left ^ key[16];
                TrustedWebUtils.onTransact ^= key[17];
                // Unsigned shifts split each 32-bit half back into two chars, giving the four
                // output chars of the block in order.
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(key);
                out[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                out[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Truncates to the requested length, dropping trailing chars of the last block.
            result = new String(out, 0, length);
        }
        return result;
    }

    // Reflective calls wrap the real exception; rethrow the cause when there is one
    private static Throwable unwrapCause(Throwable e) {
        // Reflective invocation wraps the target's exception; the cause is returned when present,
        // otherwise the exception itself.
        Throwable cause = e.getCause();
        return cause != null ? cause : e;
    }

    /**
     * The unchecked cast to T is erased, so any Throwable leaves without a throws clause; the
     * RuntimeException return type only lets callers write throw sneakyThrow(t), since the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Stores the edit and a new system message in the background, then sends and broadcasts on the
     * main thread.
     */
    static class SendMessageTask extends AsyncTask<String, Void, ChatMessageInfo> {

        private static char[] encodedChars = {};
        /**
         * Multiplier for decodeTaskString: each position index times this value is XORed into the
         * encoded char.
         */
        private static long xorKey = 4078756258642383852L;

        /**
         * A weak reference keeps a pending task from holding a closed fragment in memory.
         */
        private WeakReference<MessageEditFragment> fragmentRef = null;
        private ChatMessageInfo sourceMessage;

        private SendMessageTask(MessageEditFragment messageEditFragment, ChatMessageInfo message) {
            fragmentRef = new WeakReference<>(messageEditFragment);
            this.sourceMessage = message;
        }

        @Override
        protected void onPreExecute() {


        }

        @Override
        protected ChatMessageInfo doInBackground(String... filePath) {
            return buildMessage(filePath);
        }

        @Override
        protected void onPostExecute(ChatMessageInfo chatMessageListItem) {
            deliverResult(chatMessageListItem);
        }

        protected ChatMessageInfo buildMessage(String... string) {
            try {
                // Verify the fragment is still valid
                MessageEditFragment messageEditFragment = fragmentRef.get();
                // If the fragment has been collected, nothing is stored and deliverResult returns
                // without sending.
                if (messageEditFragment == null) {

                    return null;
                }
                Context context = CnxComBaseApp.asInterface();
                //Build the messageInfo
                ChatMessageInfo messageInfo = new ChatMessageInfo();



                // The new system message gets its own random GUID and Usmi, separate from the
                // edited message's GUID carried inside the system message.
                messageInfo.setGUID(UUID.randomUUID().toString());
                messageInfo.setUsmi(UUID.randomUUID().toString());
                messageInfo.setSenderIdentity(sourceMessage.getSenderIdentity());
                messageInfo.setRecipientIdentity(sourceMessage.getRecipientIdentity());

                messageInfo.setGroupChatInfo(sourceMessage.getGroupChatInfo());
                messageInfo.setGroupChatGuid(sourceMessage.getGroupChatGuid());

                // Marked as an outgoing, already-read system message that is still being sent,
                // with the current time.
                messageInfo.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
                messageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);  // since this is sent, the direction is SENT
                messageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
                messageInfo.setTimeStamp(new Date()); // Default the timestamp to now
                messageInfo.setRead(true);
                // Shares the MessageEditSystemMessage attached by the click handler, so the new
                // message carries the edited GUID and body.
                messageInfo.setSystemMessage(sourceMessage.getSystemMessage());






                messageInfo.updateSendingChatMessageDeliveryStatuses();




                // The emoji-only flag is recomputed for the new body through a reflective static
                // check and saved on the source message before it is stored.
                if (!TextUtils.isEmpty(sourceMessage.getBody())) {

                    String body = sourceMessage.getBody();
                    Boolean emojiOnly;
                    try {
                        emojiOnly = (Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(10901, 52, (char) 51325))
                                .getMethod("cancel", String.class).invoke(null, body);
                    } catch (Throwable e) {
                        throw unwrapCause(e);
                    }
                    sourceMessage.setContainsEmojiOnly(emojiOnly);
                }











                // Store the edited source message
                Object sourceStore;
                try {
                    // The store is obtained through a reflective static factory taking the
                    // application context, then an accessor is taken from it.
                    sourceStore = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606))
                            .getMethod("asInterface", Context.class).invoke(null, context);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                Object sourceAccess;
                try {
                    sourceAccess = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606))
                            .getMethod("INotificationSideChannel$Default").invoke(sourceStore);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                UserIdentity sourceSender = sourceMessage.getSenderIdentity();
                // Saves the edited source message; the returned id is not checked, so a failure
                // here does not stop the new message.
                try {
                    ((Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703, 18, (char) 42270))
                            .getMethod("asInterface", ChatMessageInfo.class, UserIdentity.class)
                            .invoke(sourceAccess, sourceMessage, sourceSender)).longValue();
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }


                // Store the new system message; -1 means it failed
                Object messageStore;
                try {
                    // Same factory and accessor as above, obtained again for the new message.
                    messageStore = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606))
                            .getMethod("asInterface", Context.class).invoke(null, context);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                Object messageAccess;
                try {
                    messageAccess = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606))
                            .getMethod("INotificationSideChannel$Default").invoke(messageStore);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }
                UserIdentity messageSender = messageInfo.getSenderIdentity();
                long id;
                try {
                    id = (Long) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703, 18, (char) 42270))
                            .getMethod("asInterface", ChatMessageInfo.class, UserIdentity.class)
                            .invoke(messageAccess, messageInfo, messageSender);
                } catch (Throwable e) {
                    throw unwrapCause(e);
                }

                if (id == -1) return null;







                // A non-null result is what lets deliverResult close the screen and send.
                return messageInfo;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        protected void deliverResult(ChatMessageInfo chatMessageInfo) {
            MessageEditFragment messageEditFragment = fragmentRef.get();
            // A null result means the fragment was gone or storing the new message failed, so
            // nothing is sent or broadcast.
            if (chatMessageInfo == null) {

                return;
            }

            // isAdded guards against closing a fragment that was removed while the task ran;
            // sending below still happens when it was removed.
            if (messageEditFragment != null && messageEditFragment.isAdded()) {
                messageEditFragment.handleBackPressed();
            }

            // Send the message
            SendMessageJobIntentService.sendMessage(chatMessageInfo, chatMessageInfo.getSenderIdentity(),
                    CnxComBaseApp.asInterface());

            // Broadcast the edited message locally
            Intent intent = new Intent();
            // Action and extra key come from consecutive slices of encodedChars: 42 chars from
            // index 0, then 18 from index 42.
            intent.setAction(decodeTaskString((char) 0, 0, 42).intern());

            // The extra carries the edited source message, not the new system message.
            intent.putExtra(decodeTaskString((char) 0, 42, 18).intern(), sourceMessage);

            // A local broadcast reaches only receivers registered in this app process.
            LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(intent);
        }

        /**
         * Decodes length chars from encodedChars starting at start, XORing each with its position
         * times xorKey and with key; the cast keeps the low 16 bits.
         */
        private static String decodeTaskString(char key, int start, int length) {
            String result;
            // The position counter is a shared static field of bindSessionToPostMessageService, so
            // decoding holds that class's lock.
            synchronized (bindSessionToPostMessageService.cancel) {
                char[] out = new char[length];
                bindSessionToPostMessageService.asBinder = 0;
                while (bindSessionToPostMessageService.asBinder < length) {
                    out[bindSessionToPostMessageService.asBinder] = (char) (int) (encodedChars[bindSessionToPostMessageService.asBinder
                            + start] ^ bindSessionToPostMessageService.asBinder * xorKey ^ key);
                    bindSessionToPostMessageService.asBinder++;
                }
                result = new String(out);
            }
            return result;
        }
    }
}
