/*
 * Tests BackupService's createBackup and restoreBackup on files in a JUnit temporary folder. A
 * backup of a folder with a nested file is restored and read back as UTF-8 text. Then a wrong
 * password and a hand-made archive with a "../" entry are each refused with IOException. The
 * hand-made archive is a ZIP written through JNCryptor's AES-256 output stream. The final listing
 * shows that the target stayed empty and that no other file was written beside the backups.
 */
package net.dalnevex.client.android.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.cryptonode.jncryptor.AES256JNCryptorOutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BackupServiceTest {

    /**
     * The rule makes a fresh folder for each test and deletes it afterwards, so both tests can
     * reuse the same names.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A backup of a folder with a subfolder, restored with its password, brings the same files back. */
    @Test
    public void restoredBackupHoldsTheSameFiles() throws Exception {
        File source = tmp.newFolder("source");
        write(new File(source, "a.txt"), "alpha");
        // The subfolder is made first because Files.write does not create missing parent folders.
        new File(source, "sub").mkdir();
        write(new File(source, "sub/b.txt"), "beta");
        // The backup file lies outside source, so it is never part of its own archive.
        File backup = new File(tmp.getRoot(), "backup.bin");
        BackupService.createBackup(source, backup, "pw");
        File target = tmp.newFolder("target");
        BackupService.restoreBackup(backup, "pw", target);
        assertEquals("alpha", read(new File(target, "a.txt")));
        assertEquals("beta", read(new File(target, "sub/b.txt")));
    }

    /**
     * A wrong password, or an entry that points outside the target folder, is refused with IOException:
     * nothing is restored and no decrypted copy is left behind.
     */
    @Test
    public void wrongPasswordOrEscapingEntryRestoresNothing() throws Exception {
        File source = tmp.newFolder("source");
        write(new File(source, "a.txt"), "alpha");
        File backup = new File(tmp.getRoot(), "backup.bin");
        BackupService.createBackup(source, backup, "pw");
        File escaping = new File(tmp.getRoot(), "escaping.bin");
        // Uses the same password as the real backup, so this archive can only be refused because
        // of its entry path, not because decryption fails.
        try (ZipOutputStream zip = new ZipOutputStream(new AES256JNCryptorOutputStream(new FileOutputStream(escaping), "pw".toCharArray()))) {
            // Resolved against target, "../outside.txt" would land in the temporary root, where
            // the final listing would show it.
            zip.putNextEntry(new ZipEntry("../outside.txt"));
            zip.write("x".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        File target = tmp.newFolder("target");
        // Each attempt is a file name and a password; fail throws AssertionError, which the
        // IOException catch does not swallow.
        for (String[] attempt : new String[][] {{"backup.bin", "wrong"}, {"escaping.bin", "pw"}}) {
            try {
                BackupService.restoreBackup(new File(tmp.getRoot(), attempt[0]), attempt[1], target);
                fail("restored " + attempt[0] + " with " + attempt[1]);
            } catch (IOException expected) {
            }
        }
        assertArrayEquals(new String[0], target.list());
        String[] left = tmp.getRoot().list();
        Arrays.sort(left);
        // Sorted because File.list gives no fixed order. An outside.txt from the escaping entry,
        // or a decrypted copy left behind, would appear in this list.
        assertArrayEquals(new String[] {"backup.bin", "escaping.bin", "source", "target"}, left);
    }

    /**
     * Writes and reads use UTF-8 explicitly, so the bytes do not depend on the platform's default
     * charset.
     */
    private static void write(File file, String text) throws IOException {
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
