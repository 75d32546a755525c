/*
 * Wraps Glide.with(Fragment) and casts the returned request manager to GlideRequests; the cast
 * throws ClassCastException if Glide built any other manager type.
 */
package net.dalnevex.client.android.extra;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * Entry point of the app's Glide API (Glide's generated API): the request managers Glide hands out
 * are GlideRequests.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(Fragment fragment) {
        return (GlideRequests) Glide.with(fragment);
    }
}
