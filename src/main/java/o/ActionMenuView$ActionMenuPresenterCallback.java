/*
 * Reports whether the calling thread is the main thread by comparing its Looper with the main
 * Looper.
 */
package o;

import android.os.Looper;

public final class ActionMenuView$ActionMenuPresenterCallback
{
    public static boolean onTransact() {
        return Looper.getMainLooper() == Looper.myLooper();
    }
}
