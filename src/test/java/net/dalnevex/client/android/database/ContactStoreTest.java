/*
 * Checks where two contact-store entry points fail and with which exception. The first is
 * ContactDatabaseController during its static init, reached through QueryDataSource. The second is
 * LocalContactsDBProvider during its creation, which is triggered by a query on its authority. A
 * stack-frame search confirms that the exception passed through the named class.
 */
package net.dalnevex.client.android.database;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;

import java.nio.BufferUnderflowException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactStoreTest {

    /**
     * A contact is stored through ContactDatabaseController, whose SQL the class decodes from a table embedded
     * in the app: the first commit's embedded string is empty (hidden data absent), so the class's static init
     * stops with BufferUnderflowException before any row is written.
     */
    @Test
    public void contactStoreStopsOnAbsentEmbeddedTable() {
        try {
            QueryDataSource.getInstance(RuntimeEnvironment.getApplication()).getContactDatabaseController();
            fail("the contact store started without its embedded table");
        } catch (ExceptionInInitializerError e) {
            assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof BufferUnderflowException
                    && thrownIn(e.getCause(), ContactDatabaseController.class));
        } catch (NoClassDefFoundError e) {
            assertTrue(e.getMessage(), e.getMessage().contains(ContactDatabaseController.class.getName()));
        }
    }

    /**
     * The app's contacts provider is started when its authority is queried; its onCreate decodes the helper's
     * name from an empty table (hidden data absent) and stops with ArrayIndexOutOfBoundsException.
     */
    @Test
    public void contactsProviderStopsOnAbsentTable() {
        try {
            // Querying the authority makes Robolectric create the registered provider and run its
            // onCreate, which is where the exception comes from.
            RuntimeEnvironment.getApplication().getContentResolver()
                    .query(Uri.parse("content://net.dalnevex.client.android.localcontacts"), null, null, null, null);
            fail("the contacts provider started without its table");
        } catch (ArrayIndexOutOfBoundsException e) {
            assertTrue(String.valueOf(e), thrownIn(e, LocalContactsDBProvider.class));
        }
    }

    /**
     * Any frame of the class counts, not just the top one, so the throw may come from a helper the
     * class called.
     */
    private static boolean thrownIn(Throwable e, Class<?> type) {
        for (StackTraceElement frame : e.getStackTrace()) {
            if (frame.getClassName().equals(type.getName())) {
                return true;
            }
        }
        return false;
    }
}
