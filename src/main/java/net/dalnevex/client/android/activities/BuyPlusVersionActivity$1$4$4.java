/*
 * Handles the second SKU-details query. A non-null result with a nonzero response code is logged
 * and ends in the activity's access$5800. Otherwise each non-null SkuDetails in a non-empty list
 * is logged, its SKU is recorded as true in the activity's map, and it is handed to every product
 * with the same SKU. If the map then holds any entry, a view from the activity gets a click
 * listener that opens the product dialog. A null or empty list ends in access$5800.
 */
package net.dalnevex.client.android.activities;

import android.graphics.Color;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.play.billing.InAppProduct;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;

class BuyPlusVersionActivity$1$4$4 implements SkuDetailsResponseListener {
    /**
     * flowCounterA and flowCounterB are stepped modulo 128 during onSkuDetailsResponse, and their
     * parity picks which of two branches runs. Starting from flowCounterB = 0, the first step is 0
     * + 93 = 93, which is odd, so the list-size test takes the else branch.
     */
    private static int flowCounterA = 1;
    private static int flowCounterB;
    /**
     * decode copies the characters it works on out of this table, by offset and length.
     */
    private static char[] encodedChars = {};
    final BuyPlusVersionActivity$1$4 outer;

    BuyPlusVersionActivity$1$4$4(BuyPlusVersionActivity$1$4 outer) {
        this.outer = outer;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
        try {
            // A null result is not treated as an error. It falls to the else branch, and the list
            // alone decides. A nonzero code (zero is the billing library's OK) is logged with the
            // code appended and ends in access$5800.
            if ((result != null ? 1 : 0) != 0 && result.getResponseCode() != 0) {
                String tag = decode(null, new int[]{}, true).intern();
                String message = new StringBuilder(decode(new byte[]{},
                        new int[]{}, true).intern()).append(result.getResponseCode()).toString();
                try {
                    // Tag and message go to a static onTransact(String, String) found by
                    // reflection.
                    Object[] args = new Object[2];
                    args[1] = message;
                    args[0] = tag;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - Color.argb(0, 0, 0, 0),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 42, (char) View.MeasureSpec.getMode(0)))
                            .getMethod("onTransact", String.class, String.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The null or empty list path below ends with the same call, so both failure cases
                // finish alike.
                BuyPlusVersionActivity.access$5800(outer.outer.this$0);
            } else {
                // Breaking out of noDetails skips the success path and lands on the access$5800
                // call after the block. This happens for an empty list, and a null list never
                // enters it.
                noDetails: {
                    if ((list != null ? 1 : 0) != 0) {
                        int step = flowCounterB + 93;
                        flowCounterA = step % 128;
                        if (step % 2 == 0) {
                            int size = list.size();
                            try {
                                int trap = 89 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (size <= 0) {
                                break noDetails;
                            }
                        } else if ((list.size() > 0 ? 49 : 97) == 97) {
                            break noDetails;
                        }
                        // Null entries are skipped. Each other entry is logged, recorded and
                        // matched against the products.
                        Iterator<SkuDetails> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            // Worked step: with flowCounterA at 93, the first pass gives 93 + 89 =
                            // 182, so flowCounterB becomes 54. That is even, so the else branch
                            // fetches the element.
                            int loopStep = flowCounterA + 89;
                            flowCounterB = loopStep % 128;
                            SkuDetails details;
                            if (loopStep % 2 != 0) {
                                details = iterator.next();
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e) {
                                    throw e;
                                }
                                if (details == null) {
                                    continue;
                                }
                            } else {
                                details = iterator.next();
                                if (details == null) {
                                    continue;
                                }
                            }
                            String tag = decode(null, new int[]{}, true).intern();
                            String message = new StringBuilder(decode(new byte[]{},
                                    new int[]{}, true).intern()).append(details.toString()).toString();
                            try {
                                Object[] args = new Object[2];
                                args[1] = message;
                                args[0] = tag;
                                int classIndex = 12208 - TextUtils.indexOf("", '0', 0, 0);
                                int nameLength = ExpandableListView.getPackedPositionGroup(0L) + 42;
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classIndex, nameLength,
                                        (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                        .getMethod("onTransact", String.class, String.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The map is keyed by SKU. The first query's listener fills the same
                            // activity map, and a repeated SKU just overwrites its entry.
                            BuyPlusVersionActivity.asInterface(outer.outer.this$0).put(details.getSku(), true);
                            // Every product whose asBinder() equals the SKU receives the details.
                            // There is no break, so several products with one SKU all get them.
                            Iterator productIterator = outer.products.iterator();
                            while (productIterator.hasNext()) {
                                // With flowCounterB at 54 this gives 57. A match then gives 57 +
                                // 11 = 68.
                                int innerStep = flowCounterB + 3;
                                flowCounterA = innerStep % 128;
                                int innerParity = innerStep % 2;
                                InAppProduct product = (InAppProduct) productIterator.next();
                                if ((product.asBinder().equals(details.getSku()) ? 59 : 91) != 59) {
                                    continue;
                                }
                                int matchStep = flowCounterA + 11;
                                flowCounterB = matchStep % 128;
                                int matchParity = matchStep % 2;
                                product.onTransact(details);
                            }
                        }
                        // The count includes SKUs recorded by the first query. So the view is
                        // wired even when every entry of this list was null, as long as the first
                        // query recorded something.
                        if (BuyPlusVersionActivity.asInterface(outer.outer.this$0).keySet().size() > 0) {
                            // With no recorded SKU, the view keeps whatever click listener it
                            // already had.
                            BuyPlusVersionActivity.cancel(outer.outer.this$0)
                                    .setOnClickListener(new BuyPlusVersionActivity$1$4$4$3(this));
                        }
                        // Returning keeps the success path from reaching the access$5800 call
                        // below.
                        return;
                    }
                }
                BuyPlusVersionActivity.access$5800(outer.outer.this$0);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string from the shared character table
    private static String decode(byte[] bits, int[] params, boolean reverse) {
        String result;
        // The lock guards getCardBackgroundColor.asBinder, a shared static used as the loop index
        // in every pass. Two threads in decode at once would otherwise move each other's position.
        synchronized (getCardBackgroundColor.cancel) {
            // params holds offset, length, shift and rotation in that order. The range from offset
            // to offset + length must lie inside encodedChars, or arraycopy throws.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = BuyPlusVersionActivity$1$4$4.encodedChars;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            // With bits given, each output char is twice the source char, plus the bit, minus the
            // previous output char. For example, sources 3 and 5 with bits 1 and 0 give 2*3+1-0 =
            // 7, then 2*5-7 = 3. bits must hold at least length entries.
            if (bits != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Rotates left by rotation: "abcde" with rotation 2 becomes "cdeab". A rotation larger
            // than length makes remainder negative, and arraycopy then throws.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int remainder = length - rotation;
                System.arraycopy(copy, 0, chars, remainder, rotation);
                System.arraycopy(copy, rotation, chars, 0, remainder);
            }
            // Reversal runs after rotation, so the order matters: "cdeab" becomes "baedc".
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // Subtracts shift from every char. The char cast wraps, so a value below shift lands
            // near the top of the 16-bit range.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Lets checked exceptions escape onSkuDetailsResponse unchecked; it never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
