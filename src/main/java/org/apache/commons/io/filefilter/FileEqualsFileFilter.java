/*
 * Accepts exactly one entry. A File is compared with the File given to the constructor, and a Path
 * with the Path derived from it once. Path results go through toFileVisitResult, so during a walk
 * a match continues and any other entry stops the walk.
 */
package org.apache.commons.io.filefilter;

import android.text.TextUtils;

import java.io.File;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Objects;

import o.notifyMessageChannelReady;

public class FileEqualsFileFilter extends AbstractFileFilter {
    private static int offset = 17;
    private static int stateA;
    private static int stateB = 1;

    private final File file;
    private final Path path;

    public FileEqualsFileFilter(File file) {
        // Null is rejected here, before file.toPath() runs on the next line.
        this.file = Objects.requireNonNull(file, decode(true, TextUtils.indexOf("", '0', 0, 0) + 122, 3 - TextUtils.lastIndexOf("", '0', 0), new char[]{}, 4 - TextUtils.indexOf("", "", 0, 0)).intern());
        this.path = file.toPath();
    }

    @Override
    public boolean accept(File file) {
        int i = stateB + 11;
        stateA = i % 128;
        boolean odd = i % 2 != 0;
        // File.equals compares pathnames as text, so "a/../b" does not match "b", and case
        // sensitivity follows the platform.
        boolean equals = Objects.equals(this.file, file);
        if (odd) {
            int length = ((Object[]) null).length;
        }
        return equals;
    }

    /**
     * Path.equals also compares without touching the disk, so a relative and an absolute path to
     * the same entry do not match.
     */
    @Override
    public FileVisitResult accept(Path path2, BasicFileAttributes attributes) {
        int i = stateA + 119;
        stateB = i % 128;
        FileVisitResult fileVisitResult;
        if (i % 2 == 0) {
            fileVisitResult = toFileVisitResult(Objects.equals(this.path, path2), path2);
            int i2 = 12 / 0;
        } else {
            fileVisitResult = toFileVisitResult(Objects.equals(this.path, path2), path2);
        }
        int i3 = stateA + 47;
        stateB = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 77 / 0;
        }
        return fileVisitResult;
    }

    // Decodes an obfuscated string constant.
    private static String decode(boolean reverse, int shift, int rotation, char[] chars, int length) {
        // Shifts each char by shift minus offset, rotates the array left by rotation places, then
        // reverses it if asked. With length 4 and rotation 1, [a,b,c,d] becomes [b,c,d,a], and
        // reversed it becomes [a,d,c,b].
        String decodedString;
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] result = new char[length];
            notifyMessageChannelReady.onTransact = 0;
            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = chars[notifyMessageChannelReady.onTransact];
                result[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + shift);
                result[notifyMessageChannelReady.onTransact] = (char) (result[notifyMessageChannelReady.onTransact] - offset);
                notifyMessageChannelReady.onTransact++;
            }
            if (rotation > 0) {
                notifyMessageChannelReady.asBinder = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                // Copying from the snapshot rather than from result keeps the moved chars from
                // being overwritten before they are placed.
                System.arraycopy(copy, 0, result, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(copy, notifyMessageChannelReady.asBinder, result, 0, length - notifyMessageChannelReady.asBinder);
            }
            if (reverse) {
                char[] reversed = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                while (notifyMessageChannelReady.onTransact < length) {
                    reversed[notifyMessageChannelReady.onTransact] = result[(length - notifyMessageChannelReady.onTransact) - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                result = reversed;
            }
            decodedString = new String(result);
        }
        return decodedString;
    }
}
