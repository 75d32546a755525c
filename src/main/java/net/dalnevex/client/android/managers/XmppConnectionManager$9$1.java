/*
 * Runs after a stanza arrives and completes a pending group-chat key share. It logs the stanza id,
 * then removes the queued GroupChatKeyShareModelInfo stored under that id. If the entry has an
 * outbound session, each non-null device with a non-empty id is added under its user in the
 * session's mSharedWithDevices, and ids already listed are skipped. It then asks
 * CnxComCryptoManager to process the room's pending message encryption. The static counters
 * decodeStateA and decodeStateB change on every pass, and their parity decides which of two
 * branches runs at several points.
 */
package net.dalnevex.client.android.managers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.models.CnxComDeviceInfo;
import net.dalnevex.client.android.models.GroupChatKeyShareModelInfo;
import net.dalnevex.client.android.utils.LogUtil;

import org.jivesoftware.smack.packet.Stanza;

class XmppConnectionManager$9$1 implements Runnable {
   /**
    * Static counters shared by every instance and by decodeString. Their values change on each
    * pass, and their parity picks a branch.
    */
   private static int decodeStateA;
   private static int decodeStateB = 1;
   /**
    * Character table that decodeString copies slices from.
    */
   private static char[] encodedChars = new char[]{};
   /**
    * Listener that created this task. Its manager field is handed to CnxComCryptoManager at the
    * end of run.
    */
   final XmppConnectionManager$9 owner;
   /**
    * Stanza whose id is the key of the queued key-share entry.
    */
   final Stanza packet;

   XmppConnectionManager$9$1(XmppConnectionManager$9 owner, Stanza packet) {
      this.owner = owner;
      this.packet = packet;
   }

   @Override
   public void run() {
      // The tag and the message prefix are rebuilt by decodeString, and the stanza id is appended
      // to the message.
      LogUtil.logD(decodeString(new int[]{}, new byte[]{}, false).intern(),
            decodeString(new int[]{}, new byte[]{}, false).intern() + this.packet.getStanzaId());
      String stanzaId = this.packet.getStanzaId();
      // remove both returns the entry and takes it out of the queue. A null result, or an entry
      // without an outbound session, ends run with no further work.
      GroupChatKeyShareModelInfo info = GroupChatKeySharingQueueManager.getInstance().remove(stanzaId);
      if (info != null && info.getOutboundSessionInfo() != null) {
         int counter = decodeStateA + 79;
         decodeStateB = counter % 128;
         int parity = counter % 2;
         // For each user in the entry's device map, make sure a list exists in mSharedWithDevices
         // before any device id is added. The later get(userId).contains and add calls depend on
         // that list being present.
         for (String userId : info.getDevicesByUser().keySet()) {
            if (!info.getOutboundSessionInfo().mSharedWithDevices.containsKey(userId)) {
               info.getOutboundSessionInfo().mSharedWithDevices.put(userId, new ArrayList<>());
            }
            // The map value is used as a raw List of CnxComDeviceInfo, and each element is cast
            // when it is read.
            Iterator iterator = ((List) info.getDevicesByUser().get(userId)).iterator();
            while (iterator.hasNext()) {
               int deviceCounter = decodeStateA + 89;
               decodeStateB = deviceCounter % 128;
               CnxComDeviceInfo device;
               // The parity of the updated counter chooses the branch. Each branch takes the next
               // device and skips it with continue when it is null.
               if ((deviceCounter % 2 == 0 ? 0 : 1) != 0) {
                  device = (CnxComDeviceInfo) iterator.next();
                  if (device == null) {
                     continue;
                  }
               } else {
                  device = (CnxComDeviceInfo) iterator.next();
                  int marker;
                  try {
                     ((XmppConnectionManager$9$1) null).baseHashCode();
                     marker = device != null ? 44 : 19;
                  } catch (Throwable e) {
                     throw e;
                  }
                  if (marker == 19) {
                     continue;
                  }
               }
               // TextUtils.isEmpty is true for both null and "". A device without an id is
               // therefore never recorded.
               if ((!TextUtils.isEmpty(device.getDeviceId()) ? 1 : 0) != 0) {
                  int shareCounter = decodeStateB + 61;
                  decodeStateA = shareCounter % 128;
                  // In both parity branches, continue is reached when the user's list already
                  // contains the device id. Only new ids get to the add below, so the list holds
                  // no duplicates.
                  if (shareCounter % 2 != 0) {
                     boolean contains = info.getOutboundSessionInfo().mSharedWithDevices.get(userId)
                           .contains(device.getDeviceId());
                     int notShared;
                     try {
                        int length = ((Object[]) null).length;
                        notShared = !contains ? 1 : 0;
                     } catch (Throwable e) {
                        throw e;
                     }
                     if (notShared != 1) {
                        continue;
                     }
                  } else if ((!info.getOutboundSessionInfo().mSharedWithDevices.get(userId)
                        .contains(device.getDeviceId()) ? 11 : 38) == 38) {
                     continue;
                  }
                  // Records that the session has been shared with this device.
                  info.getOutboundSessionInfo().mSharedWithDevices.get(userId).add(device.getDeviceId());
               }
            }
         }
         // Reached only when the entry and its outbound session are non-null, after every user and
         // device has been processed.
         CnxComCryptoManager.getInstance()
               .processPendingGroupChatMessagesEncryption(info.getRoomId(), info.getOutboundSessionInfo(),
               this.owner.manager);
      }
   }

   // Rebuilds a string from a slice of the encoded character table.
   private static String decodeString(int[] params, byte[] flags, boolean reverse) {
      // params holds four values in order: start, length, delta and rotation. The method copies
      // length chars from encodedChars starting at start. It then optionally unmixes them with
      // flags, rotates them left by rotation, optionally reverses them, and subtracts delta from
      // every char. Any Throwable is rethrown unchecked through sneakyThrow.
      try {
         int index = 0;
         int start = params[0];
         int length = params[1];
         int delta = params[2];
         int rotation = params[3];
         char[] source;
         Exception failure;
         try {
            source = encodedChars;
         } catch (Exception caught) {
            failure = caught;
            throw failure;
         }
         char[] copied = new char[length];
         int hasFlags;
         try {
            System.arraycopy(source, start, copied, 0, length);
            hasFlags = flags != null ? 1 : 0;
         } catch (Exception caught) {
            failure = caught;
            throw failure;
         }
         char[] decoded;
         // Without flags the copied slice is used unchanged.
         if (hasFlags != 1) {
            decoded = copied;
         } else {
            decoded = new char[length];
            char previous = '\0';
            // Each output char is twice the copied char, plus 1 at flagged positions, minus the
            // previous output char. For example, copied values 5 (flagged) then 7 (unflagged) give
            // 10+1-0=11 and then 14-11=3.
            for (int position = 0; position < length; position++) {
               int counter = decodeStateA + 13;
               decodeStateB = counter % 128;
               // The counter's parity flips which flag value adds the 1. When the counter is even,
               // flag 0 adds it; when it is odd, flag 1 does.
               if (counter % 2 == 0 ? flags[position] == 0 : flags[position] == 1) {
                  decoded[position] = (char) ((copied[position] << 1) + 1 - previous);
               } else {
                  decoded[position] = (char) ((copied[position] << 1) - previous);
               }
               previous = decoded[position];
            }
         }
         if (rotation > 0) {
            char[] rotated = new char[length];
            try {
               System.arraycopy(decoded, 0, rotated, 0, length);
               // Left rotation. For example, "abcde" with rotation 2 gives split 3: "ab" moves to
               // positions 3-4 and "cde" to positions 0-2, producing "cdeab".
               int split = length - rotation;
               System.arraycopy(rotated, 0, decoded, split, rotation);
               System.arraycopy(rotated, rotation, decoded, 0, split);
            } catch (Exception caught) {
               throw caught;
            }
         }
         char[] result;
         // When reverse is set, the chars are written into a new array in reverse order, so
         // position 0 takes the last char.
         if ((reverse ? 1 : 0) != 0) {
            int counter = decodeStateA + 107;
            decodeStateB = counter % 128;
            int parity = counter % 2;
            result = new char[length];
            int position = 0;
            while (position < length) {
               result[position] = decoded[length - position - 1];
               position++;
               int step = decodeStateB + 1;
               decodeStateA = step % 128;
               int stepParity = step % 2;
            }
         } else {
            result = decoded;
         }
         // Subtracts the delta, read again from params[2], from each char. A delta of zero or less
         // leaves the chars unchanged.
         if (delta > 0) {
            int counter = decodeStateB + 1;
            decodeStateA = counter % 128;
            int parity = counter % 2;
            while (index < length) {
               result[index] -= params[2];
               index++;
               int step = decodeStateB + 55;
               decodeStateA = step % 128;
               int stepParity = step % 2;
            }
         }
         return new String(result);
      } catch (Throwable undeclared) {
         throw sneakyThrow(undeclared);
      }
   }

   /**
    * Rethrows any Throwable without a checked-exception declaration, because the cast to T is
    * erased. The RuntimeException return type lets callers write "throw sneakyThrow(...)".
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
