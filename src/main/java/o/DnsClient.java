/*
 * Contract for sending a DNS message to a given address and port and getting back a query result,
 * plus a listener type for received responses.
 */
package o;

import java.io.IOException;
import java.net.InetAddress;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;

public interface DnsClient {
    public interface ResponseListener {
        /**
         * Invoked when a query receives a response.
         */
        public void onResponse(DnsMessage dnsMessage, DnsQueryResult dnssecQueryResults);
    }

    public DnsQueryResult query(DnsMessage message, InetAddress address, int port) throws IOException;

    public int getPort();
}
