/*
 * A click handler that asks the user to confirm clearing the group's chat history. It shows the
 * dialog only while the fragment's activity exists and is neither destroyed nor finishing. The
 * dialog's confirm button is wired to the clearing callback, its cancel button to a dismiss-only
 * callback.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.LogUtil;

class GroupChatInfoFragment$8 implements View.OnClickListener {

    
final GroupChatInfoFragment fragment;

    
GroupChatInfoFragment$8(GroupChatInfoFragment fragment) {
        

        super();

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

       

        // activityActive ends up true only for a non-null activity that is neither destroyed nor
        // finishing. In any other case the method returns without showing a dialog.
        boolean activityActive;
        checkActivity: {
            if (fragment.getActivity() != null) {
                activityActive = true;
                checkState:
                {
                    if (fragment.getActivity().isDestroyed()) {
                        activityActive = false;
                        // Once the activity is known to be destroyed, the isFinishing check is
                        // skipped.
                        break checkState;
                    }

                    if (fragment.getActivity().isFinishing()) {
                        activityActive = false;
                    }
                }

                if (activityActive) {
                    // This break jumps past the return and goes on to the dialog code.
                    break checkActivity;
                }
            }

            return;
        }

        // Any exception thrown while building or showing the dialog is logged and swallowed, so
        // the click never throws.
        try {

            MaterialDialog.Builder builder = new MaterialDialog.Builder(fragment.getActivity()).
                    backgroundColorRes(R.color.main_fragment_bg).
                    content(R.string.chat_group_info_history_clear_msg).
                    contentColorRes(R.color.dialog_description_text).
                    contentGravity(GravityEnum.CENTER).
                    positiveText(R.string.chat_group_info_history_clear_title).
                    positiveColorRes(R.color.group_chat_info_fragment_danger_text).
                    negativeText(R.string.cancel).
                    onPositive(new GroupChatInfoFragment$8$2(this)).
                    onNegative(new GroupChatInfoFragment$8$1(this));
            builder.build().show();

        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }


    }

}
