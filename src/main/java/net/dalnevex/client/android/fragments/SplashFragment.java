/*
 * Runs app start-up work and tells the hosting activity when the splash delay is over. onCreate
 * starts InitTask on the shared thread pool and asks for a full-screen window. onCreateView
 * inflates the layout and posts a callback delayed by an integer resource. When that callback
 * runs, notifyTimeOut calls the activity's cancel method on the UI thread, but only if the
 * fragment is still added and the activity implements cancel. The listener field that
 * notifyTimeOut reads is set in onAttach and cleared in onDetach.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.services.job.intentservice.ContactsSyncingJobIntentService;
import net.dalnevex.client.android.utils.PermissionsUtil;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.SafeJobServiceEngineImpl$WrapperWorkItem;

public class SplashFragment extends BaseFragment {

    /**
     * Set only when the hosting activity implements cancel and cleared on detach; while it is null
     * the timeout callback does nothing.
     */
    cancel listener;

    /**
     * Implemented by the hosting activity; its single method is called on the UI thread when the
     * splash delay runs out.
     */
    public interface cancel {
        void INotificationSideChannel$Stub$Proxy();
    }

    public SplashFragment() {
        // Required empty public constructor
    }


    /**
     * Being static, the task holds no reference to the fragment and can outlive it; everything it
     * needs comes through static calls.
     */
    static class InitTask extends AsyncTask<String, Void, Boolean> {
        private InitTask() {
        }

        /**
         * Returns true whenever it completes; any failure, checked or not, leaves through rethrow
         * instead of producing false. The params are not read.
         */
        @SuppressWarnings("WeakerAccess")
        protected Boolean runInit(String... params) {
            try {
                // The application context from CnxComBaseApp.asInterface() is used later for the
                // permission check and the contacts sync.
                @SuppressWarnings("UnnecessaryLocalVariable")
                Context context = CnxComBaseApp.asInterface();

                CnxComBaseApp.cancel().INotificationSideChannel$Stub();

                // When the check passes both settings are switched on, otherwise they take reflectively read flags
                if (SafeJobServiceEngineImpl$WrapperWorkItem.INotificationSideChannel$Stub$Proxy()) {
                    CnxComBaseApp.cancel().onTransact(true);
                    CnxComBaseApp.cancel().INotificationSideChannel
                            (true);
                } else {
                    // Each value is a static boolean field read by name from a class obtained at
                    // run time; a null field value would throw a NullPointerException in
                    // booleanValue().
                    CnxComBaseApp.cancel().onTransact(((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(1680
                            - (android.os.Process.myTid() >> 22), TextUtils.lastIndexOf("", '0', 0, 0) + 14,
                            (char) (47574 - View.MeasureSpec.makeMeasureSpec(0, 0)))).getField("IconCompatParcelizer")
                            .get(null)).booleanValue());
                    CnxComBaseApp.cancel().INotificationSideChannel
                            (((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(1680
                            - KeyEvent.normalizeMetaState(0), (ViewConfiguration.getPressedStateDuration() >> 16) + 13,
                            (char) (47573 - TextUtils.indexOf("", '0')))).getField("writeTypedObject").get(null))
                            .booleanValue());
                }


                // The static method takes no arguments and its result is ignored; it runs before
                // the permission check, so a failure here also stops the contacts sync.
                try {
                    int classId = TextUtils.lastIndexOf("", '0', 0) + 12210;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    float length = PointF.length(0.0F, 0.0F);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 42,
                            (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                            .getMethod("INotificationSideChannel").invoke(null);
                } catch (Throwable e) {
                    // Method.invoke wraps anything the target throws in an
                    // InvocationTargetException, so the cause is rethrown to surface the real
                    // error; throwables without a cause, such as a failed lookup, are rethrown as
                    // they are.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                // The reflected static method takes the context and this read-only contacts
                // feature; its Boolean result is unboxed, so a null return would throw.
                PermissionsUtil.Feature feature = PermissionsUtil.Feature.CONTACTS_READ_ONLY;
                boolean featureAllowed;
                try {
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    featureAllowed = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((packedPositionForChild
                            < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12599, 50 - View.getDefaultSize(0, 0),
                            (char) (-1 - TextUtils.indexOf("", '0'))))
                            .getMethod("onTransact", Context.class, PermissionsUtil.Feature.class)
                            .invoke(null, context, feature);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }

                if (featureAllowed) {
                    CharSequence value;
                    try {
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // Fetched only when the feature is allowed; TextUtils.isEmpty also counts
                        // a null result as empty.
                        value = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtimeNanos
                                < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5436,
                                28 - ExpandableListView.getPackedPositionGroup(0L),
                                (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                                .getMethod("IconCompatParcelizer").invoke(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // a contacts sync starts only when the reflected value is not empty
                    if (!TextUtils.isEmpty(value)) {
                        // The sync is started with the application context, so it does not depend
                        // on the fragment still being attached.
                        ContactsSyncingJobIntentService.startContactSyncing(context);
                    }
                }

                return true;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            return runInit(params);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Runs on the main thread after a normal return; because runInit never returns false,
            // onResult only ever receives true.
            onResult(result);
        }

        protected void onResult(Boolean result) {
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // Starting the task first lets initialization overlap the rest of the setup;
            // THREAD_POOL_EXECUTOR runs it alongside other AsyncTasks instead of queueing it on
            // the serial default executor.
            InitTask initTask = new InitTask();
            initTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

            try {
                // Any Exception here, such as a null window, goes to the handler below instead of
                // ending onCreate.
                Window window = this.getActivity().getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } catch (Exception e) {
                // the exception is passed to a reflectively resolved handler
                try {
                    int classId = 12209 - KeyEvent.getDeadChar(0, 0);
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            42 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) KeyEvent.normalizeMetaState(0))).getMethod("asBinder", Throwable.class)
                            .invoke(null, e);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View viewSplash = inflater.inflate(R.layout.fragment_splash, container, false);

        // The delay is in milliseconds, and being a resource it can differ per configuration.
        int splashDelay = getResources().getInteger(R.integer.splash_delay_millis);
        // The runnable keeps the fragment reachable until it fires; notifyTimeOut checks isAdded,
        // so a fragment removed earlier ignores it.
        viewSplash.postDelayed(new Runnable() {
            @Override
            public void run() {
                notifyTimeOut();
            }
        }, splashDelay);
        return viewSplash;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement cancel leaves listener null, so the timeout is then
        // silently dropped.
        if(getActivity() != null &&
            getActivity() instanceof SplashFragment.cancel){
            listener = (cancel) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops a late timeout from calling an activity the fragment has
        // left.
        listener = null;
    }

    private void notifyTimeOut(){
        // Without this check getActivity() could return null on the next line.
        if(!this.isAdded())return;

        // From the posted runnable this already runs on the main thread, where runOnUiThread
        // executes at once; the inner check still guards calls made from other threads.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(SplashFragment.this.isAdded() && SplashFragment.this.listener != null){
                    SplashFragment.this.listener.INotificationSideChannel$Stub$Proxy();
                }

            }
        });


    }

    /**
     * Throws the argument unchanged; the unchecked cast to T lets checked exceptions pass without
     * a throws clause, and the return type lets callers write throw rethrow(t) so the compiler
     * sees the branch end.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
