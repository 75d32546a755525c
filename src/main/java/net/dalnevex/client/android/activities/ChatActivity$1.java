package net.dalnevex.client.android.activities;

import android.text.AndroidCharacter;
import android.view.ViewConfiguration;

import net.dalnevex.client.android.models.FavouriteContactInfo;

import o.getContentPaddingRight;

class ChatActivity$1 implements Runnable
{
    private static char radix = '\u0004';

    private static int counter;
    private static char[] table = {};
    final ChatActivity chatActivity;
    final FavouriteContactInfo contactInfo;
    private static int state = 1;

    ChatActivity$1(final ChatActivity chatActivity, final FavouriteContactInfo contactInfo) {
        this.chatActivity = chatActivity;
        this.contactInfo = contactInfo;
    }

    @Override
    public void run() {
        state = (counter + 57) % 128;
        ChatActivity.invokeMethod(this.chatActivity,
                decode(74 - AndroidCharacter.getMirror('0'), new char[] {},
                        (byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 40)).intern(),
                new Object[] { this.contactInfo }, new Class[] { FavouriteContactInfo.class });
        counter = (state + 5) % 128;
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
