/*
 * Reads the number from the arguments and wires the resend, done and back buttons and the code
 * field's key listener to the numbered listener classes. It then starts a countdown that keeps
 * resend disabled. Two AsyncTask classes do the network work and reach the fragment only through
 * weak references, so a closed screen is neither kept alive nor touched. onTransact's
 * onPostExecute restarts the countdown, and cancel verifies the code and calls
 * mainFragmentListener.handleVerified on success.
 */
package net.dalnevex.client.android.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.utils.LogUtil;

/**
 * Takes the code the server sent for the registered number and verifies it ($2, $4); the resend button ($1) is
 * enabled again when the countdown ($5) ends.
 */
public class VerificationFragment extends MainFragment {

    public static final String ARG_NUMBER = "number";
    /**
     * Resend is enabled again after 60 s; with the 1000 ms tick the timer fires about 60 times.
     */
    private static final long RESEND_DELAY_MILLIS = 60_000;

    /** The resend button. */
    View asInterface;
    /** The code field. */
    EditText INotificationSideChannel;
    /** The countdown until a new code may be asked for. */
    TextView INotificationSideChannel$Default;
    private String number;
    private VerificationFragment$5 countDownTimer;

    /**
     * Static accessor for the private number.
     */
    static String onTransact(VerificationFragment fragment) {
        return fragment.number;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_verification, container, false);
        number = getArguments().getString(ARG_NUMBER);
        asInterface = view.findViewById(R.id.txt_resend_code);
        INotificationSideChannel = view.findViewById(R.id.edt_verification_code);
        INotificationSideChannel$Default = view.findViewById(R.id.txt_countdown);
        asInterface.setOnClickListener(new VerificationFragment$1(this));
        view.findViewById(R.id.txt_done).setOnClickListener(new VerificationFragment$2(this));
        view.findViewById(R.id.txt_back).setOnClickListener(new VerificationFragment$3(this));
        INotificationSideChannel.setOnKeyListener(new VerificationFragment$4(this));
        startCountDown();
        return view;
    }

    private void startCountDown() {
        asInterface.setEnabled(false);
        // Any running timer is cancelled first, so two countdowns never tick at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new VerificationFragment$5(this, RESEND_DELAY_MILLIS, 1000);
        countDownTimer.start();
    }

    @Override
    public void onDestroyView() {
        // Stops the timer before the views go away, so its ticks do not update a destroyed view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroyView();
    }

    /**
     * Asks the server for a new code. The request goes the way PhoneNumberRegistrationFragment's ValidationTask
     * sends it, through classes looked up by hidden data, which is absent here.
     */
    static class onTransact extends AsyncTask<String, Void, Boolean> {
        private final WeakReference<VerificationFragment> weakFragment;

        onTransact(VerificationFragment fragment, String number, boolean resend) {
            weakFragment = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            throw new IllegalStateException("The request for a verification code needs hidden data, which is absent");
        }

        @Override
        protected void onPostExecute(Boolean sent) {
            VerificationFragment fragment = weakFragment.get();
            // Restarts the countdown whatever the result, but only while the fragment is still
            // added.
            if (fragment != null && fragment.isAdded()) {
                fragment.startCountDown();
            }
        }
    }

    /** Verifies the code; when the server accepts it the host goes on. */
    static class cancel extends AsyncTask<String, Void, Boolean> {
        private final WeakReference<VerificationFragment> weakFragment;
        private final String code;
        private final String number;

        /**
         * Code and number are copied at construction, so later edits of the field do not change
         * the request.
         */
        cancel(VerificationFragment fragment, String code, String number) {
            weakFragment = new WeakReference<>(fragment);
            this.code = code;
            this.number = number;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            VerificationFragment fragment = weakFragment.get();
            // A fragment that has been collected or detached gives false without any request.
            if (fragment == null || fragment.getContext() == null) {
                return false;
            }
            try {
                JSONObject response = APIManager.getInstance(fragment.getContext()).doVerification(code, number);
                // Success needs a status of ok in any letter case, so {"status":"OK"} gives true.
                // A missing status yields the empty string and false, and any exception, including
                // one from a null response, also gives false.
                return "ok".equalsIgnoreCase(response.optString("status"));
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean verified) {
            VerificationFragment fragment = weakFragment.get();
            if (fragment == null || !fragment.isAdded()) {
                return;
            }
            // Success with no listener does nothing; on failure the error is set on the code field
            // and the entered text stays.
            if (verified && fragment.mainFragmentListener != null) {
                fragment.mainFragmentListener.handleVerified();
            } else if (!verified) {
                fragment.INotificationSideChannel.setError(fragment.getString(R.string.error));
            }
        }
    }
}
