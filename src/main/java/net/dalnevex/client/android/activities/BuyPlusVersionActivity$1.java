package net.dalnevex.client.android.activities;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.play.billing.InAppProduct;

import o.NotificationCompatBuilder$Api29Impl;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingRight;

class BuyPlusVersionActivity$1 implements NotificationCompatBuilder$Api29Impl {
    private static char base = '\u0002';
    private static int seed = 1;
    private static int state;
    private static char[] table = new char[0];
    final BuyPlusVersionActivity this$0;

    @Override
    public void asBinder(final ArrayList<InAppProduct> skuDetails) {
        try {
            int i = seed + 109;
            state = i % 128;
            int i1 = i % 2;
            if (BuyPlusVersionActivity.onTransact$52a4f1b1(this.this$0) == null) {
                return;
            }
            List arrayList = new ArrayList();
            BuyPlusVersionActivity.INotificationSideChannel(this.this$0, skuDetails);
            Iterator<InAppProduct> it = skuDetails.iterator();
            while (it.hasNext()) {
                int i2 = seed + 103;
                state = i2 % 128;
                int i3 = i2 % 2;
                arrayList.add(it.next().asBinder());
            }
            PurchasesUpdatedListener listener = BuyPlusVersionActivity.onTransact$52a4f1b1(this.this$0);
            String intern = decode(TextUtils.lastIndexOf("", '0', 0, 0) + 6, new char[0], (byte) (47 - Color.alpha(0))).intern();
            BuyPlusVersionActivity$1$4 callback = new BuyPlusVersionActivity$1$4(this, skuDetails, arrayList);
            try {
                Object[] objArr = new Object[3];
                objArr[2] = callback;
                objArr[1] = arrayList;
                objArr[0] = intern;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(9972 - TextUtils.lastIndexOf("", '0'),
                        12 - (ViewConfiguration.getTapTimeout() >> 16),
                        (char) (14096 - TextUtils.getOffsetAfter("", 0))))
                        .getMethod("asInterface", String.class, List.class, SkuDetailsResponseListener.class)
                        .invoke(listener, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(int length, char[] data, byte shift) {
        String result;
        synchronized (getContentPaddingRight.notify) {
            char[] lookup = table;
            char divisor = base;
            char[] out = new char[length];
            int evenLength;
            if (length % 2 != 0) {
                evenLength = length - 1;
                out[evenLength] = (char) (data[evenLength] - shift);
            } else {
                evenLength = length;
            }
            if (evenLength > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < evenLength) {
                    getContentPaddingRight.INotificationSideChannel = data[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = data[getContentPaddingRight.asInterface + 1];
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        out[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - shift);
                        out[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                    } else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / divisor;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % divisor;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / divisor;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % divisor;
                        int first;
                        int second;
                        if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = ((getContentPaddingRight.onTransact + divisor) - 1) % divisor;
                            getContentPaddingRight.cancel = ((getContentPaddingRight.cancel + divisor) - 1) % divisor;
                            first = (getContentPaddingRight.onTransact * divisor) + getContentPaddingRight.INotificationSideChannel$Stub;
                            second = (getContentPaddingRight.cancel * divisor) + getContentPaddingRight.INotificationSideChannel$Default;
                            out[getContentPaddingRight.asInterface] = lookup[first];
                            out[getContentPaddingRight.asInterface + 1] = lookup[second];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = ((getContentPaddingRight.INotificationSideChannel$Stub + divisor) - 1) % divisor;
                            getContentPaddingRight.INotificationSideChannel$Default = ((getContentPaddingRight.INotificationSideChannel$Default + divisor) - 1) % divisor;
                            first = (getContentPaddingRight.onTransact * divisor) + getContentPaddingRight.INotificationSideChannel$Stub;
                            second = (getContentPaddingRight.cancel * divisor) + getContentPaddingRight.INotificationSideChannel$Default;
                            out[getContentPaddingRight.asInterface] = lookup[first];
                            out[getContentPaddingRight.asInterface + 1] = lookup[second];
                        } else {
                            first = (getContentPaddingRight.onTransact * divisor) + getContentPaddingRight.INotificationSideChannel$Default;
                            second = (getContentPaddingRight.cancel * divisor) + getContentPaddingRight.INotificationSideChannel$Stub;
                            out[getContentPaddingRight.asInterface] = lookup[first];
                            out[getContentPaddingRight.asInterface + 1] = lookup[second];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            for (int pos = 0; pos < length; pos++) {
                out[pos] = (char) (out[pos] ^ 13722);
            }
            result = new String(out);
        }
        return result;
    }

    BuyPlusVersionActivity$1(BuyPlusVersionActivity this$0) {
        this.this$0 = this$0;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
