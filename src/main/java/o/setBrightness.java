package o;

import net.dalnevex.client.android.easyvideoplayer.EasyVideoCallback;

/**
 * The video player's callbacks ({@link EasyVideoCallback}) under the name some screens use.
 */
public interface setBrightness extends EasyVideoCallback {
}
