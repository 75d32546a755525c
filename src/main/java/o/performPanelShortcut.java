/*
 * Declares a DRM session interface keyed by byte-array session ids. It covers opening and closing
 * sessions, building key and provisioning requests, feeding back their responses, restoring key
 * sets and reading session properties. A nested factory creates an instance from a scheme UUID,
 * and a nested listener receives events along with the instance and session id that raised them.
 * Two immutable holders pair request bytes with a default URL.
 */
package o;

import android.media.MediaDrmException;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public interface performPanelShortcut {
    void INotificationSideChannel(byte[] sessionId);

    void INotificationSideChannel(byte[] sessionId, byte[] keySetId);

    byte[] INotificationSideChannel() throws MediaDrmException;

    localeManagerSetApplicationLocales asBinder(byte[] sessionId);

    cancel asBinder();

    /**
     * Builds a key request from a scope, the scheme data list, a key type and optional parameters.
     * The result carries the request bytes, a default URL and a request type.
     */
    onTransact asBinder(byte[] scope, List<DrmInitData.SchemeData> schemeDatas, int keyType, HashMap<String, String> optionalParameters);

    boolean asBinder(byte[] sessionId, String mimeType);

    int asInterface();

    Map<String, String> cancel(byte[] sessionId);

    void onTransact();

    void onTransact(INotificationSideChannel onEventListener);

    void onTransact(byte[] response);

    byte[] onTransact(byte[] scope, byte[] response);

    public interface asInterface {
        performPanelShortcut INotificationSideChannel(UUID uuid);
    }

    public interface INotificationSideChannel {
        void asBinder(performPanelShortcut mediaDrm, byte[] sessionId, int event, int extra, byte[] data);
    }

    /**
     * Holds request bytes, a default URL and a request type. The array is stored as given, not
     * copied, so changes the caller makes to it later are visible through asInterface().
     */
    public static final class onTransact {
        private final byte[] data;
        private final String defaultUrl;
        private final int requestType;

        public onTransact(byte[] data, String defaultUrl, int requestType) {
            this.data = data;
            this.defaultUrl = defaultUrl;
            this.requestType = requestType;
        }

        public byte[] asInterface() {
            return this.data;
        }

        public String cancel() {
            return this.defaultUrl;
        }
    }

    /**
     * Same pair of bytes and URL without a request type; the no-argument asBinder() returns it.
     */
    public static final class cancel {
        private final byte[] data;
        private final String defaultUrl;

        public cancel(byte[] data, String defaultUrl) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }

        public byte[] onTransact() {
            return this.data;
        }

        public String cancel() {
            return this.defaultUrl;
        }
    }
}
