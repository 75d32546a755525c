/*
 * Base filter that answers name checks and directory-walk callbacks from one rule. The two
 * File-based accept methods forward to each other, so a subclass overrides one and inherits the
 * other. The PathVisitor callbacks send files and directories to the path-based accept. Errors met
 * during a walk are either passed over with CONTINUE or, through handle, turned into TERMINATE.
 */
package org.apache.commons.io.filefilter;

import android.view.ViewConfiguration;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Objects;

import o.getContentPaddingLeft;

import org.apache.commons.io.file.PathVisitor;

public abstract class AbstractFileFilter implements IOFileFilter, PathVisitor {
    private static char keyB = 48366;
    private static int stateA;
    private static int stateB = 1;
    private static char keyC = 26841;
    private static char keyD = 26034;
    private static char keyE = 44181;

    /**
     * Joins dir and name into one File and hands it to accept(File). A null name is rejected
     * first, while a null dir just yields a File for name alone.
     */
    @Override
    public boolean accept(File dir, String name) {
        Objects.requireNonNull(name, "name");
        boolean accept = accept(new File(dir, name));
        int i = stateB + 95;
        stateA = i % 128;
        if (i % 2 != 0) {
            ((AbstractFileFilter) null).superHashCode();
        }
        return accept;
    }

    /**
     * Splits the file into parent and name and calls accept(File, String), which calls back here,
     * so a subclass must override one of the two or the calls recurse until the stack overflows.
     */
    @Override
    public boolean accept(File file) {
        int i = stateB + 99;
        stateA = i % 128;
        Objects.requireNonNull(file, (i % 2 != 0
                ? decode(4 >>> (ViewConfiguration.getWindowTouchSlop() >> 57), new char[]{})
                : decode(4 - (ViewConfiguration.getWindowTouchSlop() >> 8), new char[]{})).intern());
        boolean accept = accept(file.getParentFile(), file.getName());
        int i3 = stateA + 111;
        stateB = i3 % 128;
        return accept;
    }

    /**
     * Maps any error to TERMINATE without inspecting t, so routing an exception here stops the
     * walk rather than skipping the entry.
     */
    protected FileVisitResult handle(Throwable t) {
        int i = stateB + 7;
        stateA = i % 128;
        FileVisitResult fileVisitResult = FileVisitResult.TERMINATE;
        if (i % 2 != 0) {
            ((AbstractFileFilter) null).superHashCode();
        }
        int i2 = stateB + 91;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return fileVisitResult;
    }

    /**
     * Ignores exc and returns CONTINUE, so an error while listing a directory does not end the
     * walk.
     */
    public FileVisitResult postVisitDirectory(Path dir, IOException exc) {
        int i = stateA + 41;
        stateB = i % 128;
        FileVisitResult fileVisitResult = FileVisitResult.CONTINUE;
        int i2 = stateB + 39;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 26 / 0;
        }
        return fileVisitResult;
    }

    /**
     * Directories go through the same path-based accept as files, so a TERMINATE here stops the
     * whole walk, not just this subtree.
     */
    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) {
        int i = stateB + 65;
        stateA = i % 128;
        boolean odd = i % 2 != 0;
        FileVisitResult accept = accept(dir, attrs);
        if (odd) {
            ((AbstractFileFilter) null).superHashCode();
        }
        int i2 = stateB + 79;
        stateA = i2 % 128;
        return accept;
    }

    /**
     * Gives only the simple class name, e.g. "FileEqualsFileFilter", with no filter settings.
     */
    @Override
    public String toString() {
        int i = stateA + 19;
        stateB = i % 128;
        String simpleName = getClass().getSimpleName();
        int i2 = stateB + 61;
        stateA = i2 % 128;
        return simpleName;
    }

    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
        int i = stateA + 21;
        stateB = i % 128;
        FileVisitResult accept = accept(file, attrs);
        int i2 = stateA + 51;
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 1 / 0;
        }
        return accept;
    }

    /**
     * A file that cannot be visited is passed over with CONTINUE and exc is dropped.
     */
    public FileVisitResult visitFileFailed(Path file, IOException exc) {
        int i = stateA + 81;
        stateB = i % 128;
        FileVisitResult fileVisitResult = FileVisitResult.CONTINUE;
        int i2 = stateA + 11;
        stateB = i2 % 128;
        return fileVisitResult;
    }

    /**
     * True gives CONTINUE and false gives TERMINATE; file plays no part in the result.
     */
    static FileVisitResult toFileVisitResult(boolean accept, Path file) {
        int i = stateB + 75;
        stateA = i % 128;
        if (i % 2 != 0) {
            int i2 = 64 / 0;
        }
        if (!accept) {
            return FileVisitResult.TERMINATE;
        }
        int i3 = stateA + 117;
        stateB = i3 % 128;
        return FileVisitResult.CONTINUE;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int value, char[] key) {
        // Takes key two chars at a time and runs 16 rounds on each pair, subtracting from each
        // half a mix of the other half, the key fields and a running sum. It then keeps the first
        // value chars, so key needs even length and at least value entries.
        String decodedString;
        // The loop index is a static field of another class, so the lock stops two callers from
        // moving it at once.
        synchronized (getContentPaddingLeft.cancel) {
            char[] result = new char[key.length];
            getContentPaddingLeft.onTransact = 0;
            char[] data = new char[2];
            while (getContentPaddingLeft.onTransact < key.length) {
                data[0] = key[getContentPaddingLeft.onTransact];
                data[1] = key[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                for (int i = 0; i < 16; i++) {
                    data[1] -= (((((data[0] << 4) + keyC) ^ (data[0] + sum)) ^ ((data[0] >>> 5) + keyD)));
                    data[0] -= (((((data[1] << 4) + keyE) ^ (data[1] + sum)) ^ ((data[1] >>> 5) + keyB)));
                    sum -= 40503;
                }
                result[getContentPaddingLeft.onTransact] = data[0];
                result[getContentPaddingLeft.onTransact + 1] = data[1];
                getContentPaddingLeft.onTransact += 2;
            }
            decodedString = new String(result, 0, value);
        }
        return decodedString;
    }

    /**
     * Calls Object's identity hash directly, so any hashCode override is bypassed.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
