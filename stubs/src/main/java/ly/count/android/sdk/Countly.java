// Stand-in (stubs/) for the Countly analytics SDK, which the registry does not serve: the calls the
// app makes (init, events, activity start/stop) are kept in this process only; nothing is sent.
package ly.count.android.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Countly {

    /** An event as it was recorded. */
    public static class Event {
        public final String key;
        public final Map<String, String> segmentation;
        public final int count;

        Event(String key, Map<String, String> segmentation, int count) {
            this.key = key;
            this.segmentation = segmentation;
            this.count = count;
        }
    }

    private static final Countly INSTANCE = new Countly();

    private final List<Event> events = new ArrayList<>();
    private Context context;
    private String serverUrl;
    private String appKey;
    private int startedActivities;

    public static Countly sharedInstance() {
        return INSTANCE;
    }

    public static void onCreate(Activity activity) {
    }

    public synchronized Countly init(Context context, String serverUrl, String appKey) {
        if (context == null || serverUrl == null || appKey == null) {
            throw new IllegalArgumentException("context, server URL and app key must be given");
        }
        this.context = context;
        this.serverUrl = serverUrl;
        this.appKey = appKey;
        return this;
    }

    public synchronized boolean isInitialized() {
        return context != null;
    }

    public void recordEvent(String key) {
        recordEvent(key, null, 1);
    }

    public synchronized void recordEvent(String key, Map<String, String> segmentation, int count) {
        if (!isInitialized()) {
            throw new IllegalStateException("Countly.sharedInstance().init must be called before recordEvent");
        }
        events.add(new Event(key, segmentation == null ? null : new HashMap<>(segmentation), count));
    }

    public synchronized void onStart(Activity activity) {
        startedActivities++;
    }

    public synchronized void onStop() {
        if (startedActivities > 0) {
            startedActivities--;
        }
    }

    /** The events recorded so far. */
    public synchronized List<Event> getEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
