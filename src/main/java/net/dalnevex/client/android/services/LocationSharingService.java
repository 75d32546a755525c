/*
 * Runs as a sticky foreground service that subscribes once per service instance to high-accuracy
 * fused location updates, about every minute. Each fix goes through sendToActiveMembers, which
 * reads the stored share members and sends one message per qualifying entry. When none qualifies,
 * the service stops itself, and onDestroy removes the subscription. sendLocationMessage is also a
 * static entry point for single sends, including to a group chat. It builds the system message,
 * stores it and queues it for sending only when the store succeeded.
 */
package net.dalnevex.client.android.services;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.IBinder;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.Date;
import java.util.UUID;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.LocationSystemMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;

/**
 * Sends the device's location to the contacts it shares it with continuously (SENDER, CONTINUOUS members whose
 * sharing has not ended), each time it changes; stops itself when no such member is left.
 */
public class LocationSharingService extends Service {

    private static final String CHANNEL_ID = "location_sharing";
    /**
     * The interval requested from LocationRequest.Builder; the fused provider may deliver fixes
     * faster or slower than this.
     */
    private static final long UPDATE_INTERVAL_MILLIS = 60_000;

    private FusedLocationProviderClient locationClient;

    /**
     * Runs on the main looper passed to requestLocationUpdates, so the database reads and inserts
     * below all happen on the main thread.
     */
    private final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            Location location = result.getLastLocation();
            // A result without a location is ignored rather than stopping the service.
            if (location != null && !sendToActiveMembers(location)) {
                stopSelf();
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @SuppressLint("MissingPermission")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        NotificationCompat.Builder builder = NotificationManager.getNotificationBuilder(CHANNEL_ID,
                getString(R.string.location_sharing_notification_channel_name), getString(R.string.location_sharing_notification_channel_name),
                NotificationManagerCompat.IMPORTANCE_LOW, getBaseContext());
        builder.setOngoing(true).setSmallIcon(R.drawable.ic_notif).setContentTitle(getString(R.string.location_sharing_notification_title));
        // Every start repeats startForeground with the same id, which replaces the existing
        // notification instead of adding a second one.
        startForeground(8338, builder.build());
        // Only the first start subscribes. Later starts reuse the client, so exactly one callback
        // stays registered however often the service is started.
        if (locationClient == null) {
            locationClient = LocationServices.getFusedLocationProviderClient(this);
            locationClient.requestLocationUpdates(new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, UPDATE_INTERVAL_MILLIS).build(),
                    locationCallback, Looper.getMainLooper());
        }
        // With START_STICKY the system recreates the service after killing it, passing a null
        // intent; this method never reads the intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        if (locationClient != null) {
            // Removing the same callback instance undoes exactly the subscription made in
            // onStartCommand.
            locationClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    /** Sends the location to every member it is still shared with; false when there is none. */
    private boolean sendToActiveMembers(Location location) {
        // Server-corrected seconds, so shareUntil values are compared on the server's clock. A
        // member sharing until 1000 still receives the fix at now 999 and is dropped at now 1000.
        long now = AppManager.getCurrentTimeInSecondsAccordingToServer();
        boolean any = false;
        for (LocationShareMember member : QueryDataSource.getInstance(this).getLocationShareDatabaseController().getAllLocationShareMembers()) {
            // Members of any other role or location type are skipped, and so are expired ones; a
            // member listed twice receives two messages.
            if (member.getRole() == LocationShareMember.Role.SENDER && member.getLocationType() == LocationShareMember.LocationType.CONTINUOUS
                    && member.getShareUntilTimeStamp() > now) {
                // The group chat is always null here, so continuous sharing goes to one remote
                // identity per member.
                sendLocationMessage(this, member.getLocalUserIdentity(), member.getRemoteUserIdentity(), null, location,
                        LocationShareMember.LocationType.CONTINUOUS);
                // Once true, it stays true for the rest of the loop; a false return makes the
                // callback stop the service.
                any = true;
            }
        }
        return any;
    }

    /** Sends the location as a location system message to the remote identity, or to the group chat when given. */
    public static void sendLocationMessage(Context context, UserIdentity localIdentity, UserIdentity remoteIdentity,
                                           GroupChatInfo groupChatInfo, Location location, LocationShareMember.LocationType type) {
        ChatMessageInfo message;
        // A group message comes from buildSentToGroup, which fills in its own fields. A direct
        // message instead gets fresh random ids and is marked sent, read and sending.
        if (groupChatInfo != null) {
            message = ChatMessageInfo.buildSentToGroup(localIdentity, groupChatInfo);
        } else {
            message = new ChatMessageInfo();
            message.setGUID(UUID.randomUUID().toString());
            message.setUsmi(UUID.randomUUID().toString());
            message.setSenderIdentity(localIdentity);
            message.setRecipientIdentity(remoteIdentity);
            message.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
            message.setTimeStamp(new Date());
            message.setRead(true);
            message.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
        }
        message.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
        // Vertical accuracy falls back to 0 when the fix has none, so the message always carries a
        // number there.
        message.setSystemMessage(LocationSystemMessage.createObject(location.getLatitude(), location.getLongitude(), type,
                location.getAccuracy(), location.hasVerticalAccuracy() ? location.getVerticalAccuracyMeters() : 0));
        message.setKeepSystemMessage(false);
        message.updateSendingChatMessageDeliveryStatuses();
        // The send is queued only when the insert returns a positive value, so a message that
        // failed to store is never sent.
        if (QueryDataSource.getInstance(context).getChatDatabaseController().insertOrUpdateChatMessage(message, localIdentity) > 0L) {
            SendMessageJobIntentService.sendMessage(message, localIdentity, context);
        }
    }
}
