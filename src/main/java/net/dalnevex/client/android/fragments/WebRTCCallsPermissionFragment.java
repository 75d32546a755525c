/*
 * Shows a screen asking the user to allow call permissions and reports the outcome through the
 * shared fragment listener. The allow button passes the activity, the request code and the CALLS
 * feature to a helper class looked up at runtime and called by reflection, which starts the system
 * request. The result returns to onRequestPermissionsResult under the same code, where a second
 * reflected helper turns the grant array into a yes or no. Both the "may be later" link and a
 * granted result make the same listener call with false. Failures from the reflected calls are
 * unwrapped and rethrown unchecked.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import net.dalnevex.client.android.utils.PermissionsUtil;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;

import one.socializer.android.R;

public class WebRTCCallsPermissionFragment extends MainFragment {

    /**
     * Used both when starting the request and when matching its result, so results that carry any
     * other code are left to the superclass.
     */
    private final int REQUEST_PERMISSION_FOR_WEBRTC_CALLS = 6235;

    public WebRTCCallsPermissionFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.layout_web_rtc_calls_permission, container, false);
        TextView mayBeLaterTextView = view.findViewById(R.id.txt_may_be_later);
        Button allowBtn = view.findViewById(R.id.btn_allow);
        allowBtn.setOnClickListener(v -> {
            try {
                // While the fragment is detached, getActivity() is null and the tap does nothing.
                if (getActivity() != null) {
                    FragmentActivity activity = getActivity();
                    PermissionsUtil.Feature feature = PermissionsUtil.Feature.CALLS;
                    try {
                        // The slots follow the reflected method's parameter order (Activity, int,
                        // Feature); if the order does not match, invoke throws
                        // IllegalArgumentException.
                        Object[] args = new Object[3];
                        args[2] = feature;
                        args[1] = REQUEST_PERMISSION_FOR_WEBRTC_CALLS;
                        args[0] = activity;
                        // The class key, the name length and the char derived from the sign of
                        // uptime are recomputed on every tap and passed to the class lookup.
                        int classKey = 12598 - (ViewConfiguration.getScrollBarSize() >> 8);
                        int classLength = 50 - (KeyEvent.getMaxKeyCode() >> 16);
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Resolves the permission helper class at runtime and requests the permissions
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classKey, classLength,
                                (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                                .getMethod("cancel", Activity.class, int.class, PermissionsUtil.Feature.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        // invoke wraps an exception thrown by the helper in
                        // InvocationTargetException, so its cause is rethrown to surface the real
                        // failure; throwables without a cause are rethrown as they are.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } catch (Throwable thrown) {
                // sneakyThrow lets a checked throwable leave the lambda, which cannot declare it.
                throw sneakyThrow(thrown);
            }
        });
        // Declining makes the same listener call as a grant, without requesting anything; with no
        // listener attached the tap does nothing.
        mayBeLaterTextView.setOnClickListener(v -> {
            if (mainFragmentListener != null) {
                mainFragmentListener.INotificationSideChannel(false);
            }
        });

        return view;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            // Only this fragment's own request code is handled here; other codes reach only the
            // superclass.
            if (requestCode == REQUEST_PERMISSION_FOR_WEBRTC_CALLS) {
                PermissionsUtil.Feature feature = PermissionsUtil.Feature.CALLS;
                boolean granted;
                try {
                    // The helper's Boolean result is unboxed into granted, so a null return would
                    // throw NullPointerException, which is then rethrown below.
                    Object[] args = new Object[2];
                    args[1] = feature;
                    args[0] = grantResults;
                    // Resolves the permission helper class at runtime and checks the grant results
                    granted = (Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.alpha(0)
                            + 12598, 49 - TextUtils.lastIndexOf("", '0', 0),
                            (char) (-1 - TextUtils.indexOf("", '0', 0, 0))))
                            .getMethod("asInterface", int[].class, PermissionsUtil.Feature.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // A denied result leaves the screen in place, so the user can tap allow again.
                if (granted) {
                    if (mainFragmentListener != null) {
                        mainFragmentListener.INotificationSideChannel(false);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown without
        // wrapping; the declared RuntimeException is never returned and only lets callers write
        // "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
