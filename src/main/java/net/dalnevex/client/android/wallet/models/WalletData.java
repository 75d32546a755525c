/*
 * Mutable holder of the fiat and crypto balance lists and the master password flag, each replaced
 * through its setter.
 */
package net.dalnevex.client.android.wallet.models;

import java.util.ArrayList;

/**
 * The wallet of the user: its fiat and crypto balances and whether a master password is set.
 */
public class WalletData {

    /**
     * Both lists start empty rather than null, so a fresh object can be iterated at once.
     */
    private ArrayList<WalletBalance> fiatWalletBalances = new ArrayList<>();
    private ArrayList<WalletBalance> cryptoWalletBalances = new ArrayList<>();
    private boolean hasMasterPassword;

    public WalletData() {
    }

    /**
     * Returns the stored list itself, so adding to it changes this object.
     */
    public ArrayList<WalletBalance> getFiatWalletBalances() {
        return fiatWalletBalances;
    }

    /**
     * Replaces the list reference as given; passing null makes the getter return null.
     */
    public void setFiatWalletBalances(ArrayList<WalletBalance> fiatWalletBalances) {
        this.fiatWalletBalances = fiatWalletBalances;
    }

    public ArrayList<WalletBalance> getCryptoWalletBalances() {
        return cryptoWalletBalances;
    }

    public void setCryptoWalletBalances(ArrayList<WalletBalance> cryptoWalletBalances) {
        this.cryptoWalletBalances = cryptoWalletBalances;
    }

    public boolean isHasMasterPassword() {
        return hasMasterPassword;
    }

    public void setHasMasterPassword(boolean hasMasterPassword) {
        this.hasMasterPassword = hasMasterPassword;
    }
}
