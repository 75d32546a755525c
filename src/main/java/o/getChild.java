/*
 * Holds a fixed set of media preferences, such as video limits, viewport size, language and MIME
 * type lists, role flags, bitrate flags, overrides and disabled types, and converts them to and
 * from an Android Bundle. Instances are made only through the nested builder, whose fields the
 * protected constructor copies one to one into the outer final fields. The builder can start from
 * defaults, from a Context (captioning settings and display size), from an existing instance, or
 * from a Bundle, where a missing key falls back to the value in the default instance
 * writeTypedObject. cancel() and the builder's Bundle constructor must use the same base-36 key
 * for each field.
 */
package o;

import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Looper;
import android.view.accessibility.CaptioningManager;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.primitives.Ints;

import java.util.Locale;
import java.util.Set;

/**
 * Immutable selection preferences that can be stored in and restored from a {@link Bundle}.
 */
public class getChild implements ActionBar$DisplayOptions {

    /**
     * Default instance built by the no-argument builder; the builder's Bundle constructor reads
     * its fallback values from here.
     */
    public static final getChild writeTypedObject = new getChild.INotificationSideChannel().onTransact();

    /**
     * Same reference as writeTypedObject, not a separate copy.
     */
    @Deprecated
    public static final getChild RemoteActionCompatParcelizer = writeTypedObject;

    /**
     * Restores an instance from a Bundle written by cancel(); keys absent from the bundle take the
     * values of writeTypedObject.
     */
    public static final ActionBar$DisplayOptions.INotificationSideChannel<getChild> getInterfaceDescriptor =
            bundle -> new getChild.INotificationSideChannel(bundle).onTransact();

    /**
     * Takes the builder's maxVideoWidth; the next seven fields take maxVideoHeight,
     * maxVideoFrameRate, maxVideoBitrate, minVideoWidth, minVideoHeight, minVideoFrameRate and
     * minVideoBitrate in that order.
     */
    public final int getExtras;
    public final int MediaBrowserCompat;
    public final int AudioAttributesImplApi21Parcelizer;
    public final int AudioAttributesImplApi26Parcelizer;
    public final int getItem;
    public final int getNotifyChildrenChangedOptions;
    public final int connect;
    public final int disconnect;

    /**
     * Viewport width, height and whether the orientation may change.
     */
    public final int MediaBrowserCompat$ConnectionCallback;
    public final int sendCustomAction;
    public final boolean unsubscribe;

    /**
     * Preferred video MIME types in the order given; unlike the two language lists they are not
     * run through normalizeLanguageCodes on restore.
     */
    public final ImmutableList<String> MediaBrowserCompat$Api21Impl;
    /**
     * Preferred audio languages, normalized when restored from a Bundle.
     */
    public final ImmutableList<String> getServiceComponent;
    /**
     * isConnected holds the builder's preferredAudioRoleFlags; the next two take
     * maxAudioChannelCount and maxAudioBitrate.
     */
    public final int isConnected;
    public final int AudioAttributesCompatParcelizer;
    public final int AudioAttributesImplBaseParcelizer;
    /**
     * getSessionToken holds the preferred audio MIME types and getRoot the preferred text
     * languages; search below holds preferredTextRoleFlags, which becomes 1088 when captioning is
     * enabled.
     */
    public final ImmutableList<String> getSessionToken;
    public final ImmutableList<String> getRoot;
    public final int search;
    /**
     * subscribe, IconCompatParcelizer and write take selectUndeterminedTextLanguage,
     * forceLowestBitrate and forceHighestSupportedBitrate.
     */
    public final boolean subscribe;
    public final boolean IconCompatParcelizer;
    public final boolean write;
    /**
     * getDescription holds the overrides and read the set of disabled type ids; both take part in
     * equals and hashCode.
     */
    public final addChild getDescription;
    public final ImmutableSet<Integer> read;

    /**
     * Copies each builder field into its final field. The builder's setters replace fields rather
     * than change them in place, so calling the builder again after onTransact() does not alter an
     * instance already built.
     */
    protected getChild(getChild.INotificationSideChannel builder) {
        this.getExtras = builder.maxVideoWidth;
        this.MediaBrowserCompat = builder.maxVideoHeight;
        this.AudioAttributesImplApi21Parcelizer = builder.maxVideoFrameRate;
        this.AudioAttributesImplApi26Parcelizer = builder.maxVideoBitrate;
        this.getItem = builder.minVideoWidth;
        this.getNotifyChildrenChangedOptions = builder.minVideoHeight;
        this.connect = builder.minVideoFrameRate;
        this.disconnect = builder.minVideoBitrate;
        this.MediaBrowserCompat$ConnectionCallback = builder.viewportWidth;
        this.sendCustomAction = builder.viewportHeight;
        this.unsubscribe = builder.viewportOrientationMayChange;
        this.MediaBrowserCompat$Api21Impl = builder.preferredVideoMimeTypes;
        this.getServiceComponent = builder.preferredAudioLanguages;
        this.isConnected = builder.preferredAudioRoleFlags;
        this.AudioAttributesCompatParcelizer = builder.maxAudioChannelCount;
        this.AudioAttributesImplBaseParcelizer = builder.maxAudioBitrate;
        this.getSessionToken = builder.preferredAudioMimeTypes;
        this.getRoot = builder.preferredTextLanguages;
        this.search = builder.preferredTextRoleFlags;
        this.subscribe = builder.selectUndeterminedTextLanguage;
        this.IconCompatParcelizer = builder.forceLowestBitrate;
        this.write = builder.forceHighestSupportedBitrate;
        this.getDescription = builder.overrides;
        this.read = builder.disabledTypes;
    }

    /**
     * Returns a builder initialized with the values of this object.
     */
    public getChild.INotificationSideChannel asBinder() {
        // The copy constructor loads every field, so asBinder().onTransact() yields an instance
        // equal to this one.
        return new getChild.INotificationSideChannel(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing classes instead of using instanceof means a subclass instance never equals a
        // plain getChild, even with identical values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        getChild other = (getChild) o;
        // Lists are compared with List.equals, so the same languages in a different order make two
        // instances unequal, while the disabled-type set ignores order.
        return this.getExtras == other.getExtras
                && this.MediaBrowserCompat == other.MediaBrowserCompat
                && this.AudioAttributesImplApi21Parcelizer == other.AudioAttributesImplApi21Parcelizer
                && this.AudioAttributesImplApi26Parcelizer == other.AudioAttributesImplApi26Parcelizer
                && this.getItem == other.getItem
                && this.getNotifyChildrenChangedOptions == other.getNotifyChildrenChangedOptions
                && this.connect == other.connect
                && this.disconnect == other.disconnect
                && this.unsubscribe == other.unsubscribe
                && this.MediaBrowserCompat$ConnectionCallback == other.MediaBrowserCompat$ConnectionCallback
                && this.sendCustomAction == other.sendCustomAction
                && this.MediaBrowserCompat$Api21Impl.equals(other.MediaBrowserCompat$Api21Impl)
                && this.getServiceComponent.equals(other.getServiceComponent)
                && this.isConnected == other.isConnected
                && this.AudioAttributesCompatParcelizer == other.AudioAttributesCompatParcelizer
                && this.AudioAttributesImplBaseParcelizer == other.AudioAttributesImplBaseParcelizer
                && this.getSessionToken.equals(other.getSessionToken)
                && this.getRoot.equals(other.getRoot)
                && this.search == other.search
                && this.subscribe == other.subscribe
                && this.IconCompatParcelizer == other.IconCompatParcelizer
                && this.write == other.write
                && this.getDescription.equals(other.getDescription)
                && this.read.equals(other.read);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields as equals with the multiply-by-31 scheme, so equal instances hash
        // alike; booleans add 1 or 0. With getExtras 5 and MediaBrowserCompat 2 the first steps
        // give 31*1+5 = 36, then 31*36+2 = 1118; the sum wraps on int overflow without error.
        int result = 1;
        result = 31 * result + getExtras;
        result = 31 * result + MediaBrowserCompat;
        result = 31 * result + AudioAttributesImplApi21Parcelizer;
        result = 31 * result + AudioAttributesImplApi26Parcelizer;
        result = 31 * result + getItem;
        result = 31 * result + getNotifyChildrenChangedOptions;
        result = 31 * result + connect;
        result = 31 * result + disconnect;
        result = 31 * result + (unsubscribe ? 1 : 0);
        result = 31 * result + MediaBrowserCompat$ConnectionCallback;
        result = 31 * result + sendCustomAction;
        result = 31 * result + MediaBrowserCompat$Api21Impl.hashCode();
        result = 31 * result + getServiceComponent.hashCode();
        result = 31 * result + isConnected;
        result = 31 * result + AudioAttributesCompatParcelizer;
        result = 31 * result + AudioAttributesImplBaseParcelizer;
        result = 31 * result + getSessionToken.hashCode();
        result = 31 * result + getRoot.hashCode();
        result = 31 * result + search;
        result = 31 * result + (subscribe ? 1 : 0);
        result = 31 * result + (IconCompatParcelizer ? 1 : 0);
        result = 31 * result + (write ? 1 : 0);
        result = 31 * result + getDescription.hashCode();
        result = 31 * result + read.hashCode();
        return result;
    }

    @Override
    public Bundle cancel() {
        // Each value goes under key(n) for a fixed number n; the builder's Bundle constructor
        // reads the same numbers, so a number changed here must be changed there too.
        Bundle bundle = new Bundle();
        bundle.putInt(key(6), getExtras);
        bundle.putInt(key(7), MediaBrowserCompat);
        bundle.putInt(key(8), AudioAttributesImplApi21Parcelizer);
        bundle.putInt(key(9), AudioAttributesImplApi26Parcelizer);
        bundle.putInt(key(10), getItem);
        bundle.putInt(key(11), getNotifyChildrenChangedOptions);
        bundle.putInt(key(12), connect);
        bundle.putInt(key(13), disconnect);
        bundle.putInt(key(14), MediaBrowserCompat$ConnectionCallback);
        bundle.putInt(key(15), sendCustomAction);
        bundle.putBoolean(key(16), unsubscribe);
        // Lists are stored as String arrays and wrapped back into ImmutableList on restore.
        bundle.putStringArray(key(17), MediaBrowserCompat$Api21Impl.toArray(new String[0]));
        bundle.putStringArray(key(1), getServiceComponent.toArray(new String[0]));
        bundle.putInt(key(2), isConnected);
        bundle.putInt(key(18), AudioAttributesCompatParcelizer);
        bundle.putInt(key(19), AudioAttributesImplBaseParcelizer);
        bundle.putStringArray(key(20), getSessionToken.toArray(new String[0]));
        bundle.putStringArray(key(3), getRoot.toArray(new String[0]));
        bundle.putInt(key(4), search);
        bundle.putBoolean(key(5), subscribe);
        bundle.putBoolean(key(21), IconCompatParcelizer);
        bundle.putBoolean(key(22), write);
        // Overrides are written as a nested bundle from getDescription.cancel() and read back
        // through addItem.asBinder.
        bundle.putBundle(key(23), getDescription.cancel());
        // The disabled-type set is stored as an int array produced by Ints.onTransact.
        bundle.putIntArray(key(25), Ints.onTransact(read));
        return bundle;
    }

    /**
     * Gives short keys in base 36: key(6) is "6", key(10) is "a" and key(23) is "n".
     */
    private static String key(int field) {
        return Integer.toString(field, 36);
    }

    /**
     * A builder to create {@link getChild} objects.
     */
    public static class INotificationSideChannel {
        /**
         * Each builder field maps to one final field of getChild through the protected getChild
         * constructor.
         */
        private int maxVideoWidth;
        private int maxVideoHeight;
        private int maxVideoFrameRate;
        private int maxVideoBitrate;
        private int viewportWidth;
        private int viewportHeight;
        private boolean viewportOrientationMayChange;
        private ImmutableList<String> preferredVideoMimeTypes;
        private ImmutableList<String> preferredAudioLanguages;
        private int preferredAudioRoleFlags;
        private int maxAudioChannelCount;
        private int maxAudioBitrate;
        private ImmutableList<String> preferredAudioMimeTypes;
        private ImmutableList<String> preferredTextLanguages;
        private int preferredTextRoleFlags;
        private boolean selectUndeterminedTextLanguage;
        private boolean forceLowestBitrate;
        private boolean forceHighestSupportedBitrate;
        private addChild overrides;
        private ImmutableSet<Integer> disabledTypes;
        /**
         * The no-argument constructor never sets the four minimum video values, so they start at
         * Java's default 0, while the maximums and viewport start at Integer.MAX_VALUE.
         */
        private int minVideoWidth;
        private int minVideoHeight;
        private int minVideoFrameRate;
        private int minVideoBitrate;

        @Deprecated
        public INotificationSideChannel() {
            maxVideoWidth = Integer.MAX_VALUE;
            maxVideoHeight = Integer.MAX_VALUE;
            maxVideoFrameRate = Integer.MAX_VALUE;
            maxVideoBitrate = Integer.MAX_VALUE;
            viewportWidth = Integer.MAX_VALUE;
            viewportHeight = Integer.MAX_VALUE;
            viewportOrientationMayChange = true;
            preferredVideoMimeTypes = ImmutableList.INotificationSideChannel$Stub();
            preferredAudioLanguages = ImmutableList.INotificationSideChannel$Stub();
            // Role flags start at 0 and the text and bitrate flags at false; the lists come from
            // ImmutableList.INotificationSideChannel$Stub(), overrides from addChild.asBinder and
            // disabled types from ImmutableSet.INotificationSideChannel$_Parcel().
            preferredAudioRoleFlags = 0;
            maxAudioChannelCount = Integer.MAX_VALUE;
            maxAudioBitrate = Integer.MAX_VALUE;
            preferredAudioMimeTypes = ImmutableList.INotificationSideChannel$Stub();
            preferredTextLanguages = ImmutableList.INotificationSideChannel$Stub();
            preferredTextRoleFlags = 0;
            selectUndeterminedTextLanguage = false;
            forceLowestBitrate = false;
            forceHighestSupportedBitrate = false;
            overrides = addChild.asBinder;
            disabledTypes = ImmutableSet.INotificationSideChannel$_Parcel();
        }

        /**
         * Starts from the defaults, then applies the captioning text preferences, then sets the
         * viewport to the display size with orientation changes allowed.
         */
        public INotificationSideChannel(Context context) {
            this();
            onTransact(context);
            asBinder(context, true);
        }

        protected INotificationSideChannel(getChild child) {
            // Copies all fields from the given instance through init.
            init(child);
        }

        protected INotificationSideChannel(Bundle bundle) {
            // Every value falls back to the matching field of writeTypedObject when the bundle
            // lacks its key, so a bundle holding only some keys still yields a full set of values.
            maxVideoWidth = bundle.getInt(getChild.key(6), getChild.writeTypedObject.getExtras);
            maxVideoHeight = bundle.getInt(getChild.key(7), getChild.writeTypedObject.MediaBrowserCompat);
            maxVideoFrameRate = bundle.getInt(getChild.key(8),
                    getChild.writeTypedObject.AudioAttributesImplApi21Parcelizer);
            maxVideoBitrate = bundle.getInt(getChild.key(9),
                    getChild.writeTypedObject.AudioAttributesImplApi26Parcelizer);
            minVideoWidth = bundle.getInt(getChild.key(10), getChild.writeTypedObject.getItem);
            minVideoHeight = bundle.getInt(getChild.key(11),
                    getChild.writeTypedObject.getNotifyChildrenChangedOptions);
            minVideoFrameRate = bundle.getInt(getChild.key(12), getChild.writeTypedObject.connect);
            minVideoBitrate = bundle.getInt(getChild.key(13), getChild.writeTypedObject.disconnect);
            viewportWidth = bundle.getInt(getChild.key(14),
                    getChild.writeTypedObject.MediaBrowserCompat$ConnectionCallback);
            viewportHeight = bundle.getInt(getChild.key(15), getChild.writeTypedObject.sendCustomAction);
            viewportOrientationMayChange = bundle.getBoolean(getChild.key(16),
                    getChild.writeTypedObject.unsubscribe);
            // Each String array passes through setBackground.cancel with an empty array as second
            // argument before use; the audio and text language arrays also go through
            // normalizeLanguageCodes, the MIME type arrays do not.
            preferredVideoMimeTypes = ImmutableList.asInterface(
                    setBackground.cancel(bundle.getStringArray(getChild.key(17)), new String[0]));
            preferredAudioLanguages = normalizeLanguageCodes(
                    setBackground.cancel(bundle.getStringArray(getChild.key(1)), new String[0]));
            preferredAudioRoleFlags = bundle.getInt(getChild.key(2), getChild.writeTypedObject.isConnected);
            maxAudioChannelCount = bundle.getInt(getChild.key(18),
                    getChild.writeTypedObject.AudioAttributesCompatParcelizer);
            maxAudioBitrate = bundle.getInt(getChild.key(19),
                    getChild.writeTypedObject.AudioAttributesImplBaseParcelizer);
            preferredAudioMimeTypes = ImmutableList.asInterface(
                    setBackground.cancel(bundle.getStringArray(getChild.key(20)), new String[0]));
            preferredTextLanguages = normalizeLanguageCodes(
                    setBackground.cancel(bundle.getStringArray(getChild.key(3)), new String[0]));
            preferredTextRoleFlags = bundle.getInt(getChild.key(4), getChild.writeTypedObject.search);
            selectUndeterminedTextLanguage = bundle.getBoolean(getChild.key(5), getChild.writeTypedObject.subscribe);
            forceLowestBitrate = bundle.getBoolean(getChild.key(21), getChild.writeTypedObject.IconCompatParcelizer);
            forceHighestSupportedBitrate = bundle.getBoolean(getChild.key(22), getChild.writeTypedObject.write);
            // Overrides are rebuilt from the nested bundle under key 23 through
            // addChild.INotificationSideChannel, with addChild.asBinder, the no-argument default,
            // as third argument.
            overrides = addItem.asBinder(addChild.INotificationSideChannel,
                    bundle.getBundle(getChild.key(23)), addChild.asBinder);
            // The int array under key 25 goes through setBackground.cancel with an empty array,
            // then Ints.asInterface, then into an ImmutableSet, so a repeated id ends up as one
            // entry.
            disabledTypes = ImmutableSet.asBinder(Ints.asInterface(
                    setBackground.cancel(bundle.getIntArray(getChild.key(25)), new int[0])));
        }

        /**
         * Overwrites every builder field, so any earlier setter call on this builder is lost.
         */
        private void init(getChild child) {
            maxVideoWidth = child.getExtras;
            maxVideoHeight = child.MediaBrowserCompat;
            maxVideoFrameRate = child.AudioAttributesImplApi21Parcelizer;
            maxVideoBitrate = child.AudioAttributesImplApi26Parcelizer;
            minVideoWidth = child.getItem;
            minVideoHeight = child.getNotifyChildrenChangedOptions;
            minVideoFrameRate = child.connect;
            minVideoBitrate = child.disconnect;
            viewportWidth = child.MediaBrowserCompat$ConnectionCallback;
            viewportHeight = child.sendCustomAction;
            viewportOrientationMayChange = child.unsubscribe;
            preferredVideoMimeTypes = child.MediaBrowserCompat$Api21Impl;
            preferredAudioLanguages = child.getServiceComponent;
            preferredAudioRoleFlags = child.isConnected;
            maxAudioChannelCount = child.AudioAttributesCompatParcelizer;
            maxAudioBitrate = child.AudioAttributesImplBaseParcelizer;
            preferredAudioMimeTypes = child.getSessionToken;
            preferredTextLanguages = child.getRoot;
            preferredTextRoleFlags = child.search;
            selectUndeterminedTextLanguage = child.subscribe;
            forceLowestBitrate = child.IconCompatParcelizer;
            forceHighestSupportedBitrate = child.write;
            overrides = child.getDescription;
            disabledTypes = child.read;
        }

        /**
         * Resets the builder to an existing instance and returns this so calls can be chained.
         */
        protected getChild.INotificationSideChannel cancel(getChild child) {
            init(child);
            return this;
        }

        /**
         * Sets the viewport to the display size of the given context.
         */
        public getChild.INotificationSideChannel asBinder(Context context, boolean orientationMayChange) {
            // The display size comes back as a Point; x becomes the viewport width and y the
            // height.
            Point point = WindowCallbackWrapper$Api26Impl.cancel(context);
            return cancel(point.x, point.y, orientationMayChange);
        }

        /**
         * Width and height are stored as given, with no check on sign or range.
         */
        public getChild.INotificationSideChannel cancel(int width, int height, boolean orientationMayChange) {
            viewportWidth = width;
            viewportHeight = height;
            viewportOrientationMayChange = orientationMayChange;
            return this;
        }

        public getChild.INotificationSideChannel onTransact(Context context) {
            // The captioning lookup runs only when
            // WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub is at least 19; below
            // that the text preferences stay as they were.
            if (WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub >= 19) {
                setTextFromCaptioning(context);
            }
            return this;
        }

        /**
         * A {@code null} language clears the preferred text languages.
         */
        public getChild.INotificationSideChannel cancel(String language) {
            // A non-null language reaches the varargs setter as a one-element array; null calls it
            // with no arguments, which hands normalizeLanguageCodes an empty array.
            return language == null ? INotificationSideChannel() : INotificationSideChannel(language);
        }

        public getChild.INotificationSideChannel INotificationSideChannel(String... languages) {
            // Replaces the whole text language list rather than adding to it.
            preferredTextLanguages = normalizeLanguageCodes(languages);
            return this;
        }

        public getChild.INotificationSideChannel cancel(addChild overrides) {
            this.overrides = overrides;
            return this;
        }

        public getChild.INotificationSideChannel cancel(Set<Integer> types) {
            // The given set is stored as the ImmutableSet returned by ImmutableSet.asBinder.
            disabledTypes = ImmutableSet.asBinder(types);
            return this;
        }

        public getChild onTransact() {
            // Builds a new instance from the current fields; the builder stays usable for further
            // instances.
            return new getChild(this);
        }

        /**
         * Takes the text preferences from the system captioning settings when captioning is enabled.
         */
        private void setTextFromCaptioning(Context context) {
            // When that value is below 23 and the calling thread has no Looper, returns without
            // touching the text preferences.
            if (WindowCallbackWrapper$Api26Impl.INotificationSideChannel$Stub < 23 && Looper.myLooper() == null) {
                return;
            }
            // Looks up the captioning service by name; a null service or disabled captioning
            // leaves both text fields unchanged.
            CaptioningManager captioningManager = (CaptioningManager) context.getSystemService("captioning");
            if (captioningManager != null && captioningManager.isEnabled()) {
                // The role flags are set before the locale check, so they change even when the
                // locale is null and the language list is kept.
                preferredTextRoleFlags = 1088;
                Locale locale = captioningManager.getLocale();
                if (locale != null) {
                    // Replaces any earlier text languages with the list built from the captioning
                    // locale through WindowCallbackWrapper$Api26Impl.cancel.
                    preferredTextLanguages = ImmutableList.onTransact(WindowCallbackWrapper$Api26Impl.cancel(locale));
                }
            }
        }

        private static ImmutableList<String> normalizeLanguageCodes(String[] languages) {
            // The array first passes through getRealOwner.onTransact; each entry then goes through
            // getRealOwner.onTransact and WindowCallbackWrapper$Api26Impl.INotificationSideChannel
            // and is added in input order.
            ImmutableList.asBinder listBuilder = ImmutableList.INotificationSideChannel$Default();
            String[] checkedLanguages = getRealOwner.onTransact(languages);
            for (String language : checkedLanguages) {
                listBuilder.onTransact(WindowCallbackWrapper$Api26Impl.INotificationSideChannel(getRealOwner.onTransact(language)));
            }
            return listBuilder.INotificationSideChannel();
        }
    }
}
