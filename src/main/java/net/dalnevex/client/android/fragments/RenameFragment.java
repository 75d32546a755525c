/*
 * Lets the user rename a group chat or set a profile nickname, depending on which parcelable
 * arrives in the fragment arguments. onCreate reads the arguments and looks up the current user's
 * member entry. onCreateView wires the name field and the clear, cancel and done controls. Done on
 * a group runs a request; on success it builds a rename service message, stores it through helpers
 * resolved at runtime by reflection, and hands it to the attached listener and a send service.
 * Done on a profile saves the nickname on a pooled task, and both save paths can finish by
 * clicking cancel, which navigates away.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.navigation.Navigation;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.utils.LogUtil;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.editIntentAt;
import o.getCardBackgroundColor;
import o.getPathMotionArc;

import one.socializer.android.R;

public class RenameFragment extends MainFragment {

    // encoded string table read by decodeString
    private static char[] decodeChars = {};

    TextView doneButton;
    TextView cancelButton;
    TextView clearButton;
    EditText nameEdit;
    /**
     * Identity of the current user, used to find its member entry and as the sender of the rename
     * message.
     */
    UserIdentity userIdentity;
    GroupChatInfo groupChat;
    /**
     * Set only when onCreate finds a member whose identity equals userIdentity;
     * updateGroupChatTitle reads its identity.
     */
    GroupChatMemberInfo member;
    /**
     * Group title copied in onCreate and used to prefill the name field.
     */
    String title;
    Profile profile;
    /**
     * Host callback that receives the stored rename message; non-null only while attached to a
     * host that implements the interface.
     */
    ChatFragment.INotificationSideChannel listener;


    /**
     * With no arguments every model field stays null, so the field starts empty and both save
     * branches in the done handler are skipped.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args == null)
        {
            return;
        }

        // Argument keys are built by decodeString; intern() returns the canonical instance of the
        // built string.
        if(args.containsKey(decodeString(new byte[]{}, new int[]{}, false).intern())){
            userIdentity = args.getParcelable(decodeString(new byte[]{}, new int[]{}, false).intern());
        }
        if(args.containsKey(decodeString(new byte[]{}, new int[]{}, true).intern())){
            groupChat = args.getParcelable(decodeString(new byte[]{}, new int[]{}, true).intern());
            if(groupChat != null){
                // Stops at the first member whose identity matches; if none matches, member stays
                // null.
                for(GroupChatMemberInfo inf : groupChat.getMembers()){
                    if(userIdentity.equals(inf.getUserIdentity())){
                        member = inf;
                        break;
                    }
                }
                title = groupChat.getTitle();
            }
            else{
                // The group key was present but held null, so the screen navigates away instead of
                // editing.
                navigator.onTransact();
            }
        }
        else if(args.containsKey(decodeString(new byte[]{}, new int[]{}, true).intern()))
        {
            profile = args.getParcelable(decodeString(new byte[]{}, new int[]{}, true).intern());
        }


    }

    /**
     * Binds the views each time the view is created; onDestroyView clears these references again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_rename_2, container, false);

        doneButton = view.findViewById(R.id.txt_done);
        cancelButton = view.findViewById(R.id.txt_cancel);
        nameEdit = view.findViewById(R.id.edt_name);
        clearButton = view.findViewById(R.id.txt_icon_clear);

        // A static method on a runtime-resolved class takes the context and returns a provider; a
        // no-argument method on that provider then returns the typeface for the clear icon.
        Object fontProvider = invokeResolved(5465, 66, (char) 27440, "asBinder",
                new Class<?>[]{Context.class}, null, getContext());
        Typeface tf = (Typeface) invokeResolved(5465, 66, (char) 27440, "cancel",
                new Class<?>[0], fontProvider);
        clearButton.setTypeface(tf);
        // Emptying the text fires afterTextChanged, which disables done and hides the clear icon.
        clearButton.setOnClickListener(view14 -> nameEdit.setText(""));

        if(groupChat != null){

            nameEdit.setText(title);
            // The hint tells the user what the field names; it comes from a string resource.
            nameEdit.setHint(getString(2131952236));

        }

        if(profile != null){

            nameEdit.setText(profile.getNickName());
            nameEdit.setHint(getString(2131954255));

        }

 
        // Added after the prefill above, so the prefilled text does not run this watcher and the
        // first enabled state of done and clear comes from the layout.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {}

            @Override
            public void afterTextChanged(Editable editable)
            {
                // Trimming makes whitespace-only input count as empty: "  " disables done and
                // hides clear, while " a " enables both.
                String editString = editable.toString();
                String newtext = editString.trim();

                if (!newtext.isEmpty()) {
                    doneButton.setEnabled(true);
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    doneButton.setEnabled(false);
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {}
        });


        cancelButton.setOnClickListener(view13 -> {
            // runtime-resolved helper taking the edit field's window token; failures are passed to a second helper
            try{
                invokeResolved(12185, 11, (char) 0, "INotificationSideChannel",
                        new Class<?>[]{Context.class, IBinder.class}, null, getContext(), nameEdit.getWindowToken());
            }
            catch (Exception e){
                invokeResolved(12209, 42, (char) 0, "asBinder",
                        new Class<?>[]{Throwable.class}, null, e);
            }

            // A group goes back with a backward animation; a profile is sent to a destination
            // built from Navigation; with neither set, nothing navigates.
            if(groupChat == null){
                if(profile != null){
                    navigator.INotificationSideChannel(Navigation.asBinder().onTransact().asBinder());
                }
            }
            else{
                navigator.onTransact(Navigation.AnimateScreen.BACKWARD);
            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            // Shadows the fragment's table, so the decodeString below reads this one.
            private static char[] decodeChars = {
            };

            @Override
            public void onClick(View view) {
                // Trimmed here as in the watcher, so the saved name never has leading or trailing
                // spaces.
                String name = nameEdit.getText().toString().trim();

                //don't set a blank title.
                if (name.isEmpty()) {
                    return;
                }

                if (groupChat != null) {
                    // The request takes the user and the group; failures are logged, and only on
                    // success is the local title changed and the rename message stored.
                    new editIntentAt().cancel(userIdentity, groupChat).INotificationSideChannel(throwable ->
                            LogUtil.logE(getClass().getSimpleName(), decodeString(new byte[]{}, new int[]{}, true).intern(), throwable)
                    ).asBinder(groupChatInfo -> updateGroupChatTitle(name)).onTransact();

                } else if (profile != null) {
                    // Changes the Profile held by this fragment, then saves it on
                    // AsyncTask.THREAD_POOL_EXECUTOR so it runs alongside other tasks instead of
                    // waiting on the serial default.
                    profile.setNickName(name);
                    new ProfileFragment.INotificationSideChannel(profile, false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                    // Leaves right away through the cancel path without waiting for the save task.
                    cancelButton.performClick();
                }
            }

            // Same steps as the fragment-level decodeString, applied to this listener's own table.
            private static String decodeString(byte[] keys, int[] order, boolean reverse) {
                synchronized (getCardBackgroundColor.cancel) {
                    int start = order[0];
                    int length = order[1];
                    int add = order[2];
                    int swap = order[3];
                    char[] retChar = new char[length];
                    System.arraycopy(decodeChars, start, retChar, 0, length);
                    if (keys != null) {
                        char[] desKey = new char[length];
                        getCardBackgroundColor.asBinder = 0;
                        char xorKey = 0;
                        while (getCardBackgroundColor.asBinder < length) {
                            if (keys[getCardBackgroundColor.asBinder] == 1) {
                                desKey[getCardBackgroundColor.asBinder] = (char) ((retChar[getCardBackgroundColor.asBinder] << 1) + 1 - xorKey);
                            } else {
                                desKey[getCardBackgroundColor.asBinder] = (char) ((retChar[getCardBackgroundColor.asBinder] << 1) - xorKey);
                            }
                            xorKey = desKey[getCardBackgroundColor.asBinder];
                            getCardBackgroundColor.asBinder++;
                        }
                        retChar = desKey;
                    }
                    if (swap > 0) {
                        char[] temp = new char[length];
                        System.arraycopy(retChar, 0, temp, 0, retChar.length);
                        int w = length - swap;
                        System.arraycopy(temp, 0, retChar, w, swap);
                        System.arraycopy(temp, swap, retChar, 0, w);
                    }
                    if (reverse) {
                        char[] reverseChar = new char[length];
                        getCardBackgroundColor.asBinder = 0;
                        while (getCardBackgroundColor.asBinder < length) {
                            reverseChar[getCardBackgroundColor.asBinder] = retChar[length - getCardBackgroundColor.asBinder - 1];
                            getCardBackgroundColor.asBinder++;
                        }
                        retChar = reverseChar;
                    }
                    if (add > 0) {
                        getCardBackgroundColor.asBinder = 0;
                        while (getCardBackgroundColor.asBinder < length) {
                            retChar[getCardBackgroundColor.asBinder] = (char) (retChar[getCardBackgroundColor.asBinder] - order[2]);
                            getCardBackgroundColor.asBinder++;
                        }
                    }
                    return new String(retChar);
                }
            }
        });


        return view;
    }

    /**
     * Relies on member having been found in onCreate. The title is set on the in-memory group
     * before storing, so the stored group carries the new name.
     */
    private void updateGroupChatTitle(String name)
    {
        GroupChatServiceMessage serviceMessage = new GroupChatServiceMessage();
        serviceMessage.setUserIdentifier(member.getUserIdentity());
        serviceMessage.setNewTitle(name);
        serviceMessage.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.RENAMED_GROUP);

        groupChat.setTitle(name);

        updateGroupChat(groupChat, serviceMessage);
    }

    /**
     * Only view references are dropped; the model fields live on until the fragment is destroyed.
     */
    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        doneButton = cancelButton = null;
        nameEdit = null;
        clearButton = null;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, so stored rename
        // messages are never delivered to a host.
        if (context instanceof ChatFragment.INotificationSideChannel) {
            listener = (ChatFragment.INotificationSideChannel) context;
        }

    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Cleared so a late result in updateGroupChat finds no listener and skips delivery.
        listener = null;
    }

    /**
     * Runs a producer, then a consumer of its result, with errors logged. The weak reference keeps
     * the pending work from holding the fragment alive.
     */
    private void updateGroupChat(GroupChatInfo groupChatInfo, GroupChatServiceMessage serviceMessage)
    {
        WeakReference<RenameFragment> weakRef = new WeakReference<RenameFragment>(this);
        getPathMotionArc.INotificationSideChannel(
                () -> {
                    Context context = weakRef.get().getContext();
                    // A fragment with no context ends the work with null, and the consumer then
                    // does nothing.
                    if (context == null) {
                        return null;
                    }
                    ChatMessageInfo chatMessageInfo = ChatMessageInfo.buildSentToGroup(userIdentity, groupChatInfo);
                    chatMessageInfo.setGroupChatServiceMessageVisible(true);
                    chatMessageInfo.setMessageType(ChatMessageInfo.ChatMessageType.GROUP_CHAT_SERVICE);
                    chatMessageInfo.setGroupChatServiceMessage(serviceMessage);
                    groupChatInfo.updateLastModifiedDateUnixTimeStamp();
                    groupChatInfo.setLocallyUpdated(true);

                    // A static method given the context returns an object whose no-argument method
                    // yields a message store; its insert returns a new id, and -1 stops with null
                    // so nothing is sent.
                    Object database = invokeResolved(5196, 14, (char) 9606, "asInterface",
                            new Class<?>[]{Context.class}, null, context);
                    Object messageStore = invokeResolved(5196, 14, (char) 9606, "INotificationSideChannel$Default",
                            new Class<?>[0], database);
                    long newChatId = (Long) invokeResolved(4703, 18, (char) 42270, "asInterface",
                            new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, messageStore, chatMessageInfo, userIdentity);
                    if (newChatId == -1) {
                        return null;
                    }

                    // Updates from updateGroupChatTitle always carry RENAMED_GROUP, so this second
                    // store call runs for them.
                    if (serviceMessage.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.REMOVED_MEMBER && serviceMessage.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.DELETED_GROUP) {
                        Object memberDatabase = invokeResolved(5196, 14, (char) 9606, "asInterface",
                                new Class<?>[]{Context.class}, null, context);
                        Object memberMessageStore = invokeResolved(5196, 14, (char) 9606, "INotificationSideChannel$Default",
                                new Class<?>[0], memberDatabase);
                        invokeResolved(4703, 18, (char) 42270, "onTransact",
                                new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, memberMessageStore, chatMessageInfo, userIdentity);
                    }

                    // The stored group returned here is attached to the message, so later readers
                    // see the saved state.
                    Object groupStore = invokeResolved(4359, 20, (char) 42491, "onTransact",
                            new Class<?>[]{Context.class}, null, context);
                    chatMessageInfo.setGroupChatInfo((GroupChatInfo) invokeResolved(4359, 20, (char) 42491, "INotificationSideChannel",
                            new Class<?>[]{GroupChatInfo.class, UserIdentity.class}, groupStore, groupChatInfo, userIdentity));

                    return chatMessageInfo;
                }).asInterface(
                (chatMessageInfo -> {
                    // Delivery to the host and the cancel click need the fragment still added and
                    // a listener present.
                    RenameFragment fragment = weakRef.get();
                    if (fragment != null && fragment.isAdded() && chatMessageInfo != null) {
                        ChatFragment.INotificationSideChannel fragmentListener = fragment.listener;
                        if (fragmentListener != null) {
                            fragmentListener.INotificationSideChannel(chatMessageInfo);

                            fragment.cancelButton.performClick();
                        }
                    }

                    // Sending depends only on a non-null result, so it happens even after the
                    // fragment has gone.
                    if (chatMessageInfo != null) {
                        SendMessageJobIntentService.sendMessage(chatMessageInfo, userIdentity, CnxComBaseApp.asInterface());
                    }
                })).INotificationSideChannel(throwable ->
                        LogUtil.logE(getClass().getSimpleName(), decodeString(new byte[]{}, new int[]{}, true).intern(), throwable)
                ).onTransact();
    }
 
    /**
     * Builds a string from decodeChars using order as start, length, add and swap. Non-null keys
     * rebuild each char as twice the stored value plus the key bit minus the previous result:
     * stored 3, bit 1, previous 0 gives 7. Then comes a left rotation by swap, an optional
     * reversal, and subtraction of add from each char. order needs four entries, start plus length
     * must fit the table, and keys needs at least length entries.
     */
    private static String decodeString(byte[] keys, int[] order, boolean reverse) {
        // The loop index is the static field getCardBackgroundColor.asBinder, so each pass holds
        // this lock to keep calls from sharing it.
        synchronized (getCardBackgroundColor.cancel) {
            int start = order[0];
            int length = order[1];
            int add = order[2];
            int swap = order[3];
            char[] retChar = new char[length];
            System.arraycopy(decodeChars, start, retChar, 0, length);
            if (keys != null) {
                char[] desKey = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char xorKey = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    if (keys[getCardBackgroundColor.asBinder] == 1) {
                        desKey[getCardBackgroundColor.asBinder] = (char) ((retChar[getCardBackgroundColor.asBinder] << 1) + 1 - xorKey);
                    } else {
                        desKey[getCardBackgroundColor.asBinder] = (char) ((retChar[getCardBackgroundColor.asBinder] << 1) - xorKey);
                    }
                    xorKey = desKey[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                retChar = desKey;
            }
            // Rotates left by swap: with length 5 and swap 2, "abcde" becomes "cdeab", since the
            // first two chars move to the end.
            if (swap > 0) {
                char[] temp = new char[length];
                System.arraycopy(retChar, 0, temp, 0, retChar.length);
                int w = length - swap;
                System.arraycopy(temp, 0, retChar, w, swap);
                System.arraycopy(temp, swap, retChar, 0, w);
            }
            if (reverse) {
                char[] reverseChar = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reverseChar[getCardBackgroundColor.asBinder] = retChar[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                retChar = reverseChar;
            }
            if (add > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    // order[2] is the same value as add.
                    retChar[getCardBackgroundColor.asBinder] = (char) (retChar[getCardBackgroundColor.asBinder] - order[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            return new String(retChar);
        }
    }

    // Calls a method on a class resolved at runtime; reflection failures are rethrown as their underlying cause.
    private static Object invokeResolved(int classId, int size, char key, String methodName,
                                         Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            // The class comes from three numbers passed to a lookup; getMethod finds only public
            // methods, and a null target calls a static one.
            Class<?> type = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, size, key);
            return type.getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            // Reflection wraps what the method throws in an exception whose cause is the real
            // error, so the cause is rethrown; without a cause the caught error itself is thrown.
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so a checked exception leaves without being
     * declared; the return type lets callers write throw and end the flow.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
