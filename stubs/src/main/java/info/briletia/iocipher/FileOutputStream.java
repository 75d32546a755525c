// Stand-in (stubs/) for the encrypted store's FileOutputStream: writes the real file behind a
// virtual File (created if missing, emptied unless appending).
package info.briletia.iocipher;

import info.briletia.libcore.io.IoBridge;
import info.briletia.libcore.io.Libcore;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Bytes go to the real file's channel just as given, unencrypted, unlike the encrypted store,
 * which keeps file contents encrypted in its container.
 */
public class FileOutputStream extends OutputStream {
    private final FileDescriptor fd;
    private final boolean owned;

    public FileOutputStream(File file) {
        this(file, false);
    }

    public FileOutputStream(File file, boolean append) {
        try {
            fd = Libcore.open(file.real(), true, !append, append);
        } catch (IOException e) {
            throw FileInputStream.<RuntimeException>sneakyThrow(e);
        }
        owned = true;
    }

    public FileOutputStream(String path) {
        this(new File(path), false);
    }

    public FileOutputStream(String path, boolean append) {
        this(new File(path), append);
    }

    public FileOutputStream(FileDescriptor fd) {
        this.fd = fd;
        owned = false;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[]{(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] bytes, int offset, int count) throws IOException {
        IoBridge.write(fd, bytes, offset, count);
    }

    @Override
    public void close() throws IOException {
        if (owned) Libcore.close(fd);
    }
}
