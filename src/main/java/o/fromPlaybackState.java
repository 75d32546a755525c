package o;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * Glide's CenterCrop under its obfuscated name.
 */
public class fromPlaybackState extends CenterCrop {
}
