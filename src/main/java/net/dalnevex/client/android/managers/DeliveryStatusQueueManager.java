/*
 * Eagerly created singleton holding an ordered queue of outgoing delivery statuses. Adding a
 * status queues it, unless an equal one is already queued, and always broadcasts it under
 * SEND_DELIVERY_STATUS. XmppConnectionManager.sendDeliveryStatus removes the entry once the
 * connection has taken the stanza, and an entry it could not send stays queued.
 */
package net.dalnevex.client.android.managers;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.LinkedList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.QueuedDeliveryStatus;
import net.dalnevex.client.android.models.UserIdentity;

/**
 * Queue of the delivery statuses (delivered, read) to send back to the senders of received
 * messages. Each queued status is handed to the XMPP connection by a local broadcast and leaves
 * the queue once sent.
 */
public class DeliveryStatusQueueManager {
    public static final String SEND_DELIVERY_STATUS = "net.dalnevex.client.android.send.delivery_status";
    public static final String BUNDLE_DELIVERY_STATUS = "b_delivery_status";

    /**
     * Created when the class loads, so getInstance needs no locking.
     */
    private static final DeliveryStatusQueueManager INSTANCE = new DeliveryStatusQueueManager();

    private final LinkedList<QueuedDeliveryStatus> queue = new LinkedList<>();

    public static DeliveryStatusQueueManager getInstance() {
        return INSTANCE;
    }

    /**
     * Both methods lock on the instance, so adds from broadcast senders and removals from the
     * sending thread do not interleave on the LinkedList.
     */
    public synchronized void addDeliveryStatusToQueue(UserIdentity fromUserIdentity, UserIdentity toUserIdentity, String messageGuid,
                                                      String usmi, ChatMessageDeliveryStatus.DeliveryStatus deliveryStatus) {
        QueuedDeliveryStatus queuedDeliveryStatus =
                new QueuedDeliveryStatus(fromUserIdentity, toUserIdentity, messageGuid, usmi, deliveryStatus);
        // Duplicates are detected through QueuedDeliveryStatus equality. A duplicate is not queued
        // twice, but it is still broadcast again, so it can be sent more than once.
        if (!queue.contains(queuedDeliveryStatus)) {
            queue.addLast(queuedDeliveryStatus);
        }
        Intent intent = new Intent(SEND_DELIVERY_STATUS);
        // The whole status travels as an intent extra to the receiver that sends it.
        intent.putExtra(BUNDLE_DELIVERY_STATUS, queuedDeliveryStatus);
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);
    }

    public synchronized void removeDeliveryStatus(QueuedDeliveryStatus queuedDeliveryStatus) {
        queue.remove(queuedDeliveryStatus);
    }
}
