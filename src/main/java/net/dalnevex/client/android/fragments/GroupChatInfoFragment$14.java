/*
 * Click handler that asks mainFragmentListener to update the front fragment. It sends a string
 * pair, a true flag, and a nested bundle holding the group info and peer identity. decodeString
 * splits each int pair into four 16-bit chars, runs them through BlockCipher.process with a copy
 * of cipherKey, and returns the first length chars.
 */
package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;

import cipher.BlockCipher;

class GroupChatInfoFragment$14 implements View.OnClickListener {
    private static int[] cipherKey = {};
    final GroupChatInfoFragment this$0;

    GroupChatInfoFragment$14(final GroupChatInfoFragment this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onClick(final View view) {
        if (this.this$0.mainFragmentListener != null) {
            this.this$0.mainFragmentListener.updateFrontFragment(new BundleBuilder().putString(decodeString(6, new int[]{}).intern(), decodeString(17, new int[]{}).intern()).putBoolean(decodeString(17, new int[]{}).intern(), true).putBundle(decodeString(15, new int[]{}).intern(), new BundleBuilder().putParcelable(decodeString(15, new int[]{}).intern(), GroupChatInfoFragment.getGroupInfo(this. this$0)).putParcelable(decodeString(25, new int[]{}).intern(), GroupChatInfoFragment.getPeerIdentity(this.this$0)).build()).build());
        }
    }

    // Each int pair holds four chars that are deciphered block by block
    private static String decodeString(int length, int[] data) {
        char[] block = new char[4];
        // Each int yields two chars, so the buffer is twice the length of data, and length picks a
        // prefix of it.
        char[] chars = new char[data.length << 1];
        // Cloning the key means any change process makes to it stays out of the shared static
        // array used by later calls.
        int[] key = (int[]) cipherKey.clone();
        for (int i = 0; i < data.length; i += 2) {
            // The high 16 bits of each int become the first char of its pair, and the cast keeps
            // the low 16 bits as the second.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.process(block, key, false);
            // Ints i and i+1 fill chars 2i through 2i+3. For example, i = 2 fills chars 4 to 7.
            int position = i << 1;
            chars[position] = block[0];
            chars[position + 1] = block[1];
            chars[position + 2] = block[2];
            chars[position + 3] = block[3];
        }
        return new String(chars, 0, length);
    }
}
