package o;

import com.bumptech.glide.request.transition.Transition;

/**
 * Glide's Transition under its obfuscated name.
 */
public interface addOnMultiWindowModeChangedListener<R> extends Transition<R> {
}
