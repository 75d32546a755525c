/*
 * Wires the generic wallet swipe callback to one adapter, handing it that adapter's selectAccount
 * as the action to run on a swipe.
 */
package o;

import android.content.Context;

/**
 * Swipe on a row of the bank accounts list: selects the account in the adapter, whose listener
 * then asks whether to delete it.
 */
public class addStream extends WalletSwipeCallback {
    public addStream(UnusedAppRestrictionsBackportServiceConnection adapter, Context context) {
        super(context, adapter::selectAccount);
    }
}
