/*
 * Option click listener for the language list. It stores the chosen option id through a
 * reflectively resolved static method that takes a String. If the fragment has a handler, it waits
 * 500 ms, then refreshes the app locale and recreates the activity so the screen is rebuilt with
 * the new setting. A null option does nothing, and a failure in the reflective call is unwrapped
 * to its cause and rethrown unchecked.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.view.View;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.adapters.OptionInfoListAdapter;
import net.dalnevex.client.android.models.OptionInfo;

import o.fromCustomAction;

public class ChangeLanguageFragment$1 implements OptionInfoListAdapter.OnOptionClickListener {
    final ChangeLanguageFragment fragment;

    ChangeLanguageFragment$1(ChangeLanguageFragment changeLanguageFragment) {
        this.fragment = changeLanguageFragment;
    }

    @Override
    public void onOptionClick(OptionInfo optionInfo, int i) {
        try {
            if (optionInfo != null) {
                String optionId = optionInfo.getOptionId();
                try {
                    Object[] objArr = {optionId};
                    ((Class) fromCustomAction.cancelAll(View.MeasureSpec.getSize(0) + 6762, 21 - Color.argb(0, 0, 0, 0),
                            (char) (52674 - ExpandableListView.getPackedPositionType(0L))))
                            .getMethod("INotificationSideChannel$Default", String.class).invoke(null, objArr);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // Without a handler the id is still stored, but the activity is not recreated
                // until something else rebuilds it.
                if (this.fragment.handler != null) {
                    // Recreate the activity shortly after the language has been stored
                    this.fragment.handler.postDelayed(() -> {
                        CnxComBaseApp.refreshLocale();
                        this.fragment.getActivity().recreate();
                    }, 500L);
                }
            }
        } catch (Throwable th) {
            // Passes checked throwables out of onOptionClick, which the listener interface gives
            // no way to declare.
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
