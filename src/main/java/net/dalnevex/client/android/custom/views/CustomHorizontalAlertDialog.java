/*
 * Builds a title-less dialog with a transparent window whose layout holds a title, a description,
 * a left button and a right button; setters fill these views and return the dialog for chaining.
 */
package net.dalnevex.client.android.custom.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;

public class CustomHorizontalAlertDialog extends Dialog {

    TextView txtTitle, txtDescription;
    Button btnLeft, btnRight;
    Context context;

    /**
     * The context is kept because the button setters use it to fetch the AppearanceManager.
     */
    public CustomHorizontalAlertDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_horizontal_custom_alert);

        //set the title and the description of the  my alertBox
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtDescription = (TextView)findViewById(R.id.txt_description);
        btnLeft = (Button)findViewById(R.id.btn_left);
        btnRight = (Button)findViewById(R.id.btn_right);
        this.context = context;
    }

    /**
     * Each call replaces the right button's text and listener and re-applies the dialog button
     * style, so calling it twice leaves only the second listener.
     */
    public CustomHorizontalAlertDialog setRightButton(String title, View.OnClickListener listener) {
        btnRight.setText(title);
        btnRight.setOnClickListener(listener);

        AppearanceManager appearanceManager = AppearanceManager.getInstance(context);
        appearanceManager.applyCustomDialogButtonStyle(btnRight);

        return this;
    }

    /**
     * Mirrors setRightButton for the left button; a button whose setter is never called keeps the
     * text and style the layout gives it.
     */
    public CustomHorizontalAlertDialog setLeftButton(String title, View.OnClickListener listener) {
        btnLeft.setText(title);
        btnLeft.setOnClickListener(listener);

        AppearanceManager appearanceManager = AppearanceManager.getInstance(context);
        appearanceManager.applyCustomDialogButtonStyle(btnLeft);
        return this;
    }


    /**
     * Overloads Dialog.setTitle with a String and writes to the layout's text view, since the
     * window title feature is off.
     */
    public CustomHorizontalAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public CustomHorizontalAlertDialog setDescription(String description) {
        txtDescription.setText(description);
        return  this;
    }


}
