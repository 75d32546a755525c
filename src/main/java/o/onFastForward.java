/*
 * Tries to satisfy a load from the disk cache. Each asInterface call walks the source keys in
 * order and looks up a cached file under a key built from the source key and a helper value. It
 * then tries the model loaders for that file until one yields load data that passes the helper's
 * check. That fetcher reports back through cancel or onTransact, which forward to the callback
 * tagged DATA_DISK_CACHE. Position state persists, so a later call resumes where the last one
 * stopped.
 */
package o;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Key;

import java.io.File;
import java.util.List;

public class onFastForward implements onPlayFromUri, setPlaybackState.cancel<Object> {
    private Key currentKey;
    private List<onVolumeChanged<File, ?>> modelLoaders;
    private final onPlayFromUri.asInterface callback;
    private File cacheFile;
    private final onPrepare<?> helper;
    private volatile onVolumeChanged.onTransact<?> loadData;
    private int modelLoaderIndex;
    private final List<Key> sourceKeys;
    /**
     * Starts before the first key, so the first increment selects index 0.
     */
    private int sourceIndex = -1;

    onFastForward(List<Key> list, onPrepare<?> prepare, onPlayFromUri.asInterface cb) {
        this.sourceKeys = list;
        this.helper = prepare;
        this.callback = cb;
    }

    public onFastForward(onPrepare<?> prepare, onPlayFromUri.asInterface cb) {
        this(prepare.onTransact(), prepare, cb);
    }

    @Override // o.onPlayFromUri
    public boolean asInterface() {
        // Paired with the no-argument onTransact call in finally, which runs on every exit.
        onCreate.onTransact("DataCacheGenerator.startNext");
        try {
            while (true) {
                List<onVolumeChanged<File, ?>> list = this.modelLoaders;
                boolean started = false;
                if (list != null && hasModelLoader()) {
                    this.loadData = null;
                    while (!started && hasModelLoader()) {
                        List<onVolumeChanged<File, ?>> loaders = this.modelLoaders;
                        int index = this.modelLoaderIndex;
                        // The index advances before the call, so a later call resumes after this
                        // loader.
                        this.modelLoaderIndex = index + 1;
                        this.loadData = loaders.get(index).asInterface(this.cacheFile, this.helper.getInterfaceDescriptor(), this.helper.INotificationSideChannel$Default(), this.helper.INotificationSideChannel$Stub());
                        if (this.loadData != null && this.helper.INotificationSideChannel(this.loadData.onTransact.INotificationSideChannel())) {
                            this.loadData.onTransact.onTransact(this.helper._access$100(), this);
                            started = true;
                        }
                    }
                    // Returns once this file's loaders have been tried, even if none started; the
                    // next call moves on to later source keys.
                    return started;
                }
                if (++this.sourceIndex >= this.sourceKeys.size()) {
                    return false;
                }
                Key sourceId = this.sourceKeys.get(this.sourceIndex);
                onMediaButtonEvent originalKey = new onMediaButtonEvent(sourceId, this.helper.readTypedObject());
                File file = this.helper.INotificationSideChannel().asInterface(originalKey);
                this.cacheFile = file;
                // A cache miss leaves the old, already exhausted loader list in place, so the loop
                // simply advances to the next key.
                if (file != null) {
                    this.currentKey = sourceId;
                    this.modelLoaders = this.helper.asBinder(file);
                    this.modelLoaderIndex = 0;
                }
            }
        } finally {
            onCreate.onTransact();
        }
    }

    private boolean hasModelLoader() {
        return this.modelLoaderIndex < this.modelLoaders.size();
    }

    @Override // o.onPlayFromUri
    public void INotificationSideChannel() {
        // Reads the volatile field once, so the null check and the call see the same object.
        onVolumeChanged.onTransact<?> current = this.loadData;
        if (current != null) {
            current.onTransact.asBinder();
        }
    }

    @Override // o.setPlaybackState.cancel
    public void cancel(Object obj) {
        this.callback.asInterface(this.currentKey, obj, this.loadData.onTransact, DataSource.DATA_DISK_CACHE, this.currentKey);
    }

    @Override // o.setPlaybackState.cancel
    public void onTransact(Exception exc) {
        this.callback.cancel(this.currentKey, exc, this.loadData.onTransact, DataSource.DATA_DISK_CACHE);
    }
}
