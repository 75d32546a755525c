package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$2 implements View.OnClickListener {
   private static int opCounter;
   private static int stateIndex = 1;
   private static long xorKey = -5523593215096954425L;
   private static char[] encodedData = new char[]{};
   final GroupChatInfoFragment fragment;

   GroupChatInfoFragment$2(GroupChatInfoFragment fragment) {
      try {
         this.fragment = fragment;
      } catch (Exception e) {
         throw e;
      }
   }

   public void onClick(View view) {
      int counter = opCounter + 9;
      stateIndex = counter % 128;
      if (this.fragment.mainFragmentListener != null) {
         Bundle chatArgs = new Bundle();

         try {
            chatArgs.putParcelable(decodeString(0, '\u5e19', 25).intern(), GroupChatInfoFragment.access$000(this.fragment));
            chatArgs.putString(decodeString(25, '\u0000', 28).intern(), GroupChatInfoFragment.access$100(this.fragment).getGuid());
         } catch (Exception e) {
            throw e;
         }

         MainFragment.MainFragmentListener listener = this.fragment.mainFragmentListener;
         Bundle fragmentArgs = (new BundleBuilder()).putBoolean(decodeString(53, '\u0000', 16).intern(), false).putBoolean(decodeString(69, '\u0000', 17).intern(), true).putString(decodeString(86, '\u3a18', 6).intern(), decodeString(92, '\u7b28', 4).intern()).putInt(decodeString(96, '\u0000', 9).intern(), R.anim.out_to_left).putInt(decodeString(105, '\u0cc5', 13).intern(), R.anim.out_to_right).putInt(decodeString(118, '\uc4a3', 10).intern(), R.anim.in_from_right).putInt(decodeString(128, '\u0000', 14).intern(), R.anim.in_from_left).putString(decodeString(142, '\u0000', 14).intern(), SettingsDoNotDisturbFragment.class.getName()).putParcelable(decodeString(156, '\u0000', 15).intern(), chatArgs).build();
         listener.startFragment(fragmentArgs);
      }

      try {
         counter = opCounter + 87;
         stateIndex = counter % 128;
      } catch (Exception e) {
         throw e;
      }

      if (counter % 2 == 0) {
         // invoked on null, so this path always throws a NullPointerException
         ((GroupChatInfoFragment$2) null).superHashCode();
      }

   }

   // decodes a string stored in encodedData
   private static String decodeString(int offset, char key, int length) {
      int counter = opCounter + 111;
      stateIndex = counter % 128;
      int index = counter % 2 == 0 ? 1 : 0;
      char[] result = new char[length];
      counter = stateIndex + 29;
      opCounter = counter % 128;
      while (index < length) {
         counter = opCounter + 51;
         stateIndex = counter % 128;
         result[index] = (char) (int) (encodedData[offset + index] ^ (long) index * xorKey ^ key);
         index++;
      }

      return new String(result);
   }

   private int superHashCode() {
      return super.hashCode();
   }
}
