package net.dalnevex.client.android.wallet.fragments.dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendRequestCallbackTest {

    /** A payment request that succeeds after its sheet was detached (the screen was rotated) does not crash. */
    @Test
    public void successAfterTheSheetIsDetachedDoesNotCrash() {
        new SendRequestCallback(new WalletReceiveMoneyDialogFragment(), null).onSuccess(null);
    }
}
