/*
 * Builds a bottom sheet of actions for one chat message: a row of reaction emojis on top and a
 * vertical list of options below. The options depend on the message's direction, type, system
 * message, privacy state and age. newInstance stores the message, the broadcast flag and the
 * listener on the instance, and precomputes which reactions the current user has already added.
 * onCreateDialog expands the sheet once it is shown, and onCreateView turns the stored state into
 * OptionsMenuModel entries whose click lambdas forward to MessageActionListener. These fields are
 * set only in newInstance and are not kept in the fragment arguments.
 */
package net.dalnevex.client.android.fragments.dialogs;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.dalnevex.client.android.fragments.ChatFragment;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.OptionsMenuModel;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.MessageDeleteSystemMessage;
import net.dalnevex.client.android.models.systemmsg.WalletTransferOperationSystemMessage;
import net.dalnevex.client.android.models.systemmsg.WalletTransferRequestSystemMessage;

import o.ObfuscatedClassLoader;
import o.OptionsMenuAdapter;
import o.ReactionAdapter;
import o.ReactionEmojis;

import one.socializer.android.R;

public class MessageActionsBottomSheetDialogFragment extends BottomSheetDialogFragment {
    /**
     * Receives every reaction and option event; it is cleared in onDestroyView, so callbacks are
     * expected only while the view exists.
     */
    private MessageActionListener actionListener;
    private ChatMessageInfo chatMessageInfo;
    /**
     * Bodies of the reactions the current user has already sent on this message, handed to
     * ReactionAdapter together with the full emoji list.
     */
    private List<String> addedReactions = new ArrayList<>();
    /**
     * True for broadcast chats; it hides the privacy toggle, recall and reply.
     */
    private boolean supportBroadcastMessages;

    public MessageActionsBottomSheetDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Keeps only reactions whose sender equals currentAccountUser and collects their bodies,
     * keeping duplicates and order. For example, reactions (other, "a"), (me, "b"), (me, "b") give
     * ["b", "b"].
     */
    public static MessageActionsBottomSheetDialogFragment newInstance(ChatMessageInfo chatMessageInfo,
                                                                      UserIdentity currentAccountUser,
                                                                      boolean supportBroadcastMessages,
                                                                      MessageActionListener actionListener) {
        MessageActionsBottomSheetDialogFragment newFragment = new MessageActionsBottomSheetDialogFragment();
        newFragment.actionListener = actionListener;
        newFragment.chatMessageInfo = chatMessageInfo;
        newFragment.supportBroadcastMessages = supportBroadcastMessages;
        List<String> myAddedReactions = chatMessageInfo.getReactions().stream()
                .filter(x -> x.sender.equals(currentAccountUser))
                .map(y -> y.body)
                .collect(Collectors.toList());
        newFragment.addedReactions.addAll(myAddedReactions);
        return newFragment;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The sheet container design_bottom_sheet can be looked up only after the dialog is shown,
        // which is why the sizing happens in this listener.
        dialog.setOnShowListener(dialog1 -> {
            // after show callback
            // get the bottom sheet view
            FrameLayout bottomSheet = ((BottomSheetDialog) dialog1).findViewById(com.google.android.material.R.id.design_bottom_sheet);

            // If the sheet has not null
            if (bottomSheet != null) {
                // set the bottom sheet behavior
                BottomSheetBehavior<FrameLayout> sheetBehavior = BottomSheetBehavior.from(bottomSheet);

                // get the device height and assign 50% of the height
                // to be the height of the bottom sheet
                int peekHeight = Resources.getSystem().getDisplayMetrics().heightPixels / 2;

                // now set the peek height as the new height
                sheetBehavior.setPeekHeight(peekHeight);
                sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                sheetBehavior.setDraggable(true);
            }
        });
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_message_actions_bottom_sheet_dialog, container, false);
        RecyclerView recyAddReaction = view.findViewById(R.id.list_add_reaction);
        // One grid column per emoji plus one extra cell, so all of them fit in a single row; for
        // example, 6 emojis give 7 columns.
        recyAddReaction.setLayoutManager(new GridLayoutManager(getContext(), ReactionEmojis.emojis.size() + 1));
        // Both adapter callbacks forward straight to actionListener without dismissing the sheet.
        recyAddReaction.setAdapter(new ReactionAdapter(ReactionEmojis.emojis, addedReactions, new ReactionAdapter.Listener() {
            @Override
            public void onReactionSelected(String reactionStr) {
                actionListener.onReactionSelected(reactionStr);
            }

            @Override
            public void onMoreReactionsClicked() {
                actionListener.onMoreReactionsClicked();
            }
        }));

        // Options appear in the order they are added below.
        ArrayList<OptionsMenuModel> optionsMenuModels = new ArrayList<>();
        int textColor = ContextCompat.getColor(view.getContext(), R.color.text_style_primary);
        int actionColor = ContextCompat.getColor(view.getContext(), R.color.text_style_accent_normal);
        // enable privacy mode only for 1-1 chats
        if (!supportBroadcastMessages
                && isPrivacyCheckPassed("INotificationSideChannel$Stub")
                && isPrivacyCheckPassed("INotificationSideChannel$Default")
                && isPrivacyCheckPassed("INotificationSideChannel$Stub$Proxy")
                && (!chatMessageInfo.isEyesOnly() || !isEyesOnlyRecipient(chatMessageInfo.getRecipientIdentity()))) {
            // Reached only for non-broadcast chats where all three named runtime checks return
            // true, and where the message is either not eyes-only or its recipient check returns
            // false. A non-empty privacy identifier means privacy is already on, so the toggle
            // offers to disable it; otherwise it offers to enable it.
            if (!TextUtils.isEmpty(chatMessageInfo.getPrivacyIdentifier())) {
                optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_disable_privacy), getString(R.string.action_item_disable_privacy_description), textColor, actionColor, unused -> actionListener.onEyesOnlyChanged(false)));
            } else {
                optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_enable_privacy), getString(R.string.action_item_enable_privacy_description), textColor, actionColor, this::enableEyesOnly));
            }
        }
        // Wallet transfer system messages get only this delete option, besides any privacy toggle
        // above; edit, recall, share and save are skipped for them.
        if (chatMessageInfo.getSystemMessage() != null && (chatMessageInfo.getSystemMessage() instanceof WalletTransferOperationSystemMessage || chatMessageInfo.getSystemMessage() instanceof WalletTransferRequestSystemMessage)) {
            optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_delete), getString(R.string.action_item_delete_transfer_description), textColor, actionColor, this::deleteMessage));
        } else {
            // allow edit message in all chat types
            if (chatMessageInfo.getMessageDirection().equals(ChatMessageInfo.ChatMessageDirection.SENT)) {
                // Offered for any sent message, whatever the chat type or message type.
                optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_edit), getString(R.string.action_item_edit_description), textColor, actionColor, this::editMessage));
            }
            // in privacy mode, regular recall not allowed
            if (!supportBroadcastMessages && chatMessageInfo.getMessageDirection() == ChatMessageInfo.ChatMessageDirection.SENT
                    && chatMessageInfo.getMessageType() == ChatMessageInfo.ChatMessageType.TEXT
                    && chatMessageInfo.getSelfDestructTime() <= 0
                    // could not recall delete message
                    && !(chatMessageInfo.getSystemMessage() instanceof MessageDeleteSystemMessage)
                    // recall message only before 1 hour
                    && (System.currentTimeMillis() - chatMessageInfo.getTimeStamp().getTime() < 3600000)) {
                // Recall needs a sent TEXT message with no self-destruct time, not a delete system
                // message, and an age under 3,600,000 ms (one hour). For example, a message sent
                // 59 minutes ago is 3,540,000 ms old and qualifies, while at exactly 60 minutes it
                // no longer does.
                optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_recall), getString(R.string.action_item_recall_description), textColor, actionColor, unused -> actionListener.onRecall()));
            }

            // delete is always available; details, share and forward only for shareable, non-private messages
            optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_delete), getString(R.string.action_item_delete_description), textColor, actionColor, unused -> actionListener.onMultiSelectAction(ChatFragment.MultiSelectAction.DELETE)));
            // Details, share and forward need a shareable, non-private message; reply additionally
            // needs a non-broadcast chat.
            if (!chatMessageInfo.isPrivateMessage() && chatMessageInfo.isShareable()) {
                optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_details), getString(R.string.action_item_details_description), textColor, actionColor, this::showInfo));
                optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_share), getString(R.string.action_item_share_description), textColor, actionColor, unused -> actionListener.onMultiSelectAction(ChatFragment.MultiSelectAction.SHARE)));
                optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_forward), getString(R.string.action_item_forward_description), textColor, actionColor, unused -> actionListener.onMultiSelectAction(ChatFragment.MultiSelectAction.FORWARD)));
                if (!supportBroadcastMessages) {
                    optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_reply), getString(R.string.action_item_reply_description), textColor, actionColor, unused -> actionListener.onReply()));
                }
            }

            // audio, video and documents can always be saved, images only when not private
            if (chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.AUDIO)
                    || chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.VIDEO)
                    || chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.DOCUMENT)
                    || (chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.IMAGE) && !chatMessageInfo.isPrivateMessage()))
                optionsMenuModels.add(new OptionsMenuModel(getString(R.string.action_item_save), getString(R.string.action_item_save_description), textColor, actionColor, unused -> actionListener.onSave()));
        }

        RecyclerView recy = view.findViewById(R.id.list_menu_items);
        // Each click runs the model's own lambda, so the adapter needs no knowledge of the
        // actions; the sheet stays open unless the listener closes it.
        OptionsMenuAdapter adapter = new OptionsMenuAdapter(optionsMenuModels, getContext());
        recy.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recy.setAdapter(adapter);
        adapter.setOnOptionClickListener(((model, position) -> {
            model.onClick();
        }));
        return view;
    }

    // privacy checks are resolved at runtime and read from the instance returned by its "cancel" method
    private static boolean isPrivacyCheckPassed(String checkMethodName) {
        // Any exception from the lookup or the calls is caught below. The result is unboxed from
        // Boolean, so a null return would surface as a NullPointerException that is rethrown like
        // any other failure.
        try {
            Class<?> providerClass = (Class<?>) ObfuscatedClassLoader.loadClass(7746, 27, (char) 53525);
            Object provider = providerClass.getMethod("cancel").invoke(null);
            return (Boolean) providerClass.getMethod(checkMethodName).invoke(provider);
        } catch (Throwable e) {
            // Reflection wraps exceptions thrown by the invoked method in
            // InvocationTargetException; rethrowing its cause passes on the original exception,
            // while a failure without a cause is rethrown itself.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Resolves a class at runtime, gets an instance from its static no-argument asInterface
     * method, then calls its cancel(UserIdentity) method on that instance and unboxes the Boolean
     * result. Failures are unwrapped and rethrown the same way as in isPrivacyCheckPassed.
     */
    private static boolean isEyesOnlyRecipient(UserIdentity recipientIdentity) {
        try {
            Class<?> managerClass = (Class<?>) ObfuscatedClassLoader.loadClass(6475, 30, (char) 18645);
            Object manager = managerClass.getMethod("asInterface").invoke(null);
            return (Boolean) managerClass.getMethod("cancel", UserIdentity.class).invoke(manager, recipientIdentity);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // rethrows the exception unchanged, without declaring or wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast to T is unchecked, the compiler lets checked exceptions through without
        // a throws clause. The RuntimeException return type is never produced; it lets callers
        // write throw rethrow(...) so the compiler sees the method end there.
        throw (T) thrown;
    }

    /**
     * Takes a Void so it fits the one-argument click callback of OptionsMenuModel as a method
     * reference; the same holds for the three methods below.
     */
    public void enableEyesOnly(Void unused) {
        actionListener.onEyesOnlyChanged(true);
    }

    /**
     * Sends the same DELETE action as the regular delete option; only the description text shown
     * for transfers differs.
     */
    public void deleteMessage(Void unused) {
        actionListener.onMultiSelectAction(ChatFragment.MultiSelectAction.DELETE);
    }

    public void editMessage(Void unused) {
        actionListener.onEdit();
    }

    public void showInfo(Void unused) {
        actionListener.onInfo();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the reference to the host listener once the view is gone.
        actionListener = null;
    }


    /**
     * Each method matches one option or reaction event; the sheet never dismisses itself, so
     * closing it is up to the implementation.
     */
    public interface MessageActionListener {
        void onInfo();

        void onReactionSelected(String reactionStr);

        void onMultiSelectAction(ChatFragment.MultiSelectAction action);

        void onEdit();

        void onSave();

        void onEyesOnlyChanged(boolean isOn);

        void onRecall();

        void onReply();

        void onMoreReactionsClicked();
    }
}
