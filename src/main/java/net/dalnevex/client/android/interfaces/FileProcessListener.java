/*
 * Callback signalled when file processing finishes; it passes no result data.
 */
package net.dalnevex.client.android.interfaces;

public interface FileProcessListener {
    void onFileProcessed();
}
