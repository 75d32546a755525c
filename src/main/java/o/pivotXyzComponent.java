/*
 * Guards an iterative DNS resolution. Each question sent is recorded per server address, and
 * asking the same server the same question again throws LoopDetected. A running step count that
 * passes the configured limit throws MaxIterativeStepsReached. asInterface() takes one off that
 * count, so it holds steps recorded minus steps released.
 */
package o;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.minidns.dnsmessage.DnsMessage;
import org.minidns.iterative.IterativeClientException;

public class pivotXyzComponent {
    private final ColorUtils$Api26Impl config;
    private int stepCount;
    private final HashMap<InetAddress, Set<getLuminance>> visited = new HashMap<>();

    pivotXyzComponent(ColorUtils$Api26Impl config) {
        this.config = config;
    }

    void asBinder(InetAddress inetAddress, DnsMessage dnsMessage) throws IterativeClientException.LoopDetected, IterativeClientException.MaxIterativeStepsReached {
        getLuminance question = dnsMessage._access$100();
        if (!this.visited.containsKey(inetAddress)) {
            this.visited.put(inetAddress, new HashSet<>());
        } else if (this.visited.get(inetAddress).contains(question)) {
            throw new IterativeClientException.LoopDetected(inetAddress, question);
        }
        // The count goes up before the limit check and is not rolled back when it throws. With a
        // limit of 3, the fourth step not yet released throws.
        int i = this.stepCount + 1;
        this.stepCount = i;
        if (i > this.config.cancelAll) {
            throw new IterativeClientException.MaxIterativeStepsReached();
        }
        // Recorded only after both checks pass, so a rejected step leaves that server's question
        // set unchanged.
        this.visited.get(inetAddress).add(question);
    }

    void asInterface() {
        this.stepCount--;
    }
}
