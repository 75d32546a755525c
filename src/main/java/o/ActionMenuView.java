/*
 * Singleton clock: asBinder gives wall-clock milliseconds, and cancel gives milliseconds since
 * boot, which do not jump when the wall clock is set.
 */
package o;

import android.os.SystemClock;

public class ActionMenuView implements performClick
{
    private static final ActionMenuView INSTANCE;
    
    private ActionMenuView() {
    }
    
    public static performClick onTransact() {
        return ActionMenuView.INSTANCE;
    }
    
    @Override
    public final long asBinder() {
        return System.currentTimeMillis();
    }
    
    @Override
    public final long cancel() {
        return SystemClock.elapsedRealtime();
    }
    
    static {
        INSTANCE = new ActionMenuView();
    }
}
