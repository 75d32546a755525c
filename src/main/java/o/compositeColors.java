/*
 * Sends DNS queries through a default resolver client and wraps each query with its response and a
 * second value taken from that response. Three clients are built, each from its own factory-made
 * object: a default one, one set to iterative-only mode and one set to recursive-only mode.
 */
package o;

import java.io.IOException;

import org.minidns.MiniDnsException;
import org.minidns.iterative.ReliableDnsClient;

public class compositeColors extends compositeComponent {
    public static final compositeColors INotificationSideChannel = new compositeColors();
    private final isSrgb defaultClient;
    private final isSrgb iterativeClient;
    private final isSrgb recursiveClient;

    public compositeColors() {
        // Default factory returns a fresh withMatrix on each call, so no two clients share one.
        this(new withClip() {
            @Override
            public withRotation cancel() {
                return new withMatrix();
            }
        });
    }

    public compositeColors(withClip factory) {
        this(new isSrgb(factory.cancel()), factory);
    }

    private compositeColors(isSrgb client, withClip factory) {
        super(client);
        this.defaultClient = client;
        this.iterativeClient = new isSrgb(factory.cancel());
        // Mode is set right after construction, before any query can reach this client.
        this.iterativeClient.INotificationSideChannel(ReliableDnsClient.Mode.iterativeOnly);
        this.recursiveClient = new isSrgb(factory.cancel());
        this.recursiveClient.INotificationSideChannel(ReliableDnsClient.Mode.recursiveOnly);
    }

    @Override
    public <D extends Insets> compositeAlpha<D> asBinder(getLuminance query) throws IOException {
        // Overrides the parent, so asInterface(domain, type) calls also end up here.
        return createResult(query, this.defaultClient.INotificationSideChannel(query));
    }

    private static <D extends Insets> compositeAlpha<D> createResult(getLuminance query, LABToColor dnsResponse) throws MiniDnsException.NullResultException {
        return new compositeAlpha<>(query, dnsResponse.onTransact, dnsResponse.asInterface());
    }
}
