package net.dalnevex.client.android.wallet.models;

import o.getNamedResourceId;

/**
 * The wallet profile of the user: the account profile data (personal details) and the wallet.
 */
public class ProfileData {

    private getNamedResourceId accountProfileData;
    private WalletData walletData;

    public ProfileData() {
    }

    public ProfileData(getNamedResourceId accountProfileData, WalletData walletData) {
        this.accountProfileData = accountProfileData;
        this.walletData = walletData;
    }

    public getNamedResourceId getAccountProfileData() {
        return accountProfileData;
    }

    public WalletData getWalletData() {
        return walletData;
    }
}
