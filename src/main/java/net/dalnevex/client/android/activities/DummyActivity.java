/*
 * Activity whose onCreate finishes it right after super.onCreate, with no layout ever set.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by XmppConnectionService when the task was removed, to bring the app process to the foreground
 * once: it shows nothing and finishes at once.
 */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
