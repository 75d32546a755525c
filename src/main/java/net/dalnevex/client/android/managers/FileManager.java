/*
 * Static helpers that copy and delete single files or whole trees, choosing per File between
 * java.io and the iocipher classes. The choice rests on the runtime type. An
 * info.briletia.iocipher.File is opened with iocipher streams, and the children of an iocipher
 * directory are built as iocipher files, so a walk through a tree stays in the file system it
 * started in. Source and destination are judged separately, so a single copy can move data from
 * one file system to the other.
 */
package net.dalnevex.client.android.managers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import net.dalnevex.client.android.utils.FileUtil;

/**
 * Copies and deletes files and directories, in the ordinary file system as well as in the
 * encrypted virtual one (an {@link info.briletia.iocipher.File} is read and written through the
 * iocipher streams).
 */
public class FileManager {

    public static void copyFile(File source, File destination) throws IOException {
        try (InputStream in = openInput(source)) {
            // Only the input stream belongs to this try block. The output stream is passed on to
            // FileUtil.copyFile with a null third argument.
            FileUtil.copyFile(in, openOutput(destination), null);
        }
    }

    /** Copies a file, or a directory with everything in it, to the destination path. */
    public static void copyFileOrDirectory(File source, File destination) throws IOException {
        if (source.isDirectory()) {
            // An existing destination directory is reused and merged into. If a missing one cannot
            // be created, the copy stops with an IOException before any child is touched.
            if (!destination.exists() && !destination.mkdirs()) {
                throw new IOException("Cannot create directory " + destination.getPath());
            }
            String[] children = source.list();
            // list() gives null when the directory cannot be read, and then nothing inside it is
            // copied.
            if (children != null) {
                for (String child : children) {
                    // Recursion keeps the same relative name on both sides, so a source entry
                    // named a becomes destination/a.
                    copyFileOrDirectory(child(source, child), child(destination, child));
                }
            }
        } else {
            copyFile(source, destination);
        }
    }

    public static boolean deleteFile(File file) {
        // Returns false for null, for a file that does not exist, or when the delete itself fails.
        return file != null && file.exists() && file.delete();
    }

    /** Deletes a directory with everything in it (or a single file). */
    public static boolean deleteDirectory(File directory) {
        if (directory == null || !directory.exists()) {
            return false;
        }
        // Children are removed first, depth first, because a directory can only be deleted once it
        // is empty. If a child cannot be deleted, the parent stays and the final delete returns
        // false.
        if (directory.isDirectory()) {
            String[] children = directory.list();
            if (children != null) {
                for (String child : children) {
                    deleteDirectory(child(directory, child));
                }
            }
        }
        return directory.delete();
    }

    private static File child(File parent, String name) {
        // Building a child of the same kind as its parent keeps recursion inside the encrypted or
        // the plain file system.
        return parent instanceof info.briletia.iocipher.File
                ? new info.briletia.iocipher.File(parent.getPath(), name) : new File(parent, name);
    }

    private static InputStream openInput(File file) throws IOException {
        return file instanceof info.briletia.iocipher.File
                ? new info.briletia.iocipher.FileInputStream((info.briletia.iocipher.File) file) : new FileInputStream(file);
    }

    private static OutputStream openOutput(File file) throws IOException {
        return file instanceof info.briletia.iocipher.File
                ? new info.briletia.iocipher.FileOutputStream((info.briletia.iocipher.File) file) : new FileOutputStream(file);
    }
}
