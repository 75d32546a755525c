// Stand-in (stubs/) for the encrypted store's FileInputStream: reads the real file behind a
// virtual File. Failures to open are thrown unchecked-declared (the store's constructors declare none).
package info.briletia.iocipher;

import info.briletia.libcore.io.IoBridge;
import info.briletia.libcore.io.Libcore;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;

/**
 * Data comes straight from the plain real file, read through its FileChannel at the descriptor's
 * position, with no decryption step, unlike the encrypted store it imitates.
 */
public class FileInputStream extends InputStream {
    private final FileDescriptor fd;
    private final boolean owned;

    public FileInputStream(File file) {
        fd = open(file);
        owned = true;
    }

    public FileInputStream(String path) {
        this(new File(path));
    }

    public FileInputStream(FileDescriptor fd) {
        this.fd = fd;
        owned = false;
    }

    static FileDescriptor open(File file) {
        try {
            java.io.File real = file.real();
            if (!real.isFile()) throw new FileNotFoundException(file.getPath());
            return Libcore.open(real, false, false, false);
        } catch (IOException e) {
            throw FileInputStream.<RuntimeException>sneakyThrow(e);
        }
    }

    /** The real file's channel (its size is the file's). */
    public FileChannel getChannel() throws IOException {
        return Libcore.channel(fd);
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
    }

    @Override
    public int read(byte[] bytes, int offset, int count) throws IOException {
        return IoBridge.read(fd, bytes, offset, count);
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = Math.max(0, Math.min(n, Libcore.size(fd) - fd.position));
        fd.position += skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException {
        return (int) Math.min(Integer.MAX_VALUE, Math.max(0, Libcore.size(fd) - fd.position));
    }

    @Override
    public void close() throws IOException {
        if (owned) Libcore.close(fd);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
