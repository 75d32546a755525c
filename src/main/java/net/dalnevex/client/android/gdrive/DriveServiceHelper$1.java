/*
 * Creates a metadata-only Drive file through the helper's Drive client and returns the new file's
 * id when run as a Callable. The file gets one parent, a MIME type and the name held in fileName.
 * call delegates the work to call_2, and call, call_2 and decryptString all advance the shared
 * static counters opaqueCounter and opaqueState, which the modulo keeps between 0 and 127.
 * decryptString supplies the parent, the MIME type and the failure message.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.Callable;

class DriveServiceHelper$1 implements Callable {
   private static int charShift = 108;
   private static int opaqueCounter;
   private static int opaqueState = 1;
   final DriveServiceHelper driveHelper;
   final String fileName;

   DriveServiceHelper$1(DriveServiceHelper driveHelper, String fileName) {
      this.driveHelper = driveHelper;
      this.fileName = fileName;
   }

   @Override
   public Object call() throws Exception {
      int next = opaqueCounter + 29;
      opaqueState = next % 128;
      String id = this.call_2();
      if (next % 2 == 0) {
         // Deliberate null dereference on this branch
         ((DriveServiceHelper$1) null).superHashCode();
      }
      int step = opaqueState + 9;
      opaqueCounter = step % 128;
      if (step % 2 != 0) {
         ((DriveServiceHelper$1) null).superHashCode();
      }
      return id;
   }

   public String call_2() throws IOException {
      // The parent list holds exactly one entry, and intern() makes equal decoded strings share a
      // single instance.
      File metadata = (new File()).setParents(Collections.singletonList(decryptString(221, 4, new char[]{}, true, 2).intern())).setMimeType(decryptString(211, 10, new char[]{}, true, 6).intern()).setName(this.fileName);
      File created = DriveServiceHelper.access$000(this.driveHelper).files().create(metadata).execute();
      // A null response becomes an IOException, so callers of the Callable see a failure instead
      // of a null id.
      if (created == null) {
         throw new IOException(decryptString(205, 42, new char[]{}, false, 4).intern());
      }
      String id = created.getId();
      int next = opaqueCounter + 51;
      opaqueState = next % 128;
      if (next % 2 == 0) {
         // Deliberate null dereference on this branch
         int length = ((Object[]) null).length;
      }
      return id;
   }

   // Decodes an obfuscated string constant: shift, rotate, optionally reverse
   private static String decryptString(int base, int length, char[] encoded, boolean reverse, int rotation) {
      char[] decoded = new char[length];
      int index = 0;
      while (index < length) {
         int next = opaqueState + 45;
         opaqueCounter = next % 128;
         if (next % 2 != 0) {
            decoded[index] = (char) (base << encoded[index]);
            decoded[index] >>>= charShift;
            index += 61;
            continue;
         }
         // Each output char is the encoded char plus base minus charShift; for example an encoded
         // value of 10 with base 221 and charShift 108 gives 123.
         decoded[index] = (char) (encoded[index] + base);
         decoded[index] -= charShift;
         index++;
      }

      // Rotates left by rotation places: with length 4 and rotation 1, split is 3, so the chars
      // abcd become bcda.
      if (rotation > 0) {
         char[] copy = new char[length];
         System.arraycopy(decoded, 0, copy, 0, length);
         int split = length - rotation;
         System.arraycopy(copy, 0, decoded, split, rotation);
         System.arraycopy(copy, rotation, decoded, 0, split);
      }

      char[] result;
      // Reversal runs after the rotation, so in that example bcda becomes adcb.
      if (reverse) {
         result = new char[length];
         int next = opaqueState + 109;
         opaqueCounter = next % 128;
         for (int position = 0; position < length; position++) {
            result[position] = decoded[length - position - 1];
         }
      } else {
         result = decoded;
      }

      return new String(result);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
