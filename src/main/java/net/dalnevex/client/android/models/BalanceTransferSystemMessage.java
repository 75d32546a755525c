/*
 * System message for balance transfers. It reads an amount, a transaction id and an error from the
 * inherited systemMessagePayload JSON, and createObject builds such a payload. All JSON keys are
 * rebuilt at runtime by decodeString from tables that initTables fills. The static counters
 * stateCounterA and stateCounterB change on each call, and their parity selects which decodeString
 * arguments a getter uses. On failure, getAmount returns 0, and getTransactionId and getError
 * return null.
 */
package net.dalnevex.client.android.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class BalanceTransferSystemMessage extends SystemMessage {
   public static final String JSON_INTEGER_AMOUNT = "amount";
   public static final String JSON_STRING_ERROR = "error";
   public static final String JSON_STRING_TRANSACTION_ID = "transactionId";
   public static final String TYPE = "balanceTransfer";
   /**
    * Static counters shared by every method. Their parity picks branches.
    */
   private static int stateCounterA = 1;
   private static int charOffset;
   /**
    * Fallback table that decodeString reads only when byteTable is null.
    */
   private static short[] shortTable;
   private static int keyOffset;
   private static int indexOffset;
   private static byte[] byteTable;
   public static final Parcelable.Creator<BalanceTransferSystemMessage> CREATOR;
   private static int stateCounterB;

   static {
      // Must run before anything calls decodeString, so that keyOffset, indexOffset, charOffset
      // and byteTable are set.
      initTables();
      // Used by the Parcelable framework to rebuild instances through the protected Parcel
      // constructor.
      CREATOR = new Parcelable.Creator<BalanceTransferSystemMessage>() {
         @Override
         public BalanceTransferSystemMessage createFromParcel(Parcel parcel) {
            return new BalanceTransferSystemMessage(parcel);
         }

         @Override
         public BalanceTransferSystemMessage[] newArray(int size) {
            return new BalanceTransferSystemMessage[size];
         }
      };
      int counter = stateCounterA + 7;
      stateCounterB = counter % 128;
      int parity = counter % 2;
   }

   public BalanceTransferSystemMessage(JSONObject jsonObject) {
      super(jsonObject);
   }

   public BalanceTransferSystemMessage(String string) throws JSONException {
      super(string);
   }

   public int getAmount() {
      int counter = stateCounterA + 11;
      stateCounterB = counter % 128;
      // An odd counter selects the call with lengthSeed 58. An even counter selects lengthSeed
      // -17, which matches the arguments createObject uses when storing the amount.
      int branch = counter % 2 != 0 ? 72 : 51;
      try {
         JSONObject payload;
         String key;
         if (branch != 72) {
            payload = this.systemMessagePayload;
            key = decodeString(-17, (short) 0, 1412298085, -1910498676, (byte) 0).intern();
         } else {
            payload = this.systemMessagePayload;
            key = decodeString(58, (short) 0, 1412298085, -1910498676, (byte) 0).intern();
         }
         // getInt throws when the key is missing or its value is not numeric. The catch below then
         // logs the error and returns 0.
         return payload.getInt(key);
      } catch (Exception e) {
         LogUtil.printStackTrace(e);
         return 0;
      }
   }

   public String getTransactionId() {
      try {
         int counter = stateCounterB + 3;
         stateCounterA = counter % 128;
         int parity = counter % 2;
      } catch (Exception e) {
         throw e;
      }
      int zero;
      String transactionId;
      try {
         JSONObject payload = this.systemMessagePayload;
         zero = 0;
         // The decodeString arguments are the same ones createObject uses to store the transaction
         // id. A missing key throws, and the method returns null after logging.
         transactionId = payload.getString(decodeString(-10, (short) 0, 1412298090, -1910498657, (byte) 0).intern());
      } catch (Exception e) {
         LogUtil.printStackTrace(e);
         return null;
      }
      int next = stateCounterB + 99;
      stateCounterA = next % 128;
      if ((next % 2 == 0 ? 86 : zero) != 0) {
         try {
            int length = ((Object[]) null).length;
            return transactionId;
         } catch (Throwable e) {
            throw e;
         }
      }
      return transactionId;
   }

   public String getError() {
      int counter = stateCounterA + 51;
      stateCounterB = counter % 128;
      // An odd counter uses lengthSeed 35 with mask 1. An even counter uses lengthSeed -18 with
      // mask 0, which matches createObject's even-counter call for the error key.
      int branch = counter % 2 != 0 ? 1 : 0;
      String error;
      try {
         JSONObject payload;
         String key;
         if (branch != 0) {
            payload = this.systemMessagePayload;
            key = decodeString(35, (short) 0, 1412298102, -1910498672, (byte) 1);
         } else {
            payload = this.systemMessagePayload;
            key = decodeString(-18, (short) 0, 1412298102, -1910498672, (byte) 0);
         }
         error = payload.getString(key.intern());
      } catch (Exception e) {
         // Unlike the other getters, failures here return null without logging. That includes a
         // payload that has no error entry.
         return null;
      }
      int next = stateCounterA + 99;
      stateCounterB = next % 128;
      if ((next % 2 != 0 ? 62 : 9) != 62) {
         return error;
      }
      try {
         ((BalanceTransferSystemMessage) null).baseHashCode();
         return error;
      } catch (Throwable e) {
         throw e;
      }
   }

   /**
    * Builds a payload with two fixed string pairs, a false flag, the amount and the transaction
    * id. The error is added only when it is non-empty. Every key and fixed value comes from
    * decodeString.
    */
   public static BalanceTransferSystemMessage createObject(int amount, String transactionId, String error) {
      try {
         JSONObject object = new JSONObject();
         object.put(decodeString(-6, (short) 0, 1412298106, -1910498658, (byte) 0).intern(),
               decodeString(-8, (short) 0, 1412298122, -1910498675, (byte) 0).intern());
         object.put(decodeString(-12, (short) 0, 1412298136, -1910498661, (byte) 0).intern(),
               decodeString(-10, (short) 0, 1412298146, -1910498658, (byte) 0).intern());
         object.put(decodeString(-15, (short) 0, 1412298158, -1910498668, (byte) 0).intern(), false);
         object.put(decodeString(-17, (short) 0, 1412298085, -1910498676, (byte) 0).intern(), amount);
         object.put(decodeString(-10, (short) 0, 1412298090, -1910498657, (byte) 0).intern(), transactionId);
         // Null and empty errors are both left out. getError then returns null for such a message.
         if ((!TextUtils.isEmpty(error) ? 82 : 13) != 13) {
            int counter = stateCounterA + 99;
            stateCounterB = counter % 128;
            // An odd counter uses lengthSeed 101 with delta 1. An even counter uses the same
            // arguments as getError's even branch.
            if (counter % 2 != 0) {
               object.put(decodeString(101, (short) 1, 1412298102, -1910498672, (byte) 0).intern(), error);
            } else {
               String key;
               try {
                  key = decodeString(-18, (short) 0, 1412298102, -1910498672, (byte) 0);
               } catch (Exception e) {
                  throw e;
               }
               try {
                  object.put(key.intern(), error);
               } catch (Exception e) {
                  throw e;
               }
            }
            int next = stateCounterA + 39;
            stateCounterB = next % 128;
            if (next % 2 != 0) {}
         }
         // The result is built from the systemmsg package's BalanceTransferSystemMessage, which
         // has the same simple name as this class.
         return new net.dalnevex.client.android.models.systemmsg.BalanceTransferSystemMessage(object);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Called by CREATOR, and defers to SystemMessage's Parcel constructor.
    */
   protected BalanceTransferSystemMessage(Parcel parcel) {
      super(parcel);
   }

   // Rebuilds a string from the encoded tables, starting at the given table index.
   private static String decodeString(int lengthSeed, short delta, int index, int charSeed, byte mask) {
      // The length is lengthSeed plus keyOffset. A sum of exactly -1 means the length is read from
      // the table at indexOffset+index, using byteTable when it is non-null and shortTable
      // otherwise. For a positive length, the first char is charSeed plus charOffset. Each
      // following char is the previous char plus (table entry + delta) XOR mask, with the cursor
      // moving down one entry per char. A length of zero or less yields an empty string.
      try {
         StringBuilder builder = new StringBuilder();
         int length = lengthSeed + keyOffset;
         int extra = 0;
         int position = 1;
         int fromTable;
         if (length == -1) {
            fromTable = 1;
         } else {
            fromTable = 0;
         }
         Exception failure;
         if (fromTable != 0) {
            int counter = stateCounterA + 25;
            stateCounterB = counter % 128;
            int parity = counter % 2;
            byte[] bytes = byteTable;
            if (bytes != null) {
               try {
                  length = (byte) (bytes[indexOffset + index] + keyOffset);
               } catch (Exception caught) {
                  failure = caught;
                  throw failure;
               }
            } else {
               length = (short) (shortTable[indexOffset + index] + keyOffset);
            }
         }
         if ((length > 0 ? 0 : 1) != 1) {
            // The cursor starts at the top of the slice, which ends length-2 entries above index
            // once indexOffset is applied.
            int cursorBase = index + length - 2 + indexOffset;
            if ((fromTable != 0 ? 91 : 55) == 91) {
               try {
                  int counter = stateCounterA + 61;
                  stateCounterB = counter % 128;
                  int parity = counter % 2;
                  // When the length came from the table, the starting cursor moves up by one.
                  extra = 1;
               } catch (Exception caught) {
                  failure = caught;
                  throw failure;
               }
            }
            int cursor = cursorBase + extra;
            char current = (char) (charSeed + charOffset);
            builder.append(current);
            // Appends length-1 more chars after the first one.
            for (; (position < length ? 20 : 88) == 20; position++) {
               int counter = stateCounterA + 69;
               stateCounterB = counter % 128;
               byte[] bytes;
               int nextCursor;
               short step;
               short[] shorts;
               // In either parity branch, byteTable is read when it is non-null and shortTable
               // otherwise, and the cursor then moves down by one.
               if ((counter % 2 != 0 ? 52 : 40) != 40) {
                  byte[] table = byteTable;
                  try {
                     ((BalanceTransferSystemMessage) null).baseHashCode();
                  } catch (Throwable caught) {
                     throw caught;
                  }
                  if (table == null) {
                     shorts = shortTable;
                     nextCursor = cursor - 1;
                     step = (short) (shorts[cursor] + delta);
                  } else {
                     bytes = byteTable;
                     nextCursor = cursor - 1;
                     step = (byte) (bytes[cursor] + delta);
                  }
               } else if ((byteTable != null ? 19 : 80) == 80) {
                  shorts = shortTable;
                  nextCursor = cursor - 1;
                  step = (short) (shorts[cursor] + delta);
               } else {
                  bytes = byteTable;
                  nextCursor = cursor - 1;
                  step = (byte) (bytes[cursor] + delta);
               }
               // XOR binds tighter than +=, so only the step is masked. For example, step 3 with
               // mask 1 adds 2 to the current char.
               current += step ^ mask;
               cursor = nextCursor;
               builder.append(current);
            }
         }
         String result = builder.toString();
         int counter = stateCounterB + 37;
         stateCounterA = counter % 128;
         int parity = counter % 2;
         return result;
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Sets the offsets and byteTable that decodeString depends on. It is called from the static
    * initializer.
    */
   static void initTables() {
      keyOffset = 23;
      indexOffset = -1412298085;
      byteTable = new byte[]{};
      charOffset = 1910498773;
   }

   /**
    * Rethrows any Throwable unchecked, because T is erased. The return type allows "throw
    * sneakyThrow(...)" in callers.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Calls Object's hashCode through super.
    */
   private int baseHashCode() {
      return super.hashCode();
   }
}
