/*
 * Value holder of four strings describing a withdrawal target outside the app, set by the full
 * constructor and read through getters; there are no setters.
 */
package net.dalnevex.client.android.wallet.models;

/**
 * A crypto wallet outside the app that the user withdraws to.
 */
public class ExternalCryptoWallet {

    private String externalWalletHash;
    private String cryptoSymbol;
    private String cryptoAddress;
    private String description;

    /**
     * Leaves all four fields null, with no way to set them afterwards.
     */
    public ExternalCryptoWallet() {
    }

    public ExternalCryptoWallet(String externalWalletHash, String cryptoSymbol, String cryptoAddress, String description) {
        this.externalWalletHash = externalWalletHash;
        this.cryptoSymbol = cryptoSymbol;
        this.cryptoAddress = cryptoAddress;
        this.description = description;
    }

    public String getExternalWalletHash() {
        return externalWalletHash;
    }

    public String getCryptoSymbol() {
        return cryptoSymbol;
    }

    public String getCryptoAddress() {
        return cryptoAddress;
    }

    public String getDescription() {
        return description;
    }
}
