/*
 * Sets up a client for the remote service named by the IAuthService descriptor: it gives the
 * service's interface name and start action, wraps a returned binder in a proxy, and supplies the
 * connection extras. The constructor passes 16 to the superclass and keeps the extras taken from
 * its fourth argument.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

public final class AppCompatHintHelper extends setPrimaryBackground {
    private final Bundle extras;

    public AppCompatHintHelper(Context context, Looper looper, onLayout onlayout, updateTextButtonVisibility updatetextbuttonvisibility, getVisibleItems getvisibleitems, removeGroup removegroup) {
        super(context, looper, 16, onlayout, getvisibleitems, removegroup);
        // A null fourth argument gives an empty Bundle, so the extras field is not left null on
        // this path.
        if (updatetextbuttonvisibility == null) {
            extras = new Bundle();
        } else {
            extras = updatetextbuttonvisibility.INotificationSideChannel();
        }
    }

    public final String cancel() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    public final String asInterface() {
        return "com.google.android.gms.auth.service.START";
    }

    public final IInterface asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        // An in-process binder that is already the expected type is reused; a remote binder is
        // wrapped in a new proxy.
        if (queryLocalInterface instanceof AppCompatEmojiTextHelper) {
            return (AppCompatEmojiTextHelper) queryLocalInterface;
        }
        return new AppCompatEmojiTextHelper(iBinder);
    }

    public final boolean getServiceComponent() {
        return true;
    }

    public final int asBinder() {
        return 12451000;
    }

    public final Bundle AudioAttributesCompatParcelizer() {
        return this.extras;
    }

    /**
     * Both checks must pass: an empty string from the description's asInterface() or an empty
     * result for ActionMenuItemView.INotificationSideChannel returns false.
     */
    public final boolean RemoteActionCompatParcelizer() {
        onLayout description = getDescription();
        if (TextUtils.isEmpty(description.asInterface())) {
            return false;
        }
        if (description.asBinder(ActionMenuItemView.INotificationSideChannel).isEmpty()) {
            return false;
        }
        return true;
    }
}
