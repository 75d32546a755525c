/*
 * Runs a pre-check step during registration and then moves the user on to the next registration
 * screen. When the view is created, or when the fragment is navigated to again, two strings from
 * the arguments bundle are passed to a background task that calls APIManager.doPreCheck. The
 * task's callbacks show and hide a full-screen loader on the UI thread. They then either start the
 * next fragment, chosen from AppManager's registration-mode flags, or show an error dialog. A link
 * on the screen opens a URL built from a decoded prefix plus a string resource. Keys, actions and
 * compared values are produced at run time by decode helpers that read character tables.
 */
package net.dalnevex.client.android.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.WebViewActivity;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailPreCheckFragment extends MainFragment{

    /**
     * Character table read by decodeKey, which copies a slice starting at params[0]; that start
     * plus the length must lie inside this array or System.arraycopy throws.
     */
    private static char[] keyChars = {};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_email_precheck, container, false);

        TextView mLinkButton = (TextView) view.findViewById(R.id.txt_link);
        // Opens the link from the screen: it first tries an intent whose action is decoded at run
        // time, and if starting that throws, it falls back to the in-app WebViewActivity.
        mLinkButton.setOnClickListener(new View.OnClickListener() {
            // Per-character key for decodeLinkText: character index i is XORed with i * linkSeed,
            // so the pattern changes with each position.
            private final long linkSeed = 1079365363464539680L;
            private final char[] linkChars = {};

            @Override
            public void onClick(View view) {
                // The URL is an 8-character decoded prefix followed by the localized resource
                // text; both intents below use the same string.
                String url = decodeLinkText(0, '\0', 8).intern() +
                        getString(R.string.socializeronboarding_precheck_instruction_5);
                // startActivity throws ActivityNotFoundException when no activity handles the
                // intent; any exception lands in the catch, which loads the same URL inside the
                // app instead.
                try {
                    Intent i = new Intent(decodeLinkText(8, '\0', 26).intern());
                    i.setData(Uri.parse(url));
                    startActivity(i);
                } catch (Exception ex) {
                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                    // WebViewActivity gets the URL as an extra under a 9-character key, decoded
                    // with a nonzero mask.
                    intent.putExtra(decodeLinkText(34, '\u776a', 9).intern(), url);
                    startActivity(intent);
                }
            }

            // Decodes a string from the encoded character table
            private String decodeLinkText(int start, char mask, int length) {
                // Builds each character as table[start + i] XOR (i * linkSeed) XOR mask, keeping
                // only the low 16 bits of the long result. At i = 0 the seed term is 0, so with
                // mask '\0' the first character is the table entry unchanged.
                char[] chars = new char[length];
                for (int index = 0; index < length; index++) {
                    chars[index] = (char) (int) (linkChars[start + index] ^ index * linkSeed ^ mask);
                }
                return new String(chars);
            }
        });

        // getArguments() may be null here; handleBundle checks for that, so a fragment created
        // without arguments only shows its layout.
        this.handleBundle(getArguments());
        return view;
    }

    @Override
    public void onNavigateToSelf(Bundle bundle) {
        super.onNavigateToSelf(bundle);
        // A new bundle delivered while this fragment is already shown starts another pre-check
        // without recreating the view.
        this.handleBundle(bundle);
    }

    private void handleBundle(Bundle bundle) {
        // Starts a task only when the bundle holds the decoded key. The first string read becomes
        // the task's email field and the second its code field, in that order.
        if(bundle != null && bundle.containsKey(decodeKey(new int[]{}, new byte[]{}, true).intern())) {
            if (bundle.containsKey(decodeKey(new int[]{}, new byte[]{}, true).intern())) {
                String txtRno = bundle.getString(decodeKey(new int[]{}, new byte[]{}, true).intern());
                String txtDomain = bundle.getString(decodeKey(new int[]{}, new byte[]{}, true).intern());

                doPreCheckAsyncTask task = new doPreCheckAsyncTask(txtRno, txtDomain, this);
                // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of
                // queuing behind them. The empty array is passed because doInBackground ignores
                // its params.
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
            }
        }
    }

    // Decodes a string from the encoded character table
    private static String decodeKey(int[] params, byte[] flags, boolean reverse) {
        // params holds [start, length, shift, rotation]. If flags is not null, each output
        // character is 2 * source - previous output, plus 1 where flags[i] is 1. For example,
        // source 50 and 60 with flags {1, 0} give 101, then 120 - 101 = 19.
        int start = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] source = new char[length];
        System.arraycopy(keyChars, start, source, 0, length);
        char[] decoded;
        if (flags != null) {
            decoded = new char[length];
            char previous = '\0';
            for (int index = 0; index < length; index++) {
                if (flags[index] == 1) {
                    decoded[index] = (char) ((source[index] << 1) + 1 - previous);
                } else {
                    decoded[index] = (char) ((source[index] << 1) - previous);
                }
                previous = decoded[index];
            }
        } else {
            decoded = source;
        }
        // Rotates left by rotation places: with length 5 and rotation 2, "abcde" becomes "cdeab".
        // Rotation must not exceed length, or split goes negative and arraycopy throws.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] result;
        // When reverse is false, result is the same array as decoded, so the shift below edits it
        // in place.
        if (reverse) {
            result = new char[length];
            for (int index = 0; index < length; index++) {
                result[index] = decoded[length - index - 1];
            }
        } else {
            result = decoded;
        }
        // Subtracts the shift from every character; char arithmetic wraps modulo 65536.
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                result[index] -= params[2];
            }
        }
        return new String(result);
    }


    /**
     * doPreCheck Async Task
     * Send preCheck to the API and handles the response
     */
    static class doPreCheckAsyncTask extends AsyncTask<String, Void, JSONObject> {
        /**
         * Seed and table for decodeText, which uses the same XOR scheme as decodeLinkText but is
         * static.
         */
        private static long textSeed = -4059535283838030271L;
        private static char[] textChars = {};
        // Weak references will still allow the Fragment to be garbage-collected
        private WeakReference<EmailPreCheckFragment> weakFragment = null;
        /**
         * The two strings from the bundle, sent unchanged to doPreCheck in this order.
         */
        private String email, code;

        /**
         * Private, so the task is only built from handleBundle in the enclosing fragment.
         */
        private doPreCheckAsyncTask(String email, String code, EmailPreCheckFragment registrationFragment) {
            this.weakFragment = new WeakReference<>(registrationFragment);
            this.email = email;
            this.code = code;
        }

        /**
         * Runs on a worker thread. A missing or detached fragment and any exception both return
         * null, so onPostExecute shows the connectivity error in all of these cases.
         */
        @Override
        protected JSONObject doInBackground(String... params) {
            try{
                //Get the fragment reference
                EmailPreCheckFragment fragment = this.weakFragment.get();
                //If the fragment is not null and it is added continue
                if (fragment == null || !fragment.isAdded()) return null;

                return APIManager.getInstance(fragment.getContext()).doPreCheck(this.email, this.code);

            }catch (Exception ex) {
                LogUtil.printStackTrace(ex);
                return null;
            }
        }

        /**
         * Runs on the UI thread before doInBackground. The loader shown here is hidden again in
         * onPostExecute.
         */
        @Override
        protected void onPreExecute() {
            //Get the fragment reference
            EmailPreCheckFragment fragment = this.weakFragment.get();

            //If the fragment is not null and it is added continue
            if (fragment == null || !fragment.isAdded()) return;

            //Set loading screen to true
            fragment.mainFragmentListener.showFullScreenLoading(true);
            KeyboardUtil.hideSoftKeyBoard(fragment.getActivity());
        }

        /**
         * Runs on the UI thread. It does nothing if the fragment was collected or detached while
         * the request ran.
         */
        @Override
        protected void onPostExecute(JSONObject response) {
            //Get the fragment reference
            EmailPreCheckFragment fragment = this.weakFragment.get();

            //If the fragment is not null and it is added continue
            if (fragment == null || !fragment.isAdded()) return;

            //Change loading screen to false
            fragment.mainFragmentListener.showFullScreenLoading(false);

            //If there is no response show error
            if (response == null) {
                UserInterfaceManager.showInfoDialog(fragment.getString(R.string.error),
                        fragment.getString(R.string.error_connectivity), fragment.getActivity());
                return;
            }

            try {
                // getString throws JSONException when the status field is missing; the catch only
                // logs it, so no dialog appears. A status matching neither decoded value also does
                // nothing beyond hiding the loader.
                String status = response.getString(decodeText(0, '\0', 3).intern());
                if (decodeText(3, '\0', 2).intern().equalsIgnoreCase(status)) {
                    //Continue to the next registration step
                    if(AppManager.isPhoneNumberRegistration()) {
                        Bundle transitionBundle = new Bundle();
                        fragment.mainFragmentListener.startFragment(new BundleBuilder()
                                .putBoolean(decodeText(5, '\u429d', 16).intern(), false)
                                .putBoolean(decodeText(21, '\u445c', 17).intern(), true)
                                .putString(decodeText(38, '\u50c2', 6).intern(), decodeText(44, '\0', 4).intern())
                                .putInt(decodeText(48, '\0', 9).intern(), R.anim.out_to_left)
                                .putInt(decodeText(57, '\0', 13).intern(), R.anim.out_to_right)
                                .putInt(decodeText(70, '\0', 10).intern(), R.anim.in_from_right)
                                .putInt(decodeText(80, '\0', 14).intern(), R.anim.in_from_left)
                                .putString(decodeText(94, '\u679d', 14).intern(), PhoneNumberRegistrationFragment.class.getName())
                                .putParcelable(decodeText(108, '\u4eb0', 15).intern(), transitionBundle)
                                .build());
                    }else if (AppManager.isNickNameRegistration()){
                        Bundle transitionBundle = new Bundle();
                        fragment.mainFragmentListener.startFragment(new BundleBuilder()
                                .putBoolean(decodeText(5, '\u429d', 16).intern(), false)
                                .putBoolean(decodeText(21, '\u445c', 17).intern(), true)
                                .putString(decodeText(38, '\u50c2', 6).intern(), decodeText(44, '\0', 4).intern())
                                .putInt(decodeText(48, '\0', 9).intern(), R.anim.out_to_left)
                                .putInt(decodeText(57, '\0', 13).intern(), R.anim.out_to_right)
                                .putInt(decodeText(70, '\0', 10).intern(), R.anim.in_from_right)
                                .putInt(decodeText(80, '\0', 14).intern(), R.anim.in_from_left)
                                .putString(decodeText(94, '\u679d', 14).intern(), NickNameRegistrationFragment.class.getName())
                                .putParcelable(decodeText(108, '\u4eb0', 15).intern(), transitionBundle)
                                .build());
                    } else {
                        Bundle transitionBundle = new Bundle();
                        fragment.mainFragmentListener.startFragment(new BundleBuilder()
                                .putBoolean(decodeText(5, '\u429d', 16).intern(), false)
                                .putBoolean(decodeText(21, '\u445c', 17).intern(), true)
                                .putString(decodeText(38, '\u50c2', 6).intern(), decodeText(44, '\0', 4).intern())
                                .putInt(decodeText(48, '\0', 9).intern(), R.anim.out_to_left)
                                .putInt(decodeText(57, '\0', 13).intern(), R.anim.out_to_right)
                                .putInt(decodeText(70, '\0', 10).intern(), R.anim.in_from_right)
                                .putInt(decodeText(80, '\0', 14).intern(), R.anim.in_from_left)
                                .putString(decodeText(94, '\u679d', 14).intern(), SelectInstallationRegistrationTypeFragment.class.getName())
                                .putParcelable(decodeText(108, '\u4eb0', 15).intern(), transitionBundle)
                                .build());
                    }
                }else if (decodeText(123, '\0', 4).intern().equalsIgnoreCase(status)) {
                    //Show the error message returned by the API
                    String message = "";

                    // Takes the message from the top-level field if present. Otherwise it looks
                    // for the same field inside the nested object, and it stays "" if neither
                    // exists.
                    if (response.has(decodeText(127, '\u5f01', 6).intern())) {
                        message = response.getString(decodeText(127, '\u5f01', 6).intern());
                    }
                    if (TextUtils.isEmpty(message) && response.has(decodeText(133, '\0', 7).intern())) {
                        // getJSONObject throws JSONException if that value is not an object, which
                        // ends in the log-only catch.
                        JSONObject result = response.getJSONObject(decodeText(133, '\0', 7).intern());
                        if(result.has(decodeText(127, '\u5f01', 6).intern())){
                            message = result.getString(decodeText(127, '\u5f01', 6).intern());
                        }
                    }

                    // One exact 38-character server message is replaced by the localized
                    // invalid-code text. Any other message, even an empty one, is shown as
                    // received.
                    if(decodeText(140, '\u5cb5', 38).intern().equals(message)) {
                        UserInterfaceManager.showInfoDialog(fragment.getString(R.string.error),
                                fragment.getString(R.string.onboarding_precheck_error_code_invalid), fragment.getActivity());
                    }else{
                        UserInterfaceManager.showInfoDialog(fragment.getString(R.string.error),
                                message, fragment.getActivity());
                    }
                }
            } catch(JSONException ex){
                LogUtil.printStackTrace(ex);
            }
        }

        // Decodes a string from the encoded character table
        private static String decodeText(int start, char mask, int length) {
            // Each character is textChars[start + i] XOR (i * textSeed) XOR mask, cut to 16 bits;
            // the first character ignores the seed because i is 0.
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (int) (textChars[start + index] ^ index * textSeed ^ mask);
            }
            return new String(chars);
        }
    }

}
