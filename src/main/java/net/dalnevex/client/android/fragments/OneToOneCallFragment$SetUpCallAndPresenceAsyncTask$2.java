package net.dalnevex.client.android.fragments;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import lookup.CharLookup;

class OneToOneCallFragment$SetUpCallAndPresenceAsyncTask$2 implements MaterialDialog.SingleButtonCallback {
    private static int flowCounter;
    private static int flowSeed = 1;
    private static char[] encodedChars = {};
    private static char gridWidth = '\u0005';
    final /* synthetic */ OneToOneCallFragment.SetUpCallAndPresenceAsyncTask this$0;
    final /* synthetic */ OneToOneCallFragment val$fragment;
    final /* synthetic */ String val$finalPhoneNumber;

    OneToOneCallFragment$SetUpCallAndPresenceAsyncTask$2(OneToOneCallFragment.SetUpCallAndPresenceAsyncTask setUpCallAndPresenceAsyncTask, OneToOneCallFragment oneToOneCallFragment, String str) {
        try {
            this.this$0 = setUpCallAndPresenceAsyncTask;
            this.val$fragment = oneToOneCallFragment;
            this.val$finalPhoneNumber = str;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
        flowSeed = (flowCounter + 35) % 128;
        if (this.val$fragment.isAdded()) {
            OneToOneCallFragment.access$4602(this.val$fragment, this.val$finalPhoneNumber);
            ActivityCompat.requestPermissions(this.val$fragment.getActivity(), new String[]{decodeString(new char[0], 29, (byte) 38).intern()}, 1034);
        }
        dialog.dismiss();
        int flow = flowCounter + 75;
        flowSeed = flow % 128;
        if (flow % 2 == 0) {
            // Deliberately throws a NullPointerException on this path.
            ((OneToOneCallFragment$SetUpCallAndPresenceAsyncTask$2) null).superHashCode();
        }
    }

    /**
     * Decodes an obfuscated string constant by character pairs over a lookup grid.
     */
    private static String decodeString(char[] encoded, int length, byte offset) {
        int flow = flowSeed + 79;
        flowCounter = flow % 128;
        int start = 0;
        char[] table = encodedChars;
        char width = gridWidth;
        char[] decoded = new char[length];
        if (flow % 2 != 0) {
            if (length / 5 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - offset);
            }
        } else {
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (encoded[length] - offset);
            }
        }
        if (length > 1) {
            int startFlow = flowCounter + 3;
            flowSeed = startFlow % 128;
            if (startFlow % 2 == 0) {
                start = 1;
            }
            for (int i = start; i < length; i += 2) {
                int step = flowSeed + 1;
                flowCounter = step % 128;
                char first;
                char second;
                if (step % 2 != 0) {
                    first = encoded[i];
                    second = encoded[i / 1];
                } else {
                    first = encoded[i];
                    second = encoded[i + 1];
                }
                if (first == second) {
                    decoded[i] = (char) (first - offset);
                    decoded[i + 1] = (char) (second - offset);
                    continue;
                }
                int firstColumn = CharLookup.columnOf(first, width);
                int firstRow = CharLookup.rowOf(first, width);
                int secondColumn = CharLookup.columnOf(second, width);
                int secondRow = CharLookup.rowOf(second, width);
                if (firstRow == secondRow) {
                    int shiftedFirst = CharLookup.shiftIndex(firstColumn, width);
                    int shiftedSecond = CharLookup.shiftIndex(secondColumn, width);
                    int firstCell = CharLookup.cellIndex(shiftedFirst, firstRow, width);
                    int secondCell = CharLookup.cellIndex(shiftedSecond, secondRow, width);
                    decoded[i] = table[firstCell];
                    decoded[i + 1] = table[secondCell];
                } else if (firstColumn == secondColumn) {
                    flowCounter = (flowSeed + 69) % 128;
                    int shiftedFirst = CharLookup.shiftIndex(firstRow, width);
                    int shiftedSecond = CharLookup.shiftIndex(secondRow, width);
                    int firstCell = CharLookup.cellIndex(firstColumn, shiftedFirst, width);
                    int secondCell = CharLookup.cellIndex(secondColumn, shiftedSecond, width);
                    decoded[i] = table[firstCell];
                    decoded[i + 1] = table[secondCell];
                } else {
                    int firstCell = CharLookup.cellIndex(firstColumn, secondRow, width);
                    int secondCell = CharLookup.cellIndex(secondColumn, firstRow, width);
                    decoded[i] = table[firstCell];
                    decoded[i + 1] = table[secondCell];
                }
            }
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
