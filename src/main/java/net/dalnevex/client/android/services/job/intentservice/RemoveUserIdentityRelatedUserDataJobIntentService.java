/*
 * Passes one UserIdentity through a chain of reflective calls into several stores, broadcasts a
 * Profile flagged deleted, and finally calls forget on UserRecreationManager. Callers use
 * removeUserIdentityRelatedUserData, which puts the identity in an Intent and enqueues it as job
 * 4000. If enqueuing throws, the exception goes to a reflectively resolved handler and the same
 * Intent runs on a lazily made single-thread executor. Both paths reach handleRemoval, which makes
 * one setup call, then six store calls in a fixed order, broadcasting right after the first.
 * decodeString builds extra keys and the action from a static table; sequence and slot are static
 * counters rewritten on most entries and exits.
 */
package net.dalnevex.client.android.services.job.intentservice;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import androidx.core.app.SafeJobIntentService;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.Profile;
import net.dalnevex.client.android.models.UserIdentity;

import o.UserRecreationManager;
import o.ResourcesWrapper;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;

/**
 * Work queued through enqueueWork reaches onHandleWork on a background thread; the static fallback
 * path reaches the same removal code through handleWorkOnExecutor.
 */
public class RemoveUserIdentityRelatedUserDataJobIntentService extends SafeJobIntentService {
    /**
     * Static counter that stays in 0..127 because every assignment takes a modulo of a
     * non-negative sum; handleWorkOnExecutor and getResources write it, and the other methods read
     * it to recompute slot.
     */
    private static int sequence;
    /**
     * Field initializers run in the constructor, so this decode happens before any work is
     * handled, and an exception from decodeString here stops the instance from being created.
     */
    String decodedKey = decodeString(new byte[]{ }, new int[]{ }, true).intern();
    /**
     * Null until the first enqueue failure, then reused; being single-threaded, fallback removals
     * run one at a time in submission order.
     */
    private static ExecutorService executor;
    /**
     * Source table for decodeString; each decode copies its slice out before transforming it, so
     * the table itself is only read.
     */
    private static char[] encoded = {};
    /**
     * Starts at 1 and is recomputed as (sequence + constant) % 128; onHandleWork and handleRemoval
     * branch on its parity.
     */
    private static int slot = 1;

    /**
     * Handles each delivered Intent by calling handleRemoval. Reflection can throw checked
     * Throwables that this override cannot declare, so they go through sneakyThrow and leave the
     * method unchanged.
     */
    @Override
    public void onHandleWork(Intent intent) {
        // Example: with sequence at 0 this gives 111, which is odd, so the else branch runs.
        slot = (sequence + 111) % 128;
        boolean even = slot % 2 == 0;
        try {
            if (even) {
                handleRemoval(intent);
                Object[] obj = null;
                int length = obj.length;
            } else {
                handleRemoval(intent);
            }
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw in front only tells the compiler the block ends
            // here.
            throw sneakyThrow(t);
        }
        // Reached only when handleRemoval returns normally, which includes its early return for a
        // missing identity.
        slot = (sequence + 61) % 128;
    }

    /**
     * The application context fetched in the setup branch is the argument of every later manager
     * lookup, so that branch must run first. Each reflective step sits in its own try and the
     * steps are nested, so the first failing step skips all later ones: a failure before the
     * broadcast means nothing is announced, and any failure means forget is never reached.
     */
    private static void handleRemoval(Intent intent) throws Throwable {
        Context applicationContext = null;
        // With sequence at 0 this is 17, which is odd, so the first branch runs; both branches
        // pass the application context to a static onTransact(Context) on the class returned for
        // three computed arguments.
        slot = (sequence + 17) % 128;
        boolean odd = slot % 2 != 0;
        if (odd) {
            applicationContext = CnxComBaseApp.asInterface();
            // getTrimmedLength("") is 0, so classId is 11313.
            int classId = TextUtils.getTrimmedLength("") + 11313;
            // An empty string holds no '0', so this is -1 and the second argument below becomes -1
            // + 52 = 51.
            int lastIndex = TextUtils.lastIndexOf("", '0');
            // Any fling velocity below 65536 shifts to 0, making the third argument char 0.
            int flingVelocity = ViewConfiguration.getMaximumFlingVelocity() >> 16;
            char classKey = (char) flingVelocity;
            try {
                Object[] args = new Object[1];
                args[0] = applicationContext;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, lastIndex + 52, classKey)).getMethod("onTransact", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the target method in
                // InvocationTargetException; rethrowing the cause surfaces the target's own
                // exception, while lookup errors that carry no cause are rethrown as they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } else {
            applicationContext = CnxComBaseApp.asInterface();
            // A thread id below 2^22 shifts to 0, leaving 11313 as in the other branch.
            int tid = 11313 - (android.os.Process.myTid() >> 22);
            // An edge slop below 65536 leaves 51, and the group of packed position 0 is 0, so for
            // such platform values this branch passes the same three arguments as the first.
            int edgeSlop = 51 - (ViewConfiguration.getEdgeSlop() >> 16);
            char packedPositionGroup = (char) ExpandableListView.getPackedPositionGroup(0L);
            try {
                Object[] args = new Object[1];
                args[0] = applicationContext;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(tid, edgeSlop, packedPositionGroup)).getMethod("onTransact", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        }
        // Read with the same decodeString arguments the enqueuing method uses when storing it, so
        // writer and reader use the same extra key.
        UserIdentity userIdentity = intent.getParcelableExtra(decodeString(null, new int[]{ },true).intern());
        // An Intent without the identity ends here after only the setup call: no store call is
        // made and nothing is broadcast.
        if (userIdentity == null) {
            return;
        }
        // MeasureSpec.getMode(0) and normalizeMetaState(0) are both 0, so with a process id below
        // 2^22 this lookup receives 5196, 14 and 9606.
        int managerClassId = 5196 - View.MeasureSpec.getMode(0);
        int pid = (android.os.Process.myPid() >> 22) + 14;
        int normalizeMetaState = 9606 - KeyEvent.normalizeMetaState(0);
        try {
            Object[] accountManagerArgs = new Object[1];
            accountManagerArgs[0] = applicationContext;
            // A static asInterface(Context) invoked with a null receiver yields the object on
            // which the no-argument call below yields the store.
            Object accountManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(managerClassId, pid, (char) normalizeMetaState)).getMethod("asInterface", Context.class).invoke(null, accountManagerArgs);
            int combineMeasuredStates = 5196 + View.MeasureSpec.makeMeasureSpec(0, 0);
            int deadChar = 14 - KeyEvent.getDeadChar(0, 0);
            int combineMeasuredStates2 = 9606 + View.combineMeasuredStates(0, 0);
            try {
                Object accountStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(combineMeasuredStates, deadChar, (char) combineMeasuredStates2)).getMethod("getInterfaceDescriptor", new Class[0]).invoke(accountManager, new Object[0]);
                String userName = userIdentity.getUserName();
                String domain = userIdentity.getDomain();
                // Color.red(0) is 0, so the second argument is 18.
                int axisFromString = 5177 - MotionEvent.axisFromString("");
                int red = Color.red(0) + 18;
                char maximumDrawingCacheSize = (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 62985);
                try {
                    Object[] removeAccountArgs = new Object[3];
                    removeAccountArgs[0] = userName;
                    removeAccountArgs[1] = domain;
                    removeAccountArgs[2] = true;
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(axisFromString, red, maximumDrawingCacheSize)).getMethod("cancel", String.class, String.class, Boolean.TYPE).invoke(accountStore, removeAccountArgs);
                    // The Profile is built from the identity, flagged deleted, and sent under the
                    // same extra-key arguments used for the identity.
                    Profile profile = new Profile(userIdentity);
                    profile.setProfileDeleted(true);
                    Intent broadcastIntent = new Intent(decodeString(new byte[]{ }, new int[]{ },false).intern());
                    broadcastIntent.putExtra(decodeString(null, new int[]{ },true).intern(), profile);
                    // LocalBroadcastManager delivers only to receivers registered in this process;
                    // the other five store calls run after this line, so a receiver can react
                    // while they are still running or even when one of them later fails.
                    LocalBroadcastManager.getInstance(CnxComBaseApp.asInterface()).sendBroadcast(broadcastIntent);
                    float defaultFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                    // complexToFraction of zero is 0.0, the sign expression yields 0, and the id
                    // stays 5196.
                    int defaultManagerClassId = 5196 + (defaultFraction > 0.0f ? 1 : defaultFraction == 0.0f ? 0 : -1);
                    int gidForName = 13 - android.os.Process.getGidForName("");
                    int indexOf = 9606 - TextUtils.indexOf("", "");
                    try {
                        Object[] defaultManagerArgs = new Object[1];
                        defaultManagerArgs[0] = applicationContext;
                        // Same three-step pattern as the first store: a static
                        // asInterface(Context) gives a manager, a no-argument method on it gives a
                        // store, and a call on the store takes the identity; the next four blocks
                        // repeat it with other method names.
                        Object defaultManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(defaultManagerClassId, gidForName, (char) indexOf)).getMethod("asInterface", Context.class).invoke(null, defaultManagerArgs);
                        int tid2 = 5196 - (android.os.Process.myTid() >> 22);
                        int edgeSlopOffset = 14 + (ViewConfiguration.getEdgeSlop() >> 16);
                        try {
                            Object[] defaultStoreArgs = new Object[0];
                            // 9606 minus the packed group of 0 stays 9606; with the thread id and
                            // edge slop shifts at 0, the other arguments are 5196 and 14.
                            Object defaultStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(tid2, edgeSlopOffset, (char) (9606 - ExpandableListView.getPackedPositionGroup(0L)))).getMethod("INotificationSideChannel$Default", new Class[0]).invoke(defaultManager, defaultStoreArgs);
                            int complexToFraction = 4703 + TextUtils.indexOf("", "");
                            int maximumFlingVelocity = 18 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                            float removeFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
                            char complexToFraction2 = (char) (42270 + (removeFraction > 0.0f ? 1 : removeFraction == 0.0f ? 0 : -1));
                            try {
                                Object[] defaultRemoveArgs = new Object[1];
                                defaultRemoveArgs[0] = userIdentity;
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(complexToFraction, maximumFlingVelocity, complexToFraction2)).getMethod("asInterface", UserIdentity.class).invoke(defaultStore, defaultRemoveArgs);
                                int proxyManagerClassId = 5196 + TextUtils.indexOf("", "");
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // elapsedRealtime is positive on a running device, so the sign
                                // term is 1 and the argument is 13 + 1 = 14.
                                int proxyManagerClassLength = 13 + (elapsedRealtime < 0 ? -1 : elapsedRealtime == 0 ? 0 : 1);
                                int mode = 9606 - View.MeasureSpec.getMode(0);
                                try {
                                    Object[] proxyManagerArgs = new Object[1];
                                    proxyManagerArgs[0] = applicationContext;
                                    Object proxyManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(proxyManagerClassId, proxyManagerClassLength, (char) mode)).getMethod("asInterface", Context.class).invoke(null, proxyManagerArgs);
                                    int keyRepeatTimeout = 5196 + (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                                    long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                                    // Same rule in nanoseconds: a positive value gives 13 + 1 =
                                    // 14.
                                    int elapsedRealtimeNanos = 13 + (realtimeNanos < 0 ? -1 : realtimeNanos == 0 ? 0 : 1);
                                    int capsMode = 9606 - TextUtils.getCapsMode("", 0, 0);
                                    try {
                                        Object[] proxyStoreArgs = new Object[0];
                                        Object proxyStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(keyRepeatTimeout, elapsedRealtimeNanos, (char) capsMode)).getMethod("INotificationSideChannel$Stub$Proxy", new Class[0]).invoke(proxyManager, proxyStoreArgs);
                                        int windowTouchSlop = 4853 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                                        // argb(0, 0, 0, 0) is 0, so the second argument is 25.
                                        int argb = 25 - Color.argb(0, 0, 0, 0);
                                        char resolveSizeAndState = (char) (26855 + View.resolveSizeAndState(0, 0, 0));
                                        try {
                                            Object[] proxyRemoveArgs = new Object[1];
                                            proxyRemoveArgs[0] = userIdentity;
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(windowTouchSlop, argb, resolveSizeAndState)).getMethod("asBinder", UserIdentity.class).invoke(proxyStore, proxyRemoveArgs);
                                            // The packed group and packed type of 0L are both 0,
                                            // giving 5196 and 14.
                                            int packedPositionGroup = 5196 + ((int) ExpandableListView.getPackedPositionGroup(0L));
                                            int packedPositionType = 14 + ExpandableListView.getPackedPositionType(0L);
                                            char bitsPerPixel = (char) (9607 + ImageFormat.getBitsPerPixel(0));
                                            try {
                                                Object[] binderManagerArgs = new Object[1];
                                                binderManagerArgs[0] = applicationContext;
                                                Object binderManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(packedPositionGroup, packedPositionType, bitsPerPixel)).getMethod("asInterface", Context.class).invoke(null, binderManagerArgs);
                                                int maximumDrawingCacheSize2 = 5196 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                int mode2 = 14 - View.MeasureSpec.getMode(0);
                                                int combineMeasuredStates3 = 9606 - View.combineMeasuredStates(0, 0);
                                                try {
                                                    Object[] binderStoreArgs = new Object[0];
                                                    Object binderStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(maximumDrawingCacheSize2, mode2, (char) combineMeasuredStates3)).getMethod("asInterface", new Class[0]).invoke(binderManager, binderStoreArgs);
                                                    // Color.green(0) and makeMeasureSpec(0, 0) are both
                                                    // 0, so the first two arguments are 4560 and 42.
                                                    int green = 4560 + Color.green(0);
                                                    int makeMeasureSpec = 42 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                    char maximumDrawingCacheSize3 = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                                                    try {
                                                        Object[] binderRemoveArgs = new Object[1];
                                                        binderRemoveArgs[0] = userIdentity;
                                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(green, makeMeasureSpec, maximumDrawingCacheSize3)).getMethod("asBinder", UserIdentity.class).invoke(binderStore, binderRemoveArgs);
                                                        int channelManagerClassId = 5196 + (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                                                        long uptime = SystemClock.uptimeMillis();
                                                        // A positive uptime makes the sign 1, so 15 - 1 =
                                                        // 14.
                                                        int uptimeMillis = 15 - (uptime < 0 ? -1 : uptime == 0 ? 0 : 1);
                                                        float complexFloat = TypedValue.complexToFloat(0);
                                                        // complexToFloat(0) is 0.0, so the sign term is 0
                                                        // and the char is 9606.
                                                        char complexToFloat = (char) (9606 + (complexFloat > 0.0f ? 1 : complexFloat == 0.0f ? 0 : -1));
                                                        try {
                                                            Object[] channelManagerArgs = new Object[1];
                                                            channelManagerArgs[0] = applicationContext;
                                                            Object channelManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(channelManagerClassId, uptimeMillis, complexToFloat)).getMethod("asInterface", Context.class).invoke(null, channelManagerArgs);
                                                            int lastIndexOf = 5195 - TextUtils.lastIndexOf("", '0', 0);
                                                            int makeMeasureSpec2 = 14 - View.MeasureSpec.makeMeasureSpec(0, 0);
                                                            // Color.alpha(0) is 0, so the char stays 9606.
                                                            char alpha = (char) (9606 + Color.alpha(0));
                                                            try {
                                                                Object[] channelStoreArgs = new Object[0];
                                                                Object channelStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lastIndexOf, makeMeasureSpec2, alpha)).getMethod("INotificationSideChannel", new Class[0]).invoke(channelManager, channelStoreArgs);
                                                                int tapTimeout = 4679 + (ViewConfiguration.getTapTimeout() >> 16);
                                                                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                                                                // A positive timeout yields 25 - 1 = 24.
                                                                int globalActionKeyTimeout = 25 - (actionKeyTimeout < 0 ? -1 : actionKeyTimeout == 0 ? 0 : 1);
                                                                char indexOf2 = (char) TextUtils.indexOf("", "", 0);
                                                                try {
                                                                    Object[] channelRemoveArgs = new Object[1];
                                                                    channelRemoveArgs[0] = userIdentity;
                                                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(tapTimeout, globalActionKeyTimeout, indexOf2)).getMethod("INotificationSideChannel", UserIdentity.class).invoke(channelStore, channelRemoveArgs);
                                                                    int trimmedLength = 5196 + TextUtils.getTrimmedLength("");
                                                                    int offsetBefore = 14 + TextUtils.getOffsetBefore("", 0);
                                                                    char lastIndexOf2 = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 9607);
                                                                    try {
                                                                        Object[] parcelManagerArgs = new Object[1];
                                                                        parcelManagerArgs[0] = applicationContext;
                                                                        Object parcelManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(trimmedLength, offsetBefore, lastIndexOf2)).getMethod("asInterface", Context.class).invoke(null, parcelManagerArgs);
                                                                        int red2 = 5196 + Color.red(0);
                                                                        int edgeSlopLength = 14 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                                        char indexOf3 = (char) (TextUtils.indexOf("", '0', 0, 0) + 9607);
                                                                        try {
                                                                            Object[] parcelStoreArgs = new Object[0];
                                                                            Object parcelStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(red2, edgeSlopLength, indexOf3)).getMethod("INotificationSideChannel$_Parcel", new Class[0]).invoke(parcelManager, parcelStoreArgs);
                                                                            // The last store receives only the identity's string
                                                                            // value, through a one-argument cancel.
                                                                            String identityValue = userIdentity.getUserIdentity();
                                                                            int packedPositionType2 = 5053 - ExpandableListView.getPackedPositionType(0L);
                                                                            int gidForName2 = 13 + android.os.Process.getGidForName("");
                                                                            char maximumDrawingCacheSize4 = (char) (43957 + (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
                                                                            try {
                                                                                Object[] parcelRemoveArgs = new Object[1];
                                                                                parcelRemoveArgs[0] = identityValue;
                                                                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(packedPositionType2, gidForName2, maximumDrawingCacheSize4)).getMethod("cancel", String.class).invoke(parcelStore, parcelRemoveArgs);
                                                                                // Runs only after all six store calls succeeded,
                                                                                // making it the final step of a complete removal.
                                                                                UserRecreationManager.getInstance().forget(userIdentity);
                                                                                slot = (sequence + 39) % 128;
                                                                                return;
                                                                            } catch (Throwable e) {
                                                                                // An exception rethrown from an inner catch is
                                                                                // caught again by every enclosing catch, each
                                                                                // calling getCause once more, so a failure deep in
                                                                                // the chain can surface as a cause several levels
                                                                                // further down than the first unwrap.
                                                                                Throwable cause = e.getCause();
                                                                                if (cause != null) {
                                                                                    throw cause;
                                                                                }
                                                                                throw e;
                                                                            }
                                                                        } catch (Throwable e) {
                                                                            Throwable cause = e.getCause();
                                                                            if (cause != null) {
                                                                                throw cause;
                                                                            }
                                                                            throw e;
                                                                        }
                                                                    } catch (Throwable e) {
                                                                        Throwable cause = e.getCause();
                                                                        if (cause != null) {
                                                                            throw cause;
                                                                        }
                                                                        throw e;
                                                                    }
                                                                } catch (Throwable e) {
                                                                    Throwable cause = e.getCause();
                                                                    if (cause != null) {
                                                                        throw cause;
                                                                    }
                                                                    throw e;
                                                                }
                                                            } catch (Throwable e) {
                                                                Throwable cause = e.getCause();
                                                                if (cause != null) {
                                                                    throw cause;
                                                                }
                                                                throw e;
                                                            }
                                                        } catch (Throwable e) {
                                                            Throwable cause = e.getCause();
                                                            if (cause != null) {
                                                                throw cause;
                                                            }
                                                            throw e;
                                                        }
                                                    } catch (Throwable e) {
                                                        Throwable cause = e.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw e;
                                                    }
                                                } catch (Throwable e) {
                                                    Throwable cause = e.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw e;
                                                }
                                            } catch (Throwable e) {
                                                Throwable cause = e.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                        } catch (Throwable e) {
                                            Throwable cause = e.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e;
                                        }
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw e;
                                }
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause != null) {
                throw cause;
            }
            throw e;
        }
    }

    /**
     * Entry point for callers on any thread. The Intent carries only the identity extra, because
     * enqueueWork takes the target from the class argument. All work for this service uses job id
     * 4000, since JobIntentService requires one id per service class. If enqueueing throws, the
     * exception is reported and the work still runs on the fallback executor, so the caller sees
     * no failure unless the report itself fails.
     */
    public static void removeUserIdentityRelatedUserData(UserIdentity userIdentity, Context context) {
        Intent intent = new Intent();
        intent.putExtra(decodeString(null, new int[]{ },true).intern(), userIdentity);
        try {
            enqueueWork(context, RemoveUserIdentityRelatedUserDataJobIntentService.class, 4000, intent);
        } catch (Exception e) {
            // getOffsetBefore("", 0) is 0 and a fading edge length below 65536 shifts to 0, so the
            // first two arguments are 12209 and 42.
            int offsetBefore = 12209 + TextUtils.getOffsetBefore("", 0);
            int fadingEdgeLength = 42 + (ViewConfiguration.getFadingEdgeLength() >> 16);
            char bitsPerPixel = (char) (-1 - ImageFormat.getBitsPerPixel(0));
            try {
                Object[] reportArgs = new Object[1];
                reportArgs[0] = e;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(offsetBefore, fadingEdgeLength, bitsPerPixel)).getMethod("asBinder", Throwable.class).invoke(null, reportArgs);
            } catch (Throwable reflectionError) {
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reflectionError);
            }
            // Scheduling failed, so the work runs on a local background thread instead
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            // The Runnable keeps the Intent built above; the executor thread runs it after this
            // method has returned.
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    handleWorkOnExecutor(intent);
                }
            });
            slot = (sequence + 69) % 128;
        }
    }

    // Rebuilds a string from a slice of the encoded character table.
    private static String decodeString(byte[] flags, int[] params, boolean reverse) {
        // params[0] is the start offset in the table, params[1] the length, params[2] an amount
        // subtracted from every char, params[3] a left rotation; params needs four entries and
        // offset plus length must stay inside the table, or arraycopy throws.
        String str;
        // Holds a lock owned by another class, so decodes from the caller thread, the job thread
        // and the fallback executor run one at a time.
        synchronized (getCardBackgroundColor.cancel) {
            int offset = params[0];
            int length = params[1];
            int delta = params[2];
            int rotation = params[3];
            char[] table = encoded;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);

            // A null flags array skips this step; otherwise it needs at least length entries.
            if (flags != null) {
                char[] decoded = new char[length];
                char previous = '\0';
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    }
                    // Each output char is twice its input, plus one where the flag is 1, minus the
                    // previous output char. Example: inputs 3 and 5 with flags 1 and 0 give
                    // 2*3+1-0 = 7, then 2*5-7 = 3. The char cast wraps results modulo 65536.
                    if (flags[index] == 1) {
                        int doubled = chars[index] << 1;
                        decoded[index] = (char)((doubled + 1) - previous);
                    } else {
                        decoded[index] = (char)((chars[index] << 1) - previous);
                    }
                    previous = decoded[index];
                    index++;
                }
                chars = decoded;
            }
            char[] buffer;
            // Rotates left through a copy: for "abcde" with rotation 2, split is 3, "ab" moves to
            // indices 3 and 4 and "cde" to 0..2, giving "cdeab". A rotation above length makes
            // split negative and arraycopy throws.
            if (rotation > 0) {
                buffer = new char[length];
                System.arraycopy(chars, 0, buffer, 0, length);
                int split = length - rotation;
                System.arraycopy(buffer, 0, chars, split, rotation);
                System.arraycopy(buffer, rotation, chars, 0, split);
            }
            if (reverse) {
                buffer = new char[length];
                for (int index = 0; index < length; index++) {
                    buffer[index] = chars[(length - index) - 1];
                }
                chars = buffer;
            }
            // Applied last, after any rotation and reversal, and wraps modulo 65536 when a char is
            // smaller than delta; delta 2 turns 'c' into 'a'. Zero or negative delta leaves the
            // chars unchanged.
            if (delta > 0) {
                for (int index = 0; index < length; index++) {
                    chars[index] = (char)(chars[index] - params[2]);
                }
            }
            str = new String(chars);

        }
        return str;
    }

    /**
     * Runs a removal on the fallback executor thread, outside the job machinery. Any Throwable
     * from handleRemoval leaves unchecked and ends that task; the single-thread executor starts a
     * replacement thread, so later queued removals still run.
     */
    static void handleWorkOnExecutor(Intent intent) {
        // Starting from slot 1, this sets sequence to 62.
        sequence = (slot + 61) % 128;
        try {
            handleRemoval(intent);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
        slot = (sequence + 123) % 128;
        if (slot % 2 != 0) {
            return;
        }
        Object[] obj = null;
        int length = obj.length;
    }

    /**
     * Every call hands the superclass's Resources to ResourcesWrapper.asBinder and returns its
     * result, so resource lookups by this service go through that object. Starting from slot 1,
     * sequence becomes 2.
     */
    @Override
    public Resources getResources() {
        sequence = (slot + 1) % 128;
        Resources resources = ResourcesWrapper.asBinder(super.getResources());
        slot = (sequence + 61) % 128;
        return resources;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and checks nothing, so the original throwable is thrown
        // unchanged; at call sites T is inferred as RuntimeException, so no throws clause is
        // needed, and no return value is ever produced.
        throw (T) thrown;
    }
}
