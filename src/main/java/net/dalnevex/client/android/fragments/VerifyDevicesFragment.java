/*
 * Shows one customer's devices in a list and sets each device's trust status, either from a pick
 * list or from a scanned QR payload. onCreateView binds the views and reads the customer id from
 * the arguments, then passes it to an object found through reflection. onCustomerDevicesSynced
 * fills the list once devices for that same id arrive. Tapping the scan text requests a
 * permission, onRequestPermissionsResult starts the ZXing scanner, and onFragmentActivityResult
 * parses the scanned text and marks the matching devices. Both paths change a CnxComDeviceInfo's
 * verification code and queue a runnable that stores it, while constant strings come from three
 * static decoders that share locks and counters held in other classes.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Bundle;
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
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.dalnevex.client.android.models.CnxComDeviceInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import net.dalnevex.client.android.adapters.VerifyDevicesListAdapter;
import o.bindSessionToPostMessageService;
import o.getContentPaddingLeft;
import o.lambda$new$1;

import one.socializer.android.R;

/**
 * Receives trust-status taps from VerifyDevicesListAdapter through OnItemClickListener. The
 * adapter is built with this fragment as its listener in onCustomerDevicesSynced, so taps only
 * arrive after a non-empty sync.
 */
public class VerifyDevicesFragment extends MainFragment implements VerifyDevicesListAdapter.OnItemClickListener {

    /**
     * Id of the customer whose devices are shown. It is assigned only in onCreateView from the
     * arguments. It is then compared with the id of each incoming sync result and with the second
     * component of a scanned payload.
     */
    private String customerId;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    /**
     * Replaced by a new adapter on each non-empty sync and cleared in onDestroyView. The trust
     * dialog and the scan handling check it for null before use, and scan matching walks its list.
     */
    private VerifyDevicesListAdapter verifyDevicesListAdapter;
    /**
     * Enabled in onCustomerDevicesSynced once a non-empty list is on screen.
     */
    private TextView txtScanQrCode;
    /**
     * Request code for the permission request made by the scan text. onRequestPermissionsResult
     * ignores results that carry any other code.
     */
    private final int CAMERA_PERMISSION_CODE = 2202;
    private final int QR_REQUEST_CODE = 22000;

    // Lookup table and key for decodeIndexed
    private static char[] xorTable = {};
    /**
     * Multiplied by the character index in decodeIndexed. Index 0 therefore gets no contribution
     * from it, and each later index gets its own mask.
     */
    private static long xorKey = 8456235369121340495L;

    // Block cipher keys for decodeChars
    private static char teaKey0 = '\u7558';
    private static char teaKey1 = '\u60e1';
    private static char teaKey2 = '\uba2e';
    private static char teaKey3 = '\u9219';

    // Block cipher keys for decodeScanChars
    private static char scanTeaKey0 = '\u6117';
    private static char scanTeaKey1 = '\ud25f';
    private static char scanTeaKey2 = '\ud126';
    private static char scanTeaKey3 = '\u4c32';

    /**
     * Public no-argument constructor, which the fragment framework needs in order to re-create the
     * fragment. Its state arrives through the arguments bundle instead.
     */
    public VerifyDevicesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Checked throwables raised below leave through sneakyThrow, including causes unwrapped
        // from reflective calls, so onCreateView needs no throws clause.
        try {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            View view = inflater.inflate(R.layout.fragment_view_devices_list, container, false);
            recyclerView = view.findViewById(R.id.recycler_view_devices);
            progressBar = view.findViewById(R.id.progress_bar);
            txtScanQrCode = view.findViewById(R.id.txt_scan_qr_code);

            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            MaterialToolbar topAppBar = view.findViewById(R.id.topAppBar);
            topAppBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Without a host listener there is nothing to hand the built arguments to,
                        // so the click does nothing.
                        if (mainFragmentListener == null) {
                            return;
                        }
                        // Local copy taken after the null check; it is used only in the final
                        // step.
                        MainFragment.asBinder listener = mainFragmentListener;
                        // Builds the navigation arguments step by step through reflection
                        Object navigation;
                        // Creates the first object through the no-argument constructor of the
                        // class that lambda$new$1.asInterface returns. Each later step invokes a
                        // method on the current object and keeps the result in navigation, so
                        // these calls must stay in this order.
                        try {
                            navigation = ((Class<?>) lambda$new$1.asInterface((char) TextUtils.getCapsMode("", 0, 0),
                                    205 - TextUtils.lastIndexOf("", '0'),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51)).getDeclaredConstructor()
                                    .newInstance();
                        } catch (Throwable thrown) {
                            // Method.invoke and Constructor.newInstance wrap exceptions from the
                            // target in InvocationTargetException. Rethrowing getCause surfaces
                            // the target's own exception, and failures with no cause, such as a
                            // missing method or a bad cast, are rethrown as they are.
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // decodeIndexed takes a key char, a start offset into xorTable and a
                        // length. TextUtils.lastIndexOf on an empty string returns -1, so the
                        // offset here works out to -1 - (-1) = 0.
                        String first = decodeIndexed((char) (18221 - KeyEvent.normalizeMetaState(0)),
                                -1 - TextUtils.lastIndexOf("", '0', 0),
                                (ViewConfiguration.getLongPressTimeout() >> 16) + 6).intern();
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        // The nested conditional is a sign function. ExpandableListView packs
                        // group 0 as 0, so the sign is 0 and decodeChars is asked for 6 chars.
                        String second = decodeChars(6 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                new char[]{}).intern();
                        try {
                            char key = (char) (android.os.Process.getThreadPriority(0) + 20 >> 6);
                            int offset = 254 - AndroidCharacter.getMirror('0');
                            long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                            // Calls a method named INotificationSideChannel with two String
                            // parameters, passing the two decoded strings, and keeps what it
                            // returns for the next step.
                            navigation = ((Class<?>) lambda$new$1.asInterface(key, offset,
                                    51 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)))
                                    .getMethod("INotificationSideChannel", String.class, String.class)
                                    .invoke(navigation, new Object[]{first, second});
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // MotionEvent.axisFromString returns -1 for an unknown label such as an
                        // empty one, so this slice starts at offset 6. MeasureSpec.getSize(0) is
                        // 0, which leaves the length at 10.
                        String third = decodeIndexed((char) (TextUtils.indexOf("", '0', 0) + 1),
                                MotionEvent.axisFromString("") + 7, View.MeasureSpec.getSize(0) + 10).intern();
                        try {
                            // Each of the following onTransact(String, int) calls pairs one
                            // decoded string with R.anim.no_anim and again replaces navigation
                            // with the returned object.
                            navigation = ((Class<?>) lambda$new$1.asInterface((char) TextUtils.getTrimmedLength(""),
                                    206 - (android.os.Process.myPid() >> 22),
                                    51 - (ViewConfiguration.getJumpTapTimeout() >> 16)))
                                    .getMethod("onTransact", String.class, int.class)
                                    .invoke(navigation, new Object[]{third, R.anim.no_anim});
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        String fourth = decodeChars(9 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                new char[]{}).intern();
                        try {
                            char key = (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            // SystemClock.elapsedRealtime counts from boot and is positive on a
                            // running device. The sign term is therefore 1, and the class offset
                            // passed below is 207 - 1 = 206.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            navigation = ((Class<?>) lambda$new$1.asInterface(key,
                                    207 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51))
                                    .getMethod("onTransact", String.class, int.class)
                                    .invoke(navigation, new Object[]{fourth, R.anim.no_anim});
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // TypedValue.complexToFloat(0) is 0.0, so the sign term is 0 and the
                        // decoded length is 14.
                        float complexToFloat = TypedValue.complexToFloat(0);
                        String fifth = decodeChars(14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                new char[]{}).intern();
                        try {
                            char key = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            navigation = ((Class<?>) lambda$new$1.asInterface(key,
                                    207 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                    51 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                    .getMethod("onTransact", String.class, int.class)
                                    .invoke(navigation, new Object[]{fifth, R.anim.no_anim});
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // TextUtils.indexOf finds nothing in an empty string and returns -1, so
                        // the length becomes 12 + 1 = 13.
                        String sixth = decodeChars(12 - TextUtils.indexOf("", '0', 0, 0),
                                new char[]{}).intern();
                        try {
                            char key = (char) (ViewConfiguration.getTouchSlop() >> 8);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            float complexToFloat1 = TypedValue.complexToFloat(0);
                            navigation = ((Class<?>) lambda$new$1.asInterface(key,
                                    207 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                                    51 - (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1)))
                                    .getMethod("onTransact", String.class, int.class)
                                    .invoke(navigation, new Object[]{sixth, R.anim.no_anim});
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        Bundle navigationArgs;
                        try {
                            // cancel takes no arguments, and its result is cast to Bundle to end
                            // the chain. A result of any other type fails the cast here rather
                            // than inside the listener.
                            navigationArgs = (Bundle) ((Class<?>) lambda$new$1.asInterface((char) (ViewConfiguration.getKeyRepeatTimeout()
                                    >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 206,
                                    51 - (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("cancel")
                                    .invoke(navigation);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        // Hands the built arguments to the host listener through
                        // getInterfaceDescriptor.
                        listener.getInterfaceDescriptor(navigationArgs);
                    } catch (Throwable undeclared) {
                        // Lets checked throwables from the reflective steps leave onClick, which
                        // declares none.
                        throw sneakyThrow(undeclared);
                    }
                }
            });

            // Tapping the scan text only requests a runtime permission. The scanner itself starts
            // from onRequestPermissionsResult once the first result is granted.
            txtScanQrCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The host activity is used as the requester, so this expects the fragment to
                    // be attached when the text is tapped.
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{decodeScanChars(25 - (ViewConfiguration.getTouchSlop() >> 8),
                            new char[]{}).intern()}, CAMERA_PERMISSION_CODE);
                }
            });

            Bundle args = getArguments();
            // The customer id and the call below exist only when the arguments carry the decoded
            // key. Otherwise customerId stays unset.
            if (args != null
                    && args.containsKey(decodeChars(11 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    new char[]{}).intern())) {
                // The key is decoded again with the same arguments as in containsKey, so both
                // calls see the same key.
                customerId = args.getString(decodeChars(11 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                        new char[]{}).intern());
                Object syncTarget;
                try {
                    // A static no-argument onTransact supplies the object that then receives the
                    // customer id through its own onTransact(String).
                    syncTarget = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4292
                            - View.resolveSizeAndState(0, 0, 0), ExpandableListView.getPackedPositionChild(0L) + 24,
                            (char) (54345 - TextUtils.indexOf("", '0')))).getMethod("onTransact")
                            .invoke(null);
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
                try {
                    // AudioTrack.getMinVolume is 0.0, so this lookup uses 4292, 22 + 1 = 23 and
                    // 54347 - 1 = 54346. View.resolveSizeAndState(0, 0, 0) is 0 and
                    // getPackedPositionChild(0L) is -1 for a group position, so the lookup above
                    // uses 4292, 23 and 54346 as well.
                    float minVolume = AudioTrack.getMinVolume();
                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4292
                            - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                            22 - TextUtils.lastIndexOf("", '0'), (char) (TextUtils.indexOf("", '0', 0) + 54347)))
                            .getMethod("onTransact", String.class).invoke(syncTarget, new Object[]{customerId});
                } catch (Throwable thrown) {
                    Throwable cause = thrown.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw thrown;
                }
            }
            return view;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Drops the view references and the adapter built around them once the view hierarchy is gone.
     * onCreateView assigns the views again when a new view is created, while the adapter returns
     * only with the next non-empty sync.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        progressBar = null;
        verifyDevicesListAdapter = null;
        txtScanQrCode = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fills the list when devices for a customer have been synced.
     */
    @Override
    public void onCustomerDevicesSynced(String customerId, ArrayList<CnxComDeviceInfo> devices) {
        // Results for any other customer are ignored. this.customerId is dereferenced here, so it
        // must have been set from the arguments in onCreateView.
        if (this.customerId.equals(customerId)) {
            if (devices != null) {
                // A null or empty list leaves the progress bar showing and the list hidden. Only a
                // non-empty list swaps the views and enables scanning.
                if (devices.size() > 0) {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    txtScanQrCode.setEnabled(true);
                    // A new adapter replaces the old one on every accepted sync, with this
                    // fragment as its click listener.
                    verifyDevicesListAdapter = new VerifyDevicesListAdapter(devices, this, getContext());
                    recyclerView.setAdapter(verifyDevicesListAdapter);
                }
            }
        }
    }

    /**
     * Lets the user pick a trust status for one device, then saves it.
     */
    @Override
    public void onTrustStatusClicked(CnxComDeviceInfo deviceInfo, int adapterPosition) {
        try {
            if (deviceInfo != null) {
                // getString needs the fragment to be attached, so taps that arrive while it is not
                // added are ignored.
                if (isAdded()) {
                    // Labels are listed as unspecified, untrusted, trusted, at positions 0, 1 and
                    // 2. The callback stores the codes 0, 2 and 1 for them, which is why it
                    // matches on the label text and not on the which index.
                    List<String> trustStatusList = new ArrayList<>();
                    trustStatusList.add(getString(R.string.dalnevex_device_info_trust_status_unspecified));
                    trustStatusList.add(getString(R.string.dalnevex_device_info_trust_status_untrusted));
                    trustStatusList.add(getString(R.string.dalnevex_device_info_trust_status_trusted));

                    String title = getString(R.string.dialog_title_select_device_trust_status);
                    MaterialDialog.ListCallback selectionCallback = new MaterialDialog.ListCallback() {
                        @Override
                        public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                            try {
                                // For example, picking the second row, untrusted, stores 2, and
                                // trusted stores 1. A text that matches none of the three labels
                                // leaves the code unchanged, but the device is still saved below.
                                if (getString(R.string.dalnevex_device_info_trust_status_unspecified).equals(text)) {
                                    deviceInfo.setVerification(0);
                                } else if (getString(R.string.dalnevex_device_info_trust_status_untrusted).equals(text)) {
                                    deviceInfo.setVerification(2);
                                } else if (getString(R.string.dalnevex_device_info_trust_status_trusted).equals(text)) {
                                    deviceInfo.setVerification(1);
                                }

                                if (verifyDevicesListAdapter != null) {
                                    // Redraws only the tapped row, using the position the adapter
                                    // reported with the tap.
                                    verifyDevicesListAdapter.notifyItemChanged(adapterPosition);
                                }

                                Object executor;
                                try {
                                    // A static no-argument asInterface yields the object that
                                    // later accepts the save runnable.
                                    executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMaximumDrawingCacheSize()
                                            >> 24) + 8188, 12 - Color.argb(0, 0, 0, 0),
                                            (char) (9217 - ExpandableListView.getPackedPositionType(0L))))
                                            .getMethod("asInterface").invoke(null);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // Stores the changed device info off the main thread
                                Runnable saveDeviceInfo = new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // getContext is read when the runnable runs, not when
                                            // it is built, so it reflects the fragment's state at
                                            // that later time.
                                            Context context = getContext();
                                            Object store;
                                            try {
                                                // A static asInterface(Context) returns a store.
                                                // INotificationSideChannel$Stub on that store
                                                // returns a second object, and asBinder on the
                                                // second object receives deviceInfo. Each step needs
                                                // the result of the one before.
                                                int classId = 5196 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                store = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                                        (elapsedRealtimeNanos < 0L ? -1
                                                        : elapsedRealtimeNanos == 0L ? 0 : 1) + 13,
                                                        (char) (9605 - android.os.Process.getGidForName(""))))
                                                        .getMethod("asInterface", Context.class)
                                                        .invoke(null, new Object[]{context});
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            Object deviceStore;
                                            try {
                                                int classId = TextUtils.getCapsMode("", 0, 0) + 5196;
                                                int classLength = (ViewConfiguration.getEdgeSlop() >> 16) + 14;
                                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                                deviceStore = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                                        classLength,
                                                        (char) ((elapsedRealtime < 0L ? -1
                                                        : elapsedRealtime == 0L ? 0 : 1) + 9605)))
                                                        .getMethod("INotificationSideChannel$Stub")
                                                        .invoke(store);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            try {
                                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4770
                                                        - TextUtils.getCapsMode("", 0, 0),
                                                        15 - Gravity.getAbsoluteGravity(0, 0),
                                                        (char) (48691 - TextUtils.getCapsMode("", 0, 0))))
                                                        .getMethod("asBinder", CnxComDeviceInfo.class)
                                                        .invoke(deviceStore, new Object[]{deviceInfo});
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                        } catch (Throwable undeclared) {
                                            // Runnable.run declares no checked exceptions, so
                                            // failures leave run as unchecked throws.
                                            throw sneakyThrow(undeclared);
                                        }
                                    }
                                };
                                try {
                                    // PointF.length(0, 0) is 0, so the class id stays 8188.
                                    // View.MeasureSpec.makeMeasureSpec(0, 0) is 0, giving a length
                                    // of 12. The runnable is then handed to the object obtained
                                    // above through its INotificationSideChannel(Runnable) method.
                                    float length = PointF.length(0.0F, 0.0F);
                                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188
                                            - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                            View.MeasureSpec.makeMeasureSpec(0, 0) + 12,
                                            (char) (9217 - (ViewConfiguration.getKeyRepeatTimeout() >> 16))))
                                            .getMethod("INotificationSideChannel", Runnable.class)
                                            .invoke(executor, new Object[]{saveDeviceInfo});
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // The dialog is dismissed only after the save has been queued. If
                                // any step above throws, dismiss is skipped.
                                dialog.dismiss();
                            } catch (Throwable undeclared) {
                                throw sneakyThrow(undeclared);
                            }
                        }
                    };

                    FragmentActivity activity = getActivity();
                    // A static onTransact shows the pick list from the title, a null second
                    // string, the labels, the selection callback and the activity.
                    try {
                        ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ImageFormat.getBitsPerPixel(0)
                                + 8575, View.combineMeasuredStates(0, 0) + 8,
                                (char) (37278 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
                                .getMethod("onTransact", String.class, String.class, Collection.class,
                                MaterialDialog.ListCallback.class, Activity.class)
                                .invoke(null, new Object[]{title, null, trustStatusList, selectionCallback, activity});
                    } catch (Throwable thrown) {
                        Throwable cause = thrown.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw thrown;
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Starts the QR scanner once the permission requested by the scan text is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION_CODE) {
            // An empty results array, which a cancelled request can produce, starts nothing. Only
            // the first entry is checked because one permission was requested.
            if (grantResults.length > 0) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // IntentIntegrator launches the ZXing scan activity for a result from the host
                    // activity. The scanned text is read in onFragmentActivityResult.
                    IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                    intentIntegrator.initiateScan();
                }
            }
        }
    }

    /**
     * Turns a scanned payload into trust codes for the listed devices.
     */
    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // parseActivityResult returns null when the request code is not the integrator's own,
            // so unrelated results fall through. A cancelled scan gives a result whose contents
            // are null.
            IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
            if (result != null) {
                if (result.getContents() != null) {
                    try {
                        String contents = result.getContents();
                        // A static field named toString supplies the second argument of the
                        // transformation below. It is read once per scan.
                        Object decryptionKey = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
                                >> 16) + 5437, 27 - (byte) KeyEvent.getModifierMetaStateMask(),
                                (char) (android.os.Process.myTid() >> 22))).getField("toString").get(null);
                        Object decoder;
                        try {
                            int classId = Color.rgb(0, 0, 0) + 16783281;
                            int classLength = View.resolveSizeAndState(0, 0, 0) + 36;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216
                            // as an int, so classId is 6065. A static no-argument asBinder then
                            // returns the object used in the next step.
                            decoder = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                    (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                    + 53435))).getMethod("asBinder").invoke(null);
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                        String res;
                        try {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            // getGlobalActionKeyTimeout is positive, so classId is 6066 - 1 = 6065
                            // and the char argument is 53436. asBinder(String, String) then turns
                            // the scanned contents and the field value into res.
                            int classId = 6066
                                    - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                            int classLength = 36 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                            long globalActionKeyTimeout1 = ViewConfiguration.getGlobalActionKeyTimeout();
                            res = (String) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                    (char) (53437
                                    - (globalActionKeyTimeout1 < 0L ? -1 : globalActionKeyTimeout1 == 0L ? 0 : 1))))
                                    .getMethod("asBinder", String.class, String.class)
                                    .invoke(decoder, new Object[]{contents, decryptionKey});
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }

                        // res must be non-empty and start with a decoded prefix. It is then split
                        // into at least three components: a tag, a customer id, and one or more
                        // device entries.
                        if (TextUtils.isEmpty(res)) return;
                        if (!res.startsWith(decodeChars(View.MeasureSpec.getMode(0) + 7, new char[]{}).intern())) return;

                        // String.split treats its argument as a regular expression and drops
                        // trailing empty strings, so a payload that ends with separators yields
                        // fewer components.
                        String[] resComponents = res.split(decodeChars(View.MeasureSpec.getMode(0) + 2, new char[]{}).intern());
                        // With two components or fewer there are no device entries, so nothing
                        // changes.
                        if (resComponents.length <= 2) return;
                        String key = resComponents[0];
                        String customerId = resComponents[1];
                        // The tag is lower-cased before comparison, and the payload's customer id
                        // must equal the one this fragment shows. Otherwise the scan is ignored
                        // without any message.
                        if (!decodeChars(6 - KeyEvent.normalizeMetaState(0), new char[]{}).intern().equals(key.toLowerCase()) ||
                            !this.customerId.equals(customerId)) return;

                        for (int booIdx = 2; booIdx < resComponents.length; ++booIdx) {
                            String booParam = resComponents[booIdx];
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            // Each device entry splits into a user id, a display name and a device
                            // id. getPackedPositionChild(0L) is -1 for a group position, so the
                            // separator slice has length 2. axisFromString("") is -1, which puts
                            // the offset at 16.
                            String[] deviceParams = booParam.split(decodeIndexed((char) (packedPositionForGroup < 0L ? -1
                                    : packedPositionForGroup == 0L ? 0 : 1),
                                    MotionEvent.axisFromString("") + 17,
                                    ExpandableListView.getPackedPositionChild(0L) + 3).intern());
                            // Entries without exactly three fields are skipped rather than ending
                            // the whole scan.
                            if (deviceParams.length != 3) continue;

                            String verifyingCustomerId = deviceParams[0];
                            String deviceModelName = deviceParams[1];
                            String deviceTokenId = deviceParams[2];

                            // Without an adapter there is no list to match against, so each entry
                            // is skipped and no row changes.
                            if (verifyDevicesListAdapter == null) continue;
                            for (CnxComDeviceInfo deviceInfo : verifyDevicesListAdapter.getList()) {
                                if (deviceInfo == null) continue;
                                // Only devices that belong to the entry's user id are touched.
                                // Other users' devices keep their status.
                                if (!deviceInfo.getUserId().equals(verifyingCustomerId)) continue;
                                // Both the display name and the device id must match to get code
                                // 1, the code the dialog stores for trusted. Any other device of
                                // that user gets 2, the untrusted code.
                                if (deviceInfo.getDisplayName().equals(deviceModelName)
                                        && deviceInfo.getDeviceId().equals(deviceTokenId)) {
                                    deviceInfo.setVerification(1);
                                } else {
                                    deviceInfo.setVerification(2);
                                }

                                // Each touched device gets its own executor lookup and its own
                                // save runnable, so a payload that matches five devices queues
                                // five saves.
                                Object executor;
                                try {
                                    int classId = 8188 - View.combineMeasuredStates(0, 0);
                                    float length = PointF.length(0.0F, 0.0F);
                                    executor = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                            (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 12,
                                            (char) (AndroidCharacter.getMirror('0') + 9169)))
                                            .getMethod("asInterface").invoke(null);
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                                // Stores the verified device info off the main thread
                                Runnable saveDeviceInfo = new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            // Follows the same three-step store chain as the trust
                                            // dialog, capturing this iteration's deviceInfo.
                                            Context context = getContext();
                                            Object store;
                                            try {
                                                store = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                                                        - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                        14 - (ViewConfiguration.getEdgeSlop() >> 16),
                                                        (char) (9606 - Color.green(0))))
                                                        .getMethod("asInterface", Context.class)
                                                        .invoke(null, new Object[]{context});
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            Object deviceStore;
                                            try {
                                                // currentThreadTimeMillis is never negative, so
                                                // comparing it against -1 yields 1 and the class id
                                                // is 5196. View.MeasureSpec.getSize(0) adds 0 to the
                                                // char 9606.
                                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                                deviceStore = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5197
                                                        - (currentThreadTimeMillis < -1L ? -1
                                                        : currentThreadTimeMillis == -1L ? 0 : 1),
                                                        14 - (android.os.Process.myPid() >> 22),
                                                        (char) (View.MeasureSpec.getSize(0) + 9606)))
                                                        .getMethod("INotificationSideChannel$Stub")
                                                        .invoke(store);
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                            try {
                                                float minVolume = AudioTrack.getMinVolume();
                                                ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((minVolume
                                                        > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4770,
                                                        15 - TextUtils.getCapsMode("", 0, 0),
                                                        (char) ((ViewConfiguration.getLongPressTimeout() >> 16)
                                                        + 48691))).getMethod("asBinder", CnxComDeviceInfo.class)
                                                        .invoke(deviceStore, new Object[]{deviceInfo});
                                            } catch (Throwable thrown) {
                                                Throwable cause = thrown.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw thrown;
                                            }
                                        } catch (Throwable undeclared) {
                                            throw sneakyThrow(undeclared);
                                        }
                                    }
                                };
                                try {
                                    // getElapsedCpuTime is positive once the process has run, so
                                    // classId is 8188. TextUtils.indexOf on an empty string gives
                                    // -1, so classLength is 12, and a positive uptimeMillis gives
                                    // the char 9217.
                                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                                    int classId = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 8187;
                                    int classLength = TextUtils.indexOf("", '0', 0, 0) + 13;
                                    long uptimeMillis = SystemClock.uptimeMillis();
                                    ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                            (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9216)))
                                            .getMethod("INotificationSideChannel", Runnable.class)
                                            .invoke(executor, new Object[]{saveDeviceInfo});
                                } catch (Throwable thrown) {
                                    Throwable cause = thrown.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw thrown;
                                }
                            }
                        }

                        // Redraws the whole list once after all entries, since any number of rows
                        // may have changed. This is reached only when parsing got past the early
                        // returns.
                        if (verifyDevicesListAdapter != null) {
                            verifyDevicesListAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        // Exceptions from parsing or reflection are passed to a static
                        // asBinder(Throwable) instead of propagating. Throwables that are not
                        // Exceptions skip this catch and reach sneakyThrow.
                        try {
                            int classId = 12209 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                    43 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, new Object[]{e});
                        } catch (Throwable thrown) {
                            Throwable cause = thrown.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw thrown;
                        }
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Builds length chars, where char i is xorTable[offset + i] XOR (i × xorKey) XOR key, cut to
     * 16 bits. For i = 0 the middle term is 0, so the first char is xorTable[offset] ^ key. The
     * loop index is a static field of another class, so the loop holds that class's cancel lock to
     * stop concurrent callers from moving it. offset + length must stay within the table.
     */
    private static String decodeIndexed(char key, int offset, int length) {
        String decoded;
        synchronized (bindSessionToPostMessageService.cancel) {
            char[] out = new char[length];
            bindSessionToPostMessageService.asBinder = 0;
            while (bindSessionToPostMessageService.asBinder < length) {
                out[bindSessionToPostMessageService.asBinder] = (char) (int) (xorTable[bindSessionToPostMessageService.asBinder
                        + offset] ^ bindSessionToPostMessageService.asBinder * xorKey ^ key);
                bindSessionToPostMessageService.asBinder++;
            }
            decoded = new String(out);
        }
        return decoded;
    }

    /**
     * Decrypts encoded two chars at a time with a 16-round routine keyed by teaKey0 to teaKey3,
     * then keeps the first length chars. encoded must have an even length of at least length
     * chars, and the output array is sized to encoded, not to length.
     */
    private static String decodeChars(int length, char[] encoded) {
        String decoded;
        // The index lives in getContentPaddingLeft.onTransact, a static field, so every use of it
        // here runs under the getContentPaddingLeft.cancel lock.
        synchronized (getContentPaddingLeft.cancel) {
            char[] out = new char[encoded.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            while (getContentPaddingLeft.onTransact < encoded.length) {
                block[0] = encoded[getContentPaddingLeft.onTransact];
                block[1] = encoded[getContentPaddingLeft.onTransact + 1];
                // 58224 equals 16 × 40503 modulo 65536 (648048 - 9 × 65536), so after the sixteen
                // subtractions sum is a multiple of 65536. Each round's result is cut to 16 bits
                // by the char compound assignment.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    // block[1] is updated before block[0], and each update uses the other half's
                    // newest value, so swapping these two lines changes every output char.
                    block[1] -= block[0] + sum ^ (block[0] << 4) + teaKey0 ^ (block[0] >>> 5) + teaKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + teaKey2 ^ (block[1] >>> 5) + teaKey3;
                    sum -= 40503;
                }
                out[getContentPaddingLeft.onTransact] = block[0];
                out[getContentPaddingLeft.onTransact + 1] = block[1];
                // Advances by two to match the reads at index and index + 1 above. An odd-length
                // input would read past its end.
                getContentPaddingLeft.onTransact += 2;
            }
            decoded = new String(out, 0, length);
        }
        return decoded;
    }

    /**
     * Runs the same routine as decodeChars with the scanTeaKey set. It locks the same
     * getContentPaddingLeft.cancel object because both move the same static counter, so the two
     * decoders cannot interleave.
     */
    private static String decodeScanChars(int length, char[] encoded) {
        String decoded;
        synchronized (getContentPaddingLeft.cancel) {
            char[] out = new char[encoded.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            while (getContentPaddingLeft.onTransact < encoded.length) {
                block[0] = encoded[getContentPaddingLeft.onTransact];
                block[1] = encoded[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + scanTeaKey0
                            ^ (block[0] >>> 5) + scanTeaKey1;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + scanTeaKey2 ^ (block[1] >>> 5) + scanTeaKey3;
                    sum -= 40503;
                }
                out[getContentPaddingLeft.onTransact] = block[0];
                out[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            decoded = new String(out, 0, length);
        }
        return decoded;
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e) to end a path,
        // although the method never returns normally.
        throw (T) thrown;
    }
}
