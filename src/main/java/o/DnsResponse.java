/*
 * Holds a DNS query's message, its raw query result, a set of answer records and a set of servers.
 * Both sets are kept as read-only views, and a null server set is replaced by an empty one.
 */
package o;

import java.util.Collections;
import java.util.Set;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.dnsqueryresult.DnsQueryResult;
import org.minidns.record.Record;

public class DnsResponse {
   private final Set<HSLToColor> servers;
   public final DnsMessage message;
   public final DnsQueryResult queryResult;
   private final Set<Record<translationMatrix$default>> answers;

   DnsResponse(DnsMessage message, DnsQueryResult queryResult, Set<Record<translationMatrix$default>> answers, Set<HSLToColor> servers) {
      this.message = message;
      this.queryResult = queryResult;
      // unmodifiableSet wraps rather than copies, so later changes to the caller's set still show
      // through; a null answers set throws here.
      this.answers = Collections.unmodifiableSet(answers);
      // A null server set becomes the shared empty set, so hasNoServers returns true instead of
      // throwing.
      if (servers == null) {
         servers = Collections.emptySet();
      } else {
         servers = Collections.unmodifiableSet(servers);
      }

      this.servers = servers;
   }

   public boolean hasNoServers() {
      return this.servers.isEmpty();
   }

   public Set<HSLToColor> getServers() {
      return this.servers;
   }
}
