/*
 * Shows the public-storage and secure-folder rows and a list of saved folder shortcuts, and turns
 * a tap on any of them into a navigation request sent to the host through mainFragmentListener.
 * onCreateView wires the views, builds the shortcut adapter and checks the FILES permission
 * through a class looked up at runtime. The main container stays hidden until that check or
 * onRequestPermissionsResult reports a grant. onResume starts a FolderShortcutsTask that reads
 * stored shortcuts on a worker thread, skips or deletes entries whose target is unusable, sorts
 * the rest and hands them to the adapter. Most keys and option names are produced at runtime by
 * decodeKeyed and decodeStrings, which share static scratch state guarded by locks.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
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
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.adapters.FolderSectionsListAdapter;
import net.dalnevex.client.android.fragments.dialogs.PermissionRequestInformationDialogFragment;
import net.dalnevex.client.android.models.FolderShortcut;
import net.dalnevex.client.android.utils.PermissionsUtil;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import o.getContentPaddingBottom;
import o.lambda$new$1;
import o.setImagePanY;

import one.socializer.android.R;

/**
 * Besides being a MainFragment, this class receives row taps from FolderSectionsListAdapter
 * through onClicked. Fields that hold views are nulled in onDestroyView, so every later use of
 * them checks for null first.
 */
public class FilesFragment extends MainFragment implements FolderSectionsListAdapter.INotificationSideChannel {

    /**
     * Backing list for the shortcut adapter. FolderShortcutsTask replaces it as a whole instead of
     * editing it, and onDestroy sets it to null. It starts empty, so the adapter built in
     * onCreateView has a list to show before the first load finishes.
     */
    private ArrayList<File> folderShortcuts = new ArrayList<>();

    /**
     * These four references are valid only between onCreateView and onDestroyView.
     */
    private RecyclerView listFolderShortcuts;
    private FolderSectionsListAdapter folderSectionsListAdapter;
    private RelativeLayout lytMainContainer;
    private AppCompatTextView storagePermissionRequired;
    /**
     * Passed by requestPermissions and matched in onRequestPermissionsResult. Both sides must use
     * this same value, or the permission answer is ignored.
     */
    public static final int EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE = 99;

    /**
     * Attaches click handlers for the permission prompt, the public folder and the secure folder,
     * sets up the shortcut list and then checks storage permission. It returns the view whether or
     * not permission is held. Without permission, the main container stays GONE and an explanation
     * dialog is shown.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_files, container, false);
        // The two fixed rows are needed only to attach click handlers, so they stay local instead
        // of becoming fields.
        LinearLayout lytSecureFolder = view.findViewById(R.id.lyt_secure_folder);
        LinearLayout lytPublicFolder = view.findViewById(R.id.lyt_public_folder);
        listFolderShortcuts = view.findViewById(R.id.list_folder_shortcuts);
        lytMainContainer = view.findViewById(R.id.lyt_main_container);
        storagePermissionRequired = view.findViewById(R.id.txt_ask_storage_permission);

        // Hidden at first so that no folder entries show before permission is known. Only the
        // grant paths below make it VISIBLE.
        lytMainContainer.setVisibility(View.GONE);
        // Tapping the prompt starts an Intent whose action is decoded at runtime and whose data
        // URI comes from formatting a decoded pattern with this app's package name. The launch
        // goes through openSettings, whose callback asks for permission again.
        storagePermissionRequired.setOnClickListener(v -> {
            // The action is 48 chars decoded from 24 ints and cut to 45, because
            // View.combineMeasuredStates(0, 0) is 0. The pattern is 12 chars from 6 ints cut to
            // 10, because View.resolveSizeAndState(0, 0, 0) is also 0. getActivity() is
            // dereferenced here, so the fragment must still be attached when the prompt is tapped.
            Intent intent = new Intent()
                    .setAction(decodeStrings(45 + View.combineMeasuredStates(0, 0),
                            new int[]{-27979702, 827811423, 45685845, -1248119469, -1168227222, -1648929336, -333283591, -62349579, 1361064255, 567995675, -88261359, -338194338, 1342804379, 1944260937, -570265146, 644930175, 477858404, 961876969, 568196679, 697518179, -223857360, 696948330, -50565415, -801375216}).intern())
                    .setData(Uri.parse(String.format(decodeStrings(10 - View.resolveSizeAndState(0, 0, 0), new int[]{26421873, 512293601, -230445407, -1269521864, 376974142, 589282646}).intern(),
                            getActivity().getPackageName())));
            openSettings.launch(intent);
        });


        // Opens the root of Environment.getExternalStorageDirectory() as a FilesNavigationFragment
        // page, titled with the internal_storage string.
        lytPublicFolder.setOnClickListener(v -> {
            // With no host listener there is nowhere to send the request, so the tap does nothing.
            if (mainFragmentListener == null) {
                return;
            }

            // Carries a title, the absolute path, the File itself and an int of 1 under four
            // decoded keys. The secure-folder handler and onClicked decode the same four keys from
            // identical int arrays with arguments that resolve to the same values, so all three
            // paths write matching entries. Any change to one must be mirrored in the other two.
            Bundle bundle = new Bundle();

            File publicDir = Environment.getExternalStorageDirectory();

            // ImageFormat.getBitsPerPixel(0) returns -1 for an unknown format, so the length is 10
            // - 1 = 9. Nine of the 12 decoded chars are kept.
            bundle.putString(decodeStrings(ImageFormat.getBitsPerPixel(0) + 10, new int[]{864885135, -1120123419, 929185642, 1703861750, -386999841, -1821487117}).intern(), getString(R.string.internal_storage));
            bundle.putString(decodeStrings(View.resolveSizeAndState(0, 0, 0) + 8, new int[]{864885135, -1120123419, 2145972286, 482065516}).intern(), publicDir.getAbsolutePath());
            bundle.putSerializable(decodeStrings(4 - (android.os.Process.myPid() >> 22), new int[]{1870131553, 1556117222}).intern(), publicDir);
            // MeasureSpec.getSize(0) is 0, so the length seed is -16, and keyOffset 20 turns it
            // into a 4-char key. The offset 83703187 plus keyMix gives table index 0.
            bundle.putInt(decodeKeyed(2132944263 - ImageFormat.getBitsPerPixel(0), -16 - View.MeasureSpec.getSize(0), (byte) (ViewConfiguration.getMaximumFlingVelocity() >> 16), 83703187 - TextUtils.indexOf("", "", 0, 0), (short) (-11 - TextUtils.getTrimmedLength(""))).intern(), 1);

            // The final navigation call goes to this captured reference, not to a fresh read of
            // the field.
            MainFragment.asBinder listener = mainFragmentListener;
            // The navigation arguments are assembled by a builder resolved at runtime
            Object builder;
            // Creates the builder through its no-argument constructor. Its class comes from
            // lambda$new$1.asInterface, whose three arguments reduce to fixed values on a running
            // device. TextUtils.indexOf of an empty needle returns the start index 0, so here they
            // are 0, 206 and 51.
            try {
                builder = ((Class) lambda$new$1.asInterface((char) TextUtils.indexOf("", ""), 206 - TextUtils.indexOf("", "", 0, 0), 51 - View.MeasureSpec.makeMeasureSpec(0, 0))).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                // Failures raised inside a reflectively invoked method arrive wrapped, for example
                // as InvocationTargetException. The cause is therefore rethrown when there is one,
                // otherwise the throwable itself. Every reflective call in this file repeats this
                // pattern.
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // PointF.length(0, 0) is 0.0, so the sign expression below adds nothing and the short
            // argument is -104.
            float pointLength = PointF.length(0.0F, 0.0F);
            String booleanOption1 = decodeKeyed((KeyEvent.getMaxKeyCode() >> 16) + 2132944251, -5 - MotionEvent.axisFromString(""), (byte) Gravity.getAbsoluteGravity(0, 0), (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 83703190, (short) (-104 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))).intern();
            // Each step invokes a method on the current builder and keeps the return value as the
            // next builder, so the calls form a chain and their order is the order in which the
            // options are applied.
            try {
                // elapsedRealtimeNanos() is positive once the device is running, so its sign is 1
                // and 207 - 1 gives 206. CdmaCellLocation.convertQuartSecToDecDegrees(0) is 0.0,
                // leaving 51. Both match the constructor step.
                long nanos = SystemClock.elapsedRealtimeNanos();
                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // Sets the first boolean option to false through the String/boolean overload of
                // onTransact.
                builder = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.lastIndexOf("", '0')), 207 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1), 51 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1))).getMethod("onTransact", String.class, boolean.class).invoke(builder, booleanOption1, false);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // Four clock and timeout readings, each positive, so each sign term below is 1. The
            // resulting arguments are therefore fixed even though they are read at runtime.
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            long realtimeNanosSecond = SystemClock.elapsedRealtimeNanos();
            long realtime = SystemClock.elapsedRealtime();
            String booleanOption2 = decodeKeyed((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 2132944248, (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1) - 4, (byte) KeyEvent.normalizeMetaState(0), 83703206 - (realtimeNanosSecond < 0L ? -1 : realtimeNanosSecond == 0L ? 0 : 1), (short) ((realtime < 0L ? -1 : realtime == 0L ? 0 : 1) + 21)).intern();
            try {
                long actionKeyTimeoutSecond = ViewConfiguration.getGlobalActionKeyTimeout();
                long realtimeSecond = SystemClock.elapsedRealtime();
                // Sets the second boolean option to true. The lookup arguments again reduce to 0,
                // 206 and 51.
                builder = ((Class) lambda$new$1.asInterface((char) (1 - (actionKeyTimeoutSecond < 0L ? -1 : actionKeyTimeoutSecond == 0L ? 0 : 1)), (realtimeSecond < 0L ? -1 : realtimeSecond == 0L ? 0 : 1) + 205, 51 - View.resolveSizeAndState(0, 0, 0))).getMethod("onTransact", String.class, boolean.class).invoke(builder, booleanOption2, true);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // getMinimumFlingVelocity() >> 16 is 0, so the name keeps 6 of the 8 chars decoded
            // from 4 ints. The value keeps all 4 chars decoded from 2 ints.
            String stringOptionName = decodeStrings(6 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), new int[]{1026502951, 1793303383, 11090350, -1788985147}).intern();
            String stringOptionValue = decodeStrings(View.combineMeasuredStates(0, 0) + 4, new int[]{-1130127468, 1420114131}).intern();
            try {
                // The String/String overload named INotificationSideChannel stores a string option
                // on the builder. The Parcelable overload further down stores the bundle.
                builder = ((Class) lambda$new$1.asInterface((char) (TextUtils.lastIndexOf("", '0') + 1), 206 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), TextUtils.indexOf("", '0', 0) + 52)).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, stringOptionName, stringOptionValue);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // Four int options follow, each given the no_anim animation resource. Their names come
            // from 6- and 8-int arrays that share leading ints, cut to 9, 13, 10 and 14 chars.
            String animOption1 = decodeStrings(9 - View.MeasureSpec.makeMeasureSpec(0, 0), new int[]{-1395712224, -1556778468, -1730087683, 820235128, -44938966, -1025876909}).intern();
            try {
                float complexZero = TypedValue.complexToFloat(0);
                builder = ((Class) lambda$new$1.asInterface((char) (TextUtils.lastIndexOf("", '0', 0) + 1), (ViewConfiguration.getJumpTapTimeout() >> 16) + 206, (complexZero > 0.0F ? 1 : complexZero == 0.0F ? 0 : -1) + 51)).getMethod("onTransact", String.class, int.class).invoke(builder, animOption1, R.anim.no_anim);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // TextUtils.getCapsMode with no requested modes returns 0, so the length is 13.
            String animOption2 = decodeStrings(13 - TextUtils.getCapsMode("", 0, 0), new int[]{-1395712224, -1556778468, 969854154, 1829924688, -1730087683, 820235128, -44938966, -1025876909}).intern();
            try {
                builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 206 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), 50 - TextUtils.lastIndexOf("", '0'))).getMethod("onTransact", String.class, int.class).invoke(builder, animOption2, R.anim.no_anim);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // TextUtils.getOffsetBefore("", 0) returns 0 for offset 0, so the length is 10.
            String animOption3 = decodeStrings(TextUtils.getOffsetBefore("", 0) + 10, new int[]{-1395712224, -1556778468, 1077512150, -1889173841, 1604757580, -1419124143}).intern();
            try {
                builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getDoubleTapTimeout() >> 16), (ViewConfiguration.getTapTimeout() >> 16) + 206, 50 - MotionEvent.axisFromString(""))).getMethod("onTransact", String.class, int.class).invoke(builder, animOption3, R.anim.no_anim);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            String animOption4 = decodeStrings(14 - (ViewConfiguration.getTapTimeout() >> 16), new int[]{-1395712224, -1556778468, 969854154, 1829924688, 1077512150, -1889173841, 1604757580, -1419124143}).intern();
            try {
                long nanos = SystemClock.elapsedRealtimeNanos();
                long actionKeyTimeoutSecond = ViewConfiguration.getGlobalActionKeyTimeout();
                builder = ((Class) lambda$new$1.asInterface((char) (1 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1)), (actionKeyTimeoutSecond < 0L ? -1 : actionKeyTimeoutSecond == 0L ? 0 : 1) + 205, 51 - TextUtils.getOffsetBefore("", 0))).getMethod("onTransact", String.class, int.class).invoke(builder, animOption4, R.anim.no_anim);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // currentThreadTimeMillis() is never below 0, so comparing it with -1 yields 1 and the
            // byte argument becomes 1 - 1 = 0.
            long threadTime = SystemClock.currentThreadTimeMillis();
            // Name of the option that receives the destination fragment's class name. The class
            // name is read from the class literal, so it follows any rename of
            // FilesNavigationFragment.
            String fragmentOption = decodeKeyed((ViewConfiguration.getTapTimeout() >> 16) + 2132944254, -6 - (ViewConfiguration.getTouchSlop() >> 8), (byte) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) - 1), (ViewConfiguration.getPressedStateDuration() >> 16) + 83703221, (short) (Drawable.resolveOpacity(0, 0) + 93)).intern();
            String fragmentName = FilesNavigationFragment.class.getName();
            try {
                // ExpandableListView.getPackedPositionForGroup(0) is 0 and
                // AudioTrack.getMaxVolume() is 1.0, giving 206 and 52 - 1 = 51 for the lookup.
                long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                float maxVolume = AudioTrack.getMaxVolume();
                builder = ((Class) lambda$new$1.asInterface((char) (android.os.Process.myPid() >> 22), (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 206, 52 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1))).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, fragmentOption, fragmentName);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // Name of the option that carries the bundle built above. 8 ints give 16 chars, and 15
            // of them are kept.
            String bundleOption = decodeStrings(View.combineMeasuredStates(0, 0) + 15, new int[]{1101412003, -1596980635, -197377544, -419456186, 320321182, -1780538666, -985037734, 1512423520}).intern();
            try {
                long nanos = SystemClock.elapsedRealtimeNanos();
                // Bundle implements Parcelable, so the String/Parcelable lookup matches this call
                // with the bundle as its argument.
                builder = ((Class) lambda$new$1.asInterface((char) ((nanos < 0L ? -1 : nanos == 0L ? 0 : 1) - 1), (ViewConfiguration.getEdgeSlop() >> 16) + 206, 51 - Drawable.resolveOpacity(0, 0))).getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder, bundleOption, bundle);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // The no-argument cancel call turns the builder's accumulated options into the Bundle
            // handed to the host. Its result is cast to Bundle, so any other return type ends in
            // ClassCastException.
            Bundle arguments;
            try {
                float pointLengthSecond = PointF.length(0.0F, 0.0F);
                // Process.getThreadPriority(0) + 20 >> 6 is 0 for every priority from -20 to 19,
                // since the sum stays below 64.
                arguments = (Bundle) ((Class) lambda$new$1.asInterface((char) (android.os.Process.getThreadPriority(0) + 20 >> 6), (pointLengthSecond > 0.0F ? 1 : pointLengthSecond == 0.0F ? 0 : -1) + 206, (ViewConfiguration.getScrollDefaultDelay() >> 16) + 51)).getMethod("cancel", null).invoke(builder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // Passes the finished arguments to the captured host listener.
            listener.INotificationSideChannel$Stub$Proxy(arguments);
        });

        // Opens the secure folder named by the sdcard_iocipher string resource, creating it first
        // if it is missing.
        lytSecureFolder.setOnClickListener(v -> {
            if (mainFragmentListener == null) {
                return;
            }

            Bundle bundle = new Bundle();
            // exists and mkdirs here go through info.briletia.iocipher.File. mkdirs also creates
            // any missing parent directories.
            info.briletia.iocipher.File fileSecure = new info.briletia.iocipher.File(getString(R.string.sdcard_iocipher));

            if(!fileSecure.exists()){
                fileSecure.mkdirs();
            }

            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
            // Unlike the public folder, the title comes from decodeKeyed rather than a string
            // resource. The key length is 8 minus the -1 that TextUtils.lastIndexOf returns on an
            // empty string, so 9, matching the other handlers.
            bundle.putString(decodeStrings(8 - TextUtils.lastIndexOf("", '0', 0, 0), new int[]{864885135, -1120123419, 929185642, 1703861750, -386999841, -1821487117}).intern(), decodeKeyed(KeyEvent.keyCodeFromString("") + 2132944235, TextUtils.indexOf("", "", 0) - 10, (byte) (ViewConfiguration.getScrollDefaultDelay() >> 16), (android.os.Process.myTid() >> 22) + 83703234, (short) (-25 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1))).intern());
            // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so adding 16777224 gives 8.
            // That is the path-key length used elsewhere.
            bundle.putString(decodeStrings(Color.rgb(0, 0, 0) + 16777224, new int[]{864885135, -1120123419, 2145972286, 482065516}).intern(), fileSecure.getAbsolutePath());
            float complexZero = TypedValue.complexToFloat(0);
            // TypedValue.complexToFloat(0) is 0.0, so the length is 4, the same as the File key in
            // the other handlers.
            bundle.putSerializable(decodeStrings((complexZero > 0.0F ? 1 : complexZero == 0.0F ? 0 : -1) + 4, new int[]{1870131553, 1556117222}).intern(), fileSecure);
            float maxVolume = AudioTrack.getMaxVolume();
            long realtime = SystemClock.elapsedRealtime();
            // getMaxVolume() is 1.0, so every argument reduces to the same five values as in the
            // public-folder handler: 2132944264, -16, 0, 83703187 and -11. The int key is
            // therefore identical.
            bundle.putInt(decodeKeyed(2132944265 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), TextUtils.indexOf("", "", 0) - 16, (byte) (-1 - ImageFormat.getBitsPerPixel(0)), 83703188 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1), (short) (-12 - TextUtils.lastIndexOf("", '0', 0, 0))).intern(), 1);

            MainFragment.asBinder listener = mainFragmentListener;
            // The navigation arguments are assembled by a builder resolved at runtime
            Object builder;
            // Same builder sequence as in the public-folder handler. Only the bundle contents
            // differ.
            try {
                float complexZeroSecond = TypedValue.complexToFloat(0);
                builder = ((Class) lambda$new$1.asInterface((char) (complexZeroSecond > 0.0F ? 1 : complexZeroSecond == 0.0F ? 0 : -1), 206 - TextUtils.indexOf("", "", 0), (ViewConfiguration.getDoubleTapTimeout() >> 16) + 51)).getDeclaredConstructor(null).newInstance(null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // TypedValue.complexToFraction(0, 0, 0) is 0.0, so its sign adds nothing to the char
            // base.
            float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            float pointLength = PointF.length(0.0F, 0.0F);
            String booleanOption1 = decodeKeyed((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 2132944251, MotionEvent.axisFromString("") - 3, (byte) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1), 83703190 - (ViewConfiguration.getScrollBarSize() >> 8), (short) (-104 - Gravity.getAbsoluteGravity(0, 0))).intern();
            try {
                builder = ((Class) lambda$new$1.asInterface((char) (-1 - ImageFormat.getBitsPerPixel(0)), (ViewConfiguration.getScrollBarSize() >> 8) + 206, 51 - TextUtils.getTrimmedLength(""))).getMethod("onTransact", String.class, boolean.class).invoke(builder, booleanOption1, false);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            float maxVolumeSecond = AudioTrack.getMaxVolume();
            // The byte argument is the sign of getMaxVolume() minus 1, which is 0.
            // TextUtils.indexOf("", '0') is -1, giving an offset of 83703205.
            String booleanOption2 = decodeKeyed(2132944249 - (ViewConfiguration.getDoubleTapTimeout() >> 16), -3 - View.resolveSizeAndState(0, 0, 0), (byte) ((maxVolumeSecond > 0.0F ? 1 : maxVolumeSecond == 0.0F ? 0 : -1) - 1), 83703204 - TextUtils.indexOf("", '0'), (short) (21 - TextUtils.lastIndexOf("", '0', 0, 0))).intern();
            try {
                builder = ((Class) lambda$new$1.asInterface((char) (android.os.Process.myPid() >> 22), (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 206, 51 - Gravity.getAbsoluteGravity(0, 0))).getMethod("onTransact", String.class, boolean.class).invoke(builder, booleanOption2, true);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            String stringOptionName = decodeStrings(5 - TextUtils.indexOf("", '0', 0, 0), new int[]{1026502951, 1793303383, 11090350, -1788985147}).intern();
            String stringOptionValue = decodeStrings(Color.argb(0, 0, 0, 0) + 4, new int[]{-1130127468, 1420114131}).intern();
            try {
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                builder = ((Class) lambda$new$1.asInterface((char) ((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) - 1), KeyEvent.normalizeMetaState(0) + 206, KeyEvent.getDeadChar(0, 0) + 51)).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, stringOptionName, stringOptionValue);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // KeyEvent.getModifierMetaStateMask() cast to byte is -1, so the length is 9, the same
            // as animOption1 in the other handlers.
            String animOption1 = decodeStrings((byte) KeyEvent.getModifierMetaStateMask() + 10, new int[]{-1395712224, -1556778468, -1730087683, 820235128, -44938966, -1025876909}).intern();
            try {
                float pointLengthSecond = PointF.length(0.0F, 0.0F);
                // getElapsedCpuTime() is positive for a running process, so 52 - 1 gives 51.
                long cpuTime = android.os.Process.getElapsedCpuTime();
                builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 206 - (pointLengthSecond > 0.0F ? 1 : pointLengthSecond == 0.0F ? 0 : -1), 52 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1))).getMethod("onTransact", String.class, int.class).invoke(builder, animOption1, R.anim.no_anim);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            String animOption2 = decodeStrings(13 - (ViewConfiguration.getPressedStateDuration() >> 16), new int[]{-1395712224, -1556778468, 969854154, 1829924688, -1730087683, 820235128, -44938966, -1025876909}).intern();
            try {
                builder = ((Class) lambda$new$1.asInterface((char) View.resolveSize(0, 0), TextUtils.indexOf("", "", 0) + 206, 51 - (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("onTransact", String.class, int.class).invoke(builder, animOption2, R.anim.no_anim);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            String animOption3 = decodeStrings((actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 9, new int[]{-1395712224, -1556778468, 1077512150, -1889173841, 1604757580, -1419124143}).intern();
            try {
                // getPackedPositionType(0L) is 0 for a group position and Color.green(0) is 0, so
                // the lookup is 0, 206 and 51.
                builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getJumpTapTimeout() >> 16), ExpandableListView.getPackedPositionType(0L) + 206, 51 - Color.green(0))).getMethod("onTransact", String.class, int.class).invoke(builder, animOption3, R.anim.no_anim);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            String animOption4 = decodeStrings(KeyEvent.getDeadChar(0, 0) + 14, new int[]{-1395712224, -1556778468, 969854154, 1829924688, 1077512150, -1889173841, 1604757580, -1419124143}).intern();
            try {
                long nanos = SystemClock.elapsedRealtimeNanos();
                builder = ((Class) lambda$new$1.asInterface((char) Drawable.resolveOpacity(0, 0), 207 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1), 51 - Color.argb(0, 0, 0, 0))).getMethod("onTransact", String.class, int.class).invoke(builder, animOption4, R.anim.no_anim);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            // Process.getGidForName("") returns -1 for an unknown name, so the char base works out
            // the same as in the public-folder handler.
            String fragmentOption = decodeKeyed(android.os.Process.getGidForName("") + 2132944255, (ViewConfiguration.getDoubleTapTimeout() >> 16) - 6, (byte) (TextUtils.lastIndexOf("", '0') + 1), 83703221 - KeyEvent.keyCodeFromString(""), (short) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 93)).intern();
            String fragmentName = FilesNavigationFragment.class.getName();
            try {
                float pointLengthThird = PointF.length(0.0F, 0.0F);
                builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 206 - (ViewConfiguration.getPressedStateDuration() >> 16), 51 - (pointLengthThird > 0.0F ? 1 : pointLengthThird == 0.0F ? 0 : -1))).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, fragmentOption, fragmentName);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            String bundleOption = decodeStrings(15 - View.MeasureSpec.makeMeasureSpec(0, 0), new int[]{1101412003, -1596980635, -197377544, -419456186, 320321182, -1780538666, -985037734, 1512423520}).intern();
            try {
                // getGidForName("") + 207 is 206 and resolveSizeAndState(0, 0, 0) + 51 is 51, the
                // same builder class as before.
                builder = ((Class) lambda$new$1.asInterface((char) KeyEvent.keyCodeFromString(""), android.os.Process.getGidForName("") + 207, View.resolveSizeAndState(0, 0, 0) + 51)).getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder, bundleOption, bundle);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            Bundle arguments;
            try {
                long uptime = SystemClock.uptimeMillis();
                // AndroidCharacter.getMirror('0') returns '0' (48), because digits have no
                // mirrored form, so 99 - 48 gives 51.
                arguments = (Bundle) ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getKeyRepeatDelay() >> 16), 207 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), 99 - AndroidCharacter.getMirror('0'))).getMethod("cancel", null).invoke(builder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            listener.INotificationSideChannel$Stub$Proxy(arguments);
        });


        /** Set up list for folder shortcuts **/
        listFolderShortcuts.setLayoutManager(new LinearLayoutManager(getContext()));
        // Draws a divider between rows, matching the vertical orientation of the layout manager.
        listFolderShortcuts.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        // The adapter starts with the still-empty folderShortcuts list and this fragment as its
        // click callback. Its fourth argument is whatever setImagePanY.cancel returns for this
        // fragment.
        folderSectionsListAdapter = new FolderSectionsListAdapter(folderShortcuts, this, FolderSectionsListAdapter.Type.FOLDER_SHORTCUTS, setImagePanY.cancel(this), getContext());

        listFolderShortcuts.setAdapter(folderSectionsListAdapter);

        Context context = getContext();
        boolean hasPermission;
        try {
            // Calls a static onTransact(Context, Feature) with a null receiver on a class looked
            // up at runtime. The Boolean result is unboxed, so a null return would throw
            // NullPointerException here.
            hasPermission = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getTapTimeout() >> 16) + 12598, 50 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (android.os.Process.myPid() >> 22))).getMethod("onTransact", Context.class, PermissionsUtil.Feature.class).invoke(null, context, PermissionsUtil.Feature.FILES);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }

        // Without FILES permission an explanation dialog comes first. Accepting it starts the
        // system request; dismissing it hands the same title and message to a static asBinder
        // method.
        if (!hasPermission) {
            // show storage permission information dialog (first)
            PermissionRequestInformationDialogFragment.newInstance(getString(R.string.title_storage_permission), getString(R.string.info_storage_permission), new PermissionRequestInformationDialogFragment.PermissionRequestListener() {
                @Override
                public void onUnderstand() {
                    // Moves on to the actual permission request once the user has read the
                    // explanation.
                    requestPermissions();
                }

                @Override
                public void onCancel() {
                    // Calls a static asBinder(String, String, Activity) with the dialog's own
                    // title and message and the host activity, read when the dialog is dismissed.
                    String title = getString(R.string.title_storage_permission);
                    String message = getString(R.string.info_storage_permission);
                    Activity context = getActivity();

                    try {
                        long realtime = SystemClock.elapsedRealtime();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8575 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1), Color.argb(0, 0, 0, 0) + 8, (char) (Drawable.resolveOpacity(0, 0) + 37278))).getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, title, message, context);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                }
            }).show(getChildFragmentManager(), PermissionRequestInformationDialogFragment.class.getName());

        }
        else {
            // Permission is already held, so the folder entries are shown straight away.
            if (lytMainContainer != null) {
                lytMainContainer.setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * Called from the dialog's onUnderstand and from the openSettings callback. Calls a static
     * cancel(Activity, int, Feature) with the host activity and
     * EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE, the code that onRequestPermissionsResult checks
     * for.
     */
    private void requestPermissions() {
        try {
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getTrimmedLength("") + 12598, 50 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), (char) (ViewConfiguration.getWindowTouchSlop() >> 8))).getMethod("cancel", Activity.class, int.class, PermissionsUtil.Feature.class).invoke(null, getActivity(), EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE, PermissionsUtil.Feature.FILES);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Called by FolderSectionsListAdapter when a shortcut row is tapped. position is not used.
     * Builds the same navigation request as the two folder rows, titled with the file's own name.
     */
    @Override
    public void onClicked(File file, int position) {
        // Ignores null files, shortcuts whose target has disappeared since the last refresh, and
        // taps made while there is no host listener.
        if (file != null && file.exists()) {
            if (mainFragmentListener != null) {
                Bundle bundle = new Bundle();
                bundle.putString(decodeStrings(9 - Color.argb(0, 0, 0, 0), new int[]{864885135, -1120123419, 929185642, 1703861750, -386999841, -1821487117}).intern(), file.getName());
                float maxVolume = AudioTrack.getMaxVolume();
                bundle.putString(decodeStrings((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 7, new int[]{864885135, -1120123419, 2145972286, 482065516}).intern(), file.getAbsolutePath());
                bundle.putSerializable(decodeStrings((ViewConfiguration.getDoubleTapTimeout() >> 16) + 4, new int[]{1870131553, 1556117222}).intern(), file);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // getScrollFriction() is positive, so the seed is 1 - 17 = -16, and
                // TextUtils.indexOf("", '0') is -1, giving offset 83703187. All five arguments
                // match the folder-row handlers.
                bundle.putInt(decodeKeyed(2132944264 - TextUtils.indexOf("", "", 0, 0), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 17, (byte) View.resolveSize(0, 0), TextUtils.indexOf("", '0') + 83703188, (short) (TextUtils.getTrimmedLength("") - 11)).intern(), 1);

                MainFragment.asBinder listener = mainFragmentListener;
                // The navigation arguments are assembled by a builder resolved at runtime
                Object builder;
                try {
                    // 205 minus the -1 that indexOf returns when the char is absent gives 206.
                    // getGidForName("") + 52 gives 51.
                    builder = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollBarFadeDuration() >> 16), 205 - TextUtils.indexOf("", '0'), android.os.Process.getGidForName("") + 52)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                long childPosition = ExpandableListView.getPackedPositionForChild(0, 0);
                String booleanOption1 = decodeKeyed((childPosition < 0L ? -1 : childPosition == 0L ? 0 : 1) + 2132944252, -4 - (ViewConfiguration.getJumpTapTimeout() >> 16), (byte) (ViewConfiguration.getFadingEdgeLength() >> 16), 83703189 - (byte) KeyEvent.getModifierMetaStateMask(), (short) (View.MeasureSpec.makeMeasureSpec(0, 0) - 104)).intern();
                try {
                    long groupPosition = ExpandableListView.getPackedPositionForGroup(0);
                    builder = ((Class) lambda$new$1.asInterface((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), (groupPosition < 0L ? -1 : groupPosition == 0L ? 0 : 1) + 206, ExpandableListView.getPackedPositionGroup(0L) + 51)).getMethod("onTransact", String.class, boolean.class).invoke(builder, booleanOption1, false);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                float complexZero = TypedValue.complexToFloat(0);
                float scrollFrictionSecond = ViewConfiguration.getScrollFriction();
                // TypedValue.complexToFloat(0) is 0.0 and getScrollFriction() is positive, so the
                // byte argument is 0 and the short argument is 22.
                String booleanOption2 = decodeKeyed((ViewConfiguration.getDoubleTapTimeout() >> 16) + 2132944249, -3 - Drawable.resolveOpacity(0, 0), (byte) (complexZero > 0.0F ? 1 : complexZero == 0.0F ? 0 : -1), (android.os.Process.getThreadPriority(0) + 20 >> 6) + 83703205, (short) ((scrollFrictionSecond > 0.0F ? 1 : scrollFrictionSecond == 0.0F ? 0 : -1) + 21)).intern();
                try {
                    // getMirror('0') - 48 is 0 and 205 - getBitsPerPixel(0) is 206, the same
                    // builder class as every other step.
                    builder = ((Class) lambda$new$1.asInterface((char) (AndroidCharacter.getMirror('0') - 48), 205 - ImageFormat.getBitsPerPixel(0), 50 - TextUtils.lastIndexOf("", '0'))).getMethod("onTransact", String.class, boolean.class).invoke(builder, booleanOption2, true);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                String stringOptionName = decodeStrings((zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 5, new int[]{1026502951, 1793303383, 11090350, -1788985147}).intern();
                float minVolume = AudioTrack.getMinVolume();
                String stringOptionValue = decodeStrings((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 4, new int[]{-1130127468, 1420114131}).intern();
                try {
                    long uptime = SystemClock.uptimeMillis();
                    // 254 - getMirror('0') is 206, and the positive uptime gives 52 - 1 = 51.
                    builder = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.lastIndexOf("", '0', 0)), 254 - AndroidCharacter.getMirror('0'), 52 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1))).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, stringOptionName, stringOptionValue);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                String animOption1 = decodeStrings(TextUtils.getOffsetBefore("", 0) + 9, new int[]{-1395712224, -1556778468, -1730087683, 820235128, -44938966, -1025876909}).intern();
                try {
                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    builder = ((Class) lambda$new$1.asInterface((char) View.resolveSize(0, 0), 206 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1), Color.red(0) + 51)).getMethod("onTransact", String.class, int.class).invoke(builder, animOption1, R.anim.no_anim);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                String animOption2 = decodeStrings(TextUtils.indexOf("", "", 0, 0) + 13, new int[]{-1395712224, -1556778468, 969854154, 1829924688, -1730087683, 820235128, -44938966, -1025876909}).intern();
                try {
                    float complexZeroSecond = TypedValue.complexToFloat(0);
                    builder = ((Class) lambda$new$1.asInterface((char) TextUtils.getOffsetBefore("", 0), 206 - (complexZeroSecond > 0.0F ? 1 : complexZeroSecond == 0.0F ? 0 : -1), 50 - TextUtils.lastIndexOf("", '0', 0))).getMethod("onTransact", String.class, int.class).invoke(builder, animOption2, R.anim.no_anim);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                String animOption3 = decodeStrings(AndroidCharacter.getMirror('0') - 38, new int[]{-1395712224, -1556778468, 1077512150, -1889173841, 1604757580, -1419124143}).intern();
                try {
                    builder = ((Class) lambda$new$1.asInterface((char) View.MeasureSpec.getMode(0), 206 - View.MeasureSpec.getMode(0), (KeyEvent.getMaxKeyCode() >> 16) + 51)).getMethod("onTransact", String.class, int.class).invoke(builder, animOption3, R.anim.no_anim);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                String animOption4 = decodeStrings(TextUtils.indexOf("", "", 0) + 14, new int[]{-1395712224, -1556778468, 969854154, 1829924688, 1077512150, -1889173841, 1604757580, -1419124143}).intern();
                try {
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    builder = ((Class) lambda$new$1.asInterface((char) (-1 - (byte) KeyEvent.getModifierMetaStateMask()), TextUtils.getOffsetBefore("", 0) + 206, (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 50)).getMethod("onTransact", String.class, int.class).invoke(builder, animOption4, R.anim.no_anim);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                // Color.rgb(0, 0, 0) + 16777210 is -6, the same seed the other handlers reach
                // through -6 minus a zero term.
                String fragmentOption = decodeKeyed(android.os.Process.getGidForName("") + 2132944255, Color.rgb(0, 0, 0) + 16777210, (byte) (android.os.Process.myPid() >> 22), (ViewConfiguration.getWindowTouchSlop() >> 8) + 83703221, (short) (93 - (ViewConfiguration.getLongPressTimeout() >> 16))).intern();
                String fragmentName = FilesNavigationFragment.class.getName();
                try {
                    float pointLength = PointF.length(0.0F, 0.0F);
                    builder = ((Class) lambda$new$1.asInterface((char) (KeyEvent.getMaxKeyCode() >> 16), View.combineMeasuredStates(0, 0) + 206, (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 51)).getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, fragmentOption, fragmentName);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                double degreesSecond = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                String bundleOption = decodeStrings(15 - (degreesSecond > 0.0 ? 1 : degreesSecond == 0.0 ? 0 : -1), new int[]{1101412003, -1596980635, -197377544, -419456186, 320321182, -1780538666, -985037734, 1512423520}).intern();
                try {
                    builder = ((Class) lambda$new$1.asInterface((char) TextUtils.indexOf("", "", 0), 206 - ExpandableListView.getPackedPositionGroup(0L), (ViewConfiguration.getScrollDefaultDelay() >> 16) + 51)).getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(builder, bundleOption, bundle);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                Bundle arguments;
                try {
                    long zoomTimeoutSecond = ViewConfiguration.getZoomControlsTimeout();
                    // getMirror('0') + 3 is 51 and the positive zoom timeout gives a char of 0.
                    arguments = (Bundle) ((Class) lambda$new$1.asInterface((char) ((zoomTimeoutSecond < 0L ? -1 : zoomTimeoutSecond == 0L ? 0 : 1) - 1), 206 - TextUtils.getTrimmedLength(""), AndroidCharacter.getMirror('0') + 3)).getMethod("cancel", null).invoke(builder, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
                listener.INotificationSideChannel$Stub$Proxy(arguments);
            }
        }
    }


    /**
     * Drops the shortcut list when the fragment itself is destroyed. A task that finishes later
     * finds the fragment no longer added, so updateAdapter does nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        /** Release references for garbage collection **/
        folderShortcuts = null;
    }

    /**
     * The fragment can outlive its view, so every view reference is cleared here. updateAdapter
     * and onRequestPermissionsResult check these fields for null before using them.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listFolderShortcuts = null;
        folderSectionsListAdapter = null;
        lytMainContainer = null;
        storagePermissionRequired = null;
    }

    /**
     * Reloads the shortcuts each time the fragment returns to the foreground, so folders removed
     * or added elsewhere are picked up.
     */
    @Override
    public void onResume() {
        super.onResume();
        onPrivacyStatusChanged();
    }

    /**
     * Starts a new FolderShortcutsTask on the shared thread pool rather than the default serial
     * executor, so back-to-back refreshes can run in parallel.
     */
    @Override
    public void onPrivacyStatusChanged() {
        new FolderShortcutsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. The result itself is not inspected: returning from the launched
     * screen always leads to another permission request.
     */
    private final ActivityResultLauncher<Intent> openSettings = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                requestPermissions();
            });

    /**
     * Reacts only to EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE, and a static asInterface(int[],
     * Feature) judges grantResults. A grant shows the folders and hides the prompt. A denial only
     * shows the prompt and leaves the main container as it was.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == EXTERNAL_STORAGE_PERMISSION_REQUEST_CODE) {
            boolean granted;
            try {
                granted = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(-16764618 - Color.rgb(0, 0, 0), 49 - TextUtils.lastIndexOf("", '0', 0), (char) KeyEvent.keyCodeFromString(""))).getMethod("asInterface", int[].class, PermissionsUtil.Feature.class).invoke(null, grantResults, PermissionsUtil.Feature.FILES);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            if (granted) {
                // isAdded covers answers that arrive after the fragment has left its activity, and
                // the null checks cover a view that has already been destroyed.
                if (isAdded()) {
                    if (lytMainContainer != null) {
                        lytMainContainer.setVisibility(View.VISIBLE);
                    }
                    if(storagePermissionRequired != null){
                        storagePermissionRequired.setVisibility(View.GONE);
                    }
                }
            } else {
                if (isAdded()) {
                    if(storagePermissionRequired != null){
                        storagePermissionRequired.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * A static nested class holding the fragment through a WeakReference, so a running task does
     * not keep a finished fragment in memory. loadShortcuts runs on a worker thread and
     * updateAdapter on the main thread.
     */
    static class FolderShortcutsTask extends AsyncTask<String, Void, Boolean> {
        private WeakReference<FilesFragment> fragmentRef = null;

        /**
         * Created only by onPrivacyStatusChanged, one instance per refresh.
         */
        private FolderShortcutsTask(FilesFragment context) {
            fragmentRef = new WeakReference<>(context);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // params is passed through, but loadShortcuts never reads it, and the task is started
            // without arguments.
            return loadShortcuts(params);
        }

        @Override
        protected void onPostExecute(Boolean succeed) {
            updateAdapter(succeed);
        }

        /**
         * Constructs a list of {@link File} items to be used by the
         * {@link FolderSectionsListAdapter}
         *
         * @param params String of parameters
         *
         * @return True if the the task succeeded and the adapter needs to be updated, False otherwise
         */
        protected Boolean loadShortcuts(String... params) {
            // Returns false without doing any work when the fragment has been collected or is no
            // longer added.
            FilesFragment context = fragmentRef.get();

            if (context != null && context.isAdded()) {

                try {
                    ArrayList<File> shortcutList = new ArrayList<>();
                    // Uses the application-wide context from CnxComBaseApp.asInterface() rather
                    // than the fragment's, so the database lookups do not depend on the fragment
                    // staying attached.
                    Context appContext = CnxComBaseApp.asInterface();
                    // Stored shortcuts are read through helpers resolved at runtime
                    Object database;
                    try {
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        float maxVolume = AudioTrack.getMaxVolume();
                        // Three calls lead to the stored shortcuts: a static asInterface(Context)
                        // returns a database object, that object's access$100() returns a DAO, and
                        // the DAO's INotificationSideChannel() returns the FolderShortcut list.
                        database = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196 - (ViewConfiguration.getWindowTouchSlop() >> 8), (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13, (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 9605))).getMethod("asInterface", Context.class).invoke(null, appContext);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    Object shortcutDao;
                    try {
                        shortcutDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getJumpTapTimeout() >> 16) + 5196, 14 - Color.argb(0, 0, 0, 0), (char) (9606 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))).getMethod("access$100", null).invoke(database, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }
                    ArrayList<FolderShortcut> shortcuts;
                    try {
                        long uptime = SystemClock.uptimeMillis();
                        long realtime = SystemClock.elapsedRealtime();
                        // The result is cast unchecked to ArrayList. A null list would make the
                        // loop below throw NullPointerException, which the outer catch passes on
                        // before the method returns false.
                        shortcuts = (ArrayList<FolderShortcut>) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 4877, 17 - View.resolveSizeAndState(0, 0, 0), (char) (1 - (realtime < 0L ? -1 : realtime == 0L ? 0 : 1)))).getMethod("INotificationSideChannel", null).invoke(shortcutDao, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw rethrow(cause != null ? cause : e);
                    }

                    // Secure shortcuts are kept only if the file exists and the vault check
                    // passes. Those that exist but fail the check are deleted from the store,
                    // while those that do not exist are skipped without deletion. Plain shortcuts
                    // are kept if the file exists and deleted from the store otherwise.
                    for (FolderShortcut shortcut : shortcuts) {
                        if (shortcut.isSecure()) {
                            info.briletia.iocipher.File file = new info.briletia.iocipher.File(shortcut.getAbsolutePath());
                            if (file.exists()) {
                                Object vault;
                                try {
                                    // A static cancel() supplies the vault and a static
                                    // INotificationSideChannel() supplies a helper. The helper's
                                    // asInterface(String) converts the file path, and the vault's
                                    // INotificationSideChannel$Default decides whether that path
                                    // is available.
                                    vault = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24), View.combineMeasuredStates(0, 0) + 27, (char) ((KeyEvent.getMaxKeyCode() >> 16) + 53525))).getMethod("cancel", null).invoke(null, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    throw rethrow(cause != null ? cause : e);
                                }
                                Object fsUtil;
                                try {
                                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                    long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                    fsUtil = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 4413, ExpandableListView.getPackedPositionChild(0L) + 14, (char) (1 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))).getMethod("INotificationSideChannel", null).invoke(null, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    throw rethrow(cause != null ? cause : e);
                                }
                                Object pathValue;
                                try {
                                    pathValue = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4413 - View.MeasureSpec.getSize(0), 13 - (ViewConfiguration.getKeyRepeatDelay() >> 16), (char) (-1 - TextUtils.indexOf("", '0', 0)))).getMethod("asInterface", String.class).invoke(fsUtil, file.getAbsolutePath());
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    throw rethrow(cause != null ? cause : e);
                                }
                                boolean isAvailable;
                                try {
                                    long threadTime = SystemClock.currentThreadTimeMillis();
                                    isAvailable = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7746 - View.resolveSize(0, 0), (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 26, (char) (Color.alpha(0) + 53525))).getMethod("INotificationSideChannel$Default", String.class).invoke(vault, pathValue);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    throw rethrow(cause != null ? cause : e);
                                }

                                if (isAvailable) {
                                    // The file is added to an ArrayList of java.io.File, so
                                    // info.briletia.iocipher.File must extend java.io.File.
                                    shortcutList.add(file);
                                } else {
                                    // Looks up the database and DAO again, then calls the DAO's
                                    // asInterface(String) with the path to remove the entry. Its
                                    // Boolean result is unboxed and discarded.
                                    Object removalDatabase;
                                    try {
                                        long uptime = SystemClock.uptimeMillis();
                                        long cpuTime = android.os.Process.getElapsedCpuTime();
                                        removalDatabase = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5197 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), 14 - ExpandableListView.getPackedPositionType(0L), (char) (9607 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)))).getMethod("asInterface", Context.class).invoke(null, CnxComBaseApp.asInterface());
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        throw rethrow(cause != null ? cause : e);
                                    }
                                    Object removalDao;
                                    try {
                                        removalDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.getOffsetBefore("", 0) + 5196, (ViewConfiguration.getFadingEdgeLength() >> 16) + 14, (char) (9606 - Color.argb(0, 0, 0, 0)))).getMethod("access$100", null).invoke(removalDatabase, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        throw rethrow(cause != null ? cause : e);
                                    }
                                    try {
                                        ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4878 - KeyEvent.normalizeMetaState(0), 17 - View.MeasureSpec.getMode(0), (char) View.MeasureSpec.makeMeasureSpec(0, 0))).getMethod("asInterface", String.class).invoke(removalDao, file.getAbsolutePath())).booleanValue();
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        throw rethrow(cause != null ? cause : e);
                                    }
                                }
                            }
                        } else {

                            // Plain shortcuts are checked with java.io.File directly against the
                            // device file system.
                            File file = new File(shortcut.getAbsolutePath());
                            if (file.exists()) {
                                shortcutList.add(file);
                            }
                            else{
                                Object removalDatabase;
                                try {
                                    removalDatabase = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5195 - ImageFormat.getBitsPerPixel(0), 14 - (ViewConfiguration.getPressedStateDuration() >> 16), (char) ((android.os.Process.myTid() >> 22) + 9606))).getMethod("asInterface", Context.class).invoke(null, CnxComBaseApp.asInterface());
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    throw rethrow(cause != null ? cause : e);
                                }
                                Object removalDao;
                                try {
                                    removalDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.keyCodeFromString("") + 5196, 14 - TextUtils.indexOf("", "", 0, 0), (char) (9606 - Drawable.resolveOpacity(0, 0)))).getMethod("access$100", null).invoke(removalDatabase, null);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    throw rethrow(cause != null ? cause : e);
                                }
                                try {
                                    ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4878 - (ViewConfiguration.getDoubleTapTimeout() >> 16), ExpandableListView.getPackedPositionGroup(0L) + 17, (char) (-1 - TextUtils.indexOf("", '0', 0, 0)))).getMethod("asInterface", String.class).invoke(removalDao, file.getAbsolutePath())).booleanValue();
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    throw rethrow(cause != null ? cause : e);
                                }
                            }
                        }
                    }

                    // Assigned on the worker thread and then sorted in place through the field, so
                    // the list later handed to the adapter is already ordered.
                    context.folderShortcuts = shortcutList;

                    // Sorting compares upper-cased names, so "docs", "Apps" and "Downloads" end up
                    // as Apps, docs, Downloads. Names that differ only in case keep their loaded
                    // order, because Collections.sort is stable. Lists of zero or one item are
                    // left as they are.
                    if (context.folderShortcuts.size() > 1) {
                        Collections.sort(context.folderShortcuts, new Comparator<File>() {
                            @Override
                            public int compare(File f1, File f2) {
                                return compareNames(f1, f2);
                            }

                            // Compares only the last path segment, so folders with the same name
                            // in different places sort next to each other.
                            public int compareNames(File f1, File f2) {
                                return f1.getName().toUpperCase().compareTo(f2.getName().toUpperCase());
                            }
                        });
                    }

                    // Reports success even when the list is empty. updateAdapter then decides
                    // whether there is anything to show.
                    return true;
                } catch (Exception e) {
                    // Any Exception during loading goes to a static asBinder(Throwable), and the
                    // task reports false. Errors are not caught here.
                    try {
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209 - TextUtils.indexOf("", "", 0, 0), 42 - KeyEvent.normalizeMetaState(0), (char) ExpandableListView.getPackedPositionType(0L))).getMethod("asBinder", Throwable.class).invoke(null, e);
                    } catch (Throwable logFailure) {
                        Throwable cause = logFailure.getCause();
                        throw rethrow(cause != null ? cause : logFailure);
                    }
                }
            }
            return false;
        }


        /**
         * Update (or set) the adapter if required
         * to avoid unnecessarily replacing the adapter each time this method is called
         *
         * @param succeed Whether the the task succeeded or not
         */
        protected void updateAdapter(Boolean succeed) {
            // Runs on the main thread after loadShortcuts. It needs the fragment attached and its
            // list view still alive.
            FilesFragment context = fragmentRef.get();

            if (context != null && context.isAdded() && context.listFolderShortcuts != null) {
                // A failed load or an empty result leaves the adapter untouched, so the previous
                // rows stay on screen.
                if (succeed && context.folderShortcuts.size() > 0) {
                    // A new adapter is built only when none exists. Otherwise the new list goes to
                    // the existing adapter's asBinder, which avoids replacing the adapter on every
                    // refresh.
                    if (context.folderSectionsListAdapter == null) {
                        context.folderSectionsListAdapter = new FolderSectionsListAdapter(context.folderShortcuts, context, FolderSectionsListAdapter.Type.FOLDER_SHORTCUTS, setImagePanY.cancel(context), CnxComBaseApp.asInterface());
                        context.listFolderShortcuts.setAdapter(context.folderSectionsListAdapter);
                    } else {
                        context.folderSectionsListAdapter.asBinder(context.folderShortcuts);
                    }
                }
            }
        }
    }

    /**
     * Eighteen 32-bit subkeys for decodeStrings: sixteen are used one per round, and the last two
     * are applied after the final swap. decodeStrings works on a clone of this array.
     */
    private static int[] intKeys = {788548495, 1332432886, -1566151041, 1234404021, 1732368760, -1117303423,
            467334085, 2026487200, -1386849566, -2032455812, -176962509, 1877498033, 1969427947, -96274522, 1640555037,
            -1361129380, 991823545, -2074589043};
    /**
     * Added to every lengthSeed in decodeKeyed; for example, a seed of -16 gives a length of 4.
     */
    private static int keyOffset = 20;
    /**
     * Added to charBase to form the first char of every decodeKeyed result.
     */
    private static int charOffset = -2132944152;
    /**
     * Added to the offset argument to turn it into a byteKeys index; an offset of 83703187 maps to
     * index 0.
     */
    private static int keyMix = -83703187;
    /**
     * Signed entries that decodeKeyed reads backward, one per char after the first.
     */
    private static byte[] byteKeys = {9, 17, -4, 112, 106, 85, 105, 124, 92, 112, 106, 103, 107, 85,
            121, 100, 97, 113, -14, -20, -41, -21, -2, -34, -14, -20, -23, -19, -38, -27, -1, -27, -22, -19, -93, -75,
            -104, -84, -89, -114, -87, -84, -101, -87, -87, -110, -81, 39, 5, 43, 23, 37, 18, 32, 14, 54, 0, 0, 0, 0, 0};
    private static short[] shortKeys;

    // Decodes a string from the byte table, each char derived from the previous one
    private static String decodeKeyed(int charBase, int lengthSeed, byte xorKey, int offset, short shift) {
        String result;
        // The running index, key, current char and counter live in static fields of
        // getContentPaddingBottom. The lock on getContentPaddingBottom.cancelAll keeps two decodes
        // from overwriting each other's state.
        synchronized (getContentPaddingBottom.cancelAll) {
            StringBuilder builder = new StringBuilder();
            int length = lengthSeed + keyOffset;
            // A computed length of exactly -1 means the length is stored in the table at index
            // keyMix + offset, and reading then starts one slot further along.
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (byteKeys != null) {
                    length = (byte) (byteKeys[keyMix + offset] + keyOffset);
                } else {
                    length = (short) (shortKeys[keyMix + offset] + keyOffset);
                }
            }
            // A zero or negative length produces an empty string.
            if (length > 0) {
                // Start index for the backward read: offset + keyMix + length - 2, plus 1 when the
                // length came from the table. With offset 83703187 and length 4 that is 0 + 2 = 2,
                // so slots 2, 1 and 0 supply the three chars after the first.
                getContentPaddingBottom.INotificationSideChannel = offset + length - 2 + keyMix + (lengthFromTable ? 1 : 0);
                getContentPaddingBottom.onTransact = xorKey;
                // The first char uses no table entry: it is charBase + charOffset, truncated to 16
                // bits.
                getContentPaddingBottom.asInterface = (char) (charBase + charOffset);
                builder.append(getContentPaddingBottom.asInterface);
                getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                getContentPaddingBottom.asBinder = 1;
                // Each later char is the previous char plus (entry + shift, as a byte) xored with
                // xorKey. Because every char builds on the one before, a wrong first char shifts
                // all the chars that follow.
                while (getContentPaddingBottom.asBinder < length) {
                    if (byteKeys != null) {
                        byte value = byteKeys[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((byte) (value + shift) ^ getContentPaddingBottom.onTransact));
                    } else {
                        short value = shortKeys[getContentPaddingBottom.INotificationSideChannel--];
                        getContentPaddingBottom.asInterface = (char) (getContentPaddingBottom.cancel
                                + ((short) (value + shift) ^ getContentPaddingBottom.onTransact));
                    }
                    builder.append(getContentPaddingBottom.asInterface);
                    getContentPaddingBottom.cancel = getContentPaddingBottom.asInterface;
                    getContentPaddingBottom.asBinder++;
                }
            }
            result = builder.toString();
        }
        return result;
    }

    // Decodes a string stored as pairs of 32-bit blocks run through a 16-round cipher
    private static String decodeStrings(int length, int[] data) {
        String result;
        // The block index and the two block halves live in static fields of TrustedWebUtils, so
        // the whole decode holds the lock on TrustedWebUtils.asBinder.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Two chars per int, so 24 ints give 48 chars. data must hold an even number of ints
            // because each step reads two, and length must not exceed twice data.length.
            char[] chars = new char[data.length << 1];
            // Works on a copy of intKeys, so anything TrustedWebUtils.asInterface does to the keys
            // stays within this call.
            int[] keys = intKeys.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            while (TrustedWebUtils.INotificationSideChannel < data.length) {
                // Each pair of ints forms one 64-bit block, split into four 16-bit chars.
                // Recombining them restores each original int as the left and right 32-bit halves.
                block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                // TrustedWebUtils.asInterface is applied to the key copy before and after every
                // block.
                TrustedWebUtils.asInterface(keys);
                // Sixteen rounds: the left half is xored with the round key and passed through
                // TrustedWebUtils.onTransact, that result is xored into the right half, and then
                // the halves swap.
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= keys[round])
                            ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                // Undoes the last round's swap, then xors keys[16] into the new right half and
                // keys[17] into the new left half.
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel = swap ^ keys[16];
                TrustedWebUtils.onTransact ^= keys[17];
                // The output halves are split back into four chars with unsigned shifts. The block
                // that starts at int index i fills chars 2i to 2i+3.
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(keys);
                chars[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                // Moves on to the next pair of ints.
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Keeps only the first length chars; for example, 6 ints give 12 chars, and a length
            // of 10 drops the last two.
            result = new String(chars, 0, length);
        }
        return result;
    }

    // Rethrows any throwable without having to declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable, checked or not, is thrown without
        // being declared. The RuntimeException return type lets callers write throw rethrow(...)
        // so the compiler treats that path as ended, but the method never returns normally.
        throw (T) thrown;
    }
}
