/*
 * Wraps a String constant and prints it in double quotes. The constructor passes the name up and
 * hands it, together with a string from decrypt, to displayHash.cancel. resolve gets the module's
 * root via module.INotificationSideChannel().getRoot(), and INotificationSideChannel returns that
 * root cast to calcStagger. Every method steps the static counters sequence and nextIndex modulo
 * 128, and each one reads one counter and writes the other, so the order of calls decides which
 * parity branch runs.
 */
package o;

import android.view.KeyEvent;
import android.view.ViewConfiguration;

/**
 * A string constant, rendered in double quotes.
 */
public final class TypeReference
    extends setHorizontalChainWeight<String>
{
  public TypeReference(String name) {
    super(name);
    displayHash.cancel(name, decrypt(new char[]{}, new char[]{}, (ViewConfiguration.getScrollBarSize() >> 8) - 1335441444, new char[]{}, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 20555)).intern());
  }
  private static int sequence = 1;
  private static int nextIndex = 0;
  private static int salt = -760074987;
  private static long seed;
  private static char key;

  /**
   * Returns the type of this constant in the given module.
   */
  @Override
  public calcStagger INotificationSideChannel(getMaxVelocity module) {
    int step = sequence + 69;
    nextIndex = step % 128;
    int parity = step % 2;
    calcStagger stagger = (calcStagger) (resolve(module));
    // Trace from sequence = 1: step is 70, so nextIndex becomes 70. resolve then sets sequence to
    // 113, and its nextStep of 141 is odd. Here nextStep = 113 + 105 = 218 is even, so stagger is
    // returned.
    int nextStep = sequence + 105;
    nextIndex = nextStep % 128;
    if (nextStep % 2 == 0) {
      return stagger;
    }
    // An odd counter deliberately fails with a NullPointerException.
    Object[] missing = null;
    int length = missing.length;
    return stagger;
  }

  /**
   * Returns the string type of the given module's built-ins as a {@link getNumberKeyPositions}.
   */
  public getNumberKeyPositions resolve(getMaxVelocity module)
  {
    int step = nextIndex + 43;
    sequence = step % 128;
    int parity = step % 2;
    displayHash.cancel(module, "module");
    // The root is also passed to displayHash.onTransact with the path label before it is returned.
    getNumberKeyPositions root = module.INotificationSideChannel().getRoot();
    displayHash.onTransact(root, "module.builtIns.stringType");
    int nextStep = nextIndex + 71;
    sequence = nextStep % 128;
    if (nextStep % 2 == 0) {
      // An even counter deliberately fails with an ArithmeticException.
      int failure = 28 / 0;
    }
    return root;
  }

  @Override
  public String toString()
  {
    // The value from onTransact() is cast to String and quoted, so abc becomes "abc".
    String quoted = "\"" + ((String) onTransact()) + "\"";
    int step = sequence + 75;
    nextIndex = step % 128;
    if (step % 2 != 0) {
      // An odd counter deliberately fails with a NullPointerException.
      TypeReference missing = null;
      missing.superHashCode();
    }
    return quoted;
  }

  private static String decrypt(char[] seedChars, char[] stateChars, int shift, char[] encoded, char mask) {
    String str;
    // The loop index and the scratch char live in static fields of launchAsTrustedWebActivity, so
    // calls must hold this shared lock or they would overwrite each other's position.
    synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
      // The inputs are cloned so that the caller's arrays stay unchanged while state and carry are
      // updated.
      char[] state = (char[]) stateChars.clone();
      char[] carry = (char[]) seedChars.clone();
      state[0] = (char) (state[0] ^ mask);
      carry[2] = (char) (carry[2] + ((char) shift));
      char[] decoded = new char[encoded.length];
      launchAsTrustedWebActivity.onTransact = 0;
      while (launchAsTrustedWebActivity.onTransact < encoded.length) {
        // The positions cycle through the four slots of state and carry, 2, 3, 0, 1 for current
        // and 3, 0, 1, 2 for next.
        int current = (launchAsTrustedWebActivity.onTransact + 2) % 4;
        int next = (launchAsTrustedWebActivity.onTransact + 3) % 4;
        // Each step multiplies a state slot by 32718 and adds carry: the remainder mod 65535
        // becomes the new state, and the quotient becomes the next carry.
        launchAsTrustedWebActivity.asInterface = (char) (((carry[current] + (state[launchAsTrustedWebActivity.onTransact % 4] * 32718)) % 65535) & 65535);
        carry[next] = (char) (((carry[current] + (state[next] * 32718)) / 65535) & 65535);
        state[next] = (char) (launchAsTrustedWebActivity.asInterface & 65535);
        // Each output char is the new state XORed with the input char, seed, salt and key.
        decoded[launchAsTrustedWebActivity.onTransact] = (char) ((((state[next] ^ encoded[launchAsTrustedWebActivity.onTransact]) ^ seed) ^ ((long) salt)) ^ key);
        launchAsTrustedWebActivity.onTransact++;
      }
      str = new String(decoded);
    }
    return str;
  }

  private int superHashCode() {
    return super.hashCode();
  }

}
