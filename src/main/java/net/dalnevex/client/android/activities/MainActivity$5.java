/*
 * Click listener that, on any click, asks its MainActivity to bring the active call back to the
 * front.
 */
package net.dalnevex.client.android.activities;

import android.view.View;

class MainActivity$5 implements View.OnClickListener {
    final MainActivity mainActivity;

    MainActivity$5(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.mainActivity.reorderActiveCallToFront();
    }
}
