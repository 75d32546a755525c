package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.models.BalanceTransferSystemMessage;
import net.dalnevex.client.android.models.BaseAdapterItem;
import net.dalnevex.client.android.models.CertifiedReceiptSystemMessage;
import net.dalnevex.client.android.models.ChatCapturedSystemMessage;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;
import net.dalnevex.client.android.models.LocationShareNotificationSystemMessage;
import net.dalnevex.client.android.models.MessageDeleteSystemMessage;
import net.dalnevex.client.android.models.PrivateMessageCapturedSystemMessage;
import net.dalnevex.client.android.models.SystemMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * Will be used to show chat message history.
 */
public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static int flowState = 1;
    private static char[] cipherTable;
    private static long cipherSeed;
    private static final byte[] encodedBytes;
    private static byte encodedKey;
    private static int flowStep;
    private Context con;
    private ArrayList<BaseAdapterItem> items;
    private UserIdentity localUserIdentity;

    /**
     * Row holder shared by group service and system message rows; only txtContent reacts to
     * clicks.
     */
    public class ChatListSystemGroupServiceViewHolder extends RecyclerView.ViewHolder {

        protected RelativeLayout lytMain;

        protected TextView txtContent;

        protected ChatMessageInfo chatMessageInfo;

        public ChatListSystemGroupServiceViewHolder(View view) {
            super(view);
            lytMain = (RelativeLayout) view.findViewById(R.id.lyt_main);
            txtContent = (TextView) view.findViewById(R.id.txt_content);
        }

        /**
         * The click listener is recreated on each bind so that a recycled holder reports the item
         * it currently shows, not an earlier one.
         */
        public void bind(final ChatMessageInfo item) {
            chatMessageInfo = item;
            txtContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored until a listener is set or when the bound item is null.
                    if (onItemClickListener != null && item != null) {
                        onItemClickListener.onSystemMessageClick(item);
                    }
                }
            });
        }
    }

    private void configureViewTypeGroupServiceMsg(ChatListSystemGroupServiceViewHolder holder,
                                                  ChatMessageInfo chatMessageInfo) {
        GroupChatServiceMessage groupChatServiceMessage = chatMessageInfo.getGroupChatServiceMessage();

        if (groupChatServiceMessage != null) {
            // Only the group creation action needs the group title; every other action passes null
            // for it.
            if (groupChatServiceMessage.getAction() ==
                    GroupChatServiceMessage.GroupChatServiceMessageAction.CREATED_GROUP) {
                GroupChatInfo groupChatInfo =
                        GroupChatDataController.getInstance(con).
                                getGroupChatInfoAgainstGroupChatGUID(chatMessageInfo.getGroupChatGuid()
                                );

                // If the group is not found locally, the text is left as it is.
                if (groupChatInfo != null) {
                    holder.txtContent.setText(groupChatServiceMessage
                            .getActionString(chatMessageInfo.getSenderIdentity(), groupChatInfo.getTitle()));
                }
            } else {
                holder.txtContent.setText(groupChatServiceMessage
                        .getActionString(chatMessageInfo.getSenderIdentity(), null));
            }
        }

    }

    private void configureViewTypeSystemMsg(ChatListSystemGroupServiceViewHolder holder,
                                            ChatMessageInfo chatMessageInfo) {
        SystemMessage systemMessage = chatMessageInfo.getSystemMessage();

        if (systemMessage != null) {
            if (systemMessage instanceof LocationShareNotificationSystemMessage) {
                LocationShareNotificationSystemMessage locationShareNotificationSystemMessage =
                        (LocationShareNotificationSystemMessage) systemMessage;

                // The recipient is passed only for one-to-one chats; group chats pass null. The
                // last argument says whether the sender is one of the local identities.
                holder.txtContent.setText(locationShareNotificationSystemMessage
                        .getActionString(chatMessageInfo.getSenderIdentity(),
                                chatMessageInfo.isGroupChatMessage() ? null : chatMessageInfo.getRecipientIdentity(),
                                LocalIdentitiesManager.getInstance().isContains(chatMessageInfo.getSenderIdentity())
                        ));
            } else if (systemMessage instanceof CertifiedReceiptSystemMessage) {
                CertifiedReceiptSystemMessage certifiedReceiptSystemMessage =
                        (CertifiedReceiptSystemMessage) systemMessage;

                holder.txtContent.setText(con.getString(R.string.chat_certified_receipt_received_from,
                        ContactsDataController.getInstance(con)
                                .getRepresentableNameFromAllContacts(certifiedReceiptSystemMessage.getRecipient())));
            }
            // if chat message captured
            else if (systemMessage instanceof ChatCapturedSystemMessage) {
                // Captured-chat and captured-private-message rows name the sender, looked up
                // across all contacts.
                holder.txtContent.setText(con.getString(R.string.chat_message_chat_captured_by,
                        ContactsDataController.getInstance(con)
                                .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()))
                );
            }
            // if private message captured
            else if (systemMessage instanceof PrivateMessageCapturedSystemMessage) {
                holder.txtContent.setText(con.getString(R.string.chat_message_to_captured,
                        ContactsDataController.getInstance(con)
                                .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity())
                ));
            }
            // if credits transfer created
            else if (systemMessage instanceof BalanceTransferSystemMessage) {
                BalanceTransferSystemMessage balanceTransferSystemMessage =
                        (BalanceTransferSystemMessage) systemMessage;

                // A sender that is not one of the local identities means the transfer was
                // received; otherwise it was sent by this device.
                if (!LocalIdentitiesManager
                        .getInstance().isContains(chatMessageInfo.getSenderIdentity())) {

                    if (TextUtils.isEmpty(balanceTransferSystemMessage.getError())) {
                        // Received strings take the sender name first, then amount and symbol,
                        // while the sent strings below take amount, symbol, then recipient name;
                        // the argument order must match each string resource.
                        holder.txtContent.setText(con.getString(R.string.chat_message_balance_transfer_received,
                                ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                        .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()),
                                balanceTransferSystemMessage.getAmount(),
                                con.getString(R.string.credits_symbol)
                                )
                        );
                    } else {
                        try {
                            // The format receives two arguments, failureText and errorText, in
                            // that order; the fallback in the catch uses the same format with the
                            // raw error in second place.
                            String format = decryptChars(22, '\0', 9).intern();
                            String failureText = con.getString(R.string.chat_message_balance_transfer_received_failure,
                                    ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                            .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()),
                                    balanceTransferSystemMessage.getAmount(),
                                    con.getString(R.string.credits_symbol)
                            );
                            // The error value is rewritten into a resource name; the regex pattern
                            // and its replacement both come from decryptChars, so the result only
                            // resolves if it matches a string resource name.
                            String errorName = balanceTransferSystemMessage.getError()
                                    .replaceAll(
                                            decryptChars(31, '\0', 1).intern(),
                                            decryptChars(32, '\u061d', 1).intern()
                                    );
                            String resourceType = decryptChars(33, '\u56bd', 6).intern();
                            // the package name is looked up reflectively
                            String packageName;
                            try {
                                byte classIndex = (byte) (encodedBytes[8] - 1);
                                // The package name comes from a no-argument method called on con
                                // through reflection; both the class and the method name are built
                                // by decodeString from encodedBytes.
                                Class<?> contextClass = Class.forName(decodeString(classIndex, classIndex, encodedBytes[38]));
                                byte methodIndex = encodedBytes[38];
                                packageName = (String) contextClass
                                        .getMethod(decodeString(methodIndex, methodIndex, (byte) (methodIndex + 1)), (Class<?>[]) null)
                                        .invoke(con, (Object[]) null);
                            } catch (Throwable e) {
                                // The underlying cause, when present, is passed to rethrow instead
                                // of the reflective wrapper, so the real failure surfaces rather
                                // than the invocation error.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            // getIdentifier returns 0 when no resource of that name and type
                            // exists, and getString(0) then throws Resources.NotFoundException,
                            // which sends control to the fallback below that shows the raw error.
                            String errorText = con.getResources().getString(
                                    con.getResources().getIdentifier(errorName, resourceType, packageName));
                            // Only text that starts with the tested prefix is decoded;
                            // substring(4) drops exactly four characters, so it must stay in step
                            // with that prefix.
                            if (errorText.startsWith(decryptChars(39, '\0', 4).intern())) {
                                errorText = decodeBase64Xor(errorText.substring(4)).intern();
                            }
                            holder.txtContent.setText(String.format(format, failureText, errorText));
                        } catch (Resources.NotFoundException e) {
                            LogUtil.printStackTrace(e);

                            // Fallback when the error has no matching resource: the raw error
                            // string is shown in place of the resolved text.
                            holder.txtContent.setText(String.format(
                                    decryptChars(22, '\0', 9).intern(),
                                    con.getString(R.string.chat_message_balance_transfer_received_failure,
                                            ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                                    .getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()),
                                            balanceTransferSystemMessage.getAmount(),
                                            con.getString(R.string.credits_symbol)
                                    ),
                                    balanceTransferSystemMessage.getError()
                            ));
                        }

                    }
                } else {
                    // An empty or null error means the transfer went through; otherwise the
                    // failure text is built.
                    if (!TextUtils.isEmpty(balanceTransferSystemMessage.getError())) {
                        try {
                            String format = decryptChars(22, '\0', 9).intern();
                            String failureText = con.getString(R.string.chat_message_balance_transfer_sent_failure,
                                    balanceTransferSystemMessage.getAmount(),
                                    con.getString(R.string.credits_symbol),
                                    ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                            .getRepresentableNameFromAllContacts(chatMessageInfo.getRecipientIdentity())
                            );
                            String errorName = balanceTransferSystemMessage.getError()
                                    .replaceAll(
                                            decryptChars(31, '\0', 1).intern(),
                                            decryptChars(32, '\u061d', 1).intern()
                                    );
                            String resourceType = decryptChars(33, '\u56bd', 6).intern();
                            // the package name is looked up reflectively
                            String packageName;
                            try {
                                byte classIndex = (byte) (encodedBytes[8] - 1);
                                Class<?> contextClass = Class.forName(decodeString(classIndex, classIndex, encodedBytes[38]));
                                byte methodIndex = encodedBytes[38];
                                packageName = (String) contextClass
                                        .getMethod(decodeString(methodIndex, methodIndex, (byte) (methodIndex + 1)), (Class<?>[]) null)
                                        .invoke(con, (Object[]) null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw rethrow(cause);
                                }
                                throw rethrow(e);
                            }
                            String errorText = con.getResources().getString(
                                    con.getResources().getIdentifier(errorName, resourceType, packageName));
                            if (errorText.startsWith(decryptChars(39, '\0', 4).intern())) {
                                errorText = decodeBase64Xor(errorText.substring(4)).intern();
                            }
                            holder.txtContent.setText(String.format(format, failureText, errorText));
                        } catch (Resources.NotFoundException e) {
                            LogUtil.printStackTrace(e);
                            holder.txtContent.setText(String.format(
                                    decryptChars(22, '\0', 9).intern(),
                                    con.getString(R.string.chat_message_balance_transfer_sent_failure,
                                            balanceTransferSystemMessage.getAmount(),
                                            con.getString(R.string.credits_symbol),
                                            ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                                    .getRepresentableNameFromAllContacts(chatMessageInfo.getRecipientIdentity())
                                    ),
                                    balanceTransferSystemMessage.getError()
                            ));
                        }
                    } else {
                        holder.txtContent.setText(con.getString(R.string.chat_message_balance_transfer_sent,
                                balanceTransferSystemMessage.getAmount(),
                                con.getString(R.string.credits_symbol),
                                ContactsDataController.getInstance(CnxComBaseApp.getContext())
                                        .getRepresentableNameFromAllContacts(chatMessageInfo.getRecipientIdentity())
                                )
                        );
                    }
                }
            }

            // Binding happens only when a system message exists; a system message of any other
            // subclass still gets bound but its text is not set here.
            holder.bind(chatMessageInfo);
        }
    }

    private void updateTimerText(TextView txtTime, long duration) {
        txtTime.setText(DateUtil.getFormatterTimeString(duration));
    }

    private void setPlayPauseStatus(TextView txtTime, boolean isPlaying) {
        // While playing, the pause icon is shown as the next available action; otherwise the play
        // icon.
        if (isPlaying) {
            txtTime.setText(con.getString(R.string.icon_pause));
        } else {
            txtTime.setText(con.getString(R.string.icon_play));
        }
    }

    @Override
    public long getItemId(int position) {
        // Message rows use their local id as a stable id; all other items, and an empty adapter,
        // report 0.
        if (items != null) {
            BaseAdapterItem item = items.get(position);
            if (item instanceof ChatMessageInfo) {
                ChatMessageInfo chatMessageInfo = (ChatMessageInfo) item;
                return chatMessageInfo.getLocalId();
            }
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items != null ? items.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        BaseAdapterItem item = items.get(position);
        // Any advertisement item gets type 100; every other item is cast to ChatMessageInfo, so
        // only these two kinds may be in the list.
        if (item.getItemType().equals(BaseAdapterItem.ItemType.ADVERTISEMENT)) {
            return 100;
        } else {
            ChatMessageInfo chatMessageInfo = (ChatMessageInfo) item;
            // Messages sent by the local user get view types 0 to 4 and received ones 10 to 14;
            // group service (20) and system (21) types are shared by both sides.
            if (localUserIdentity.equals(chatMessageInfo.getSenderIdentity())) {
                // The delete marker is checked before the message type, so a deleted message
                // always shows as a plain text row (0 or 10).
                if (chatMessageInfo.getSystemMessage() instanceof MessageDeleteSystemMessage) {
                    return 0;
                } else if (chatMessageInfo.isPrivateMessage()) {
                    return 4;
                } else {
                    switch (chatMessageInfo.getMessageType()) {
                        case AUDIO:
                            return 1;
                        case VIDEO:
                        case IMAGE:
                        case GPS:
                            return 3;
                        case DOCUMENT:
                        case CONTACT:
                            return 2;
                        case TEXT:
                            return 0;
                        case GROUP_CHAT_SERVICE:
                            return 20;
                        case SYSTEM_MESSAGE:
                            return 21;
                        default:
                            return 1;
                    }
                }
            } else {
                if (chatMessageInfo.getSystemMessage() instanceof MessageDeleteSystemMessage) {
                    return 10;
                } else if (chatMessageInfo.isPrivateMessage()) {
                    return 14;
                } else {
                    switch (chatMessageInfo.getMessageType()) {
                        case AUDIO:
                            return 11;
                        case VIDEO:
                        case IMAGE:
                        case GPS:
                            return 13;
                        case DOCUMENT:
                        case CONTACT:
                            return 12;
                        case TEXT:
                            return 10;
                        case GROUP_CHAT_SERVICE:
                            return 20;
                        case SYSTEM_MESSAGE:
                            return 21;
                        default:
                            return 1;
                    }
                }
            }
        }
    }
}
