/*
 * Implements a nested DynamiteModule interface by passing each call, with every argument
 * unchanged, straight to the matching static method on DynamiteModule.
 */
package o;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class getCustomSelectionActionModeCallback implements DynamiteModule.onTransact.cancel {
    @Override
    public final int cancel(Context context, String str) {
        return DynamiteModule.asInterface(context, str);
    }

    @Override
    public final int onTransact(Context context, String str, boolean z) {
        return DynamiteModule.asBinder(context, str, z);
    }
}
