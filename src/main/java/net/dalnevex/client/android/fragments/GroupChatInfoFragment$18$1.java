/*
 * Selection callback for the privacy list dialog. It matches the chosen text against the public
 * and private option strings and runs the matching update on ThreadPoolManager. When
 * GroupChatDataController reports success, it changes the privacy identifier of the fragment's
 * access$100 object and posts a step that refreshes the fragment and dismisses the dialog. Text
 * that matches neither option does nothing, and a failed update leaves the dialog open.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;

public class GroupChatInfoFragment$18$1 implements MaterialDialog.ListCallback {
    /**
     * Holds the enclosing click listener, not the fragment; the fragment itself is reached as
     * fragment.fragment.
     */
    final GroupChatInfoFragment$18 fragment;

    GroupChatInfoFragment$18$1(GroupChatInfoFragment$18 paramListener) {
        this.fragment = paramListener;
    }

    /**
     * Matching is by localized text, so the list items must come from the same string resources.
     */
    public void onSelection(final MaterialDialog paramMaterialDialog, View paramView, int paramInt, CharSequence paramCharSequence) {
        if (fragment.fragment.isAdded()) {
            if (paramCharSequence.equals(this.fragment.fragment.getString(R.string.privacy_option_public))) {
                // The captured dialog is passed along so the handler step can dismiss it later.
                ThreadPoolManager.getInstance().execute(() -> setPublicPrivacy(paramMaterialDialog));
            } else if (paramCharSequence.equals(this.fragment.fragment.getString(R.string.privacy_option_private))) {
                ThreadPoolManager.getInstance().execute(() -> setPrivatePrivacy(paramMaterialDialog));
            }
        }
    }

    private void setPublicPrivacy(MaterialDialog paramMaterialDialog) {
        // Passing false marks the chat public. The boolean result gates every local change, so a
        // failed update leaves the object untouched.
        if (GroupChatDataController.getInstance(CnxComBaseApp.getContext())
                .updateGroupChatPrivacyStatus(GroupChatInfoFragment.access$100(this.fragment.fragment).getGuid(), false)) {
            GroupChatInfoFragment.access$100(this.fragment.fragment).setPrivacyIdentifier(null);
            // With a null handler the object is already changed, but the fragment is not refreshed
            // and the dialog stays open.
            if (this.fragment.fragment.handler != null) {
                this.fragment.fragment.handler.post(() -> onPublicPrivacySet(paramMaterialDialog));
            }
        }
    }

    private void onPublicPrivacySet(MaterialDialog paramMaterialDialog) {
        this.fragment.fragment.onPrivacyStatusChanged();
        paramMaterialDialog.dismiss();
    }

    private void setPrivatePrivacy(MaterialDialog paramMaterialDialog) {
        if (GroupChatDataController.getInstance(CnxComBaseApp.getContext())
                .updateGroupChatPrivacyStatus(GroupChatInfoFragment.access$100(this.fragment.fragment).getGuid(), true)) {

            // A private chat takes the identifier from PrivacyFeatureManager, while the public
            // path clears it to null.
            GroupChatInfoFragment.access$100(this.fragment.fragment)
                    .setPrivacyIdentifier(PrivacyFeatureManager.getInstance().getPrivacyIdentifier());
            if (this.fragment.fragment.handler != null) {
                this.fragment.fragment.handler.post(() -> onPrivatePrivacySet(paramMaterialDialog));
            }
        }
    }

    private void onPrivatePrivacySet(MaterialDialog paramMaterialDialog) {
        this.fragment.fragment.onPrivacyStatusChanged();
        paramMaterialDialog.dismiss();
    }
}
