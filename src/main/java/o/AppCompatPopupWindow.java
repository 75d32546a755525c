/*
 * Holds a Context and, when asked, passes it to
 * AppCompatMultiAutoCompleteTextView.INotificationSideChannel and returns that result.
 */
package o;

import android.content.Context;

public final class AppCompatPopupWindow implements AppCompatReceiveContentHelper$OnDropApi24Impl {
    /**
     * Set once in the constructor and used as the only input of asInterface().
     */
    public final Context asBinder;

    public final Object asInterface() {
        Context context = this.asBinder;
        int ratingBarValue = AppCompatRatingBar.asInterface;
        return AppCompatMultiAutoCompleteTextView.INotificationSideChannel(context);
    }

    public AppCompatPopupWindow(Context context) {
        this.asBinder = context;
    }
}
