/*
 * Creates one ActionMenuView$OnMenuItemClickListener on demand and gives the same object to every
 * caller. The static cancel method goes through a single INSTANCE, whose synchronized asBinder
 * builds the listener on the first call and returns the cached one afterwards.
 */
package o;

import android.content.Context;

public class ActionMenuView$ActionMenuChildView {
    private static final ActionMenuView$ActionMenuChildView INSTANCE;
    private ActionMenuView$OnMenuItemClickListener listener;
    
    public static ActionMenuView$OnMenuItemClickListener cancel(final Context context) {
        return ActionMenuView$ActionMenuChildView.INSTANCE.asBinder(context);
    }
    
    public final ActionMenuView$OnMenuItemClickListener asBinder(final Context context) {
        synchronized (this) {
            Context context2 = context;
            if (this.listener == null) {
                // The application context is preferred so that the cached listener is not tied to
                // the caller's context; the given context is used only if getApplicationContext
                // returns null. Later calls ignore their context argument.
                if (context.getApplicationContext() != null) {
                    context2 = context.getApplicationContext();
                }
                this.listener = new ActionMenuView$OnMenuItemClickListener(context2);
            }
            return this.listener;
        }
    }
    
    static {
        INSTANCE = new ActionMenuView$ActionMenuChildView();
    }
    
    public ActionMenuView$ActionMenuChildView() {
        this.listener = null;
    }
}
