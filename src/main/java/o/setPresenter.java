/*
 * Thread factory that wraps each task so it runs at default priority and gives every thread one
 * fixed name.
 */
package o;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class setPresenter implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final String name;

    public setPresenter(String str) {
        // Null names are rejected up front, so newThread never sets a null name.
        Preconditions.checkNotNull((Object) str, "Name must not be null");
        this.name = str;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        setPopupTheme setpopuptheme = new setPopupTheme(runnable, 0);
        Thread newThread = this.defaultFactory.newThread(setpopuptheme);
        // Every thread from one factory gets this same name; nothing makes it unique.
        newThread.setName(this.name);
        return newThread;
    }
}
