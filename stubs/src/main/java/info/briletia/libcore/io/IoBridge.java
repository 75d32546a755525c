// Stand-in (stubs/) for the encrypted store's read/write bridge: positional I/O on the real
// channel behind the descriptor, advancing the descriptor's position.
package info.briletia.libcore.io;

import info.briletia.iocipher.FileDescriptor;

import java.io.IOException;
import java.nio.ByteBuffer;

public final class IoBridge {
    private IoBridge() {}

    /** Returns the count read, -1 at end of file. */
    public static int read(FileDescriptor fd, byte[] bytes, int offset, int count) throws IOException {
        if (count == 0) return 0;
        int n = Libcore.channel(fd).read(ByteBuffer.wrap(bytes, offset, count), fd.position);
        if (n > 0) fd.position += n;
        return n;
    }

    public static void write(FileDescriptor fd, byte[] bytes, int offset, int count) throws IOException {
        ByteBuffer buffer = ByteBuffer.wrap(bytes, offset, count);
        while (buffer.hasRemaining()) {
            fd.position += Libcore.channel(fd).write(buffer, fd.position);
        }
    }
}
