package net.dalnevex.client.android.fragments;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.database.QueryDataSource;

class GroupChatInfoFragment$8$2$1 implements Runnable {

    private static int sequenceCounter = 1;
    private static int sequenceOffset = 0;

    private static char[] charKeyTable = {};

    private static long longKey = -224446052637315044L;


    
final GroupChatInfoFragment$8$2 parent;

    
GroupChatInfoFragment$8$2$1(GroupChatInfoFragment$8$2 parent) {

        super();

        this.parent = parent;
    }

    @Override
    public void run() {

       

        QueryDataSource.getInstance(parent.parent.fragment.getContext()).getChatDatabaseController().clearGroupChat(GroupChatInfoFragment.access$100(parent.parent.fragment));

        Intent intent = new Intent();

        intent.setAction(decodeText(0, '\u0000', 35).intern());
        intent.putExtra(decodeText(35, '\u3d3d', 21).intern(), GroupChatInfoFragment.access$100(parent.parent.fragment));
        intent.putExtra(decodeText(56, '\u2b5a', 37).intern(), GroupChatInfoFragment.access$000(parent.parent.fragment));
        LocalBroadcastManager.getInstance(CnxComBaseApp.getContext()).sendBroadcast(intent);

        sequenceOffset = (sequenceCounter + 105) % 128;
    }

    // Decodes an obfuscated string constant from the key table.
    private static String decodeText(int counter, char key, int arraySize) {

        sequenceCounter = (sequenceOffset + 61) % 128;

        char[] charKey = new char[arraySize];
        int index = 0;
        while (index < arraySize) {
            int step = sequenceOffset + 47;
            sequenceCounter = step % 128;
            if (step % 2 != 0) {
                charKey[index] = (char)(int) (charKeyTable[counter + index] ^ index * longKey ^ key);
                index++;
            } else {
                charKey[index] = (char)(int) (charKeyTable[counter >> index] - (index + longKey) & key);
                index += 77;
            }
        }

        return new String(charKey);
    }
}
