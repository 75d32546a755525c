/*
 * Gives a fragment-scoped Glide request manager as getValueForDensity: Glide.with ties its loads
 * to the fragment's lifecycle. The cast throws ClassCastException unless Glide creates managers of
 * that class.
 */
package o;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

/**
 * The app's Glide entry point (Glide's generated GlideApp) under a second obfuscated name (see
 * setImagePanY): casts Glide's request manager to getValueForDensity.
 */
public final class getResourceName {
    private getResourceName() {
    }

    public static getValueForDensity cancel(Fragment fragment) {
        return (getValueForDensity) Glide.with(fragment);
    }
}
