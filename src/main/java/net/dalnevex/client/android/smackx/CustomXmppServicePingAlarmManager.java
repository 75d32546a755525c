/*
 * onCreate registers a receiver for a private action and schedules an inexact repeating wake-up
 * alarm that broadcasts that action; onDestroy undoes both. The state is static and guarded by the
 * class lock, and sContext marks whether setup happened. Repeated onCreate calls do nothing until
 * onDestroy, and onDestroy without onCreate does nothing. The receiver starts
 * XmppConnectionService only while APIManager reports a login.
 */
package net.dalnevex.client.android.smackx;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.SystemClock;

import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.services.XmppConnectionService;

/**
 * Keeps the XMPP connection alive while the device sleeps: a repeating alarm starts
 * {@link XmppConnectionService} every half hour, which pings the server (and reconnects when the
 * connection is gone).
 */
public final class CustomXmppServicePingAlarmManager {
    private static final String PING_ALARM_ACTION = "net.dalnevex.client.android.xmpp_service_ping";

    /**
     * A single static instance, so onDestroy can unregister the very object that onCreate
     * registered.
     */
    private static final BroadcastReceiver ALARM_RECEIVER = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (APIManager.isloggedIn()) {
                context.startService(new Intent(context, XmppConnectionService.class));
            }
        }
    };

    private static Context sContext;
    private static PendingIntent sPendingIntent;
    private static AlarmManager sAlarmManager;

    private CustomXmppServicePingAlarmManager() {
    }

    public static synchronized void onCreate(Context context) {
        if (sContext != null) {
            return;
        }
        // The application context is preferred, so the registration is not tied to the lifetime of
        // a single Activity.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 on, the export flag is passed; RECEIVER_NOT_EXPORTED keeps
            // broadcasts from other apps out of this receiver.
            sContext.registerReceiver(ALARM_RECEIVER, new IntentFilter(PING_ALARM_ACTION), Context.RECEIVER_NOT_EXPORTED);
        } else {
            sContext.registerReceiver(ALARM_RECEIVER, new IntentFilter(PING_ALARM_ACTION));
        }
        sAlarmManager = (AlarmManager) sContext.getSystemService(Context.ALARM_SERVICE);
        // setPackage makes the broadcast explicit to this app. FLAG_IMMUTABLE satisfies Android
        // 12's rule that every PendingIntent declares its mutability.
        sPendingIntent = PendingIntent.getBroadcast(sContext, 0,
                new Intent(PING_ALARM_ACTION).setPackage(sContext.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
        // The first alarm fires half an hour from now and then roughly every half hour.
        // ELAPSED_REALTIME_WAKEUP wakes the device, and because the alarm is inexact the system
        // may batch it, so a gap can run past 30 minutes.
        sAlarmManager.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_HALF_HOUR, AlarmManager.INTERVAL_HALF_HOUR, sPendingIntent);
    }

    public static synchronized void onDestroy() {
        if (sContext == null) {
            return;
        }
        sContext.unregisterReceiver(ALARM_RECEIVER);
        sAlarmManager.cancel(sPendingIntent);
        // Clearing sContext lets a later onCreate set everything up again.
        sContext = null;
        sPendingIntent = null;
        sAlarmManager = null;
    }
}
