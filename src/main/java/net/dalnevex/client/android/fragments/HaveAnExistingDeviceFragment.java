package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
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
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingBottom;
import o.getContentPaddingRight;
import o.lambda$new$1;
import o.notifyMessageChannelReady;

import one.socializer.android.R;

public class HaveAnExistingDeviceFragment extends MainFragment {

    public static final int CAMERA_PERMISSION_CODE = 2001;
    private static int stateA = 1;
    private static int keyA = -1661959368;
    private static int keyB = -1302676890;
    private static short[] shortKeys;
    private static int stateB;
    private static int seedC = 73;
    private static byte[] byteKeys = {};
    private static int seedD = 82;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int i = stateA + 115;
        stateB = i % 128;
        Window window;
        int flags;
        if ((i % 2 != 0 ? 0 : 1) != 1) {
            super.onCreate(savedInstanceState);
            window = getActivity().getWindow();
            flags = 10923;
        } else {
            super.onCreate(savedInstanceState);
            window = getActivity().getWindow();
            flags = 1024;
        }
        window.clearFlags(flags);
        int i2 = stateB + 81;
        stateA = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            int flag = 0;
            View rootView = inflater.inflate(R.layout.layout_have_an_existing_device, container, false);
            TextView txtInstruction = rootView.findViewById(R.id.txt_instruction);
            TextView txtDescription = rootView.findViewById(R.id.txt_description);
            TextView txtIconBack = rootView.findViewById(R.id.txt_icon_back);
            Context context = getContext();

            Object typefaceHolder;
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                typefaceHolder = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.red(0) + 5465,
                        66 - (ViewConfiguration.getTouchSlop() >> 8),
                        (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 27439)))
                        .getMethod("asBinder", Context.class).invoke(null, new Object[]{context});
            }
            catch (Throwable throwable) {
                // Unwrap failures of the reflective call
                Throwable cause = throwable.getCause();

                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }

            Typeface typeface;
            try {
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - (ViewConfiguration.getPressedStateDuration() >> 16),
                        66 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                        (char) (27440 - (ViewConfiguration.getEdgeSlop() >> 16)))).getMethod("cancel")
                        .invoke(typefaceHolder);
            }
            catch (Throwable throwable) {
                Throwable cause = throwable.getCause();

                if (cause != null) {
                    throw cause;
                }
                throw throwable;
            }
            txtIconBack.setTypeface(typeface);

            txtIconBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (HaveAnExistingDeviceFragment.this.isAdded() && HaveAnExistingDeviceFragment.this.getActivity() != null) {
                        HaveAnExistingDeviceFragment.this.getActivity().onBackPressed();
                    }
                }
            });

            String appNameindex = getString(tgio.rncryptor.R.string.app_name);

            txtInstruction.setText(getString(2131953694).replace(decodeA(1302676989 - (ViewConfiguration.getScrollDefaultDelay() >> 16), TextUtils.indexOf("", "", 0) - 74, (byte) (Color.alpha(0) + 48), 1661959368 - View.resolveSizeAndState(0, 0, 0), (short) (MotionEvent.axisFromString("") + 1)).intern(), appNameindex));

            String instruction2 = getString(2131953693);
            float scrollFriction = ViewConfiguration.getScrollFriction();

            txtDescription.setText(instruction2.replaceAll(decodeA(1302676989 - Color.alpha(0), Color.blue(0) - 74, (byte) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 47), TextUtils.indexOf("", '0', 0, 0) + 1661959369, (short) ((byte) KeyEvent.getModifierMetaStateMask() + 1)).intern(), getString(tgio.rncryptor.R.string.app_name)));

            Button btnScanQRCode = rootView.findViewById(R.id.btn_scan_qr_code);
            btnScanQRCode.setOnClickListener(new View.OnClickListener() {
                private static char modulus = '\u0004';
                private static int counter;
                private static int stateC = 1;
                private static char[] emptyKeys = {};

                @Override
                public void onClick(View view) {
                    int i5 = counter + 77;
                    stateC = i5 % 128;
                    int i6 = i5 % 2;
                    String str = decodePairs(25 - TextUtils.getTrimmedLength(""), new char[]{}, (byte) (View.MeasureSpec.makeMeasureSpec(0, 0) + 126));
                    ActivityCompat.requestPermissions(HaveAnExistingDeviceFragment.this.getActivity(), new String[]{str.intern()}, CAMERA_PERMISSION_CODE);
                    i5 = stateC + 71;
                    counter = i5 % 128;
                    int i7 = i5 % 2;
                }

                // Decodes the characters pairwise against the key table, then XORs every character
                private static String decodePairs(int k, char[] iv, byte keyByte) {
                    String str;
                    synchronized (getContentPaddingRight.notify) {
                        char[] keys2 = emptyKeys;
                        char m = modulus;
                        char[] result2 = new char[k];
                        int pairLength = k;

                        if ((k % 2) != 0) {
                            pairLength = k - 1;

                            result2[pairLength] = (char) (iv[pairLength] - keyByte);
                        }

                        if (pairLength > 1) {
                            getContentPaddingRight.asInterface = 0;

                            while (getContentPaddingRight.asInterface < pairLength) {
                                getContentPaddingRight.INotificationSideChannel = iv[getContentPaddingRight.asInterface];
                                getContentPaddingRight.asBinder = iv[getContentPaddingRight.asInterface + 1];

                                if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                                    result2[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - keyByte);
                                    result2[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - keyByte);
                                }
                                else {
                                    getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / m;
                                    getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % m;
                                    getContentPaddingRight.cancel = getContentPaddingRight.asBinder / m;
                                    getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % m;
                                    if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                                        getContentPaddingRight.onTransact = (getContentPaddingRight.onTransact + m - 1) % m;
                                        getContentPaddingRight.cancel = (getContentPaddingRight.cancel + m - 1) % m;

                                        int first = getContentPaddingRight.onTransact * m + getContentPaddingRight.INotificationSideChannel$Stub;

                                        int second = getContentPaddingRight.cancel * m + getContentPaddingRight.INotificationSideChannel$Default;

                                        result2[getContentPaddingRight.asInterface] = keys2[first];

                                        result2[getContentPaddingRight.asInterface + 1] = keys2[second];
                                    }
                                    else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                                        getContentPaddingRight.INotificationSideChannel$Stub = (getContentPaddingRight.INotificationSideChannel$Stub + m - 1) % m;
                                        getContentPaddingRight.INotificationSideChannel$Default = (getContentPaddingRight.INotificationSideChannel$Default + m - 1) % m;

                                        int first = getContentPaddingRight.onTransact * m + getContentPaddingRight.INotificationSideChannel$Stub;

                                        int second = getContentPaddingRight.cancel * m + getContentPaddingRight.INotificationSideChannel$Default;

                                        result2[getContentPaddingRight.asInterface] = keys2[first];

                                        result2[getContentPaddingRight.asInterface + 1] = keys2[second];
                                    }
                                    else {
                                        int first = getContentPaddingRight.onTransact * m + getContentPaddingRight.INotificationSideChannel$Default;

                                        int second = getContentPaddingRight.cancel * m + getContentPaddingRight.INotificationSideChannel$Stub;

                                        result2[getContentPaddingRight.asInterface] = keys2[first];

                                        result2[getContentPaddingRight.asInterface + 1] = keys2[second];
                                    }
                                }
                                getContentPaddingRight.asInterface = getContentPaddingRight.asInterface + 2;
                            }
                        }

                        for (int q = 0; q < k; q++) {
                            result2[q] = (char) (result2[q] ^ 13722);
                        }

                        str = new String(result2);
                    }
                    return str;
                }
            });

            int i3 = stateA + 89;
            stateB = i3 % 128;
            if ((i3 % 2 == 0 ? 1 : flag) != 1) {
                int length = ((Object[]) null).length;
                return rootView;
            }
            return rootView;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onDestroy() {
        int stateC = stateB + 71;
        stateA = stateC % 128;
        int i4 = stateC % 2;
        super.onDestroy();
        int i = stateB + 53;
        stateA = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            int stateC = stateB + 29;
            stateA = stateC % 128;
            int i4 = stateC % 2;
            super.onFragmentActivityResult(requestCode, resultCode, data);
            if (isAdded()) {
                int i = stateA + 91;
                stateB = i % 128;
                int i5 = i % 2;
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {
                    i = stateB + 107;
                    stateA = i % 128;
                    if ((i % 2 == 0 ? 2 : 21) != 2) {
                        if (result.getContents() == null) {
                            return;
                        }
                    } else {
                        String contents = result.getContents();
                        int i8 = 79 / 0;
                        if (contents == null) {
                            return;
                        }
                    }
                    String str = result.getContents();

                    if (this.mainFragmentListener != null) {
                        Bundle args = new Bundle();

                        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        args.putString(decodeB(false, (ViewConfiguration.getFadingEdgeLength() >> 16) + 190, 19 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1), new char[]{}, Color.alpha(0) + 21).intern(), str);
                        MainFragment.asBinder callback = this.mainFragmentListener;

                        Object builder;
                        try {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            builder = ((Class) lambda$new$1.asInterface((char) (1 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)), TextUtils.lastIndexOf("", '0', 0, 0) + 207, View.MeasureSpec.getSize(0) + 51))
                                    .getDeclaredConstructor().newInstance();
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        String key1 = decodeB(false, 184 - (ViewConfiguration.getTouchSlop() >> 8), 4 - (android.os.Process.getThreadPriority(0) + 20 >> 6), new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 16).intern();
                        Object builder1;
                        try {
                            builder1 = ((Class) lambda$new$1.asInterface((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), TextUtils.indexOf("", '0', 0, 0) + 207, TextUtils.indexOf("", '0', 0, 0) + 52))
                                    .getMethod("onTransact", String.class, boolean.class).invoke(builder, new Object[]{key1, false});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        String key2 = decodeA(TextUtils.indexOf("", "") + 1302676987, TextUtils.indexOf("", '0', 0, 0) - 73, (byte) (Color.red(0) - 110), 1661959375 - Color.red(0), (short) TextUtils.getOffsetAfter("", 0)).intern();
                        Object builder2;
                        try {
                            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                            builder2 = ((Class) lambda$new$1.asInterface((char) View.MeasureSpec.makeMeasureSpec(0, 0), (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 206, 52 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)))
                                    .getMethod("onTransact", String.class, boolean.class).invoke(builder1, new Object[]{key2, true});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        String key3 = decodeA((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1302676987, TextUtils.getOffsetBefore("", 0) - 74, (byte) (-59 - View.resolveSizeAndState(0, 0, 0)), (ViewConfiguration.getKeyRepeatDelay() >> 16) + 1661959392, (short) TextUtils.getCapsMode("", 0, 0)).intern();
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        String value3 = decodeB(true, 188 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1), (byte) KeyEvent.getModifierMetaStateMask() + 4, new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 4).intern();
                        Object builder3;
                        try {
                            builder3 = ((Class) lambda$new$1.asInterface((char) Color.alpha(0), 206 - Color.blue(0), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51))
                                    .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder2, new Object[]{key3, value3});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        String key4 = decodeB(false, 189 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), TextUtils.lastIndexOf("", '0') + 4, new char[]{}, 9 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern();
                        Object builder4;
                        try {
                            builder4 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getPressedStateDuration() >> 16), ExpandableListView.getPackedPositionType(0L) + 206, 51 - Gravity.getAbsoluteGravity(0, 0)))
                                    .getMethod("onTransact", String.class, int.class).invoke(builder3, new Object[]{key4, R.anim.out_to_left});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        long elapsedRealtime1 = SystemClock.elapsedRealtime();
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        String key5 = decodeB(false, 189 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1) + 1, new char[]{}, 12 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern();
                        Object builder5;
                        try {
                            builder5 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getEdgeSlop() >> 16), TextUtils.lastIndexOf("", '0', 0) + 207, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 51))
                                    .getMethod("onTransact", String.class, int.class).invoke(builder4, new Object[]{key5, R.anim.out_to_right});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        long elapsedCpuTime1 = android.os.Process.getElapsedCpuTime();
                        long packedPositionForChild1 = ExpandableListView.getPackedPositionForChild(0, 0);
                        String key6 = decodeA((elapsedCpuTime1 < 0L ? -1 : elapsedCpuTime1 == 0L ? 0 : 1) + 1302676986, (packedPositionForChild1 < 0L ? -1 : packedPositionForChild1 == 0L ? 0 : 1) - 73, (byte) (TextUtils.getOffsetBefore("", 0) - 125), 1661959398 - TextUtils.getOffsetAfter("", 0), (short) (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern();
                        Object builder6;
                        try {
                            builder6 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getWindowTouchSlop() >> 8), TextUtils.getOffsetAfter("", 0) + 206, 99 - AndroidCharacter.getMirror('0')))
                                    .getMethod("onTransact", String.class, int.class).invoke(builder5, new Object[]{key6, R.anim.in_from_right});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        float fraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long elapsedRealtime2 = SystemClock.elapsedRealtime();
                        String key7 = decodeB(false, Color.blue(0) + 188, (fraction1 > 0.0F ? 1 : fraction1 == 0.0F ? 0 : -1) + 12, new char[]{}, 15 - (elapsedRealtime2 < 0L ? -1 : elapsedRealtime2 == 0L ? 0 : 1)).intern();
                        Object builder7;
                        try {
                            builder7 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getFadingEdgeLength() >> 16), TextUtils.lastIndexOf("", '0', 0, 0) + 207, TextUtils.indexOf("", '0', 0) + 52))
                                    .getMethod("onTransact", String.class, int.class).invoke(builder6, new Object[]{key7, R.anim.in_from_left});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        String key8 = decodeA(View.resolveSizeAndState(0, 0, 0) + 1302676992, -74 - Gravity.getAbsoluteGravity(0, 0), (byte) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 44), 1661959408 - Drawable.resolveOpacity(0, 0), (short) (ViewConfiguration.getScrollBarSize() >> 8)).intern();
                        String className = AddDeviceEnterPinFragment.class.getName();
                        Object builder8;
                        try {
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            builder8 = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.lastIndexOf("", '0')), 206 - TextUtils.getOffsetAfter("", 0), 52 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder7, new Object[]{key8, className});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        long elapsedCpuTime2 = android.os.Process.getElapsedCpuTime();
                        float fraction2 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        String key9 = decodeA(View.MeasureSpec.makeMeasureSpec(0, 0) + 1302676992, (elapsedCpuTime2 < 0L ? -1 : elapsedCpuTime2 == 0L ? 0 : 1) - 75, (byte) (Color.rgb(0, 0, 0) + 16777154), 1661959422 - (fraction2 > 0.0F ? 1 : fraction2 == 0.0F ? 0 : -1), (short) (ViewConfiguration.getFadingEdgeLength() >> 16)).intern();
                        Object builder9;
                        try {
                            builder9 = ((Class) lambda$new$1.asInterface((char) Color.red(0), Drawable.resolveOpacity(0, 0) + 206, 51 - Color.red(0)))
                                    .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder8, new Object[]{key9, args});
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        Bundle bundle;
                        try {
                            bundle = (Bundle) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 206 - (ViewConfiguration.getKeyRepeatDelay() >> 16), View.combineMeasuredStates(0, 0) + 51))
                                    .getMethod("cancel").invoke(builder9);
                        } catch (Throwable throwable) {
                            Throwable cause = throwable.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw throwable;
                        }

                        callback.INotificationSideChannel$Stub$Proxy(bundle);
                    }
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        int i1 = stateB + 39;
        stateA = i1 % 128;
        int i2 = i1 % 2 == 0 ? 86 : 54;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if ((i2 != 86 ? requestCode == CAMERA_PERMISSION_CODE : requestCode == 32281) && (grantResults.length > 0 ? 47 : 9) == 47) {
            int i4 = stateA + 85;
            stateB = i4 % 128;
            int i6 = i4 % 2;
            if (grantResults[0] == 0) {
                new IntentIntegrator(getActivity()).initiateScan();
                int i7 = stateA + 53;
                stateB = i7 % 128;
                int i9 = i7 % 2;
            }
        }
    }

    private static String decodeA(int offset, int length, byte key, int index, short mask) {
        String a_returnString;
        synchronized (getContentPaddingBottom.cancelAll) {

            StringBuilder builder = new StringBuilder();

            int len = length + seedC;
            boolean hasArray = len == -1;

            // The length is stored in the key table when it isn't passed directly
            if (hasArray) {
                if (byteKeys != null) {
                    len = (byte) (byteKeys[index + keyA] + seedC);
                }
                else {
                    len = (short) (shortKeys[index + keyA] + seedC);
                }
            }

            if (len > 0) {
                int keyIndex = index + len - 2 + keyA + (hasArray ? 1 : 0);
                getContentPaddingBottom.INotificationSideChannel = keyIndex;
                getContentPaddingBottom.onTransact = key;
                getContentPaddingBottom.asInterface = (char) (offset + keyB);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;

                for (getContentPaddingBottom.asBinder = 1; getContentPaddingBottom.asBinder < len; getContentPaddingBottom.asBinder++) {
                    if(byteKeys != null){
                        byte byteValue = byteKeys[getContentPaddingBottom.INotificationSideChannel--];
                        byte decoded = (byte) (byteValue + mask);
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + (decoded ^ getContentPaddingBottom.onTransact));
                    }
                    else{
                        short shortValue = shortKeys[getContentPaddingBottom.INotificationSideChannel--];
                        short decoded = (short) (shortValue + mask);
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel + (decoded ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                }
            }
            a_returnString = builder.toString();
        }
        return a_returnString;
    }

    private static String decodeB(boolean reverse, int key, int k, char[] iv, int length) {
        String str;
        synchronized (notifyMessageChannelReady.asInterface) {
            char[] castValue = new char[length];
            notifyMessageChannelReady.onTransact = 0;

            while (notifyMessageChannelReady.onTransact < length) {
                notifyMessageChannelReady.INotificationSideChannel = iv[notifyMessageChannelReady.onTransact];

                castValue[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel + key);
                castValue[notifyMessageChannelReady.onTransact] -= seedD;
                notifyMessageChannelReady.onTransact++;
            }

            // Rotate the characters left by k positions
            if (k > 0) {
                notifyMessageChannelReady.asBinder = k;
                char[] charValues = new char[length];
                System.arraycopy(castValue, 0, charValues, 0, length);
                System.arraycopy(charValues, 0, castValue, length - notifyMessageChannelReady.asBinder, notifyMessageChannelReady.asBinder);
                System.arraycopy(charValues, notifyMessageChannelReady.asBinder, castValue, 0, length - notifyMessageChannelReady.asBinder);
            }

            if (reverse) {
                char[] charValues = new char[length];
                notifyMessageChannelReady.onTransact = 0;

                while (notifyMessageChannelReady.onTransact < length) {
                    charValues[notifyMessageChannelReady.onTransact] = castValue[length - notifyMessageChannelReady.onTransact - 1];
                    notifyMessageChannelReady.onTransact++;
                }
                castValue = charValues;
            }
            str = new String(castValue);
        }
        return str;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
