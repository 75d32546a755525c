/*
 * Pairs the account profile data with the wallet data in one object; both are set only by the
 * constructor and read through getters.
 */
package net.dalnevex.client.android.wallet.models;

import o.AccountProfileData;

/**
 * The wallet profile of the user: the account profile data (personal details) and the wallet.
 */
public class ProfileData {

    private AccountProfileData accountProfileData;
    private WalletData walletData;

    /**
     * Leaves both parts null, so callers must check the getters before use.
     */
    public ProfileData() {
    }

    public ProfileData(AccountProfileData accountProfileData, WalletData walletData) {
        this.accountProfileData = accountProfileData;
        this.walletData = walletData;
    }

    public AccountProfileData getAccountProfileData() {
        return accountProfileData;
    }

    public WalletData getWalletData() {
        return walletData;
    }
}
