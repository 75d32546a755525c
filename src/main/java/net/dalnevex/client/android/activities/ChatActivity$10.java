package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;

import o.getContentPaddingRight;

class ChatActivity$10 extends BroadcastReceiver
{
    private static char radix = '\u0005';

    private static int counter;
    private static char[] table = {};
    final ChatActivity chatActivity;
    private static int state = 1;

    ChatActivity$10(final ChatActivity chatActivity) {
        try {
            this.chatActivity = chatActivity;
        }
        catch (Exception thrown) {
            throw thrown;
        }
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        counter = (state + 39) % 128;
        final int n2 = 38;
        int n3;
        if (!this.chatActivity.isFinishing()) {
            n3 = 38;
        }
        else {
            n3 = 87;
        }
        if (n3 == n2) {
            state = (counter + 107) % 128;
            if (!this.chatActivity.isDestroyed() && intent != null) {
                final String action = intent.getAction();
                if (decode((android.os.Process.myTid() >> 22) + 36, new char[] {},
                        (byte) ((android.os.Process.getThreadPriority(0) + 20 >> 6) + 120)).intern()
                        .equals(action)) {
                    state = (counter + 23) % 128;
                    int n5;
                    if ((ChatActivity.isReady(this.chatActivity) ? 1 : 0) == 1) {
                        n5 = 0;
                    }
                    else {
                        n5 = 1;
                    }
                    if (n5 == 1) {
                        counter = (state + 111) % 128;
                        ChatActivity.invokeMethod(this.chatActivity,
                                decode(22 + TextUtils.getTrimmedLength(""), new char[] {},
                                        (byte) (-16777120 - Color.rgb(0, 0, 0))).intern(),
                                new Object[0], new Class[0]);
                    }
                }
            }
        }
        final int n4 = state + 53;
        counter = n4 % 128;
        if (n4 % 2 != 0) {
            // Throws a NullPointerException when the counter sum is odd
            final int length = ((Object[]) null).length;
        }
    }

    private static String decode(final int n, final char[] array, final byte b) {
        synchronized (getContentPaddingRight.notify) {
            final char[] chars = table;
            final char c = radix;
            final char[] array2 = new char[n];
            int overrunCorrected = n;
            if (n % 2 != 0) {
                --overrunCorrected;
                array2[overrunCorrected] = (char) (array[overrunCorrected] - b);
            }
            if (overrunCorrected > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < overrunCorrected) {
                    getContentPaddingRight.INotificationSideChannel = array[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = array[getContentPaddingRight.asInterface + 1];
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        array2[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - b);
                        array2[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - b);
                    }
                    else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / c;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % c;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / c;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % c;
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + c - 1) % c;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + c - 1) % c;
                            final int n2 = getContentPaddingRight.onTransact * c + getContentPaddingRight.INotificationSideChannel$Stub;
                            final int n3 = getContentPaddingRight.cancel * c + getContentPaddingRight.INotificationSideChannel$Default;
                            array2[getContentPaddingRight.asInterface] = chars[n2];
                            array2[getContentPaddingRight.asInterface + 1] = chars[n3];
                        }
                        else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + c - 1) % c;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + c - 1) % c;
                            final int n4 = getContentPaddingRight.onTransact * c + getContentPaddingRight.INotificationSideChannel$Stub;
                            final int n5 = getContentPaddingRight.cancel * c + getContentPaddingRight.INotificationSideChannel$Default;
                            array2[getContentPaddingRight.asInterface] = chars[n4];
                            array2[getContentPaddingRight.asInterface + 1] = chars[n5];
                        }
                        else {
                            final int n6 = getContentPaddingRight.onTransact * c + getContentPaddingRight.INotificationSideChannel$Default;
                            final int n7 = getContentPaddingRight.cancel * c + getContentPaddingRight.INotificationSideChannel$Stub;
                            array2[getContentPaddingRight.asInterface] = chars[n6];
                            array2[getContentPaddingRight.asInterface + 1] = chars[n7];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            for (int i = 0; i < n; ++i) {
                array2[i] ^= (char) 13722;
            }
            return new String(array2);
        }
    }
}
