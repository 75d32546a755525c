/*
 * Routes broadcast intents for an XmppConnectionManager instance to the manager's operations,
 * chosen by the intent's action. Every action name and extra key is rebuilt at runtime from one
 * shared static char table through decryptString, then checked against the action in a fixed
 * order. Some branches call the manager at once, some hand work to executors, and others post
 * runnables through the object returned by access$600. The two public static helpers at the end
 * let other classes reach the private resetTyping and dispatchGroupChatState on a given receiver.
 */
package net.dalnevex.client.android.managers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;

import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.exceptions.UnAbleToGetCustomerGuidErrorException;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatKeyShareModelInfo;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.models.QueuedDeliveryStatus;
import net.dalnevex.client.android.models.SignalModelInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.LogUtil;

import support.IntentReceiverTask;
import support.ReceiverRunnable;

import org.jivesoftware.smackx.chatstates.ChatState;

public class XmppConnectionManager$4 extends BroadcastReceiver {
    /**
     * Multiplied by each character's index in decryptString, so changing it changes every decoded
     * string at once.
     */
    private static long stringKey = 8270130111234034385L;
    /**
     * Holds 758 chars that callers read as slices given by offset and length; the slices run back
     * to back, for example 0 to 39, then 40 to 53, then 54 to 86.
     */
    private static char[] stringTable;
    /**
     * The owning manager; every branch passes it to the static access$ bridges so the work acts on
     * this instance.
     */
    final XmppConnectionManager this$0;

    static {
        // Filled once at class load by reading ISO-8859-1 bytes as big-endian two-byte chars;
        // ISO-8859-1 is a charset every Java platform must support, so the catch exists only for
        // the checked exception.
        try {
            char[] table = new char[758];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(table, 0, 758);
            stringTable = table;
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
    
    XmppConnectionManager$4(final XmppConnectionManager this$0) {
        this.this$0 = this$0;
    }
    
    @Override
    public void onReceive(final Context context, final Intent intent) {
        // A flag where 0 means the first action matched and the bottom else branch handles it;
        // every other action goes through the if-chain.
        int n = 1;
        final String action = intent.getAction();
        if (decryptString(0, '\ub718', 40).intern().equals(action)) {
            n = 0;
        }
        if (n != 0) {
            // Branches are tested in order and only the first match acts; an action matching none
            // of them is ignored.
            if (decryptString(54, '\u894d', 33).intern().equals(action)) {
                final ChatMessageInfo chatMessageInfo = (ChatMessageInfo)intent.getParcelableExtra(decryptString(87, '\ufc8f', 43).intern());
                // A missing extra is skipped; this branch and the bottom one both feed access$000,
                // only reading the message under different extra keys.
                if (chatMessageInfo != null) {
                    XmppConnectionManager.access$000(this.this$0, chatMessageInfo);
                }
            }
            else if (action.equals(decryptString(130, '\uf197', 44).intern())) {
                // The whole intent goes to IntentReceiverTask on the executor from access$100, so
                // that work leaves this onReceive call.
                XmppConnectionManager.access$100().execute(new IntentReceiverTask(this, intent));
            }
            else if (decryptString(174, '\0', 42).intern().equals(action)) {
                final QueuedDeliveryStatus queuedDeliveryStatus = (QueuedDeliveryStatus)intent.getParcelableExtra(decryptString(216, '\u4145', 36).intern());
                if (queuedDeliveryStatus != null) {
                    XmppConnectionManager.access$200(this.this$0, queuedDeliveryStatus);
                }
            }
            else if (decryptString(252, '\0', 27).intern().equals(action)) {
                // ReceiverRunnable gets this receiver rather than the intent.
                XmppConnectionManager.access$300().execute(new ReceiverRunnable(this));
            }
            else if (decryptString(279, '\u4c52', 41).intern().equals(action)) {
                final SignalModelInfo signalModelInfo = (SignalModelInfo)intent.getParcelableExtra(decryptString(320, '\0', 33).intern());
                // Unlike the message branches, there is no null check here, so access$400 may
                // receive null when the extra is absent.
                XmppConnectionManager.access$400(this.this$0, signalModelInfo);
            }
            else if (decryptString(353, '\u0d67', 42).intern().equals(action)) {
                // Takes whatever the queue singleton returns for argument false and hands it on
                // unchecked.
                final GroupChatKeyShareModelInfo notSentKeyShareModel = GroupChatKeySharingQueueManager.getInstance().getNotSentKeyShareModel(false);
                XmppConnectionManager.access$500(this.this$0, notSentKeyShareModel);
            }
            else if (decryptString(395, '\0', 56).intern().equals(action)) {
                // This and the next four branches post only when access$600 returns non-null;
                // otherwise the broadcast is dropped.
                if (XmppConnectionManager.access$600(this.this$0) != null) {
                    XmppConnectionManager.access$600(this.this$0).post(new XmppConnectionManager$4$1(this, intent));
                }
            }
            else if (decryptString(451, '\0', 56).intern().equals(action)) {
                if (XmppConnectionManager.access$600(this.this$0) != null) {
                    XmppConnectionManager.access$600(this.this$0).post(new XmppConnectionManager$4$2(this, intent));
                }
            }
            else if (decryptString(507, '\0', 58).intern().equals(action)) {
                if (XmppConnectionManager.access$600(this.this$0) != null) {
                    XmppConnectionManager.access$600(this.this$0).post(new XmppConnectionManager$4$3(this, intent));
                }
            }
            else if (decryptString(565, '\0', 51).intern().equals(action)) {
                if (XmppConnectionManager.access$600(this.this$0) != null) {
                    XmppConnectionManager.access$600(this.this$0).post(new XmppConnectionManager$4$4(this, intent));
                }
            }
            else if (decryptString(616, '\ue5b0', 55).intern().equals(action)) {
                if (XmppConnectionManager.access$600(this.this$0) != null) {
                    // This runnable is built from the receiver alone, without the intent.
                    XmppConnectionManager.access$600(this.this$0).post(new XmppConnectionManager$4$5(this));
                }
            }
        }
        else {
            final ChatMessageInfo chatMessageInfo2 = (ChatMessageInfo)intent.getParcelableExtra(decryptString(40, '\0', 14).intern());
            if (chatMessageInfo2 != null) {
                XmppConnectionManager.access$000(this.this$0, chatMessageInfo2);
            }
        }
    }
    
    /**
     * Reads a chat state, two identities and a group from the intent. With a group, it sends the
     * state once per non-null member whose identity differs from the second identity, looking up
     * that member's customer id and the latest value for that pair within the group's guid.
     * Without a group but with the first identity, it sends once to that identity. With neither,
     * nothing is sent.
     */
    private void dispatchGroupChatState(final Intent intent) {
        final ChatState serializableExtra = (ChatState)intent.getSerializableExtra(decryptString(671, '\0', 12).intern());
        final UserIdentity userIdentity = (UserIdentity)intent.getParcelableExtra(decryptString(683, '\u7e31', 22).intern());
        final UserIdentity userIdentity2 = (UserIdentity)intent.getParcelableExtra(decryptString(705, '\0', 25).intern());
        final GroupChatInfo groupChatInfo = (GroupChatInfo)intent.getParcelableExtra(decryptString(730, '\u0a9e', 28).intern());
        if (groupChatInfo != null) {
            for (final GroupChatMemberInfo groupChatMemberInfo : groupChatInfo.getMembers()) {
                if (groupChatMemberInfo != null && !groupChatMemberInfo.getUserIdentity().equals(userIdentity2)) {
                    try {
                        final UserIdentity userIdentity3 = groupChatMemberInfo.getUserIdentity();
                        XmppConnectionManager.access$1400(this.this$0, serializableExtra, APIManager.getInstance(XmppConnectionManager.access$1300(this.this$0)).getCustomerId(userIdentity3), userIdentity2, userIdentity3, QueryDataSource.getInstance(XmppConnectionManager.access$1300(this.this$0)).getChatDatabaseController().getLatestUsmiFromIdentities(userIdentity2, userIdentity3, groupChatInfo.getGuid()));
                    }
                    catch (UnAbleToGetCustomerGuidErrorException ex) {
                        // Logging instead of rethrowing lets the loop go on to the remaining
                        // members.
                        LogUtil.printStackTrace(ex);
                    }
                }
            }
        }
        else if (userIdentity != null) {
            try {
                XmppConnectionManager.access$1400(this.this$0, serializableExtra, APIManager.getInstance(XmppConnectionManager.access$1300(this.this$0)).getCustomerId(userIdentity), userIdentity2, userIdentity, QueryDataSource.getInstance(XmppConnectionManager.access$1300(this.this$0)).getChatDatabaseController().getLatestUsmiFromIdentities(userIdentity2, userIdentity));
            }
            catch (UnAbleToGetCustomerGuidErrorException ex2) {
                LogUtil.printStackTrace(ex2);
            }
        }
    }
    
    /**
     * Passes false to the manager through access$1200.
     */
    private void resetTyping() {
        XmppConnectionManager.access$1200(this.this$0, false);
    }

    // Decodes one entry of the string table.
    private static String decryptString(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Gives code outside this class a way to run the private resetTyping on a given receiver.
     */
    public static void runResetTyping(XmppConnectionManager$4 receiver) {
        receiver.resetTyping();
    }

    /**
     * Gives code outside this class a way to run the private dispatchGroupChatState with a given
     * intent.
     */
    public static void runDispatchGroupChatState(XmppConnectionManager$4 receiver, Intent intent) {
        receiver.dispatchGroupChatState(intent);
    }
}
