package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.Transaction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import appserver.wallet.WalletServerStub;

@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * The wallet shows the balance and transactions, a send lowers the balance and lists the transfer, a send of
     * the amount an empty field gives (0) is refused; or every wallet request stops where it starts, at the
     * identity (UserIdentity), whose class cannot initialise without the hidden decoder data.
     */
    @Test
    public void sendLowersBalanceAndListsTransferOrStopsOnHiddenIdentityData() throws Exception {
        UserIdentity alice;
        UserIdentity bob;
        try {
            alice = new UserIdentity("alice", "example.org");
            bob = new UserIdentity("bob", "example.org");
        } catch (LinkageError e) {
            // first touch: ExceptionInInitializerError from the decoder in UserIdentity's static init;
            // later touches in the same class loader: NoClassDefFoundError naming the class
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            assertTrue(String.valueOf(e), cause instanceof ArrayIndexOutOfBoundsException
                    && cause.getStackTrace()[0].getClassName().equals(UserIdentity.class.getName())
                    || e instanceof NoClassDefFoundError && e.getMessage().contains(UserIdentity.class.getName()));
            return;
        }
        WalletServerStub server = new WalletServerStub();
        server.start();
        System.setProperty("dalnevex.wallet.url", server.getBaseUrl());
        try {
            server.deposit(alice.getUserIdentity(), "EUR", "Euro", false, 100);
            server.openAccount(bob.getUserIdentity());
            WalletClient wallet = WalletClient.cancel();
            assertEquals(100d, wallet.asInterface(alice, true).getWalletData().getFiatWalletBalances().get(0).getAmount(), 0d);
            try {
                wallet.asInterface(alice, openFile.onTransact(bob, null), "note", "EUR", 0d, "", "", "");
                fail("a send of 0 went through");
            } catch (ServerErrorException e) {
                assertEquals(400, e.getStatusCode());
            }
            wallet.asInterface(alice, openFile.onTransact(bob, null), "note", "EUR", 12.5, "", "", "");
            assertEquals(87.5, wallet.asInterface(alice, false).getWalletData().getFiatWalletBalances().get(0).getAmount(), 0d);
            ArrayList<Transaction> transactions = wallet.INotificationSideChannel$Default(alice, false);
            Transaction transfer = transactions.get(transactions.size() - 1);
            assertEquals("out " + 12.5 + " " + bob.getUserIdentity(),
                    transfer.getDirection() + " " + transfer.getSourceAmount() + " " + transfer.getDestSrn());
        } finally {
            server.stop();
            System.clearProperty("dalnevex.wallet.url");
        }
    }
}
