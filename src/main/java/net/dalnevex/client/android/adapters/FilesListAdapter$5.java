/*
 * Click handler for the arrow on one file row: it passes the stored file and position to the
 * adapter listener's onArrowClicked and does nothing when no listener is set. Unlike the row
 * handler, it applies no mode or directory filter.
 */
package net.dalnevex.client.android.adapters;

import android.view.View;

import java.io.File;

class FilesListAdapter$5 implements View.OnClickListener {
    final FilesListAdapter adapter;
    final File val$file;
    final int val$pos;

    FilesListAdapter$5(FilesListAdapter filesListAdapter, File file, int i) {
        this.adapter = filesListAdapter;
        this.val$file = file;
        this.val$pos = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onArrowClicked(this.val$file, this.val$pos);
        }
    }
}
