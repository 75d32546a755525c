/*
 * Caches one IMediaControllerCallback$Stub$Proxy per converted host name and creates it on first
 * request. Lookup and insertion run under the class lock, so concurrent callers with the same name
 * get the same instance.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public class IMediaSession {

    static final Map<String, IMediaControllerCallback$Stub$Proxy> proxies = new HashMap<>();

    public static IMediaControllerCallback$Stub$Proxy INotificationSideChannel(String hostname)
    {
        synchronized (IMediaSession.class)
        {
            // The map key is the converted name, not the raw argument, so inputs that convert to
            // the same value share one entry.
            hostname = getSessionInfo.asInterface(hostname);
            IMediaControllerCallback$Stub$Proxy stub = proxies.get(hostname);
            if (stub == null)
            {
                stub = new IMediaControllerCallback$Stub$Proxy(hostname);
                proxies.put(hostname, stub);
            }
            return stub;
        }
    }
}
