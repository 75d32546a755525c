package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$3 implements View.OnClickListener {
   private static int stateIndex = 1;
   private static int opCounter;
   private static long xorKey = -7438596462521593965L;
   private static char[] encodedData = new char[]{};
   final GroupChatInfoFragment fragment;

   GroupChatInfoFragment$3(GroupChatInfoFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (Exception e) {
         throw e;
      }
   }

   public void onClick(View view) {
      int counter = stateIndex + 99;
      opCounter = counter % 128;

      if (this.fragment.mainFragmentListener != null) {
         Bundle chatArgs = new Bundle();

         MainFragment.MainFragmentListener listener;
         BundleBuilder builder;
         try {
            chatArgs.putParcelable(decodeString(0, '\ubb57', 25).intern(), GroupChatInfoFragment.access$000(this.fragment));
            chatArgs.putString(decodeString(25, '\u6d8d', 28).intern(), GroupChatInfoFragment.access$100(this.fragment).getGuid());
            listener = this.fragment.mainFragmentListener;
            builder = new BundleBuilder();
         } catch (Exception e) {
            throw e;
         }

         listener.startFragment(builder.putBoolean(decodeString(53, '\u0000', 16).intern(), false).putBoolean(decodeString(69, '\u0000', 17).intern(), true).putString(decodeString(86, '\u82fb', 6).intern(), decodeString(92, '\u1b51', 4).intern()).putInt(decodeString(96, '\u0000', 9).intern(), R.anim.out_to_left).putInt(decodeString(105, '\u0000', 13).intern(), R.anim.out_to_right).putInt(decodeString(118, '\ue211', 10).intern(), R.anim.in_from_right).putInt(decodeString(128, '\u3b98', 14).intern(), R.anim.in_from_left).putString(decodeString(142, '\u0000', 14).intern(), NotificationSoundFragment.class.getName()).putParcelable(decodeString(156, '\u03ba', 15).intern(), chatArgs).build());

         try {
            counter = opCounter + 93;
            stateIndex = counter % 128;
         } catch (Exception e) {
            throw e;
         }
      }

   }

   // decodes a string stored in encodedData
   private static String decodeString(int offset, char key, int length) {
      int counter = stateIndex + 69;
      opCounter = counter % 128;
      char[] result = new char[length];
      int index = counter % 2 != 0 ? 1 : 0;
      while (index < length) {
         result[index] = (char) (int) (encodedData[offset + index] ^ (long) index * xorKey ^ key);
         index++;
         counter = opCounter + 65;
         stateIndex = counter % 128;
      }

      return new String(result);
   }
}
