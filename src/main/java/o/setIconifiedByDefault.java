/*
 * Wraps a byte array and hands out a limit that starts at Integer.MAX_VALUE: the first onTransact
 * call returns it, and every later call returns 0.
 */
package o;

final class setIconifiedByDefault extends setMaxWidth {
    private final byte[] data;
    private int carry;
    private int lastValue = Integer.MAX_VALUE;
    private int total;

    setIconifiedByDefault(final byte[] data, final int carry,
                          final int total, final boolean endgroup,
                          final setImeOptions publicvalue) {
        super(null);
        this.data = data;
        this.total = 0;
    }

    public final int onTransact(int aliasoftype) {
        final int oldLimit = lastValue;
        lastValue = 0;
        total = total + carry;
        // A positive running total moves wholly into carry, leaving total at 0; otherwise carry is
        // reset to 0.
        if (total > 0) {
            carry = total;
            total -= carry;
        } else {
            carry = 0;
        }
        return oldLimit;
    }
}
