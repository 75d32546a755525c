/*
 * createBackup streams a recursive zip of a folder through a buffer into an encrypting stream that
 * writes the backup file. restoreBackup works in two passes: it first decrypts into a temporary
 * zip beside the target, then unpacks that zip into the target. The static helpers need no running
 * service, and both share the copy loop at the end.
 */
package net.dalnevex.client.android.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.cryptonode.jncryptor.AES256JNCryptorInputStream;
import org.cryptonode.jncryptor.AES256JNCryptorOutputStream;
import org.cryptonode.jncryptor.CryptorException;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Makes and restores password-protected backups: a zip of a folder, encrypted in the RNCryptor v3
 * format (the app's attachment encryption) with the backup password.
 * The screens start it with an action and extras whose names are hidden data (obfuscated strings)
 * absent from this source, so a start request cannot be read and fails plainly.
 */
public class BackupService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        throw new IllegalStateException("BackupService: the request's action and extra names are hidden data absent from this build");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Zips every file under sourceDir into backupFile, encrypted with the password. */
    public static void createBackup(File sourceDir, File backupFile, String password) throws IOException {
        // The streams nest outer to inner as zip, buffer, encryptor, file. Closing the zip closes
        // the whole chain, and the encrypted file is complete only after that close.
        try (ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(
                new AES256JNCryptorOutputStream(new FileOutputStream(backupFile), password.toCharArray())))) {
            addToZip(zip, sourceDir, "");
        } catch (CryptorException e) {
            // The library's checked CryptorException is wrapped, so callers handle only
            // IOException.
            throw new IOException(e);
        }
    }

    /**
     * Walks dir depth first, and entry names are relative to the source root with '/' separators:
     * file b.txt in folder a becomes "a/b.txt", after an "a/" directory entry. listFiles returns
     * null for an unreadable path or one that is not a directory; such a path is skipped rather
     * than failing the backup.
     */
    private static void addToZip(ZipOutputStream zip, File dir, String prefix) throws IOException {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            String name = prefix + file.getName();
            if (file.isDirectory()) {
                // An empty folder is restored only because of this explicit directory entry.
                zip.putNextEntry(new ZipEntry(name + "/"));
                zip.closeEntry();
                addToZip(zip, file, name + "/");
            } else {
                zip.putNextEntry(new ZipEntry(name));
                try (InputStream in = new FileInputStream(file)) {
                    copy(in, zip);
                }
                zip.closeEntry();
            }
        }
    }

    /**
     * Restores backupFile into targetDir. The whole backup is decrypted and its integrity checked
     * first, so a wrong password (IOException) leaves targetDir untouched.
     */
    public static void restoreBackup(File backupFile, String password, File targetDir) throws IOException {
        // The temp file sits in targetDir's parent, outside the tree being filled. When targetDir
        // has no parent, File.createTempFile falls back to the default temp directory. The finally
        // block deletes it on success and on failure.
        File plain = File.createTempFile("restore", ".zip", targetDir.getParentFile());
        try {
            try (InputStream in = new AES256JNCryptorInputStream(new BufferedInputStream(new FileInputStream(backupFile)), password.toCharArray());
                 OutputStream out = new FileOutputStream(plain)) {
                copy(in, out);
            }
            // The trailing separator makes the prefix check exact: with target /data/t, a sibling
            // /data/t2 starts with "/data/t" but not with "/data/t/".
            String root = targetDir.getCanonicalPath() + File.separator;
            try (ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(plain)))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    File out = new File(targetDir, entry.getName());
                    // An entry such as "../x" resolves outside root and aborts the restore; files
                    // extracted before it stay where they are.
                    if (!out.getCanonicalPath().startsWith(root)) throw new IOException("entry outside the target: " + entry.getName());
                    if (entry.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    // Parents are created here as well, because a zip does not have to list a
                    // directory entry before the files inside it.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        // Reading a ZipInputStream stops at the end of the current entry, so each
                        // file receives only its own bytes.
                        copy(zip, os);
                    }
                }
            }
        } finally {
            plain.delete();
        }
    }

    /**
     * Copies in 8 KiB chunks until read reports end of stream. Neither stream is flushed or closed
     * here; the callers' try blocks do that.
     */
    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
    }
}
