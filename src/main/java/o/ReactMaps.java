/*
 * Builds React Native WritableMaps that describe errors for a key. buildMap stores the message
 * under a key name produced by decrypt and adds a "key" entry only when a key is given.
 * invalidKey, invalidValue and databaseError only fix the message text.
 */
package o;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;

public class ReactMaps {
   /**
    * These four chars are the key words that decrypt mixes into each round.
    */
   private static char key3 = '\u9293';
   private static char key2 = '\u55f0';
   private static char key0 = '\ue904';
   private static char key1 = '\u4e05';

   public static WritableMap buildMap(String key, String value) {
      WritableMap map = Arguments.createMap();
      // intern() returns the canonical pooled instance of the decoded key name.
      map.putString(decrypt(android.os.Process.getGidForName("") + 8, new char[]{}).intern(), value);
      // A null key leaves the map with just the message entry.
      if (key != null) {
         map.putString("key", key);
      }

      return map;
   }

   public static WritableMap invalidKey(String key) {
      return buildMap(key, "Invalid key");
   }

   public static WritableMap invalidValue(String key) {
      return buildMap(key, "Invalid Value");
   }

   public static WritableMap databaseError(String key) {
      return buildMap(key, "Database Error");
   }

   // TEA-style decryption of obfuscated string data, two chars per block
   private static String decrypt(int length, char[] data) {
      String result;
      // The loop index is a shared static field, so the lock keeps concurrent calls from
      // corrupting each other's position.
      synchronized (getContentPaddingLeft.cancel) {
         char[] decoded = new char[data.length];
         getContentPaddingLeft.onTransact = 0;
         char[] block = new char[2];
         // Each pass consumes two chars and reads index+1, so the data length must be even.
         while (getContentPaddingLeft.onTransact < data.length) {
            block[0] = data[getContentPaddingLeft.onTransact];
            block[1] = data[getContentPaddingLeft.onTransact + 1];
            int sum = 58224;
            // Each of the 16 rounds subtracts from one half a mix of the other half, the running
            // sum and two key chars, then lowers the sum by 40503. The char arithmetic wraps to 16
            // bits.
            for (int round = 0; round < 16; round++) {
               block[1] -= block[0] + sum ^ (block[0] << 4) + key0 ^ (block[0] >>> 5) + key1;
               block[0] -= block[1] + sum ^ (block[1] << 4) + key2 ^ (block[1] >>> 5) + key3;
               sum -= 40503;
            }
            decoded[getContentPaddingLeft.onTransact] = block[0];
            decoded[getContentPaddingLeft.onTransact + 1] = block[1];
            getContentPaddingLeft.onTransact += 2;
         }
         // Only the first length decoded chars form the result.
         result = new String(decoded, 0, length);
      }
      return result;
   }
}
