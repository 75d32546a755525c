/*
 * Runs the chat screen and answers its fragments' requests. On creation and on each new intent it
 * shows the chat fragment built from the intent's extras. The ChatFragment listener methods open
 * further fragments by class name through Navigation, send messages through
 * SendMessageJobIntentService, start calls through UserInterfaceManager, or push results back to
 * the fragments by method name with dispatchToFragments. ready follows the resumed state,
 * keyboardVisible is written from outside through access$5800, and document picks return through
 * onActivityResult to a pool task. The static methods give the numbered ChatActivity classes its
 * private state.
 */
package net.dalnevex.client.android.activities;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.fragment.app.Fragment;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.fragments.ChatFragment;
import net.dalnevex.client.android.fragments.ChatInfoFileFragment;
import net.dalnevex.client.android.fragments.ChatMessageTimestampsInfoOverlayFragment;
import net.dalnevex.client.android.fragments.FooterChatDocumentAttachmentFragment;
import net.dalnevex.client.android.fragments.GroupChatInfoFragment;
import net.dalnevex.client.android.fragments.GroupChatInfoFragment$18;
import net.dalnevex.client.android.fragments.ShareLocationFragment;
import net.dalnevex.client.android.fragments.ShowLocationFragment;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.ChatCapturedSystemMessage;
import net.dalnevex.client.android.models.systemmsg.PrivateMessageCapturedSystemMessage;
import net.dalnevex.client.android.navigation.Navigation;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.utils.ChatUtils;
import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;

/**
 * The chat screen: hosts the chat fragment (and the fragments it opens) in R.id.container; the extras of the
 * starting intent are the chat fragment's arguments. The broadcast receivers ChatActivity$7, $10, $11, $12 and $14
 * compare the action with hidden strings: their actions are hidden data, so they stay unregistered.
 */
public class ChatActivity extends FragmentHostActivity implements ChatFragment.INotificationSideChannel, ChatFragment.notify {

    /**
     * Fragment class names are loaded with Class.forName; a name with no class fails at run time
     * as IllegalStateException.
     */
    static final String CHAT_FRAGMENT = "net.dalnevex.client.android.fragments.ChatFragment";
    static final String ADD_ATTACHMENT_FRAGMENT = "net.dalnevex.client.android.fragments.AddAttachmentFragment";
    static final String ADD_ATTACHMENT_LOCATION_FRAGMENT = "net.dalnevex.client.android.fragments.AddAttachmentLocationViewerFragment";
    static final String CHAT_INFO_MEDIA_FRAGMENT = "net.dalnevex.client.android.fragments.ChatInfoMediaFragment";
    static final String SELECT_CONTACT_FRAGMENT = "net.dalnevex.client.android.fragments.SelectContactFragment";
    /** Set while the active call bar is animated (ChatActivityAnimationListener clears it). */
    public boolean cancelAll;
    /**
     * Read through the static INotificationSideChannel(ChatActivity) and written only through
     * access$5800.
     */
    private boolean keyboardVisible;
    /**
     * True from onResume until onPause; read through isReady.
     */
    private boolean ready;
    private View fullScreenLoader;
    private View activeCallBar;
    /** The arguments of pending requests, by request code. */
    private final SparseArray<Object> requestArguments = new SparseArray<>();

    /**
     * Static accessors for the numbered ChatActivity classes, one per private field they need.
     */
    static boolean INotificationSideChannel(ChatActivity activity) {
        return activity.keyboardVisible;
    }

    static void access$5800(ChatActivity activity, boolean keyboardVisible) {
        activity.keyboardVisible = keyboardVisible;
    }

    static SparseArray<Object> asBinder(ChatActivity activity) {
        return activity.requestArguments;
    }

    static View asInterface(ChatActivity activity) {
        return activity.activeCallBar;
    }

    static boolean isReady(ChatActivity activity) {
        return activity.ready;
    }

    /** Calls the named hook on the activity's fragments. */
    static void invokeMethod(ChatActivity activity, String name, Object[] args, Class[] types) {
        dispatchToFragments(activity, name, args, types);
    }

    static void access$5900(ChatActivity activity, String name, Object[] args, Class[] types) {
        invokeMethod(activity, name, args, types);
    }

    /**
     * The layout comes first because the loader and call-bar lookups need it. The global-layout
     * listener on the decor view runs on every layout pass, and the chat fragment is added only
     * when savedInstanceState is null, not on recreation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        fullScreenLoader = findViewById(R.id.chat_full_screen_loader);
        activeCallBar = findViewById(R.id.chat_active_call_bar);
        activeCallBar.setOnClickListener(new ChatActivity$2(this));
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ChatActivity$4(this));
        if (savedInstanceState == null) {
            showChat(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent comes before showChat so later getIntent calls, as in startMediaActivity and
        // startShowPrivateMediaActivityFragment, read the new chat's extras instead of the first
        // one.
        setIntent(intent);
        showChat(intent);
    }

    private void showChat(Intent intent) {
        // A missing extras Bundle becomes an empty one; the fragment is shown with the flag false
        // and no animation.
        Bundle args = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        try {
            showNavigation(R.id.container, Navigation.onTransact(Class.forName(CHAT_FRAGMENT))
                    .INotificationSideChannel(args).onTransact().animate(Navigation.AnimateScreen.NONE).asBinder(), false);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ready = true;
    }

    @Override
    public void onPause() {
        ready = false;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful document pick that carries a Uri; the work runs on the thread
        // pool in ChatActivity$13, and cancelled picks and other request codes are ignored.
        if (requestCode == FooterChatDocumentAttachmentFragment.DOCUMENT_PICK_REQUEST_CODE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ThreadPoolManager.getInstance().execute(new ChatActivity$13(this, data));
        }
    }

    @Override
    protected void isCallInProgress(boolean callInProgress) {
        // Nothing happens while the call bar has not been looked up yet.
        if (activeCallBar != null) {
            activeCallBar.setVisibility(callInProgress ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.container;
    }

    @Override
    protected View getFullScreenLoader() {
        return fullScreenLoader;
    }

    /*
     * What the chat screens ask of their host (ChatFragment.ChatListener, as ChatFragment.INotificationSideChannel
     * and ChatFragment.notify name it; asBinder() is the display count both of them ask for).
     */
    public int asBinder() {
        return getCurrentNumberOfDisplays();
    }

    public int getCurrentNumberOfDisplays() {
        // getDisplays includes the built-in display, so a phone with nothing attached reports 1.
        return ((DisplayManager) getSystemService(Context.DISPLAY_SERVICE)).getDisplays().length;
    }

    public void sendChatMessage(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity, GroupChatInfo groupChatInfo, boolean upload) {
        // The group is attached only when given, so a one-to-one message is sent without its group
        // field being changed.
        if (groupChatInfo != null) {
            chatMessageInfo.setGroupChatInfo(groupChatInfo);
        }
        SendMessageJobIntentService.sendMessage(chatMessageInfo, localUserIdentity, upload, this);
    }

    public void sendScreenShotNotification(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo, String messageGuid) {
        ChatMessageInfo message = new ChatMessageInfo();
        message.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
        message.setSenderIdentity(localUserIdentity);
        message.setRecipientIdentity(remoteUserIdentity);
        try {
            // A null or empty guid sends the chat-captured system message; any other guid sends
            // the private-message-captured one for that guid. If building the JSON fails, the
            // error is logged and nothing is sent. These notices never request an upload.
            message.setSystemMessage(messageGuid == null || messageGuid.isEmpty() ? ChatCapturedSystemMessage.createObject()
                    : PrivateMessageCapturedSystemMessage.createObject(messageGuid));
        } catch (JSONException e) {
            LogUtil.printStackTrace(e);
            return;
        }
        sendChatMessage(message, localUserIdentity, groupChatInfo, false);
    }

    public void onGroupServiceMessageSent(ChatMessageInfo chatMessageInfo) {
        // Handled like any changed message: the fragments get it through updateChatMessage.
        updateChatMessage(chatMessageInfo);
    }

    public void updateChatMessage(ChatMessageInfo chatMessageInfo) {
        dispatchToFragments(this, "updateChatMessage", new Object[]{chatMessageInfo}, new Class[]{ChatMessageInfo.class});
    }

    public void addAttachment(Bundle arguments) {
        openFragment(ADD_ATTACHMENT_FRAGMENT, arguments);
    }

    public void addAttachmentLocation(Bundle arguments) {
        openFragment(ADD_ATTACHMENT_LOCATION_FRAGMENT, arguments);
    }

    public void openFragment(Bundle arguments) {
        // The Bundle must hold a Navigation in the form Navigation.fromBundle reads; it is shown
        // like any other started fragment.
        startFragment(arguments);
    }

    /**
     * Unlike showChat, this calls no animate step and hands the flag true to showNavigation
     * through openNavigation.
     */
    private void openFragment(String fragmentName, Bundle arguments) {
        try {
            openNavigation(Navigation.onTransact(Class.forName(fragmentName)).INotificationSideChannel(arguments).asBinder());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public void openNavigation(Navigation navigation) {
        showNavigation(getFragmentContainerId(), navigation, true);
    }

    public void showLoader(boolean show) {
        showFullScreenLoading(show);
    }

    public void pickDocument() {
        // Any openable document of any MIME type; the result returns to onActivityResult under
        // DOCUMENT_PICK_REQUEST_CODE.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, FooterChatDocumentAttachmentFragment.DOCUMENT_PICK_REQUEST_CODE);
    }

    public void startAddAttachmentFragment(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity, UserIdentity recipientUserIdentity, GroupChatInfo groupChatInfo) {
        Bundle args = chatArguments(localUserIdentity, recipientUserIdentity, groupChatInfo);
        // The message goes under ChatMessageTimestampsInfoOverlayFragment.ARG_MESSAGE, so the
        // attachment fragment must read that key.
        args.putParcelable(ChatMessageTimestampsInfoOverlayFragment.ARG_MESSAGE, chatMessageInfo);
        addAttachment(args);
    }

    public void startAudioCall(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity) {
        // The favourite contact is looked up by the remote identity; the call is placed with no
        // group and false as the last flag.
        FavouriteContactInfo contact = ContactsDataController.getInstance(this).getFavouriteContactInfoAgainstMsisdn(remoteUserIdentity);
        UserInterfaceManager.makeCall(this, contact, null, localUserIdentity, false);
    }

    public void startConferenceCall(UserIdentity localUserIdentity, GroupChatInfo groupChatInfo) {
        // A conference call: no contact, only the group.
        UserInterfaceManager.makeCall(this, null, groupChatInfo, localUserIdentity, false);
    }

    public void startDocumentsActivity(GroupChatInfo groupChatInfo) {
        // Only the group is set; both identities are stored as null.
        openFragment(ChatInfoFileFragment.class.getName(), chatArguments(null, null, groupChatInfo));
    }

    /** Hands the group chat's files to another app (share sheet). */
    public void startExportChat(UserIdentity localUserIdentity, GroupChatInfo groupChatInfo) {
        // The database query and the share both run on the thread pool, not the main thread;
        // groupChatInfo must be non-null, since its guid selects the file messages.
        ThreadPoolManager.getInstance().execute(() -> ChatUtils.shareChatMessages(
                QueryDataSource.getInstance(this).getChatDatabaseController().getAllFileGroupChatMessages(groupChatInfo.getGuid()), this));
    }

    /**
     * Passes a copy of the current extras, so the opened fragment's arguments are a separate
     * Bundle from the intent's.
     */
    public void startMediaActivity(GroupChatInfo groupChatInfo) {
        // the chat's own arguments name its group chat and identities
        openFragment(CHAT_INFO_MEDIA_FRAGMENT, getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras()));
    }

    public void startSelectContactsFragmentForNewGroupChat(GroupChatInfo groupChatInfo) {
        openFragment(SELECT_CONTACT_FRAGMENT, new Bundle());
    }

    public void startSendLocationForChatFragment(FavouriteContactInfo contact, UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo) {
        Bundle args = new Bundle();
        args.putParcelable(ShareLocationFragment.ARG_LOCAL_IDENTITY, localUserIdentity);
        args.putParcelable(ShareLocationFragment.ARG_REMOTE_IDENTITY, remoteUserIdentity);
        args.putParcelable(ShareLocationFragment.ARG_GROUP_CHAT, groupChatInfo);
        openNavigation(Navigation.onTransact(ShareLocationFragment.class).INotificationSideChannel(args).asBinder());
    }

    public void startShareGroupLocation(GroupChatInfo groupChatInfo, UserIdentity localUserIdentity) {
        // Group location share: the remote identity is null, so ARG_REMOTE_IDENTITY holds null.
        startSendLocationForChatFragment(null, localUserIdentity, null, groupChatInfo);
    }

    /** The group chat info screen that asks for them shows its own privacy options (GroupChatInfoFragment$18). */
    public void startSetAtPrivacyFragment(GroupChatInfo groupChatInfo) {
        // Acts only when the front fragment in R.id.container is a GroupChatInfoFragment, by
        // running its click handler with a null view; otherwise nothing happens.
        Fragment front = getSupportFragmentManager().findFragmentById(R.id.container);
        if (front instanceof GroupChatInfoFragment) {
            new GroupChatInfoFragment$18((GroupChatInfoFragment) front).onClick(null);
        }
    }

    public void startShowLocationFragment(FavouriteContactInfo contact, UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo) {
        openFragment(ShowLocationFragment.class.getName(), chatArguments(localUserIdentity, remoteUserIdentity, groupChatInfo));
    }

    /** The chat's private messages: the chat fragment of type PRIVATE. */
    public void startShowPrivateMediaActivityFragment(GroupChatInfo groupChatInfo) {
        // The local identity comes from the current intent's extras and the remote one is null.
        // The type is stored as the enum's ordinal, so the fragment must read it back by position,
        // and reordering TYPE changes its meaning.
        Bundle args = chatArguments(getIntent().getParcelableExtra(ChatFragment.ARG_LOCAL_IDENTITY), null, groupChatInfo);
        args.putInt(ChatFragment.ARG_TYPE, ChatFragment.TYPE.PRIVATE.ordinal());
        openFragment(CHAT_FRAGMENT, args);
    }

    /** Arguments under the chat fragment's keys (also the extras that open this screen on a chat). */
    public static Bundle chatArguments(UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo) {
        // Any of the three may be null; the key is then stored with a null value.
        Bundle args = new Bundle();
        args.putParcelable(ChatFragment.ARG_LOCAL_IDENTITY, localUserIdentity);
        args.putParcelable(ChatFragment.ARG_REMOTE_IDENTITY, remoteUserIdentity);
        args.putParcelable(ChatFragment.ARG_GROUP_CHAT, groupChatInfo);
        return args;
    }

    public void onAudioMessageSent() {
        // Empty arrays select the fragments' no-argument onAudioMessageSent.
        dispatchToFragments(this, "onAudioMessageSent", new Object[0], new Class[0]);
    }
}
