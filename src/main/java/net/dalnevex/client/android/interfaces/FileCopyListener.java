/*
 * Callback signalled when a file copy finishes; it passes no result data.
 */
package net.dalnevex.client.android.interfaces;

public interface FileCopyListener {
    void onFileCopied();
}
