package net.dalnevex.client.android.fragments;

import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.utils.LogUtil;

import decoder.CharLookup;

class OneToOneCallFragment$3 implements View.OnClickListener {
    private static char[] charTable = {};
    private static char tableWidth = '\u0004';
    final OneToOneCallFragment this$0;

    OneToOneCallFragment$3(OneToOneCallFragment oneToOneCallFragment) {
        this.this$0 = oneToOneCallFragment;
    }

    public void onClick(View view) {
        LogUtil.logD(OneToOneCallFragment.getLogTag(this.this$0), decode(new char[]{}, 18, (byte) 65).intern());
        OneToOneCallFragment.setMicMuted(this.this$0, !OneToOneCallFragment.isMicMuted(this.this$0));
        if (OneToOneCallFragment.isMicMuted(this.this$0)) {
            if (OneToOneCallFragment.getCallTarget(this.this$0) != null) {
                OneToOneCallFragment.getTriggerListener(this.this$0).onTrigger(5, OneToOneCallFragment.getCallTarget(this.this$0));
            } else if (OneToOneCallFragment.getActionTarget(this.this$0) != null) {
                OneToOneCallFragment.getActionListener(this.this$0).onAction(2, OneToOneCallFragment.getActionTarget(this.this$0));
            }
            OneToOneCallFragment.getMicButton(this.this$0).setSelected(true);
            OneToOneCallFragment.getMicButton(this.this$0).setText(this.this$0.getString(R.string.icon_empty_cross_mic));
            return;
        }
        if (OneToOneCallFragment.getCallTarget(this.this$0) != null) {
            OneToOneCallFragment.getTriggerListener(this.this$0).onTrigger(6, OneToOneCallFragment.getCallTarget(this.this$0));
        } else if (OneToOneCallFragment.getActionTarget(this.this$0) != null) {
            OneToOneCallFragment.getActionListener(this.this$0).onAction(3, OneToOneCallFragment.getActionTarget(this.this$0));
        }
        OneToOneCallFragment.getMicButton(this.this$0).setSelected(false);
        OneToOneCallFragment.getMicButton(this.this$0).setText(this.this$0.getString(R.string.icon_filled_cross_mic));
    }

    // Decodes an encrypted string pairwise through a character table laid out in rows of tableWidth.
    private static String decode(char[] chars, int length, byte offset) {
        char[] table = charTable;
        char width = tableWidth;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            for (int i = 0; i < length; i += 2) {
                char first = chars[i];
                int next = i + 1;
                char second = chars[next];
                if (first == second) {
                    result[i] = (char) (first - offset);
                    result[next] = (char) (second - offset);
                } else {
                    int firstRow = CharLookup.row(first, width);
                    int firstColumn = CharLookup.column(first, width);
                    int secondRow = CharLookup.row(second, width);
                    int secondColumn = CharLookup.column(second, width);
                    if (firstColumn == secondColumn) {
                        int shiftedFirstRow = CharLookup.shift(firstRow, width);
                        int shiftedSecondRow = CharLookup.shift(secondRow, width);
                        result[i] = table[CharLookup.index(shiftedFirstRow, firstColumn, width)];
                        result[next] = table[CharLookup.index(shiftedSecondRow, secondColumn, width)];
                    } else if (firstRow == secondRow) {
                        int shiftedFirstColumn = CharLookup.shift(firstColumn, width);
                        int shiftedSecondColumn = CharLookup.shift(secondColumn, width);
                        result[i] = table[CharLookup.index(firstRow, shiftedFirstColumn, width)];
                        result[next] = table[CharLookup.index(secondRow, shiftedSecondColumn, width)];
                    } else {
                        result[i] = table[CharLookup.index(firstRow, secondColumn, width)];
                        result[next] = table[CharLookup.index(secondRow, firstColumn, width)];
                    }
                }
            }
        }
        return new String(result);
    }
}
