/*
 * Callbacks for a stream opening, with its id and custom map, and closing.
 */
package o;

import java.util.Map;

public interface StreamEvents extends BlendModeColorFilterCompat$Api29Impl {
    void streamOpened(String streamId, Map<String, String> custom);

    void streamClosed ();
}
