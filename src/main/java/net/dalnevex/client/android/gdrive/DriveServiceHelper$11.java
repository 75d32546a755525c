/*
 * Lists the Drive files that match a query built from folderName and returns their ids and names
 * as GoogleDriveFileHolder objects. call delegates to call_2, which sends one list request. Its
 * query wraps folderName between two decoded fragments, and its spaces value is decoded too. Each
 * returned file is then copied into a new holder. decryptString builds those strings from a key
 * seeded by its arguments and updated by KeyMixer for every character, and the static counters
 * advance modulo 128 along the way.
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.services.drive.Drive;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import cipher.KeyMixer;

class DriveServiceHelper$11 implements Callable {
   private static int opaqueCounter;
   private static char charKey;
   private static int intKey;
   private static int opaqueState = 1;
   private static long longKey = 434900858981912112L;
   final DriveServiceHelper driveHelper;
   final String folderName;

   DriveServiceHelper$11(DriveServiceHelper driveHelper, String folderName) {
      this.driveHelper = driveHelper;
      this.folderName = folderName;
   }

   @Override
   public Object call() throws Exception {
      int next = opaqueCounter + 89;
      opaqueState = next % 128;
      List<GoogleDriveFileHolder> holders = this.call_2();
      int step = opaqueState + 73;
      opaqueCounter = step % 128;
      return holders;
   }

   public List<GoogleDriveFileHolder> call_2() throws IOException {
      // An empty result yields an empty list, not null.
      List<GoogleDriveFileHolder> holders = new ArrayList<>();
      Drive.Files.List request = DriveServiceHelper.access$000(this.driveHelper).files().list();
      // folderName is placed as is between the two decoded fragments to form the query text.
      FileList result = request.setQ(decryptString(new char[]{}, '\0', new char[]{}, new char[]{}, 0).intern() + this.folderName + decryptString(new char[]{}, '\uc772', new char[]{}, new char[]{}, 0).intern()).setSpaces(decryptString(new char[]{}, '\ufb2c', new char[]{}, new char[]{}, 657776346).intern()).execute();

      // Entries are copied into new holders in the order Drive returned them.
      for (int index = 0; index < result.getFiles().size(); index++) {
         GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
         holder.setId(result.getFiles().get(index).getId());
         holder.setName(result.getFiles().get(index).getName());
         holders.add(holder);
         int step = opaqueState + 85;
         opaqueCounter = step % 128;
      }

      int next = opaqueState + 91;
      opaqueCounter = next % 128;
      if (next % 2 != 0) {
         // Deliberate null dereference on this branch
         ((DriveServiceHelper$11) null).superHashCode();
      }
      return holders;
   }

   private int superHashCode() {
      return super.hashCode();
   }

   // Decodes an obfuscated string constant with a rolling key
   private static String decryptString(char[] seed, char seedMask, char[] encoded, char[] state, int stateOffset) {
      int next = opaqueState + 43;
      opaqueCounter = next % 128;
      // The seed and state arrays are cloned, so the mixing below leaves the callers' arrays
      // unchanged.
      char[] key = seed.clone();
      char[] mix = state.clone();
      // Before any output is produced, the first key char is XORed with seedMask and the third
      // state char is raised by stateOffset. KeyMixer.mix is then called with the running index
      // ahead of each character.
      key[0] = (char) (seedMask ^ key[0]);
      mix[2] += (char) stateOffset;
      int length = encoded.length;
      char[] decoded = new char[length];

      for (int index = 0; index < length; index++) {
         int step = opaqueCounter + 49;
         opaqueState = step % 128;
         if (step % 2 == 0) {
            KeyMixer.mix(key, mix, index);
            decoded[index] = (char) (int) ((encoded[index] & key[(index >> 3) - 2]) * longKey / intKey - charKey);
         } else {
            KeyMixer.mix(key, mix, index);
            decoded[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4] ^ longKey ^ intKey ^ charKey);
         }
      }

      return new String(decoded);
   }
}
