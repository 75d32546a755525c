/*
 * Sign-in callback: a non-null account goes, together with item.asBinder, to the object from
 * internalClear.onTransact(item.cancel). Then every result, a null account included, reaches the
 * item wrapped with its status in a BaseMenuPresenter.
 */
package o;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

final class getMenuView extends createItemView {
    final shouldIncludeItem cancel;

    getMenuView(shouldIncludeItem item) {
        this.cancel = item;
    }

    @Override
    public final void cancel(GoogleSignInAccount account, Status status) {
        if (account != null) {
            shouldIncludeItem item = this.cancel;
            internalClear.onTransact(item.cancel).asBinder(item.asBinder, account);
        }
        this.cancel.onTransact(new BaseMenuPresenter(account, status));
    }
}
