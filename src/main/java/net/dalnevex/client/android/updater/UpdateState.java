/*
 * Represents the updater's download as one of three immutable states, each holding one final
 * field: a progress value, the downloaded file's path, or an error message. The Serializable base
 * lets a state be put into an Intent or Bundle.
 */
package net.dalnevex.client.android.updater;

import java.io.Serializable;

/**
 * The state of a package download/installation of the updater.
 */
public abstract class UpdateState implements Serializable {

    public static class LoadingProgressState extends UpdateState {
        public final int progress;

        public LoadingProgressState(int progress) {
            this.progress = progress;
        }
    }

    public static class LoadingCompletedState extends UpdateState {
        public final String filePath;

        public LoadingCompletedState(String filePath) {
            this.filePath = filePath;
        }
    }

    public static class UpdateErrorState extends UpdateState {
        public final String message;

        public UpdateErrorState(String message) {
            this.message = message;
        }
    }
}
