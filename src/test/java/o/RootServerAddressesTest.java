/*
 * With a fixed seed, randomIpv6 must give an address whose host name ends in ".root-servers.net".
 */
package o;

import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

public class RootServerAddressesTest {

    @Test
    public void randomIpv6GivesAnIpv6RootServer() {
        assertTrue(RootServerAddresses.randomIpv6(new Random(1)).getHostName().endsWith(".root-servers.net"));
    }
}
