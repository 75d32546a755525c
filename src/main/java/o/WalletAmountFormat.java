/*
 * One shared instance formats a double by rounding it to eight decimals half-up, dropping trailing
 * zeros and printing without an exponent. For example, 1.5 gives "1.5", and 0.000000004 rounds to
 * zero and gives "0".
 */
package o;

import java.math.BigDecimal;

/**
 * Formats wallet amounts for display: plain decimal notation without trailing zeros (up to eight
 * decimals, the precision of crypto amounts).
 */
public class WalletAmountFormat {
    private static final WalletAmountFormat instance = new WalletAmountFormat();

    public static WalletAmountFormat INotificationSideChannel() {
        return instance;
    }

    public String INotificationSideChannel(double amount) {
        BigDecimal value = BigDecimal.valueOf(amount).setScale(8, java.math.RoundingMode.HALF_UP).stripTrailingZeros();
        // Zero is handled on its own because stripTrailingZeros on a zero value can keep its
        // scale, which would print "0.00000000".
        return value.signum() == 0 ? "0" : value.toPlainString();
    }
}
