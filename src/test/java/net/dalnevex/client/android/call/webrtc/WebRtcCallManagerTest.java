/*
 * Exercises WebRtcCallManager's signalling end to end. A local-broadcast receiver on SEND_SIGNAL
 * captures every outgoing signal's JSON into sent. Incoming signals are injected as
 * RECEIVED_SIGNAL broadcasts. The call_history table is counted or read to see what each call
 * leaves behind. Broadcasts are delivered through the main looper, so each step idles it before
 * asserting. Singletons are cleared before every test, so each test gets a fresh manager,
 * broadcast manager and database handle bound to its own application.
 */
package net.dalnevex.client.android.call.webrtc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Looper;
import android.os.Parcel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.dalnevex.client.android.activities.CallActivity;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.interfaces.InCallActionListener;
import net.dalnevex.client.android.managers.XmppConnectionManager;
import net.dalnevex.client.android.models.CallHistoryModelInfo;
import net.dalnevex.client.android.models.SignalModelInfo;
import net.dalnevex.client.android.models.WebRtcCallSession;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebRtcCallManagerTest {

    /**
     * The application of the running test. The singletons reset in resetSingletons are rebuilt
     * around it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Outgoing signal JSON in send order, so index 0 is the first signal the manager sent in the
     * current test.
     */
    private final List<JSONObject> sent = new ArrayList<>();

    /** The app's singletons outlive Robolectric's application of one test; each test starts them afresh. */
    @Before
    public void resetSingletons() throws Exception {
        for (Class<?> type : new Class<?>[] {WebRtcCallManager.class, LocalBroadcastManager.class, QueryDataSource.class}) {
            for (Field field : type.getDeclaredFields()) {
                // Only static fields typed as the class itself are cleared. That catches the held
                // singleton instance but leaves constants such as action strings alone.
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == type) {
                    field.setAccessible(true);
                    // With the field null, the next getInstance call builds a new instance for the
                    // current application.
                    field.set(null, null);
                }
            }
        }
    }

    private WebRtcCallManager manager() {
        // The receiver is registered before getInstance, on the freshly reset
        // LocalBroadcastManager, so every signal the manager sends reaches sent.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                SignalModelInfo signal = intent.getParcelableExtra(XmppConnectionManager.BUNDLE_SIGNAL);
                // Only the JSON part of the parcelled signal is kept. The tests read its type
                // field and its data object.
                sent.add(signal.getSignalJsonObject());
            }
        }, new IntentFilter(WebRtcCallManager.SEND_SIGNAL));
        return WebRtcCallManager.getInstance(app);
    }

    private int historyRows() {
        // Returns the current row count instead of assuming an empty table, because tests compare
        // later counts against this before-count.
        Cursor cursor = QueryDataSource.getInstance(app).openDB().rawQuery("SELECT COUNT(*) FROM call_history", new String[0]);
        try {
            cursor.moveToFirst();
            return cursor.getInt(0);
        } finally {
            cursor.close();
            // Every openDB here is paired with closeDB, whether or not the query succeeds.
            QueryDataSource.getInstance(app).closeDB();
        }
    }

    /** A placed call sends an invite; hanging it up sends a bye, forgets the call and writes a history row. */
    @Test
    public void placedCallInvitesAndHangupSendsByeAndWritesHistory() throws Exception {
        WebRtcCallManager m = manager();
        int rows = historyRows();
        WebRtcCallSession session = new WebRtcCallSession();
        // placeCall sends the invite as a local broadcast, and the receiver sees it only once the
        // main looper is idled.
        m.placeCall(session);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("invite", sent.get(0).getString("type"));
        // The invite's data carries the session's callReferenceValue. Later signals use that value
        // to name the call.
        assertEquals(session.getCallReferenceValue(), sent.get(0).getJSONObject("data").getString("callReferenceValue"));
        assertEquals(1, m.getWebRtcCalls().size());

        // Terminating the placed session must send bye, remove the call from getWebRtcCalls and
        // add exactly one history row, giving rows + 1.
        m.onAction(InCallActionListener.TERMINATE_CALL, session);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("bye", sent.get(1).getString("type"));
        assertTrue(m.getWebRtcCalls().isEmpty());
        assertEquals(rows + 1, historyRows());
    }

    /** A received invite opens the call screen with the new incoming call and rings back; the caller's bye ends it. */
    @Test
    public void receivedInviteOpensCallScreenAndByeEndsIt() throws Exception {
        WebRtcCallManager m = manager();
        int rows = historyRows();
        // A minimal invite with only type and data.callReferenceValue. The manager must build an
        // incoming WebRtcCallSession with reference r1 from it.
        JSONObject invite = new JSONObject("{\"type\":\"invite\",\"data\":{\"callReferenceValue\":\"r1\"}}");
        Intent intent = new Intent(XmppConnectionManager.RECEIVED_SIGNAL);
        intent.putExtra(XmppConnectionManager.BUNDLE_SIGNAL, new SignalModelInfo(invite, null, null));
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records the CallActivity intent the manager starts instead of launching it,
        // so the test can read the session from its extras.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CallActivity.class.getName(), started.getComponent().getClassName());
        WebRtcCallSession call = started.getParcelableExtra(WebRtcCallManager.EXTRA_CALL_SESSION);
        assertNotNull(call);
        assertEquals("r1", call.getCallReferenceValue());
        assertTrue(call.isIncoming());
        // A received invite is answered with ringing, so sent index 0 here is ringing, not an
        // invite.
        assertEquals("ringing", sent.get(0).getString("type"));

        // The bye names the same reference r1, so the manager must match it to the open call, drop
        // it and write one history row.
        JSONObject bye = new JSONObject("{\"type\":\"bye\",\"data\":{\"callReferenceValue\":\"r1\"}}");
        intent = new Intent(XmppConnectionManager.RECEIVED_SIGNAL);
        intent.putExtra(XmppConnectionManager.BUNDLE_SIGNAL, new SignalModelInfo(bye, null, null));
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(m.getWebRtcCalls().isEmpty());
        assertEquals(rows + 1, historyRows());
    }

    /**
     * Wraps the JSON in a signal, broadcasts it as received and idles the main looper, so the
     * signal is handled before this returns.
     */
    private void receive(String json) throws Exception {
        Intent intent = new Intent(XmppConnectionManager.RECEIVED_SIGNAL);
        intent.putExtra(XmppConnectionManager.BUNDLE_SIGNAL, new SignalModelInfo(new JSONObject(json), null, null));
        LocalBroadcastManager.getInstance(app).sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A call the other party answered is written as a successful outgoing call; a repeated invite opens no
     * second call screen, and a bye for a call that does not exist writes nothing.
     */
    @Test
    public void answeredCallIsSuccessfulAndStraySignalsChangeNothing() throws Exception {
        WebRtcCallManager m = manager();
        WebRtcCallSession session = new WebRtcCallSession();
        // placeCall's queued invite broadcast is delivered when receive idles the looper on the
        // next line.
        m.placeCall(session);
        // The answer names the placed call's reference, which marks that call as answered by the
        // other party.
        receive("{\"type\":\"answer\",\"data\":{\"callReferenceValue\":\"" + session.getCallReferenceValue() + "\"}}");
        m.onAction(InCallActionListener.TERMINATE_CALL, session);
        // Takes the newest history row by highest id. Its data column holds the marshalled bytes
        // of a CallHistoryModelInfo parcel.
        Cursor cursor = QueryDataSource.getInstance(app).openDB().rawQuery("SELECT data FROM call_history ORDER BY id DESC LIMIT 1", new String[0]);
        CallHistoryModelInfo history;
        try {
            cursor.moveToFirst();
            byte[] bytes = cursor.getBlob(0);
            Parcel parcel = Parcel.obtain();
            parcel.unmarshall(bytes, 0, bytes.length);
            // unmarshall leaves the read position at the end of the data, so it must be rewound to
            // 0 before readParcelable.
            parcel.setDataPosition(0);
            // The app's class loader is passed so the parcel can find CallHistoryModelInfo's
            // creator.
            history = parcel.readParcelable(CallHistoryModelInfo.class.getClassLoader());
            parcel.recycle();
        } finally {
            cursor.close();
            QueryDataSource.getInstance(app).closeDB();
        }
        assertEquals(CallHistoryModelInfo.Result.SUCCESSFUL, history.getResult());
        assertEquals(CallHistoryModelInfo.CallType.OUTGOING, history.getType());

        // Baseline taken after the answered call's row, so the checks below show that stray
        // signals add no rows.
        int rows = historyRows();
        receive("{\"type\":\"invite\",\"data\":{\"callReferenceValue\":\"r2\"}}");
        // Consumes the CallActivity start from r2's first invite, so the next check sees only what
        // the repeated invite does.
        shadowOf(app).getNextStartedActivity();
        receive("{\"type\":\"invite\",\"data\":{\"callReferenceValue\":\"r2\"}}");
        // A second invite with the same reference r2 starts no activity and adds no call: one call
        // remains.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertEquals(1, m.getWebRtcCalls().size());
        // A bye naming no known call leaves the r2 call open and the history count unchanged.
        receive("{\"type\":\"bye\",\"data\":{\"callReferenceValue\":\"unknown\"}}");
        assertEquals(1, m.getWebRtcCalls().size());
        assertEquals(rows, historyRows());
        // The remaining r2 call is rejected at the end. Nothing is asserted about it.
        m.onAction(InCallActionListener.REJECT_CALL, m.getWebRtcCalls().get(0));
    }
}
