package o;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Locale;

public class initializeReflectiveFields {
    private static int firstCounter = 1;
    private static char decodeKey = '\u0002';
    private static int secondCounter;
    private static char[] decodeTable = {};
    private final String clientIdentifier;
    private final String localeTag;
    private final setEnabledChangedCallback$activity_release requestor;
    private final int maxRetries;

    private initializeReflectiveFields(String clientIdentifier, String locale, setEnabledChangedCallback$activity_release requestor, int maxRetries) {
        if (clientIdentifier == null) {
            throw new NullPointerException("clientIdentifier");
        }
        if (requestor == null) {
            throw new NullPointerException("httpRequestor");
        }
        int step = secondCounter + 77;
        firstCounter = step % 128;
        if (maxRetries < 0) {
            throw new IllegalArgumentException("maxRetries");
        }
        int next = firstCounter + 11;
        secondCounter = next % 128;
        this.clientIdentifier = clientIdentifier;
        this.localeTag = toLocaleTag(locale);
        this.requestor = requestor;
        this.maxRetries = maxRetries;
        if (next % 2 != 0) {
            int unused = 32 / 0;
        }
    }

    public String INotificationSideChannel() {
        int step = secondCounter + 111;
        firstCounter = step % 128;
        String clientIdentifier = this.clientIdentifier;
        int next = firstCounter + 45;
        secondCounter = next % 128;
        if (next % 2 == 0) {
            return clientIdentifier;
        }
        int unused = 15 / 0;
        return clientIdentifier;
    }

    public String asBinder() {
        int step = secondCounter + 51;
        firstCounter = step % 128;
        String localeTag = this.localeTag;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return localeTag;
    }

    public setEnabledChangedCallback$activity_release onTransact() {
        int step = firstCounter + 107;
        secondCounter = step % 128;
        setEnabledChangedCallback$activity_release requestor = this.requestor;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        int next = secondCounter + 113;
        firstCounter = next % 128;
        if (next % 2 != 0) {
            return requestor;
        }
        ((Object) null).hashCode();
        return requestor;
    }

    public int asInterface() {
        int step = firstCounter + 107;
        secondCounter = step % 128;
        int maxRetries = this.maxRetries;
        int next = firstCounter + 37;
        secondCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return maxRetries;
    }

    public static INotificationSideChannel INotificationSideChannel(String clientIdentifier) {
        int step = secondCounter + 69;
        firstCounter = step % 128;
        if (clientIdentifier == null) {
            throw new NullPointerException("clientIdentifier");
        }
        INotificationSideChannel builder = new INotificationSideChannel(clientIdentifier);
        int next = secondCounter + 71;
        firstCounter = next % 128;
        return builder;
    }

    private static String toTag(Locale locale) {
        if (locale == null) {
            int step = firstCounter + 37;
            secondCounter = step % 128;
            if (step % 2 != 0) {
                ((Object) null).hashCode();
            }
            return null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append(locale.getLanguage().toLowerCase());
        if (!locale.getCountry().isEmpty()) {
            int separatorLength = View.resolveSize(0, 0) + 1;
            char[] encodedSeparator = {'\u3631'};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            builder.append(decode(separatorLength, encodedSeparator,
                    (byte) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 121)).intern());
            builder.append(locale.getCountry().toUpperCase());
        }
        String tag = builder.toString();
        int step = secondCounter + 37;
        firstCounter = step % 128;
        return tag;
    }

    private static String toLocaleTag(String locale) {
        if (locale == null) {
            int step = secondCounter + 103;
            firstCounter = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
            return null;
        }
        if (!locale.contains(decode(1 - Color.green(0), new char[]{},
                (byte) (117 - View.resolveSizeAndState(0, 0, 0))).intern())) {
            int step = firstCounter + 65;
            secondCounter = step % 128;
            if (step % 2 != 0) {
                int unused = 61 / 0;
            }
            return locale;
        }
        int keyRepeatDelay = ViewConfiguration.getKeyRepeatDelay();
        if (locale.startsWith(decode(1 - (keyRepeatDelay >> 16), new char[]{},
                (byte) (117 - (ViewConfiguration.getFadingEdgeLength() >> 16))).intern())) {
            int step = secondCounter + 107;
            firstCounter = step % 128;
            if (step % 2 == 0) {
                int unused = 35 / 0;
            }
            return locale;
        }
        String variant = "";
        String[] parts = locale.split(decode(TextUtils.getTrimmedLength("") + 1, new char[]{},
                (byte) (Color.red(0) + 117)).intern(), 3);
        String language = parts[0];
        String country = parts[1];
        if (parts.length == 3) {
            int step = secondCounter + 93;
            firstCounter = step % 128;
            variant = parts[2];
        }
        return toTag(new Locale(language, country, variant));
    }

    // Decodes an encoded string constant.
    private static String decode(int length, char[] encoded, byte offset) {
        String result;
        synchronized (getContentPaddingRight.notify) {
            char[] table = initializeReflectiveFields.decodeTable;
            char key = decodeKey;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (encoded[pairedLength] - offset);
            } else {
                pairedLength = length;
            }
            if (pairedLength > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < pairedLength) {
                    getContentPaddingRight.INotificationSideChannel = encoded[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = encoded[getContentPaddingRight.asInterface + 1];
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        decoded[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel
                                - offset);
                        decoded[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - offset);
                    } else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / key;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel
                                % key;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / key;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % key;
                        if (getContentPaddingRight.INotificationSideChannel$Stub
                                == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + key - 1) % key;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + key - 1) % key;
                            int firstIndex = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int secondIndex = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            decoded[getContentPaddingRight.asInterface] = table[firstIndex];
                            decoded[getContentPaddingRight.asInterface + 1] = table[secondIndex];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub
                                    + key - 1) % key;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default
                                    + key - 1) % key;
                            int firstIndex = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int secondIndex = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            decoded[getContentPaddingRight.asInterface] = table[firstIndex];
                            decoded[getContentPaddingRight.asInterface + 1] = table[secondIndex];
                        } else {
                            int firstIndex = getContentPaddingRight.onTransact * key
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            int secondIndex = getContentPaddingRight.cancel * key
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            decoded[getContentPaddingRight.asInterface] = table[firstIndex];
                            decoded[getContentPaddingRight.asInterface + 1] = table[secondIndex];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            for (int index = 0; index < length; index++) {
                decoded[index] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    public static final class INotificationSideChannel {
        private final String clientIdentifier;
        private String locale;
        private int maxRetries;
        private setEnabledChangedCallback$activity_release requestor;

        private INotificationSideChannel(String clientIdentifier) {
            this.clientIdentifier = clientIdentifier;
            this.locale = null;
            this.requestor = OnBackPressedDispatcher.onTransact_3;
            this.maxRetries = 0;
        }

        public initializeReflectiveFields asBinder() {
            return new initializeReflectiveFields(this.clientIdentifier, this.locale, this.requestor, this.maxRetries);
        }
    }
}
