/*
 * Closes the screen in onCreate right after BaseActivity's own setup has run, so nothing is drawn
 * and the user lands back on the screen that started it.
 */
package net.dalnevex.client.android.activities;

import android.os.Bundle;

/**
 * The full-screen advertisement screen. No advertisement network is part of the app, so there is no advertisement
 * to show: the screen closes at once.
 */
public class FullScreenAdvertisementActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
