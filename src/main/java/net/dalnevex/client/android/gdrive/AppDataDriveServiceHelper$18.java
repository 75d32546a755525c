/*
 * Lists the files of one Drive folder when run as a Callable and returns them as
 * GoogleDriveFileHolder objects. call() hands off to listFiles(). listFiles() builds a Drive list
 * query from either a default folder string or the captured folder id, runs it through the Drive
 * client reached via this$0, and copies each returned file's metadata into a holder. The query
 * text, field selection and spaces are built at run time by decodeString from the static tables
 * and offsets. Any failure is rethrown unchanged through rethrow, so checked Drive I/O errors
 * reach whoever calls call().
 */
package net.dalnevex.client.android.gdrive;

import com.google.api.services.drive.model.FileList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class AppDataDriveServiceHelper$18 implements Callable {
   // Counters driving the opaque branch predicates of this class.
   private static int branchCounter;
   /**
    * Added to lengthBase in decodeString; with the -75 that every call here passes, the sum is -1,
    * which makes decodeString read the length from a table.
    */
   private static int lengthOffset = 74;
   /**
    * Added to the index argument when a table entry is read; the call sites pass values close to
    * its negation, e.g. -758933203 + 758933207 = 4, giving a small table position.
    */
   private static int indexOffset = 758933207;
   /**
    * Per-char table, read only when byteTable is null.
    */
   private static short[] shortTable;
   private static int branchState = 1;
   /**
    * Non-null, so decodeString takes its entries from this array rather than from shortTable.
    */
   private static byte[] byteTable = {};
   /**
    * Added to firstChar to form the first char of each decoded string.
    */
   private static int charOffset = -1156528619;
   /**
    * Outer helper whose Drive client runs the list request, and the folder to list; a null folder
    * id makes listFiles fall back to the default folder string.
    */
   final AppDataDriveServiceHelper this$0;
   final String val$folderId;

   AppDataDriveServiceHelper$18(AppDataDriveServiceHelper helper, String folderId) {
      this.this$0 = helper;
      this.val$folderId = folderId;
   }

   @Override
   public Object call() {
      int step = branchCounter + 57;
      branchState = step % 128;
      List<GoogleDriveFileHolder> files;
      if ((step % 2 == 0 ? 8 : 21) != 8) {
         files = this.listFiles();
      } else {
         files = this.listFiles();

         try {
            ((AppDataDriveServiceHelper$18) null).superHashCode();
         } catch (Throwable e) {
            throw e;
         }
      }

      int seed;
      try {
         seed = branchCounter;
      } catch (Exception e) {
         throw e;
      }

      int next = seed + 87;
      int state = next % 128;

      try {
         branchState = state;
      } catch (Exception e) {
         throw e;
      }

      int parity = next % 2;
      return files;
   }

   /**
    * Runs one Drive list request and converts each returned file into a holder, keeping the order
    * Drive returned them in; a response with no files yields an empty list.
    */
   public List<GoogleDriveFileHolder> listFiles() {
      try {
         List<GoogleDriveFileHolder> result = new ArrayList<>();
         // Default folder used when no id was captured; intern() makes repeated calls share one
         // String instance.
         String folder = decodeString(-75, (short) 0, -758933207, 1156528733, (byte) -29).intern();
         if (this.val$folderId != null) {
            folder = this.val$folderId;
         }

         // The query is a decoded prefix, the folder and a decoded suffix; setFields asks Drive
         // for a partial response, so fields outside that selection arrive as null and are skipped
         // below; execute() blocks on the network call.
         FileList fileList = AppDataDriveServiceHelper.access$000(this.this$0).files().list().setQ(decodeString(-75, (short) 0, -758933203, 1156528658, (byte) 4).intern() + folder + decodeString(-75, (short) 0, -758933202, 1156528658, (byte) -18).intern()).setFields(decodeString(-75, (short) 0, -758933190, 1156528721, (byte) -73).intern()).setSpaces(decodeString(-75, (short) 0, -758933128, 1156528716, (byte) -34).intern()).execute();

         // Every optional field is copied only when non-null, so the holder's setter is never
         // called with null for size, times, starred flag or MIME type.
         for(int index = 0; index < fileList.getFiles().size(); ++index) {
            GoogleDriveFileHolder holder = new GoogleDriveFileHolder();
            holder.setId(fileList.getFiles().get(index).getId());
            holder.setName(fileList.getFiles().get(index).getName());
            boolean hasSize;
            if (fileList.getFiles().get(index).getSize() != null) {
               hasSize = true;
            } else {
               hasSize = false;
            }

            if (hasSize) {
               holder.setSize(fileList.getFiles().get(index).getSize());
            }

            if (fileList.getFiles().get(index).getModifiedTime() != null) {
               int step = branchCounter + 123;
               branchState = step % 128;
               int parity = step % 2;
               holder.setModifiedTime(fileList.getFiles().get(index).getModifiedTime());
            }

            if (fileList.getFiles().get(index).getCreatedTime() != null) {
               try {
                  holder.setCreatedTime(fileList.getFiles().get(index).getCreatedTime());
               } catch (Exception e) {
                  throw e;
               }
            }

            boolean starred;
            if (fileList.getFiles().get(index).getStarred() != null) {
               starred = true;
            } else {
               starred = false;
            }

            if (starred) {
               int step = branchCounter + 57;
               branchState = step % 128;
               int parity = step % 2;
               holder.setStarred(fileList.getFiles().get(index).getStarred());
            }

            if (fileList.getFiles().get(index).getMimeType() != null) {
               holder.setMimeType(fileList.getFiles().get(index).getMimeType());
            }

            // Each holder is added even when only its id and name were set.
            result.add(holder);
            int step = branchCounter + 67;
            branchState = step % 128;
            int parity = step % 2;
         }

         return result;
      } catch (Throwable thrown) {
         // Any Throwable, checked or not, leaves this method unchanged via rethrow.
         throw rethrow(thrown);
      }
   }

   // Decodes an obfuscated string constant from the lookup tables.
   private static String decodeString(int lengthBase, short delta, int index, int firstChar, byte mask) {
      try {
         StringBuilder builder = new StringBuilder();
         // With lengthBase -75 and lengthOffset 74 the length is -1, so fromTable becomes 1 and
         // the real length is read from a table below.
         int length = lengthBase + lengthOffset;
         int fromTable;
         Exception error;
         if (length == -1) {
            int step = branchState + 19;
            branchCounter = step % 128;
            if (step % 2 != 0) {}
            fromTable = 1;
         } else {
            try {
               int step = branchState + 121;
               branchCounter = step % 128;
               int parity = step % 2;
               fromTable = 0;
            } catch (Exception caught) {
               error = caught;
               throw error;
            }
         }

         if (fromTable != 0) {
            byte[] bytes = byteTable;
            if (bytes != null) {
               int step = branchState + 11;
               branchCounter = step % 128;
               // The length is one table entry, at indexOffset + index or at index shifted by
               // indexOffset depending on counter parity, combined with lengthOffset and narrowed
               // to a byte.
               length = (byte) (step % 2 != 0 ? bytes[index << indexOffset] * lengthOffset : bytes[indexOffset + index] + lengthOffset);
            } else {
               length = (short) (shortTable[indexOffset + index] + lengthOffset);
               int step = branchCounter + 81;
               branchState = step % 128;
               int parity = step % 2;
            }
         }

         // A length of zero or less skips decoding and returns whatever the builder holds, which
         // is nothing.
         if (length > 0) {
            int step = branchCounter + 25;
            branchState = step % 128;
            int position;
            int adjust;
            if (step % 2 == 0) {
               position = (index % length >> 2) + indexOffset;
               if (fromTable == 0) {
                  adjust = 0;
               } else {
                  adjust = 1;
               }
            } else {
               int base = index + length - 2;
               int offset;
               try {
                  offset = indexOffset;
               } catch (Exception caught) {
                  error = caught;
                  throw error;
               }

               position = base + offset;
               if (fromTable == 0) {
                  adjust = 0;
               } else {
                  adjust = 1;
               }
            }

            // cursor starts at the computed table position and moves back one entry for each char
            // after the first.
            int cursor = position + adjust;
            char current;
            int count;
            Exception failure;
            try {
               // The first char is firstChar + charOffset directly; each later char is computed
               // relative to the previous one.
               current = (char) (firstChar + charOffset);
               builder.append(current);
               count = 1;
            } catch (Exception caught) {
               failure = caught;
               throw failure;
            }

            while(true) {
               if (count >= length) {
                  return builder.toString();
               }

               int nextCursor;
               short value;
               if ((byteTable != null ? 0 : 1) != 1) {
                  int loopStep = branchState + 41;
                  branchCounter = loopStep % 128;
                  int loopParity = loopStep % 2;
                  byte[] bytes;
                  try {
                     bytes = byteTable;
                  } catch (Exception caught) {
                     failure = caught;
                     break;
                  }

                  nextCursor = cursor - 1;
                  value = (byte) (bytes[cursor] + delta);
               } else {
                  short[] shorts = shortTable;
                  nextCursor = cursor - 1;
                  value = (short) (shorts[cursor] + delta);
               }

               // Each later char is the previous char plus (entry + delta) XOR mask, so one
               // changed entry alters every char that follows it.
               current += value ^ mask;
               cursor = nextCursor;
               builder.append(current);
               count++;
            }

            throw failure;
         }

         return builder.toString();
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   /**
    * Throws thrown as is; the unchecked cast to T lets checked exceptions escape without a throws
    * clause, and the RuntimeException return type lets callers write throw rethrow(...) to end a
    * path.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private int superHashCode() {
      // Object's identity-based hash.
      return super.hashCode();
   }
}
