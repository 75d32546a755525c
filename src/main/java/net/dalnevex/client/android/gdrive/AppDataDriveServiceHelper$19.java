/*
 * Reads one content Uri through a ContentResolver and returns a Pair: a name column taken from the
 * resolver query, and the full text of the Uri's stream. call() passes straight through to
 * readContent(). readContent() first queries the Uri and requires a first row, closes that cursor,
 * then opens the stream and reads it in chunks. Reader and stream are also closed on failure
 * paths, with close errors attached as suppressed exceptions. The column name and error message
 * come from decodeString, which runs the stored key through CharCipher, and failures are rethrown
 * unchanged, so an IOException reaches whoever calls call().
 */
package net.dalnevex.client.android.gdrive;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.Callable;

import cipher.CharCipher;

class AppDataDriveServiceHelper$19 implements Callable {
   // Counters driving the opaque branch predicates of this class.
   private static int branchState = 1;
   /**
    * Key passed to CharCipher.decode and also mixed into every char from index 4 onward in
    * decodeString.
    */
   private static long cipherKey = 6120251949349745927L;
   private static int branchCounter;
   final AppDataDriveServiceHelper this$0;
   /**
    * Resolver and Uri captured at construction; both the metadata query and the content stream use
    * this same Uri.
    */
   final ContentResolver val$contentResolver;
   final Uri val$uri;

   AppDataDriveServiceHelper$19(AppDataDriveServiceHelper helper, ContentResolver resolver, Uri uri) {
      this.this$0 = helper;
      this.val$contentResolver = resolver;
      this.val$uri = uri;
   }

   @Override
   public Object call() {
      int step = branchState + 121;
      branchCounter = step % 128;
      int parity = step % 2;
      // The Pair built by readContent is what call returns.
      Pair<String, String> result = this.readContent();
      int marker;
      try {
         int next = branchCounter + 15;
         branchState = next % 128;
         marker = next % 2 == 0 ? 68 : 55;
      } catch (Exception e) {
         throw e;
      }

      if (marker != 55) {
         try {
            ((AppDataDriveServiceHelper$19) null).superHashCode();
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }

      return result;
   }

   public Pair<String, String> readContent() {
      try {
         int step = branchCounter + 67;
         branchState = step % 128;
         int parity = step % 2;
         // The all-null projection, selection and sort order ask for every column; only the first
         // row is read.
         Cursor cursor = this.val$contentResolver.query(this.val$uri, null, null, null, null);
         int present = cursor != null ? 31 : 88;
         String name;
         try {
            // A null cursor or one with no rows raises an IOException, and the handler below
            // closes a non-null cursor before the error leaves.
            if (present != 31 || !cursor.moveToFirst()) {
               throw new IOException(decodeString(new char[]{}).intern());
            }

            // getColumnIndex returns -1 for a missing column; the read then fails and is rethrown
            // after the cursor is closed.
            name = cursor.getString(cursor.getColumnIndex(decodeString(new char[]{}).intern()));
         } catch (Throwable e) {
            try {
               throw e;
            } finally {
               if (cursor != null) {
                  try {
                     cursor.close();
                  } catch (Throwable closeError) {
                     e.addSuppressed(closeError);
                  }
               }
            }
         }

         int next = branchCounter + 55;
         branchState = next % 128;
         if (next % 2 == 0) {
            try {
               ((AppDataDriveServiceHelper$19) null).superHashCode();
            } catch (Throwable e) {
               throw e;
            }
         }

         // The cursor is closed before the stream opens, so the two are never held at the same
         // time.
         cursor.close();
         // openInputStream may return null; new InputStreamReader(null) then throws, the error is
         // stored in streamError and rethrown, and the finally block skips the null stream.
         InputStream stream = this.val$contentResolver.openInputStream(this.val$uri);
         Throwable streamError;
         streamBlock: {
            BufferedReader reader;
            try {
               // InputStreamReader without a charset decodes the bytes with the platform default
               // charset.
               reader = new BufferedReader(new InputStreamReader(stream));
            } catch (Throwable caught) {
               streamError = caught;
               break streamBlock;
            }

            Throwable readerError;
            readerBlock: {
               StringBuilder builder;
               try {
                  builder = new StringBuilder();
               } catch (Throwable caught) {
                  readerError = caught;
                  break readerBlock;
               }

               // Text is read in 8192-char chunks and appended as read, so line breaks are kept,
               // unlike reading with readLine.
               final char[] chunk = new char[8192];
               while(true) {
                  String line;
                  lineBlock: {
                     String content;
                     try {
                        int count = reader.read(chunk);
                        // read returns -1 only at end of stream, which is when the collected text
                        // is complete.
                        line = count == -1 ? null : new String(chunk, 0, count);
                        if (line != null) {
                           break lineBlock;
                        }

                        content = builder.toString();
                     } catch (Throwable caught) {
                        readerError = caught;
                        break;
                     }

                     try {
                        // The reader closes first, then the stream; if reader.close fails, the
                        // error goes to streamError and the finally below still closes the stream.
                        reader.close();
                     } catch (Throwable caught) {
                        streamError = caught;
                        break streamBlock;
                     }

                     if (stream != null) {
                        stream.close();
                     }

                     return Pair.create(name, content);
                  }

                  int loopStep = branchState + 67;
                  branchCounter = loopStep % 128;
                  int loopParity = loopStep % 2;
                  try {
                     builder.append(line);
                  } catch (Throwable caught) {
                     readerError = caught;
                     break;
                  }
               }
            }

            // A read or append error is rethrown after the reader is closed, with any close error
            // added as suppressed, and then becomes streamError so the stream is closed as well.
            try {
               throw readerError;
            } catch (Throwable pending) {
               if (1 == 1) {
                  int closeStep = branchState + 107;
                  branchCounter = closeStep % 128;
                  int closeParity = closeStep % 2;
                  try {
                     if (closeParity != 0) {
                        reader.close();
                        int length = ((Object[]) null).length;
                     } else {
                        reader.close();
                     }
                  } catch (Throwable closeError) {
                     try {
                        readerError.addSuppressed(closeError);
                     } catch (Throwable caught) {
                        streamError = caught;
                        break streamBlock;
                     }
                  }
               } else {
                  try {
                     reader.close();
                  } catch (Throwable caught) {
                     streamError = caught;
                     break streamBlock;
                  }
               }

               try {
                  throw pending;
               } catch (Throwable caught) {
                  streamError = caught;
               }
            }
         }

         try {
            // The finally closes the stream on each error path that reaches here, attaching its
            // own close failure to streamError.
            throw streamError;
         } finally {
            if (stream != null) {
               if (1 != 0) {
                  try {
                     stream.close();
                  } catch (Throwable closeError) {
                     streamError.addSuppressed(closeError);
                  }
               } else {
                  stream.close();
               }
            }
         }
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   // Decodes an obfuscated string constant.
   private static String decodeString(char[] encoded) {
      // After CharCipher.decode, chars from index 4 on are unmasked again, each against one of the
      // first four chars and against a multiple of cipherKey.
      char[] chars = CharCipher.decode(cipherKey, encoded);
      int position = 4;
      while (true) {
         int length = chars.length;
         int plain = 34;
         if (position < length) {
            int marker;
            try {
               int step = branchState + 13;
               branchCounter = step % 128;
               marker = step % 2 != 0 ? 26 : 34;
            } catch (Exception e) {
               throw e;
            }

            // Which per-char formula runs depends on the parity of branchState + 13.
            if (marker != 34) {
               int third = position / 3;
               chars[position] = (char) (int) ((chars[position] | chars[position * 5]) * (third + cipherKey));
               position += 25;
               continue;
            }

            // Worked case: at position 6 the char is XORed with chars[2] and with 2 * cipherKey,
            // narrowed to a char.
            chars[position] = (char) (int) (chars[position] ^ chars[position % 4] ^ (position - 4) * cipherKey);
            position++;
            continue;
         }

         // The first four chars act only as a mask and are dropped; fewer than four decoded chars
         // gives a negative count, and the String constructor throws.
         String result = new String(chars, 4, chars.length - 4);
         int step = branchState + 33;
         branchCounter = step % 128;
         if ((step % 2 != 0 ? 51 : plain) != 51) {
            return result;
         }

         try {
            int zero = 29 / 0;
            return result;
         } catch (Throwable e) {
            throw e;
         }
      }
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // Rethrows unchanged so that checked exceptions pass through without being declared.
      throw (T) thrown;
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
