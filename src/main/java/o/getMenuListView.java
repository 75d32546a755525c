/*
 * Encodes bytes as base16 text through a 512-entry lookup table built once per alphabet, so each
 * byte costs two array reads. The string constructor always builds on the uppercase digit
 * alphabet. INotificationSideChannel creates a new encoder for another alphabet.
 */
package o;

import java.io.IOException;

final class getMenuListView extends PopupMenu {
    final char[] onTransact;

    private getMenuListView(MenuPopupWindow$MenuDropDownListView alphabet) {
        super(alphabet, null);
        char[] table = new char[512];
        this.onTransact = table;
        setSoftInputMode.cancel(MenuPopupWindow$MenuDropDownListView.cancel(alphabet).length == 16);
        // first half holds the high-nibble character, second half the low-nibble character
        for (int i = 0; i < 256; i++) {
            table[i] = alphabet.cancel(i >>> 4);
            table[i | 256] = alphabet.cancel(i & 15);
        }
    }

    getMenuListView(String name, String alphabetChars) {
        this(new MenuPopupWindow$MenuDropDownListView("base16()", "0123456789ABCDEF".toCharArray()));
    }

    @Override // o.PopupMenu
    final void asInterface(Appendable appendable, byte[] bytes, int offset, int length) throws IOException {
        setSoftInputMode.cancel(offset, offset + length, bytes.length);
        for (int index = 0; index < length; index++) {
            // Masking maps signed bytes to 0..255. With the uppercase alphabet, byte 0x3C reads
            // table[60] for '3' and table[316] for 'C', and byte -1 reads index 255, giving "FF".
            int value = bytes[offset + index] & 255;
            appendable.append(this.onTransact[value]);
            appendable.append(this.onTransact[value | 256]);
        }
    }

    @Override // o.PopupMenu
    final getDragToOpenListener INotificationSideChannel(MenuPopupWindow$MenuDropDownListView alphabet, Character paddingChar) {
        return new getMenuListView(alphabet);
    }
}
