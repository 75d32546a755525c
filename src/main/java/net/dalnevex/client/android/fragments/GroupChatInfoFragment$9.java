package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$9 implements View.OnClickListener {

    private static int sequenceCounter = 0;
    private static int sequenceOffset = 1;

    private static char[] charKeyTable = {};

    private static long longKey = -8894401621853673937L;


    
final GroupChatInfoFragment fragment;

    
GroupChatInfoFragment$9(GroupChatInfoFragment fragment) {



        super();

        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        sequenceCounter = (sequenceOffset + 95) % 128;

        if (fragment.getString(R.string.location_send_share_option_share).equals(GroupChatInfoFragment.access$400(fragment).getText())) {
            sequenceCounter = (sequenceOffset + 3) % 128;
            if (fragment.mainFragmentListener != null) {
                boolean hasGroup = true;
                hasGroup &= GroupChatInfoFragment.access$100(fragment) != null;
                if (hasGroup) {
                    Bundle b = new Bundle();
                    b.putParcelable(decodeLabel(0, '\u2ffc', 21).intern(), GroupChatInfoFragment.access$100(fragment));
                    b.putParcelable(decodeLabel(21, '\u0000', 25).intern(), GroupChatInfoFragment.access$000(fragment));
                    fragment.mainFragmentListener.updateFrontFragment((new BundleBuilder()).
                            putString(decodeLabel(46, '\u0000', 6).intern(), decodeLabel(52, '\u0000', 14).intern()).
                            putInt(decodeLabel(66, '\u0000', 10).intern(), R.anim.in_from_right).
                            putInt(decodeLabel(76, '\u0000', 9).intern(), R.anim.out_to_left).
                            putInt(decodeLabel(85, '\u415f', 14).intern(), R.anim.in_from_left).
                            putInt(decodeLabel(99, '\u0000', 13).intern(), R.anim.out_to_right).
                            putBoolean(decodeLabel(112, '\u0000', 17).intern(), true).
                            putBundle(decodeLabel(129, '\u9e4b', 15).intern(), b).build());
                }
            }
        } else {
            boolean stopSharing = fragment.getString(R.string.chat_group_info_location_stop_sharing).equals(GroupChatInfoFragment.access$400(fragment).getText());
            if (stopSharing) {
                GroupChatInfoFragment.access$400(fragment).setText(fragment.getString(R.string.location_send_share_option_share));
                GroupChatInfoFragment.access$400(fragment).setTextColor(fragment.getResources().getColor(R.color.chat_info_new_fragment_text));

                (new ShareLocationFragment.SendStopSharingLocationNotificationAsyncTask(GroupChatInfoFragment.access$000(fragment), null, GroupChatInfoFragment.access$100(fragment))).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            }
        }

    }




    // Decodes an obfuscated string constant from the key table.
    private static String decodeLabel(int counter, char key, int arraySize) {

        int next = sequenceOffset + 67;
        sequenceCounter = next % 128;
        int index = 0;

        char[] charKey;
        if (next % 2 == 0) {
            charKey = new char[arraySize];
        } else {
            charKey = new char[arraySize];
            index = 1;
        }

        while (index < arraySize) {
            int step = sequenceOffset + 113;
            sequenceCounter = step % 128;
            if (step % 2 == 0) {
                charKey[index] = (char)(int) (charKeyTable[counter + index] ^ index * longKey ^ key);
                index++;
            } else {
                charKey[index] = (char)(int) (charKeyTable[counter >>> index] * (index + longKey) / key);
                index += 85;
            }
        }

        return new String(charKey);
    }
}
