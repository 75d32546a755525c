/*
 * Two callbacks, one per outcome; both get the identity acted for, and failure adds its message.
 */
package o;

import net.dalnevex.client.android.models.UserIdentity;

/**
 * Result of a wallet action done for one identity: it succeeded, or it failed with a message.
 */
public interface getNamedColorStateListFromInt {
    void onTransact(UserIdentity userIdentity);

    void cancel(UserIdentity userIdentity, String message);
}
