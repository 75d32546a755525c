/*
 * Defines an abstract request/response transport. onTransact(url, headers) yields an asBinder
 * exchange. Its asInterface(byte[]) writes a request body through the stream from cancel, and its
 * INotificationSideChannel returns an asInterface response holding a status code, a body stream
 * and a header map. Header pairs travel as onTransact name/value objects.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public abstract class setEnabledChangedCallback$activity_release {
    /**
     * Two minutes in milliseconds, 120000; asInterface below is 20 seconds, 20000.
     */
    public static final long asBinder = TimeUnit.MINUTES.toMillis(2);
    public static final long asInterface = TimeUnit.SECONDS.toMillis(20);

    public abstract asBinder onTransact(String url, Iterable<onTransact> headers) throws IOException;

    public static final class onTransact {
        private final String name;
        private final String value;

        public onTransact(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String asBinder() {
            return this.name;
        }

        public String asInterface() {
            return this.value;
        }
    }

    public static final class asInterface {
        private final InputStream body;
        private final int code;
        private final Map<String, List<String>> headers;

        /**
         * Headers are normalized once here, so asInterface() returns the same read-only map on
         * every call.
         */
        public asInterface(int code, InputStream inputStream, Map<String, ? extends List<String>> map) {
            this.code = code;
            this.body = inputStream;
            this.headers = normalizeHeaders(map);
        }

        public int INotificationSideChannel() {
            return this.code;
        }

        public InputStream asBinder() {
            return this.body;
        }

        public Map<String, List<String>> asInterface() {
            return this.headers;
        }

        // Drops blank header names and makes lookups case-insensitive.
        private static final Map<String, List<String>> normalizeHeaders(Map<String, ? extends List<String>> map) {
            // Keys compare ignoring case, so "Accept" and "accept" collapse into one entry:
            // TreeMap keeps the first key's spelling, and the later value replaces the earlier
            // one.
            TreeMap treeMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
            for (Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
                // Null, empty and whitespace-only names such as " " are left out.
                if (entry.getKey() != null && entry.getKey().trim().length() != 0) {
                    // Value lists are wrapped as read-only views, not copied, and a null list
                    // throws here.
                    treeMap.put(entry.getKey(), Collections.unmodifiableList(entry.getValue()));
                }
            }
            // Callers can neither add nor remove headers in the returned map.
            return Collections.unmodifiableMap(treeMap);
        }
    }

    public static abstract class asBinder {
        public abstract asInterface INotificationSideChannel() throws IOException;

        public abstract OutputStream cancel();

        public abstract void onTransact();

        public void asInterface(byte[] body) throws IOException {
            OutputStream outputStream = cancel();
            // The stream is closed in finally even when write throws; an exception from close then
            // replaces the one from write.
            try {
                outputStream.write(body);
            } finally {
                outputStream.close();
            }
        }
    }
}
