/*
 * Runs after a Task succeeds. It hides a view of the fragment, clicks a button once if a boolean
 * argument is set, enables that button, and then calls a reflective asBinder(String) on the
 * fragment's service object, which returns a Task with a List result. When that result arrives, a
 * runnable submitted to a reflectively obtained executor compares entries whose names start with a
 * decoded prefix against the files of one directory under the app's files directory. An entry with
 * no local match goes to asBinder$710279c2. A matched entry may trigger a second query, whose list
 * cancel$68460089 checks by modification time.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.google.api.client.util.DateTime;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;

import o.CardView;
import o.NotificationCompatBuilder$Api21Impl;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

/**
 * Success listener bound to one fragment. Its counters are static and shared with every thread
 * that runs its callbacks.
 */
public class SettingsBackupFragment$4 implements OnSuccessListener<Object> {
    // Key of the string decoder.
    private static long decodeKey = -2658689455026610579L;
    // Counters that drive the branch predicates.
    private static int counterA;
    /**
     * Starts at 1 with counterA at 0. Each update stores a sum modulo 128, which keeps both
     * counters within 0..127.
     */
    private static int counterB = 1;
    /**
     * The fragment whose views, arguments and service object these callbacks use.
     */
    final SettingsBackupFragment fragment;

    /**
     * Only stores the fragment. The work starts in onSuccess.
     */
    SettingsBackupFragment$4(SettingsBackupFragment settingsBackupFragment) {
        this.fragment = settingsBackupFragment;
    }

    /**
     * Passes the untyped result to asBinder$e1e5f7a, then updates the counters.
     */
    @Override
    public void onSuccess(Object obj) {
        // Worked example: counterA at 0 plus 75 stores 75 in counterB. Then 75 plus 11 is 86,
        // which goes into counterA, and its even parity selects 39.
        int start = counterA;
        int i = 75;
        int i1 = start + 75;
        counterB = i1 % 128;
        int i2 = i1 % 2;
        asBinder$e1e5f7a(obj);
        int i3;
        try {
            int i4 = counterB + 11;
            counterA = i4 % 128;
            i3 = i4 % 2 == 0 ? 39 : i;
        } catch (Exception e) {
            throw e;
        }
        if (i3 != 39) {
            try {
                int i4 = 91 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Does the UI work and starts the list query. It touches views, so it relies on being called
     * on the main thread. Task listeners added without an executor also run on the main thread,
     * which is why the per-entry file work is packed into a runnable and handed to a separate
     * executor object.
     */
    public void asBinder$e1e5f7a(Object obj) {
        try {
            int i = counterB + 39;
            counterA = i % 128;
            int i1 = i % 2;
            // The view returned by the fragment's static INotificationSideChannel accessor is set
            // to GONE, so it no longer takes layout space.
            SettingsBackupFragment.INotificationSideChannel(this.fragment).setVisibility(View.GONE);
            Bundle arguments = this.fragment.getArguments();
            // A fragment created without a bundle has null arguments, and then the automatic click
            // is skipped.
            if (arguments != null) {
                int i2 = counterB + 81;
                counterA = i2 % 128;
                int i3 = i2 % 2;
                // getCapsMode with no requested modes returns 0, and indexOf of an empty string at
                // 0 returns 0. Both decode offsets are therefore 1, so the same key is tested for
                // presence and for value. The click happens only when the key exists and its
                // boolean is true, because getBoolean returns false for a missing key.
                if (arguments.containsKey(decode(1 - TextUtils.getCapsMode("", 0, 0),
                        new char[]{})
                        .intern()) && (arguments.getBoolean(decode(TextUtils.indexOf("", "", 0) + 1,
                        new char[]{})
                        .intern()) ? 25 : 61) != 61) {
                    int i4 = counterB + 101;
                    counterA = i4 % 128;
                    if (i4 % 2 != 0) {
                        // callOnClick runs the button's click listener directly, without sound or
                        // touch feedback, and returns false if no listener is set.
                        SettingsBackupFragment.access$5900(this.fragment).callOnClick();
                        try {
                            ((SettingsBackupFragment$4) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        SettingsBackupFragment.access$5900(this.fragment).callOnClick();
                    }
                }
            }
            // 41 means the button exists. It is then enabled.
            if ((SettingsBackupFragment.access$5900(this.fragment) != null ? 41 : 48) == 41) {
                SettingsBackupFragment.access$5900(this.fragment).setEnabled(true);
            }
            // The fragment's service object comes from its static accessor. asBinder(String) is
            // then looked up by name on a class from
            // NotificationCompatBuilder$Api21Impl.asInterface and invoked on that object with a
            // decoded query string.
            Object service = SettingsBackupFragment.asBinder$7b0961ac(this.fragment);
            // The decode offset is 1 minus the sign of convertQuartSecToDecDegrees(0), which is 1
            // when that value is zero.
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            String query = decode(1
                    - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                    new char[]{}).intern();
            Task spinner;
            try {
                Object[] args = {query};
                // '0' has no mirror form, so getMirror returns '0' and the char is 48 minus 48,
                // which is 0. The index of '0' in an empty string is -1, so the int is 15. The
                // sign of complexToFraction(0, 0, 0) is 0.
                char c = (char) (48 - AndroidCharacter.getMirror('0'));
                int i2 = TextUtils.lastIndexOf("", '0', 0) + 16;
                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                spinner = (Task) ((Class) NotificationCompatBuilder$Api21Impl.asInterface(c, i2,
                        complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))
                        .getMethod("asBinder", String.class).invoke(service, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Runs only when the query succeeds. A failed query never calls this listener, so the
            // directory is not examined then.
            spinner.addOnSuccessListener((OnSuccessListener<List>) list -> {
                try {
                    int i5;
                    Object executor;
                    try {
                        // The executor object comes from a static asInterface on a class found
                        // with 8188, 12 and a char. The 8188 is 8187 minus the -1 from
                        // axisFromString. The char is Color.rgb(0, 0, 0), which is -16777216, plus
                        // 16786433, giving 9217.
                        int i6 = 8187 - MotionEvent.axisFromString("");
                        i5 = 0;
                        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        executor = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i6,
                                (complexToFraction1 > 0.0F ? 1 : complexToFraction1 == 0.0F ? 0 : -1) + 12,
                                (char) (Color.rgb(0, 0, 0) + 16786433))).getMethod("asInterface", null)
                                .invoke(null, null);
                    } catch (Throwable e1) {
                        try {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        } catch (Exception e2) {
                            throw e2;
                        }
                    }
                    // The per-entry work runs later on that executor and captures the list.
                    // Nothing after this point in the listener waits for it.
                    Runnable runnable = () -> {
                        try {
                            // A null list means nothing is compared or handed on.
                            if (list != null) {
                                // The directory is a child of the app's private files directory
                                // with a decoded name. listFiles returns null when that path is
                                // missing or is not a directory; then every entry that passes the
                                // prefix test goes straight to asBinder$710279c2.
                                File file = new File(CnxComBaseApp.asInterface().getFilesDir(),
                                        decode(-TextUtils.indexOf("", '0', 0, 0),
                                        new char[]{}).intern());
                                File[] files = file.listFiles();
                                Iterator iterator = list.iterator();
                                // 53 means another entry remains. Null entries are skipped without
                                // any call.
                                while ((iterator.hasNext() ? 53 : 74) != 74) {
                                    Object entry = iterator.next();
                                    if ((entry != null ? 1 : 0) != 0) {
                                        String entryName;
                                        try {
                                            // The entry's name comes from its no-argument
                                            // onTransact, cast to String. The lookup char is 42696
                                            // minus the sign of elapsedRealtime, which is 42695
                                            // once the clock is past zero. The other arguments
                                            // come to 37 and 100 for a maximum fling velocity
                                            // under 65536.
                                            long elapsedRealtime = SystemClock.elapsedRealtime();
                                            entryName = (String) ((Class) NotificationCompatBuilder$Api21Impl.asInterface((char) (42696
                                                    - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                                    37 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                                    100 - ExpandableListView.getPackedPositionGroup(0L)))
                                                    .getMethod("onTransact", null).invoke(entry, null);
                                        } catch (Throwable e3) {
                                            Throwable cause2 = e3.getCause();
                                            if (cause2 != null) {
                                                throw cause2;
                                            }
                                            throw e3;
                                        }
                                        // Only entries whose name starts with a decoded prefix are
                                        // examined; other entries are ignored. The offset is
                                        // -16777216 plus 16777217, which is 1.
                                        if (entryName.startsWith(decode(Color.rgb(0, 0, 0) + 16777217,
                                                new char[]{}).intern())) {
                                            // With a readable directory, every local file is
                                            // compared by exact name with the entry. found records
                                            // whether any file matched.
                                            if (files != null) {
                                                int i7 = counterA + 19;
                                                counterB = i7 % 128;
                                                int i8 = i7 % 2;
                                                int fileCount = files.length;
                                                int found = 0;
                                                int index = 0;
                                                // The scan does not stop at a match and checks every
                                                // file. Names within one directory are unique, so at
                                                // most one file matches.
                                                while ((index < fileCount ? 1 : 0) != 0) {
                                                    int i11 = counterB + 53;
                                                    counterA = i11 % 128;
                                                    l2: {
                                                        File localFile;
                                                        // Both parity branches read the same file name and
                                                        // compare it with the same reflective onTransact
                                                        // result. For ordinary values, the lookup arguments
                                                        // in each come to 42695, 37 and 100.
                                                        if (i11 % 2 != 0) {
                                                            localFile = files[index];
                                                            String name = localFile.getName();
                                                            Object remoteName;
                                                            try {
                                                                remoteName = ((Class) NotificationCompatBuilder$Api21Impl.asInterface((char) (TextUtils.getCapsMode("",
                                                                        0, 0) + 42695),
                                                                        TextUtils.indexOf("", '0', 0) + 38,
                                                                        (android.os.Process.myPid() >> 22) + 100))
                                                                        .getMethod("onTransact", null).invoke(entry, null);
                                                            } catch (Throwable e3) {
                                                                Throwable cause2 = e3.getCause();
                                                                if (cause2 != null) {
                                                                    throw cause2;
                                                                }
                                                                throw e3;
                                                            }
                                                            boolean equals = name.equals(remoteName);
                                                            try {
                                                                int i12 = 2 / 0;
                                                            } catch (Throwable e3) {
                                                                throw e3;
                                                            }
                                                            // A mismatch leaves found unchanged and moves on to
                                                            // the next file.
                                                            if (!equals) {
                                                                break l2;
                                                            }
                                                        } else {
                                                            localFile = files[index];
                                                            String name = localFile.getName();
                                                            Object remoteName;
                                                            try {
                                                                remoteName = ((Class) NotificationCompatBuilder$Api21Impl.asInterface((char) (View.MeasureSpec.makeMeasureSpec(0,
                                                                        0) + 42695),
                                                                        (ViewConfiguration.getTouchSlop() >> 8) + 37,
                                                                        (ViewConfiguration.getTouchSlop() >> 8) + 100))
                                                                        .getMethod("onTransact", null).invoke(entry, null);
                                                            } catch (Throwable e3) {
                                                                Throwable cause2 = e3.getCause();
                                                                if (cause2 != null) {
                                                                    throw cause2;
                                                                }
                                                                throw e3;
                                                            }
                                                            if (!name.equals(remoteName)) {
                                                                break l2;
                                                            }
                                                        }
                                                        // expectedName is a decoded prefix joined with the
                                                        // string from the same two static calls whose result
                                                        // the re-upload path of SettingsBackupFragment$1
                                                        // stores in its intent. If building it fails, the
                                                        // failure is reported and expectedName is set to an
                                                        // empty literal.
                                                        String expectedName;
                                                        l3: {
                                                            Exception e3;
                                                            l4: {
                                                                StringBuilder builder;
                                                                try {
                                                                    // Prefix offset: indexOf of an empty string at 0 is
                                                                    // 0, plus 1 gives 1.
                                                                    builder = new StringBuilder()
                                                                            .append(decode(TextUtils.indexOf("",
                                                                            "", 0) + 1,
                                                                            new char[]{})
                                                                            .intern());
                                                                } catch (Exception e4) {
                                                                    e3 = e4;
                                                                    break l4;
                                                                }
                                                                l5: {
                                                                    Object source;
                                                                    // normalizeMetaState(0) is 0, so the first argument
                                                                    // is 5437. A thread id shifted right 22 bits is 0
                                                                    // for ids below 4194304, so the second is 28.
                                                                    try {
                                                                        source = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(KeyEvent.normalizeMetaState(0)
                                                                                + 5437,
                                                                                (android.os.Process.myTid() >> 22) + 28,
                                                                                (char) Color.argb(0, 0, 0, 0)))
                                                                                .getMethod("INotificationSideChannel$_Parcel",
                                                                                null).invoke(null, null);
                                                                    } catch (Throwable e4) {
                                                                        try {
                                                                            Throwable cause2 = e4.getCause();
                                                                            if (cause2 != null) {
                                                                                throw cause2;
                                                                            }
                                                                            throw e4;
                                                                        } catch (Exception e5) {
                                                                            e3 = e5;
                                                                            break l5;
                                                                        }
                                                                    }
                                                                    String suffix;
                                                                    try {
                                                                        Object[] args2 = {source};
                                                                        // The arguments are 6065 and 36, because lastIndexOf
                                                                        // returns -1. The third is 53435 plus the sign of
                                                                        // elapsedRealtimeNanos, which is 53436 once that
                                                                        // clock has run.
                                                                        int i12 = KeyEvent.normalizeMetaState(0) + 6065;
                                                                        int i13 = 35 - TextUtils.lastIndexOf("", '0', 0);
                                                                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                                                                        suffix = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i12,
                                                                                i13,
                                                                                (char) ((elapsedRealtimeNanos < 0L ? -1
                                                                                : elapsedRealtimeNanos == 0L ? 0 : 1)
                                                                                + 53435)))
                                                                                .getMethod("INotificationSideChannel",
                                                                                String.class).invoke(null, args2);
                                                                    } catch (Throwable e4) {
                                                                        try {
                                                                            Throwable cause2 = e4.getCause();
                                                                            if (cause2 != null) {
                                                                                throw cause2;
                                                                            }
                                                                            throw e4;
                                                                        } catch (Exception e5) {
                                                                            e3 = e5;
                                                                            break l5;
                                                                        }
                                                                    }
                                                                    try {
                                                                        expectedName = builder.append(suffix).toString();
                                                                        break l3;
                                                                    } catch (Exception e4) {
                                                                        e3 = e4;
                                                                    }
                                                                }
                                                            }
                                                            // A failed build of the expected name is reported
                                                            // through the same static asBinder(Throwable) that
                                                            // SettingsBackupFragment$1 uses. The first two
                                                            // arguments are 12209 and 42.
                                                            try {
                                                                Object[] args2 = {e3};
                                                                int i12 = 12209
                                                                        - ExpandableListView.getPackedPositionType(0L);
                                                                int i13 = 42 - View.resolveSize(0, 0);
                                                                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(i12,
                                                                        i13,
                                                                        (char) (packedPositionForGroup < 0L ? -1
                                                                        : packedPositionForGroup == 0L ? 0 : 1)))
                                                                        .getMethod("asBinder", Throwable.class)
                                                                        .invoke(null, args2);
                                                                expectedName = "";
                                                            } catch (Throwable e4) {
                                                                Throwable cause2 = e4.getCause();
                                                                if (cause2 != null) {
                                                                    throw cause2;
                                                                }
                                                                throw e4;
                                                            }
                                                        }
                                                        Object remoteName;
                                                        try {
                                                            char c1 = (char) (42695
                                                                    - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
                                                            int i12 = 37
                                                                    - (ViewConfiguration.getMaximumDrawingCacheSize()
                                                                    >> 24);
                                                            float complexToFraction2 = TypedValue.complexToFraction(0,
                                                                    0.0F, 0.0F);
                                                            remoteName = ((Class) NotificationCompatBuilder$Api21Impl.asInterface(c1,
                                                                    i12,
                                                                    100 - (complexToFraction2 > 0.0F ? 1
                                                                    : complexToFraction2 == 0.0F ? 0 : -1)))
                                                                    .getMethod("onTransact", null).invoke(entry, null);
                                                        } catch (Throwable e3) {
                                                            Throwable cause2 = e3.getCause();
                                                            if (cause2 != null) {
                                                                throw cause2;
                                                            }
                                                            throw e3;
                                                        }
                                                        // The entry's name was already matched to this local
                                                        // file. When it also differs from expectedName, a
                                                        // second query is made with the entry's
                                                        // INotificationSideChannel value. Its result goes to
                                                        // cancel$68460089 with the local file, the directory
                                                        // and the entry. A name equal to expectedName causes
                                                        // no further call.
                                                        if (!expectedName.equals(remoteName)) {
                                                            Object service2 = SettingsBackupFragment.asBinder$7b0961ac(this.fragment);
                                                            Object entryId;
                                                            try {
                                                                entryId = ((Class) NotificationCompatBuilder$Api21Impl.asInterface((char) (View.MeasureSpec.getSize(0)
                                                                        + 42695), ImageFormat.getBitsPerPixel(0) + 38,
                                                                        100 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                                                        .getMethod("INotificationSideChannel", null)
                                                                        .invoke(entry, null);
                                                            } catch (Throwable e3) {
                                                                Throwable cause2 = e3.getCause();
                                                                if (cause2 != null) {
                                                                    throw cause2;
                                                                }
                                                                throw e3;
                                                            }
                                                            Task fileQuery;
                                                            try {
                                                                Object[] args2 = {entryId};
                                                                // The class lookup uses the sign of
                                                                // complexToFraction, which is 0, and 15 minus
                                                                // getCapsMode, which is 15. The third is 1 minus the
                                                                // sign of the maximum volume, which is 0 because
                                                                // AudioTrack.getMaxVolume returns 1.0. These match
                                                                // the lookup used for the first query.
                                                                float complexToFraction2 = TypedValue.complexToFraction(0,
                                                                        0.0F, 0.0F);
                                                                char c1 = (char) (complexToFraction2 > 0.0F ? 1
                                                                        : complexToFraction2 == 0.0F ? 0 : -1);
                                                                int i12 = 15 - TextUtils.getCapsMode("", 0, 0);
                                                                float maxVolume = AudioTrack.getMaxVolume();
                                                                fileQuery = (Task) ((Class) NotificationCompatBuilder$Api21Impl.asInterface(c1,
                                                                        i12,
                                                                        1 - (maxVolume > 0.0F ? 1
                                                                        : maxVolume == 0.0F ? 0 : -1)))
                                                                        .getMethod("asBinder", String.class)
                                                                        .invoke(service2, args2);
                                                            } catch (Throwable e3) {
                                                                Throwable cause2 = e3.getCause();
                                                                if (cause2 != null) {
                                                                    throw cause2;
                                                                }
                                                                throw e3;
                                                            }
                                                            // The loop variable is copied to a final local so
                                                            // the lambda can capture it. The callback runs
                                                            // later, after this loop has moved on or finished.
                                                            File matchedFile = localFile;
                                                            fileQuery.addOnSuccessListener((OnSuccessListener<List>) result -> cancel$68460089(matchedFile,
                                                                    file, entry, result));
                                                            int i12 = counterB + 51;
                                                            counterA = i12 % 128;
                                                            int i13 = i12 % 2;
                                                        }
                                                        // Set for any name match, even when the
                                                        // expected-name test skipped the second query.
                                                        found = 1;
                                                    }
                                                    index++;
                                                    int i12 = counterA + 55;
                                                    counterB = i12 % 128;
                                                    int i13 = i12 % 2;
                                                }
                                                // An entry matched by some local file is finished.
                                                // An entry with no match, or any entry when the
                                                // directory could not be listed, goes to
                                                // asBinder$710279c2 with the directory and the
                                                // entry.
                                                if (found != 0) {
                                                    continue;
                                                }
                                            }
                                            SettingsBackupFragment.asBinder$710279c2(this.fragment, file, entry);
                                        }
                                    }
                                }
                            }
                            int i7 = counterA + 9;
                            counterB = i7 % 128;
                            int i8 = i7 % 2;
                        } catch (Throwable undeclared) {
                            throw sneakyThrow(undeclared);
                        }
                    };
                    try {
                        // The runnable goes to a reflective INotificationSideChannel(Runnable)
                        // invoked on the executor object. The class lookup uses 8188, 12 and 9217
                        // (lastIndexOf gives -1), the same class that supplied the executor.
                        Object[] args1 = {runnable};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.resolveSize(0, 0) + 8188,
                                12 - View.getDefaultSize(0, 0), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 9218)))
                                .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, args1);
                    } catch (Throwable e1) {
                        try {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        } catch (Exception e2) {
                            throw e2;
                        }
                    }
                    int i6 = counterA + 33;
                    counterB = i6 % 128;
                    if ((i6 % 2 == 0 ? 1 : i5) != 1) {
                        return;
                    }
                    try {
                        int length = ((Object[]) null).length;
                        return;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                } catch (Throwable undeclared) {
                    throw sneakyThrow(undeclared);
                }
            });
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Handles the second list for one matched local file. Each non-null item whose onTransact name
     * equals a decoded string, and whose asBinder time is later than the file's, triggers two
     * calls. The file goes to a reflective static cancel(File), then the directory and the
     * original entry go to asBinder$710279c2. A null list does nothing. The loop does not stop
     * early, so several qualifying items repeat the pair.
     */
    public void cancel$68460089(File file, File file2, Object obj, List list) {
        try {
            int i = counterA + 25;
            counterB = i % 128;
            if (i % 2 == 0) {
                int i1;
                try {
                    ((SettingsBackupFragment$4) null).superHashCode();
                    i1 = list != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (i1 == 0) {
                    return;
                }
            } else if (list == null) {
                return;
            }
            for (Object next : list) {
                if (next != null) {
                    int i1 = counterB + 123;
                    counterA = i1 % 128;
                    if (i1 % 2 != 0) {
                        String name;
                        try {
                            name = (String) ((Class) NotificationCompatBuilder$Api21Impl.asInterface((char) (TextUtils.indexOf("",
                                    "", 0) + 42695), 37 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                    ExpandableListView.getPackedPositionGroup(0L) + 100)).getMethod("onTransact", null)
                                    .invoke(next, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The decode offset is the sign of the zoom controls timeout: 1 for a
                        // positive timeout, 0 for zero.
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (!name.equals(decode(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1,
                                new char[]{}).intern())) {
                            continue;
                        }
                    } else {
                        String name;
                        try {
                            name = (String) ((Class) NotificationCompatBuilder$Api21Impl.asInterface((char) (42695
                                    - KeyEvent.keyCodeFromString("")), 37 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    100 - (android.os.Process.myPid() >> 22))).getMethod("onTransact", null)
                                    .invoke(next, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        if (!name.equals(decode(zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1,
                                new char[]{}).intern())) {
                            continue;
                        }
                    }
                    int i2 = counterA + 25;
                    counterB = i2 % 128;
                    int i3 = i2 % 2;
                    // lastModified returns 0 for a missing file, so a missing file counts as older
                    // than any positive remote time. DateTime.getValue is also in milliseconds
                    // since the epoch, so the two values compare directly.
                    long lastModified = file.lastModified();
                    if (i3 == 0) {
                        DateTime time;
                        try {
                            time = (DateTime) ((Class) NotificationCompatBuilder$Api21Impl.asInterface((char) (42695
                                    - TextUtils.getOffsetAfter("", 0)), 85 - AndroidCharacter.getMirror('0'),
                                    MotionEvent.axisFromString("") + 101)).getMethod("asBinder", null).invoke(next, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        long remoteTime = time.getValue();
                        int i4;
                        try {
                            int length = ((Object[]) null).length;
                            i4 = lastModified < remoteTime ? 84 : 99;
                        } catch (Throwable e) {
                            throw e;
                        }
                        if (i4 == 99) {
                            continue;
                        }
                    } else {
                        DateTime time;
                        try {
                            time = (DateTime) ((Class) NotificationCompatBuilder$Api21Impl.asInterface((char) (TextUtils.getOffsetBefore("",
                                    0) + 42695), 37 - (android.os.Process.myPid() >> 22),
                                    (KeyEvent.getMaxKeyCode() >> 16) + 100)).getMethod("asBinder", null)
                                    .invoke(next, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Equal times count as current. Only a strictly later remote time goes on
                        // to the calls below.
                        if (lastModified >= time.getValue()) {
                            continue;
                        }
                    }
                    try {
                        // cancel(File) is found with 6252 and 24 as its first two arguments. Its
                        // Boolean result is unboxed and discarded, so a false return does not stop
                        // the call to asBinder$710279c2.
                        Object[] args = {file};
                        ((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6252
                                - Color.argb(0, 0, 0, 0), 24 - Color.green(0), (char) TextUtils.indexOf("", "", 0, 0)))
                                .getMethod("cancel", File.class).invoke(null, args)).booleanValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    SettingsBackupFragment.asBinder$710279c2(this.fragment, file2, obj);
                    int i4 = counterB + 55;
                    counterA = i4 % 128;
                    int i5 = i4 % 2;
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Decodes a string constant with the decoder key.
    private static String decode(int i, char[] cArr) {
        String str;
        // CardView's static fields hold the loop index and a step value. The lock on
        // CardView.asInterface keeps parallel decodes apart, which matters because the runnable
        // above decodes on the executor while the main thread can decode too.
        synchronized (CardView.asInterface) {
            // CardView.onTransact turns the key, the input chars and the offset into a working
            // array. Its first four chars act as a rolling key and are not part of the result.
            char[] chars = CardView.onTransact(decodeKey, cArr, i);
            CardView.asBinder = 4;
            // From index 4 on, each char is XORed with the key char at index modulo 4 and with the
            // index minus 4 times decodeKey, keeping the low 16 bits. Index 4 has step 0, so only
            // key char 0 applies. Index 5 uses key char 1 and the low 16 bits of decodeKey.
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * decodeKey);
                CardView.asBinder++;
            }
            // The four leading key chars are dropped. A working array shorter than four chars
            // would make the length negative and throw.
            str = new String(chars, 4, chars.length - 4);
        }
        return str;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the throwable leaves unchanged. The RuntimeException
        // return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /**
     * Returns Object's identity hash for this listener.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
