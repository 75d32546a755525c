/*
 * Lists the files visible to the Drive client held by the outer helper and turns each entry into a
 * GoogleDriveFileHolder. call delegates to call_2. call_2 issues one files().list() request, with
 * its fields and spaces arguments produced by decodeString, and copies each returned File into a
 * new holder. Any failure, checked or not, leaves through sneakyThrow unchanged, so a caller of
 * call sees the original exception type.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cipher.PairCipher;

class DriveServiceHelper$17 implements Callable {
    /**
     * The four key chars are passed to PairCipher.decipher in the order 3, 1, 2, 4, not in numeric
     * order. Changing any value or that order changes every decoded string.
     */
    private static char decodeKeyChar3 = 0x9001;
    private static char decodeKeyChar2 = 0xf476;
    private static char decodeKeyChar4 = 0x44dd;
    private static char decodeKeyChar1 = 0xd232;
    final DriveServiceHelper outer;

    DriveServiceHelper$17(final DriveServiceHelper outer) {
        this.outer = outer;
    }

    @Override
    public Object call() {
        return this.call_2();
    }

    public List<GoogleDriveFileHolder> call_2() {
        try {
            final List<GoogleDriveFileHolder> list = new ArrayList<GoogleDriveFileHolder>();
            // Only one request is executed and no page token is read, so the result holds just the
            // entries of that single response.
            final FileList fileList = DriveServiceHelper.access$000(outer).files().list().setFields(decodeString(new char[]{}).intern()).setSpaces(decodeString(new char[]{}).intern()).execute();
            for (int i = 0; i < fileList.getFiles().size(); ++i) {
                final GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
                // Id and name are always copied. The optional fields below are set only when
                // non-null, so a missing value leaves the holder's default in place.
                holder.setId(fileList.getFiles().get(i).getId());
                holder.setName(fileList.getFiles().get(i).getName());
                if (fileList.getFiles().get(i).getSize() != null) {
                    holder.setSize(fileList.getFiles().get(i).getSize());
                }
                if (fileList.getFiles().get(i).getModifiedTime() != null) {
                    holder.setModifiedTime(fileList.getFiles().get(i).getModifiedTime());
                }
                if (fileList.getFiles().get(i).getCreatedTime() != null) {
                    holder.setCreatedTime(fileList.getFiles().get(i).getCreatedTime());
                }
                if (fileList.getFiles().get(i).getStarred() != null) {
                    holder.setStarred(fileList.getFiles().get(i).getStarred());
                }
                if (fileList.getFiles().get(i).getMimeType() != null) {
                    holder.setMimeType(fileList.getFiles().get(i).getMimeType());
                }
                list.add(holder);
            }
            return list;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encrypted string constant two chars at a time; the first decoded char holds the length.
    private static String decodeString(final char[] encoded) {
        // The output buffer has the same length as the input. encoded must have an even length,
        // because each step also reads encoded[i + 1].
        final char[] decoded = new char[encoded.length];
        final char[] pair = new char[2];
        for (int i = 0; i < encoded.length; i += 2) {
            pair[0] = encoded[i];
            pair[1] = encoded[i + 1];
            PairCipher.decipher(pair, decodeKeyChar3, decodeKeyChar1, decodeKeyChar2, decodeKeyChar4);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // decoded[0] is read as the string length, so the result is chars 1 through that length.
        // For example, a length of 3 returns decoded[1..3] and ignores any chars after them.
        final char length = decoded[0];
        return new String(decoded, 1, length);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
