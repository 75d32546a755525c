package o;

import static org.junit.Assert.assertNull;

import java.util.Random;

import org.junit.Test;

/** With no IPv6 root address known, asking for one gives none instead of failing. */
public class RootServerAddressesTest {

    @Test
    public void randomIpv6WithNoAddressesGivesNull() {
        assertNull(RootServerAddresses.randomIpv6(new Random(1)));
    }
}
