/*
 * Opens wallets on a background thread through AsyncTask, either for the one given identity or for
 * each identity from a store that is resolved at runtime and whose per-user-name check passes. The
 * progress object gets asBinder(true) before the work, is asked through asInterface() whether to
 * run the work, and gets asBinder(false) afterward. Each failure goes to a handler that is
 * resolved at runtime, is stored in lastException and is reported as a message through
 * callback.asBinder. onPostExecute calls onTransact only when no failure was stored, then drops
 * both references.
 */
package o;

import android.os.AsyncTask;

import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.exceptions.ServerErrorException;
import net.dalnevex.client.android.models.UserIdentity;

public class getExcludedFromSurfaces extends AsyncTask<String, Void, Boolean> {
    private onTransact callback;
    private buildActionExtrasMap progress;
    /**
     * Set by every caught failure and never cleared, so one failing identity in the loop makes the
     * result false even if later identities open.
     */
    private Exception lastException;
    private UserIdentity userIdentity;

    public interface onTransact {
        void onTransact();
        void asBinder(String message);
    }

    public getExcludedFromSurfaces(UserIdentity userIdentity, buildActionExtrasMap progress, onTransact callback) {
        this.progress = progress;
        this.callback = callback;
        this.userIdentity = userIdentity;
    }

    @Override
    protected void onPreExecute() {
        if (progress != null) {
            progress.asBinder(true);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Boolean doInBackground(String... params) {
        // The work runs only with no progress object or when its asInterface() is true; when
        // skipped, lastException stays null and the task returns true.
        if ( (progress == null || progress.asInterface()) ) {
            if (this.userIdentity != null) {
                try {
                    WalletClient.cancel().openWallet(this.userIdentity);
                } catch (Exception ex) {
                    // Hands the failure to a handler that is resolved at runtime.
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                                .getMethod("asBinder", Throwable.class).invoke(null, ex);
                    } catch (Throwable t) {
                        // If the handler itself throws, its exception leaves doInBackground before
                        // lastException is set or the callback is told.
                        throw rethrow(t);
                    }

                    lastException = ex;
                    if (callback != null) {
                        // A ServerErrorException gets its message from WalletClient.cancel(sex);
                        // if building that message throws, a fixed string resource is sent
                        // instead.
                        if (lastException instanceof ServerErrorException) {
                            ServerErrorException sex = (ServerErrorException) lastException;
                            try {
                                // These callback calls run on the worker thread, not on the UI
                                // thread as onPostExecute does.
                                callback.asBinder(WalletClient.cancel(sex));
                            } catch (Exception ey) {
                                callback.asBinder(CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                            }
                        } else {
                            callback.asBinder(ex.getMessage());
                        }
                    }
                }
            } else {
                // The identity store is resolved at runtime.
                Object uiService;
                try {
                    // The store comes from its static asInterface(), and its cancel() then
                    // supplies the identity list through an unchecked cast.
                    uiService = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475, 30, (char) 18645))
                            .getMethod("asInterface").invoke(null);
                } catch (Throwable t) {
                    throw rethrow(t);
                }
                ArrayList<UserIdentity> userIdentities;
                try {
                    userIdentities = (ArrayList<UserIdentity>) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475, 30, (char) 18645))
                            .getMethod("cancel").invoke(uiService);
                } catch (Throwable t) {
                    throw rethrow(t);
                }

                // Each identity has its own try, so a failure is reported and the loop goes on to
                // the next one; an empty list leaves lastException null and yields true.
                for (UserIdentity userIdentity : userIdentities) {
                    try {
                        String userName = userIdentity.getUserName();
                        boolean success;
                        try {
                            success = (Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12769, 50, (char) 0))
                                    .getMethod("asBinder", String.class).invoke(null, userName);
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }
                        // An identity whose user-name check returns false is skipped without an
                        // error.
                        if (success) {
                            WalletClient.cancel().openWallet(userIdentity);
                        }

                    } catch (Exception ex) {
                        try {
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0))
                                    .getMethod("asBinder", Throwable.class).invoke(null, ex);
                        } catch (Throwable t) {
                            throw rethrow(t);
                        }

                        lastException = ex;
                        if (callback != null) {
                            if (lastException instanceof ServerErrorException) {
                                ServerErrorException sex = (ServerErrorException) lastException;
                                try {
                                    callback.asBinder(WalletClient.cancel(sex));
                                } catch (Exception ey) {
                                    callback.asBinder(CnxComBaseApp.INotificationSideChannel().getString(2131952853));
                                }
                            } else {
                                callback.asBinder(ex.getMessage());
                            }
                        }
                    }
                }
            }
        }
        if (lastException != null) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onPostExecute(Boolean responseArray) {
        // If progress is present but asInterface() is now false, neither progress nor the callback
        // is called; both are still cleared below.
        if ( (progress != null && !progress.asInterface()) ) {
        } else {
            if (progress != null) {
                progress.asBinder(false);
            }
            if (callback != null) {
                if (responseArray != null) {
                    if (responseArray) {
                        callback.onTransact();
                    }
                }
            }
        }
        // Clearing these stops the finished task from holding on to the callback and progress
        // objects.
        this.callback = null;
        this.progress = null;
    }

    /** Throws the cause of a reflective failure, or the failure itself, without wrapping it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        Throwable cause = thrown.getCause();
        // T is erased, so checked exceptions escape without being declared; the RuntimeException
        // return type lets callers write "throw rethrow(t)", so the compiler sees the branch end,
        // which keeps uiService and userIdentities definitely assigned.
        throw (T) (cause != null ? cause : thrown);
    }

}
