/*
 * Handles the first SKU-details query. A non-null result with a nonzero response code is logged
 * and ends in the activity's access$5800, with no second query. A null result is not checked
 * further. For a non-empty list, each non-null SkuDetails is logged, its SKU is set true in the
 * activity's map, and it is passed to the products with that SKU. It then asks the activity's
 * PurchasesUpdatedListener, through a reflected asInterface(String, List,
 * SkuDetailsResponseListener), to query skuList, with the nested listener handling the reply. A
 * null or empty list ends in access$5800.
 */
package net.dalnevex.client.android.activities;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.play.billing.InAppProduct;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingLeft;

class BuyPlusVersionActivity$1$4 implements SkuDetailsResponseListener {
    /**
     * key0 to key3 are the four 16-bit key parts that decode mixes into every round.
     */
    private static char key3 = '\ue0aa';
    private static char key0 = '\u9959';
    /**
     * These modulo-128 counters share names with the nested listener's but are separate static
     * fields.
     */
    private static int flowCounterA = 1;
    private static char key2 = '\u50a3';
    private static int flowCounterB;
    private static char key1 = '\u0c23';
    final BuyPlusVersionActivity$1 outer;
    /**
     * products is the list the nested listener and the dialog reach through this object. So the
     * products given details here are the same objects the later steps scan.
     */
    final ArrayList products;
    /**
     * skuList is used only as the argument of the second query.
     */
    final List skuList;

    BuyPlusVersionActivity$1$4(BuyPlusVersionActivity$1 outer, ArrayList products, List skuList) {
        this.outer = outer;
        this.products = products;
        this.skuList = skuList;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        try {
            if (result != null) {
                int step = flowCounterA + 69;
                flowCounterB = step % 128;
                int parity = step % 2;
                // On a nonzero code, the return stops the method before any list handling or
                // second query.
                if (result.getResponseCode() != 0) {
                    String tag = decode(TextUtils.getOffsetBefore("", 0) + 22,
                            new char[]{}).intern();
                    String message = new StringBuilder(decode(ExpandableListView.getPackedPositionChild(0L) + 49,
                            new char[]{}).intern()).append(result.getResponseCode())
                            .toString();
                    try {
                        Object[] args = new Object[2];
                        args[1] = message;
                        args[0] = tag;
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getScrollBarSize()
                                >> 8) + 12209, 41 - android.os.Process.getGidForName(""),
                                (char) TextUtils.indexOf("", "", 0)))
                                .getMethod("onTransact", String.class, String.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    BuyPlusVersionActivity.access$5800(outer.this$0);
                    return;
                }
            }
            // Only a non-null list enters. A null list falls through to the access$5800 call at
            // the end.
            if ((list != null ? 14 : 25) != 25) {
                // From the initial flowCounterA of 1: 1 + 81 = 82, so flowCounterB becomes 82.
                // That is even, so the first size test runs.
                int step = flowCounterA + 81;
                flowCounterB = step % 128;
                if ((step % 2 != 0 ? 1 : 0) != 1) {
                    // An empty list calls access$5800 and returns, so no second query is made.
                    if ((list.size() > 0 ? 82 : 58) == 58) {
                        BuyPlusVersionActivity.access$5800(outer.this$0);
                        return;
                    }
                } else {
                    int size = list.size();
                    int empty;
                    try {
                        int trap = 45 / 0;
                        empty = size > 0 ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (empty == 1) {
                        BuyPlusVersionActivity.access$5800(outer.this$0);
                        return;
                    }
                }
                Iterator<SkuDetails> iterator = list.iterator();
                while ((iterator.hasNext() ? 1 : 0) != 0) {
                    SkuDetails details = iterator.next();
                    if (details != null) {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        String tag = decode(23 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                new char[]{}).intern();
                        String message = new StringBuilder(decode(12 - Color.alpha(0),
                                new char[]{}).intern()).append(details.toString())
                                .toString();
                        try {
                            Object[] args = new Object[2];
                            args[1] = message;
                            args[0] = tag;
                            int classIndex = Color.green(0) + 12209;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                                    42 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (-1 - TextUtils.lastIndexOf("", '0', 0))))
                                    .getMethod("onTransact", String.class, String.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Records the SKU in the activity map, which the nested listener later
                        // checks for any entry before wiring the button.
                        BuyPlusVersionActivity.asInterface(outer.this$0).put(details.getSku(), true);
                        for (InAppProduct product : (ArrayList<InAppProduct>) products) {
                            if (product.asBinder().equals(details.getSku())) {
                                // With flowCounterB at 82: 82 + 91 = 173, so flowCounterA becomes
                                // 45. That is odd, so the plain call below runs. flowCounterB is
                                // not changed here, so each later match repeats these numbers.
                                int matchStep = flowCounterB + 91;
                                flowCounterA = matchStep % 128;
                                if (matchStep % 2 == 0) {
                                    product.onTransact(details);
                                    try {
                                        ((BuyPlusVersionActivity$1$4) null).baseHashCode();
                                        continue;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                                product.onTransact(details);
                            }
                        }
                    }
                }
                // The second query is issued only after every first-list entry has been handled,
                // so the nested listener sees the SKUs recorded here.
                PurchasesUpdatedListener listener = BuyPlusVersionActivity.onTransact$52a4f1b1(outer.this$0);
                String skuType = decode((ViewConfiguration.getFadingEdgeLength() >> 16) + 4,
                        new char[]{}).intern();
                List skus = skuList;
                BuyPlusVersionActivity$1$4$4 nextListener = new BuyPlusVersionActivity$1$4$4(this);
                try {
                    // Queries the second SKU list, handled by the next listener
                    Object[] args = new Object[3];
                    args[2] = nextListener;
                    args[1] = skus;
                    args[0] = skuType;
                    int classIndex = 9973 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                    float minVolume = AudioTrack.getMinVolume();
                    float minVolume1 = AudioTrack.getMinVolume();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 12,
                            (char) (14096 - (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1))))
                            .getMethod("asInterface", String.class, List.class, SkuDetailsResponseListener.class)
                            .invoke(listener, args);
                    // Returning after the query means the trailing access$5800 is reached only for
                    // a null list.
                    return;
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            BuyPlusVersionActivity.access$5800(outer.this$0);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decrypts character pairs with a 16-round TEA-style cipher
    private static String decode(int length, char[] encoded) {
        String result;
        // The lock guards getContentPaddingLeft.onTransact, a shared static used as the pair
        // index.
        synchronized (getContentPaddingLeft.cancel) {
            char[] decoded = new char[encoded.length];
            getContentPaddingLeft.onTransact = 0;
            char[] pair = new char[2];
            // Two chars are read per pass, so encoded must have even length, or encoded[i + 1] is
            // out of bounds.
            while (getContentPaddingLeft.onTransact < encoded.length) {
                pair[0] = encoded[getContentPaddingLeft.onTransact];
                pair[1] = encoded[getContentPaddingLeft.onTransact + 1];
                // sum starts at 58224 and drops by 40503 after each of the 16 rounds. It is an
                // int, but only its low 16 bits affect the char results.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // Since + binds tighter than ^, each line computes (p + sum) ^ ((p << 4) +
                    // key) ^ ((p >>> 5) + key). Compound -= narrows the int back to char, keeping
                    // the low 16 bits.
                    pair[1] -= pair[0] + sum ^ (pair[0] << 4) + key0 ^ (pair[0] >>> 5) + key1;
                    pair[0] -= pair[1] + sum ^ (pair[1] << 4) + key2 ^ (pair[1] >>> 5) + key3;
                    sum -= 40503;
                }
                decoded[getContentPaddingLeft.onTransact] = pair[0];
                decoded[getContentPaddingLeft.onTransact + 1] = pair[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // Only the first length chars are kept, and length must not exceed encoded.length.
            result = new String(decoded, 0, length);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns the Object hashCode for this instance.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
