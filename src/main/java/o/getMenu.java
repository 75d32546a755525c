/*
 * Callback contract through which parsed ExoPlayer Metadata is handed on in one call.
 */
package o;

import com.google.android.exoplayer2.metadata.Metadata;

public interface getMenu {
    void onTransact(Metadata metadata);
}
