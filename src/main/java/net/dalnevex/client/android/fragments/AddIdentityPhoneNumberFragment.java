package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import o.MenuPopup;
import o.addChildrenForExpandedActionView;
import o.fromCustomAction;
import o.getWrappedView;
import o.setEpicenterBounds;
import o.toMenuAdapter;

import one.socializer.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class AddIdentityPhoneNumberFragment extends MainFragment {

    EditText phoneNumberField;
    ArrayList<Object> countryCodes;
    Spinner countrySpinner;
    Object selectedCountry;

    private static long keyLong;
    private static int keyInt;
    private static char keyCharVal = '\ucb95';

    private static long navigationKeyLong;
    private static int navigationKeyInt;
    private static char navigationKeyChar = '\ud34a';

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getActivity().getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            View contentView = inflater.inflate(R.layout.layout_add_identity_phone_number_2, container, false);

            phoneNumberField = (EditText)contentView.findViewById(R.id.edt_phone_number);

            TextView doneTextView = (TextView)contentView.findViewById(R.id.txt_done);
            TextView backTextView = (TextView)contentView.findViewById(R.id.txt_back);

            Context context = getContext();
            Object fontProvider;
            try {
                Object[] args = {context};
                int classKey = View.MeasureSpec.getSize(0) + 6783;
                float maxVolume = AudioTrack.getMaxVolume();
                fontProvider = ((Class) fromCustomAction.cancelAll(classKey, 17 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (char) (KeyEvent.getMaxKeyCode() >> 16)))
                        .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface;
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                typeface = (Typeface) ((Class) fromCustomAction.cancelAll(6784
                        - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                        15 - ImageFormat.getBitsPerPixel(0), (char) (ViewConfiguration.getTouchSlop() >> 8)))
                        .getMethod("cancel").invoke(fontProvider);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            backTextView.setTypeface(typeface);

            backTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        try {
                            Context context = getContext();
                            IBinder windowToken = phoneNumberField.getWindowToken();
                            try {
                                Object[] args = {context, windowToken};
                                float complexToFloat = TypedValue.complexToFloat(0);
                                ((Class) fromCustomAction.cancelAll(10613
                                        - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getScrollBarSize() >> 8) + 22,
                                        (char) (TextUtils.indexOf("", "") + 29063)))
                                        .getMethod("cancelAll", Context.class, IBinder.class).invoke(null, args);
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
                                ((Class) fromCustomAction.cancelAll(10635 - Color.alpha(0),
                                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 42,
                                        (char) (26296 - TextUtils.getOffsetAfter("", 0))))
                                        .getMethod("cancel", Throwable.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        }

                        if (mainFragmentListener != null) {
                            MainFragment.cancelAll listener = mainFragmentListener;
                            Object builder;
                            try {
                                builder = ((Class) addChildrenForExpandedActionView.notify((char) (6571
                                        - TextUtils.indexOf("", '0', 0)), 294 - TextUtils.getCapsMode("", 0, 0),
                                        17 - Color.red(0))).getDeclaredConstructor().newInstance();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String firstKey = decryptNavigationString(TextUtils.getCapsMode("", 0, 0),
                                    new char[]{},
                                    new char[]{},
                                    (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 2993),
                                    new char[]{}).intern();
                            String firstValue = decryptNavigationString(ViewConfiguration.getEdgeSlop() >> 16,
                                    new char[]{},
                                    new char[]{},
                                    (char) (7548 - Color.argb(0, 0, 0, 0)), new char[]{}).intern();
                            Object firstStep;
                            try {
                                Object[] args = {firstKey, firstValue};
                                firstStep = ((Class) addChildrenForExpandedActionView.notify((char) (6572
                                        - (android.os.Process.myTid() >> 22)),
                                        294 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                                        16 - TextUtils.lastIndexOf("", '0')))
                                        .getMethod("notify", String.class, String.class).invoke(builder, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String secondKey = decryptNavigationString(View.MeasureSpec.getMode(0),
                                    new char[]{},
                                    new char[]{}, (char) (-16777216 - Color.rgb(0, 0, 0)),
                                    new char[]{}).intern();
                            Object secondStep;
                            try {
                                Object[] args = {secondKey, R.anim.no_anim};
                                char classKey = (char) (View.resolveSizeAndState(0, 0, 0) + 6572);
                                int classLength = 294 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                secondStep = ((Class) addChildrenForExpandedActionView.notify(classKey, classLength,
                                        (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 17))
                                        .getMethod("notify", String.class, int.class).invoke(firstStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            String thirdKey = decryptNavigationString(-1765133763
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                                    new char[]{},
                                    new char[]{}, (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                    new char[]{}).intern();
                            Object thirdStep;
                            try {
                                Object[] args = {thirdKey, R.anim.no_anim};
                                thirdStep = ((Class) addChildrenForExpandedActionView.notify((char) (View.combineMeasuredStates(0,
                                        0) + 6572), (ViewConfiguration.getTapTimeout() >> 16) + 294,
                                        TextUtils.getTrimmedLength("") + 17))
                                        .getMethod("notify", String.class, int.class).invoke(secondStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            String fourthKey = decryptNavigationString(-1 - ImageFormat.getBitsPerPixel(0),
                                    new char[]{}, new char[]{},
                                    (char) ((convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 42932),
                                    new char[]{}).intern();
                            Object fourthStep;
                            try {
                                Object[] args = {fourthKey, R.anim.no_anim};
                                float maxVolume = AudioTrack.getMaxVolume();
                                char classKey = (char) (6573 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
                                int classLength = TextUtils.indexOf("", '0') + 295;
                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                fourthStep = ((Class) addChildrenForExpandedActionView.notify(classKey, classLength,
                                        18 - (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("notify", String.class, int.class).invoke(thirdStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            String fifthKey = decryptNavigationString(1468100476 - Drawable.resolveOpacity(0, 0),
                                    new char[]{}, new char[]{},
                                    (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)
                                    + 21395), new char[]{}).intern();
                            Object fifthStep;
                            try {
                                Object[] args = {fifthKey, R.anim.no_anim};
                                char classKey = (char) (6572 - KeyEvent.normalizeMetaState(0));
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                fifthStep = ((Class) addChildrenForExpandedActionView.notify(classKey,
                                        295 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                        TextUtils.indexOf("", "", 0, 0) + 17))
                                        .getMethod("notify", String.class, int.class).invoke(fourthStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle bundle;
                            try {
                                bundle = (Bundle) ((Class) addChildrenForExpandedActionView.notify((char) ((ViewConfiguration.getJumpTapTimeout()
                                        >> 16) + 6572), 293 - TextUtils.indexOf("", '0', 0),
                                        (ViewConfiguration.getTapTimeout() >> 16) + 17)).getMethod("cancel")
                                        .invoke(fifthStep);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            listener.getDefaultImpl(bundle);
                        }
                    } catch (Throwable t) {
                        throw rethrow(t);
                    }
                }
            });

            doneTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()) {
                        processValidation();
                    }
                }
            });

            countrySpinner = (Spinner)contentView.findViewById(R.id.spnr_country_codes);
            Object countryLoader;
            try {
                int classKey = -16769391 - Color.rgb(0, 0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                countryLoader = ((Class) fromCustomAction.cancelAll(classKey,
                        9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 34112)))
                        .getMethod("INotificationSideChannel").invoke(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Runnable loadCountryCodes = new Runnable() {
                @Override
                public void run() {
                    CountryCodeTask countryCodeTask = new CountryCodeTask(AddIdentityPhoneNumberFragment.this);
                    countryCodeTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                }
            };
            try {
                Object[] args = {loadCountryCodes};
                ((Class) fromCustomAction.cancelAll(TextUtils.indexOf("", '0', 0, 0) + 7826,
                        MotionEvent.axisFromString("") + 10,
                        (char) (34111 - ExpandableListView.getPackedPositionChild(0L))))
                        .getMethod("INotificationSideChannel$Default", Runnable.class).invoke(countryLoader, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Context spinnerContext = getContext();
            Object spinnerFontProvider;
            try {
                Object[] args = {spinnerContext};
                spinnerFontProvider = ((Class) fromCustomAction.cancelAll(6783 - View.combineMeasuredStates(0, 0),
                        KeyEvent.keyCodeFromString("") + 16, (char) (-1 - ImageFormat.getBitsPerPixel(0))))
                        .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {countrySpinner};
                ((Class) fromCustomAction.cancelAll(ImageFormat.getBitsPerPixel(0) + 6784,
                        View.resolveSizeAndState(0, 0, 0) + 16, (char) View.MeasureSpec.makeMeasureSpec(0, 0)))
                        .getMethod("notify", View.class).invoke(spinnerFontProvider, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }

            return contentView;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        countrySpinner = null;
        phoneNumberField = null;
    }

    private void processValidation() {
        try {
            if (isAdded()) {
                EditText field = phoneNumberField;
                if (field != null) {
                    String phoneNumber = field.getText().toString();

                    if (!TextUtils.isEmpty(phoneNumber)) {
                        phoneNumber = phoneNumber.replaceAll(decryptString(ExpandableListView.getPackedPositionGroup(0L),
                                new char[]{},
                                new char[]{},
                                (char) (24285 - TextUtils.getOffsetBefore("", 0)), new char[]{})
                                .intern(), "");
                        float maxVolume = AudioTrack.getMaxVolume();
                        if (phoneNumber.startsWith(decryptString(-1562271655 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                new char[]{}, new char[]{},
                                (char) (40040 - TextUtils.indexOf("", "")), new char[]{}).intern()))
                            phoneNumber = phoneNumber.substring(1);
                    }

                    if (!TextUtils.isEmpty(phoneNumber)) {
                        if (selectedCountry != null) {
                            Object country = selectedCountry;
                            String countryCode;
                            try {
                                int classKey = 9255 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                countryCode = (String) ((Class) fromCustomAction.cancelAll(classKey,
                                        14 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                        (char) (48476 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                                        .getMethod("cancel").invoke(country);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            new RequestTask(this, phoneNumber, countryCode).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        }
                    }
                    else {
                        String title = getString(2131887101);
                        String message = getString(2131887988);
                        FragmentActivity activity = getActivity();
                        try {
                            Object[] args = {title, message, activity};
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            ((Class) fromCustomAction.cancelAll((elapsedRealtime < 0L ? -1
                                    : elapsedRealtime == 0L ? 0 : 1) + 7833, Color.rgb(0, 0, 0) + 16777224,
                                    (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16)))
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
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    void selectCurrentCountry(String countryCode) {
        try {
            if (!TextUtils.isEmpty(countryCode)) {
                for (int loop = 0; loop < countryCodes.size(); loop++) {
                    Object country = countryCodes.get(loop);
                    String currentCountryCode;
                    try {
                        currentCountryCode = (String) ((Class) fromCustomAction.cancelAll(9255
                                - (ViewConfiguration.getScrollBarSize() >> 8),
                                13 - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                (char) (TextUtils.indexOf("", '0', 0, 0) + 48477)))
                                .getMethod("INotificationSideChannel").invoke(country);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }

                    if (countryCode.equalsIgnoreCase(currentCountryCode)) {
                        selectedCountry = countryCodes.get(loop);

                        final int position = loop;

                        countrySpinner.post(new Runnable() {
                            @Override
                            public void run() {
                                if (isAdded())
                                    countrySpinner.setSelection(position, true);
                            }
                        });

                        return;
                    }
                }
            }
            float minVolume = AudioTrack.getMinVolume();
            String message = decryptString(minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                    new char[]{},
                    new char[]{}, (char) (ExpandableListView.getPackedPositionChild(0L) + 53169),
                    new char[]{}).intern();
            throw new IllegalStateException(message + countryCode);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decryptString(int offset, char[] keys, char[] data, char key, char[] states) {
        String result;
        synchronized (toMenuAdapter.cancel) {
            char[] keyCopy = (char[]) keys.clone();
            char[] stateCopy = (char[]) states.clone();
            keyCopy[0] = (char) (key ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = data.length;
            char[] result1 = new char[length];
            toMenuAdapter.notify = 0;
            while (toMenuAdapter.notify < length) {
                int index2 = (toMenuAdapter.notify + 2) % 4;
                int index3 = (toMenuAdapter.notify + 3) % 4;
                toMenuAdapter.cancelAll = (char) ((keyCopy[toMenuAdapter.notify % 4] * 32718 + stateCopy[index2]) % 65535);
                stateCopy[index3] = (char) ((keyCopy[index3] * 32718 + stateCopy[index2]) / 65535);
                keyCopy[index3] = toMenuAdapter.cancelAll;
                int position = toMenuAdapter.notify;
                char character = data[toMenuAdapter.notify];
                result1[position] = (char) (int) (keyCopy[index3] ^ character ^ keyLong ^ keyInt ^ keyCharVal);
                toMenuAdapter.notify++;
            }
            result = new String(result1);
        }
        return result;
    }

    // Same decoding as decryptString, with the keys used by the back button.
    private static String decryptNavigationString(int offset, char[] keys, char[] data, char key, char[] states) {
        String result;
        synchronized (toMenuAdapter.cancel) {
            char[] keyCopy = (char[]) keys.clone();
            char[] stateCopy = (char[]) states.clone();
            keyCopy[0] = (char) (key ^ keyCopy[0]);
            stateCopy[2] += (char) offset;
            int length = data.length;
            char[] result1 = new char[length];
            toMenuAdapter.notify = 0;
            while (toMenuAdapter.notify < length) {
                int index2 = (toMenuAdapter.notify + 2) % 4;
                int index3 = (toMenuAdapter.notify + 3) % 4;
                toMenuAdapter.cancelAll = (char) ((keyCopy[toMenuAdapter.notify % 4] * 32718 + stateCopy[index2]) % 65535);
                stateCopy[index3] = (char) ((keyCopy[index3] * 32718 + stateCopy[index2]) / 65535);
                keyCopy[index3] = toMenuAdapter.cancelAll;
                int position = toMenuAdapter.notify;
                char character = data[toMenuAdapter.notify];
                result1[position] = (char) (int) (keyCopy[index3] ^ character ^ navigationKeyLong ^ navigationKeyInt
                        ^ navigationKeyChar);
                toMenuAdapter.notify++;
            }
            result = new String(result1);
        }
        return result;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class CountryCodeTask extends AsyncTask {

        private static char keyTableWidth = '\u0004';
        private static char[] keyTable = {};

        private WeakReference<AddIdentityPhoneNumberFragment> fragmentRef;

        CountryCodeTask(AddIdentityPhoneNumberFragment fragmentRef) {
            this.fragmentRef = null;
            this.fragmentRef = new WeakReference<>(fragmentRef);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return retrieveCountryCode((String[])objects);
        }

        @Override
        protected void onPostExecute(Object resultObj) {
            String result = (String)resultObj;

            populateCountryCodes(result);
        }

        protected String retrieveCountryCode(String ... strings) {
            try {
                AddIdentityPhoneNumberFragment fragment = fragmentRef.get();

                if (fragment != null) {
                    if (!fragment.isAdded()) {
                        return null;
                    }
                    String resultJsonStr;
                    try {
                        Context context = fragment.getContext();
                        Object provider;
                        try {
                            Object[] args = {context};
                            provider = ((Class) fromCustomAction.cancelAll(-16771623 - Color.rgb(0, 0, 0),
                                    MotionEvent.axisFromString("") + 26,
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                    .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            int classKey = (ViewConfiguration.getTapTimeout() >> 16) + 5593;
                            int classLength = Color.alpha(0) + 25;
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            resultJsonStr = (String) ((Class) fromCustomAction.cancelAll(classKey, classLength,
                                    (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                    .getMethod("setDefaultImpl").invoke(provider);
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
                            int classKey = 10634 - TextUtils.indexOf("", '0', 0, 0);
                            int classLength = 42 - TextUtils.indexOf("", "", 0, 0);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            ((Class) fromCustomAction.cancelAll(classKey, classLength,
                                    (char) (26296 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1))))
                                    .getMethod("cancel", Throwable.class).invoke(null, args);
                            return null;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    return resultJsonStr;
                }
                return null;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        protected void populateCountryCodes(String countryCodesJsonStr) {
            try {
                AddIdentityPhoneNumberFragment fragment = fragmentRef.get();

                if (fragment == null) {
                    return;
                }
                if (fragment.isAdded()) {
                    if (!TextUtils.isEmpty(countryCodesJsonStr)) {
                        try {
                            JSONObject configurationJson = new JSONObject(countryCodesJsonStr);

                            if (!configurationJson.has(decryptKey(new char[]{}, AndroidCharacter.getMirror('0') - 37,
                                    (byte) (TextUtils.getOffsetBefore("", 0) + 74)).intern())) {
                                return;
                            }
                            fragment.selectCurrentCountry(configurationJson.getString(decryptKey(new char[]{},
                                    59 - AndroidCharacter.getMirror('0'), (byte) (74 - TextUtils.indexOf("", "", 0)))
                                    .intern()));
                        }
                        catch (Exception e) {
                            try {
                                Object[] args = {e};
                                ((Class) fromCustomAction.cancelAll(10634 - MotionEvent.axisFromString(""),
                                        42 - Drawable.resolveOpacity(0, 0),
                                        (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 26296)))
                                        .getMethod("cancel", Throwable.class).invoke(null, args);
                                return;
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
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // Decodes an obfuscated key name by pairs of characters.
        private static String decryptKey(char[] data, int length, byte offset) {
            String result;
            synchronized (setEpicenterBounds.asBinder) {
                char[] table = keyTable;
                char width = keyTableWidth;
                char[] decoded = new char[length];
                int pairedLength;
                if (length % 2 != 0) {
                    pairedLength = length - 1;
                    decoded[pairedLength] = (char) (data[pairedLength] - offset);
                } else {
                    pairedLength = length;
                }
                if (pairedLength > 1) {
                    setEpicenterBounds.INotificationSideChannel$Default = 0;
                    while (setEpicenterBounds.INotificationSideChannel$Default < pairedLength) {
                        setEpicenterBounds.INotificationSideChannel = data[setEpicenterBounds.INotificationSideChannel$Default];
                        setEpicenterBounds.cancel = data[setEpicenterBounds.INotificationSideChannel$Default + 1];
                        if (setEpicenterBounds.INotificationSideChannel == setEpicenterBounds.cancel) {
                            decoded[setEpicenterBounds.INotificationSideChannel$Default] = (char) (setEpicenterBounds.INotificationSideChannel
                                    - offset);
                            decoded[setEpicenterBounds.INotificationSideChannel$Default + 1] = (char) (setEpicenterBounds.cancel
                                    - offset);
                        } else {
                            setEpicenterBounds.notify = setEpicenterBounds.INotificationSideChannel / width;
                            setEpicenterBounds.asInterface = setEpicenterBounds.INotificationSideChannel % width;
                            setEpicenterBounds.cancelAll = setEpicenterBounds.cancel / width;
                            setEpicenterBounds.INotificationSideChannel$Stub = setEpicenterBounds.cancel % width;
                            if (setEpicenterBounds.asInterface == setEpicenterBounds.INotificationSideChannel$Stub) {
                                setEpicenterBounds.notify = (setEpicenterBounds.notify + width - 1) % width;
                                setEpicenterBounds.cancelAll = (setEpicenterBounds.cancelAll + width - 1) % width;
                                int firstIndex = setEpicenterBounds.notify * width + setEpicenterBounds.asInterface;
                                int secondIndex = setEpicenterBounds.cancelAll * width
                                        + setEpicenterBounds.INotificationSideChannel$Stub;
                                decoded[setEpicenterBounds.INotificationSideChannel$Default] = table[firstIndex];
                                decoded[setEpicenterBounds.INotificationSideChannel$Default + 1] = table[secondIndex];
                            } else if (setEpicenterBounds.notify == setEpicenterBounds.cancelAll) {
                                setEpicenterBounds.asInterface = (setEpicenterBounds.asInterface + width - 1) % width;
                                setEpicenterBounds.INotificationSideChannel$Stub = (setEpicenterBounds.INotificationSideChannel$Stub
                                        + width - 1) % width;
                                int firstIndex = setEpicenterBounds.notify * width + setEpicenterBounds.asInterface;
                                int secondIndex = setEpicenterBounds.cancelAll * width
                                        + setEpicenterBounds.INotificationSideChannel$Stub;
                                decoded[setEpicenterBounds.INotificationSideChannel$Default] = table[firstIndex];
                                decoded[setEpicenterBounds.INotificationSideChannel$Default + 1] = table[secondIndex];
                            } else {
                                int firstIndex = setEpicenterBounds.notify * width
                                        + setEpicenterBounds.INotificationSideChannel$Stub;
                                int secondIndex = setEpicenterBounds.cancelAll * width + setEpicenterBounds.asInterface;
                                decoded[setEpicenterBounds.INotificationSideChannel$Default] = table[firstIndex];
                                decoded[setEpicenterBounds.INotificationSideChannel$Default + 1] = table[secondIndex];
                            }
                        }
                        setEpicenterBounds.INotificationSideChannel$Default += 2;
                    }
                }
                for (int loop = 0; loop < length; loop++) {
                    decoded[loop] ^= 0x359a;
                }
                result = new String(decoded);
            }
            return result;
        }
    }

    static class RequestTask extends AsyncTask {

        private static long charKey;
        private static int[] keySchedule;
        public static final byte[] NAME_DATA;
        public static final int NAME_DATA_CODE;
        private static byte messageKey;

        private String encodedPhoneNumber;
        private WeakReference<AddIdentityPhoneNumberFragment> fragmentRef = null;
        private String phoneNumber;
        private String countryCode;

        static {
            initKeys();
            NAME_DATA = new byte[]{};
            NAME_DATA_CODE = 162;
            messageKey = 94;
        }

        private RequestTask(AddIdentityPhoneNumberFragment fragmentRef, String phoneNumber, String countryCode) {
            this.fragmentRef = new WeakReference<>(fragmentRef);
            this.phoneNumber = phoneNumber;
            this.countryCode = countryCode;
        }

        @Override
        protected void onPreExecute() {
            try {
                AddIdentityPhoneNumberFragment fragment = fragmentRef.get();

                if (fragment != null && fragment.isAdded()) {
                    fragment.mainFragmentListener.cancelAll(true);
                    FragmentActivity activity = fragment.getActivity();
                    try {
                        Object[] args = {activity};
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        ((Class) fromCustomAction.cancelAll(10613
                                - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                22 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                (char) (29063 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                                .getMethod("cancel", Activity.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return requestValidation((String[]) objects);
        }

        @Override
        protected void onPostExecute(Object resultObj) {
            JSONObject result = (JSONObject)resultObj;

            handleResponse(result);
        }

        protected JSONObject requestValidation(String ... strings) {
            try {
                JSONObject result = null;
                AddIdentityPhoneNumberFragment fragment = fragmentRef.get();

                if (fragment == null) {
                    return result;
                }
                if (fragment.isAdded()) {
                    try {
                        String fullNumber = countryCode + phoneNumber;
                        Context context = fragment.getContext();
                        String encoded;
                        try {
                            Object[] args = {fullNumber, context};
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            encoded = (String) ((Class) fromCustomAction.cancelAll(10903 - (convertQuartSecToDecDegrees > 0.0
                                    ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                    40 - TextUtils.indexOf("", '0', 0),
                                    (char) (51027 - TextUtils.getOffsetAfter("", 0))))
                                    .getMethod("INotificationSideChannel$Default", String.class, Context.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        encodedPhoneNumber = encoded;
                        Context clientContext = fragment.getContext();
                        Object client;
                        try {
                            Object[] args = {clientContext};
                            int classKey = 5593 - View.MeasureSpec.getSize(0);
                            float minVolume = AudioTrack.getMinVolume();
                            client = ((Class) fromCustomAction.cancelAll(classKey,
                                    25 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                    (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                    .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        try {
                            Object[] args = {encodedPhoneNumber, null};
                            result = (JSONObject) ((Class) fromCustomAction.cancelAll(5593
                                    - KeyEvent.keyCodeFromString(""),
                                    (ViewConfiguration.getScrollDefaultDelay() >> 16) + 25,
                                    (char) (ViewConfiguration.getScrollBarSize() >> 8)))
                                    .getMethod("cancelAll", String.class, String.class).invoke(client, args);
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
                            ((Class) fromCustomAction.cancelAll(10634 - MotionEvent.axisFromString(""),
                                    (ViewConfiguration.getLongPressTimeout() >> 16) + 42,
                                    (char) (26295 - TextUtils.indexOf("", '0', 0, 0))))
                                    .getMethod("cancel", Throwable.class).invoke(null, args);
                            return result;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                }

                return result;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        protected void handleResponse(JSONObject result) {
            try {
                AddIdentityPhoneNumberFragment fragment = fragmentRef.get();

                if (fragment != null && fragment.isAdded()) {
                    if (fragment.mainFragmentListener == null) {
                        return;
                    }
                    fragment.mainFragmentListener.cancelAll(false);

                    JSONException error;
                    try {
                        if (result != null && decryptBlock(new int[]{}, 2 - Color.green(0)).intern()
                                .equalsIgnoreCase(result.getString(decryptChars(new char[]{},
                                KeyEvent.keyCodeFromString("")).intern()))) {
                            // Validation succeeded: open the identity verification screen.
                            Object argumentsBuilder;
                            try {
                                char classKey = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 6572);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                argumentsBuilder = ((Class) addChildrenForExpandedActionView.notify(classKey,
                                        (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) + 293,
                                        17 - (android.os.Process.myPid() >> 22))).getDeclaredConstructor()
                                        .newInstance();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String phoneKey = decryptChars(new char[]{}, Color.blue(0)).intern();
                            String phoneValue = encodedPhoneNumber;
                            Object argumentsStep;
                            try {
                                Object[] args = {phoneKey, phoneValue};
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float scrollFriction = ViewConfiguration.getScrollFriction();
                                float minVolume = AudioTrack.getMinVolume();
                                argumentsStep = ((Class) addChildrenForExpandedActionView.notify((char) (6573
                                        - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)),
                                        (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 293,
                                        17 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("notify", String.class, String.class).invoke(argumentsBuilder, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Object fragmentArguments;
                            try {
                                fragmentArguments = ((Class) addChildrenForExpandedActionView.notify((char) ((ViewConfiguration.getMaximumDrawingCacheSize()
                                        >> 24) + 6572), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 294,
                                        ImageFormat.getBitsPerPixel(0) + 18)).getMethod("cancel")
                                        .invoke(argumentsStep);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            MainFragment.cancelAll mainFragmentListener = fragment.mainFragmentListener;
                            Object navigationBuilder;
                            try {
                                char classKey = (char) (6572 - View.MeasureSpec.getMode(0));
                                int classLength = android.os.Process.getGidForName("") + 295;
                                float complexToFloat = TypedValue.complexToFloat(0);
                                navigationBuilder = ((Class) addChildrenForExpandedActionView.notify(classKey, classLength,
                                        17 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)))
                                        .getDeclaredConstructor().newInstance();
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String firstFlagKey = decryptBlock(new int[]{},
                                    15 - TextUtils.indexOf("", '0')).intern();
                            Object firstStep;
                            try {
                                Object[] args = {firstFlagKey, false};
                                firstStep = ((Class) addChildrenForExpandedActionView.notify((char) (View.resolveSizeAndState(0,
                                        0, 0) + 6572), View.combineMeasuredStates(0, 0) + 294,
                                        17 - Color.green(0))).getMethod("cancel", String.class, boolean.class)
                                        .invoke(navigationBuilder, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String secondFlagKey = decryptBlock(new int[]{},
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 17).intern();
                            Object secondStep;
                            try {
                                Object[] args = {secondFlagKey, true};
                                secondStep = ((Class) addChildrenForExpandedActionView.notify((char) (6572
                                        - TextUtils.getCapsMode("", 0, 0)),
                                        294 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                        TextUtils.indexOf("", '0') + 18))
                                        .getMethod("cancel", String.class, boolean.class).invoke(firstStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String thirdKey = decryptChars(new char[]{}, Drawable.resolveOpacity(0, 0)).intern();
                            float maxVolume = AudioTrack.getMaxVolume();
                            String thirdValue = decryptChars(new char[]{},
                                    1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)).intern();
                            Object thirdStep;
                            try {
                                Object[] args = {thirdKey, thirdValue};
                                char classKey = (char) (View.MeasureSpec.getMode(0) + 6572);
                                int classLength = 294 - TextUtils.indexOf("", "", 0);
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                thirdStep = ((Class) addChildrenForExpandedActionView.notify(classKey, classLength,
                                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 16))
                                        .getMethod("notify", String.class, String.class).invoke(secondStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String exitToLeftKey = decryptChars(new char[]{}, View.resolveSize(0, 0)).intern();
                            Object fourthStep;
                            try {
                                Object[] args = {exitToLeftKey, R.anim.out_to_left};
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                fourthStep = ((Class) addChildrenForExpandedActionView.notify((char) (6573
                                        - (globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1)),
                                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 294,
                                        17 - TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("notify", String.class, int.class).invoke(thirdStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String exitToRightKey = decryptChars(new char[]{}, View.MeasureSpec.getSize(0)).intern();
                            Object fifthStep;
                            try {
                                Object[] args = {exitToRightKey, R.anim.out_to_right};
                                char classKey = (char) (6572 - Color.green(0));
                                int classLength = KeyEvent.getDeadChar(0, 0) + 294;
                                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                fifthStep = ((Class) addChildrenForExpandedActionView.notify(classKey, classLength,
                                        18 - (globalActionKeyTimeout < 0L ? -1
                                        : globalActionKeyTimeout == 0L ? 0 : 1)))
                                        .getMethod("notify", String.class, int.class).invoke(fourthStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String enterFromRightKey = decryptChars(new char[]{},
                                    View.resolveSizeAndState(0, 0, 0)).intern();
                            Object sixthStep;
                            try {
                                Object[] args = {enterFromRightKey, R.anim.in_from_right};
                                sixthStep = ((Class) addChildrenForExpandedActionView.notify((char) ((ViewConfiguration.getFadingEdgeLength()
                                        >> 16) + 6572), 294 - KeyEvent.getDeadChar(0, 0),
                                        17 - (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("notify", String.class, int.class).invoke(fifthStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String enterFromLeftKey = decryptChars(new char[]{}, ViewConfiguration.getScrollBarSize() >> 8).intern();
                            Object seventhStep;
                            try {
                                Object[] args = {enterFromLeftKey, R.anim.in_from_left};
                                seventhStep = ((Class) addChildrenForExpandedActionView.notify((char) (6571
                                        - TextUtils.lastIndexOf("", '0', 0)),
                                        TextUtils.indexOf("", '0', 0, 0) + 295,
                                        17 - ExpandableListView.getPackedPositionGroup(0L)))
                                        .getMethod("notify", String.class, int.class).invoke(sixthStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String fragmentKey = decryptBlock(new int[]{},
                                    14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)).intern();
                            String fragmentName = IdentityVerificationFragment.class.getName();
                            Object eighthStep;
                            try {
                                Object[] args = {fragmentKey, fragmentName};
                                eighthStep = ((Class) addChildrenForExpandedActionView.notify((char) (6572
                                        - (ViewConfiguration.getScrollBarSize() >> 8)),
                                        View.resolveSize(0, 0) + 294, Drawable.resolveOpacity(0, 0) + 17))
                                        .getMethod("notify", String.class, String.class).invoke(seventhStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            String argumentsKey = decryptBlock(new int[]{},
                                    ExpandableListView.getPackedPositionChild(0L) + 16).intern();
                            Object ninthStep;
                            try {
                                Object[] args = {argumentsKey, fragmentArguments};
                                ninthStep = ((Class) addChildrenForExpandedActionView.notify((char) (6572
                                        - Gravity.getAbsoluteGravity(0, 0)),
                                        294 - (ViewConfiguration.getScrollBarSize() >> 8),
                                        17 - View.MeasureSpec.getMode(0)))
                                        .getMethod("INotificationSideChannel", String.class, Parcelable.class)
                                        .invoke(eighthStep, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            Bundle bundle;
                            try {
                                bundle = (Bundle) ((Class) addChildrenForExpandedActionView.notify((char) (6572
                                        - (ViewConfiguration.getTapTimeout() >> 16)),
                                        (ViewConfiguration.getKeyRepeatDelay() >> 16) + 294,
                                        TextUtils.getOffsetAfter("", 0) + 17)).getMethod("cancel")
                                        .invoke(ninthStep);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            mainFragmentListener.getDefaultImpl(bundle);
                            return;
                        }

                        if (result == null) {
                            return;
                        }

                        JSONObject searchStatus = result.optJSONObject(decryptChars(new char[]{}, -1 - android.os.Process.getGidForName("")).intern());
                        String validationStatus;
                        if (searchStatus != null
                                && searchStatus.has(decryptBlock(new int[]{},
                                (ViewConfiguration.getTouchSlop() >> 8) + 6).intern())) {
                            float length = PointF.length(0.0F, 0.0F);
                            validationStatus = searchStatus.getString(decryptBlock(new int[]{},
                                    6 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern());
                        } else {
                            validationStatus = null;
                        }
                        if (result.has(decryptBlock(new int[]{}, 6 - TextUtils.indexOf("", "")).intern())) {
                            validationStatus = result.getString(decryptBlock(new int[]{},
                                    (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6).intern());
                        }

                        // Look up a localized message for the returned status.
                        int statusTextResId = -1;
                        if (!TextUtils.isEmpty(validationStatus)) {
                            Resources resources = fragment.getResources();
                            String resourceName = validationStatus.replaceAll(decryptChars(new char[]{}, KeyEvent.getDeadChar(0, 0))
                                    .intern(),
                                    decryptBlock(new int[]{},
                                    Drawable.resolveOpacity(0, 0) + 1).intern());
                            String resourceType = decryptBlock(new int[]{}, 6 - Color.argb(0, 0, 0, 0)).intern();
                            Context context = fragment.getContext();
                            String packageName;
                            try {
                                byte lengthSeed = (byte) (NAME_DATA[5] - 1);
                                Class<?> contextClass = Class.forName(decryptName(lengthSeed, lengthSeed, NAME_DATA[38]));
                                byte methodSeed = NAME_DATA[38];
                                packageName = (String) contextClass.getMethod(decryptName(methodSeed, methodSeed, (byte) (methodSeed + 1)))
                                        .invoke(context);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                            statusTextResId = resources.getIdentifier(resourceName, resourceType, packageName);
                        }

                        String statusText = null;
                        if (statusTextResId > 0) {
                            statusText = fragment.getResources().getString(statusTextResId);
                            if (statusText.startsWith(decryptChars(new char[]{},
                                    ExpandableListView.getPackedPositionChild(0L) + 1).intern())) {
                                statusText = decodeMessage(statusText.substring(4)).intern();
                            }
                        }

                        if (!TextUtils.isEmpty(statusText)) {
                            String title = fragment.getString(2131887101);
                            FragmentActivity activity = fragment.getActivity();
                            try {
                                Object[] args = {title, statusText, activity};
                                ((Class) fromCustomAction.cancelAll(TextUtils.getCapsMode("", 0, 0) + 7834,
                                        (ViewConfiguration.getWindowTouchSlop() >> 8) + 8,
                                        (char) (TextUtils.lastIndexOf("", '0') + 1)))
                                        .getMethod("cancel", String.class, String.class, Activity.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        else {
                            String title = fragment.getString(2131888212);
                            FragmentActivity activity = fragment.getActivity();
                            try {
                                Object[] args = {title, validationStatus, activity};
                                ((Class) fromCustomAction.cancelAll(7834 - TextUtils.getCapsMode("", 0, 0),
                                        Color.blue(0) + 8, (char) TextUtils.getOffsetAfter("", 0)))
                                        .getMethod("cancel", String.class, String.class, Activity.class)
                                        .invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        return;
                    }
                    catch (JSONException e) {
                        error = e;
                    }

                    try {
                        Object[] args = {error};
                        ((Class) fromCustomAction.cancelAll(10635 - TextUtils.indexOf("", "", 0),
                                42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) ((ViewConfiguration.getPressedStateDuration() >> 16) + 26296)))
                                .getMethod("cancel", Throwable.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        // Decodes a Base64 message stored reversed and XOR-masked.
        private String decodeMessage(String encoded) {
            String decoded;

            byte[] base64bytes = Base64.decode(encoded, 0);
            byte[] decodedBytes = new byte[base64bytes.length];

            for (int loop = 0; loop < base64bytes.length; loop++) {
                decodedBytes[loop] = (byte) (base64bytes[base64bytes.length - loop - 1] ^ messageKey);
            }

            decoded = new String(decodedBytes, StandardCharsets.UTF_8);

            return decoded;
        }

        // Decodes an obfuscated string constant block by block.
        private static String decryptBlock(int[] data, int length) {
            String result;
            synchronized (getWrappedView.notify) {
                char[] block = new char[4];
                char[] decoded = new char[data.length << 1];
                int[] schedule = (int[]) keySchedule.clone();
                getWrappedView.INotificationSideChannel = 0;
                while (getWrappedView.INotificationSideChannel < data.length) {
                    block[0] = (char) (data[getWrappedView.INotificationSideChannel] >> 16);
                    block[1] = (char) data[getWrappedView.INotificationSideChannel];
                    block[2] = (char) (data[getWrappedView.INotificationSideChannel + 1] >> 16);
                    block[3] = (char) data[getWrappedView.INotificationSideChannel + 1];
                    getWrappedView.cancelAll = (block[0] << 16) + block[1];
                    getWrappedView.cancel = (block[2] << 16) + block[3];
                    getWrappedView.notify(schedule);
                    for (int round = 0; round < 16; round++) {
                        getWrappedView.cancel = getWrappedView.cancelAll(getWrappedView.cancelAll ^= schedule[round])
                                ^ getWrappedView.cancel;
                        int left = getWrappedView.cancelAll;
                        getWrappedView.cancelAll = getWrappedView.cancel;
                        getWrappedView.cancel = left;
                    }
                    int left = getWrappedView.cancelAll;
                    getWrappedView.cancelAll = getWrappedView.cancel;
                    getWrappedView.cancel = left;
                    getWrappedView.cancel = left ^ schedule[16];
                    getWrappedView.cancelAll ^= schedule[17];
                    block[0] = (char) (getWrappedView.cancelAll >>> 16);
                    block[1] = (char) getWrappedView.cancelAll;
                    block[2] = (char) (getWrappedView.cancel >>> 16);
                    block[3] = (char) getWrappedView.cancel;
                    getWrappedView.notify(schedule);
                    decoded[getWrappedView.INotificationSideChannel << 1] = block[0];
                    decoded[(getWrappedView.INotificationSideChannel << 1) + 1] = block[1];
                    decoded[(getWrappedView.INotificationSideChannel << 1) + 2] = block[2];
                    decoded[(getWrappedView.INotificationSideChannel << 1) + 3] = block[3];
                    getWrappedView.INotificationSideChannel += 2;
                }
                result = new String(decoded, 0, length);
            }
            return result;
        }

        // Decodes an obfuscated string constant; the first four characters are the seed.
        private static String decryptChars(char[] data, int offset) {
            String result;
            synchronized (MenuPopup.cancel) {
                char[] decoded = MenuPopup.INotificationSideChannel$Default(charKey, data, offset);
                MenuPopup.INotificationSideChannel = 4;
                while (MenuPopup.INotificationSideChannel < decoded.length) {
                    MenuPopup.cancelAll = MenuPopup.INotificationSideChannel - 4;
                    decoded[MenuPopup.INotificationSideChannel] = (char) (int) (decoded[MenuPopup.INotificationSideChannel]
                            ^ decoded[MenuPopup.INotificationSideChannel % 4]
                            ^ MenuPopup.cancelAll * charKey);
                    MenuPopup.INotificationSideChannel++;
                }
                result = new String(decoded, 4, decoded.length - 4);
            }
            return result;
        }

        static void initKeys() {
            keySchedule = new int[]{};
            charKey = -4095541441386087064L;
        }

        // Decodes a class or method name from NAME_DATA.
        private static String decryptName(byte lengthSeed, byte valueSeed, byte offsetSeed) {
            int value = 103 - valueSeed * 6;
            byte[] data = NAME_DATA;
            int length = lengthSeed * 9 + 14;
            int step = offsetSeed * 22 + 4;
            byte[] decoded = new byte[length];
            int last = length - 1;
            done: {
                int position;
                int dataIndex;
                if (data != null) {
                    position = 0;
                    dataIndex = step;
                    decoded[position] = (byte) value;
                    if (position == last) {
                        break done;
                    }
                    position++;
                    step = data[dataIndex];
                } else {
                    position = 0;
                    dataIndex = step;
                }
                while (true) {
                    value = value - step - 8;
                    dataIndex++;
                    decoded[position] = (byte) value;
                    if (position == last) {
                        break;
                    }
                    position++;
                    step = data[dataIndex];
                }
            }
            return new String(decoded, 0);
        }
    }
}
