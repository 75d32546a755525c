/*
 * Plays audio chat messages one at a time as a foreground service and queues the rest. In-process
 * broadcasts and start intents reach handleIntent, which plays a message, queues it, or marks a
 * queued one ready once its file has downloaded. playMessage either starts a MediaPlayer or starts
 * an attachment download and queues the message. When a track completes, the player is released,
 * the audio settings are restored, and playNext plays the head of the queue or stops the service.
 * The queue, the playing flag, the player and the saved audio values are shared state; the methods
 * that touch them lock on the service instance. Action names and extra keys come from decodeKeyed
 * and decodeTable, and several steps invoke static methods on classes returned by
 * PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel.
 */
package net.dalnevex.client.android.services;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import info.briletia.iocipher.File;

import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.ResourcesWrapper;
import o.bindSessionToPostMessageService;
import o.combineArrayExtra;
import o.getCardBackgroundColor;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * onCreate registers the broadcast receiver and starts the foreground notification; onDestroy
 * undoes both through releasePlayer.
 */
public class MusicPlayService extends Service {

    /**
     * Non-null only between a successful MediaPlayer.create in playMessage and its release on
     * completion or in releasePlayer.
     */
    private MediaPlayer mediaPlayer;
    /**
     * FIFO queue of messages waiting for their download or for the current track to end. The
     * lookups in handleIntent build a message holding only a GUID, so they find an entry only when
     * ChatMessageInfo.equals matches on that GUID.
     */
    private ArrayList<ChatMessageInfo> pendingMessages = new ArrayList<>();

    // Binder given to clients
    private final IBinder binder = new LocalBinder();

    /**
     * Looked up in onCreate; every use is null-checked, so audio settings are simply left alone
     * when it is missing.
     */
    private AudioManager audioManager;
    /**
     * Set when a track starts and cleared in the completion listener.
     */
    private ChatMessageInfo currentMessage;
    /**
     * Created in onCreate and cleared in releasePlayer; cancelPending reads it without a check, so
     * it must run before releasePlayer clears it.
     */
    Handler handler;
    private Context context;
    /**
     * Music-stream volume read just before playMessage raises it to maximum; restoreAudioSettings
     * writes it back.
     */
    int savedVolume;
    /**
     * Saved with speakerWasOn only when combineArrayExtra.asBinder()._access$000_2() is true;
     * restoreAudioSettings tests the same call before writing them back.
     */
    int savedSpeakerMode;
    boolean speakerWasOn = false;

    // true while a message is playing
    boolean playing;

    /**
     * onBind returns this type, and it adds no methods of its own.
     */
    public class LocalBinder extends Binder {
    }


    @Override
    public void onCreate() {
        // The base Service setup runs first, before any of the service's own state is built.
        super.onCreate();
        // Both strings are interned and passed as the two String arguments of the reflective
        // onTransact call below.
        String firstArg = decodeTable(new byte[]{}, new int[]{}, false).intern();
        String secondArg = decodeTable(new byte[]{}, new int[]{}, false).intern();
        try {
            Object[] args = {firstArg, secondArg};
            long uptimeMillis = SystemClock.uptimeMillis();
            // The class arguments come from sign tests on system values. For example, a positive
            // uptime gives 12210 - 1 = 12209, a positive timeout gives 43 - 1 = 42, and
            // makeMeasureSpec(0, 0) is 0, giving char 0.
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12210
                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                    43 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                    (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
        } catch (Throwable th) {
            // Method.invoke wraps what the target throws in InvocationTargetException, so the
            // cause is unwrapped first and rethrown unchecked, keeping the original exception
            // type.
            Throwable cause = th;
            if (th.getCause() != null) {
                cause = th.getCause();
            }
            throw rethrow(cause);
        }
        // context must be set before showNotificationChannel and the receiver registration,
        // because both read it.
        context = getBaseContext();
        // Passing null makes the service foreground at once, with empty content text, before any
        // message plays.
        showNotificationChannel(null);
        Context baseContext = getBaseContext();
        try {
            Object[] args = {baseContext};
            // A positive uptime gives 1 + 11312 = 11313. getMirror('0') returns '0' (48) because a
            // digit has no mirror, giving 51. indexOf("", "") is 0.
            long uptimeMillis = SystemClock.uptimeMillis();
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((uptimeMillis < 0L ? -1
                    : uptimeMillis == 0L ? 0 : 1) + 11312, AndroidCharacter.getMirror('0') + 3,
                    (char) TextUtils.indexOf("", ""))).getMethod("onTransact", Context.class).invoke(null, args);
        } catch (Throwable th) {
            Throwable cause = th;
            if (th.getCause() != null) {
                cause = th.getCause();
            }
            throw rethrow(cause);
        }

        // The service name string is interned and passed to the application's getSystemService;
        // the result is cast to AudioManager.
        audioManager = (AudioManager) CnxComBaseApp.asInterface()
                .getSystemService(decodeTable(null, new int[]{}, true).intern());
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread in onCreate.
        handler = new Handler();

        // Register for incoming intents
        IntentFilter filter = new IntentFilter();
        // Registers three actions. handleIntent tells its cases apart by comparing the action to
        // strings built by the same decoders.
        filter.addAction(decodeKeyed((char) (getResources().getString(2131952482).substring(3, 4).length() + 37078),
                getResources().getString(2131951663).substring(0, 58).codePointAt(56) - 109,
                47 - (ViewConfiguration.getEdgeSlop() >> 16)).intern());
        filter.addAction(decodeTable(new byte[]{}, new int[]{}, true).intern());
        filter.addAction(decodeTable(new byte[]{}, new int[]{}, true).intern());
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this process reach
        // it. releasePlayer unregisters it.
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, filter);

    }

    @Override
    protected void attachBaseContext(Context base) {
        Object value;
        try {
            float minVolume = AudioTrack.getMinVolume();
            // For a thread id below 4194304 the shift gives 0, so 5437. getMinVolume is 0.0,
            // giving 28. 48 minus the mirror of '0' (48) is char 0.
            value = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((android.os.Process.myTid() >> 22) + 5437,
                    (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 28,
                    (char) (48 - AndroidCharacter.getMirror('0')))).getMethod("asBinder").invoke(null);
        } catch (Throwable th) {
            Throwable cause = th;
            if (th.getCause() != null) {
                cause = th.getCause();
            }
            throw rethrow(cause);
        }
        Context appContext;
        try {
            Object[] args = {base, value};
            // When keyCodeFromString("") yields 0 the key is 51382. complexToFraction(0, ...) is
            // 0, giving 309, and a positive timeout gives 17.
            char key = (char) (KeyEvent.keyCodeFromString("") + 51382);
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            appContext = (Context) ((Class<?>) lambda$new$1.asInterface(key,
                    (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 309,
                    (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 16))
                    .getMethod("onTransact", Context.class, String.class).invoke(null, args);
        } catch (Throwable th) {
            Throwable cause = th;
            if (th.getCause() != null) {
                cause = th.getCause();
            }
            throw rethrow(cause);
        }
        // The Context returned by the reflective onTransact replaces base, so every later
        // getBaseContext call in the service sees it.
        super.attachBaseContext(appContext);
    }

    @Override
    public Resources getResources() {
        // Every getResources().getString(id) in this class goes through the wrapper returned by
        // ResourcesWrapper.asBinder.
        return ResourcesWrapper.asBinder(super.getResources());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets the same LocalBinder instance.
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String firstArg = decodeTable(new byte[]{}, new int[]{}, false).intern();
        // If the resource strings are long enough, substring(0, 3).length() is 3, giving 82, and
        // 131 - 115 gives 16. A shorter string makes substring throw.
        String secondArg = decodeKeyed((char) KeyEvent.keyCodeFromString(""),
                getResources().getString(2131953556).substring(0, 3).length() + 79,
                getResources().getString(2131951670).substring(0, 131).length() - 115).intern();
        try {
            Object[] args = {firstArg, secondArg};
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction(0, ...) is 0, so classId is 12209. A positive elapsed time gives
            // char 1 - 1 = 0.
            int classId = 12209 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int length = KeyEvent.keyCodeFromString("") + 42;
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, length,
                    (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
        } catch (Throwable th) {
            Throwable cause = th;
            if (th.getCause() != null) {
                cause = th.getCause();
            }
            throw rethrow(cause);
        }
        // A start intent goes through the same dispatch as a broadcast; handleIntent ignores a
        // null intent.
        handleIntent(intent);
        // If the process is killed, the system does not recreate the service, and the in-memory
        // queue is lost.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        String firstArg = decodeTable(new byte[]{}, new int[]{}, false).intern();
        // With targetSdkVersion 34 the key is char 0. A 60-character prefix gives 71, and
        // getCapsMode on an empty string gives 0, so 11.
        String secondArg = decodeKeyed((char) (getApplicationInfo().targetSdkVersion - 34),
                getResources().getString(2131951656).substring(0, 60).length() + 11,
                TextUtils.getCapsMode("", 0, 0) + 11).intern();
        try {
            Object[] args = {firstArg, secondArg};
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.resolveSize(0, 0) + 12209,
                    (ViewConfiguration.getEdgeSlop() >> 16) + 42, (char) View.MeasureSpec.getSize(0)))
                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
        } catch (Throwable th) {
            Throwable cause = th;
            if (th.getCause() != null) {
                cause = th.getCause();
            }
            throw rethrow(cause);
        }
        // Player, handler, notification and receiver are torn down before the base class finishes
        // destruction.
        releasePlayer();
        super.onDestroy();
    }

    /** Restores the speaker mode and music volume saved before a message was played. */
    private void restoreAudioSettings() {
        // Called only after playMessage has saved the values: from releasePlayer when a player
        // exists, from the completion listener, and from the failed-create path.
        if(audioManager != null) {
            if(combineArrayExtra.asBinder()._access$000_2()) {
                audioManager.setMode(savedSpeakerMode);
                audioManager.setSpeakerphoneOn(speakerWasOn);
            }
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        }
    }

    private void releasePlayer() {
        String firstArg = decodeTable(new byte[]{}, new int[]{}, false).intern();
        // ExpandableListView.getPackedPositionType(0L) is the group type 0, giving 65. For a
        // thread id below 4194304, myTid() >> 22 is 0, giving 6.
        String secondArg = decodeKeyed((char) (getPackageName().length() - 22),
                ExpandableListView.getPackedPositionType(0L) + 65, (android.os.Process.myTid() >> 22) + 6).intern();
        try {
            Object[] args = {firstArg, secondArg};
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtimeNanos < 0L ? -1
                    : elapsedRealtimeNanos == 0L ? 0 : 1) + 12208, MotionEvent.axisFromString("") + 43,
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
        } catch (Throwable th) {
            Throwable cause = th;
            if (th.getCause() != null) {
                cause = th.getCause();
            }
            throw rethrow(cause);
        }
        // A failure in stop or release is handed to the reflective asBinder(Throwable) instead of
        // escaping, so the handler, notification and receiver cleanup below still runs.
        try {
            if(mediaPlayer != null) {
                // Restore the audio manager settings changed for the playing message
                restoreAudioSettings();
                mediaPlayer.stop();
                mediaPlayer.release();
                // Clearing the field makes a second releasePlayer skip the player block, and tells
                // the completion listener there is nothing left to release.
                mediaPlayer = null;
            }
        }
        catch(Exception e)
        {
            try {
                Object[] args = {e};
                long uptimeMillis = SystemClock.uptimeMillis();
                // Color.blue(0) is 0, giving 12209. A positive uptime gives 42, and a positive
                // timeout gives char 0.
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.blue(0) + 12209,
                        (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 41,
                        (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1)))
                        .getMethod("asBinder", Throwable.class).invoke(null, args);
            }
            catch (Throwable th){
                Throwable cause = th;
                if (th.getCause() != null) {
                    cause = th.getCause();
                }
                throw rethrow(cause);
            }
        }

        if(handler != null) {
            // Drops any queued stopTask so it cannot call stopSelf after teardown.
            handler.removeCallbacks(stopTask);
            handler = null;
        }

        // true also removes the ongoing notification posted with id 9337.
        stopForeground(true);

        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * LocalBroadcastManager calls this on the main thread; each intent is forwarded unchanged to
     * handleIntent.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            handleIntent(intent);
        }
    };

    /**
     * Locks on the service instance, the same monitor as playNext, playMessage and the queue
     * helpers. The lock is reentrant, so their nested calls from here do not block.
     */
    private void handleIntent(Intent intent) {
        synchronized (this) {
            if (intent != null) {
                // get the intent properties
                String action = intent.getAction();

                // First action: a new message arrives as a Parcelable extra. It is queued while
                // another track plays, and otherwise handed to playMessage at once.
                if (decodeKeyed((char) (getApplicationInfo().targetSdkVersion + 37045),
                        getResources().getString(2131952531).substring(0, 3).length() - 3,
                        getResources().getString(2131951671).substring(0, 14).length() + 33).intern().equals(action)) {

                    // create our play and queue
                    ChatMessageInfo message = intent.getParcelableExtra(decodeKeyed((char) (getApplicationInfo().targetSdkVersion
                            - 34), TextUtils.indexOf("", "") + 47,
                            getResources().getString(2131951660).substring(0, 71).codePointAt(18) - 14).intern());
                    if (playing) {
                        // add to queue
                        addMessage(message);

                    } else {
                        // play this next
                        playMessage(message);
                    }
                }
                // audio is ready to be played!  Start PLay or Queue
                else if (decodeTable(new byte[]{}, new int[]{}, true).intern().equals(action)) {

                    // Second action: a download finished. It is handled only when idle; while a
                    // track plays, the message stays queued without the file flag.
                    if (!playing) {

                        String GUID = intent.getStringExtra(decodeTable(new byte[]{}, new int[]{}, true).intern());

                        // try to find this message in the queue
                        ChatMessageInfo message = new ChatMessageInfo();
                        message.setGUID(GUID);

                        // The probe holds only the GUID; the element removed from the queue is the
                        // stored instance carrying the message's full data.
                        if (pendingMessages.contains(message)) {
                            // Get this message and set file exists
                            int index = pendingMessages.indexOf(message);

                            message = removeMessageAt(index);
                            // Setting the flag sends playMessage down its play branch instead of
                            // downloading the file again.
                            message.setSecureFileExists(true);

                            // Play the message
                            playMessage(message);

                        }
                    }
                } else if (decodeTable(new byte[]{}, new int[]{}, true).intern().equals(action)) {

                    // get the message that completed play
                    String GUID = intent.getStringExtra(decodeTable(new byte[]{}, new int[]{}, true).intern());

                    // try to find this message in the queue
                    ChatMessageInfo message = new ChatMessageInfo();
                    // Third action: the message with this GUID is dropped from the queue; if
                    // absent, remove changes nothing. Playback then continues only when idle.
                    message.setGUID(GUID);
                    removeMessage(message);

                    // Start next message
                    if (!playing) {
                        playNext();
                    }
                }
            }
        }
    }

    /**
     * Takes the head of the queue, so messages play in arrival order. An empty queue while idle
     * ends the service, and onDestroy then runs releasePlayer.
     */
    final void playNext() {
        synchronized (this) {
            // Double check
            if (!playing) {
                if (pendingMessages.size() > 0) {
                    // The size check above guarantees index 0 exists.
                    ChatMessageInfo message = removeMessageAt(0);
                    playMessage(message);
                }
                else {
                    stopSelf();
                }
            }
        }
    }

    /**
     * Either plays a message whose file is present, or starts its download and queues it. In the
     * second case, the download-ready broadcast later brings it back through handleIntent.
     */
    private void playMessage(final ChatMessageInfo message) {

        synchronized (this) {
            // get the filePath
            File file;
            try {
                // A failure to build the path is reported through the reflective
                // asBinder(Throwable), and file is left null, which selects the download branch.
                file = new File(message.getFilePath(context));
            } catch (Exception exception) {
                try {
                    Object[] args = {exception};
                    // convertQuartSecToDecDegrees(0) is 0.0, giving 12209. getMirror('0') - 6 is
                    // 42. Thread priorities run from -20 to 19, so priority + 20 lies in 0..39,
                    // and >> 6 makes it char 0.
                    double quartSecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((quartSecDegrees
                            > 0.0 ? 1 : quartSecDegrees == 0.0 ? 0 : -1) + 12209,
                            AndroidCharacter.getMirror('0') - 6,
                            (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th;
                    if (th.getCause() != null) {
                        cause = th.getCause();
                    }
                    throw rethrow(cause);
                }
                file = null;
            }

            // is file downloaded?
            if (file != null && message.isSecureFileExists()) {
                if(combineArrayExtra.asBinder()._access$000_2())
                {
                    // Configure sound properties
                    if(audioManager != null) {
                        speakerWasOn = audioManager.isSpeakerphoneOn();
                        savedSpeakerMode = audioManager.getMode();

                        // The mode and speaker state read just above are what restoreAudioSettings
                        // puts back.
                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                        audioManager.setSpeakerphoneOn(true);
                    }
                }
                if(audioManager != null) {

                    // Flags 0 change the volume without showing any volume UI.
                    savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
                }

                // Try to get URI
                Uri uri;
                try {
                    Object[] args = {file, false, true};
                    // For a double-tap timeout below 65536 ms the shift gives 0, so length is 51.
                    // Color.red(0) is 0, giving 11313.
                    int length = 51 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    uri = (Uri) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313 - Color.red(0), length,
                            (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1))))
                            .getMethod("asInterface", java.io.File.class, boolean.class, boolean.class)
                            .invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th;
                    if (th.getCause() != null) {
                        cause = th.getCause();
                    }
                    throw rethrow(cause);
                }

                // Try to create the media player
                mediaPlayer = MediaPlayer.create(context, uri);

                if (mediaPlayer != null) {

                    // playing is set before the broadcast and before start, so intents handled
                    // meanwhile queue their messages.
                    playing = true;
                    message.setAudioPlaying(true);

                    // Start the notification
                    showNotificationChannel(message);

                    // Broadcast the playing state of the message
                    Intent broadcastIntent = new Intent(decodeTable(new byte[]{}, new int[]{}, true).intern());
                    // The playing message is sent as an extra under a decoded key, through the
                    // same in-process LocalBroadcastManager.
                    broadcastIntent.putExtra(decodeKeyed((char) (getResources().getString(2131951675).substring(0, 23)
                            .codePointAt(10) - 101), 47 - ExpandableListView.getPackedPositionGroup(0L),
                            getResources().getString(2131951659).substring(0, 43).codePointAt(25) - 96).intern(),
                            message);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent);

                    // Save reference to the current message
                    currentMessage = message;

                    // Start the play in the mediaplayer
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // Starts the track from its beginning, at full player gain on both channels.
                    mediaPlayer.seekTo(0);
                    mediaPlayer.setVolume(1.0f, 1.0f);
                    // Undoes playMessage's setup in reverse order: it restores audio, releases the
                    // player, clears the flags, then lets playNext pick the next message or stop
                    // the service.
                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(final MediaPlayer mp) {
                            // Cleanup the audio manager settings
                            restoreAudioSettings();

                            // releasePlayer may already have released and cleared the player, so
                            // it is released here only if still set.
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                                mediaPlayer = null;
                            }

                            playing = false;
                            message.setAudioPlaying(false);
                            currentMessage = null;

                            playNext();
                        }
                    });
                    mediaPlayer.start();

                    // Removes any posted stopTask, then runs it once; since playing is already
                    // true, that run does not stop the service.
                    cancelPending(true);
                }
                else {
                    // mediaplayer failed create, restore the audio manager settings and queue up the next message
                    restoreAudioSettings();
                    playNext();
                }
            }
            else {

                // start downloading the attachment and queue the message
                AttachmentDownloadingJobIntentService.startAttachmentDownload(message.getFileUrl(),
                        message, message.getFilePath(context),
                        message.getAttachmentPassphrase(), context);

                addMessage(message);
            }
        }
    }

    /**
     * With force the stop check runs right away on the caller's thread instead of waiting on the
     * handler.
     */
    public void cancelPending(boolean force) {
        handler.removeCallbacks(stopTask);
        if(force)
            stopTask.run();
    }

    /**
     * Stops the service only while nothing is playing, so running it during playback does nothing.
     */
    Runnable stopTask = new Runnable() {

        @Override
        public void run() {
            if (!playing) {
                stopSelf();
            }
        }

    };

    private void addMessage(ChatMessageInfo message) {
        synchronized (this) {
            // Appends to the tail; playNext consumes from the head.
            pendingMessages.add(message);
        }
    }

    private void removeMessage(ChatMessageInfo message) {
        synchronized (this) {
            // ArrayList.remove(Object) drops only the first equal element.
            pendingMessages.remove(message);
        }
    }

    private ChatMessageInfo removeMessageAt(int offset) {
        synchronized (this) {
            // Callers pass 0 after a size check, or an index found by indexOf after contains, so
            // the index is in range.
            return pendingMessages.remove(offset);
        }
    }

    /**
     * With a message, the text becomes the favourite contact's name. If that name is null, a name
     * from the reflective INotificationSideChannel call on the contact's identity is used instead.
     * With no message, or no contact found, the text stays empty.
     */
    final void showNotificationChannel(final ChatMessageInfo message) {
        CharSequence ownerName = "";
        if(message != null ) {
            UserIdentity senderIdentity = message.getSenderIdentity();
            Context _context = context;

            FavouriteContactInfo ownerInfo;
            try {
                Object[] args = {senderIdentity, _context};
                // For a scroll bar size below 256, the shift gives 0, so 12769.
                // getTrimmedLength("") is 0, giving 50, and getMode(0) is 0.
                ownerInfo = (FavouriteContactInfo) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12769
                        - (ViewConfiguration.getScrollBarSize() >> 8), 50 - TextUtils.getTrimmedLength(""),
                        (char) View.MeasureSpec.getMode(0)))
                        .getMethod("onTransact", UserIdentity.class, Context.class).invoke(null, args);
            } catch (Throwable th) {
                Throwable cause = th;
                if (th.getCause() != null) {
                    cause = th.getCause();
                }
                throw rethrow(cause);
            }
            if (ownerInfo != null) {
                if (ownerInfo.getName() != null) {
                    ownerName = ownerInfo.getName();
                } else {
                    UserIdentity identity = ownerInfo.getIdentity();
                    Context _context2 = context;
                    try {
                        Object[] args = {identity, _context2};
                        // getOffsetAfter("", 0) is 0, giving 12769. A key-repeat timeout below
                        // 65536 ms gives 50, and Color.blue(0) is 0.
                        ownerName = (CharSequence) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetAfter("",
                                0) + 12769, 50 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (char) Color.blue(0)))
                                .getMethod("INotificationSideChannel", UserIdentity.class, Context.class)
                                .invoke(null, args);
                    } catch (Throwable th) {
                        Throwable cause = th;
                        if (th.getCause() != null) {
                            cause = th.getCause();
                        }
                        throw rethrow(cause);
                    }
                }
            }
        }

        // Raw resource ids resolve through the wrapped Resources returned by getResources.
        String title = getString(2131953913);
        String descr = getString(2131953912);
        String CHANNEL_ID = decodeTable(new byte[]{}, new int[]{}, false).intern();
        Context _context3 = context;
        NotificationCompat.Builder noti;
        try {
            Object[] args = {CHANNEL_ID, title, descr, 4, false, _context3};
            // When getDeadChar(0, 0) yields 0 this gives 7566. getOffsetAfter("", 0) is 0, giving
            // 57, and indexOf("", "", 0) is 0.
            noti = (NotificationCompat.Builder) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.getDeadChar(0,
                    0) + 7566, TextUtils.getOffsetAfter("", 0) + 57, (char) TextUtils.indexOf("", "", 0)))
                    .getMethod("onTransact", String.class, String.class, String.class, int.class, boolean.class,
                    Context.class).invoke(null, args);
        } catch (Throwable th) {
            Throwable cause = th;
            if (th.getCause() != null) {
                cause = th.getCause();
            }
            throw rethrow(cause);
        }
        // Ongoing means the user cannot swipe it away while the service is in the foreground.
        noti.setOngoing(true).setSmallIcon(R.drawable.ic_notif)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentTitle(getString(2131953911))
                .setContentText(ownerName)
                .setColor(getResources().getColor(R.color.notification_bg));

        // The fixed id means each call replaces the earlier notification instead of adding one.
        // The three-argument form declares the media playback foreground type.
        startForeground(9337, noti.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees
        // the branch end; the method never actually returns.
        throw (T) thrown;
    }

    // Helpers that decode the class's encoded strings

    private static void initTables() {
        // Runs from the static initializer before DECODED_A is built, so both decoders read filled
        // tables.
        keyedTable = new char[]{};
        keyMultiplier = -8301419696178147932L;
        // Char Table Contents
        tableData = new char[]{};

    }

    private static char[] keyedTable;
    private static long keyMultiplier;
    private static char[] tableData;

    /**
     * Each output char is keyedTable[offset + i] XOR (i * keyMultiplier) XOR key; the char cast
     * keeps only the low 16 bits. The index lives in the static field
     * bindSessionToPostMessageService.asBinder, so the lock on
     * bindSessionToPostMessageService.cancel stops concurrent callers from sharing it. A len of 0
     * gives an empty string.
     */
    private static String decodeKeyed(char key, int offset, int len) {
        synchronized (bindSessionToPostMessageService.cancel) {
            char[] result = new char[len];
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < len) {
                result[bindSessionToPostMessageService.asBinder] = (char)(keyedTable[bindSessionToPostMessageService.asBinder + offset] ^
                                                      (bindSessionToPostMessageService.asBinder * keyMultiplier) ^ key);
                bindSessionToPostMessageService.asBinder++;
            }
            return new String(result);
        }
    }

    private static String decodeTable(byte[] pattern, int[] subset, boolean reversed) {
        synchronized (getCardBackgroundColor.cancel) {
            // subset holds, in order, the start in tableData, the length, a value subtracted from
            // every char, and a left-rotation count.
            int offset = subset[0], len = subset[1];
            char prev = 0;
            int shift = subset[2], rotation = subset[3];
            char[] entry = new char[len];
            System.arraycopy(tableData, offset, entry, 0, len);
            if (pattern != null) {
                // A running transform: each output is 2 * entry + pattern bit - previous output.
                // For entry {3, 5} and pattern {1, 0} it gives 6 + 1 - 0 = 7, then 10 - 7 = 3.
                char[] partialSums = new char[len];
                for (getCardBackgroundColor.asBinder = 0;
                     getCardBackgroundColor.asBinder < len; getCardBackgroundColor.asBinder++) {
                    if (pattern[getCardBackgroundColor.asBinder] == 1) {
                        partialSums[getCardBackgroundColor.asBinder] =
                                (char)((entry[getCardBackgroundColor.asBinder] << 1) + 1 - prev);
                    } else {
                        partialSums[getCardBackgroundColor.asBinder] =
                                (char)((entry[getCardBackgroundColor.asBinder] << 1) - prev);
                    }
                    prev = partialSums[getCardBackgroundColor.asBinder];
                }
                entry = partialSums;
            }
            // Rotates left by rotation places. For example, {a, b, c, d} with rotation 1 becomes
            // {b, c, d, a}.
            if (rotation > 0) {
                char[] partialSums = new char[len];
                System.arraycopy(entry, 0, partialSums, 0, len);
                System.arraycopy(partialSums, 0, entry, len - rotation, rotation);
                System.arraycopy(partialSums, rotation, entry, 0, len - rotation);
            }
            // Reverses the chars after any rotation.
            if (reversed) {
                char[] partialSums = new char[len];
                for (getCardBackgroundColor.asBinder = 0;
                     getCardBackgroundColor.asBinder < len; getCardBackgroundColor.asBinder++) {
                    partialSums[getCardBackgroundColor.asBinder] = entry[len - getCardBackgroundColor.asBinder - 1];
                }
                entry = partialSums;
            }
            // Subtracts subset[2] from every char; the lock on getCardBackgroundColor.cancel
            // guards the shared static index getCardBackgroundColor.asBinder used by all these
            // loops.
            if (shift > 0) {
                for (getCardBackgroundColor.asBinder = 0;
                     getCardBackgroundColor.asBinder < len; getCardBackgroundColor.asBinder++) {
                    entry[getCardBackgroundColor.asBinder] =
                            (char)(entry[getCardBackgroundColor.asBinder] - subset[2]);
                }
            }
            return new String(entry);
        }
    }

    private static final String DECODED_A;

    public static final String DECODED_B;

    static {
        // The tables must be filled before the two constants below are decoded, because both
        // decoders read them.
        initTables();
        DECODED_A =
                decodeTable(new byte[]{},
                                    new int[]{}, false).intern();
        DECODED_B =
                decodeTable(new byte[]{}, new int[]{}, false).intern();
    }
}
