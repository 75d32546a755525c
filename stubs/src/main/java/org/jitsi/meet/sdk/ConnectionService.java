// Stand-in for the conference SDK's ConnectionService (the SDK runs on React Native, which is not part of this
// build): no conference call is registered with the platform's telecom service, so there is none to abort.
package org.jitsi.meet.sdk;

public class ConnectionService {
    public static void abortConnections() {
    }
}
