/*
 * Plain mutable holder for one media item: callers create it with the no-argument constructor,
 * fill it through the setters and read it back through the getters, with no checks and no defaults
 * beyond Java's zero, false and null.
 */
package net.dalnevex.client.android.models;

import android.net.Uri;

import java.util.Date;

/**
 * An image or video of the device's media (gallery) or one just recorded (live).
 */
public class MediaInfo {

    private long id;
    /**
     * Stays null until setUri is called, so readers must handle an item whose location was never
     * set.
     */
    private Uri uri;
    private String mediaType;
    /**
     * Stays 0 until setDuration is called.
     */
    private long duration;
    private Date dateAdded;
    /**
     * Defaults to false, so an item counts as taken from the gallery unless setLive(true) is
     * called.
     */
    private boolean live;

    public MediaInfo() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    /** Duration of a video in milliseconds. */
    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDateAdded(Date dateAdded) {
        this.dateAdded = dateAdded;
    }

    /** True for a media just recorded with the camera, not taken from the gallery. */
    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
}
