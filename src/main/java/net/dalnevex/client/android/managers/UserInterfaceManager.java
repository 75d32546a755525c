/*
 * Static helpers for screens. Dialogs and toasts do nothing for a missing activity and move their
 * work onto the main thread. The identity choosers call their listener at once when there is
 * exactly one choice. Otherwise they show a list dialog whose row position indexes the same list
 * the names were built from. openChat and makeCall go through the local identity chooser first,
 * then start ChatActivity, CallActivity or JitsiCallActivity, or place the call with
 * WebRtcCallManager.
 */
package net.dalnevex.client.android.managers;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.CallActivity;
import net.dalnevex.client.android.activities.ChatActivity;
import net.dalnevex.client.android.call.webrtc.WebRtcCallManager;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.fragments.ChatFragment;
import net.dalnevex.client.android.models.ContactInfo;
import net.dalnevex.client.android.models.ContactPhone;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.WebRtcCallSession;

import org.jitsi.meet.sdk.JitsiCallActivity;

/**
 * Small shared pieces of user interface: info and list dialogs, toasts, choosing one of the own
 * (local) identities or one of a contact's identities, and opening a chat or a call.
 *
 * A chat opens ChatActivity with ChatFragment's arguments. A call hands its call screen the call
 * under {@link WebRtcCallManager#EXTRA_CALL_SESSION}; the call screens themselves (OneToOneCallFragment,
 * JitsiCallActivity) read their starting data under the app's hidden names, which are absent.
 */
public class UserInterfaceManager {

    public interface LocalIdentitySelectListener {
        void onLocalIdentitySelected(UserIdentity userIdentity);
    }

    public interface RemoteIdentitySelectListener {
        void onRemoteIdentitySelected(FavouriteContactInfo favouriteContactInfo);
    }

    public static void showInfoDialog(String title, String content, Activity activity) {
        // A null or finishing activity shows nothing, since a dialog cannot attach to a finishing
        // window.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // runOnUiThread runs at once when already on the main thread and posts otherwise. A null
        // content is shown as an empty string.
        activity.runOnUiThread(() -> new MaterialDialog.Builder(activity)
                .title(title)
                .content(content == null ? "" : content)
                .positiveText(android.R.string.ok)
                .show());
    }

    /** Shows the list dialog; returns it when called on the main thread (else it is shown there later and null is returned). */
    public static MaterialDialog showListDialog(String title, String content, List<String> items,
                                      MaterialDialog.ListCallback callback, Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        // Off the main thread the method runs itself again there. The dialog then exists only on
        // that later run, so this caller gets null.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            activity.runOnUiThread(() -> showListDialog(title, content, items, callback, activity));
            return null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(activity).title(title).items(items).itemsCallback(callback);
        // The content line is added only when given. A null title is passed to the builder
        // unchanged.
        if (content != null) {
            builder.content(content);
        }
        return builder.show();
    }

    public static void showToast(Activity activity, CharSequence text, int duration) {
        // A null activity shows nothing. Otherwise the toast is shown on the activity's UI thread.
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(() -> Toast.makeText(activity, text, duration).show());
    }

    public static void showToast(android.content.Context context, CharSequence text, int duration) {
        if (context == null) {
            return;
        }
        // A handler on the main looper lets this be called from any thread and with any context,
        // including the application context.
        new android.os.Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, text, duration).show());
    }

    /** Lets the user choose one of the own identities (directly, when there is only one). */
    public static void showSelectLocalIdentityView(LocalIdentitySelectListener listener, boolean privacyStatus, Activity activity) {
        // Only identities matching privacyStatus are offered.
        ArrayList<UserIdentity> identities = LocalIdentitiesManager.getInstance().getLocalUserIdentities(privacyStatus);
        // With exactly one identity the listener fires at once and no dialog appears. With none,
        // an empty list dialog is shown.
        if (identities.size() == 1) {
            listener.onLocalIdentitySelected(identities.get(0));
            return;
        }
        List<String> names = new ArrayList<>();
        for (UserIdentity identity : identities) {
            names.add(identity.getUserName());
        }
        // The dialog's position indexes identities because names was built from that list in the
        // same order.
        showListDialog(null, null, names, (dialog, itemView, position, text) ->
                listener.onLocalIdentitySelected(identities.get(position)), activity);
    }

    /** Lets the user choose one of the contact's phone identities (directly, when there is only one). */
    public static void showSelectRemoteIdentityView(Activity activity, ContactInfo contactInfo, boolean privacyStatus,
                                                    RemoteIdentitySelectListener listener) {
        List<FavouriteContactInfo> choices = new ArrayList<>();
        List<String> names = new ArrayList<>();
        if (contactInfo.getPhoneList() != null) {
            for (ContactPhone phone : contactInfo.getPhoneList()) {
                // Each phone number becomes an identity in the realm domain. Only numbers known as
                // favourite contacts are offered, and each is listed by its number.
                UserIdentity identity = new UserIdentity(phone.getMsisdn(), AppManager.getRealmDomain());
                FavouriteContactInfo favourite = ContactsDataController.getInstance(CnxComBaseApp.getContext())
                        .getFavouriteContactInfoAgainstMsisdn(identity);
                if (favourite != null) {
                    choices.add(favourite);
                    names.add(phone.getMsisdn());
                }
            }
        }
        // One match calls the listener directly and several show a dialog titled with the
        // contact's name. With no match nothing happens and the listener is never called.
        if (choices.size() == 1) {
            listener.onRemoteIdentitySelected(choices.get(0));
        } else if (!choices.isEmpty()) {
            showListDialog(contactInfo.getName(), null, names, (dialog, itemView, position, text) ->
                    listener.onRemoteIdentitySelected(choices.get(position)), activity);
        }
    }

    public static String getImageUri(UserIdentity userIdentity) {
        FavouriteContactInfo favourite = ContactsDataController.getInstance(CnxComBaseApp.getContext())
                .getFavouriteContactInfoAgainstMsisdn(userIdentity);
        // Gives null when the identity is not a favourite contact.
        return favourite == null ? null : favourite.getImageUri();
    }

    /** Opens the chat with the contact or group chat in ChatActivity; the local identity is chosen first when not given. */
    public static void openChat(Activity activity, FavouriteContactInfo favouriteContactInfo, UserIdentity localIdentity,
                                GroupChatInfo groupChatInfo) {
        if (localIdentity == null) {
            // Without a local identity the user picks one of the non-private identities, and this
            // method then runs again with it.
            showSelectLocalIdentityView(identity -> openChat(activity, favouriteContactInfo, identity, groupChatInfo), false, activity);
            return;
        }
        // ChatFragment takes the remote identity from the contact and opens a NORMAL chat by default
        activity.startActivity(new Intent(activity, ChatActivity.class)
                .putExtras(ChatActivity.chatArguments(localIdentity, null, groupChatInfo))
                .putExtra(ChatFragment.ARG_REMOTE_CONTACT, favouriteContactInfo));
    }

    /** Calls the contact, or starts the group chat's conference, once the local identity is chosen. */
    public static void makeCall(Activity activity, FavouriteContactInfo favouriteContactInfo, GroupChatInfo groupChatInfo,
                                boolean isAddParty) {
        // Always asks for a non-private local identity first, then calls the overload below with
        // it.
        showSelectLocalIdentityView(identity -> makeCall(activity, favouriteContactInfo, groupChatInfo, identity, isAddParty),
                false, activity);
    }

    /**
     * A group chat's conference opens JitsiCallActivity. A contact's call is placed through WebRtcCallManager and
     * opens CallActivity; a party added to the running call (isAddParty) closes the picker over that call instead.
     */
    public static void makeCall(Activity activity, FavouriteContactInfo favouriteContactInfo, GroupChatInfo groupChatInfo,
                                UserIdentity localIdentity, boolean isAddParty) {
        // The session carries the local identity and the add-party flag to whichever screen or
        // manager takes it.
        WebRtcCallSession call = new WebRtcCallSession();
        call.setLocalUserIdentity(localIdentity);
        call.setAddPartyCall(isAddParty);
        // A group chat takes precedence: the conference opens at once, no remote identity is set
        // and favouriteContactInfo is not read.
        if (groupChatInfo != null) {
            call.setGroupChatGuid(groupChatInfo.getGuid());
            activity.startActivity(new Intent(activity, JitsiCallActivity.class).putExtra(WebRtcCallManager.EXTRA_CALL_SESSION, call));
            return;
        }
        // Without a group chat, favouriteContactInfo must not be null.
        call.setRemoteUserIdentity(favouriteContactInfo.getIdentity());
        // The call is placed before any screen opens.
        WebRtcCallManager.getInstance(activity).placeCall(call);
        // When a party is added, the current activity is finished instead of opening a second call
        // screen.
        if (isAddParty) {
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, CallActivity.class).putExtra(WebRtcCallManager.EXTRA_CALL_SESSION, call));
        }
    }
}
