/*
 * An AsyncTask with no parameters, progress or result. Its background step returns null at once,
 * so running it has no lasting effect.
 */
package net.dalnevex.client.android.async.tasks;

import android.os.AsyncTask;

/**
 * Task the login task starts on the serial executor before it logs in. Nothing in the sources tells what work it
 * carries (its only caller passes no arguments and ignores its result), so it carries none.
 */
public class Delegate extends AsyncTask<Void, Void, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }
}
