/*
 * Singleton whose asInterface queues APIManager.sendLogs on the shared thread pool and returns at
 * once; failures are only logged, so the caller never hears of them.
 */
package o;

import android.content.Context;

import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * Sends the app's log file to the app server ({@link APIManager#sendLogs()}) off the calling thread, as the hidden
 * settings' "send logs" button and the installation screen's long press ask.
 */
public final class getFileProviderPathsMetaData {

    private static final getFileProviderPathsMetaData instance = new getFileProviderPathsMetaData();

    private getFileProviderPathsMetaData() {
    }

    public static getFileProviderPathsMetaData cancel() {
        return instance;
    }

    public void asInterface(Context context) {
        // The application context is taken before queuing, so the background task keeps no
        // reference to a shorter-lived context such as an activity.
        final APIManager apiManager = APIManager.getInstance(context.getApplicationContext());
        ThreadPoolManager.getInstance().execute(() -> {
            try {
                apiManager.sendLogs();
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        });
    }
}
