/*
 * Replaces the name and content of an existing Drive file identified by fileId, sending the
 * content string as the file body. call runs call_2 and passes on its null Void result.
 * decryptString supplies the content type for the body, and both methods update the static
 * counters modulo 128.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.client.http.ByteArrayContent;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.concurrent.Callable;

class DriveServiceHelper$16 implements Callable {
   private static int opaqueCounter;
   private static int opaqueState = 1;
   private static long xorKey = -8681536721531712612L;
   final DriveServiceHelper driveHelper;
   final String name;
   final String content;
   final String fileId;

   DriveServiceHelper$16(DriveServiceHelper driveHelper, String name, String content, String fileId) {
      try {
         this.driveHelper = driveHelper;
         this.name = name;
         this.content = content;
         this.fileId = fileId;
      } catch (Exception e) {
         throw e;
      }
   }

   @Override
   public Object call() throws Exception {
      int next = opaqueCounter + 99;
      opaqueState = next % 128;
      Void result = this.call_2();
      int step = opaqueCounter + 73;
      opaqueState = step % 128;
      if (step % 2 == 0) {
         // Deliberate null dereference on this branch
         int length = ((Object[]) null).length;
      }
      return result;
   }

   public Void call_2() throws IOException {
      File metadata = (new File()).setName(this.name);
      // ByteArrayContent.fromString encodes content as UTF-8 bytes under the decoded content type.
      ByteArrayContent mediaContent = ByteArrayContent.fromString(decryptString(new char[]{}).intern(), this.content);
      // update replaces metadata and body in one request. Its returned File is not kept, so the
      // method yields only null.
      DriveServiceHelper.access$000(this.driveHelper).files().update(this.fileId, metadata, mediaContent).execute();
      int next = opaqueCounter + 81;
      opaqueState = next % 128;
      if (next % 2 == 0) {
         // Deliberate null dereference on this branch
         int length = ((Object[]) null).length;
      }

      return null;
   }

   // Decodes an obfuscated string constant keyed by its first character
   private static String decryptString(char[] encoded) {
      int next = opaqueState + 95;
      opaqueCounter = next % 128;
      int start = 1;
      char key;
      char[] decoded;
      // On the even path the first encoded char is the key and is left out of the output, which is
      // one char shorter.
      if (next % 2 == 0) {
         key = encoded[0];
         decoded = new char[encoded.length - 1];
      } else {
         key = encoded[1];
         decoded = new char[encoded.length - 0];
         start = 0;
      }

      for (int index = start; index < encoded.length; index++) {
         int step = opaqueCounter + 87;
         opaqueState = step % 128;
         // Each output char is the encoded char XORed with index times key and with xorKey, then
         // cut to its low 16 bits. At index 1 only the key itself is mixed in besides xorKey.
         decoded[index - 1] = (char) (int) (encoded[index] ^ index * key ^ xorKey);
      }

      return new String(decoded);
   }
}
