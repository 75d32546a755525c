/*
 * Success and failure callbacks, each told which identity acted; only failure receives message
 * text.
 */
package o;

import net.dalnevex.client.android.models.UserIdentity;

/**
 * Result of a wallet payment code or payment request action: done, or failed with a message.
 */
public interface getNamedFloat {
    void asInterface(UserIdentity userIdentity);

    void onTransact(UserIdentity userIdentity, String message);
}
