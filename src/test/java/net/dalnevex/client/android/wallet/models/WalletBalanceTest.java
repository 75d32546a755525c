package net.dalnevex.client.android.wallet.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletBalanceTest {

    /** A balance with no locations section has nothing held in trading or self custody. */
    @Test
    public void balanceWithoutLocationsHasNoTradingOrSelfCustody() {
        WalletBalance balance = new WalletBalance();
        assertEquals(0d, balance.getTradingAmount(), 0d);
        assertNull(balance.getSelfCustody());
    }
}
