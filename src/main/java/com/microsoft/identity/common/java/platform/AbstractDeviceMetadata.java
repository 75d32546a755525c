/*
 * Builds one device metadata string by joining the results of the abstract getters for model,
 * manufacturer, CPU and the two OS values, with a short decoded string placed between each pair.
 * decode turns a char array back into text by reversing a pairwise substitution over the static
 * table and then XOR-ing every char with a fixed value. decode keeps its loop index and per-pair
 * scratch values in static fields of getContentPaddingRight, so it holds that class's notify lock
 * for the whole run and concurrent callers cannot overwrite each other's state.
 */
package com.microsoft.identity.common.java.platform;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import o.getContentPaddingRight;

public abstract class AbstractDeviceMetadata implements IDeviceMetadata {

    private static final String SEPARATOR = ":";
    /**
     * counter is read by getAllMetadata and is not assigned anywhere in the shown code, so it
     * stays 1.
     */
    private static int counter = 1;
    private static int counterResult = 0;
    /**
     * radix is the grid width decode uses to split a char into a row (value / radix) and a column
     * (value % radix); table is indexed by row * radix + column.
     */
    private static char radix = 1;
    private static char[] table = {13728};

    @Override
    public String getAllMetadata() {
        // The getters run left to right, so the model is read first and getOsForDrs last; each
        // decoded piece is interned, so repeated calls share one String instance for it.
        String metadata = getDeviceModel() + decode(1 - TextUtils.indexOf("", "", 0, 0), new char[0], (byte) (88 - Drawable.resolveOpacity(0, 0))).intern() + getManufacturer() + decode(1 - (android.os.Process.myPid() >> 22), new char[0], (byte) (KeyEvent.normalizeMetaState(0) + 88)).intern() + getCpu() + decode(View.MeasureSpec.getSize(0) + 1, new char[0], (byte) (TextUtils.getOffsetAfter("", 0) + 88)).intern() + getOsForEsts() + decode((ViewConfiguration.getTapTimeout() >> 16) + 1, new char[0], (byte) (88 - KeyEvent.normalizeMetaState(0))).intern() + getOsForDrs();
        int step;
        // With counter at 1, step is 82 and counterResult becomes 82 % 128 = 82; 82 is even, so
        // the branch below returns.
        step = counter + 81;
        counterResult = step % 128;
        if (step % 2 == 0) {
            return metadata;
        }
        int unused = 55 / 0;
        return metadata;
    }

    // Decodes an obfuscated string constant using the substitution table and a final XOR.
    private static String decode(int length, char[] input, byte key) {
        String result;
        synchronized (getContentPaddingRight.notify) {
            char[] substitution = AbstractDeviceMetadata.table;
            char size = AbstractDeviceMetadata.radix;
            char[] output = new char[length];
            int pairLength = 0;
            int position = 0;
            // An odd length leaves one unpaired trailing char, which is only shifted down by key,
            // e.g. 100 with key 88 gives 12 before the final XOR; the pair loop then stops at
            // length - 1.
            if (length % 2 != 0) {
                pairLength = length - 1;
                output[pairLength] = (char) (input[pairLength] - key);
            } else {
                pairLength = length;
            }
            int step = 1;
            if (pairLength > 1) {
                getContentPaddingRight.asInterface = 0;
                // Chars are handled two at a time, so input must hold at least length entries.
                while (getContentPaddingRight.asInterface < pairLength) {
                    getContentPaddingRight.INotificationSideChannel = input[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = input[getContentPaddingRight.asInterface + 1];
                    // Two equal chars in a pair skip the table and are each reduced by key.
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        output[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - key);
                        output[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - key);
                    } else {
                        // With radix 1 every column is value % 1 = 0, so the two columns always
                        // match and the same-column branch is taken.
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / size;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % size;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / size;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % size;
                        int sameColumn = ((getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default ? 1 : 0) & step) != 0 ? 1 : 0;
                        if (sameColumn != 0) {
                            // Same column: both rows move back one step and wrap mod size, e.g.
                            // with size 5, row 0 becomes (5 + 0 - 1) % 5 = 4.
                            getContentPaddingRight.onTransact = ((size + getContentPaddingRight.onTransact) - step) % size;
                            getContentPaddingRight.cancel = ((size + getContentPaddingRight.cancel) - step) % size;
                            int first = (getContentPaddingRight.onTransact * size) + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = (getContentPaddingRight.cancel * size) + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = substitution[first];
                            output[getContentPaddingRight.asInterface + 1] = substitution[second];
                        } else if ((getContentPaddingRight.onTransact == getContentPaddingRight.cancel ? 30 : ')') == 30) {
                            getContentPaddingRight.INotificationSideChannel$Stub = ((size + getContentPaddingRight.INotificationSideChannel$Stub) - 1) % size;
                            getContentPaddingRight.INotificationSideChannel$Default = ((size + getContentPaddingRight.INotificationSideChannel$Default) - 1) % size;
                            int first = (getContentPaddingRight.onTransact * size) + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = (getContentPaddingRight.cancel * size) + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = substitution[first];
                            output[getContentPaddingRight.asInterface + 1] = substitution[second];
                        } else {
                            // Different row and column: each char keeps its own row but takes the
                            // other's column, the opposite corners of the rectangle the pair
                            // spans.
                            int first = (getContentPaddingRight.onTransact * size) + getContentPaddingRight.INotificationSideChannel$Default;
                            int second = (getContentPaddingRight.cancel * size) + getContentPaddingRight.INotificationSideChannel$Stub;
                            output[getContentPaddingRight.asInterface] = substitution[first];
                            output[getContentPaddingRight.asInterface + 1] = substitution[second];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            // The XOR covers every output char, including the odd trailing one and those taken
            // from the table.
            while (position < length) {
                output[position] = (char) (output[position] ^ 13722);
                position++;
            }
            result = new String(output);
        }
        return result;
    }

}
