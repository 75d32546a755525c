package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import o.getContentPaddingRight;

class BaseActivity$3 extends BroadcastReceiver {
    private static int tempCounter;
    private static char radix = '\u0004';
    private static int sequence = 1;
    private static char[] alphabet = {};

    final BaseActivity activity;

    BaseActivity$3(BaseActivity activity) {
        try {
            this.activity = activity;
        } catch (Exception e) {
            throw e;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        int next = tempCounter + 71;
        sequence = next % 128;
        l1: {
            if ((next % 2 == 0 ? 3 : 20) != 3) {
                if (this.activity.isFinishing()) {
                    break l1;
                }
            } else {
                boolean finishing = this.activity.isFinishing();
                int flag;
                try {
                    ((Object) null).hashCode();
                    flag = !finishing ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (flag != 0) {
                    break l1;
                }
            }

            if (!this.activity.isDestroyed()) {
                int next1 = tempCounter + 31;
                sequence = next1 % 128;
                if (next1 % 2 == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (intent == null) {
                        break l1;
                    }
                } else if (intent == null) {
                    break l1;
                }

                int shift = 39 - View.MeasureSpec.makeMeasureSpec(0, 0);
                char[] input = {};
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                if ((decryptString(shift, input, (byte) ((currentThreadTimeMillis < -1L ? -1 : (currentThreadTimeMillis == -1L ? 0 : 1)) + 49)).intern().equals(intent.getAction()) ? 92 : 23) != 23) {
                    int next2 = tempCounter + 31;
                    sequence = next2 % 128;
                    int parity = next2 % 2;
                    this.activity.onConnectivityChanged();
                }
            }
        }

        int next3 = sequence + 101;
        tempCounter = next3 % 128;
        if ((next3 % 2 != 0 ? 30 : 90) != 90) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int length, char[] input, byte shift) {
        String result;
        synchronized (getContentPaddingRight.notify) {
            char[] table = alphabet;
            char base = radix;
            char[] output = new char[length];
            int end;
            if (length % 2 != 0) {
                end = length - 1;
                output[end] = (char) (input[end] - shift);
            } else {
                end = length;
            }
            int index = 0;
            if (end > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < end) {
                    getContentPaddingRight.INotificationSideChannel = input[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = input[getContentPaddingRight.asInterface + 1];
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        output[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - shift);
                        output[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                    } else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / base;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % base;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / base;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % base;
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + base - 1) % base;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + base - 1) % base;
                            int idx1 = getContentPaddingRight.onTransact * base + getContentPaddingRight.INotificationSideChannel$Stub;
                            int idx2 = getContentPaddingRight.cancel * base + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = table[idx1];
                            output[getContentPaddingRight.asInterface + 1] = table[idx2];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + base - 1) % base;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + base - 1) % base;
                            int idx1 = getContentPaddingRight.onTransact * base + getContentPaddingRight.INotificationSideChannel$Stub;
                            int idx2 = getContentPaddingRight.cancel * base + getContentPaddingRight.INotificationSideChannel$Default;
                            output[getContentPaddingRight.asInterface] = table[idx1];
                            output[getContentPaddingRight.asInterface + 1] = table[idx2];
                        } else {
                            int idx1 = getContentPaddingRight.onTransact * base + getContentPaddingRight.INotificationSideChannel$Default;
                            int idx2 = getContentPaddingRight.cancel * base + getContentPaddingRight.INotificationSideChannel$Stub;
                            output[getContentPaddingRight.asInterface] = table[idx1];
                            output[getContentPaddingRight.asInterface + 1] = table[idx2];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            for (; index < length; index++) {
                output[index] ^= 0x359a;
            }
            result = new String(output);
        }
        return result;
    }
}
