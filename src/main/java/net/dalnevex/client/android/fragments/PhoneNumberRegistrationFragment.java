/*
 * Drives the phone-number registration screen. onCreateView inflates the layout, gives two icon
 * labels a Typeface obtained at runtime, wires the back and validate buttons, and submits a $5
 * loader that fills countries and the spinner. Spinner selections and selectCurrentCountry both
 * write selectedCountry, which processValidation turns into a dialling code before starting a
 * ValidationTask with the cleaned number. ValidationTask encodes and checks the full number in the
 * background and, on success, hands the listener a Bundle naming VerificationFragment.
 * CountryLookupTask is the last fallback for preselecting a country, and both tasks reach the
 * fragment through a WeakReference and re-check isAdded.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import o.MenuItemWrapperICS$OnActionExpandListenerWrapper;
import o.MenuPopup;
import o.addChildrenForExpandedActionView;
import o.fromCustomAction;
import o.getGravity;

import one.socializer.android.R;

import org.json.JSONObject;

/**
 * mainFragmentListener and handler, used by the tasks and the loader, are inherited rather than
 * declared here.
 */
public class PhoneNumberRegistrationFragment extends MainFragment {
    /**
     * Static counters stepped as (value + n) % 128 in most methods, so they stay within 0..127.
     * Only the parity of the intermediate sum decides which of two branches runs.
     */
    static int counter = 1;
    static int counterBase;
    /**
     * Passed to MenuPopup with each encoded array in decryptString, and multiplied by the position
     * in that method's XOR step.
     */
    private static long decryptKey = 2233378120762705624L;
    /**
     * The element of countries chosen by the spinner or by selectCurrentCountry. It stays null
     * until one of them runs, and processValidation starts nothing while it is null.
     */
    Object selectedCountry;
    Button validateButton;
    Spinner countrySpinner;
    /**
     * Filled by the $5 loader. The spinner adapter wraps this same list, so a spinner position is
     * also an index here.
     */
    ArrayList<Object> countries;
    /**
     * Cleared in onDestroy; processValidation checks it for null before reading the text.
     */
    EditText phoneNumberField;

    @Override
    public void onCreate(Bundle bundle) {
        int i = counterBase + 81;
        counter = i % 128;
        int i1 = i % 2;
        super.onCreate(bundle);
        // Leave fullscreen mode (FLAG_FULLSCREEN)
        getActivity().getWindow().clearFlags(1024);
        int i2 = counterBase + 7;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            View view = inflater.inflate(R.layout.page_phone_number_registration, container, false);
            TextView moreIcon = (TextView) view.findViewById(R.id.txt_icon_more);
            TextView backIcon = (TextView) view.findViewById(R.id.txt_icon_back);
            Context context = getContext();
            // Typeface for the icon labels, obtained through a helper resolved at runtime
            Object typefaceHolder;
            // Two reflective steps produce the icon Typeface. A static
            // INotificationSideChannel$Default(Context) on a class from fromCustomAction.cancelAll
            // returns a holder, and the holder's no-argument cancel returns the Typeface.
            try {
                Object[] args = {context};
                int i = 6783 - Gravity.getAbsoluteGravity(0, 0);
                float length = PointF.length(0.0F, 0.0F);
                typefaceHolder = ((Class) fromCustomAction.cancelAll(i, 16 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                        (char) (KeyEvent.getMaxKeyCode() >> 16)))
                        .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // invoke wraps exceptions from the target in InvocationTargetException. The cause
                // is rethrown so the outer catch sees the original, and the wrapper is rethrown
                // only when it has none. Every reflective call in this file repeats this pattern.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface;
            try {
                typeface = (Typeface) ((Class) fromCustomAction.cancelAll(6783 - View.combineMeasuredStates(0, 0),
                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 16, (char) TextUtils.indexOf("", "", 0, 0)))
                        .getMethod("cancel", null).invoke(typefaceHolder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            backIcon.setTypeface(typeface);
            PhoneNumberRegistrationFragment fragment = this;
            // The click handler re-checks isAdded and getActivity because it may run after the
            // fragment has left its activity, when getActivity returns null.
            backIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    if (fragment.isAdded()
                            && fragment.getActivity() != null) {
                        fragment.getActivity().onBackPressed();
                    }
                }
            });
            // moreIcon gets its Typeface through a second holder, built the same way as the first.
            Context context1 = getContext();
            Object typefaceHolder1;
            try {
                Object[] args = {context1};
                int i = (ViewConfiguration.getEdgeSlop() >> 16) + 6783;
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                typefaceHolder1 = ((Class) fromCustomAction.cancelAll(i,
                        17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                        .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface1;
            try {
                typeface1 = (Typeface) ((Class) fromCustomAction.cancelAll(6782
                        - ExpandableListView.getPackedPositionChild(0L), Color.red(0) + 16,
                        (char) TextUtils.getCapsMode("", 0, 0))).getMethod("cancel", null).invoke(typefaceHolder1, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            moreIcon.setTypeface(typeface1);
            phoneNumberField = (EditText) view.findViewById(R.id.edt_phone_number);
            (this.validateButton = (Button) view.findViewById(R.id.btn_validate))
                    .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clicked) {
                    // Clicks are ignored once the fragment is detached; otherwise runValidation
                    // reads the field and may start a ValidationTask.
                    if (PhoneNumberRegistrationFragment.this.isAdded()) {
                        PhoneNumberRegistrationFragment.runValidation(PhoneNumberRegistrationFragment.this);
                    }
                }
            });
            // Assigned before the loader is submitted, because $5$1 reads this field and returns
            // early when it is null.
            countrySpinner = (Spinner) view.findViewById(R.id.spnr_country_codes);
            // Load the country list in the background
            Object executor;
            // A static no-argument INotificationSideChannel on another runtime-resolved class
            // returns the object that then receives the loader Runnable through its
            // INotificationSideChannel$Default(Runnable).
            try {
                executor = ((Class) fromCustomAction.cancelAll((byte) KeyEvent.getModifierMetaStateMask() + 7826,
                        9 - KeyEvent.normalizeMetaState(0),
                        (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 34112)))
                        .getMethod("INotificationSideChannel", null).invoke(null, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The loader only stores countries and posts $5$1; the spinner gets items when that
            // posted Runnable runs, not here.
            PhoneNumberRegistrationFragment$5 countryLoader = new PhoneNumberRegistrationFragment$5(this);
            try {
                Object[] args = {countryLoader};
                ((Class) fromCustomAction.cancelAll(Color.blue(0) + 7825, 8 - ImageFormat.getBitsPerPixel(0),
                        (char) (TextUtils.indexOf("", '0', 0) + 34113)))
                        .getMethod("INotificationSideChannel$Default", Runnable.class).invoke(executor, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Item-selected events arrive only once the adapter from $5$1 is set, and by then
            // countries has been filled.
            countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View itemView, int position, long id) {
                    if (PhoneNumberRegistrationFragment.this.isAdded()) {
                        PhoneNumberRegistrationFragment owner = PhoneNumberRegistrationFragment.this;
                        // position indexes countries directly, relying on the adapter wrapping the
                        // same list. A later selectCurrentCountry call overwrites this value.
                        owner.selectedCountry = owner.countries.get(position);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {}
            });
            int i = counter + 93;
            counterBase = i % 128;
            int i1 = i % 2;
            return view;
        } catch (Throwable thrown) {
            // rethrow propagates the original throwable unchecked, as in every method here.
            throw rethrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        int i = counterBase + 125;
        counter = i % 128;
        // Both parity branches call super.onDestroy and then drop the spinner, field and button
        // references. The loader Runnable and processValidation test these references for null, so
        // afterwards they leave the views alone.
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            super.onDestroy();
            countrySpinner = null;
            phoneNumberField = null;
            validateButton = null;
        } else {
            super.onDestroy();
            try {
                countrySpinner = null;
            } catch (Exception e) {
                throw e;
            }
            try {
                phoneNumberField = null;
                validateButton = null;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = counterBase + 37;
        counter = i1 % 128;
        int i2 = i1 % 2;
    }

    private void processValidation() {
        try {
            // A detached fragment returns without any effect.
            if ((isAdded() ? 1 : 0) == 1) {
                EditText field = this.phoneNumberField;
                // A null field, as after onDestroy, also ends the method silently.
                if (field != null) {
                    String s = field.getText().toString();
                    if (!TextUtils.isEmpty(s)) {
                        int i = counterBase + 51;
                        counter = i % 128;
                        int i1 = i % 2;
                        // Every match of a regular expression produced by decryptString is removed
                        // before the prefix check.
                        s = s.replaceAll(decryptString(new char[]{},
                                KeyEvent.normalizeMetaState(0)).intern(), "");
                        char[] cs = {};
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // The text is compared with a second decrypted string; on a match, a
                        // leading character is removed in the branch taken below.
                        if (s.startsWith(decryptString(cs,
                                1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1))
                                .intern())) {
                            int i2 = counterBase + 115;
                            counter = i2 % 128;
                            if ((i2 % 2 == 0 ? 45 : 88) != 88) {
                                s = s.substring(0);
                            } else {
                                // Drops exactly one leading character, whatever the prefix length:
                                // "abcd" becomes "bcd".
                                s = s.substring(1);
                            }
                        }
                    }
                    // The emptiness check runs after stripping, so input that stripping reduces to
                    // nothing takes the error-dialog branch, just like an empty field.
                    if ((!TextUtils.isEmpty(s) ? 0 : 1) != 1) {
                        // With no selected country nothing happens: no task is started and no
                        // dialog is shown.
                        if (selectedCountry != null) {
                            Object country = selectedCountry;
                            String countryCode;
                            try {
                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                // The selected element's no-argument cancel, resolved on a runtime
                                // class, returns the dialling code string. ValidationTask later
                                // prepends it to the number, and also uses it with its first
                                // character removed.
                                countryCode = (String) ((Class) fromCustomAction.cancelAll(9256
                                        - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                        13 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 48476)))
                                        .getMethod("cancel", null).invoke(country, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            // The number and code travel through the constructor, so the params
                            // array is empty.
                            new ValidationTask(this, s, countryCode)
                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        }
                    } else {
                        // Empty number: show an error dialog
                        String string = getString(2131887101);
                        String string1 = getString(2131887988);
                        FragmentActivity activity = getActivity();
                        try {
                            // The array is filled from the end, but it ends up as first string,
                            // second string, activity, matching the (String, String, Activity)
                            // signature looked up below.
                            Object[] args = new Object[3];
                            args[2] = activity;
                            args[1] = string1;
                            args[0] = string;
                            ((Class) fromCustomAction.cancelAll(Color.rgb(0, 0, 0) + 16785050,
                                    ExpandableListView.getPackedPositionGroup(0L) + 8,
                                    (char) TextUtils.getCapsMode("", 0, 0)))
                                    .getMethod("cancel", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Selects the element whose ISO code equals s ignoring case. It throws IllegalStateException,
     * with a decrypted message followed by s, when s is empty or nothing matches. Its only caller,
     * selectCountry, passes that exception on to $5$1 or CountryLookupTask, and both catch it.
     * countries must already be set.
     */
    final void selectCurrentCountry(String s) {
        try {
            int i = counter + 15;
            counterBase = i % 128;
            l1: {
                if (i % 2 != 0) {
                    boolean empty = TextUtils.isEmpty(s);
                    int i1;
                    try {
                        int length = ((Object[]) null).length;
                        i1 = !empty ? 51 : 7;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i1 == 7) {
                        break l1;
                    }
                } else if (TextUtils.isEmpty(s)) {
                    // An empty or null s skips the search and falls through to the throw.
                    break l1;
                }
                // Find the country whose code matches and select it in the spinner
                for (int i1 = 0; (i1 < countries.size() ? 83 : 46) == 83; i1++) {
                    // A linear scan in list order, so the first case-insensitive match wins and a
                    // duplicate code later in the list is never selected.
                    Object country = countries.get(i1);
                    String countryIso;
                    try {
                        // Each element's ISO code comes from its no-argument
                        // INotificationSideChannel method, looked up on a runtime-resolved class
                        // for every element.
                        int i2 = 9255 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        countryIso = (String) ((Class) fromCustomAction.cancelAll(i2,
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 12,
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 48477)))
                                .getMethod("INotificationSideChannel", null).invoke(country, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // equalsIgnoreCase treats "ab" and "AB" as equal, and a null countryIso never
                    // matches.
                    if (s.equalsIgnoreCase(countryIso)) {
                        // selectedCountry is set at once, before the spinner shows the choice, so
                        // a validation started in between already uses the new country.
                        selectedCountry = countries.get(i1);
                        PhoneNumberRegistrationFragment fragment = this;
                        int position = i1;
                        // setSelection is posted to the spinner's queue and re-checks isAdded,
                        // because the fragment can be detached before it runs. A changed selection
                        // may also fire the item-selected listener, which writes the same element.
                        countrySpinner.post(new Runnable() {
                            @Override
                            public void run() {
                                if (fragment.isAdded()) {
                                    fragment.countrySpinner.setSelection(position, true);
                                }
                            }
                        });
                        int i3 = counter + 103;
                        counterBase = i3 % 128;
                        if (i3 % 2 != 0) {
                            try {
                                int i4 = 1 / 0;
                                return;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        return;
                    }
                }
            }
            // Reached only for an empty s or when no element matched.
            String message = decryptString(new char[]{},
                    ViewConfiguration.getLongPressTimeout() >> 16).intern();
            throw new IllegalStateException(message + s);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Asks MenuPopup.INotificationSideChannel$Default to expand encoded with decryptKey and seed.
     * Each char from index 4 on is then XORed with one of the first four chars (index % 4) and
     * with the low 16 bits of (index - 4) * decryptKey, and the first four chars are dropped from
     * the result. The expanded array must hold at least four chars. MenuPopup's static fields
     * serve as loop index and scratch, hence the lock on MenuPopup.cancel.
     */
    private static String decryptString(char[] encoded, int seed) {
        String s;
        synchronized (MenuPopup.cancel) {
            char[] cs1 = MenuPopup.INotificationSideChannel$Default(decryptKey, encoded, seed);
            MenuPopup.INotificationSideChannel = 4;
            while (MenuPopup.INotificationSideChannel < cs1.length) {
                MenuPopup.cancelAll = MenuPopup.INotificationSideChannel - 4;
                // Worked step: at index 6, cancelAll is 2, so the char is XORed with cs1[2] and
                // with 2 * decryptKey, cut to 16 bits by the (int) and then (char) casts.
                // Positions 0 to 3 never change, so every later position sees the original key
                // chars.
                cs1[MenuPopup.INotificationSideChannel] = (char) (int) (cs1[MenuPopup.INotificationSideChannel]
                        ^ cs1[MenuPopup.INotificationSideChannel % 4] ^ MenuPopup.cancelAll * decryptKey);
                MenuPopup.INotificationSideChannel++;
            }
            s = new String(cs1, 4, cs1.length - 4);
        }
        return s;
    }

    /**
     * Static entry used by the validate button's listener; it only steps the counters around
     * processValidation.
     */
    static void runValidation(PhoneNumberRegistrationFragment fragment) {
        int i = counter + 81;
        counterBase = i % 128;
        int i1 = i % 2;
        fragment.processValidation();
        int i2 = counter + 45;
        counterBase = i2 % 128;
        int i3 = i2 % 2;
    }

    /**
     * Static entry used by $5$1 and CountryLookupTask. Exceptions from selectCurrentCountry,
     * including its IllegalStateException, reach the caller unchanged.
     */
    static void selectCountry(PhoneNumberRegistrationFragment fragment, String s) {
        int i = counterBase + 19;
        counter = i % 128;
        int i1 = i % 2;
        fragment.selectCurrentCountry(s);
        int i2 = counter + 85;
        counterBase = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int i3 = 9 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public int getSoftInputMode() {
        // Both branches return 18; the counter steps do not change the result.
        int i = counter + 115;
        counterBase = i % 128;
        int i1 = i % 2;
        int i2 = counter + 117;
        counterBase = i2 % 128;
        // SOFT_INPUT_ADJUST_RESIZE | SOFT_INPUT_STATE_HIDDEN
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                ((PhoneNumberRegistrationFragment) null).baseHashCode();
                return 18;
            } catch (Throwable e) {
                throw e;
            }
        }
        return 18;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * An AsyncTask that fetches a country description in the background and selects the country it
     * names. Its params are not read.
     */
    static class CountryLookupTask extends AsyncTask {
        /**
         * keyA to keyD are the four 16-bit key words mixed into each decipher round.
         */
        private static char keyA = '\u5e92';
        private static char keyB = '\u7fa5';
        private static int counterBase;
        private static int counter = 1;
        private static char keyC = '\uff30';
        private static char keyD = '\u7ed3';
        /**
         * Held weakly, so a pending task does not keep a destroyed fragment reachable. Each stage
         * calls get and does nothing on null.
         */
        private WeakReference<PhoneNumberRegistrationFragment> fragmentRef = null;

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                Exception e;
                try {
                    int i = counter + 11;
                    counterBase = i % 128;
                    int i1 = i % 2;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                // The fetch result may be null; it is passed unchanged to onPostExecute.
                String s = fetchCountry((String[]) params);
                try {
                    int i = counter + 11;
                    counterBase = i % 128;
                    if ((i % 2 != 0 ? 1 : 0) == 0) {
                        return s;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                try {
                    int i = 52 / 0;
                    return s;
                } catch (Throwable e1) {
                    throw e1;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            int i = counter + 117;
            counterBase = i % 128;
            int i1 = i % 2;
            // onPostExecute runs on the main thread, so handleResponse can reach the spinner
            // through selectCountry.
            handleResponse((String) result);
            int i2;
            try {
                int i3 = counterBase + 55;
                counter = i3 % 128;
                i2 = i3 % 2 == 0 ? 0 : 1;
            } catch (Exception e) {
                throw e;
            }
            if (i2 != 1) {
                try {
                    ((PhoneNumberRegistrationFragment.CountryLookupTask) null).baseHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        CountryLookupTask(PhoneNumberRegistrationFragment fragment) {
            // The reference is created here and never replaced.
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Returns the string from a helper that a static INotificationSideChannel$Default(Context)
         * builds and whose no-argument setDefaultImpl is then called. Returns null when the
         * fragment is gone or detached, or when the helper calls throw an Exception, which is
         * first reported through the static cancel(Throwable).
         */
        protected String fetchCountry(String... params) {
            try {
                int i = counterBase + 57;
                counter = i % 128;
                int i1 = i % 2;
                PhoneNumberRegistrationFragment fragment;
                int i2;
                try {
                    fragment = fragmentRef.get();
                    i2 = fragment != null ? 17 : 70;
                } catch (Exception e) {
                    throw e;
                }
                if (i2 != 70) {
                    int i3 = counter + 79;
                    counterBase = i3 % 128;
                    int i4 = i3 % 2;
                    if ((fragment.isAdded() ? 74 : 17) != 17) {
                        try {
                            Context context = fragment.getContext();
                            Object helper;
                            try {
                                Object[] args = {context};
                                // Built from the fragment's context on the worker thread, after
                                // the isAdded check.
                                helper = ((Class) fromCustomAction.cancelAll(5592 - TextUtils.indexOf("", '0'),
                                        (ViewConfiguration.getLongPressTimeout() >> 16) + 25,
                                        (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                        .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            try {
                                // The string returned here is what handleResponse parses as a JSON
                                // object.
                                return (String) ((Class) fromCustomAction.cancelAll(5593
                                        - KeyEvent.normalizeMetaState(0), 73 - AndroidCharacter.getMirror('0'),
                                        (char) (ImageFormat.getBitsPerPixel(0) + 1))).getMethod("setDefaultImpl", null)
                                        .invoke(helper, null);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Exception e) {
                            try {
                                Object[] args = {e};
                                int i5 = -16766581 - Color.rgb(0, 0, 0);
                                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                ((Class) fromCustomAction.cancelAll(i5,
                                        43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                        (char) (Drawable.resolveOpacity(0, 0) + 26296)))
                                        .getMethod("cancel", Throwable.class).invoke(null, args);
                                // The failure is not retried: the task ends with a null result,
                                // which handleResponse ignores.
                                return null;
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                    }
                }
                return null;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Parses s as JSON and, when it has the key produced by decipher, selects that value
         * through selectCountry. Nothing happens for a cleared reference, a detached fragment, or
         * an empty or null s. A parse failure or an unmatched code is reported through
         * cancel(Throwable).
         */
        protected void handleResponse(String s) {
            try {
                PhoneNumberRegistrationFragment fragment = fragmentRef.get();
                int i = 0;
                l1: {
                    // The && short-circuits, so isAdded is never called on a cleared reference.
                    if ((fragment != null ? 54 : 81) == 54 && (fragment.isAdded() ? 1 : 0) != 0) {
                        int i1 = counterBase + 51;
                        counter = i1 % 128;
                        if ((i1 % 2 == 0 ? 83 : 42) != 42) {
                            boolean empty = TextUtils.isEmpty(s);
                            try {
                                int i2 = 17 / 0;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (empty) {
                                break l1;
                            }
                        } else if (TextUtils.isEmpty(s)) {
                            break l1;
                        }
                        try {
                            // JSONObject throws JSONException for text that is not an object. has
                            // and getString below use decipher output from the same arguments, so
                            // they look up the same key, and getString cannot miss it.
                            JSONObject object = new JSONObject(s);
                            if (object.has(decipher(new char[]{},
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 12).intern())) {
                                // selectCountry runs on the main thread here and throws
                                // IllegalStateException when the code matches no element; the
                                // catch below reports it.
                                PhoneNumberRegistrationFragment.selectCountry(fragment,
                                        object.getString(decipher(new char[]{},
                                        11 - TextUtils.indexOf("", "")).intern()));
                            }
                        } catch (Exception e) {
                            try {
                                // Reports any exception from parsing or selection; handling ends
                                // there, and no other fallback starts.
                                Object[] args = {e};
                                ((Class) fromCustomAction.cancelAll(TextUtils.indexOf("", "", 0) + 10635,
                                        42 - KeyEvent.keyCodeFromString(""),
                                        (char) (26296 - (KeyEvent.getMaxKeyCode() >> 16))))
                                        .getMethod("cancel", Throwable.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }
                    }
                }
                int i1 = counter + 115;
                counterBase = i1 % 128;
                if ((i1 % 2 != 0 ? 44 : i) != 0) {
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Decrypts cs two chars at a time with 16 rounds that alternate between the two halves,
         * and keeps the first length chars. cs.length must be even and length at most cs.length.
         * The pair index lives in getGravity.cancel, so the method holds the
         * getGravity.INotificationSideChannel lock while it runs.
         */
        private static String decipher(char[] cs, int length) {
            String s;
            synchronized (getGravity.INotificationSideChannel) {
                char[] cs1 = new char[cs.length];
                getGravity.cancel = 0;
                char[] cs2 = new char[2];
                while (getGravity.cancel < cs.length) {
                    cs2[0] = cs[getGravity.cancel];
                    cs2[1] = cs[getGravity.cancel + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        // Java precedence groups this as (x + sum) ^ ((x << 4) + key) ^ ((x >>> 5)
                        // + key), because + binds tighter than ^, so regrouping would change every
                        // output. The compound -= narrows the int result back to a 16-bit char.
                        cs2[1] -= cs2[0] + sum ^ (cs2[0] << 4) + keyB ^ (cs2[0] >>> 5) + keyC;
                        cs2[0] -= cs2[1] + sum ^ (cs2[1] << 4) + keyA ^ (cs2[1] >>> 5) + keyD;
                        // sum starts at 58224 and drops by 40503 per round: 58224, 17721, -22782
                        // and so on. Only its low 16 bits reach the chars.
                        sum -= 40503;
                    }
                    // Each pair is written back to the same two positions, so the output keeps the
                    // input's order.
                    cs1[getGravity.cancel] = cs2[0];
                    cs1[getGravity.cancel + 1] = cs2[1];
                    getGravity.cancel += 2;
                }
                s = new String(cs1, 0, length);
            }
            return s;
        }

        /**
         * Only steps the counters; nothing changes before the fetch.
         */
        @Override
        protected void onPreExecute() {
            int i = counter + 39;
            counterBase = i % 128;
            int i1 = i % 2;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * An AsyncTask that encodes and checks the number in the background, then either hands on a
     * navigation Bundle or shows an error.
     */
    static class ValidationTask extends AsyncTask {
        /**
         * This class's own shift for its decodeString. It differs from the 173 in $5$1, so the two
         * copies give different output for the same arguments.
         */
        private static int shift = 144;
        private static int counter = 1;
        private static int counterBase;
        /**
         * Written in sendRequest on the worker thread and read in onResult on the main thread;
         * AsyncTask runs those two steps in that order.
         */
        private String encodedNumber;
        private WeakReference<PhoneNumberRegistrationFragment> fragmentRef;
        /**
         * number is the cleaned local part and countryCode the string from the selected country;
         * both are fixed at construction.
         */
        private String number;
        private String countryCode;

        @Override
        protected Object doInBackground(Object[] params) {
            int i = counterBase + 109;
            counter = i % 128;
            int i1 = i % 2;
            // params is the empty array from processValidation; sendRequest reads only the fields.
            Boolean b = sendRequest((String[]) params);
            int current;
            try {
                current = counter;
            } catch (Exception e) {
                throw e;
            }
            int i2 = current + 53;
            int i3 = i2 % 128;
            try {
                counterBase = i3;
            } catch (Exception e) {
                throw e;
            }
            int i4 = i2 % 2;
            return b;
        }

        @Override
        protected void onPostExecute(Object result) {
            int i = counterBase + 81;
            counter = i % 128;
            if ((i % 2 == 0 ? 32 : 31) != 31) {
                // Both branches hand the Boolean to onResult.
                onResult((Boolean) result);
                try {
                    ((ValidationTask) null).baseHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                onResult((Boolean) result);
            }
        }

        /**
         * Private, but callable from the enclosing fragment, whose processValidation is its only
         * creator here.
         */
        private ValidationTask(PhoneNumberRegistrationFragment fragment, String number, String countryCode) {
            try {
                fragmentRef = null;
                fragmentRef = new WeakReference<>(fragment);
                this.number = number;
                this.countryCode = countryCode;
                return;
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Returns false for a gone or detached fragment, for any Exception before the check, and
         * for a failed check. Returns true when the check passes, including when the follow-up
         * call afterwards throws: that exception is reported, but z is not cleared on that path.
         */
        protected Boolean sendRequest(String... params) {
            try {
                int i = counter + 117;
                counterBase = i % 128;
                int i1 = i % 2;
                // Read once; onResult checks the reference again later.
                PhoneNumberRegistrationFragment fragment = fragmentRef.get();
                boolean z = true;
                l1: {
                    if ((fragment != null ? 1 : 0) == 1) {
                        int i2 = counterBase + 59;
                        counter = i2 % 128;
                        int i3 = i2 % 2;
                        if (fragment.isAdded()) {
                            Exception e;
                            l2: {
                                int i4;
                                try {
                                    // Full number: country code followed by the local number
                                    String fullNumber = countryCode + number;
                                    // Example: countryCode "+12" and number "345" give "+12345".
                                    Context context = fragment.getContext();
                                    String encoded;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = context;
                                        args[0] = fullNumber;
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        // A static INotificationSideChannel$Default(String,
                                        // Context) turns the full number into the string kept in
                                        // encodedNumber.
                                        encoded = (String) ((Class) fromCustomAction.cancelAll(10904
                                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                                View.combineMeasuredStates(0, 0) + 41,
                                                (char) (51027 - KeyEvent.normalizeMetaState(0))))
                                                .getMethod("INotificationSideChannel$Default", String.class,
                                                Context.class).invoke(null, args);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                    // Stored in the field so onResult can put the same encoded
                                    // value into the extras.
                                    encodedNumber = encoded;
                                    Context context1 = fragment.getContext();
                                    Object helper;
                                    try {
                                        Object[] args = {context1};
                                        // The checker is built by a static
                                        // INotificationSideChannel$Default(Context) on a
                                        // runtime-resolved class.
                                        helper = ((Class) fromCustomAction.cancelAll(5593
                                                - (android.os.Process.myPid() >> 22),
                                                (ViewConfiguration.getPressedStateDuration() >> 16) + 25,
                                                (char) Color.argb(0, 0, 0, 0)))
                                                .getMethod("INotificationSideChannel$Default", Context.class)
                                                .invoke(null, args);
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                    String encoded1 = encodedNumber;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = null;
                                        args[0] = encoded1;
                                        float minVolume = AudioTrack.getMinVolume();
                                        // The check is cancel(encodedNumber, null). True maps to
                                        // 58 and false to 34, and only 34 is tested below.
                                        i4 = ((Boolean) ((Class) fromCustomAction.cancelAll((minVolume > 0.0F ? 1
                                                : minVolume == 0.0F ? 0 : -1) + 5593, 25 - View.MeasureSpec.getSize(0),
                                                (char) (android.os.Process.myPid() >> 22)))
                                                .getMethod("cancel", String.class, String.class).invoke(helper, args))
                                                .booleanValue() ? 58 : 34;
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                } catch (Exception e1) {
                                    // An Exception before the check clears z and jumps straight to
                                    // the report.
                                    e = e1;
                                    z = false;
                                    break l2;
                                }
                                // A failed check returns false without reporting anything.
                                if (i4 == 34) {
                                    z = false;
                                    break l1;
                                }
                                try {
                                    int i5 = 5 - TextUtils.getOffsetBefore("", 0);
                                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                    // The decoded key is passed first to the call below, ahead of
                                    // the code and the context.
                                    String key = decodeString(i5,
                                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                            + 253,
                                            new char[]{},
                                            (ViewConfiguration.getTapTimeout() >> 16) + 6, false).intern();
                                    // substring(1) drops the first character, so "+12" becomes
                                    // "12".
                                    String code = countryCode.substring(1);
                                    Context context = fragment.getContext();
                                    try {
                                        // A static cancelAll(String, String, Context) receives the
                                        // key, the shortened code and the context. Its return
                                        // value is unused, and success leaves z true.
                                        Object[] args = new Object[3];
                                        args[2] = context;
                                        args[1] = code;
                                        args[0] = key;
                                        ((Class) fromCustomAction.cancelAll(10944 - (KeyEvent.getMaxKeyCode() >> 16),
                                                Color.alpha(0) + 23, (char) (8641 - TextUtils.indexOf("", '0', 0, 0))))
                                                .getMethod("cancelAll", String.class, String.class, Context.class)
                                                .invoke(null, args);
                                        break l1;
                                    } catch (Throwable e1) {
                                        Throwable cause = e1.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e1;
                                    }
                                } catch (Exception e1) {
                                    // An Exception from this step is kept for the report, while z
                                    // stays true.
                                    e = e1;
                                }
                            }
                            try {
                                // Both failure paths report through the same static
                                // cancel(Throwable) used elsewhere in the file.
                                Object[] args = {e};
                                ((Class) fromCustomAction.cancelAll(10634 - MotionEvent.axisFromString(""),
                                        View.MeasureSpec.getMode(0) + 42,
                                        (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 26296)))
                                        .getMethod("cancel", Throwable.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        } else {
                            // For a detached fragment nothing is attempted and the result is
                            // false.
                            z = false;
                        }
                    } else {
                        z = false;
                    }
                }
                return z;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Passes false to the listener's cancelAll, where onPreExecute passed true. It then either
         * builds the navigation Bundle for listener.getDefaultImpl or shows an error dialog
         * through a static cancel(String, String, Activity). A cleared reference or a detached
         * fragment makes it return early.
         */
        protected void onResult(Boolean b) {
            try {
                int i = counterBase + 97;
                counter = i % 128;
                PhoneNumberRegistrationFragment fragment;
                if (i % 2 == 0) {
                    fragment = fragmentRef.get();
                    int i1;
                    try {
                        int i2 = 45 / 0;
                        i1 = fragment != null ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (i1 != 0) {
                        return;
                    }
                } else {
                    fragment = fragmentRef.get();
                    if ((fragment != null ? 9 : 5) != 9) {
                        return;
                    }
                }
                // A detached fragment gets neither navigation nor a dialog.
                if (fragment.isAdded()) {
                    int i1 = counter + 77;
                    counterBase = i1 % 128;
                    int i2 = i1 % 2;
                    fragment.mainFragmentListener.cancelAll(false);
                    // b comes from sendRequest, which always returns a boxed non-null value, so
                    // unboxing here does not meet null.
                    if (b) {
                        // Build the navigation bundle for VerificationFragment and hand it to the listener
                        Object extrasBuilder;
                        try {
                            // The extras are built in three calls on a runtime class: a fresh
                            // instance, then notify(key, encodedNumber), then cancel(), each
                            // called on the previous call's result.
                            extrasBuilder = ((Class) addChildrenForExpandedActionView.notify((char) (TextUtils.indexOf("", '0', 0)
                                    + 6573), TextUtils.lastIndexOf("", '0') + 295, 16 - TextUtils.lastIndexOf("", '0')))
                                    .getDeclaredConstructor(null).newInstance(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        int i3 = (ViewConfiguration.getFadingEdgeLength() >> 16) + 6;
                        float length = PointF.length(0.0F, 0.0F);
                        String key = decodeString(i3, 250 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                new char[]{},
                                7 - (ViewConfiguration.getScrollDefaultDelay() >> 16), false).intern();
                        // Reaching this branch means the encoding step in sendRequest did not
                        // throw, so this value was set there.
                        String encoded = encodedNumber;
                        Object extrasWithNumber;
                        try {
                            Object[] args = new Object[2];
                            args[1] = encoded;
                            args[0] = key;
                            extrasWithNumber = ((Class) addChildrenForExpandedActionView.notify((char) ((ViewConfiguration.getEdgeSlop()
                                    >> 16) + 6572), 294 - Gravity.getAbsoluteGravity(0, 0),
                                    17 - TextUtils.indexOf("", "", 0, 0)))
                                    .getMethod("notify", String.class, String.class).invoke(extrasBuilder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Object extras;
                        try {
                            long uptimeMillis = SystemClock.uptimeMillis();
                            extras = ((Class) addChildrenForExpandedActionView.notify((char) ((uptimeMillis < 0L ? -1
                                    : uptimeMillis == 0L ? 0 : 1) + 6571), 294 - KeyEvent.getDeadChar(0, 0),
                                    TextUtils.getCapsMode("", 0, 0) + 17)).getMethod("cancel", null).invoke(extrasWithNumber, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Read into a local once; the final delivery uses this local, not the
                        // field.
                        MainFragment.cancelAll listener = fragment.mainFragmentListener;
                        Object navBuilder;
                        try {
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            char c = (char) (6572 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
                            int i4 = 294 - (ViewConfiguration.getJumpTapTimeout() >> 16);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // A second builder instance collects the navigation data through two
                            // cancel(String, boolean) calls, two notify(String, String) calls, an
                            // INotificationSideChannel(String, Bundle) call with the extras, and a
                            // final cancel() that yields the Bundle. Each call is made on the
                            // object the previous one returned, so the data flow fixes their
                            // order.
                            navBuilder = ((Class) addChildrenForExpandedActionView.notify(c, i4,
                                    17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                    .getDeclaredConstructor(null).newInstance(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        int i4 = 13 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                        int i5 = 245 - TextUtils.lastIndexOf("", '0', 0, 0);
                        char[] cs = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        // key1, like key5 further down, is decoded with reverse set, so its chars
                        // are reversed after rotation.
                        String key1 = decodeString(i4, i5, cs, 17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                true).intern();
                        Object step1;
                        try {
                            Object[] args = new Object[2];
                            args[1] = false;
                            args[0] = key1;
                            step1 = ((Class) addChildrenForExpandedActionView.notify((char) (TextUtils.indexOf("", "")
                                    + 6572), TextUtils.indexOf("", "", 0, 0) + 294,
                                    17 - (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                    .getMethod("cancel", String.class, boolean.class).invoke(navBuilder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        String key2 = decodeString((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 4,
                                245 - (byte) KeyEvent.getModifierMetaStateMask(),
                                new char[]{},
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 17, false).intern();
                        Object step2;
                        try {
                            Object[] args = new Object[2];
                            args[1] = true;
                            args[0] = key2;
                            float length1 = PointF.length(0.0F, 0.0F);
                            step2 = ((Class) addChildrenForExpandedActionView.notify((char) ((length1 > 0.0F ? 1
                                    : length1 == 0.0F ? 0 : -1) + 6572),
                                    ExpandableListView.getPackedPositionChild(0L) + 295,
                                    (byte) KeyEvent.getModifierMetaStateMask() + 18))
                                    .getMethod("cancel", String.class, boolean.class).invoke(step1, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        String key3 = decodeString((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 4,
                                TextUtils.getOffsetBefore("", 0) + 250,
                                new char[]{},
                                6 - (android.os.Process.getThreadPriority(0) + 20 >> 6), false).intern();
                        int i6 = 4 - Color.alpha(0);
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        // value3 is the only decoded value in the chain; the other values are two
                        // booleans, the class name and the extras.
                        String value3 = decodeString(i6, (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 248,
                                new char[]{}, TextUtils.indexOf("", "") + 4, false)
                                .intern();
                        Object step3;
                        try {
                            Object[] args = new Object[2];
                            args[1] = value3;
                            args[0] = key3;
                            step3 = ((Class) addChildrenForExpandedActionView.notify((char) (6572
                                    - View.MeasureSpec.makeMeasureSpec(0, 0)), 294 - View.resolveSize(0, 0),
                                    Color.rgb(0, 0, 0) + 16777233)).getMethod("notify", String.class, String.class)
                                    .invoke(step2, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        float minVolume = AudioTrack.getMinVolume();
                        String key4 = decodeString(3 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                248 - (byte) KeyEvent.getModifierMetaStateMask(),
                                new char[]{},
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 14, false).intern();
                        // getName gives the fully qualified class name, so renaming or moving
                        // VerificationFragment changes the value placed in the bundle.
                        String name = VerificationFragment.class.getName();
                        Object step4;
                        try {
                            Object[] args = new Object[2];
                            args[1] = name;
                            args[0] = key4;
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            step4 = ((Class) addChildrenForExpandedActionView.notify((char) ((complexToFraction > 0.0F ? 1
                                    : complexToFraction == 0.0F ? 0 : -1) + 6572), KeyEvent.keyCodeFromString("") + 294,
                                    17 - TextUtils.indexOf("", ""))).getMethod("notify", String.class, String.class)
                                    .invoke(step3, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String key5 = decodeString(TextUtils.indexOf("", '0', 0, 0) + 13,
                                TextUtils.lastIndexOf("", '0', 0, 0) + 251,
                                new char[]{},
                                15 - (android.os.Process.getThreadPriority(0) + 20 >> 6), true).intern();
                        Object step5;
                        try {
                            Object[] args = new Object[2];
                            args[1] = extras;
                            args[0] = key5;
                            step5 = ((Class) addChildrenForExpandedActionView.notify((char) (TextUtils.indexOf("", "")
                                    + 6572), 294 - ExpandableListView.getPackedPositionType(0L),
                                    17 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                    .getMethod("INotificationSideChannel", String.class, Bundle.class).invoke(step4, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Bundle bundle;
                        try {
                            char c = (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6572);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            bundle = (Bundle) ((Class) addChildrenForExpandedActionView.notify(c,
                                    294 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), 17 - KeyEvent.normalizeMetaState(0)))
                                    .getMethod("cancel", null).invoke(step5, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // This method only delivers the bundle; whatever happens next is up to the
                        // listener.
                        listener.getDefaultImpl(bundle);
                        int i7 = counter + 17;
                        counterBase = i7 % 128;
                        int i8 = i7 % 2;
                    } else {
                        // Error path for a false result. The first string uses the same resource
                        // as processValidation's empty-number dialog; the second string differs.
                        String string = fragment.getString(2131887101);
                        String string1 = fragment.getString(2131887174);
                        FragmentActivity activity = fragment.getActivity();
                        try {
                            Object[] args = new Object[3];
                            args[2] = activity;
                            args[1] = string1;
                            args[0] = string;
                            int i3 = TextUtils.getOffsetBefore("", 0) + 7834;
                            int i4 = 8 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            ((Class) fromCustomAction.cancelAll(i3, i4,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1)))
                                    .getMethod("cancel", String.class, String.class, Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * Runs on the main thread before sendRequest. If the fragment is still attached, it calls
         * the listener's cancelAll(true), the counterpart of the cancelAll(false) in onResult, and
         * passes the activity to a static cancel(Activity).
         */
        @Override
        protected void onPreExecute() {
            try {
                int i;
                try {
                    int i1 = counterBase + 73;
                    counter = i1 % 128;
                    i = i1 % 2;
                } catch (Exception e) {
                    throw e;
                }
                PhoneNumberRegistrationFragment fragment;
                if (i == 0) {
                    fragment = fragmentRef.get();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (fragment == null) {
                        return;
                    }
                } else {
                    fragment = fragmentRef.get();
                    if ((fragment != null ? 56 : 24) != 56) {
                        return;
                    }
                }
                if ((fragment.isAdded() ? 80 : 20) != 20) {
                    int current;
                    Exception e;
                    try {
                        current = counter;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i1 = current + 117;
                    int i2 = i1 % 128;
                    try {
                        counterBase = i2;
                    } catch (Exception e1) {
                        e = e1;
                        throw e;
                    }
                    int i3 = i1 % 2;
                    fragment.mainFragmentListener.cancelAll(true);
                    FragmentActivity activity = fragment.getActivity();
                    try {
                        Object[] args = {activity};
                        ((Class) fromCustomAction.cancelAll(10613 - Color.argb(0, 0, 0, 0),
                                22 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (29063 - TextUtils.getOffsetBefore("", 0)))).getMethod("cancel", Activity.class)
                                .invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                    int i4 = counterBase + 1;
                    counter = i4 % 128;
                    int i5 = i4 % 2;
                    return;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The same transform as decodeString in $5$1, but with this class's shift of 144: it adds
         * offset and subtracts shift from each char modulo 65536, rotates left by rotation when
         * positive, and reverses when asked. It uses the same static scratch fields and lock as
         * that copy, so calls from both classes run one at a time.
         */
        private static String decodeString(int rotation, int offset, char[] cs, int length, boolean reverse) {
            String s;
            synchronized (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancel) {
                char[] cs1 = new char[length];
                MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = 0;
                while (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll < length) {
                    MenuItemWrapperICS$OnActionExpandListenerWrapper.INotificationSideChannel = cs[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll];
                    cs1[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] = (char) (MenuItemWrapperICS$OnActionExpandListenerWrapper.INotificationSideChannel
                            + offset);
                    // One-char example: cs[i] = 300 with offset 250 gives 300 + 250 - 144 = 406.
                    cs1[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] -= shift;
                    MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll++;
                }
                if (rotation > 0) {
                    MenuItemWrapperICS$OnActionExpandListenerWrapper.notify = rotation;
                    char[] cs2 = new char[length];
                    System.arraycopy(cs1, 0, cs2, 0, length);
                    System.arraycopy(cs2, 0, cs1, length - MenuItemWrapperICS$OnActionExpandListenerWrapper.notify,
                            MenuItemWrapperICS$OnActionExpandListenerWrapper.notify);
                    System.arraycopy(cs2, MenuItemWrapperICS$OnActionExpandListenerWrapper.notify, cs1, 0,
                            length - MenuItemWrapperICS$OnActionExpandListenerWrapper.notify);
                }
                if (reverse) {
                    char[] cs2 = new char[length];
                    MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll = 0;
                    while (MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll < length) {
                        cs2[MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll] = cs1[length
                                - MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll - 1];
                        MenuItemWrapperICS$OnActionExpandListenerWrapper.cancelAll++;
                    }
                    cs1 = cs2;
                }
                s = new String(cs1);
            }
            return s;
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls the superclass hashCode directly.
     */
    private int baseHashCode() {
        return super.hashCode();
    }
}
