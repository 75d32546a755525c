/*
 * Exposes a React Native bridge module that asks the most recent JitsiMeetView for a participant's
 * display name and returns it to JavaScript through a callback. The last name fetched is kept in a
 * field and reported by getConstants.
 */
package org.jitsi.meet.sdk.net;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.module.annotations.ReactModule;

import java.util.HashMap;
import java.util.Map;

import org.jitsi.meet.sdk.JitsiMeetView;

@ReactModule(name = JitsiHelperModule.NAME)
public class JitsiHelperModule extends ReactContextBaseJavaModule {
    public static final String NAME = "JitsiHelper";

    public JitsiHelperModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    /**
     * Stays null until getParticipantDisplayName runs while a view exists.
     */
    private String cnxDisplayName;

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        constants.put("cnxDisplayName", cnxDisplayName);
        return constants;
    }

    @ReactMethod
    public void getParticipantDisplayName(String id, Callback successCallback) {
        // With no view instance, the callback is never invoked.
        if (JitsiMeetView.getLastViewInstance() != null) {
            cnxDisplayName = JitsiMeetView.getLastViewInstance().getParticipantDisplayName(id);
            // The callback receives an empty string first, then the name.
            successCallback.invoke("", cnxDisplayName);
        }
    }

    @Override
    public String getName() {
        return NAME;
    }
}
