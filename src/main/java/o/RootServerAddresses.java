/*
 * Holds the DNS root server addresses as fixed IPv4 and IPv6 arrays and returns a random entry
 * from either one. The helpers that build each address also record it in a per-letter map while
 * the static initializers run.
 */
package o;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Addresses of the DNS root servers.
 */
public class RootServerAddresses {

  /**
   * These maps are declared before ROOT_V4 and ROOT_V6 because static initializers run in source
   * order, and ipv4Root and ipv6Root write into them. If the order were swapped, the first put
   * would hit a null map.
   */
  private static final Map<Character, Inet4Address> ipv4ByLetter = new HashMap<>();
  private static final Map<Character, Inet6Address> ipv6ByLetter = new HashMap<>();

  protected static final Inet4Address[] ROOT_V4 = {
      ipv4Root('a', 198, 41, 0, 4),
      ipv4Root('b', 192, 228, 79, 201),
      ipv4Root('c', 192, 33, 4, 12),
      ipv4Root('d', 199, 7, 91, 13),
      ipv4Root('e', 192, 203, 230, 10),
      ipv4Root('f', 192, 5, 5, 241),
      ipv4Root('g', 192, 112, 36, 4),
      ipv4Root('h', 198, 97, 190, 53),
      ipv4Root('i', 192, 36, 148, 17),
      ipv4Root('j', 192, 58, 128, 30),
      ipv4Root('k', 193, 0, 14, 129),
      ipv4Root('l', 199, 7, 83, 42),
      ipv4Root('m', 202, 12, 27, 33),
  };

  /**
   * This array has ten entries and has none for e, g or k, so ipv6ByLetter ends up with fewer keys
   * than ipv4ByLetter.
   */
  protected static final Inet6Address[] ROOT_V6 = {
      ipv6Root('a', 0x2001, 0x503, 0xba3e, 0x0, 0x0, 0x0, 0x2, 0x30),
      ipv6Root('b', 0x2001, 0x500, 0x84, 0x0, 0x0, 0x0, 0x0, 0xb),
      ipv6Root('c', 0x2001, 0x500, 0x2, 0x0, 0x0, 0x0, 0x0, 0xc),
      ipv6Root('d', 0x2001, 0x500, 0x2d, 0x0, 0x0, 0x0, 0x0, 0xd),
      ipv6Root('f', 0x2001, 0x500, 0x2f, 0x0, 0x0, 0x0, 0x0, 0xf),
      ipv6Root('h', 0x2001, 0x500, 0x1, 0x0, 0x0, 0x0, 0x0, 0x53),
      ipv6Root('i', 0x2001, 0x7fe, 0x0, 0x0, 0x0, 0x0, 0x0, 0x53),
      ipv6Root('j', 0x2001, 0x503, 0xc27, 0x0, 0x0, 0x0, 0x2, 0x30),
      ipv6Root('l', 0x2001, 0x500, 0x3, 0x0, 0x0, 0x0, 0x0, 0x42),
      ipv6Root('m', 0x2001, 0xdc3, 0x0, 0x0, 0x0, 0x0, 0x0, 0x35),
  };

  private static Inet4Address ipv4Root(char letter, int b0, int b1, int b2, int b3) {
    String hostname = Character.toString(letter) + ".root-servers.net";

    byte[] address = new byte[4];
    address[0] = (byte) b0;
    address[1] = (byte) b1;
    address[2] = (byte) b2;
    address[3] = (byte) b3;
    try {
      // getByAddress attaches the hostname without a DNS lookup, and a 4-byte array always
      // produces an Inet4Address, so the cast holds.
      Inet4Address addr = (Inet4Address) InetAddress.getByAddress(hostname, address);
      ipv4ByLetter.put(letter, addr);
      return addr;
    } catch (UnknownHostException e) {
      // getByAddress throws UnknownHostException only for an array of illegal length, so this can
      // happen only if the array size above changes.
      throw new RuntimeException(e);
    }
  }

  private static Inet6Address ipv6Root(
      char letter, int b0, int b1, int b2, int b3, int b4, int b5, int b6, int b7) {
    String hostname = Character.toString(letter) + ".root-servers.net";

    byte[] address = new byte[16];
    // Each int argument is one 16-bit group, split into a high byte and a low byte. For example,
    // 0xba3e becomes 0xba and 0x3e.
    address[0] = (byte) (b0 >> 8);
    address[1] = (byte) b0;
    address[2] = (byte) (b1 >> 8);
    address[3] = (byte) b1;
    address[4] = (byte) (b2 >> 8);
    address[5] = (byte) b2;
    address[6] = (byte) (b3 >> 8);
    address[7] = (byte) b3;
    address[8] = (byte) (b4 >> 8);
    address[9] = (byte) b4;
    address[10] = (byte) (b5 >> 8);
    address[11] = (byte) b5;
    address[12] = (byte) (b6 >> 8);
    address[13] = (byte) b6;
    address[14] = (byte) (b7 >> 8);
    address[15] = (byte) b7;
    try {
      // A 16-byte address that is IPv4-mapped would come back as an Inet4Address and fail this
      // cast; none of the groups listed above form such an address.
      Inet6Address addr = (Inet6Address) InetAddress.getByAddress(hostname, address);
      ipv6ByLetter.put(letter, addr);
      return addr;
    } catch (UnknownHostException e) {
      throw new RuntimeException(e);
    }
  }

  public static Inet4Address randomIpv4(Random random) {
    // nextInt's bound is exclusive, so the index runs from 0 to 12 and picks each root with equal
    // chance.
    return ROOT_V4[random.nextInt(ROOT_V4.length)];
  }

  public static Inet6Address randomIpv6(Random random) {
    return ROOT_V6[random.nextInt(ROOT_V6.length)];
  }

}
