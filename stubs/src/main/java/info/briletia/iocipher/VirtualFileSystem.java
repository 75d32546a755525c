// Stand-in (stubs/) for the native encrypted virtual file store: the container path names a real
// directory that holds the files in plain form; mounting checks the key against the one the
// container was first mounted with (a SHA-256 kept beside the directory) and refuses any other.
package info.briletia.iocipher;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

public class VirtualFileSystem {
    private static final VirtualFileSystem INSTANCE = new VirtualFileSystem();
    private String containerPath;
    private java.io.File root;

    public static VirtualFileSystem get() {
        return INSTANCE;
    }

    public synchronized void setContainerPath(String path) {
        if (root != null) throw new IllegalStateException("cannot change the container path while mounted");
        containerPath = path;
    }

    public synchronized boolean isMounted() {
        return root != null;
    }

    public synchronized void createNewContainer(String password) {
        createNewContainer(password.getBytes(StandardCharsets.UTF_8));
    }

    /** Makes the container (not left mounted); it exists afterwards with this key. */
    public synchronized void createNewContainer(byte[] key) {
        java.io.File dir = container();
        if (dir.exists()) throw new IllegalStateException("container exists: " + containerPath);
        open(dir, key);
    }

    public synchronized void mount(String password) {
        mount(password.getBytes(StandardCharsets.UTF_8));
    }

    /** Opens the container (made if missing); a key other than the container's is refused. */
    public synchronized void mount(byte[] key) {
        if (root != null) throw new IllegalStateException("already mounted");
        java.io.File dir = container();
        open(dir, key);
        root = dir;
    }

    private void open(java.io.File dir, byte[] key) {
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IllegalStateException("cannot create " + dir);
        java.io.File keyFile = new java.io.File(containerPath + ".key");
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(key);
            if (keyFile.exists()) {
                if (!Arrays.equals(hash, Files.readAllBytes(keyFile.toPath()))) {
                    throw new IllegalArgumentException("wrong key for container " + containerPath);
                }
            } else {
                Files.write(keyFile.toPath(), hash);
            }
        } catch (IOException | NoSuchAlgorithmException e) {
            throw new IllegalStateException("cannot open container " + containerPath, e);
        }
    }

    public synchronized void unmount() {
        root = null;
    }

    private java.io.File container() {
        if (containerPath == null) throw new IllegalStateException("no container path set");
        return new java.io.File(containerPath);
    }

    /** The real file that holds the virtual path. */
    synchronized java.io.File realFile(String virtualPath) {
        if (root == null) throw new IllegalStateException("virtual file system not mounted");
        return new java.io.File(root, virtualPath);
    }
}
