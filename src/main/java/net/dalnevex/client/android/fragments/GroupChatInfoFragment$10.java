/*
 * Click handler that gives the fragment's chat listener a location bundle. The bundle holds the
 * peer identity twice and the group info, under three keys built by decodeString, and is passed to
 * addAttachmentLocation. decodeString takes the key length from its first argument plus
 * lengthOffset. It starts from firstChar plus charOffset, and adds each later char as a masked
 * table entry to the one before it, reading the table backwards.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;

class GroupChatInfoFragment$10 implements View.OnClickListener {
    private static short[] shortData;
    private static int lengthOffset = 43;
    private static int indexOffset = -42004482;
    private static byte[] byteData = {};
    private static int charOffset = -503560487;
    final GroupChatInfoFragment this$0;

    GroupChatInfoFragment$10(final GroupChatInfoFragment this$0) {
        try {
            this.this$0 = this$0;
        } catch (Exception ex) {
            throw ex;
        }
    }

    @Override
    public void onClick(final View view) {
        try {
            // With no listener the bundle has no receiver, so the click does nothing.
            if (GroupChatInfoFragment.getChatListener(this.this$0) == null)
                return;

            Bundle attLoc = new BundleBuilder()
                    .putParcelable(decodeString(-18, (short) -11, 42004482, 503560595, (byte) 0).intern(), GroupChatInfoFragment.getPeerIdentity(this.this$0))
                    .putParcelable(decodeString(-17, (short) -62, 42004506, 503560601, (byte) 0).intern(), GroupChatInfoFragment.getPeerIdentity(this.this$0))
                    .putParcelable(decodeString(-22, (short) 100, 42004531, 503560590, (byte) 0).intern(), GroupChatInfoFragment.getGroupInfo(this.this$0))
                    .build();

            GroupChatInfoFragment.getChatListener(this.this$0).addAttachmentLocation(attLoc);
        } catch (Exception ex) {
            throw ex;
        }
    }

    // Rebuilds an obfuscated string: each char is the previous one plus a masked table entry, read backwards
    private static String decodeString(int length, short step, int index, int firstChar, byte mask) {
        StringBuilder sb = new StringBuilder();

        // Example: a length argument of -18 plus lengthOffset 43 gives a count of 25 chars.
        int count = length + lengthOffset;
        // A count of exactly -1 means the length is stored in the table at indexOffset + index.
        // byteData being null decides whether shortData or byteData is read.
        boolean lookup = count == -1;
        if (lookup) {
            if (byteData == null) {
                count = (short) (shortData[indexOffset + index] + lengthOffset);
            } else {
                count = (byte) (byteData[indexOffset + index] + lengthOffset);
            }
        }

        // A count of zero or less skips the loop and returns an empty string.
        if (count > 0) {
            // position starts at the last table entry for this key and drops by one for each char.
            // In the lookup case one is added so the slot holding the stored length is not read.
            int position = index + count - 2 + indexOffset + (lookup ? 1 : 0);
            char c = (char) (firstChar + charOffset);
            sb.append(c);
            for (int i = 1; i < count; i++) {
                if (byteData != null) {
                    // The sum is cast to byte (or short below) before the XOR, so it wraps to that
                    // width and is sign-extended when added to c.
                    c += (byte) (byteData[position] + step) ^ mask;
                } else {
                    c += (short) (shortData[position] + step) ^ mask;
                }
                position--;
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
