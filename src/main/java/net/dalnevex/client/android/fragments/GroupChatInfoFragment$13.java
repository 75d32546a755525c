/*
 * Click handler that starts the image cropper library's crop activity with guidelines on. It
 * launches from the fragment's host activity, so the crop result goes back to that activity.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

class GroupChatInfoFragment$13 implements View.OnClickListener {
    final GroupChatInfoFragment this$0;

    GroupChatInfoFragment$13(final GroupChatInfoFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) { CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this.this$0.getActivity()); }
}
