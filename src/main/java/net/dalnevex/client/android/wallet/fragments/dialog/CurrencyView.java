/*
 * Wraps one static method, cancel, resolved at run time through HiddenClasses. It takes a text
 * view, a currency code and six int values, and the parameter types must match that method
 * exactly.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.widget.TextView;

/** The app's currency logo on a text view, found in the hidden class table (see HiddenClasses). */
final class CurrencyView {
    private CurrencyView() {
    }

    static void cancel(TextView textView, String code, int a, int b, int color, int background, int selectedColor, int selectedBackground) {
        HiddenClasses.call(12960, 21, (char) 7150, "cancel", null,
                new Class<?>[]{TextView.class, String.class, int.class, int.class, int.class, int.class, int.class, int.class},
                textView, code, a, b, color, background, selectedColor, selectedBackground);
    }
}
