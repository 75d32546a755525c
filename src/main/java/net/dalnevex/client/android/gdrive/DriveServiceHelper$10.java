/*
 * Uploads a local file to Drive together with its content and returns a GoogleDriveFileHolder
 * carrying the id and name that Drive assigns. call hands off to call_2, which picks the parent
 * folder and builds metadata named after the local file. It then streams the file body with the
 * given MIME type and creates the file in one request. When folderId is null, decryptString
 * produces the parent id instead. Every method updates the static counters opaqueState and
 * opaqueCounter modulo 128, and the parity of those values decides which branch some steps take.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.client.http.FileContent;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

class DriveServiceHelper$10 implements Callable {
   private static int opaqueState = 1;
   private static boolean useByteInput = true;
   private static boolean useCharInput = true;
   private static int opaqueCounter;
   private static int charOffset = 293;
   private static char[] charTable = {'\u0197', '\u0194', '\u0199'};
   final DriveServiceHelper driveHelper;
   final String folderId;
   final String mimeType;
   final File localFile;

   DriveServiceHelper$10(DriveServiceHelper driveHelper, String folderId, String mimeType, File localFile) {
      try {
         this.driveHelper = driveHelper;
         this.folderId = folderId;
         this.mimeType = mimeType;
         this.localFile = localFile;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public Object call() throws Exception {
      int next = opaqueCounter + 37;
      opaqueState = next % 128;
      GoogleDriveFileHolder holder = this.call_2();
      if (next % 2 == 0) {
         // Deliberate null dereference on this branch
         ((DriveServiceHelper$10) null).superHashCode();
      }
      int step = opaqueCounter + 67;
      opaqueState = step % 128;
      if (step % 2 == 0) {
         ((DriveServiceHelper$10) null).superHashCode();
      }
      return holder;
   }

   public GoogleDriveFileHolder call_2() throws IOException {
      List<String> parents;
      // A non-null folderId becomes the only parent. Otherwise a decoded constant is used, and the
      // parity of the counter chooses its offset.
      if (this.folderId != null) {
         parents = Collections.singletonList(this.folderId);
      } else {
         int next = opaqueState + 31;
         opaqueCounter = next % 128;
         String fallbackParent;
         if (next % 2 != 0) {
            fallbackParent = decryptString(21, new byte[]{}, null, null);
         } else {
            fallbackParent = decryptString(127, new byte[]{}, null, null);
         }

         parents = Collections.singletonList(fallbackParent.intern());
      }

      // The same mimeType is used for the metadata and for the uploaded body, and the Drive name
      // is the local file's name without its directory.
      com.google.api.services.drive.model.File metadata = (new com.google.api.services.drive.model.File()).setParents(parents).setMimeType(this.mimeType).setName(this.localFile.getName());
      FileContent mediaContent = new FileContent(this.mimeType, this.localFile);
      // Calling create with both metadata and content uploads the file bytes along with its
      // properties, and execute blocks until Drive answers.
      com.google.api.services.drive.model.File created = DriveServiceHelper.access$000(this.driveHelper).files().create(metadata, mediaContent).execute();
      GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
      holder.setId(created.getId());
      holder.setName(created.getName());
      int step = opaqueCounter + 77;
      opaqueState = step % 128;
      return holder;
   }

   // Decodes an obfuscated string constant through the character table
   private static String decryptString(int offset, byte[] bytes, int[] ints, char[] chars) {
      int next = opaqueState + 91;
      opaqueCounter = next % 128;
      char[] table = charTable;
      int shift = charOffset;
      int index = 0;
      // useByteInput and useCharInput are never reassigned in this class, so the byte branch is
      // the one that runs.
      if (useByteInput) {
         int step = opaqueCounter + 81;
         opaqueState = step % 128;
         int length = bytes.length;
         char[] decoded = new char[length];
         for (; index < length; index++) {
            // Bytes are read from last to first, so with two bytes decoded[0] comes from bytes[1].
            // Each byte plus offset indexes charTable, and charOffset is subtracted from the entry
            // it selects.
            decoded[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
         }
         return new String(decoded);
      }
      if (useCharInput) {
         int step = opaqueState + 29;
         opaqueCounter = step % 128;
         int length = chars.length;
         char[] decoded = new char[length];
         int position = step % 2 != 0 ? 1 : 0;
         while (position < length) {
            int inner = opaqueCounter + 31;
            opaqueState = inner % 128;
            if (inner % 2 != 0) {
               decoded[position] = (char) (table[chars[length - 1 - position] - offset] - shift);
               position++;
               continue;
            }
            decoded[position] = (char) (table[chars[(length >>> 0) * position] - offset] >>> shift);
            position += 62;
         }
         return new String(decoded);
      }
      int length = ints.length;
      char[] decoded = new char[length];
      for (; index < length; index++) {
         int step = opaqueCounter + 11;
         opaqueState = step % 128;
         decoded[index] = (char) (table[ints[length - 1 - index] - offset] - shift);
      }
      return new String(decoded);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
