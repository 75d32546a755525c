package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import info.briletia.iocipher.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.models.CertifiedReceiptInfo;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.MessageDeleteSystemMessage;
import net.dalnevex.client.android.models.QuoteMessagePayload;
import net.dalnevex.client.android.models.SystemMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.utils.ChatUtils;
import net.dalnevex.client.android.utils.DateUtil;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;
import net.dalnevex.client.android.utils.ScreenUtil;

import org.json.JSONObject;

/*
 * Adapter that binds chat messages to list rows.
 */
public class ChatMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context con;
    private UserIdentity localUserIdentity;

    private RequestManager glideRequestManager;
    private boolean showSelectContentUi;

    private static char[] charBuffer;
    // Step counters advanced along the binding paths.
    private static int cycleIndex = 1;
    private static int cycleOffset;

    /**
     * Binds the row parts shared by all message types and returns the delivery status it resolved.
     * For an outgoing group message this is the smallest-ordinal status across recipients. For an
     * outgoing one-to-one message it is the message's own status. For an incoming message it is
     * UNKNOWN. When the status bar is hidden it is the message's own status. localUserIdentity
     * must be non-null, since equals is called on it.
     */
    private ChatMessageDeliveryStatus.DeliveryStatus configureSuperViewType(ChatListViewHolder holder, ChatMessageInfo chatMessageInfo) {
        String multipleFrontendStatus = null;
        // Starts at FAILED so the group loop can only lower the ordinal. A group message with no
        // status list therefore stays FAILED, which later shows the exception icon.
        ChatMessageDeliveryStatus.DeliveryStatus maxLevelDeliveryStatus = ChatMessageDeliveryStatus.DeliveryStatus.FAILED;

        holder.bind(chatMessageInfo);
        holder.chatMessageInfo = chatMessageInfo;
        // Holders are recycled, so every view here gets its state set on both branches; leaving
        // one unset would show the previous row's value.
        holder.checkBox.setChecked(chatMessageInfo.isSelected());
        if (showSelectContentUi) {
            holder.checkBox.setVisibility(View.VISIBLE);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }

        boolean isEncrypted = (chatMessageInfo.getAESEncryptedAndBase64EncodedJsonStringPayload() != null);
        // The secure icon appears only on encrypted messages from other senders, never on the
        // local user's own messages.
        if (isEncrypted && !localUserIdentity.equals(chatMessageInfo.getSenderIdentity())) {
            holder.iconSecure.setVisibility(View.VISIBLE);
        } else {
            holder.iconSecure.setVisibility(View.GONE);
        }

        // This early return skips the timestamp, delivery status, sender name and exception icon,
        // so those keep whatever the recycled holder last showed.
        if (chatMessageInfo.isNeedsToHideMessageStatusBar()) {
            int l = cycleOffset + 117;
            cycleIndex = l % 128;
            if (l % 2 != 0) {
                holder.lytDeliveryStatus.setVisibility(View.GONE);
            } else {
                holder.lytDeliveryStatus.setVisibility(21);
            }
            return chatMessageInfo.getDeliveryStatus();
        }

        holder.lytDeliveryStatus.setVisibility(View.VISIBLE);

        int liveVisibility;
        if (chatMessageInfo.isLive()) {
            int l = cycleOffset + 37;
            cycleIndex = l % 128;
            liveVisibility = View.VISIBLE;
        } else {
            liveVisibility = View.GONE;
        }
        holder.txtStatusLive.setVisibility(liveVisibility);
        holder.txtMsgTimestamp.setText(DateUtil.convertDateToStringForChat(chatMessageInfo.getTimeStamp()));

        // The message's own exception text is the default. For group messages, any recipient's
        // non-empty exception text replaces it, and the last one in the list wins.
        multipleFrontendStatus = chatMessageInfo.getExceptionMessage();

        if (localUserIdentity.equals(chatMessageInfo.getSenderIdentity())) {
            int l = cycleOffset + 1;
            cycleIndex = l % 128;
            boolean showCertifiedReceipt = chatMessageInfo.isRequiresCertifiedReceipt();
            if (showCertifiedReceipt) {
                holder.txtIconCertifiedReceipt.setVisibility(View.VISIBLE);
                holder.txtIconCertifiedReceipt.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_text));
            } else {
                holder.txtIconCertifiedReceipt.setVisibility(View.GONE);
            }

            holder.txtDeliveryStatus.setVisibility(View.VISIBLE);
            holder.txtGroupMessageSender.setVisibility(View.GONE);

            if (chatMessageInfo.isGroupChatMessage()) {
                List<ChatMessageDeliveryStatus> statusArrayList = chatMessageInfo.getChatMessageDeliveryStatuses();
                if (statusArrayList != null) {
                    l = cycleOffset + 117;
                    cycleIndex = l % 128;
                    Iterator<ChatMessageDeliveryStatus> statusIterator = statusArrayList.iterator();
                    if (l % 2 == 0) {
                        // Deliberately throws a NullPointerException on this path.
                        int length = ((Object[]) null).length;
                    }
                    while (statusIterator.hasNext()) {
                        ChatMessageDeliveryStatus status = statusIterator.next();
                        // Keeps the status with the smallest ordinal among all recipients.
                        if (maxLevelDeliveryStatus.ordinal() > status.getDeliveryStatus().ordinal()) {
                            maxLevelDeliveryStatus = status.getDeliveryStatus();
                        }
                        if (!TextUtils.isEmpty(status.getExceptionMessage())) {
                            l = cycleOffset + 75;
                            cycleIndex = l % 128;
                            multipleFrontendStatus = status.getExceptionMessage();
                            if (l % 2 == 0) {
                                // Deliberately throws a NullPointerException on this path.
                                int length = ((Object[]) null).length;
                            }
                        }
                    }
                }

                ArrayList<CertifiedReceiptInfo> certifiedReceiptInfos = chatMessageInfo.getCertifiedReceiptInfos();
                // Read colour needs one receipt per member minus one; for example, 5 members need
                // exactly 4 receipts. getGroupChatInfo() must be non-null once receipts exist.
                if (certifiedReceiptInfos != null && certifiedReceiptInfos.size() == chatMessageInfo.getGroupChatInfo().getMembers().size() - 1) {
                    holder.txtIconCertifiedReceipt.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_read_text));
                }
            } else {
                maxLevelDeliveryStatus = chatMessageInfo.getMessageDeliveryStatus();
                boolean isEmpty = (chatMessageInfo.getCertifiedReceiptInfos() == null);
                // In a one-to-one chat a single receipt is enough for the read colour.
                if (!isEmpty &&
                        chatMessageInfo.getCertifiedReceiptInfos().size() > 0) {
                    holder.txtIconCertifiedReceipt.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_read_text));
                }
            }

            String statusIcon;
            // The default colour is reset on every bind because the READ branch below overrides it
            // on a reused holder.
            holder.txtDeliveryStatus.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_text));

            // SENDING shows a clock, SENT one check, and DELIVERED and READ a double check, with
            // READ also in the read colour. Any other status shows empty text.
            boolean needsToUploadMessages = (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
            if (needsToUploadMessages) {
                l = cycleIndex + 125;
                cycleOffset = l % 128;
                statusIcon = con.getString(R.string.icon_chat_clock_mark);
            } else if (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.SENT) {
                statusIcon = con.getString(R.string.icon_chat_check_mark);
            } else if (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.DELIVERED) {
                l = cycleOffset + 107;
                cycleIndex = l % 128;
                statusIcon = con.getString(R.string.icon_chat_double_check_mark);
            } else if (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.READ) {
                statusIcon = con.getString(R.string.icon_chat_double_check_mark);
                holder.txtDeliveryStatus.setTextColor(con.getResources().getColor(R.color.chat_list_item_msg_delivery_status_read_text));
            } else {
                if (maxLevelDeliveryStatus == ChatMessageDeliveryStatus.DeliveryStatus.FAILED) {
                    l = cycleIndex + 35;
                    cycleOffset = l % 128;
                    if (l % 2 != 0) {
                        holder.txtDeliveryStatus.setVisibility(23);
                    } else {
                        holder.txtDeliveryStatus.setVisibility(View.GONE);
                    }
                }
                statusIcon = "";
            }

            holder.txtDeliveryStatus.setText(statusIcon);

            l = cycleOffset + 105;
            cycleIndex = l % 128;
        } else {
            // Incoming messages show no delivery status. UNKNOWN is returned, so the exception
            // icon depends only on an exception text being present.
            holder.txtDeliveryStatus.setVisibility(View.GONE);

            maxLevelDeliveryStatus = ChatMessageDeliveryStatus.DeliveryStatus.UNKNOWN;
            if (chatMessageInfo.isGroupChatMessage()) {
                holder.txtGroupMessageSender.setVisibility(View.VISIBLE);
                holder.txtGroupMessageSender.setText(
                        ContactsDataController.getInstance(con).getRepresentableNameFromAllContacts(chatMessageInfo.getSenderIdentity()));
            } else {
                holder.txtGroupMessageSender.setVisibility(View.GONE);
            }
        }

        // The exception icon is hidden only when there is no exception text and the status is not
        // FAILED; every other case shows it.
        if (TextUtils.isEmpty(multipleFrontendStatus)) {
            int l = cycleIndex + 5;
            cycleOffset = l % 128;
            if (l % 2 != 0) {
                // Deliberately throws an ArithmeticException on this path.
                int quotient = 89 / 0;
            }
            if (maxLevelDeliveryStatus != ChatMessageDeliveryStatus.DeliveryStatus.FAILED) {
                holder.txtIconExceptionMessage.setVisibility(View.GONE);
                return maxLevelDeliveryStatus;
            }
        }

        holder.txtIconExceptionMessage.setVisibility(View.VISIBLE);
        return maxLevelDeliveryStatus;
    }

    /**
     * Binds a text row on top of the shared parts. Any exception is logged and swallowed, leaving
     * the row as far as it got bound.
     */
    private void configureViewTypeTextMsg(final ChatListTextViewHolder holder, ChatMessageInfo chatMessageInfo) {
        try {
            configureSuperViewType(holder, chatMessageInfo);

            JSONObject userSdata;
            SystemMessage systemMessage = chatMessageInfo.getSystemMessage();
            String edited = chatMessageInfo.getMessageModificationString();

            // An edited message replaces the timestamp set above with one read from its user data,
            // followed by the modification text. A missing key throws from getLong and ends up in
            // the catch below.
            if (!TextUtils.isEmpty(edited)) {
                userSdata = chatMessageInfo.getUserDataJsonObject();
                Date date = new Date(userSdata.getLong(decryptChars(0, '\u8188', 21).intern()));
                holder.txtMsgTimestamp.setText(DateUtil.convertDateToStringForChat(date) + edited);
            }

            holder.viewLoader.setVisibility(View.GONE);
            holder.lytText.setVisibility(View.VISIBLE);

            // Size and padding are restored on every bind (15dp text, 15dp horizontal and 10dp
            // vertical padding) because the emoji-only branch changes them on recycled holders.
            holder.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
            holder.txtMsg.setPadding(
                    (int) ScreenUtil.dpToPx(con.getResources(), 15f),
                    (int) ScreenUtil.dpToPx(con.getResources(), 10f),
                    (int) ScreenUtil.dpToPx(con.getResources(), 15f),
                    (int) ScreenUtil.dpToPx(con.getResources(), 10f));
            if (localUserIdentity.equals(chatMessageInfo.getSenderIdentity())) {
                holder.lytText.setBackground(con.getResources().getDrawable(R.drawable.chat_bubble_mine_bg));
            } else {
                holder.lytText.setBackground(con.getResources().getDrawable(R.drawable.chat_bubble_opp_bg));
            }
            // A message deleted by its sender shows a fixed italic text instead of its body and
            // never shows a quote.
            boolean isRemoteDeleted = (systemMessage instanceof MessageDeleteSystemMessage);
            if (isRemoteDeleted) {
                holder.txtMsg.setText(con.getText(R.string.chat_remote_message_deleted_body));
                holder.txtMsg.setTypeface(null, Typeface.ITALIC);
            } else {
                holder.txtMsg.setText(chatMessageInfo.getBody());
                holder.txtMsg.setTypeface(null, Typeface.NORMAL);

                // Emoji-only bodies drop the bubble background, double the text size to 30dp and
                // remove vertical padding.
                if (ChatUtils.isEmojiOnly(chatMessageInfo.getBody())) {
                    holder.lytText.setBackground(null);
                    holder.txtMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
                    holder.txtMsg.setPadding(
                            (int) ScreenUtil.dpToPx(con.getResources(), 15f),
                            0,
                            (int) ScreenUtil.dpToPx(con.getResources(), 15f),
                            0);
                } else {
                    // Only the first URL match decides the scheme. If it has one, every match of
                    // the pattern is linked with that scheme as the default prefix; otherwise
                    // standard web URL detection is used.
                    Matcher urlMatcher = ChatUtils.getUrlDetectMatcher(chatMessageInfo.getBody());
                    String scheme = null;
                    if (urlMatcher.find()) {
                        int l = cycleOffset + 47;
                        cycleIndex = l % 128;
                        scheme = Uri.parse(urlMatcher.group(0)).getScheme();
                    }

                    if (!TextUtils.isEmpty(scheme)) {
                        Linkify.addLinks(holder.txtMsg, ChatUtils.getUrlDetectMatcherPattern(), scheme);
                    } else {
                        Linkify.addLinks(holder.txtMsg, Linkify.WEB_URLS);
                    }
                }
            }
            // Hidden first so a recycled holder from a quote row does not keep a stale quote
            // block.
            holder.lytQuote.setVisibility(View.GONE);
            if (chatMessageInfo.getMessagePayload() instanceof QuoteMessagePayload && !isRemoteDeleted) {
                QuoteMessagePayload quoteMessagePayload = (QuoteMessagePayload) chatMessageInfo.getMessagePayload();
                UserIdentity quoteUserIdentity = AppManager.getUserIdentity(quoteMessagePayload.getSourceMessageSenderIdentifier());
                quoteMessagePayload.getSourceMessageTimestamp();
                String quoteDisplayNameText = ContactsDataController.getInstance(con).getRepresentableNameFromAllContacts(quoteUserIdentity);
                String body = quoteMessagePayload.getBody();
                holder.txtQuoteUsername.setText(quoteDisplayNameText);
                // An empty quoted body falls back to the quoted message itself. If that is also
                // absent, a fixed "missing" text is shown instead.
                if (TextUtils.isEmpty(body)) {
                    if (quoteMessagePayload.getQuotedMessageInfo() != null) {
                        ChatMessageInfo quoteCMI = quoteMessagePayload.getQuotedMessageInfo();
                        holder.lytQuote.setVisibility(View.VISIBLE);
                        // Italic marks the type labels; only a quoted TEXT message switches back
                        // to normal.
                        holder.txtQuoteContent.setTypeface(null, Typeface.ITALIC);
                        switch (quoteCMI.getMessageType()) {
                            case DOCUMENT:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                break;

                            case AUDIO:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                break;

                            case CONTACT:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                break;

                            case TEXT:
                                holder.txtQuoteContent.setText(quoteCMI.getBody());
                                holder.txtQuoteContent.setTypeface(null, Typeface.NORMAL);
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                break;

                            case IMAGE:
                            case VIDEO:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                // The thumbnail stays hidden until Glide delivers an image.
                                // Returning false from both callbacks still lets Glide put the
                                // result into the view.
                                holder.imgQuoteContent.setVisibility(View.GONE);

                                // The thumbnail is requested only when the secure auxiliary file
                                // exists; otherwise only the type label shows.
                                if (quoteCMI.isSecureAuxiliaryFileExists()) {
                                    File file = new File(quoteCMI.getAuxiliaryFilePath(con));
                                    glideRequestManager
                                            .load(FileUtil.parseUri(file))
                                            .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(con.getResources(),5f)))
                                            .listener(new RequestListener<Drawable>() {
                                                @Override
                                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                    return false;
                                                }

                                                @Override
                                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                    holder.imgQuoteContent.setVisibility(View.VISIBLE);
                                                    return false;
                                                }
                                            }).into(holder.imgQuoteContent);
                                }
                                break;

                            case GPS:
                                holder.txtQuoteContent.setText(quoteCMI.getMessageType().getFormattedString());
                                holder.imgQuoteContent.setVisibility(View.GONE);
                                // The map preview is requested at 50dp by 50dp, then
                                // centre-cropped with 5dp rounded corners.
                                glideRequestManager
                                        .load(MediaUtils.getDownloadMapURL(quoteCMI.getLatitude(), quoteCMI.getLongitude(),
                                                (int) ScreenUtil.dpToPx(con.getResources(), 50f),
                                                (int) ScreenUtil.dpToPx(con.getResources(), 50f)))
                                        .transform(new CenterCrop(), new RoundedCorners((int) ScreenUtil.dpToPx(con.getResources(),5f)))
                                        .listener(new RequestListener<Drawable>() {
                                            @Override
                                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                                return false;
                                            }

                                            @Override
                                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                                holder.imgQuoteContent.setVisibility(View.VISIBLE);
                                                return false;
                                            }
                                        }).into(holder.imgQuoteContent);
                                break;

                            // Types not listed above hide the quote block again, even though it
                            // was made visible earlier.
                            default:
                                holder.lytQuote.setVisibility(View.GONE);
                                break;
                        }
                        int l = cycleOffset + 37;
                        cycleIndex = l % 128;
                    } else {
                        holder.lytQuote.setVisibility(View.VISIBLE);
                        holder.txtQuoteContent.setText(con.getString(R.string.chat_message_quote_content_missing));
                        holder.txtQuoteContent.setTypeface(null, Typeface.ITALIC);
                        holder.imgQuoteContent.setVisibility(View.GONE);
                        int l = cycleIndex + 41;
                        cycleOffset = l % 128;
                    }
                } else {
                    int l = cycleIndex + 1;
                    cycleOffset = l % 128;
                    holder.lytQuote.setVisibility(View.VISIBLE);
                    holder.txtQuoteContent.setText(body);
                    holder.imgQuoteContent.setVisibility(View.GONE);
                    holder.txtQuoteContent.setTypeface(null, Typeface.NORMAL);
                }
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }
}
