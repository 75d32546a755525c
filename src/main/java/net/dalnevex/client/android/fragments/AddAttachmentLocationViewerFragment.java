/*
 * Shows a map image for a location attachment, sized to the ImageView. onCreateView posts work to
 * the view, so it runs after layout, when width and height are known. That work builds an image
 * URL from latitude, longitude and size through a runtime-found class, and starts a load into a
 * LocationImageListener. The listener reaches the private view fields through the static
 * accessors. Any exception during setup goes to a runtime-found reporter, and the progress bar
 * then stays visible.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import net.dalnevex.client.android.models.ChatMessageInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ShareCompat;
import o.migrateExtraStreamToClipData;
import o.setImagePanY;
import o.setRoundPercent;

import one.socializer.android.R;

public class AddAttachmentLocationViewerFragment extends Fragment {

    private ChatMessageInfo chatMessageInfo;
    private ImageView imageView;
    private ProgressBar progressBar;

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

    public static AddAttachmentLocationViewerFragment newInstance(ChatMessageInfo chatMessageInfo) {
        var fragment = new AddAttachmentLocationViewerFragment();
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
        var view = inflater.inflate(R.layout.layout_add_attachment_location_viewer, container, false);
        imageView = view.findViewById(R.id.img);
        progressBar = view.findViewById(R.id.progress_bar);
        // Posting defers the work until after layout; run directly, getWidth and getHeight would
        // still return 0.
        imageView.post(() -> {
            // The runnable may run after the fragment is detached, and isAdded skips the work
            // then.
            if (isAdded()) {
                try {
                    setRoundPercent requestManager = setImagePanY.INotificationSideChannel(getContext());
                    double latitude = chatMessageInfo.getLatitude();
                    double longitude = chatMessageInfo.getLongitude();
                    int width = imageView.getWidth();
                    int height = imageView.getHeight();
                    String locationImageUrl;
                    // The map URL builder class is resolved at runtime
                    try {
                        // A runtime-found class's static INotificationSideChannel(double, double,
                        // int, int) receives the coordinates and the measured size and returns the
                        // URL string.
                        locationImageUrl = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 12477,
                                31 - TextUtils.indexOf("", '0'),
                                (char) (android.os.Process.getGidForName("") + 35594)))
                                .getMethod("INotificationSideChannel", double.class, double.class, int.class, int.class)
                                .invoke(null, latitude, longitude, width, height);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        // sneakyThrow throws inside the outer try, so an Exception cause is caught
                        // below and reported; an Error propagates.
                        throw sneakyThrow(cause != null ? cause : e);
                    }
                    // Inside the lambda, this is the enclosing fragment, which the listener uses
                    // to read the view fields when the image arrives.
                    requestManager.asInterface(locationImageUrl).asInterface(new LocationImageListener(this));
                } catch (Exception e) {
                    // The error reporter class is resolved at runtime
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                12209 - Drawable.resolveOpacity(0, 0),
                                42 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) TextUtils.indexOf("", "")))
                                .getMethod("asBinder", Throwable.class).invoke(null, e);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        throw sneakyThrow(cause != null ? cause : e1);
                    }
                }
            }
        });
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

        imageView = null;
        progressBar = null;
    }

    /**
     * Package-level access for LocationImageListener. It returns null after onDestroyView.
     */
    static ImageView getImageView(AddAttachmentLocationViewerFragment fragment) {
        return fragment.imageView;
    }

    static ProgressBar getProgressBar(AddAttachmentLocationViewerFragment fragment) {
        return fragment.progressBar;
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
