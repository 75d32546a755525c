/*
 * Value holder of a fiat symbol, its name and a withdrawal flag, set by the constructor and only
 * read afterwards.
 */
package net.dalnevex.client.android.wallet.models;

/**
 * A fiat currency of the wallet.
 */
public class FiatCurrency {

    private String fiatSymbol;
    private String fiatName;
    /**
     * False by default, so a currency built with the empty constructor does not allow withdrawal.
     */
    private boolean allowWithdrawal;

    public FiatCurrency() {
    }

    public FiatCurrency(String fiatSymbol, String fiatName, boolean allowWithdrawal) {
        this.fiatSymbol = fiatSymbol;
        this.fiatName = fiatName;
        this.allowWithdrawal = allowWithdrawal;
    }

    public String getFiatSymbol() {
        return fiatSymbol;
    }

    public String getFiatName() {
        return fiatName;
    }

    public boolean isAllowWithdrawal() {
        return allowWithdrawal;
    }
}
