/*
 * Plays one video source on a TextureView and forwards MediaPlayer events to an EasyVideoCallback.
 * A new MediaPlayer is built only when both a source and a Surface exist, so setSource and
 * onSurfaceTextureAvailable can come in either order; whichever comes second triggers prepare. The
 * prepared flag, set by the prepared listener and cleared by release, guards every call that
 * touches the player. Tearing down the surface releases the player as well, and the player is
 * rebuilt when a new surface appears.
 */
package net.dalnevex.client.android.easyvideoplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaDataSource;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;

/**
 * A video view: plays a video from a URI or a media data source (the encrypted store) on a texture view.
 * A tap on the picture starts or pauses the video and is passed on as onClickVideoFrame; the events of the
 * media player go to the {@link EasyVideoCallback}.
 */
public class EasyVideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * The only child view, sized to fill this layout; it supplies the surface the player draws on.
     */
    private final TextureView textureView;
    /**
     * Null until prepare first runs and again after release; each prepare replaces it.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Non-null only between onSurfaceTextureAvailable and onSurfaceTextureDestroyed.
     */
    private Surface surface;
    private EasyVideoCallback callback;
    private Uri sourceUri;
    /**
     * At most one of sourceUri and sourceData is set, because each setSource clears the other;
     * prepare tries sourceData first.
     */
    private MediaDataSource sourceData;
    /**
     * Kept here so that a player created later in prepare gets the same looping setting.
     */
    private boolean loop;
    /**
     * True only from the prepared callback until release, so start, pause, isPlaying and taps
     * never reach a null or unprepared player.
     */
    private boolean prepared;

    public EasyVideoPlayer(Context context) {
        this(context, null);
    }

    public EasyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Before preparation a tap toggles nothing, but onClickVideoFrame is still delivered.
        setOnClickListener(v -> {
            if (prepared) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
            if (callback != null) {
                callback.onClickVideoFrame(this);
            }
        });
    }

    public void setCallback(EasyVideoCallback callback) {
        this.callback = callback;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        // With no player yet, the value is only stored and is applied when prepare builds the
        // player.
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    /**
     * Called before the surface exists, prepare returns early and the source plays once the
     * surface arrives; called during playback, the old player is released and replaced.
     */
    public void setSource(Uri source) {
        sourceUri = source;
        sourceData = null;
        prepare();
    }

    public void setSource(MediaDataSource source) {
        sourceData = source;
        sourceUri = null;
        prepare();
    }

    public void start() {
        // The guard makes onStarted fire only on a real change from not playing to playing; a
        // second start call does nothing.
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            if (callback != null) {
                callback.onStarted(this);
            }
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (callback != null) {
                callback.onPaused(this);
            }
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    /** Frees the media player; the view plays nothing until a source is set again. */
    public void release() {
        // The flag is cleared before the player is freed, so the guarded methods stop using it at
        // once.
        prepared = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /** Prepares the source once both it and the surface are there. */
    private void prepare() {
        // Both a surface and a source are required; the missing one triggers prepare again when it
        // arrives.
        if (surface == null || (sourceUri == null && sourceData == null)) {
            return;
        }
        // Drops any previous player so only one exists at a time, and leaves prepared false until
        // the new player reports ready.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setSurface(surface);
        mediaPlayer.setLooping(loop);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (callback != null) {
                callback.onPrepared(this);
            }
        });
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            if (callback != null) {
                callback.onBuffering(percent);
            }
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (callback != null) {
                callback.onCompletion(this);
            }
        });
        // Returning true marks the error as handled, so MediaPlayer does not go on to call the
        // completion listener.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            if (callback != null) {
                callback.onError(this, new Exception("Media player error " + what + " (" + extra + ")"));
            }
            return true;
        });
        // If setDataSource throws, the exception reaches onError and the player stays created but
        // never prepared, so start and pause remain no-ops.
        try {
            if (sourceData != null) {
                mediaPlayer.setDataSource(sourceData);
            } else {
                mediaPlayer.setDataSource(getContext(), sourceUri);
            }
            // onPreparing comes before prepareAsync, which returns at once; onPrepared follows
            // later from the prepared listener.
            if (callback != null) {
                callback.onPreparing(this);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            if (callback != null) {
                callback.onError(this, e);
            }
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        prepare();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // The player is released before the Surface it draws on; returning true lets the
        // TextureView release the SurfaceTexture itself.
        release();
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
