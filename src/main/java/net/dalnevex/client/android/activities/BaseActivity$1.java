package net.dalnevex.client.android.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;

import o.getContentPaddingRight;

class BaseActivity$1 extends BroadcastReceiver {
    private static int sequence = 1;
    private static char radix = '\u0004';
    private static int tempCounter;
    private static char[] alphabet = {};
    final BaseActivity activity;

    BaseActivity$1(BaseActivity outer) {
        activity = outer;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        l1: {
            if ((!activity.isFinishing() ? 74 : 69) != 69) {
                int next = tempCounter + 81;
                sequence = next % 128;
                if ((next % 2 == 0 ? 51 : 3) != 51) {
                    if (activity.isDestroyed()) {
                        break l1;
                    }
                } else {
                    boolean destroyed = activity.isDestroyed();
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (destroyed) {
                        break l1;
                    }
                }
                if (intent == null) {
                    break l1;
                }
                int next1 = sequence + 69;
                tempCounter = next1 % 128;
                int parity = next1 % 2;
                int shift = 40 - TextUtils.indexOf("", '0', 0, 0);
                char[] input = {};
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                if ((decryptString(shift, input, (byte) ((complexToFraction > 0.0F ? 1 : (complexToFraction == 0.0F ? 0 : -1)) + 114)).intern().equals(intent.getAction()) ? 22 : 13) != 13) {
                    BaseActivity.access$5800(activity);
                    break l1;
                } else {
                    break l1;
                }
            } else {
                break l1;
            }
        }
        int next = sequence + 63;
        tempCounter = next % 128;
        if (next % 2 != 0) {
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
