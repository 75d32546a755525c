package net.dalnevex.client.android.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileWriter;
import info.briletia.iocipher.VirtualFileSystem;

import net.dalnevex.client.android.custom.SecureFileBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class FileUtilStoreTest {

    @Before
    @After
    public void unmount() {
        VirtualFileSystem.get().unmount();
    }

    /**
     * A file written to the app's encrypted store is listed in its folder, and after the store is mounted
     * again (with the key the app kept) it reads back the same as an upload body.
     */
    @Test
    public void storedFileIsListedAndReadsBackAfterRemount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        FileUtil.initializeVirtualFileSystem(context);
        File dir = new File("/attachments");
        assertTrue(dir.mkdirs());
        try (FileWriter writer = new FileWriter(new File(dir, "note.txt"))) {
            writer.write("stored text");
        }
        assertArrayEquals(new String[] {"note.txt"}, dir.list());

        VirtualFileSystem.get().unmount();
        FileUtil.initializeVirtualFileSystem(context);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new SecureFileBody(new File("/attachments/note.txt"), "text/plain").writeTo(out);
        assertEquals("stored text", out.toString("UTF-8"));
    }
}
