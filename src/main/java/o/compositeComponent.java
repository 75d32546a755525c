/*
 * Resolves names through a wrapped AbstractDnsClient. Typed lookups turn a record class into its
 * record type, build a query and pass it to the overridable asBinder(query). Name-pair lookups
 * reduce to typed lookups.
 */
package o;

import java.io.IOException;

import org.minidns.AbstractDnsClient;
import org.minidns.dnsname.DnsName;
import org.minidns.iterative.ReliableDnsClient;
import org.minidns.record.Record;

public class compositeComponent {
    public static final compositeComponent cancel = new compositeComponent(new ReliableDnsClient());
    private final AbstractDnsClient client;

    public final <D extends Insets> compositeAlpha<D> asInterface(DnsName domain, Class<D> dataType) throws IOException {
        return asBinder(new getLuminance(domain, Record.TYPE.getType(dataType)));
    }

    public <D extends Insets> compositeAlpha<D> asBinder(getLuminance query) throws IOException {
        return new compositeAlpha<>(query, this.client.asBinder(query), null);
    }

    public compositeComponent(AbstractDnsClient client) {
        this.client = client;
    }

    public colorToXYZ asInterface(DnsName domain) throws IOException {
        // Fewer than three components throws IllegalArgumentException. With three, indices 2 and 1
        // form the pair and 1 is passed on.
        int countOfComponents = domain.asInterface();
        if (countOfComponents < 3) {
            throw new IllegalArgumentException();
        }
        return asBinder(domain.INotificationSideChannel(countOfComponents - 2), new distanceEuclidean(domain.asInterface(countOfComponents - 1), domain.asInterface(countOfComponents - 2)));
    }

    public colorToXYZ asBinder(DnsName parent, distanceEuclidean pair) throws IOException {
        // Result keeps the pair and this resolver along with the answer.
        return new colorToXYZ(asInterface(DnsName.onTransact(pair.asInterface, pair.INotificationSideChannel, parent), PaintCompat$Api23Impl.class), pair, this);
    }

    public final AbstractDnsClient INotificationSideChannel() {
        return this.client;
    }
}
