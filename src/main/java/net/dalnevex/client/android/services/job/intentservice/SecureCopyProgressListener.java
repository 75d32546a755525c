package net.dalnevex.client.android.services.job.intentservice;

import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.utils.FileUtil;

import cipher.CharLookup;

final class SecureCopyProgressListener implements FileUtil.ProgressListener {

    private static int opCounterSaved;

    private static int opCounter = 1;

    private static char[] substitutionTable = {};

    private static char padChar = '\u0004';

    final String fileName;

    final Object finalObject;

    final int fileLength;

    final String guid;

    long progress = 0;

    SecureCopyProgressListener(final String fileName, final Object finalObject, final int fileLength, final String guid) {
        this.fileName = fileName;
        this.finalObject = finalObject;
        this.fileLength = fileLength;
        this.guid = guid;
    }

    @Override
    public void transferred(final long n, final long n2) {
        if (!this.fileName.contains(decodePairs(new char[]{}, 10, (byte) 50).intern())) {
            int counter = opCounter + 15;
            opCounterSaved = counter % 128;
            if (counter % 2 != 0) {
                boolean isChatMessage = this.finalObject instanceof ChatMessageInfo;
                int nullLength = ((Object[]) null).length;
                if (!isChatMessage)
                    return;
            } else if (!(this.finalObject instanceof ChatMessageInfo)) {
                return;
            }
            int next = opCounter + 107;
            opCounterSaved = next % 128;
            if (next % 2 != 0) {
                int length = this.fileLength;
                ((SecureCopyProgressListener) null).hashCode();
                if (length <= 0)
                    return;
            } else if (this.fileLength <= 0) {
                return;
            }
            if ((float) n / this.fileLength * 100.0f > this.progress) {
                AttachmentDownloadingJobIntentService.sendAttachmentStatusBroadcast(ChatMessageInfo.AttachmentStatus.COPYING_TO_SECURE_STORAGE, n, n2, this.guid);
                ++this.progress;
            }
        }
    }

    // Decodes a string two chars at a time through the substitution grid.
    private static String decodePairs(final char[] encoded, int length, final byte offset) {
        final char[] substitutionTable = SecureCopyProgressListener.substitutionTable;
        final char padChar = SecureCopyProgressListener.padChar;
        final char[] array = new char[length];
        if (length % 2 != 0) {
            opCounterSaved = (opCounter + 121) % 128;
            length--;
            array[length] = (char) (encoded[length] - offset);
            opCounter = (opCounterSaved + 35) % 128;
        }
        if (length > 1) {
            for (int n = 0; n < length; n += 2) {
                final char first = encoded[n];
                final char second = encoded[n + 1];
                if (first != second) {
                    final int firstRow = CharLookup.rowOf(first, padChar);
                    final int firstColumn = CharLookup.columnOf(first, padChar);
                    final int secondRow = CharLookup.rowOf(second, padChar);
                    final int secondColumn = CharLookup.columnOf(second, padChar);
                    if (firstColumn == secondColumn) {
                        final int shiftedFirst = CharLookup.shift(firstRow, padChar);
                        final int shiftedSecond = CharLookup.shift(secondRow, padChar);
                        array[n] = substitutionTable[CharLookup.cellIndex(shiftedFirst, firstColumn, padChar)];
                        array[n + 1] = substitutionTable[CharLookup.cellIndex(shiftedSecond, secondColumn, padChar)];
                    } else if (firstRow == secondRow) {
                        opCounterSaved = (opCounter + 123) % 128;
                        final int shiftedFirst = CharLookup.shift(firstColumn, padChar);
                        final int shiftedSecond = CharLookup.shift(secondColumn, padChar);
                        array[n] = substitutionTable[CharLookup.cellIndex(firstRow, shiftedFirst, padChar)];
                        array[n + 1] = substitutionTable[CharLookup.cellIndex(secondRow, shiftedSecond, padChar)];
                    } else {
                        array[n] = substitutionTable[CharLookup.cellIndex(firstRow, secondColumn, padChar)];
                        array[n + 1] = substitutionTable[CharLookup.cellIndex(secondRow, firstColumn, padChar)];
                    }
                } else {
                    opCounterSaved = (opCounter + 13) % 128;
                    array[n] = (char) (first - offset);
                    array[n + 1] = (char) (second - offset);
                }
            }
        }
        return new String(array);
    }

}
