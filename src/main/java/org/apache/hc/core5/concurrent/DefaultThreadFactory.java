/*
 * Creates threads whose names join a fixed prefix, a decoded separator and a sequence number kept
 * per factory. Each thread goes into an optional thread group and is marked daemon or not as
 * configured. The two shorter constructors pass a null group, and the one-argument constructor
 * also asks for non-daemon threads. newThread calls the private decoder, which keeps its working
 * values in static fields of getContentPaddingRight and so runs under a lock held on that class.
 */
package org.apache.hc.core5.concurrent;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

import o.getContentPaddingRight;

public class DefaultThreadFactory implements ThreadFactory {
    private static char keyChar = 1;
    private static int state = 1;
    private static int counter;
    private static char[] table = {13751};
    private final String namePrefix;
    private final boolean daemon;
    private final ThreadGroup group;
    /**
     * A counter kept per factory; incrementAndGet makes the numbering start at 1 and keeps the
     * numbers distinct when several threads request new threads at once.
     */
    private final AtomicLong count;

    public DefaultThreadFactory(String namePrefix, ThreadGroup group, boolean daemon) {
        this.namePrefix = namePrefix;
        // With a null group, the Thread constructor chooses the group itself, normally the group
        // of the thread that creates it.
        this.group = group;
        this.daemon = daemon;
        this.count = new AtomicLong();
    }

    public DefaultThreadFactory(String namePrefix, boolean daemon) {
        this(namePrefix, null, daemon);
    }

    public DefaultThreadFactory(String namePrefix) {
        this(namePrefix, null, false);
    }

    /**
     * Threads are returned unstarted, so the caller must start them; setDaemon has to run before
     * start or it throws IllegalThreadStateException, which is why the flag is applied here.
     */
    @Override // java.util.concurrent.ThreadFactory
    public Thread newThread(Runnable runnable) {
        // The decode length is 1, since combineMeasuredStates(0, 0) is 0, and the offset is 66 for
        // any minimum fling velocity below 65536. With the prefix "pool", the first two threads
        // are named "pool", the separator and then 1, and "pool", the separator and then 2.
        Thread thread = new Thread(this.group, runnable, this.namePrefix + decode(View.combineMeasuredStates(0, 0) + 1, new char[0], (byte) (66 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))).intern() + this.count.incrementAndGet());
        thread.setDaemon(this.daemon);
        int step = state + 111;
        counter = step % 128;
        int parity = step % 2;
        return thread;
    }

    // Decodes an obfuscated string literal through the substitution table, then applies a fixed XOR mask.
    private static String decode(int length, char[] encoded, byte offset) {
        String result;
        // The scratch positions and grid coordinates are static fields of getContentPaddingRight,
        // so locking its notify field keeps concurrent decodes apart.
        synchronized (getContentPaddingRight.notify) {
            char[] lookup = table;
            char key = keyChar;
            char[] decoded = new char[length];
            int index = 0;
            int pairLength;
            // An odd length leaves one unpaired last char, which is only shifted down by offset,
            // and the rest is handled in pairs.
            if (length % 2 != 0) {
                pairLength = length - 1;
                decoded[pairLength] = (char) (encoded[pairLength] - offset);
            } else {
                pairLength = length;
            }
            if (pairLength > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < pairLength) {
                    getContentPaddingRight.INotificationSideChannel = encoded[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = encoded[getContentPaddingRight.asInterface + 1];
                    // A pair of identical chars is shifted down by offset instead of going through
                    // the lookup table.
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        decoded[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - offset);
                        decoded[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - offset);
                    } else {
                        // Otherwise each char is split into a row (the quotient by key) and a
                        // column (the remainder) in a grid of the lookup table that is key cells
                        // wide.
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / key;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % key;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / key;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % key;
                        // When both chars share a column, both rows move back by one. Adding key
                        // before taking the modulo makes the row wrap around: with key 5, row 0
                        // becomes (0 + 5 - 1) % 5 = 4.
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + key) - 1;
                            getContentPaddingRight.onTransact %= key;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + key) - 1;
                            getContentPaddingRight.cancel %= key;
                            int first = (getContentPaddingRight.onTransact * key) + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = (getContentPaddingRight.cancel * key) + getContentPaddingRight.INotificationSideChannel$Default;
                            decoded[getContentPaddingRight.asInterface] = lookup[first];
                            decoded[getContentPaddingRight.asInterface + 1] = lookup[second];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + key) - 1;
                            getContentPaddingRight.INotificationSideChannel$Stub %= key;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + key) - 1;
                            getContentPaddingRight.INotificationSideChannel$Default %= key;
                            int first = (getContentPaddingRight.onTransact * key) + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = (getContentPaddingRight.cancel * key) + getContentPaddingRight.INotificationSideChannel$Default;
                            decoded[getContentPaddingRight.asInterface] = lookup[first];
                            decoded[getContentPaddingRight.asInterface + 1] = lookup[second];
                        } else {
                            int first = (getContentPaddingRight.onTransact * key) + getContentPaddingRight.INotificationSideChannel$Default;
                            int second = (getContentPaddingRight.cancel * key) + getContentPaddingRight.INotificationSideChannel$Stub;
                            decoded[getContentPaddingRight.asInterface] = lookup[first];
                            decoded[getContentPaddingRight.asInterface + 1] = lookup[second];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            // Every output char, the unpaired last one included, is finally XORed with a fixed
            // mask.
            while (index < length) {
                decoded[index] = (char) (decoded[index] ^ 13722);
                index++;
            }
            result = new String(decoded);
        }
        return result;
    }
}
