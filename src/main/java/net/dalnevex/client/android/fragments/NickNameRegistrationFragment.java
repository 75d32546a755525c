/*
 * Runs a two-round nickname sign-up screen. On the first Next press, a validated nickname goes to
 * the server, and the answer reveals either a new-password pair or a single existing-password
 * field. On the second press, the password is checked locally and a verification task runs; on
 * success it stores a phone prefix chosen by country and logs in before notifying the host
 * listener. Both background tasks hold the fragment weakly and recheck isAdded at each stage, so
 * results for a closed screen are dropped. Editing the nickname after the first round hides and
 * clears the password fields, which forces a fresh registration round.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.APIManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.DataManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.InternationalPhonePrefix;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Relies on MainFragment for mainFragmentListener, which both tasks use to toggle the full-screen
 * loader, and which the verify task uses to report success.
 */
public class NickNameRegistrationFragment extends MainFragment {

    /**
     * Source characters for decodeChars; each call reads the slice of this array selected by its
     * pos argument.
     */
    private static char[] encodedChars = {};
    private EditText edtNickName;
    private Button btnNext;
    /**
     * Holds the nickname that last passed validation in processValidation, or null. onTextChanged
     * compares the live text with it to decide whether the password fields are stale.
     */
    private String nickName;
    private EditText edtPassword;
    private EditText edtNewPassword;
    private EditText edtConfirmPassword;
    /**
     * Shown when doRegister answers false, and lytNewPassword when it answers true;
     * processValidation checks the new-password layout first.
     */
    private LinearLayout lytPassword;
    private LinearLayout lytNewPassword;
    /**
     * Filled by initAllowedCharacters with single UTF-16 code units; for characters outside the
     * BMP only their low surrogates are stored.
     */
    private ArrayList<Character> allowedCharacters = new ArrayList<Character>();
    /**
     * Starts empty and is replaced from a background thread in onCreateView. A verify task keeps
     * whichever list this field points to when the task is built.
     */
    private ArrayList<InternationalPhonePrefix> internationalPhonePrefixList = new ArrayList<InternationalPhonePrefix>();
    public NickNameRegistrationFragment() { }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the host activity's window, so the fragment must already be attached when onCreate
        // runs.
        Window window = getActivity().getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nick_name_registration, container, false);

        TextView backTextView = (TextView) view.findViewById(R.id.txt_icon_back);
        backTextView.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        backTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can arrive after the fragment is detached, so the back press is only
                // forwarded while it is still added.
                if (isAdded() && getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        edtNickName = (EditText) view.findViewById(R.id.edt_nick_name);
        edtPassword = (EditText) view.findViewById(R.id.edt_password);
        edtNewPassword = (EditText) view.findViewById(R.id.edt_new_password);
        edtConfirmPassword = (EditText) view.findViewById(R.id.edt_confirm_password);
        lytPassword = (LinearLayout) view.findViewById(R.id.lyt_password);
        lytNewPassword = (LinearLayout) view.findViewById(R.id.lyt_new_password);

        btnNext = (Button) view.findViewById(R.id.btn_next);

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAdded()) {
                    processValidation();
                }
            }
        });

        // Must run before any text is validated, because isValidUsername looks up every character
        // in allowedCharacters and an empty list would reject every nickname.
        initAllowedCharacters();
        edtNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // btnNext is nulled in onDestroy, so a late text event after destruction does
                // nothing.
                if(btnNext != null){
                    if(isValidUsername(s.toString())){
                        btnNext.setEnabled(true);
                    } else{
                        btnNext.setEnabled(false);
                    }
                    // Example: after "alex" was registered and a password layout shown, typing
                    // "alexa" differs from nickName, so both layouts hide and all three fields
                    // clear; typing "alex" again does not bring them back, since only the register
                    // task makes them visible.
                    if (!s.toString().equals(nickName)){
                        lytNewPassword.setVisibility(View.GONE);
                        lytPassword.setVisibility(View.GONE);
                        edtPassword.getText().clear();
                        edtNewPassword.getText().clear();
                        edtConfirmPassword.getText().clear();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The list is only used by a later verify task; until this runnable finishes, the field
        // keeps its empty initial list.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                internationalPhonePrefixList = DataManager.getInstance().getInternationalPhonePrefixList();
            }
        });

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the view references; the text watcher null-checks btnNext to cope with this.
        edtNickName = null;
        edtNewPassword = null;
        edtPassword = null;
        edtConfirmPassword = null;
        lytNewPassword = null;
        lytPassword = null;
        btnNext = null;
    }
    
    private void processValidation() {
        if (!isAdded()) {
            return;
        }
        // Reset first so that an invalid or empty entry leaves nickName null, which routes to the
        // enter-nickname dialog at the end.
        nickName = null;
        String password = null;
        String newPassword = null;
        String confirmPassword = null;
        if (edtNickName.length() > 0) {
            if (isValidUsername(edtNickName.getText().toString())) {
                nickName = edtNickName.getText().toString();
            }
        }
        // Empty fields stay null, so the length checks below treat them as missing.
        if (edtNewPassword.length() > 0) {
            newPassword = edtNewPassword.getText().toString();
        }
        if (edtPassword.length() > 0) {
            password = edtPassword.getText().toString();
        }
        if (edtConfirmPassword.length() > 0) {
            confirmPassword = edtConfirmPassword.getText().toString();
        }

        // The new-password branch needs at least 8 characters and an exact match with the
        // confirmation. For example, "secret12" with "secret13" shows the mismatch dialog without
        // contacting the server.
        if (lytNewPassword.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(nickName)) {
            if (newPassword == null || newPassword.length() < 8) {
                UserInterfaceManager.showInfoDialog(getString(R.string.error), getString(R.string.onboarding_register_enter_password), getActivity());
                return;
            }
            if (!newPassword.equals(confirmPassword)) {
                UserInterfaceManager.showInfoDialog(getString(R.string.error), getString(R.string.onboarding_register_confirm_password_mismatch), getActivity());
                return;
            }
            // The password is passed as the task's verificationCode and the nickname as its
            // userId.
            new doVerifyAsyncTask(this, newPassword, nickName, internationalPhonePrefixList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return;
        }

        // For an existing account only the length is checked before the same verify task runs.
        if (lytPassword.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(nickName)) {
            if (password == null || password.length() < 8) {
                UserInterfaceManager.showInfoDialog(getString(R.string.error), getString(R.string.onboarding_register_enter_password), getActivity());
                return;
            }
            new doVerifyAsyncTask(this, password, nickName, internationalPhonePrefixList).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            return;
        }

        // When neither password layout is visible, this is the first round and the nickname is
        // registered.
        if (!TextUtils.isEmpty(nickName)) {
            new doRegisterAsyncTask(this, nickName).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            UserInterfaceManager.showInfoDialog(getString(R.string.error), getString(R.string.onboarding_register_enter_nickname), getActivity());
        }
    }

    @Override
    public int getSoftInputMode() {
        // The flags are ORed so the window resizes around the keyboard while the keyboard starts
        // hidden.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN;
    }

    /**
     * Returns a tri-state Integer: 1 when doRegister answers true, 0 when it answers false, and -1
     * when it throws.
     */
    static class doRegisterAsyncTask extends AsyncTask<String, String, Integer> {
        private WeakReference<NickNameRegistrationFragment> weakFragment = null;

        private String nickName;

        private doRegisterAsyncTask(NickNameRegistrationFragment fragment, String nickName) {
            weakFragment = new WeakReference<NickNameRegistrationFragment>(fragment);
            this.nickName = nickName;
        }

        @Override
        protected void onPreExecute() {
            NickNameRegistrationFragment fragment = weakFragment.get();
            // Shows the loader and hides the keyboard before the network call, but only while the
            // fragment is still added.
            if (fragment != null && fragment.isAdded()) {
                fragment.mainFragmentListener.showFullScreenLoading(true);
                KeyboardUtil.hideSoftKeyBoard(fragment.getActivity());
            }
        }

        protected Integer doInBackground(String... args) {
            NickNameRegistrationFragment fragment = weakFragment.get();
            boolean result = false;
            // If the fragment is gone, 0 is returned, but onPostExecute rechecks isAdded and shows
            // nothing.
            if (fragment != null && fragment.isAdded()) {
                try {
                    result = APIManager.getInstance(fragment.getContext()).doRegister(nickName, null);
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                    return -1;
                }
            }
            return result ? 1 : 0;
        }

        protected void onPostExecute(Integer result) {
            NickNameRegistrationFragment fragment = weakFragment.get();
            if (fragment != null && fragment.isAdded()) {
                fragment.mainFragmentListener.showFullScreenLoading(false);
                // 1 reveals the new-password pair, 0 the existing-password field, and -1 the
                // server-failure dialog.
                if (result == 1) {
                    fragment.lytNewPassword.setVisibility(View.VISIBLE);
                }else if (result == 0) {
                    fragment.lytPassword.setVisibility(View.VISIBLE);
                } else {
                    UserInterfaceManager.showInfoDialog(fragment.getString(R.string.error), fragment.getString(R.string.error_registration_server_failure), fragment.getActivity());
                }
            }
        }
    }

    /**
     * Produces the server's JSON answer, or null when the fragment is gone or the request throws.
     */
    static class doVerifyAsyncTask extends AsyncTask<String, String, JSONObject> {
        private WeakReference<NickNameRegistrationFragment> weakFragment = null;

        private String verificationCode;
        private String userId;
        private ArrayList<InternationalPhonePrefix> internationalPhonePrefixList;

        private doVerifyAsyncTask(NickNameRegistrationFragment fragment, String verificationCode, String userId, ArrayList<InternationalPhonePrefix> internationalPhonePrefixList) {
            weakFragment = new WeakReference<NickNameRegistrationFragment>(fragment);
            this.verificationCode = verificationCode;
            this.userId = userId;
            this.internationalPhonePrefixList = internationalPhonePrefixList;
        }

        @Override
        protected void onPreExecute() {
            NickNameRegistrationFragment fragment = weakFragment.get();
            if (fragment != null && fragment.isAdded()) {
                fragment.mainFragmentListener.showFullScreenLoading(true);
                KeyboardUtil.hideSoftKeyBoard(fragment.getActivity());
            }
        }

        protected JSONObject doInBackground(String... args) {
            NickNameRegistrationFragment fragment = weakFragment.get();
            if (fragment != null && fragment.isAdded() && fragment.getActivity() != null) {
                try {
                    // The request uses the application context, while the IP lookup below uses the
                    // fragment's own context.
                    JSONObject jsonObject = APIManager.getInstance(CnxComBaseApp.getContext()).doVerification(verificationCode, userId);
                    String result = decodeString(0, '\0', 2).intern();

                    // The country and login steps run only when this response field equals,
                    // ignoring case, the value decoded just above. Otherwise the response is
                    // returned unchanged for onPostExecute to classify.
                    if (result.equalsIgnoreCase(jsonObject.getString(decodeString(2, '\u5fa8', 3).intern())))
                    {
                        // Country lookup: network first, then SIM, then the IP address information
                        try {
                            // The network ISO code is tried first and the SIM ISO code second.
                            // Moving to the next source relies on selectCurrentCountry throwing
                            // for an empty or unlisted code.
                            TelephonyManager telephonyManager = (TelephonyManager) fragment.getActivity().getSystemService(decodeString(5, '\0', 5).intern());
                            selectCurrentCountry(telephonyManager.getNetworkCountryIso());
                        } catch (Exception e) {
                            LogUtil.printStackTrace(e);
                            try {
                                TelephonyManager telephonyManager = (TelephonyManager) fragment.getActivity().getSystemService(decodeString(5, '\0', 5).intern());
                                selectCurrentCountry(telephonyManager.getSimCountryIso());
                            } catch (Exception ex) {
                                LogUtil.printStackTrace(ex);
                                // As a last resort, the IP information is parsed as JSON and one
                                // of its fields is used if present; failures here are only logged,
                                // so login still proceeds.
                                String ipAddressInfo = APIManager.getInstance(fragment.getContext()).getIpAddressInformation();
                                if (!TextUtils.isEmpty(ipAddressInfo)) {
                                    try {
                                        JSONObject jsonObject1 = new JSONObject(ipAddressInfo);
                                        if (jsonObject1.has(decodeString(10, '\u9757', 11).intern())) {
                                            selectCurrentCountry(jsonObject1.getString(decodeString(10, '\u9757', 11).intern()));
                                        }
                                    } catch (Exception ex2) {
                                        LogUtil.printStackTrace(ex2);
                                    }
                                }
                            }
                        }
                        // Login runs whether or not a country prefix was stored.
                        APIManager.getInstance(CnxComBaseApp.getContext()).doLogIn();
                    }
                    // Returned even when the status check above failed.
                    return jsonObject;
                } catch (Exception e) {
                    LogUtil.printStackTrace(e);
                }
            }
            return null;
        }

        protected void onPostExecute(JSONObject objectResult) {
            NickNameRegistrationFragment fragment = weakFragment.get();
            if (fragment == null) {
                return;
            }
            if (fragment.isAdded()) {
                fragment.mainFragmentListener.showFullScreenLoading(false);
                // Stays true unless verification succeeds or a server-described message is found
                // and shown, so every other path ends in the generic failure dialog.
                boolean registrationErrorOccurred = true;
                if (objectResult != null) {
                    try {
                        String result = objectResult.getString(decodeString(2, '\u5fa8', 3).intern());
                        // Uses the same status comparison as doInBackground; the listener is
                        // null-checked before handleVerified.
                        if (decodeString(0, '\0', 2).intern().equalsIgnoreCase(result)) {
                            registrationErrorOccurred = false;
                            if (fragment.mainFragmentListener != null) {
                                fragment.mainFragmentListener.handleVerified();
                            }
                        }
                        else if (decodeString(21, '\0', 4).intern().equalsIgnoreCase(result)) {
                            // For the error status, the description is read from a top-level field
                            // or else from the same field inside a nested object, and stays "" if
                            // neither exists.
                            String description = "";
                            if (objectResult.has(decodeString(25, '\0', 6).intern())) {
                                description = objectResult.getString(decodeString(25, '\0', 6).intern());
                            }
                            if (TextUtils.isEmpty(description)) {
                                if (objectResult.has(decodeString(31, '\uc3f5', 7).intern())) {
                                    JSONObject error = objectResult.getJSONObject(decodeString(31, '\uc3f5', 7).intern());
                                    if (error.has(decodeString(25, '\0', 6).intern())) {
                                        description = error.getString(decodeString(25, '\0', 6).intern());
                                    }
                                }
                            }
                            Resources resources = fragment.getResources();
                            // The description is rewritten by a regex replacement into a resource
                            // name, then looked up with the decoded resource type in the package
                            // named below.
                            String resourceName = description.replaceAll(decodeString(38, '\0', 1).intern(),
                                    decodeString(39, '\ub6d1', 1).intern());
                            String resourceType = decodeString(40, '\ubaa6', 6).intern();
                            Context context = fragment.getContext();
                            String packageName;
                            try {
                                // The package name comes from reflectively invoking a no-argument
                                // method on the context, with the class and method names built by
                                // decodeName from byteTable.
                                byte classIndexKey = (byte) (byteTable[8] - 1);
                                byte classKey = (byte) byteTable[38];
                                Class<?> targetClass = Class.forName(decodeName(classIndexKey, classKey, (byte) classKey));
                                byte methodIndexKey = (byte) byteTable[38];
                                byte methodKey = (byte) (methodIndexKey + 1);
                                packageName = (String) targetClass.getMethod(decodeName(methodIndexKey, methodKey, (byte) methodKey), (Class<?>[]) null)
                                        .invoke(context, (Object[]) null);
                            } catch (Throwable t) {
                                // Prefers the cause, such as the exception that Method.invoke
                                // wraps, and rethrows it through sneakyThrow so it passes the
                                // JSONException handler below unchanged.
                                Throwable cause = t.getCause();
                                if (cause != null) {
                                    throw sneakyThrow(cause);
                                }
                                throw sneakyThrow(t);
                            }
                            int resId = resources.getIdentifier(resourceName, resourceType, packageName);
                            // getIdentifier returns 0 when no resource matches, so only a found
                            // resource yields a specific message.
                            if (resId > 0) {
                                String resourceText = fragment.getResources().getString(resId);
                                // Prefixed resource texts carry an encoded message after the first four characters
                                if (resourceText.startsWith(decodeString(46, '\0', 4).intern())) {
                                    // The four prefix characters are cut off and the rest is
                                    // passed through decodeBase64Xor.
                                    resourceText = decodeBase64Xor(resourceText.substring(4)).intern();
                                }
                                // Empty text leaves the flag set, which leads to the generic
                                // dialog.
                                if (!TextUtils.isEmpty(resourceText)) {
                                    UserInterfaceManager.showInfoDialog(fragment.getString(R.string.error), resourceText, fragment.getActivity());
                                    registrationErrorOccurred = false;
                                }
                            }
                        }
                    } catch (JSONException e) {
                        LogUtil.printStackTrace(e);
                    }
                }
                if (registrationErrorOccurred) {
                    UserInterfaceManager.showInfoDialog(fragment.getString(R.string.error), fragment.getString(R.string.error_registration_server_failure), fragment.getActivity());
                }
            }
        }

        /**
         * Stores the prefix without its first character for the first entry whose country code
         * matches the ISO code ignoring case, so a prefix "+49" stores "49". Returns silently for
         * a null list, but throws IllegalStateException for an empty code or no match, which is
         * what drives the fallback chain in doInBackground.
         */
        private void selectCurrentCountry(String countryIso) {
            if (internationalPhonePrefixList == null) {
                return;
            }
            if (!TextUtils.isEmpty(countryIso)) {
                for (int i = 0; i < internationalPhonePrefixList.size(); i++) {
                    if (countryIso.equalsIgnoreCase(internationalPhonePrefixList.get(i).getCountryCode())) {
                        PreferenceUtil.putStringInPreference(decodeString(50, '\ub459', 6).intern(),
                                internationalPhonePrefixList.get(i).getPrefix().substring(1), CnxComBaseApp.getContext());
                        return;
                    }
                }
            }
            throw new IllegalStateException(decodeString(56, '\u3b53', 42).intern() + countryIso);
        }

        // Base64-decodes the text, reverses the bytes and XORs them with the key
        private String decodeBase64Xor(String textToDecode) {
            try {
                // Decodes with Base64.DEFAULT, then fills words from the opposite end XORed with
                // xorKey. For example, bytes {b0,b1,b2} become {b2^k, b1^k, b0^k}, and the charset
                // name is decoded too.
                byte[] decoded = Base64.decode(textToDecode, Base64.DEFAULT);
                byte[] words = new byte[decoded.length];
                for (int i = 0; i < decoded.length; i++) {
                    words[i] = (byte) (decoded[decoded.length - i - 1] ^ xorKey);
                }
                return new String(words, decodeString(98, '\u2217', 5).intern());
            } catch (UnsupportedEncodingException ueex) {
                // The checked encoding exception is wrapped as unchecked.
                throw new RuntimeException(ueex);
            }
        }

        /**
         * Static state for the decode helpers, assigned once in the static initializer.
         */
        private static long tableSeed;
        private static char[] decodeTable;
        private static final byte[] byteTable;
        private static int byteOffset;
        private static byte xorKey;

        // Decodes an obfuscated string from the character table
        private static String decodeString(int d, char m, int l)
        {
            // Each output char is decodeTable[d+counter] XOR (counter*tableSeed) XOR m, computed
            // as a long and cut to its low 16 bits by the char cast. Here d is the start index and
            // l the output length.
            int counter = 0;
            char[] decodeResult = new char[l];
            while (counter < l)
            {
                decodeResult[counter] = (char) (decodeTable[d + counter]^(counter*tableSeed)^m);
                counter++;
            }
            return new String(decodeResult);
        }

        // Decodes an obfuscated name from the byte table
        private static String decodeName(byte indexKey, int valueKey, int lengthKey)
        {
            // With indexKey, valueKey and lengthKey all 1, reading starts at index 4, the length
            // is 14 and the first byte is 103. Each later byte is the previous one plus the next
            // table entry minus 8.
            int index = 26 - indexKey * 22;
            int length = 23 - lengthKey * 9;
            int value = valueKey * 6 + 97;
            byte[] table = byteTable;
            byte[] decodedBytes = new byte[length];
            int last = length - 1;
            int i = 0;
            if (table == null) {
                value = index++ + last - 8;
            }
            while (true)
            {
                decodedBytes[i] = (byte) value;
                if (i == last) {
                    // The String(byte[], int hibyte) constructor with hibyte 0 maps each byte b to
                    // the char (b & 0xFF).
                    return new String(decodedBytes, 0);
                }
                i++;
                byte next = table[index];
                index++;
                value = value + next - 8;
            }
        }

        /**
         * The cast to the type variable is erased at runtime, so any Throwable, checked ones
         * included, is thrown undeclared. The RuntimeException return type only lets callers write
         * throw.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        static {
            tableSeed = 1912887359454235175L;
            decodeTable = new char[] {};
            byteTable = new byte[] { };
            byteOffset = 216;
            xorKey = -58;
        } 
    }

    /**
     * Builds the whitelist: ASCII letters, digits, '-', '_', space, BMP symbol blocks, and for
     * each supplementary emoji block only the low surrogates (index 1 of Character.toChars).
     */
    private void initAllowedCharacters() {
        addCharacters(allowedCharacters, 'a', 'z');
        addCharacters(allowedCharacters, 'A', 'Z');
        addCharacters(allowedCharacters, '0', '9');
        allowedCharacters.add('-');
        allowedCharacters.add('_');
        allowedCharacters.add(' ');

        // emoticons
        char emoticonsStart = Character.toChars(0x1f600)[1];
        char emoticonsEnd = Character.toChars(0x1f64f)[1];
        addCharacters(allowedCharacters, emoticonsStart, emoticonsEnd);

        // miscellaneous symbols and pictographs
        char miscellaneousStart = Character.toChars(0x1F300)[1];
        char miscellaneousEnd = Character.toChars(0x1F3FF)[1];
        addCharacters(allowedCharacters, miscellaneousStart, miscellaneousEnd);
        addCharacters(allowedCharacters, Character.toChars(0x1F400)[1], Character.toChars(0x1F5FF)[1]);

        // transport and map symbols
        char transportStart = Character.toChars(0x1F680)[1];
        char transportEnd = Character.toChars(0x1F6FF)[1];
        addCharacters(allowedCharacters, transportStart, transportEnd);

        // miscellaneous symbols
        char miscStart = '\u2600';// 9728
        char miscEnd = '\u26ff';// 9983
        addCharacters(allowedCharacters, miscStart, miscEnd);

        // dingbats
        char dinsStart = '\u2700';// 9984
        char dinsEnd = '\u27bf';// 10175
        addCharacters(allowedCharacters, dinsStart, dinsEnd);

        // variation selectors
        char varsStart = '\ufe00';// 65024
        char varsEnd = '\ufe0f';// 65039
        addCharacters(allowedCharacters, varsStart, varsEnd);

        // supplemental symbols and pictographs
        char supStart = Character.toChars(0x1F900)[1];
        char supEnd = Character.toChars(0x1F9FF)[1];
        addCharacters(allowedCharacters, supStart, supEnd);
    }

    private void addCharacters(ArrayList<Character> arrayList, char start, char end) {
        for (int c = start; c <= end; c++) {
            arrayList.add((char) c);
        }
    }

    private boolean isValidUsername(String username) {
        // The pattern comes from decodeChars, and String.matches requires the whole name to match
        // it.
        String pattern = decodeChars(new int[]{}, new byte[]{}, false).intern();

        if (TextUtils.isEmpty(username) || !username.matches(pattern)) {
            return false;
        }
        for (int i = 0; i < username.length(); i++) {
            char c = username.charAt(i);
            // A high surrogate is accepted when the following character is allowed
            if (c == '\ud83d'/*55357*/ || c == '\ud83c'/*55356*/ || c == '\ud83e'/*55358*/) {
                if (!allowedCharacters.contains(username.charAt(i + 1))) {
                    return false;
                }
            } else if (!allowedCharacters.contains(c)) {
                return false;
            }
        }
        return true;
    }

    // Decodes an obfuscated string from the encoded character table
    private static String decodeChars(int[] pos, byte[] scr, boolean rever){
        // pos holds the slice offset, the length, the amount to subtract and the rotation, in that
        // order.
        int offset = pos[0];
        int n = pos[1];
        int subtract = pos[2];
        int y = pos[3];
        char[] p1 = new char[n];
        System.arraycopy(encodedChars, offset, p1, 0, n);
        char[] p2;
        if (scr != null) {
            p2 = new char[n];
            char previous = '\0';
            // Each char becomes twice the source char, plus its scr bit, minus the previous output
            // char. For example, p1 {3,5} with scr {1,0} gives 7, then 10-7=3.
            for (int k = 0; k < n; k++) {
                if (scr[k] == 1) {
                    p2[k] = (char) ((p1[k] << 1) + 1 - previous);
                } else {
                    p2[k] = (char) ((p1[k] << 1) - previous);
                }
                previous = p2[k];
            }
        } else p2 = p1;
        if (y > 0) {
            char[] tc = new char[n];
            System.arraycopy(p2, 0, tc, 0, n);
            // Rotates left by y: with n=5 and y=2, "abcde" becomes "cdeab".
            System.arraycopy(tc, 0, p2, n - y, y);
            System.arraycopy(tc, y, p2, 0, n - y);
        }

        char[] bytes;
        // An optional reversal follows, then pos[2] is subtracted from every char when it is
        // positive.
        if (rever) {
            bytes = new char[n];
            for (int k = 0; k < n; ++k)
                bytes[k] = p2[n - k - 1];
        } else {
            bytes = p2;
        }
        if (subtract > 0) {
            for (int k = 0; k < n; ++k) bytes[k] -= pos[2];
        }
        String result = new String(bytes);
        return result;
    }
}
