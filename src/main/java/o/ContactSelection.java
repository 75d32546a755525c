package o;

import net.dalnevex.client.android.models.UserIdentity;

/**
 * The picking of one identity of a contact (wallet contact selection): the listener learns the identity picked, or
 * the error that stopped the picking.
 */
public final class ContactSelection {

    private ContactSelection() {
    }

    public interface Listener {
        void onIdentitySelected(UserIdentity userIdentity, Result result);

        void onIdentityError(UserIdentity userIdentity, String error);
    }

    /** The outcome of a picking: the identity picked. */
    public static class Result {
        private final UserIdentity selectedIdentity;

        public Result(UserIdentity selectedIdentity) {
            this.selectedIdentity = selectedIdentity;
        }

        public UserIdentity getSelectedIdentity() {
            return selectedIdentity;
        }
    }
}
