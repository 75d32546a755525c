/*
 * Builds a title-less dialog with a transparent window, a title, a description and a stack of
 * buttons added one by one; each setter returns the dialog so calls can be chained before showing
 * it.
 */
package net.dalnevex.client.android.custom.views;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.viewcontroller.ButtonViewController;

public class CustomAlertDialog extends Dialog {

    TextView txtTitle, txtDescription;
    LinearLayout lytButton;
    Context context;

    public CustomAlertDialog(Context context) {
        super(context);
        // Android requires window features to be requested before setContentView, and the
        // transparent drawable removes the default window background behind the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_custom_alert);

        //set the title and the description of the  my alertBox
        txtTitle = (TextView) findViewById(R.id.txt_title);
        txtDescription = (TextView)findViewById(R.id.txt_description);
        lytButton = (LinearLayout)findViewById(R.id.lyt_btn);
        this.context = context;
    }

    /**
     * Each call appends a one-pixel, full-width divider and then the button to lyt_btn, so buttons
     * appear in call order, each with a line above it.
     */
    public CustomAlertDialog addButton(String title, int id, View.OnClickListener listener) {
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.dialog_line_divider));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
        line.setLayoutParams(params);

        lytButton.addView(line);

        ButtonViewController buttonViewController = new ButtonViewController();
        View btn = buttonViewController.getCustomDialogButton(context, listener, title, id);
        lytButton.addView(btn);

        return this;
    }

    /**
     * Same as the four-argument overload, with -1 as the id.
     */
    public CustomAlertDialog addButton(String title, View.OnClickListener listener) {
        addButton(title, -1,listener);
        return this;
    }

    /**
     * Writes into the layout's text view, because the window title is turned off in the
     * constructor.
     */
    public CustomAlertDialog setTitle(String title) {
        txtTitle.setText(title);
        return this;
    }

    public CustomAlertDialog setDescription(String description) {
        txtDescription.setText(description);
        return  this;
    }


}
