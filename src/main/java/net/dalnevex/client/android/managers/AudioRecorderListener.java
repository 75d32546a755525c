/*
 * Callback contract through which an audio recorder reports state codes and the elapsed recording
 * duration.
 */
package net.dalnevex.client.android.managers;

public interface AudioRecorderListener {

    void onState(int status);

    void onProgress(long duration);

}
