/*
 * Exposes three static entry points that call Glide.with for a Context, a FragmentActivity or a
 * Fragment. Each casts the returned request manager to setRoundPercent, and the cast throws
 * ClassCastException if the manager is of another type.
 */
package o;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public final class setImagePanY {
    public static setRoundPercent INotificationSideChannel(Context context) {
        return (setRoundPercent) Glide.with(context);
    }

    public static setRoundPercent asInterface(FragmentActivity fragmentActivity) {
        return (setRoundPercent) Glide.with(fragmentActivity);
    }

    public static setRoundPercent cancel(Fragment fragment) {
        return (setRoundPercent) Glide.with(fragment);
    }
}
