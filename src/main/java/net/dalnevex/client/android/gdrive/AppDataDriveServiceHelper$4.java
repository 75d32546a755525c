/*
 * Finds a Drive file by name or creates it with the given text, returning a GoogleDriveFileHolder
 * that carries only the file id. call() hands off to findOrCreateFile(). findOrCreateFile() first
 * issues a list query built from the captured name; only if nothing matches does it send a create
 * request with parent, MIME type, name and body. Query text, spaces, the default parent and the
 * MIME types come from decodeString. Errors, including checked I/O errors from execute(), are
 * rethrown unchanged through rethrow.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import cipher.CharCipher;

class AppDataDriveServiceHelper$4 implements Callable {
   // Counters driving the opaque branch predicates of this class.
   private static int branchState = 1;
   /**
    * Key for CharCipher.decode and for the per-char unmasking that decodeString does from index 4
    * onward.
    */
   private static long cipherKey = -3425641364002691142L;
   private static int branchCounter;
   final AppDataDriveServiceHelper this$0;
   /**
    * Captured name, target folder (null selects the default parent) and body text; the body is
    * written only when a new file is created.
    */
   final String val$fileName;
   final String val$folderId;
   final String val$content;

   AppDataDriveServiceHelper$4(AppDataDriveServiceHelper helper, String fileName, String folderId, String content) {
      this.this$0 = helper;
      this.val$fileName = fileName;
      this.val$folderId = folderId;
      this.val$content = content;
   }

   @Override
   public Object call() {
      int step = branchState + 41;
      branchCounter = step % 128;
      GoogleDriveFileHolder holder;
      if ((step % 2 != 0 ? 0 : 1) != 0) {
         holder = this.findOrCreateFile();
      } else {
         holder = this.findOrCreateFile();

         try {
            ((AppDataDriveServiceHelper$4) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }

      return holder;
   }

   public GoogleDriveFileHolder findOrCreateFile() {
      try {
         GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
         FileList fileList = AppDataDriveServiceHelper.access$000(this.this$0).files().list().setQ(decodeString(new char[]{}).intern() + this.val$fileName + decodeString(new char[]{}).intern()).setSpaces(decodeString(new char[]{}).intern()).execute();
         // With one or more matches, the first match's id is returned and that file is left
         // unchanged; any further matches are ignored.
         if (fileList.getFiles().size() > 0) {
            int step = branchCounter + 71;
            branchState = step % 128;
            int parity = step % 2;
            holder.setId(fileList.getFiles().get(0).getId());
            int next = branchState + 1;
            branchCounter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
               try {
                  int length = ((Object[]) null).length;
                  return holder;
               } catch (Throwable e) {
                  throw e;
               }
            }

            return holder;
         }

         boolean noFolder;
         if (this.val$folderId == null) {
            noFolder = true;
         } else {
            noFolder = false;
         }

         // A null folderId makes the decoded default the single parent of the new file; otherwise
         // the given folder is.
         List parents = noFolder ? Collections.singletonList(decodeString(new char[]{}).intern()) : Collections.singletonList(this.val$folderId);
         File metadata = (new File()).setParents(parents).setMimeType(decodeString(new char[]{}).intern()).setName(this.val$fileName);
         ByteArrayContent body = ByteArrayContent.fromString(decodeString(new char[]{}).intern(), this.val$content);
         File created = AppDataDriveServiceHelper.access$000(this.this$0).files().create(metadata, body).execute();
         // A null result from create becomes an IOException instead of a holder without an id.
         if (created == null) {
            throw new IOException(decodeString(new char[]{}).intern());
         }

         // Only the id of the created file is copied into the holder.
         holder.setId(created.getId());
         return holder;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Decodes an obfuscated string constant.
   private static String decodeString(char[] encoded) {
      int step = branchCounter + 37;
      branchState = step % 128;
      int parity = step % 2;
      char[] chars = CharCipher.decode(cipherKey, encoded);
      int position = 4;
      // From index 4 on, each char is XORed with chars[position % 4] and (position - 4) *
      // cipherKey; the string returned leaves out the first four chars.
      while ((position < chars.length ? 59 : 24) != 24) {
         int marker;
         try {
            int next = branchCounter + 119;
            branchState = next % 128;
            marker = next % 2 == 0 ? 1 : 0;
         } catch (Exception e) {
            throw e;
         }

         // The other formula, which skips ahead 20 positions, runs only when branchCounter + 119
         // is even.
         if (marker != 0) {
            int remainder = position % 4;
            long masked = chars[position] & chars[position << 2];
            long remainderLong = remainder;
            long key;
            try {
               key = cipherKey;
            } catch (Exception e) {
               throw e;
            }

            chars[position] = (char) (int) (masked * (remainderLong % key));
            position += 20;
            continue;
         }

         chars[position] = (char) (int) (chars[position] ^ chars[position % 4] ^ (position - 4) * cipherKey);
         position++;
      }

      return new String(chars, 4, chars.length - 4);
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
