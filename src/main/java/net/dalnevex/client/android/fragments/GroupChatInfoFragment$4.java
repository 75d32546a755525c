/*
 * Click handler that asks the main fragment listener to update the front fragment with arguments
 * for adding a group chat participant. onClick chains BundleBuilder puts whose keys come from
 * decodeString, nests a bundle carrying
 * CreateForwardChatOrAddParticipantFragment.TYPE_ADD_GROUP_CHAT_PARTICIPANT, and passes the result
 * to updateFrontFragment. The static counters opCounter and stateIndex are shared by both methods,
 * rewritten on each call, and their parity picks branches.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$4 implements View.OnClickListener {
   private static int stateIndex = 1;
   private static long xorKey = -1560972942510320895L;
   private static int opCounter;
   final GroupChatInfoFragment fragment;

   GroupChatInfoFragment$4(GroupChatInfoFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (Exception e) {
         throw e;
      }
   }

   public void onClick(View view) {
      int counter = opCounter + 43;
      stateIndex = counter % 128;
      // The parity of opCounter + 43 picks the branch; the odd one returns early when no listener
      // is set.
      if (counter % 2 == 0) {
         MainFragment.MainFragmentListener currentListener = this.fragment.mainFragmentListener;

         try {
            // division by zero, so this path always throws an ArithmeticException
            int failure = 80 / 0;
         } catch (Throwable e) {
            throw e;
         }

         if (currentListener == null) {
            return;
         }
      } else if (this.fragment.mainFragmentListener == null) {
         return;
      }

      MainFragment.MainFragmentListener listener = this.fragment.mainFragmentListener;
      BundleBuilder builder = new BundleBuilder();
      String key = decodeString(new char[0]);
      BundleBuilder args = builder.putString(key.intern(), decodeString(new char[0]).intern());
      key = decodeString(new char[0]);
      args = args.putBoolean(key.intern(), true);
      key = decodeString(new char[0]);
      builder = args.putBundle(key.intern(), (new BundleBuilder()).putString(decodeString(new char[0]).intern(), CreateForwardChatOrAddParticipantFragment.TYPE_ADD_GROUP_CHAT_PARTICIPANT).build());

      try {
         listener.updateFrontFragment(builder.build());
         counter = stateIndex + 65;
         opCounter = counter % 128;
      } catch (Exception e) {
         throw e;
      }

   }

   // decodes a string whose first char is the key
   private static String decodeString(char[] encoded) {
      // Counter parity sets the result length: odd gives encoded.length - 1, one slot per char
      // after the key, so 5 chars give 4; even doubles it, 5 giving 10, with trailing zero chars.
      int counter = opCounter + 7;
      stateIndex = counter % 128;
      char key;
      int length;
      if (counter % 2 == 0) {
         key = encoded[0];
         length = encoded.length << 1;
      } else {
         key = encoded[0];
         length = encoded.length - 1;
      }

      char[] result = new char[length];
      for (int index = 1; index < encoded.length; index++) {
         counter = stateIndex + 115;
         opCounter = counter % 128;
         // Each char after the first is XORed with index times key and with xorKey, cut to 16
         // bits, and stored one slot earlier.
         result[index - 1] = (char) (int) (encoded[index] ^ index * key ^ xorKey);
      }

      return new String(result);
   }
}
