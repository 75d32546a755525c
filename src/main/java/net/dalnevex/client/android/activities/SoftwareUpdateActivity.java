/*
 * An Android screen that shows whether a newer app version exists and lets the user download it or
 * first go to the settings tab to back up. onCreate checks the incoming intent and may redirect
 * and finish early; otherwise it binds the layout views and builds an anonymous subclass of
 * BaseActivity.INotificationSideChannel. That subclass's callbacks rewrite the header, version
 * details and button labels from UpdateVersion and UpdateState values, and the download button
 * drives the same helper. Runtime strings come from the static decode method, which needs
 * initDecoder to have run first. Nearly every method also steps the two shared static counters.
 */
package net.dalnevex.client.android.activities;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.Objects;

import net.dalnevex.client.android.fragments.FooterMenuNavigationFragment;
import net.dalnevex.client.android.updater.UpdateState;
import net.dalnevex.client.android.updater.UpdateVersion;

import o.CustomTabsSession;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getMaxCardElevation;
import o.getUriForFile;

import one.socializer.android.R;

public class SoftwareUpdateActivity extends BaseActivity {
    // Lookup table and settings for decode()
    private static int decodeOffset;
    /**
     * Read by decode at index input element plus or minus the call's offset, and each entry read
     * has decodeOffset subtracted; assigned only by initDecoder.
     */
    private static char[] decodeTable;
    /**
     * Tested first in decode, so while it is true every call reads its input from the byte array
     * and ignores the other two arrays.
     */
    private static boolean decodeFromBytes;
    private static boolean decodeFromChars;
    // Counters driving the control-flow checks
    private static int flowCounterB;
    /**
     * Set to 1 in the static block before anything else reads it; methods alternate writing this
     * counter and flowCounterB, each as the other plus a constant, modulo 128.
     */
    private static int flowCounterA;
    /**
     * Computed once when the class loads and interned, so every use shares one String instance.
     */
    private static final String CONSTANT_STRING;
    /**
     * Created in onCreate, so it is null before then; onResume and onDestroy check for null before
     * calling it.
     */
    private BaseActivity.INotificationSideChannel updaterHelper;
    /**
     * Each view field is bound by findViewById in onCreate; the static ...Of accessors below read
     * these fields for the helper callbacks.
     */
    private AppCompatTextView headerText;
    private LinearLayoutCompat newVersionInfo;
    private LinearLayoutCompat backupInfo;
    private AppCompatTextView newVersionText;
    private AppCompatTextView newVersionData;
    private AppCompatTextView changelogText;
    private AppCompatButton downloadButton;
    private AppCompatButton backupButton;

    static {
        // initDecoder must run before the decode call below, because decode reads decodeTable and
        // the two mode flags it sets.
        flowCounterA = 1;
        initDecoder();
        CONSTANT_STRING = decode(new byte[]{}, null,
                127 - (ViewConfiguration.getScrollBarSize() >> 8), null).intern();
        // flowCounterB is still its default 0 here, so i is 77, flowCounterA becomes 77, and 77 is
        // odd, so the branch below is not taken.
        int i = flowCounterB + 77;
        flowCounterA = i % 128;
        if (i % 2 == 0) {
            int i1 = 55 / 0;
        }
    }

    /**
     * Clears every view field; they stay null until onCreate binds them after setContentView.
     */
    public SoftwareUpdateActivity() {
        headerText = null;
        newVersionInfo = null;
        backupInfo = null;
        newVersionText = null;
        newVersionData = null;
        changelogText = null;
        downloadButton = null;
        backupButton = null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        boolean checkForUpdate = false;
        // Only a launch whose data URI ends with the resource string checked in hasUpdaterUri goes
        // through the extra check and the task-root check; any other launch skips straight to
        // building the screen.
        if (hasUpdaterUri(intent)) {
            int i3 = flowCounterA + 115;
            flowCounterB = i3 % 128;
            // The resource string must have at least 9 characters or substring throws. The extra's
            // key uses offset 127, because TextUtils.lastIndexOf on an empty string returns -1.
            // When the extra does not equal the decoded value, the activity hands off to another
            // launch intent and closes.
            if (!decode(new byte[]{}, null,
                    getResources().getString(2131952547).substring(0, 9).codePointAt(5) + 90, null).intern()
                    .equals(intent.getStringExtra(decode(new byte[]{}, null,
                    TextUtils.lastIndexOf("", '0', 0, 0) + 128, null).intern()))) {
                // This static call runs on both early-exit paths, before finish.
                getUriForFile.INotificationSideChannel(true);
                // getLaunchIntentForPackage returns null when that package has no launcher
                // activity, so the null check skips startActivity in that case.
                Intent launchIntent = getPackageManager()
                        .getLaunchIntentForPackage(decode(new byte[]{}, null,
                        getPackageName().length() + 105, null).intern());
                if (launchIntent != null) {
                    int i5 = flowCounterB + 115;
                    flowCounterA = i5 % 128;
                    startActivity(launchIntent);
                }
                finish();
                return;
            }
            // When another activity sits below this one in the task, the screen closes instead of
            // showing itself.
            if (!isTaskRoot()) {
                getUriForFile.INotificationSideChannel(true);
                finish();
                return;
            }
            // The request flag follows the parity of i5: for example, if flowCounterB is 64 here,
            // i5 is 161, which is odd, so a check is requested at the end of onCreate.
            int i5 = flowCounterB + 97;
            flowCounterA = i5 % 128;
            checkForUpdate = i5 % 2 != 0;
        }
        // The view lookups below need this layout to be set first, or findViewById returns null.
        setContentView(2131558454);
        this.headerText = (AppCompatTextView) findViewById(R.id.updater_header);
        this.newVersionInfo = (LinearLayoutCompat) findViewById(R.id.updater_new_version_info);
        this.newVersionText = (AppCompatTextView) findViewById(R.id.updater_new_version);
        this.newVersionData = (AppCompatTextView) findViewById(R.id.updater_new_version_data);
        this.changelogText = (AppCompatTextView) findViewById(R.id.updater_changelog);
        this.downloadButton = (AppCompatButton) findViewById(R.id.updater_download_button);
        this.backupInfo = (LinearLayoutCompat) findViewById(R.id.updater_backup_info);
        this.backupButton = (AppCompatButton) findViewById(R.id.updater_backup_button);
        // The listener only steps the counters and does not change the UI.
        this.changelogText.setOnClickListener(view -> {
            int i7 = flowCounterB + 125;
            flowCounterA = i7 % 128;
        });
        // Callbacks inherited from the helper call super first, then adjust this screen's views
        // through the static accessors.
        this.updaterHelper = new BaseActivity.INotificationSideChannel(true) {
            @Override
            protected void asInterface(UpdateVersion version) {
                super.asInterface(version);
                // A non-null version shows the version block and the download button, filled from
                // version.asInterface() and version.INotificationSideChannel() through two format
                // strings; null shows a different header and hides both.
                if (version != null) {
                    SoftwareUpdateActivity.headerTextOf(SoftwareUpdateActivity.this).setText(2131954605);
                    SoftwareUpdateActivity.newVersionInfoOf(SoftwareUpdateActivity.this).setVisibility(0);
                    SoftwareUpdateActivity.newVersionTextOf(SoftwareUpdateActivity.this)
                            .setText(String.format(SoftwareUpdateActivity.this.getString(2131954598),
                            version.asInterface()));
                    SoftwareUpdateActivity.newVersionDataOf(SoftwareUpdateActivity.this)
                            .setText(String.format(SoftwareUpdateActivity.this.getString(2131954602),
                            version.INotificationSideChannel()));
                    SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this).setVisibility(0);
                    boolean backupNeeded;
                    try {
                        // A static no-argument method named asBinder is called by reflection on
                        // the class returned by cancel; its Boolean result decides whether the
                        // backup row is shown.
                        backupNeeded = (Boolean) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                (android.os.Process.myTid() >> 22) + 5821,
                                ExpandableListView.getPackedPositionChild(0L) + 28,
                                (char) (ViewConfiguration.getWindowTouchSlop() >> 8)))
                                .getMethod("asBinder", (Class<?>[]) null)
                                .invoke(null, (Object[]) null);
                    } catch (Throwable e) {
                        // A reflective failure arrives wrapped in InvocationTargetException, so
                        // its cause is rethrown when present; otherwise the original throwable is
                        // rethrown.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw SoftwareUpdateActivity.sneakyThrow(cause);
                        }
                        throw SoftwareUpdateActivity.sneakyThrow(e);
                    }
                    // When a backup is needed, the backup row and button appear and the download
                    // button gets the disabled background; otherwise it gets the active one.
                    if (backupNeeded) {
                        SoftwareUpdateActivity.backupInfoOf(SoftwareUpdateActivity.this).setVisibility(0);
                        SoftwareUpdateActivity.backupButtonOf(SoftwareUpdateActivity.this).setVisibility(0);
                        SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this)
                                .setBackgroundDrawable(ContextCompat.getDrawable(SoftwareUpdateActivity.this,
                                R.drawable.btn_disabled_bg));
                    } else {
                        SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this)
                                .setBackgroundDrawable(ContextCompat.getDrawable(SoftwareUpdateActivity.this,
                                R.drawable.btn_chat_send_bg));
                    }
                } else {
                    SoftwareUpdateActivity.headerTextOf(SoftwareUpdateActivity.this).setText(2131954586);
                    SoftwareUpdateActivity.newVersionInfoOf(SoftwareUpdateActivity.this).setVisibility(8);
                    SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this).setVisibility(8);
                }
                // The changelog stays hidden in both the version and the no-version branch.
                SoftwareUpdateActivity.changelogTextOf(SoftwareUpdateActivity.this).setVisibility(8);
            }

            @Override
            public void INotificationSideChannel$Stub() {
                super.INotificationSideChannel$Stub();
                // The download label changes only when the helper's current state is
                // UpdateErrorState.
                if (cancel() instanceof UpdateState.UpdateErrorState) {
                    SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this).setText(2131952722);
                }
            }

            @Override
            public void INotificationSideChannel$Default() {
                super.INotificationSideChannel$Default();
                // Sets the same label the error state uses, whatever the current state is.
                SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this).setText(2131952722);
            }

            @Override
            protected void onTransact(UpdateState state) {
                super.onTransact(state);
                // Each of the three known states maps to its own label; any other state leaves the
                // label unchanged.
                if (state instanceof UpdateState.LoadingProgressState) {
                    SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this).setText(2131954596);
                } else if (state instanceof UpdateState.LoadingCompletedState) {
                    SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this).setText(2131954597);
                } else if (state instanceof UpdateState.UpdateErrorState) {
                    SoftwareUpdateActivity.downloadButtonOf(SoftwareUpdateActivity.this).setText(2131952722);
                }
            }
        };
        this.downloadButton.setOnClickListener(view -> {
            // With no current state, the helper's INotificationSideChannel(boolean, true) runs
            // only if asInterface() is true, and the first argument follows the counter parity;
            // otherwise the helper is reset by cancelAll and asBinder(true), then given the same
            // state again.
            UpdateState state = this.updaterHelper.cancel();
            if (state == null) {
                if (this.updaterHelper.asInterface()) {
                    int i7 = flowCounterB + 117;
                    flowCounterA = i7 % 128;
                    if (i7 % 2 == 0) {
                        this.updaterHelper.INotificationSideChannel(false, true);
                    } else {
                        this.updaterHelper.INotificationSideChannel(true, true);
                    }
                }
            } else {
                this.updaterHelper.cancelAll();
                this.updaterHelper.asBinder(true);
                this.updaterHelper.onTransact(state);
                int i7 = flowCounterB + 69;
                flowCounterA = i7 % 128;
            }
            int i7 = flowCounterB + 81;
            flowCounterA = i7 % 128;
            if (i7 % 2 == 0) {
                ((SoftwareUpdateActivity) null).superHashCode();
            }
        });
        // Initial state before any helper callback: a checking header with the version block and
        // download button hidden.
        this.headerText.setText(2131954604);
        this.newVersionInfo.setVisibility(8);
        this.downloadButton.setVisibility(8);
        ((MaterialToolbar) findViewById(R.id.topAppBar)).setNavigationOnClickListener(view -> {
            int i7 = flowCounterA + 67;
            flowCounterB = i7 % 128;
            onBackPressed();
            int i9 = flowCounterA + 1;
            flowCounterB = i9 % 128;
            if (i9 % 2 != 0) {
                ((SoftwareUpdateActivity) null).superHashCode();
            }
        });
        this.backupButton.setOnClickListener(view -> {
            // Opens MainActivity on the settings footer item with the same action and flags as
            // onBackPressed, plus one extra whose value is decoded with the same offset that
            // onCreate uses as the key for the serialized state.
            Intent settingsIntent = new Intent(this, MainActivity.class);
            settingsIntent.setAction(MainActivity.INotificationSideChannel);
            settingsIntent.putExtra(MainActivity.asBinder, FooterMenuNavigationFragment.FooterMenuItem.SETTINGS);
            settingsIntent.setFlags(268468224);
            // The key's offset is Color.blue(0) + 127, which is 127.
            settingsIntent.putExtra(decode(new byte[]{}, null, Color.blue(0) + 127, null).intern(),
                    decode(new byte[]{}, null, getApplicationInfo().targetSdkVersion + 93, null).intern());
            startActivity(settingsIntent);
            int i7 = flowCounterB + 49;
            flowCounterA = i7 % 128;
            if (i7 % 2 == 0) {
                ((SoftwareUpdateActivity) null).superHashCode();
            }
        });
        // Runs only after every listener and the helper exist, so any callback it triggers can
        // reach bound views.
        this.updaterHelper.onTransact();
        // An intent carrying the updater action brings a serialized UpdateState, which is passed
        // on even when the extra is absent and the value is null.
        if (hasUpdaterAction(getIntent())) {
            UpdateState state = (UpdateState) getIntent()
                    .getSerializableExtra(decode(new byte[]{}, null,
                    getApplicationInfo().targetSdkVersion + 93, null).intern());
            this.updaterHelper.onTransact(state);
        }
        // Issued last, after any passed-in state has been applied.
        if (checkForUpdate) {
            int i3 = flowCounterA + 89;
            flowCounterB = i3 % 128;
            this.updaterHelper.onTransact(true);
        }
    }

    @Override
    public void onBackPressed() {
        int i = flowCounterA + 95;
        flowCounterB = i % 128;
        // A settings URI or the updater action sends Back to MainActivity's settings tab; any
        // other launch uses the default Back behavior.
        boolean toSettings = hasSettingsUri(getIntent());
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        if (!toSettings && !hasUpdaterAction(getIntent())) {
            super.onBackPressed();
            int i1 = flowCounterB + 25;
            flowCounterA = i1 % 128;
            if (i1 % 2 == 0) {
                ((SoftwareUpdateActivity) null).superHashCode();
            }
            return;
        }
        // The finish after startActivity removes this screen so that Back does not return to it.
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(MainActivity.INotificationSideChannel);
        intent.putExtra(MainActivity.asBinder, FooterMenuNavigationFragment.FooterMenuItem.SETTINGS);
        intent.setFlags(268468224);
        startActivity(intent);
        finish();
        int i1 = flowCounterA + 41;
        flowCounterB = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 20 / 0;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the resume to the helper only after onCreate has created it.
        BaseActivity.INotificationSideChannel helper = this.updaterHelper;
        if (helper != null) {
            int i1 = flowCounterB + 25;
            flowCounterA = i1 % 128;
            helper._access$000();
        }
        int i1 = flowCounterA + 103;
        flowCounterB = i1 % 128;
        if (i1 % 2 != 0) {
            ((SoftwareUpdateActivity) null).superHashCode();
        }
    }

    @Override
    public void onDestroy() {
        int i = flowCounterA + 73;
        flowCounterB = i % 128;
        long uptimeMillis = SystemClock.uptimeMillis();
        // The first offset is the sign of uptime plus 126, so a positive uptime gives 127; the
        // second needs a package name of at least 14 characters or codePointAt throws.
        String first = decode(new byte[]{}, null,
                (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 126, null).intern();
        String second = decode(new byte[]{}, null,
                getPackageName().codePointAt(13) + 13, null).intern();
        // A static onTransact(String, String) is invoked by reflection with both decoded strings
        // before the activity is torn down; failures are unwrapped and rethrown as in onCreate.
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                    - (ViewConfiguration.getLongPressTimeout() >> 16), (android.os.Process.myTid() >> 22) + 42,
                    (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                    .getMethod("onTransact", String.class, String.class).invoke(null, first, second);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw sneakyThrow(cause);
            }
            throw sneakyThrow(e);
        }
        super.onDestroy();
        BaseActivity.INotificationSideChannel helper = this.updaterHelper;
        if (helper != null) {
            int i2 = flowCounterB + 49;
            flowCounterA = i2 % 128;
            // The helper's INotificationSideChannel() runs after super.onDestroy, and only if
            // onCreate created the helper.
            helper.INotificationSideChannel();
            if (i2 % 2 == 0) {
                int i3 = 47 / 0;
            }
        }
        int i2 = flowCounterB + 3;
        flowCounterA = i2 % 128;
    }

    @Override
    protected void showUpdaterState() {
        int i = flowCounterB + 23;
        flowCounterA = i % 128;
        // The base class override forwards state display to the helper; the helper must already
        // exist, because there is no null check here.
        this.updaterHelper._access$100();
        int i2 = flowCounterA + 51;
        flowCounterB = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    private boolean hasSettingsUri(Intent intent) {
        if (intent == null) {
            int i = flowCounterA + 41;
            flowCounterB = i % 128;
            return false;
        }
        Uri data = intent.getData();
        // Only the URI's ending is compared, so any scheme or host before the resource string
        // still matches; a null intent or null data gives false.
        if (data != null && data.toString().endsWith(getString(2131951947))) {
            int i = flowCounterA + 25;
            flowCounterB = i % 128;
            return true;
        }
        return false;
    }

    private boolean hasUpdaterUri(Intent intent) {
        if (intent == null) {
            int i1 = flowCounterA + 57;
            flowCounterB = i1 % 128;
            return false;
        }
        boolean matches = false;
        Uri data = intent.getData();
        if (data != null) {
            int i1 = flowCounterA + 73;
            flowCounterB = i1 % 128;
            // The same suffix test as hasSettingsUri, but against a different resource string.
            if (data.toString().endsWith(getString(2131951928))) {
                int i3 = flowCounterA + 29;
                flowCounterB = i3 % 128;
                matches = true;
            }
        }
        return matches;
    }

    private boolean hasUpdaterAction(Intent intent) {
        if (intent == null) {
            int i = flowCounterA + 41;
            flowCounterB = i % 128;
            int i2 = flowCounterA + 57;
            flowCounterB = i2 % 128;
            return false;
        }
        // Objects.equals makes a null action simply a non-match, because decode never returns
        // null.
        return Objects.equals(intent.getAction(),
                decode(new byte[]{}, null,
                (ViewConfiguration.getFadingEdgeLength() >> 16) + 127, null).intern());
    }

    // Decodes a string from one of the given index arrays through the lookup table
    private static String decode(byte[] bytes, int[] ints, int offset, char[] chars) {
        String result;
        // The loop index and length live in static fields of getMaxCardElevation, so calls are
        // serialized on that shared lock to keep concurrent decodes from overwriting each other's
        // counters.
        synchronized (getMaxCardElevation.INotificationSideChannel) {
            char[] table = decodeTable;
            int shift = decodeOffset;
            if (decodeFromBytes) {
                // Output has the input's length, and the input is read back to front: for three
                // elements, out[0] comes from bytes[2], so out[0] is decodeTable[bytes[2] +
                // offset] minus decodeOffset.
                char[] out = new char[getMaxCardElevation.asBinder = bytes.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    out[getMaxCardElevation.asInterface] = (char) (table[bytes[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] + offset] - shift);
                    getMaxCardElevation.asInterface++;
                }
                return new String(out);
            }
            // The char and int paths subtract the offset from each element instead of adding it;
            // otherwise they match the byte path.
            if (decodeFromChars) {
                char[] out = new char[getMaxCardElevation.asBinder = chars.length];
                getMaxCardElevation.asInterface = 0;
                while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                    out[getMaxCardElevation.asInterface] = (char) (table[chars[getMaxCardElevation.asBinder - 1
                            - getMaxCardElevation.asInterface] - offset] - shift);
                    getMaxCardElevation.asInterface++;
                }
                return new String(out);
            }
            char[] out = new char[getMaxCardElevation.asBinder = ints.length];
            getMaxCardElevation.asInterface = 0;
            while (getMaxCardElevation.asInterface < getMaxCardElevation.asBinder) {
                out[getMaxCardElevation.asInterface] = (char) (table[ints[getMaxCardElevation.asBinder - 1
                        - getMaxCardElevation.asInterface] - offset] - shift);
                getMaxCardElevation.asInterface++;
            }
            result = new String(out);
        }
        return result;
    }

    /**
     * Each accessor returns one private view field for the helper callbacks and steps the shared
     * counters as a side effect.
     */
    static LinearLayoutCompat newVersionInfoOf(SoftwareUpdateActivity activity) {
        int i = flowCounterA + 47;
        flowCounterB = i % 128;
        LinearLayoutCompat view = activity.newVersionInfo;
        if (i % 2 != 0) {
            ((SoftwareUpdateActivity) null).superHashCode();
        }
        return view;
    }

    static AppCompatTextView newVersionDataOf(SoftwareUpdateActivity activity) {
        int i = flowCounterA + 41;
        flowCounterB = i % 128;
        AppCompatTextView view = activity.newVersionData;
        int i2 = flowCounterA + 89;
        flowCounterB = i2 % 128;
        return view;
    }

    static AppCompatTextView headerTextOf(SoftwareUpdateActivity activity) {
        int i = flowCounterA + 63;
        flowCounterB = i % 128;
        AppCompatTextView view = activity.headerText;
        if (i % 2 != 0) {
            ((SoftwareUpdateActivity) null).superHashCode();
        }
        int i2 = flowCounterB + 99;
        flowCounterA = i2 % 128;
        return view;
    }

    static AppCompatTextView newVersionTextOf(SoftwareUpdateActivity activity) {
        int i1 = flowCounterA + 13;
        flowCounterB = i1 % 128;
        AppCompatTextView view = activity.newVersionText;
        int i3 = flowCounterB + 43;
        flowCounterA = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 47 / 0;
        }
        return view;
    }

    static LinearLayoutCompat backupInfoOf(SoftwareUpdateActivity activity) {
        int i = flowCounterB + 47;
        flowCounterA = i % 128;
        LinearLayoutCompat view = activity.backupInfo;
        if (i % 2 == 0) {
            int i4 = 21 / 0;
        }
        int i4 = flowCounterB + 17;
        flowCounterA = i4 % 128;
        if (i4 % 2 != 0) {
            return view;
        }
        ((SoftwareUpdateActivity) null).superHashCode();
        return view;
    }

    static AppCompatTextView changelogTextOf(SoftwareUpdateActivity activity) {
        int i = flowCounterA + 33;
        flowCounterB = i % 128;
        AppCompatTextView view = activity.changelogText;
        if (i % 2 != 0) {
            ((SoftwareUpdateActivity) null).superHashCode();
        }
        int i2 = flowCounterB + 99;
        flowCounterA = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 39 / 0;
        }
        return view;
    }

    static AppCompatButton backupButtonOf(SoftwareUpdateActivity activity) {
        int i = flowCounterB + 91;
        flowCounterA = i % 128;
        AppCompatButton view = activity.backupButton;
        if (i % 2 == 0) {
            ((SoftwareUpdateActivity) null).superHashCode();
        }
        return view;
    }

    /**
     * Must run before the first decode; the static block calls it first.
     */
    static void initDecoder() {
        decodeFromChars = true;
        decodeOffset = 188;
        decodeFromBytes = true;
        decodeTable = new char[]{};
    }

    static AppCompatButton downloadButtonOf(SoftwareUpdateActivity activity) {
        int i = flowCounterB + 81;
        flowCounterA = i % 128;
        AppCompatButton view = activity.downloadButton;
        int i4 = flowCounterB + 113;
        flowCounterA = i4 % 128;
        if (i4 % 2 == 0) {
            ((SoftwareUpdateActivity) null).superHashCode();
        }
        return view;
    }

    @Override
    public Resources getResources() {
        int i2 = flowCounterA + 41;
        flowCounterB = i2 % 128;
        boolean odd = i2 % 2 != 0;
        // Activity lookups such as getString go through this override, so they use the Resources
        // returned by CustomTabsSession.asBinder rather than the framework object.
        Resources resources = CustomTabsSession.asBinder(super.getResources());
        if (odd) {
            ((SoftwareUpdateActivity) null).superHashCode();
        }
        int i3 = flowCounterB + 75;
        flowCounterA = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return resources;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred as RuntimeException at each call site, checked throwables pass the
        // compiler unchecked; callers write throw before the call so the compiler treats that path
        // as ending.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
