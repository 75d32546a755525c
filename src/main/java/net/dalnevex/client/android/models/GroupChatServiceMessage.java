/*
 * Encodes a group chat event as JSON and decodes it back. toJsonObject writes the action, the
 * affected user as a nested object with userName and domain, the new title, logo URL and new role,
 * and the String constructor reads the same keys. Enums are stored by name, so renaming a constant
 * breaks reading messages written before the rename. getActionString turns the decoded action into
 * display text, using the app context and the local identities list.
 */
package net.dalnevex.client.android.models;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Content of a group chat service message (group created, member added/removed, renamed...), carried as JSON.
 */
public class GroupChatServiceMessage {

    public enum GroupChatServiceMessageAction {
        CREATED_GROUP, ADDED_MEMBER, REMOVED_MEMBER, CHANGED_ROLE, RENAMED_GROUP, UPDATED_LOGO, CLEARED_CHAT_HISTORY, DELETED_GROUP
    }

    /**
     * Key names shared by writer and parser; both sides must use the same text.
     */
    private static final String JSON_ACTION = "action";
    private static final String JSON_USER_IDENTIFIER = "userIdentifier";
    private static final String JSON_NEW_TITLE = "newTitle";
    private static final String JSON_LOGO_URL = "logoUrl";
    private static final String JSON_NEW_ROLE = "newRole";

    private GroupChatServiceMessageAction action;
    private UserIdentity userIdentifier;
    private String newTitle;
    private String logoUrl;
    private GroupChatMemberInfo.Role newRole;

    public GroupChatServiceMessage() {
    }

    /**
     * Parses the JSON form written by {@link #toJsonObject()}.
     */
    public GroupChatServiceMessage(String json) {
        try {
            JSONObject object = new JSONObject(json);
            // A missing key gives null here.
            String actionName = object.optString(JSON_ACTION, null);
            // valueOf throws IllegalArgumentException on an unknown name, which is the same type
            // the JSON failure below is turned into, so callers catch one exception type.
            action = actionName != null ? GroupChatServiceMessageAction.valueOf(actionName) : null;
            JSONObject user = object.optJSONObject(JSON_USER_IDENTIFIER);
            // Only a nested object is read; a missing or non-object value leaves userIdentifier
            // null.
            userIdentifier = user != null ? new UserIdentity(user.optString("userName", null), user.optString("domain", null)) : null;
            newTitle = object.optString(JSON_NEW_TITLE, null);
            logoUrl = object.optString(JSON_LOGO_URL, null);
            String role = object.optString(JSON_NEW_ROLE, null);
            newRole = role != null ? GroupChatMemberInfo.Role.valueOf(role) : null;
        } catch (JSONException e) {
            // Malformed JSON is reported as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    public JSONObject toJsonObject() {
        try {
            JSONObject object = new JSONObject();
            // Android's JSONObject.put removes the key for a null value, so unset fields are left
            // out and read back as null.
            object.put(JSON_ACTION, action != null ? action.name() : null);
            if (userIdentifier != null) {
                object.put(JSON_USER_IDENTIFIER, new JSONObject().put("userName", userIdentifier.getUserName())
                        .put("domain", userIdentifier.getDomain()));
            }
            object.put(JSON_NEW_TITLE, newTitle);
            object.put(JSON_LOGO_URL, logoUrl);
            object.put(JSON_NEW_ROLE, newRole != null ? newRole.name() : null);
            return object;
        } catch (JSONException e) {
            // Wraps the checked exception so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        // Gives the same JSON text the String constructor parses, so new
        // GroupChatServiceMessage(m.toString()) reproduces the fields of m.
        return toJsonObject().toString();
    }

    /**
     * The text shown for this action, sent by the given sender; the group title is passed only for CREATED_GROUP.
     * The app's resources hold only the text for a group created by one of the local identities; the texts of
     * the other actions are absent, so those throw.
     */
    public String getActionString(UserIdentity senderIdentity, String groupTitle) {
        if (action == GroupChatServiceMessageAction.CREATED_GROUP
                && LocalIdentitiesManager.getInstance().isContains(senderIdentity)) {
            // groupTitle fills the format argument of the string resource.
            return CnxComBaseApp.getContext().getString(R.string.chat_group_action_message_format_you_created_group, groupTitle);
        }
        throw new IllegalStateException("The text of group chat action " + action + " is absent");
    }

    public GroupChatServiceMessageAction getAction() {
        return action;
    }

    public void setAction(GroupChatServiceMessageAction action) {
        this.action = action;
    }

    public UserIdentity getUserIdentifier() {
        return userIdentifier;
    }

    public void setUserIdentifier(UserIdentity userIdentifier) {
        this.userIdentifier = userIdentifier;
    }

    public String getNewTitle() {
        return newTitle;
    }

    public void setNewTitle(String newTitle) {
        this.newTitle = newTitle;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public GroupChatMemberInfo.Role getNewRole() {
        return newRole;
    }

    public void setNewRole(GroupChatMemberInfo.Role newRole) {
        this.newRole = newRole;
    }
}
