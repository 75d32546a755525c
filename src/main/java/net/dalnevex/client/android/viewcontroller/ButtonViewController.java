/*
 * Builds a bold, centered dialog button with padding and margins given in dp, attaches the click
 * listener, and then passes it to AppearanceManager for style-specific styling. The three-argument
 * overload passes style -1.
 */
package net.dalnevex.client.android.viewcontroller;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.utils.ScreenUtil;

public class ButtonViewController {
    public View getCustomDialogButton(Context context, View.OnClickListener listener, String text, int style) {
        // A null context or null text returns null instead of a button, so callers must check the
        // result before adding it to a layout.
        if (context == null || text == null) return null;

        Button button = new Button(context);
        AppearanceManager appMan = AppearanceManager.getInstance(context);

        // The dp sizes are cast to int pixels, so any fractional part is truncated.
        int leftRightSpacing = (int) ScreenUtil.dpToPx(context.getResources(), 10);
        int topBottomSpacing = (int) ScreenUtil.dpToPx(context.getResources(), 5);
        int buttonSpacing = (int) ScreenUtil.dpToPx(context.getResources(), 3);
        int iconPadding = (int)ScreenUtil.dpToPx(context.getResources(), 5);

        button.setPadding(leftRightSpacing, topBottomSpacing, leftRightSpacing, topBottomSpacing);
        button.setText(text);
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(16);
        button.setCompoundDrawablePadding(iconPadding);
        button.setOnClickListener(listener);

        // Full width with wrap-content height suits a LinearLayout parent, and the equal margins
        // on every side keep stacked buttons apart.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(buttonSpacing, buttonSpacing, buttonSpacing, buttonSpacing);
        button.setLayoutParams(layoutParams);

        // Styling runs after padding, text and layout params are set, so anything the manager
        // changes overrides those defaults.
        appMan.applyCustomDialogButtonStyle(button, style);

        return button;
    }

    public View getCustomDialogButton(Context context, View.OnClickListener listener, String text) {
        return getCustomDialogButton(context, listener, text, -1);
    }
}
