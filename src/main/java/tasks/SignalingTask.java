/*
 * Runnable that captures a context and a push message's key-value data and, when run, passes both
 * to the messaging service's static signaling handler. The map is held by reference, so it should
 * not change before the task runs.
 */
package tasks;

import android.content.Context;

import java.util.Map;

import net.dalnevex.client.android.services.FirebaseMessagingListenerService;

/**
 * Handles a call signaling push message off the messaging service's thread.
 */
public class SignalingTask implements Runnable {
    private final Context context;
    private final Map<String, String> data;

    public SignalingTask(Context context, Map<String, String> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public void run() {
        FirebaseMessagingListenerService.handleSignalingMessage(context, data);
    }
}
