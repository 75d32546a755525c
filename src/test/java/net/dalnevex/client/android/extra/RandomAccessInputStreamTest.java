/*
 * Mounts a virtual file system over a temporary container, opens a stream on a file in it, closes
 * the stream and then expects a read to fail.
 */
package net.dalnevex.client.android.extra;

import static org.junit.Assert.assertThrows;

import info.briletia.iocipher.File;
import info.briletia.iocipher.VirtualFileSystem;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Closing the stream closes the file under it. */
@RunWith(RobolectricTestRunner.class)
public class RandomAccessInputStreamTest {

    @After
    public void unmount() {
        // Unmounting after the test keeps the mount made inside the test from outlasting it.
        VirtualFileSystem.get().unmount();
    }

    @Test
    public void closeClosesTheFile() throws Exception {
        Path dir = Files.createTempDirectory("rais");
        VirtualFileSystem.get().setContainerPath(dir.resolve("store").toString());
        VirtualFileSystem.get().mount("key");
        // The bytes are written with plain NIO straight into the container directory, and the
        // stream then opens the same file by its name inside the mount.
        Files.write(dir.resolve("store").resolve("a.bin"), new byte[] {1, 2, 3});

        RandomAccessInputStream in = new RandomAccessInputStream(new File("a.bin"));
        in.close();

        // After close, a read must throw IOException rather than return bytes or -1.
        assertThrows(IOException.class, () -> in.read(new byte[3]));
    }
}
