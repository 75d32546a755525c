/*
 * Receives the loaded location map drawable and puts it into the fragment's ImageView, then hides
 * the progress bar. It reads both views through the fragment's static accessors at delivery time,
 * so it sees the views as they are when the image arrives.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class LocationImageListener extends CustomTarget<Drawable> {

    final AddAttachmentLocationViewerFragment fragment;

    LocationImageListener(AddAttachmentLocationViewerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadCleared(Drawable drawable) {

    }

    @Override
    public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
        // The ImageView is read without a null check, so this assumes the view still exists when
        // the image arrives.
        AddAttachmentLocationViewerFragment.getImageView(this.fragment).setImageDrawable(drawable);
        // The progress bar is hidden only if it is still present, meaning the view has not been
        // destroyed.
        if (AddAttachmentLocationViewerFragment.getProgressBar(this.fragment) != null) {
            AddAttachmentLocationViewerFragment.getProgressBar(this.fragment).setVisibility(View.GONE);
        }
    }

}
