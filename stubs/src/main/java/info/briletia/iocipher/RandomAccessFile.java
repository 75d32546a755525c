// Stand-in (stubs/) for the encrypted store's RandomAccessFile over the real file behind a virtual
// File; mode "rw" (any mode with 'w') opens for writing, any other mode reads only.
package info.briletia.iocipher;

import info.briletia.libcore.io.IoBridge;
import info.briletia.libcore.io.Libcore;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Reads and the length come straight from the plain real file, with nothing decrypted, unlike the
 * encrypted store this class imitates.
 */
public class RandomAccessFile {
    private final FileDescriptor fd;

    public RandomAccessFile(File file, String mode) {
        try {
            boolean write = mode != null && mode.indexOf('w') >= 0;
            java.io.File real = file.real();
            if (!write && !real.isFile()) throw new FileNotFoundException(file.getPath());
            fd = Libcore.open(real, write, false, false);
        } catch (IOException e) {
            throw FileInputStream.<RuntimeException>sneakyThrow(e);
        }
    }

    public final FileDescriptor getFD() {
        return fd;
    }

    public long length() {
        try {
            return Libcore.size(fd);
        } catch (IOException e) {
            throw FileInputStream.<RuntimeException>sneakyThrow(e);
        }
    }

    public void seek(long position) {
        fd.position = position;
    }

    public int read(byte[] bytes, int offset, int count) {
        try {
            return IoBridge.read(fd, bytes, offset, count);
        } catch (IOException e) {
            throw FileInputStream.<RuntimeException>sneakyThrow(e);
        }
    }

    public void close() {
        try {
            Libcore.close(fd);
        } catch (IOException e) {
            throw FileInputStream.<RuntimeException>sneakyThrow(e);
        }
    }
}
