/*
 * Immutable pair of a seed key and a flag telling whether the second factor is enabled; both are
 * final and set only by the constructor.
 */
package net.dalnevex.client.android.wallet.models;

/**
 * The second factor (MFA) seed of the wallet login.
 */
public class Seed {

    private final String seedKey;
    private final boolean secondFactorEnabled;

    public Seed(String seedKey, boolean secondFactorEnabled) {
        this.seedKey = seedKey;
        this.secondFactorEnabled = secondFactorEnabled;
    }

    public String getSeedKey() {
        return seedKey;
    }

    public boolean isSecondFactorEnabled() {
        return secondFactorEnabled;
    }
}
