/*
 * Click handler for one file row of FilesListAdapter, holding the file and the position it was
 * created with. A click reaches the adapter's listener only when a listener is set. In folder
 * mode, plain files and the root directory are ignored, so only other directories can be picked.
 */
package net.dalnevex.client.android.adapters;

import android.view.View;

import java.io.File;

class FilesListAdapter$3 implements View.OnClickListener {
    final FilesListAdapter adapter;
    final File val$file;
    final int val$pos;

    FilesListAdapter$3(FilesListAdapter filesListAdapter, File file, int i) {
        this.adapter = filesListAdapter;
        this.val$file = file;
        this.val$pos = i;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            // Every mode other than folder passes the click on with no filtering.
            if (this.adapter.mode != FilesListAdapter.Type.folder) {
                this.adapter.listener.onItemClicked(this.val$file, this.val$pos);
            } else if (this.adapter.mode == FilesListAdapter.Type.folder && this.val$file.isDirectory() && !this.val$file.getAbsolutePath().equals(this.adapter.rootDir)) {
                // In folder mode only directories other than the root are selectable
                this.adapter.listener.onItemClicked(this.val$file, this.val$pos);
            }
        }
    }
}
