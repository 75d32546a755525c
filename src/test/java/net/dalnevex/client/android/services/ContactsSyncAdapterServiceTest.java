package net.dalnevex.client.android.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SyncResult;
import android.os.Bundle;
import android.provider.ContactsContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ContactsSyncAdapterServiceTest {

    /**
     * A contact sync of the app's account stops on the service's first hidden string (the "syncing" broadcast's
     * action; its table is absent), before any stored contact is read; the adapter, run on the system's sync
     * thread, logs that stop and returns.
     */
    @Test
    public void syncStopsOnTheAbsentStringTableAndIsLogged() {
        new ContactsSyncAdapterService.SyncAdapterImpl(RuntimeEnvironment.getApplication())
                .onPerformSync(AccountAuthenticatorService.GetAccount(), new Bundle(), ContactsContract.AUTHORITY, null, new SyncResult());
        List<ShadowLog.LogItem> logged = ShadowLog.getLogsForTag("LogUtil");
        assertEquals(1, logged.size());
        Throwable stop = logged.get(0).throwable;
        assertTrue(String.valueOf(stop), stop instanceof ArrayIndexOutOfBoundsException);
        StackTraceElement[] at = stop.getStackTrace();
        assertEquals("CallSIPAPI", at[0].getMethodName());
        assertEquals("performSync", at[1].getMethodName());
    }
}
