/*
 * Enum of the two places a balance can be held, each carrying one string resource used as its
 * title; getKey and fromKey map between the constants and their server keys.
 */
package net.dalnevex.client.android.wallet.models;

import net.dalnevex.client.android.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Where a wallet balance is held: in the self custody wallet or in the hybrid (trading) wallet. Its key in the
 * balance metadata of the wallet server is its lower case name.
 */
public enum WalletLocation {
    SELF_CUSTODY(R.string.label_self_custody_wallet_title),
    HYBRID(R.string.label_hybrid_wallet_title);

    /**
     * Fixed read-only list of both constants in declaration order.
     */
    public static final List<WalletLocation> ALL_VALUES = Collections.unmodifiableList(Arrays.asList(values()));

    private final int title;

    WalletLocation(int title) {
        this.title = title;
    }

    /** String resource naming the wallet when it is the source of a transfer. */
    public int getDiscoverabilityTitle() {
        return title;
    }

    /** String resource naming the wallet when it is the destination of a transfer. */
    public int getDestinationTitle() {
        return title;
    }

    public String getKey() {
        // Locale.US keeps the key the same on every device locale; SELF_CUSTODY always gives
        // "self_custody".
        return name().toLowerCase(Locale.US);
    }

    public static WalletLocation fromKey(String key) {
        for (WalletLocation location : values()) {
            // Case is ignored, so "HYBRID" and "Hybrid" both give HYBRID; an unknown or null key
            // falls through to null.
            if (location.getKey().equalsIgnoreCase(key)) {
                return location;
            }
        }
        return null;
    }
}
