// Stand-in (stubs/) for the encrypted store's native I/O: keeps the real channel behind each open
// FileDescriptor (by identity); reads and writes go through IoBridge at the descriptor's position.
package info.briletia.libcore.io;

import info.briletia.iocipher.FileDescriptor;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.file.StandardOpenOption;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public final class Libcore {
    public static final Os os = new Os();
    private static final Map<FileDescriptor, FileChannel> OPEN = Collections.synchronizedMap(new WeakHashMap<>());

    /** Opens the real file; write creates it, truncate empties it, append starts at its end. */
    public static FileDescriptor open(java.io.File real, boolean write, boolean truncate, boolean append) throws IOException {
        FileChannel channel = write
                ? FileChannel.open(real.toPath(), StandardOpenOption.READ, StandardOpenOption.WRITE, StandardOpenOption.CREATE)
                : FileChannel.open(real.toPath(), StandardOpenOption.READ);
        if (truncate) channel.truncate(0);
        FileDescriptor fd = new FileDescriptor();
        fd.position = append ? channel.size() : 0;
        OPEN.put(fd, channel);
        return fd;
    }

    /** The real channel behind an open descriptor. */
    public static FileChannel channel(FileDescriptor fd) throws IOException {
        FileChannel channel = OPEN.get(fd);
        if (channel == null) throw new IOException("file descriptor not open");
        return channel;
    }

    public static long size(FileDescriptor fd) throws IOException {
        return channel(fd).size();
    }

    public static void close(FileDescriptor fd) throws IOException {
        FileChannel channel = OPEN.remove(fd);
        if (channel != null) channel.close();
    }

    public static final class Os {
        public void fsync(FileDescriptor fd) throws ErrnoException {
            try {
                channel(fd).force(true);
            } catch (IOException e) {
                throw new ErrnoException("fsync", e);
            }
        }
    }
}
