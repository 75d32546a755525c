package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.zxing.BarcodeFormat;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;

import o.BarcodeBitmapWriter;
import o.OnTrimMemoryProvider;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingRight;
import o.lambda$new$1;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

import org.json.JSONObject;

public class SettingsAddNewDeviceFragment extends MainFragment {
    private static int flowCounterA;
    private static char decodeBase = '\u0004';
    private static int flowCounterB = 1;
    private static char[] decodeTable = {};
    RelativeLayout generatingLayout;
    TextView pinCodeView;
    TextView showPinQrView;
    RelativeLayout contentLayout;
    Button generateButton;
    String pinCode;
    ViewFlipper viewFlipper;
    ImageView qrCodeView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        View view = inflater.inflate(R.layout.layout_settings_add_new_device, group, false);
        generateButton = (Button) view.findViewById(R.id.btn_generate_qr_code);
        showPinQrView = (TextView) view.findViewById(R.id.txt_show_pin_show_qr);
        pinCodeView = (TextView) view.findViewById(R.id.txt_pin_code);
        qrCodeView = (ImageView) view.findViewById(R.id.img_qr_code);
        generatingLayout = (RelativeLayout) view.findViewById(R.id.lyt_generating_qr_code);
        contentLayout = (RelativeLayout) view.findViewById(R.id.lyt_content);
        viewFlipper = (ViewFlipper) view.findViewById(R.id.view_flipper);
        ((MaterialToolbar) view.findViewById(R.id.topAppBar)).setNavigationOnClickListener(navView -> {
            try {
                int counter = flowCounterA + 55;
                flowCounterB = counter % 128;
                int parity = counter % 2;
                if (this.mainFragmentListener != null) {
                    MainFragment.asBinder listener = this.mainFragmentListener;
                    // The result bundle is assembled through reflective builder calls.
                    Object builder;
                    try {
                        builder = ((Class) lambda$new$1.asInterface((char) Color.alpha(0),
                                206 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                51 - View.resolveSize(0, 0))).getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int firstLength = Color.alpha(0) + 6;
                    char[] firstChars = {};
                    float minVolume = AudioTrack.getMinVolume();
                    String firstValue = decode(firstLength, firstChars,
                            (byte) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 46)).intern();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    String secondValue = decode(7 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                            new char[]{},
                            (byte) (TextUtils.lastIndexOf("", '0', 0, 0) + 63)).intern();
                    Object configured;
                    try {
                        Object[] args = new Object[2];
                        args[1] = secondValue;
                        args[0] = firstValue;
                        float minVolume1 = AudioTrack.getMinVolume();
                        char lookupChar = (char) (minVolume1 > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1);
                        int lookupOffset = 254 - AndroidCharacter.getMirror('0');
                        long uptimeMillis = SystemClock.uptimeMillis();
                        configured = ((Class) lambda$new$1.asInterface(lookupChar, lookupOffset,
                                52 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    String firstAnimKey = decode(10 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            new char[]{}, (byte) (3 - TextUtils.getOffsetAfter("", 0))).intern();
                    Object withFirstAnim;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.no_anim;
                        args[0] = firstAnimKey;
                        withFirstAnim = ((Class) lambda$new$1.asInterface((char) Drawable.resolveOpacity(0, 0),
                                TextUtils.indexOf("", '0', 0) + 207, 51 - Color.blue(0)))
                                .getMethod("onTransact", String.class, int.class).invoke(configured, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    String secondAnimKey = decode(TextUtils.indexOf("", "", 0) + 9,
                            new char[]{},
                            (byte) (TextUtils.indexOf("", "", 0) + 52)).intern();
                    Object withSecondAnim;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.no_anim;
                        args[0] = secondAnimKey;
                        withSecondAnim = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 206,
                                50 - TextUtils.lastIndexOf("", '0'))).getMethod("onTransact", String.class, int.class)
                                .invoke(withFirstAnim, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    int thirdLength = 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    char[] thirdChars = {};
                    float complexToFloat = TypedValue.complexToFloat(0);
                    String thirdAnimKey = decode(thirdLength, thirdChars,
                            (byte) ((complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 115)).intern();
                    Object withThirdAnim;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.no_anim;
                        args[0] = thirdAnimKey;
                        withThirdAnim = ((Class) lambda$new$1.asInterface((char) (KeyEvent.getMaxKeyCode() >> 16),
                                (ViewConfiguration.getJumpTapTimeout() >> 16) + 206,
                                50 - (byte) KeyEvent.getModifierMetaStateMask()))
                                .getMethod("onTransact", String.class, int.class).invoke(withSecondAnim, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int fourthLength = 14 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
                    char[] fourthChars = {};
                    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    String fourthAnimKey = decode(fourthLength, fourthChars,
                            (byte) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)
                            + 32)).intern();
                    Object withFourthAnim;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.no_anim;
                        args[0] = fourthAnimKey;
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        char lookupChar = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        int lookupOffset = Drawable.resolveOpacity(0, 0) + 206;
                        double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        withFourthAnim = ((Class) lambda$new$1.asInterface(lookupChar, lookupOffset,
                                (convertQuartSecToDecDegrees1 > 0.0 ? 1 : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1)
                                + 51)).getMethod("onTransact", String.class, int.class).invoke(withThirdAnim, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    Bundle resultBundle;
                    try {
                        resultBundle = (Bundle) ((Class) lambda$new$1.asInterface((char) (AndroidCharacter.getMirror('0')
                                - 48), View.combineMeasuredStates(0, 0) + 206, 51 - TextUtils.getOffsetBefore("", 0)))
                                .getMethod("cancel", null).invoke(withFourthAnim, null);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                    listener.INotificationSideChannel$Stub$Proxy(resultBundle);
                    int nextCounter = flowCounterB + 89;
                    flowCounterA = nextCounter % 128;
                    int nextParity = nextCounter % 2;
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        });
        generateButton.setOnClickListener(buttonView -> {
            Button button = this.generateButton;
            button.setVisibility(View.GONE);
            generatingLayout.setVisibility(View.VISIBLE);
            new QrGenerateTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            int counter = flowCounterB + 61;
            flowCounterA = counter % 128;
            if ((counter % 2 != 0 ? 63 : 18) != 63) {
                return;
            }
            int unused = 4 / 0;
        });
        showPinQrView.setOnClickListener(toggleView -> {
            int counter = flowCounterA + 29;
            flowCounterB = counter % 128;
            int parity = counter % 2;
            if ((getString(2131954067).equals(showPinQrView.getText()) ? 8 : 28) != 28) {
                showPinQrView.setText(getString(2131954066));
                viewFlipper.setDisplayedChild(1);
            } else if ((getString(2131954066).equals(showPinQrView.getText()) ? 56 : 22) == 56) {
                int innerCounter = flowCounterB + 91;
                flowCounterA = innerCounter % 128;
                int innerParity = innerCounter % 2;
                showPinQrView.setText(getString(2131954067));
                viewFlipper.setDisplayedChild(0);
                int lastCounter = flowCounterA + 23;
                flowCounterB = lastCounter % 128;
                int lastParity = lastCounter % 2;
            }
        });
        int counter = flowCounterA + 85;
        flowCounterB = counter % 128;
        if ((counter % 2 == 0 ? 1 : 0) != 1) {
            return view;
        }
        int unused = 25 / 0;
        return view;
    }

    @Override
    public void onDestroyView() {
        int counter = flowCounterA + 71;
        flowCounterB = counter % 128;
        int parity = counter % 2;
        super.onDestroyView();
        generateButton = null;
        showPinQrView = null;
        qrCodeView = null;
        generatingLayout = null;
        contentLayout = null;
        pinCodeView = null;
        int nextCounter = flowCounterB + 79;
        flowCounterA = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decode(int length, char[] encoded, byte shift) {
        String result;
        synchronized (getContentPaddingRight.notify) {
            char[] table = decodeTable;
            char base = SettingsAddNewDeviceFragment.decodeBase;
            char[] decoded = new char[length];
            int pairedLength;
            if (length % 2 != 0) {
                pairedLength = length - 1;
                decoded[pairedLength] = (char) (encoded[pairedLength] - shift);
            } else {
                pairedLength = length;
            }
            int index = 0;
            if (pairedLength > 1) {
                getContentPaddingRight.asInterface = 0;
                while (getContentPaddingRight.asInterface < pairedLength) {
                    getContentPaddingRight.INotificationSideChannel = encoded[getContentPaddingRight.asInterface];
                    getContentPaddingRight.asBinder = encoded[getContentPaddingRight.asInterface + 1];
                    if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                        decoded[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel
                                - shift);
                        decoded[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - shift);
                    } else {
                        getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / base;
                        getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel
                                % base;
                        getContentPaddingRight.cancel = getContentPaddingRight.asBinder / base;
                        getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder
                                % base;
                        if (getContentPaddingRight.INotificationSideChannel$Stub
                                == getContentPaddingRight.INotificationSideChannel$Default) {
                            getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + base - 1)
                                    % base;
                            getContentPaddingRight.cancel = (getContentPaddingRight.cancel + base - 1) % base;
                            int first = getContentPaddingRight.onTransact * base
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * base
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            decoded[getContentPaddingRight.asInterface] = table[first];
                            decoded[getContentPaddingRight.asInterface + 1] = table[second];
                        } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                            getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub
                                    + base - 1) % base;
                            getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default
                                    + base - 1) % base;
                            int first = getContentPaddingRight.onTransact * base
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            int second = getContentPaddingRight.cancel * base
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            decoded[getContentPaddingRight.asInterface] = table[first];
                            decoded[getContentPaddingRight.asInterface + 1] = table[second];
                        } else {
                            int first = getContentPaddingRight.onTransact * base
                                    + getContentPaddingRight.INotificationSideChannel$Default;
                            int second = getContentPaddingRight.cancel * base
                                    + getContentPaddingRight.INotificationSideChannel$Stub;
                            decoded[getContentPaddingRight.asInterface] = table[first];
                            decoded[getContentPaddingRight.asInterface + 1] = table[second];
                        }
                    }
                    getContentPaddingRight.asInterface += 2;
                }
            }
            for (; index < length; index++) {
                decoded[index] ^= 0x359a;
            }
            result = new String(decoded);
        }
        return result;
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class QrGenerateTask extends AsyncTask {
        private static char keyC;
        private static int counterA;
        private static int keyB;
        private static int counterB = 1;
        private static long keyA = 7721213963952502911L;
        private WeakReference<SettingsAddNewDeviceFragment> fragmentRef = null;

        @Override
        protected Object doInBackground(Object[] params) {
            try {
                int counter = counterA + 71;
                counterB = counter % 128;
                int parity = counter % 2;
                String result = buildQr((String[]) params);
                int nextCounter = counterB + 119;
                counterA = nextCounter % 128;
                int nextParity = nextCounter % 2;
                return result;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            int counter = counterB + 41;
            counterA = counter % 128;
            int parity = counter % 2;
            showQr((String) result);
            int nextCounter = counterB + 93;
            counterA = nextCounter % 128;
            if ((nextCounter % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            int length = ((Object[]) null).length;
        }

        private QrGenerateTask(SettingsAddNewDeviceFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        protected String buildQr(String... params) {
            try {
                int counter = counterA + 59;
                counterB = counter % 128;
                int parity = counter % 2;
                SettingsAddNewDeviceFragment fragment = fragmentRef.get();
                if (fragment != null && (fragment.isAdded() ? 0 : 1) == 0) {
                    int branchCounter = counterB + 101;
                    counterA = branchCounter % 128;
                    int branchParity = branchCounter % 2;
                    Exception failure;
                    failed: {
                        Object deviceValue;
                        resolved: {
                            try {
                                if ((branchParity != 0 ? 1 : 0) == 0) {
                                    Context context = fragment.getContext();
                                    Object provider;
                                    try {
                                        Object[] args = {context};
                                        provider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("",
                                                "", 0) + 5295,
                                                15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                                .getMethod("asBinder", Context.class).invoke(null, args);
                                    } catch (Throwable error) {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                    try {
                                        float complexToFloat = TypedValue.complexToFloat(0);
                                        int lookupId = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 5295;
                                        int lookupLength = 15 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                        deviceValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupId, lookupLength,
                                                (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1)))
                                                .getMethod("INotificationSideChannel$_Parcel", null).invoke(provider, null);
                                    } catch (Throwable error) {
                                        Throwable cause = error.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw error;
                                    }
                                    if (deviceValue != null) {
                                        break resolved;
                                    }
                                    return null;
                                }
                                Context context = fragment.getContext();
                                Object provider;
                                try {
                                    Object[] args = {context};
                                    provider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5295
                                            - Color.red(0), TextUtils.getOffsetBefore("", 0) + 15,
                                            (char) KeyEvent.normalizeMetaState(0))).getMethod("asBinder", Context.class)
                                            .invoke(null, args);
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                                try {
                                    deviceValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
                                            >> 16) + 5295, MotionEvent.axisFromString("") + 16,
                                            (char) Gravity.getAbsoluteGravity(0, 0)))
                                            .getMethod("INotificationSideChannel$_Parcel", null).invoke(provider, null);
                                } catch (Throwable error) {
                                    Throwable cause = error.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw error;
                                }
                            } catch (Exception error) {
                                failure = error;
                                break failed;
                            }
                            int length = ((Object[]) null).length;
                            if (deviceValue == null) {
                                return null;
                            }
                        }
                        String encrypted;
                        try {
                            JSONObject object = new JSONObject();
                            String firstKey = decode(new char[]{},
                                    new char[]{}, KeyEvent.getMaxKeyCode() >> 16,
                                    new char[]{},
                                    (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern();
                            Object firstValue;
                            try {
                                firstValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5436
                                        - TextUtils.indexOf("", '0', 0, 0), 27 - TextUtils.lastIndexOf("", '0', 0, 0),
                                        (char) ExpandableListView.getPackedPositionType(0L))).getMethod("getItem", null)
                                        .invoke(null, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            object.put(firstKey, firstValue);
                            String secondKey = decode(new char[]{},
                                    new char[]{},
                                    Gravity.getAbsoluteGravity(0, 0) - 2095938648,
                                    new char[]{}, (char) TextUtils.getCapsMode("", 0, 0))
                                    .intern();
                            Object secondValue;
                            try {
                                secondValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetBefore("",
                                        0) + 5437, TextUtils.indexOf("", "", 0, 0) + 28, (char) Color.alpha(0)))
                                        .getMethod("IconCompatParcelizer", null).invoke(null, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            object.put(secondKey, secondValue);
                            char[] deviceKeyChars = {};
                            char[] deviceKeySeed = {};
                            float minVolume = AudioTrack.getMinVolume();
                            object.put(decode(deviceKeyChars, deviceKeySeed, minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1,
                                    new char[]{}, (char) View.combineMeasuredStates(0, 0)).intern(),
                                    deviceValue);
                            object.put(decode(new char[]{},
                                    new char[]{},
                                    -523059220 - (KeyEvent.getMaxKeyCode() >> 16),
                                    new char[]{},
                                    (char) View.combineMeasuredStates(0, 0)).intern(),
                                    decode(new char[]{},
                                    new char[]{},
                                    TextUtils.indexOf("", '0') - 1949991518, new char[]{},
                                    (char) (Color.red(0) + 12037)).intern());
                            String thirdKey = decode(new char[]{},
                                    new char[]{}, View.resolveSize(0, 0),
                                    new char[]{},
                                    (char) TextUtils.indexOf("", "", 0)).intern();
                            Object thirdValue;
                            try {
                                int lookupId = 5436 - TextUtils.lastIndexOf("", '0');
                                int lookupLength = 28 - ExpandableListView.getPackedPositionType(0L);
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                thirdValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupId, lookupLength,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                                        .getMethod("getNotifyChildrenChangedOptions", null).invoke(null, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            object.put(thirdKey, thirdValue);
                            char[] fourthKeyChars = {};
                            char[] fourthKeySeed = {};
                            int fourthKeyShift = 129704527 - TextUtils.indexOf("", '0', 0);
                            char[] fourthKeyData = {};
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            String fourthKey = decode(fourthKeyChars, fourthKeySeed, fourthKeyShift, fourthKeyData,
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)).intern();
                            Object fourthValue;
                            try {
                                fourthValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetBefore("",
                                        0) + 5437, TextUtils.getTrimmedLength("") + 28,
                                        (char) (android.os.Process.myTid() >> 22))).getMethod("read", null)
                                        .invoke(null, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            object.put(fourthKey, fourthValue);
                            String fifthKey = decode(new char[]{},
                                    new char[]{},
                                    ViewConfiguration.getScrollDefaultDelay() >> 16,
                                    new char[]{},
                                    (char) Gravity.getAbsoluteGravity(0, 0)).intern();
                            Object fifthValue;
                            try {
                                fifthValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getLongPressTimeout()
                                        >> 16) + 5437, 27 - TextUtils.indexOf("", '0', 0),
                                        (char) (Color.rgb(0, 0, 0) + 16777216)))
                                        .getMethod("INotificationSideChannel$Default", null).invoke(null, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            object.put(fifthKey, fifthValue);
                            String sixthKey = decode(new char[]{},
                                    new char[]{},
                                    819019827 - TextUtils.getTrimmedLength(""),
                                    new char[]{}, (char) View.MeasureSpec.getSize(0)).intern();
                            Object sixthValue;
                            try {
                                sixthValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                        - Color.alpha(0), (ViewConfiguration.getPressedStateDuration() >> 16) + 28,
                                        (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                        .getMethod("MediaBrowserCompat", null).invoke(null, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            object.put(sixthKey, sixthValue);
                            String payload = object.toString().trim();
                            Context context = CnxComBaseApp.asInterface();
                            Object settings;
                            try {
                                Object[] args = {context};
                                settings = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                        - KeyEvent.keyCodeFromString(""), 28 - View.resolveSize(0, 0),
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("asInterface", Context.class).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            String code;
                            try {
                                code = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5437
                                        - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                        28 - View.MeasureSpec.getMode(0), (char) (-1 - MotionEvent.axisFromString(""))))
                                        .getMethod("onConnectionSuspended", null).invoke(settings, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            fragment.pinCode = code;
                            Object cipher;
                            try {
                                cipher = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetBefore("",
                                        0) + 6065, TextUtils.indexOf("", '0', 0, 0) + 37,
                                        (char) (53436 - Gravity.getAbsoluteGravity(0, 0)))).getMethod("asBinder", null)
                                        .invoke(null, null);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            // The pin code combined with a static suffix serves as the second argument of the cipher call.
                            String cipherKey = fragment.pinCode
                                    + (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.resolveSizeAndState(0,
                                    0, 0) + 5437, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 28,
                                    (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                    .getField("MediaBrowserCompat$MediaBrowserImplApi21").get(null);
                            try {
                                Object[] args = new Object[2];
                                args[1] = cipherKey;
                                args[0] = payload;
                                float minVolume1 = AudioTrack.getMinVolume();
                                encrypted = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((minVolume1
                                        > 0.0F ? 1 : minVolume1 == 0.0F ? 0 : -1) + 6065, Color.green(0) + 36,
                                        (char) (View.resolveSize(0, 0) + 53436)))
                                        .getMethod("cancel", String.class, String.class).invoke(cipher, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        } catch (Exception error) {
                            failure = error;
                            break failed;
                        }
                        int endCounter = counterB + 97;
                        counterA = endCounter % 128;
                        if (endCounter % 2 != 0) {
                            int length = ((Object[]) null).length;
                            return encrypted;
                        }
                        return encrypted;
                    }
                    try {
                        Object[] args = {failure};
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        int lookupId = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 12210;
                        int lookupLength = (KeyEvent.getMaxKeyCode() >> 16) + 42;
                        float minVolume = AudioTrack.getMinVolume();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupId, lookupLength,
                                (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                .getMethod("asBinder", Throwable.class).invoke(null, args);
                    } catch (Throwable error) {
                        Throwable cause = error.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw error;
                    }
                }
                return null;
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        protected void showQr(String content) {
            try {
                int counter = counterA + 7;
                SettingsAddNewDeviceFragment fragment;
                found: {
                    oddCounter: {
                        counterB = counter % 128;
                        if (counter % 2 != 0) {
                            break oddCounter;
                        }
                        fragment = fragmentRef.get();
                        int state;
                        int length = ((Object[]) null).length;
                        state = fragment != null ? 26 : 38;
                        if (state != 26) {
                            return;
                        }
                        break found;
                    }
                    fragment = fragmentRef.get();
                    if (fragment == null) {
                        return;
                    }
                }
                if ((fragment.isAdded() ? 89 : 67) == 89) {
                    int innerCounter = counterA + 35;
                    counterB = innerCounter % 128;
                    int innerParity = innerCounter % 2;
                    if (content != null) {
                        try {
                            Context context = fragment.getContext();
                            int size;
                            try {
                                Object[] args = {context};
                                size = (Integer) ((Class) OnTrimMemoryProvider.asBinder(16 - Color.alpha(0),
                                        (char) (58566 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)),
                                        19 - Gravity.getAbsoluteGravity(0, 0))).getMethod("onTransact", Context.class)
                                        .invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                            Bitmap bitmap = new BarcodeBitmapWriter().cancel(content, BarcodeFormat.QR_CODE, size, size);
                            fragment.qrCodeView.setImageBitmap(bitmap);
                            fragment.pinCodeView.setText(fragment.pinCode);
                            fragment.generatingLayout.setVisibility(View.GONE);
                            fragment.showPinQrView.setVisibility(View.VISIBLE);
                            fragment.contentLayout.setVisibility(View.VISIBLE);
                        } catch (Exception failure) {
                            try {
                                Object[] args = {failure};
                                int lookupId = View.resolveSize(0, 0) + 12209;
                                int lookupLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 42;
                                float maxVolume = AudioTrack.getMaxVolume();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupId, lookupLength,
                                        (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                        .getMethod("asBinder", Throwable.class).invoke(null, args);
                            } catch (Throwable error) {
                                Throwable cause = error.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw error;
                            }
                        }
                    }
                }
            } catch (Throwable undeclared$) {
                throw rethrow$(undeclared$);
            }
        }

        /**
         * Decodes an obfuscated string constant.
         */
        private static String decode(char[] seed, char[] key, int shift, char[] data, char mask) {
            String result;
            synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
                char[] keyState = (char[]) key.clone();
                char[] seedState = (char[]) seed.clone();
                keyState[0] = (char) (mask ^ keyState[0]);
                seedState[2] += (char) shift;
                int length = data.length;
                char[] decoded = new char[length];
                launchAsTrustedWebActivity.onTransact = 0;
                while (launchAsTrustedWebActivity.onTransact < length) {
                    int seedIndex = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                    int stateIndex = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                    launchAsTrustedWebActivity.asInterface = (char) ((keyState[launchAsTrustedWebActivity.onTransact % 4]
                            * 32718 + seedState[seedIndex]) % 65535);
                    seedState[stateIndex] = (char) ((keyState[stateIndex] * 32718 + seedState[seedIndex]) / 65535);
                    keyState[stateIndex] = launchAsTrustedWebActivity.asInterface;
                    int position = launchAsTrustedWebActivity.onTransact;
                    char dataChar = data[launchAsTrustedWebActivity.onTransact];
                    decoded[position] = (char) (int) (keyState[stateIndex] ^ dataChar ^ keyA ^ keyB ^ keyC);
                    launchAsTrustedWebActivity.onTransact++;
                }
                result = new String(decoded);
            }
            return result;
        }

        @Override
        protected void onPreExecute() {
            int counter = counterA + 19;
            counterB = counter % 128;
            int parity = counter % 2;
        }

        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
