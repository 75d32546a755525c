/*
 * Wraps one object from the hidden class table: asBinder creates it for a Context, and cancel asks
 * that same stored object for a Typeface, so cancel works only on an instance made by asBinder.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.content.Context;
import android.graphics.Typeface;

/** The app's icon font of the wallet sheets, found in the hidden class table (see HiddenClasses). */
final class WalletProvider {
    private final Object provider;

    private WalletProvider(Object provider) {
        this.provider = provider;
    }

    static WalletProvider asBinder(Context context) {
        return new WalletProvider(HiddenClasses.call(5465, 66, (char) 27440, "asBinder", null,
                new Class<?>[]{Context.class}, context));
    }

    Typeface cancel() {
        return (Typeface) HiddenClasses.call(5465, 66, (char) 27440, "cancel", provider, new Class<?>[0]);
    }
}
