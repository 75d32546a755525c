/*
 * Shows one chat. onCreateView reads the identities, contact, group and type from the arguments,
 * builds the message list with its swipe helper and the input controls, then loadMessages queries
 * stored messages on a worker thread and posts them back through a main-looper handler.
 * sendTypedMessage shows a new text message at once and hands it to SendMessageJobIntentService.
 * Incoming or changed messages pass through access$7500, which keeps only this chat's messages and
 * adds or refreshes them. Nested listener classes reach private state only through the static
 * accessors at the bottom, and the host activity through hostListener, which is set in onAttach.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.function.Consumer;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.ChatMessageListAdapter;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.navigation.Navigation;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;

import org.jivesoftware.smackx.chatstates.ChatState;

/**
 * The chat screen: the stored messages of a one-to-one or group chat in a list, and an input line
 * whose send button sends the typed text. Hosted by ChatActivity; the chat comes from the arguments.
 */
public class ChatFragment extends BaseFragment implements ChatMessageListAdapter.OnItemClickListener, ChatMessageListAdapter.ScrollListener {

    /** Argument keys: local identity, remote identity, remote contact, group chat, chat type (ordinal). */
    public static final String ARG_LOCAL_IDENTITY = "local_identity";
    public static final String ARG_REMOTE_IDENTITY = "remote_identity";
    public static final String ARG_REMOTE_CONTACT = "remote_contact";
    public static final String ARG_GROUP_CHAT = "group_chat";
    public static final String ARG_TYPE = "type";

    /**
     * Stored in the arguments by ordinal, so reordering these constants changes how saved
     * arguments are read.
     */
    public enum TYPE {NORMAL, PRIVATE, SUPPORT_BROADCAST_MESSAGES}

    public enum MultiSelectAction {DELETE, SHARE, FORWARD}

    /**
     * access$6900 hides the input line only for HIDE_TEXT_CONTROLS_FOR_PUSH_TO_TALK and shows it
     * for any other value.
     */
    public enum ShowHideChatControlsType {SHOW_TEXT_CONTROLS, HIDE_TEXT_CONTROLS_FOR_PUSH_TO_TALK}

    /**
     * What the host of the chat screens (ChatActivity) does for them. INotificationSideChannel and
     * notify are the names the chat screens use for it; their methods forward to these.
     */
    public interface ChatListener {
        int getCurrentNumberOfDisplays();

        void sendChatMessage(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity, GroupChatInfo groupChatInfo, boolean upload);

        /** Tells the other side that private content of the chat was captured or viewed. */
        void sendScreenShotNotification(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo, String messageGuid);

        void onGroupServiceMessageSent(ChatMessageInfo chatMessageInfo);

        void updateChatMessage(ChatMessageInfo chatMessageInfo);

        void addAttachment(Bundle arguments);

        void openFragment(Bundle arguments);

        void openNavigation(Navigation navigation);

        void showLoader(boolean show);

        void pickDocument();

        void startAddAttachmentFragment(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity, UserIdentity recipientUserIdentity, GroupChatInfo groupChatInfo);

        void startAudioCall(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity);

        void startConferenceCall(UserIdentity localUserIdentity, GroupChatInfo groupChatInfo);

        void startDocumentsActivity(GroupChatInfo groupChatInfo);

        void startExportChat(UserIdentity localUserIdentity, GroupChatInfo groupChatInfo);

        void startMediaActivity(GroupChatInfo groupChatInfo);

        void startSelectContactsFragmentForNewGroupChat(GroupChatInfo groupChatInfo);

        void startSendLocationForChatFragment(FavouriteContactInfo contact, UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo);

        void startSetAtPrivacyFragment(GroupChatInfo groupChatInfo);

        void startShareGroupLocation(GroupChatInfo groupChatInfo, UserIdentity localUserIdentity);

        void startShowLocationFragment(FavouriteContactInfo contact, UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo);

        void startShowPrivateMediaActivityFragment(GroupChatInfo groupChatInfo);

        void addAttachmentLocation(Bundle arguments);

        /** Called once a recorded voice message has been handed over for sending. */
        void onAudioMessageSent();

        /**
         * Forwards only the identity and group to startExportChat, so an implementer needs just
         * that one method for both entry points.
         */
        default void exportChat(FavouriteContactInfo contact, UserIdentity localUserIdentity, GroupChatInfo groupChatInfo) {
            startExportChat(localUserIdentity, groupChatInfo);
        }
    }

    /** The chat host as the chat's own screens address it. */
    public interface INotificationSideChannel extends ChatListener {
        /**
         * Overloads with the same name are told apart by their parameters: asBinder() returns the
         * display count, while asBinder(boolean) shows or hides the loader.
         */
        default int asBinder() {
            return getCurrentNumberOfDisplays();
        }

        default void asBinder(boolean show) {
            showLoader(show);
        }

        default void onTransact(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo, String messageGuid) {
            sendScreenShotNotification(localUserIdentity, remoteUserIdentity, groupChatInfo, messageGuid);
        }

        /**
         * The four-argument overload sends a message, and the one-argument overload below updates
         * an existing one.
         */
        default void INotificationSideChannel(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity, GroupChatInfo groupChatInfo, boolean upload) {
            sendChatMessage(chatMessageInfo, localUserIdentity, groupChatInfo, upload);
        }

        default void INotificationSideChannel(ChatMessageInfo chatMessageInfo) {
            updateChatMessage(chatMessageInfo);
        }

        default void INotificationSideChannel$Default(Navigation navigation) {
            openNavigation(navigation);
        }

        default void INotificationSideChannel() {
            onAudioMessageSent();
        }

        default void cancelAll(Bundle arguments) {
            openFragment(arguments);
        }
    }

    /** The chat host as the self-destruct image and document attachment screens address it. */
    public interface notify extends ChatListener {
        default int asBinder() {
            return getCurrentNumberOfDisplays();
        }

        /**
         * The same names map differently here than in INotificationSideChannel: this four-argument
         * INotificationSideChannel sends the screenshot notification, where the other interface
         * uses onTransact for that.
         */
        default void INotificationSideChannel(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo, String messageGuid) {
            sendScreenShotNotification(localUserIdentity, remoteUserIdentity, groupChatInfo, messageGuid);
        }

        default void setDefaultImpl() {
            pickDocument();
        }
    }

    /** Swipe-to-reply callback of the message list ($17). */
    public interface cancel {
        /**
         * The fragment calls this from access$6400 to start a reply to the given message.
         */
        void asBinder(ChatMessageInfo chatMessageInfo);

        void cancel(float rawX);

        void INotificationSideChannel(float startX, float width);
    }

    /** Listener notified when the chat changes (ChatFragmentCallback). */
    public interface ChatChangeListener {
        void notifyChanged();
    }

    /** The local identity of this chat. */
    UserIdentity INotificationSideChannel;
    /** The other side of a one-to-one chat. */
    UserIdentity asBinder;
    /**
     * Also supplies the remote identity when the arguments carry none.
     */
    private FavouriteContactInfo remoteContact;
    /**
     * Non-null only for group chats; it decides the database query, the group GUID on sent
     * messages and the belongsToChat test.
     */
    private GroupChatInfo groupChatInfo;
    /**
     * Stays NORMAL when the fragment has no arguments.
     */
    private TYPE type = TYPE.NORMAL;

    /**
     * Null until onCreateView, which is why access$7500 checks it; the other accessors assume the
     * view exists.
     */
    private ChatMessageListAdapter adapter;
    private RecyclerView recyclerView;
    private EditText edtMessage;
    private View btnSend;
    private View btnAttachment;
    private View btnRecord;
    private View btnSecureSend;
    private View viewConnected;
    private View viewConnecting;
    private GestureDetectorCompat gestureDetector;
    private ItemTouchHelper itemTouchHelper;
    private cancel swipeCallback;
    private ChatChangeListener changeListener;
    /**
     * Null when the host context does not implement INotificationSideChannel; callListenerAction
     * then does nothing.
     */
    private INotificationSideChannel hostListener;
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private Timer holdTimer;
    private TimerTask holdTask;
    /**
     * The push-to-talk timer and task are stored and read back by the record button's listener
     * through accessors; MediaBrowserCompat$Api21Impl cancels the timer.
     */
    private Timer pushToTalkTimer;
    private TimerTask pushToTalkTask;
    private boolean composing;
    private boolean textControlsHidden;
    private boolean swipeActive;
    private String typedText = "";
    /**
     * Starts as the Smack active state and changes only through access$7600.
     */
    private ChatState chatState = ChatState.active;
    /**
     * Zero until onCreateView reads the platform's scaled touch slop; the swipe distance threshold
     * is derived from it.
     */
    private int touchSlop;
    private float swipeStartX;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Hosts that do not implement the interface are accepted silently, leaving hostListener
        // null.
        if (context instanceof INotificationSideChannel) {
            hostListener = (INotificationSideChannel) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);
        // With no arguments, the identities, contact and group stay null and the type stays
        // NORMAL.
        Bundle args = getArguments();
        if (args != null) {
            INotificationSideChannel = args.getParcelable(ARG_LOCAL_IDENTITY);
            asBinder = args.getParcelable(ARG_REMOTE_IDENTITY);
            remoteContact = args.getParcelable(ARG_REMOTE_CONTACT);
            groupChatInfo = args.getParcelable(ARG_GROUP_CHAT);
            // The stored int is an ordinal: 1 gives PRIVATE, a missing key gives NORMAL, and any
            // value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
            type = TYPE.values()[args.getInt(ARG_TYPE, TYPE.NORMAL.ordinal())];
            // For one-to-one chats opened with only a contact, the contact's identity becomes the
            // remote identity.
            if (asBinder == null && remoteContact != null) {
                asBinder = remoteContact.getIdentity();
            }
        }
        touchSlop = ViewConfiguration.get(requireContext()).getScaledTouchSlop();

        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty and is filled by loadMessages; the fragment serves as both the
        // item-click and the scroll listener, and Glide.with(this) ties image loads to this
        // fragment's lifecycle.
        adapter = new ChatMessageListAdapter(getContext(), INotificationSideChannel, new ArrayList<>(), this, this, Glide.with(this));
        recyclerView.setAdapter(adapter);
        (itemTouchHelper = new ItemTouchHelper(new o.setEmailCc(new ChatFragment$19(this)))).attachToRecyclerView(recyclerView);

        edtMessage = view.findViewById(R.id.edt_message);
        btnSend = view.findViewById(R.id.btn_send);
        btnAttachment = view.findViewById(R.id.btn_attachment);
        btnRecord = view.findViewById(R.id.btn_record);
        btnSecureSend = view.findViewById(R.id.btn_secure_send);
        viewConnected = view.findViewById(R.id.view_connected);
        viewConnecting = view.findViewById(R.id.view_connecting);
        edtMessage.addTextChangedListener(new ChatFragment$20(this));
        btnSend.setOnClickListener(v -> sendTypedMessage());
        btnRecord.setOnTouchListener(new ChatFragment$6(this));
        // Called last because the posted result uses the adapter and list created above.
        loadMessages();
        return view;
    }

    /** Reads the stored messages of this chat and shows them, oldest first. */
    private void loadMessages() {
        // The application context is taken on the main thread before the worker starts, because
        // requireContext would throw if the fragment detached during the query.
        Context context = requireContext().getApplicationContext();
        new Thread(() -> {
            // A null group GUID asks for the one-to-one messages between the two identities;
            // otherwise the group's messages are returned.
            ArrayList<ChatMessageInfo> messages = QueryDataSource.getInstance(context).getChatDatabaseController()
                    .getChatMessages(INotificationSideChannel, asBinder, groupChatInfo != null ? groupChatInfo.getGuid() : null);
            // The adapter is touched only on the main thread; the worker thread does nothing but
            // the query.
            runOnMainThread(() -> {
                // The query may finish after the fragment is removed, and then the result is
                // dropped.
                if (isAdded()) {
                    adapter.replaceAllItems(new ArrayList<BaseAdapterItem>(messages));
                    // Skipped for an empty list, where the last position would be -1.
                    if (adapter.getItemCount() > 0) {
                        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            });
        }).start();
    }

    /** Sends the text in the input line as a text message and clears the line. */
    private void sendTypedMessage() {
        // Whitespace-only input sends nothing and leaves the line as typed; "  hi " is sent as
        // "hi".
        String text = edtMessage.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        ChatMessageInfo message = new ChatMessageInfo();
        // A fresh random GUID per message; later refreshes locate the message by it through
        // notifyItemWithGUID.
        message.setGUID(UUID.randomUUID().toString());
        message.setMessageType(ChatMessageInfo.ChatMessageType.TEXT);
        message.setBody(text);
        message.setSenderIdentity(INotificationSideChannel);
        message.setRecipientIdentity(asBinder);
        message.setTimeStamp(new Date());
        // Only group messages get a group GUID, which belongsToChat relies on to tell chats apart.
        if (groupChatInfo != null) {
            message.setGroupChatGuid(groupChatInfo.getGuid());
        }
        edtMessage.setText("");
        // The message is shown before sending; if the same message comes back later,
        // INotificationSideChannel$Stub refreshes it instead of adding it again.
        adapter.addItem(message);
        recyclerView.scrollToPosition(adapter.getItemCount() - 1);
        SendMessageJobIntentService.sendMessage(message, INotificationSideChannel, requireContext());
    }

    void runOnMainThread(Runnable runnable) {
        // Always posts, even on the main thread, so the runnable runs on a later loop pass, never
        // inline.
        handler.post(runnable);
    }

    /** Runs the action on the host listener, if the host has one. */
    void callListenerAction(Consumer<INotificationSideChannel> action) {
        if (hostListener != null) {
            action.accept(hostListener);
        }
    }

    @Override
    public void onNewMessageReceived(ChatMessageInfo chatMessageInfo) {
        // Messages that arrive before the view exists or that belong to another chat are ignored
        // by access$7500.
        access$7500(this, chatMessageInfo);
    }

    // ---- ChatMessageListAdapter callbacks ----

    @Override
    public void onItemClick(ChatMessageInfo item) {
    }

    @Override
    public void onItemLongClick(View v, ChatMessageInfo item, int position) {
    }

    @Override
    public void onExceptionIconClick(ChatMessageInfo item, int messageSendingPhase) {
    }

    @Override
    public void onSystemMessageClick(ChatMessageInfo item) {
    }

    @Override
    public void onAudioMsgPlayPauseClicked(boolean playing, ChatMessageInfo msgInfo) {
    }

    @Override
    public void onAudioMsgSeekBarProgressChanged(int seekBarProgress, ChatMessageInfo msgInfo) {
    }

    @Override
    public void onShowMultiSelectUi() {
        // Switches the adapter into selection mode; it stays there until the selected count drops
        // to zero.
        adapter.setShowSelectContentUi(true);
    }

    @Override
    public void onMessageSelectUnSelect(int selectedMessageCount) {
        // Leaving selection mode happens only when the last message is deselected; any non-zero
        // count keeps it.
        if (selectedMessageCount == 0) {
            adapter.setShowSelectContentUi(false);
        }
    }

    @Override
    public void scrollListToSpecifiedPosition(int index) {
        // The index is passed on unchecked.
        recyclerView.scrollToPosition(index);
    }

    @Override
    public void onFirstVisibleItem(int firstVisibleItemPosition) {
    }

    @Override
    public void onDisplay(int firstVisibleItemPosition, ChatMessageInfo msgInfo) {
    }

    // ---- accessors used by the inner classes ----

    static GestureDetectorCompat access$5800(ChatFragment f) {
        return f.gestureDetector;
    }

    /**
     * Returns the same touch slop as access$6200.
     */
    static int asInterface(ChatFragment f) {
        return f.touchSlop;
    }

    static int access$6200(ChatFragment f) {
        return f.touchSlop;
    }

    static cancel notify(ChatFragment f) {
        return f.swipeCallback;
    }

    /** Width the swipe may reach: the list's width. */
    static int getServiceComponent(ChatFragment f) {
        // Gives 0 before the list exists, and also before the list has been laid out.
        return f.recyclerView != null ? f.recyclerView.getWidth() : 0;
    }

    static float AudioAttributesCompatParcelizer(ChatFragment f) {
        return f.swipeStartX;
    }

    static ChatMessageListAdapter INotificationSideChannel$Stub(ChatFragment f) {
        return f.adapter;
    }

    /** Adds a message of this chat to the list, or refreshes it when it is already there. */
    static void INotificationSideChannel$Stub(ChatFragment f, ChatMessageInfo message) {
        // A non-negative position means the message is already listed, so it is refreshed rather
        // than duplicated.
        if (f.adapter.getItemPosition(message) >= 0) {
            f.adapter.notifyItemWithGUID(message);
        } else {
            f.adapter.addItem(message);
        }
    }

    /** Starts replying to the message. */
    static void access$6400(ChatFragment f, ChatMessageInfo message) {
        // Does nothing until a swipe callback is set.
        if (f.swipeCallback != null) {
            f.swipeCallback.asBinder(message);
        }
    }

    static ItemTouchHelper access$8100(ChatFragment f) {
        return f.itemTouchHelper;
    }

    static RecyclerView AudioAttributesImplBaseParcelizer(ChatFragment f) {
        return f.recyclerView;
    }

    static boolean access$8200(ChatFragment f) {
        return f.composing;
    }

    /**
     * Writes composing, read back by access$8200; this static overload is unrelated to the nested
     * interface named cancel.
     */
    static void cancel(ChatFragment f, boolean composing) {
        f.composing = composing;
    }

    static void access$7600(ChatFragment f, ChatState state) {
        f.chatState = state;
    }

    static View getExtras(ChatFragment f) {
        return f.btnAttachment;
    }

    static View access$7800(ChatFragment f) {
        return f.btnRecord;
    }

    static View getRoot(ChatFragment f) {
        return f.btnSend;
    }

    static View isConnected(ChatFragment f) {
        return f.btnSecureSend;
    }

    static TYPE _access$000(ChatFragment f) {
        return f.type;
    }

    static boolean MediaBrowserCompat(ChatFragment f) {
        // True exactly when the chat is a group chat.
        return f.groupChatInfo != null;
    }

    static void access$8500(ChatFragment f, String text) {
        f.typedText = text;
    }

    static INotificationSideChannel cancelAll(ChatFragment f) {
        return f.hostListener;
    }

    static void access$6900(ChatFragment f, ShowHideChatControlsType controlsType) {
        // INVISIBLE keeps the input line's space in the layout, so the other controls do not shift
        // while push-to-talk runs.
        f.textControlsHidden = controlsType == ShowHideChatControlsType.HIDE_TEXT_CONTROLS_FOR_PUSH_TO_TALK;
        f.edtMessage.setVisibility(f.textControlsHidden ? View.INVISIBLE : View.VISIBLE);
    }

    static void asBinder(ChatFragment f, Timer timer) {
        f.pushToTalkTimer = timer;
    }

    static Timer access$100(ChatFragment f) {
        return f.pushToTalkTimer;
    }

    static void access$6300(ChatFragment f, TimerTask task) {
        f.pushToTalkTask = task;
    }

    static TimerTask INotificationSideChannel$_Parcel(ChatFragment f) {
        return f.pushToTalkTask;
    }

    /** Stops a running push-to-talk before a new press. */
    static void MediaBrowserCompat$Api21Impl(ChatFragment f) {
        // A cancelled java.util.Timer cannot schedule again, so the field is cleared and the next
        // press needs a new Timer; the stored task is left as it is.
        if (f.pushToTalkTimer != null) {
            f.pushToTalkTimer.cancel();
            f.pushToTalkTimer = null;
        }
    }

    static void INotificationSideChannel(ChatFragment f, Timer timer) {
        f.holdTimer = timer;
    }

    static Timer write(ChatFragment f) {
        return f.holdTimer;
    }

    static void access$6800(ChatFragment f, TimerTask task) {
        f.holdTask = task;
    }

    static TimerTask read(ChatFragment f) {
        return f.holdTask;
    }

    static GroupChatInfo writeTypedObject(ChatFragment f) {
        return f.groupChatInfo;
    }

    static FavouriteContactInfo IconCompatParcelizer(ChatFragment f) {
        return f.remoteContact;
    }

    static ChatChangeListener getListener(ChatFragment f) {
        return f.changeListener;
    }

    /** Refreshes a message whose attachment became available. */
    static void access$8300(ChatFragment f, ChatMessageInfo message) {
        f.adapter.notifyItemWithGUID(message);
    }

    /** Shows a new message of this chat. */
    static void access$7500(ChatFragment f, ChatMessageInfo message) {
        // Messages arriving before the view exists, or belonging to another chat, are dropped.
        if (f.adapter != null && f.belongsToChat(message)) {
            INotificationSideChannel$Stub(f, message);
            // Every shown message scrolls the list to the last item.
            f.recyclerView.scrollToPosition(f.adapter.getItemCount() - 1);
        }
    }

    /** Refreshes a changed message. */
    static void access$7700(ChatFragment f, ChatMessageInfo message) {
        f.adapter.notifyItemWithGUID(message);
    }

    /**
     * In a group chat, only the group GUID counts; in a one-to-one chat, the message must have no
     * group GUID and the remote identity must be its sender or recipient.
     */
    private boolean belongsToChat(ChatMessageInfo message) {
        if (groupChatInfo != null) {
            return groupChatInfo.getGuid().equals(message.getGroupChatGuid());
        }
        // With a null remote identity, no one-to-one message matches.
        return message.getGroupChatGuid() == null && asBinder != null
                && (asBinder.equals(message.getSenderIdentity()) || asBinder.equals(message.getRecipientIdentity()));
    }

    static View getConnectedView(ChatFragment f) {
        return f.viewConnected;
    }

    static View connect(ChatFragment f) {
        return f.viewConnecting;
    }

    static void setSwipeActive(ChatFragment f, boolean active) {
        f.swipeActive = active;
    }

    static float getSwipeDistanceThreshold(ChatFragment f) {
        // Four times the touch slop; a slop of 8 px gives 32.0.
        return f.touchSlop * 4f;
    }

    static float getSwipeVelocityThreshold(ChatFragment f) {
        // Negated, so the threshold is zero or below: a minimum fling velocity of 50 px/s gives
        // -50.0; requireContext throws if the fragment is detached.
        return -ViewConfiguration.get(f.requireContext()).getScaledMinimumFlingVelocity();
    }
}
