/*
 * Handles the attachment icon: it first hides the keyboards, then, when the fragment has a
 * ChatListener, passes it a bundle with the local identity, remote identity and group. The bundle
 * keys come from decodeString, and nothing is sent when there is no listener.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.View;

import net.dalnevex.client.android.utils.BundleBuilder;

class AttachmentIconClickListener implements View.OnClickListener {
    /**
     * With both flags true, decodeString only ever reads byteIndices; the char and int branches
     * are used only when these flags are cleared.
     */
    private static boolean useByteIndices = true;
    private static boolean useCharIndices = true;
    /**
     * Subtracted from each table character that decodeString reads.
     */
    private static int characterOffset = 72;
    private static char[] characterTable = {};
    final AddAttachmentFragment fragment;

    AttachmentIconClickListener(AddAttachmentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden even when no listener is present and the click does nothing else.
        fragment.hideKeyboard();

        if (fragment.chatListener == null) {
            return;
        }

        Bundle bundle = new BundleBuilder()
                .putParcelable(decodeString(127, new byte[]{}, null, null).intern(), fragment.localUserIdentity)
                .putParcelable(decodeString(127, new byte[]{}, null, null).intern(), fragment.remoteUserIdentity)
                .putParcelable(decodeString(127, new byte[]{}, null, null).intern(), fragment.groupChatInfo)
                .build();

        fragment.chatListener.addAttachment(bundle);
    }

    // Reads the indices in reverse order and maps each through the character table.
    private static String decodeString(int base, byte[] byteIndices, int[] intIndices, char[] charIndices) {
        char[] table = characterTable;
        int offset = characterOffset;
        if (useByteIndices) {
            int length = byteIndices.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // Indices are read from the end, and byte indices are shifted up by base: for
                // three bytes, result[0] = table[byteIndices[2] + base] - offset. The char and int
                // branches subtract base instead.
                result[i] = (char) (table[byteIndices[length - 1 - i] + base] - offset);
            }
            return new String(result);
        }
        if (useCharIndices) {
            int length = charIndices.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[charIndices[length - 1 - i] - base] - offset);
            }
            return new String(result);
        }
        int length = intIndices.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[intIndices[length - 1 - i] - base] - offset);
        }
        return new String(result);
    }
}
