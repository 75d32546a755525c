/*
 * Loads an image attachment from local storage into an ImageView and hides the progress bar once
 * the image is ready. onCreateView picks the secure auxiliary file or the original file, turns it
 * into a Uri through a class found at runtime, and hands it to the request manager with a
 * CustomTarget. On success, the target wraps the ImageView in an
 * ActivityResultContracts$PickVisualMedia$SingleMimeType and calls onImageLoadingSuccess. On
 * failure, it calls unableToOpenImage. onDestroyView nulls the view fields, and the callbacks
 * check those fields before touching views that may already be gone.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import net.dalnevex.client.android.models.ChatMessageInfo;

import o.ActivityResultContracts$PickVisualMedia$SingleMimeType;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ShareCompat;
import o.migrateExtraStreamToClipData;
import o.setImagePanY;
import o.setRoundPercent;

import one.socializer.android.R;

public class AddAttachmentImageViewerFragment extends Fragment {

    private ChatMessageInfo chatMessageInfo;
    private ImageView imageView;
    private ProgressBar progressBar;
    /**
     * Exists only between a successful load and onDestroyView; the delayed call in
     * onImageLoadingSuccess rechecks it for that reason.
     */
    private ActivityResultContracts$PickVisualMedia$SingleMimeType photoViewAttacher;

    private void fragmentOnCreate() {
        var fragmentParams = getFragmentParams();
        if (fragmentParams != null)
            this.chatMessageInfo = fragmentParams.chatMessageInfo;
    }

    private Params getFragmentParams() {
        var arguments = getArguments();
        if (arguments != null) {
            return migrateExtraStreamToClipData.asInterface(arguments, Params.class);
        }
        return null;
    }

    public static AddAttachmentImageViewerFragment newInstance(ChatMessageInfo chatMessageInfo) {
        var fragment = new AddAttachmentImageViewerFragment();
        var params = new Params();
        params.chatMessageInfo = chatMessageInfo;
        fragment.setArguments(params.cancel());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentOnCreate();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        var view = inflater.inflate(R.layout.layout_add_attachment_image_viewer, container, false);
        imageView = view.findViewById(R.id.image_view);
        progressBar = view.findViewById(R.id.progress_bar);
        File originalFile = null;
        // The secure auxiliary copy takes priority and is opened as an
        // info.briletia.iocipher.File. The original path is used only when it is non-empty. If
        // neither applies, nothing is loaded and the progress bar stays visible.
        if (chatMessageInfo.isSecureAuxiliaryFileExists()) {
            originalFile = new info.briletia.iocipher.File(chatMessageInfo.getAuxiliaryFilePath(getContext()));
        } else if (!TextUtils.isEmpty(chatMessageInfo.getOriginalFilePath())) {
            originalFile = chatMessageInfo.getOriginalFile();
        }
        if (originalFile != null) {
            // The request manager is obtained for this fragment, so the load is tied to this
            // fragment instance.
            setRoundPercent requestManager = setImagePanY.cancel(this);
            Uri imageUri;
            // The URI helper class is resolved at runtime
            try {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // The class comes from PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel
                // with three computed arguments. Its static cancel(File) converts the chosen file
                // into the Uri given to the loader.
                imageUri = (Uri) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                        (android.os.Process.myTid() >> 22) + 11313,
                        51 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                        .getMethod("cancel", File.class).invoke(null, originalFile);
            } catch (Throwable e) {
                // Failures of the invoked method arrive wrapped, so the cause is preferred when
                // rethrowing.
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            requestManager.asBinder(imageUri)
                    .asInterface(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(Drawable drawable) {

                        }

                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                            // The result can arrive after onDestroyView has nulled imageView, so
                            // the callback ignores it then.
                            if (imageView == null)
                                return;
                            imageView.setImageDrawable(drawable);
                            // The attacher is created only after the drawable is set, so it wraps
                            // an ImageView that already shows the image.
                            photoViewAttacher = new ActivityResultContracts$PickVisualMedia$SingleMimeType(imageView);
                            onImageLoadingSuccess();
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);

                            unableToOpenImage();
                        }
                    });
        }
        return view;
    }

    /**
     * Runs only while all three references are still set. It hides the progress bar, calls
     * INotificationSideChannel$_Parcel on the attacher, and 100 ms later passes 1.1f to
     * INotificationSideChannel$Stub$Proxy.
     */
    private void onImageLoadingSuccess() {
        if (progressBar != null && photoViewAttacher != null && imageView != null) {
            progressBar.setVisibility(View.GONE);
            photoViewAttacher.INotificationSideChannel$_Parcel();

            imageView.postDelayed(() -> {
                // By the time the delay ends, onDestroyView may have cleared the attacher, so it
                // is checked again.
                if (photoViewAttacher != null)
                    photoViewAttacher.INotificationSideChannel$Stub$Proxy(1.1f);
            }, 100);
        }
    }

    private void unableToOpenImage() {
        Activity activity = getActivity();
        // The message comes from the string resource with the given numeric id.
        String message = getString(2131953276);
        // The alert helper class is resolved at runtime
        try {
            // Calls the static onTransact(Activity, CharSequence, int) of a runtime-found class
            // with the activity, the message and 1. getActivity() may return null if the fragment
            // is detached by then.
            float length = PointF.length(0.0F, 0.0F);
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                    8574 - (android.os.Process.myPid() >> 22),
                    7 - android.os.Process.getGidForName(""),
                    (char) (37278 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1))))
                    .getMethod("onTransact", Activity.class, CharSequence.class, int.class)
                    .invoke(null, activity, message, 1);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (photoViewAttacher != null) {
            photoViewAttacher = null;
        }

        // Together with nulling the attacher, this makes the pending load and delayed callbacks
        // see a destroyed view and do nothing.
        imageView = null;
        progressBar = null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static class Params extends migrateExtraStreamToClipData {

        @ShareCompat(
                asInterface = "chat_message_EXTRA"
        )
        public ChatMessageInfo chatMessageInfo;

    }

}
