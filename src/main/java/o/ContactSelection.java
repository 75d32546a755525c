/*
 * Non-instantiable holder of the Listener callback pair. One method hands back the picked
 * UserIdentity with an openFile.asBinder result; the other hands back the same identity with an
 * error string.
 */
package o;

import net.dalnevex.client.android.models.UserIdentity;

/**
 * The picking of one identity of a contact (wallet contact selection): the listener learns the wallet user of the
 * identity picked, or the error that stopped the picking.
 */
public final class ContactSelection {

    private ContactSelection() {
    }

    public interface Listener {
        void onIdentitySelected(UserIdentity userIdentity, openFile.asBinder result);

        void onIdentityError(UserIdentity userIdentity, String error);
    }
}
