/*
 * Checks that BackupScreenAdapter, built with only an application context, keeps every backup
 * added to it and lists them newest first.
 */
package net.dalnevex.client.android.adapters;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import net.dalnevex.client.android.models.BackupModelInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupScreenAdapterTest {

    /** Two backups added to the empty list, as the backup screen lists its files, are both shown, the newer first. */
    @Test
    public void addedBackupsAreAllListed() {
        // The three nulls are enough here because the test only adds items and reads the list
        // back. It never binds rows to views.
        BackupScreenAdapter adapter = new BackupScreenAdapter(null, null, null, RuntimeEnvironment.getApplication());
        BackupModelInfo first = new BackupModelInfo("first.bin", "device", 1L, 10L, BackupModelInfo.Status.uploadable);
        BackupModelInfo second = new BackupModelInfo("second.bin", "device", 2L, 20L, BackupModelInfo.Status.uploadable);
        adapter.addItem(first);
        adapter.addItem(second);
        // second was added last and carries the larger values (2 and 20), so the expected order
        // [second, first] puts the later, newer backup at the head.
        assertEquals(Arrays.asList(second, first), adapter.getList());
    }
}
