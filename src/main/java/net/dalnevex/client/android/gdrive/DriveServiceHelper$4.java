/*
 * Finds a Drive file by name or creates it with the given text, and returns a holder carrying the
 * file's id. call_2 runs a files().list() query built around fileName. If anything matches, the
 * first match's id is returned and content is not written. Otherwise it creates a new file under
 * folderId, or under a decoded default parent when folderId is null, and uploads content as its
 * body.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

class DriveServiceHelper$4 implements Callable {
    /**
     * XORed into every decoded char; the cast to char keeps only its low 16 bits.
     */
    private static long decodeLongKey = -5597021272718536771L;
    final DriveServiceHelper outer;
    final String folderId;
    final String fileName;
    final String content;

    DriveServiceHelper$4(final DriveServiceHelper outer, final String fileName, final String folderId, final String content) {
        this.outer = outer;
        this.fileName = fileName;
        this.folderId = folderId;
        this.content = content;
    }

    @Override
    public Object call() {
        return this.call_2();
    }

    public GoogleDriveFileHolder call_2() {
        try {
            final GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
            final FileList list = DriveServiceHelper.access$000(this.outer).files().list().setQ(decodeString(new char[]{}).intern() + this.fileName + decodeString(new char[]{}).intern()).setSpaces(decodeString(new char[]{}).intern()).execute();
            // When several files match, only the first one in the response is used.
            if (list.getFiles().size() > 0) {
                holder.setId(list.getFiles().get(0).getId());
            }
            else {
                List<String> parents;
                if (this.folderId == null) {
                    parents = Collections.singletonList(decodeString(new char[]{}).intern());
                }
                else {
                    parents = Collections.singletonList(this.folderId);
                }
                final File metadata = new File().setParents(parents).setMimeType(decodeString(new char[]{}).intern()).setName(this.fileName);
                final ByteArrayContent mediaContent = ByteArrayContent.fromString(decodeString(new char[]{}).intern(), this.content);
                final File created = DriveServiceHelper.access$000(this.outer).files().create(metadata, mediaContent).execute();
                // A null result from create is turned into an IOException, so a null response
                // never reaches holder.setId.
                if (created == null) {
                    throw new IOException(decodeString(new char[]{}).intern());
                }
                holder.setId(created.getId());
            }
            return holder;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an encrypted string constant; the first char is the per-position key.
    private static String decodeString(final char[] encoded) {
        final char key = encoded[0];
        final char[] decoded = new char[encoded.length - 1];
        for (int i = 1; i < encoded.length; ++i) {
            // Char i is XORed with i times the key and with decodeLongKey, so equal encoded chars
            // at different positions decode to different chars.
            decoded[i - 1] = (char)(encoded[i] ^ i * key ^ decodeLongKey);
        }
        return new String(decoded);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
