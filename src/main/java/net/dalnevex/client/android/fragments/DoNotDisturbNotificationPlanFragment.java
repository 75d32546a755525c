/*
 * Runs the screen for editing one NotificationPlan. onCreateView takes the plan out of the
 * fragment arguments, shows its name and its schedule items in a RecyclerView, and wires the
 * toolbar, add-schedule, delete-plan and name-edit controls. Each change to the plan goes through
 * RefreshAdapterTask, which saves on a background thread and then refreshes the adapter. Deleting
 * goes through DeletePlanTask after a confirmation dialog and leaves the screen when it succeeds.
 * Leaving the screen and opening a schedule item both build a Bundle through a chain of reflective
 * calls and pass it to mainFragmentListener; most methods also step the shared static counters
 * sCounterA and sCounterB.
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
import android.os.IBinder;
import android.os.Parcelable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.WeakReference;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.NotificationPlan;
import net.dalnevex.client.android.models.NotificationScheduleItem;
import net.dalnevex.client.android.utils.LogUtil;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import net.dalnevex.client.android.adapters.NotificationPlanScheduleListAdapter;
import o.lambda$new$1;
import o.notifyMessageChannelReady;

import one.socializer.android.R;

/**
 * Extends MainFragment, which supplies mainFragmentListener (a MainFragment.asBinder) and the
 * onKeyboardVisibilityChanged hook. The UI thread and the two AsyncTask subclasses below share the
 * plan field through weak references to this fragment.
 */
public class DoNotDisturbNotificationPlanFragment extends MainFragment {
    /**
     * Static step counter shared by every instance. Each update adds a small positive constant to
     * the other counter and keeps the result modulo 128, so both counters stay within 0..127 and
     * the sums never overflow.
     */
    private static int sCounterA = 1;
    /**
     * Partner of sCounterA. It starts at 0 and is always written as some counter plus a constant,
     * modulo 128.
     */
    private static int sCounterB;
    /**
     * Long key that decodeXor mixes into each decoded character. Changing it changes every string
     * this class decodes outside the item listener.
     */
    private static long sStringKey = 1906245655432160505L;
    /**
     * The plan being edited. onCreateView sets it from the arguments, the click handlers change it
     * on the UI thread, and RefreshAdapterTask and DeletePlanTask read it on a background thread.
     */
    NotificationPlan plan;
    EditText planNameEdit;
    /**
     * Created in onCreateView only when a plan was found, and cleared in onDestroyView.
     * RefreshAdapterTask.onSaved calls notifyDataSetChanged on it after each save.
     */
    NotificationPlanScheduleListAdapter scheduleAdapter;
    MaterialToolbar toolbar;
    RecyclerView scheduleList;
    /**
     * Row callbacks given to the schedule adapter. A tap on a row opens the schedule editor
     * through the host listener, and a tap on the delete icon removes that row's item and saves
     * the plan. onDestroy sets this field to null.
     */
    NotificationPlanScheduleListAdapter.NotificationPlanScheduleListAdapterListener itemListener = new NotificationPlanScheduleListAdapter.NotificationPlanScheduleListAdapterListener() {
        // Key that decodeItemXor mixes into each character; it is separate from the fragment's
        // sStringKey, so the listener's strings depend only on this value.
        private static long sItemStringKey = -5665750222189676055L;
        // The listener's own step counters. They are stepped the same way as sCounterA and
        // sCounterB, modulo 128, but never read the fragment's counters.
        private static int sItemCounterA = 1;
        private static int sItemCounterB;
        // Subtracted from every character in decodeShifted after the offset is added, so the net
        // shift per character is offset minus 67; an offset of 173 gives a net shift of +106.
        private static int sCharOffset = 67;

        // Opens the schedule editor for the selected item
        @Override
        public void onItemClicked(NotificationScheduleItem item, int position) {
            // The whole body sits in one try so that checked exceptions from the reflective calls
            // can leave through rethrow, because onItemClicked declares none.
            try {
                // Dismisses the soft keyboard that the plan-name field may have opened before
                // navigation starts.
                DoNotDisturbNotificationPlanFragment.callHideKeyboard(DoNotDisturbNotificationPlanFragment.this);
                // Without a host listener no Bundle is built, and the click only steps the counter
                // further down.
                if (DoNotDisturbNotificationPlanFragment.this.mainFragmentListener != null) {
                    // arguments carries the plan and the tapped item to the next screen. Near the
                    // end of the builder chain it is attached as a Parcelable.
                    Bundle arguments = new Bundle();
                    double decDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    // The key comes from decodeShifted and is interned. Bundle compares keys with
                    // equals, so interning only shares one String instance and does not change
                    // lookups.
                    arguments.putParcelable(decodeShifted(false,
                            173 - (decDegrees > 0.0 ? 1 : decDegrees == 0.0 ? 0 : -1),
                            (ViewConfiguration.getKeyRepeatDelay() >> 16) + 7,
                            new char[]{},
                            (ViewConfiguration.getDoubleTapTimeout() >> 16) + 17).intern(),
                            DoNotDisturbNotificationPlanFragment.this.plan);
                    int itemKeyOffset = TextUtils.getCapsMode("", 0, 0) + 172;
                    int itemKeyRotation = 15 - TextUtils.indexOf("", '0');
                    char[] itemKeyData = {};
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // The tapped item is stored under a second decoded key, next to the plan.
                    arguments.putParcelable(decodeShifted(true, itemKeyOffset, itemKeyRotation, itemKeyData,
                            27 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)).intern(), item);
                    // Captured before the chain starts, so the Bundle is handed to the same
                    // listener reference that was checked above.
                    MainFragment.asBinder listener = DoNotDisturbNotificationPlanFragment.this.mainFragmentListener;
                    Object step1;
                    // Starts the chain by calling the no-argument constructor of a class resolved
                    // through lambda$new$1.asInterface. Each later call is invoked on the value
                    // returned by the step before it, much like a builder, and cancel() at the end
                    // returns the Bundle.
                    try {
                        step1 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollBarSize() >> 8),
                                206 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), Color.alpha(0) + 51))
                                .getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable e) {
                        // Method.invoke and Constructor.newInstance wrap anything the target
                        // throws in an InvocationTargetException. Rethrowing getCause() brings
                        // back the original exception, and a failure with no cause, such as a
                        // missing method, is rethrown unchanged. Every reflective call in this
                        // file uses this pattern.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // key1 is paired with false in the onTransact(String, boolean) call just
                    // below.
                    String key1 = decodeShifted(true, ExpandableListView.getPackedPositionChild(0L) + 170,
                            16 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            new char[]{},
                            (ViewConfiguration.getEdgeSlop() >> 16) + 16).intern();
                    Object step2;
                    try {
                        Object[] args = new Object[2];
                        args[1] = false;
                        args[0] = key1;
                        // Invokes onTransact(String, boolean) on step1. Arguments are placed by
                        // index so that args[0] is the key and args[1] the value, which matches
                        // the parameter order given to getMethod.
                        step2 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getWindowTouchSlop() >> 8),
                                206 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                51 - (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                                .getMethod("onTransact", String.class, boolean.class).invoke(step1, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // key2 is paired with true in the next call, which has the same shape.
                    String key2 = decodeShifted(true, 168 - TextUtils.lastIndexOf("", '0', 0, 0),
                            Drawable.resolveOpacity(0, 0) + 10,
                            new char[]{},
                            Color.red(0) + 17).intern();
                    Object step3;
                    try {
                        Object[] args = new Object[2];
                        args[1] = true;
                        args[0] = key2;
                        // The return value of the previous call becomes the receiver here, so the
                        // calls must stay in this order for each one to reach the object it
                        // expects.
                        step3 = ((Class) lambda$new$1.asInterface((char) Color.green(0),
                                KeyEvent.keyCodeFromString("") + 206,
                                51 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("onTransact", String.class, boolean.class).invoke(step2, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // key3 and value3 form the only string/string pair in the item-click chain.
                    String key3 = decodeShifted(true,
                            173 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            (KeyEvent.getMaxKeyCode() >> 16) + 4,
                            new char[]{},
                            TextUtils.getOffsetAfter("", 0) + 6).intern();
                    // value3 is passed as the second String of INotificationSideChannel(String,
                    // String) below.
                    String value3 = decodeItemXor(ExpandableListView.getPackedPositionType(0L) + 1,
                            new char[]{})
                            .intern();
                    Object step4;
                    try {
                        Object[] args = new Object[2];
                        args[1] = value3;
                        args[0] = key3;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        // classChar is derived from the sign of elapsedRealtime; it serves only as
                        // an argument to lambda$new$1.asInterface.
                        char classChar = (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
                        int classOffset = TextUtils.getTrimmedLength("") + 206;
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Resolves a class and invokes INotificationSideChannel(String, String) on
                        // step3 with key3 and value3.
                        step4 = ((Class) lambda$new$1.asInterface(classChar, classOffset,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 50))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(step3, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // key4 goes with the first of four animation resource ids.
                    String key4 = decodeShifted(false, 173 - TextUtils.indexOf("", ""),
                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 3,
                            new char[]{}, 9 - View.MeasureSpec.getSize(0)).intern();
                    Object step5;
                    try {
                        Object[] args = new Object[2];
                        // Four onTransact(String, int) calls follow, each with its own decoded
                        // key. They pass out_to_left, out_to_right, in_from_right and in_from_left
                        // from R.anim, in that order.
                        args[1] = R.anim.out_to_left;
                        args[0] = key4;
                        step5 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getLongPressTimeout() >> 16),
                                206 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                                (ViewConfiguration.getScrollBarSize() >> 8) + 51))
                                .getMethod("onTransact", String.class, int.class).invoke(step4, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // key5 goes with R.anim.out_to_right.
                    String key5 = decodeItemXor(-TextUtils.indexOf("", '0', 0),
                            new char[]{})
                            .intern();
                    Object step6;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.out_to_right;
                        args[0] = key5;
                        // Invoked on step5; the int parameter type given to getMethod has to match
                        // the unboxed resource id.
                        step6 = ((Class) lambda$new$1.asInterface((char) Drawable.resolveOpacity(0, 0),
                                205 - TextUtils.indexOf("", '0'),
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51))
                                .getMethod("onTransact", String.class, int.class).invoke(step5, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // key6 goes with R.anim.in_from_right.
                    String key6 = decodeItemXor(1 - TextUtils.getOffsetAfter("", 0),
                            new char[]{}).intern();
                    Object step7;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.in_from_right;
                        args[0] = key6;
                        step7 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                206 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                                50 - TextUtils.indexOf("", '0', 0, 0))).getMethod("onTransact", String.class, int.class)
                                .invoke(step6, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The parts of key7 are computed separately and then passed to decodeShifted
                    // with reverse set to false.
                    int key7Offset = 173 - (ViewConfiguration.getEdgeSlop() >> 16);
                    int key7Rotation = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 6;
                    char[] key7Data = {};
                    float length = PointF.length(0.0F, 0.0F);
                    String key7 = decodeShifted(false, key7Offset, key7Rotation, key7Data,
                            14 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
                    Object step8;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.in_from_left;
                        args[0] = key7;
                        char classChar = (char) (AndroidCharacter.getMirror('0') - 48);
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // Last animation step, which passes R.anim.in_from_left with key7.
                        step8 = ((Class) lambda$new$1.asInterface(classChar,
                                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 205,
                                (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51))
                                .getMethod("onTransact", String.class, int.class).invoke(step7, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // key8 goes with the class name of the next screen.
                    String key8 = decodeShifted(true, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 172,
                            Color.rgb(0, 0, 0) + 16777222,
                            new char[]{}, View.MeasureSpec.getMode(0) + 14)
                            .intern();
                    // The fully qualified name of DoNotDisturbNotificationPlanScheduleFragment is
                    // passed as a string, so the target screen is named here and not created here.
                    String name = DoNotDisturbNotificationPlanScheduleFragment.class.getName();
                    Object step9;
                    try {
                        Object[] args = new Object[2];
                        args[1] = name;
                        args[0] = key8;
                        // Passes key8 and the class name through INotificationSideChannel(String,
                        // String) on step8.
                        step9 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                TextUtils.lastIndexOf("", '0') + 207, 50 - TextUtils.indexOf("", '0')))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(step8, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // key9 goes with the arguments Bundle.
                    String key9 = decodeItemXor((ViewConfiguration.getTouchSlop() >> 8) + 1,
                            new char[]{}).intern();
                    Object step10;
                    try {
                        Object[] args = new Object[2];
                        args[1] = arguments;
                        args[0] = key9;
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                        long zoomControlsTimeout1 = ViewConfiguration.getZoomControlsTimeout();
                        // The Bundle built at the top goes in last, as a Parcelable, through
                        // INotificationSideChannel(String, Parcelable).
                        step10 = ((Class) lambda$new$1.asInterface((char) (packedPositionForGroup < 0L ? -1
                                : packedPositionForGroup == 0L ? 0 : 1),
                                (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1) + 206,
                                52 - (zoomControlsTimeout1 < 0L ? -1 : zoomControlsTimeout1 == 0L ? 0 : 1)))
                                .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(step9, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle result;
                    try {
                        float minVolume = AudioTrack.getMinVolume();
                        // cancel() takes no arguments. Its result is cast to Bundle, so a value of
                        // any other type would surface here as a ClassCastException.
                        result = (Bundle) ((Class) lambda$new$1.asInterface((char) (minVolume > 0.0F ? 1
                                : minVolume == 0.0F ? 0 : -1), 206 - ExpandableListView.getPackedPositionGroup(0L),
                                TextUtils.getOffsetBefore("", 0) + 51)).getMethod("cancel", null).invoke(step10, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The finished Bundle goes to the host through the listener captured earlier.
                    listener.INotificationSideChannel$Stub$Proxy(result);
                    // On the first click, with sItemCounterA still at 1, step is 38, so
                    // sItemCounterB becomes 38.
                    int step = sItemCounterA + 37;
                    sItemCounterB = step % 128;
                    int parity = step % 2;
                }
                // Runs on every click, whether or not a listener exists, and keeps sItemCounterA
                // below 128.
                int step = sItemCounterB + 61;
                sItemCounterA = step % 128;
                int parity = step % 2;
            } catch (Throwable undeclared) {
                // Lets any Throwable from the body leave the method unchanged, checked or not.
                throw rethrow(undeclared);
            }
        }

        // Removes the item from the plan and saves it
        @Override
        public void onIconDeleteClicked(NotificationScheduleItem item, int position) {
            // Hides the keyboard before the list changes, the same way the row-click handler does.
            DoNotDisturbNotificationPlanFragment.callHideKeyboard(DoNotDisturbNotificationPlanFragment.this);
            // List.remove(Object) removes the first element that is equal to item. If the item is
            // no longer in the list, nothing is removed, but the plan is still saved below.
            DoNotDisturbNotificationPlanFragment.this.plan.getNotificationScheduleItems()
                    .remove(item);
            // Saves in the background. The row disappears from the screen only when
            // RefreshAdapterTask.onSaved calls notifyDataSetChanged.
            new RefreshAdapterTask(DoNotDisturbNotificationPlanFragment.this, true)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            // Steps sItemCounterB from sItemCounterA, keeping it below 128.
            int step = sItemCounterA + 107;
            sItemCounterB = step % 128;
            if ((step % 2 == 0 ? 82 : 2) != 82) {
                try {
                    int unused = 95 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        // Decodes a string by shifting, rotating and optionally reversing its characters
        private static String decodeShifted(boolean reverse, int offset, int rotation, char[] data, int length) {
            String result;
            // The loop index and the current character live in static fields of
            // notifyMessageChannelReady. Locking notifyMessageChannelReady.asInterface keeps two
            // callers from moving the same index at the same time.
            synchronized (notifyMessageChannelReady.asInterface) {
                // The output always has exactly length characters, whatever the size of data.
                char[] chars = new char[length];
                notifyMessageChannelReady.onTransact = 0;
                // Reads data[0] through data[length - 1]. Each output char is the input plus
                // offset minus sCharOffset, and the char cast wraps the value within 16 bits; for
                // example, input 65 with offset 173 gives 238 - 67 = 171.
                while (notifyMessageChannelReady.onTransact < length) {
                    notifyMessageChannelReady.INotificationSideChannel = data[notifyMessageChannelReady.onTransact];
                    chars[notifyMessageChannelReady.onTransact] = (char) (notifyMessageChannelReady.INotificationSideChannel
                            + offset);
                    chars[notifyMessageChannelReady.onTransact] -= sCharOffset;
                    notifyMessageChannelReady.onTransact++;
                }
                // Rotates left by rotation places: with length 5 and rotation 2, ABCDE becomes
                // CDEAB. rotation may be at most length, because a larger value makes an arraycopy
                // length negative; a rotation equal to length leaves the order unchanged.
                if (rotation > 0) {
                    notifyMessageChannelReady.asBinder = rotation;
                    // The copy keeps the source intact while both arraycopy calls write into
                    // chars.
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    // Moves the first rotation characters to the end of the array.
                    System.arraycopy(copy, 0, chars, length - notifyMessageChannelReady.asBinder,
                            notifyMessageChannelReady.asBinder);
                    // Shifts the remaining characters to the front.
                    System.arraycopy(copy, notifyMessageChannelReady.asBinder, chars, 0,
                            length - notifyMessageChannelReady.asBinder);
                }
                // When reverse is true, the rotated characters come out last to first, so CDEAB
                // becomes BAEDC.
                if (reverse) {
                    char[] reversed = new char[length];
                    notifyMessageChannelReady.onTransact = 0;
                    while (notifyMessageChannelReady.onTransact < length) {
                        reversed[notifyMessageChannelReady.onTransact] = chars[length - notifyMessageChannelReady.onTransact - 1];
                        notifyMessageChannelReady.onTransact++;
                    }
                    chars = reversed;
                }
                // The new String is built inside the lock, before the shared index can change
                // again.
                result = new String(chars);
            }
            return result;
        }

        // Decodes a string by XOR with the item key; the first four characters are the seed
        private static String decodeItemXor(int seed, char[] data) {
            String result;
            // Shares CardView's static index fields and lock with the fragment's decodeXor, so
            // decoding in both classes runs one call at a time.
            synchronized (CardView.asInterface) {
                // CardView.onTransact produces the raw characters from the key, data and seed. The
                // first four of them serve as a repeating mask and are left out of the result.
                char[] chars = CardView.onTransact(sItemStringKey, data, seed);
                // Starts at 4 so that the four mask characters are never changed.
                CardView.asBinder = 4;
                while (CardView.asBinder < chars.length) {
                    CardView.cancel = CardView.asBinder - 4;
                    // The char at i is XORed with chars[i % 4] and with the low 16 bits of (i - 4)
                    // * sItemStringKey. At i = 4 the product is 0, so only the mask applies; at i
                    // = 5 the key itself is mixed in; at i = 8 the mask wraps back to chars[0]
                    // together with 4 * key.
                    chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                            ^ CardView.cancel * sItemStringKey);
                    CardView.asBinder++;
                }
                // Needs at least four raw characters. The result has chars.length - 4 characters.
                result = new String(chars, 4, chars.length - 4);
            }
            return result;
        }

        // Erasure makes the cast to T unchecked, so any Throwable, checked or not, is thrown
        // without a throws clause. The declared RuntimeException return lets callers write throw
        // rethrow(e).
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Builds the screen in this order: find the views, style the new-schedule icon, attach the
     * click handlers, load the plan from the arguments, fill the views from it, then style the two
     * action rows. The handlers run only after the user acts, which is after loading has finished.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // attachToRoot is false, so the view is returned to the fragment manager unattached.
            View view = inflater.inflate(R.layout.fragment_add_do_not_disturb_plan, container, false);
            planNameEdit = (EditText) view.findViewById(R.id.edt_plan_name);
            RelativeLayout addScheduleLayout = (RelativeLayout) view.findViewById(R.id.lyt_add_new_schedule);
            RelativeLayout deletePlanLayout = (RelativeLayout) view.findViewById(R.id.lyt_delete_plan);
            TextView newScheduleIcon = (TextView) view.findViewById(R.id.icon_new_schedule);
            (scheduleList = (RecyclerView) view.findViewById(R.id.list_schedules))
                    .setLayoutManager(new LinearLayoutManager(getContext()));
            // Draws a divider between schedule rows, which the LinearLayoutManager stacks
            // vertically.
            scheduleList.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            toolbar = (MaterialToolbar) view.findViewById(R.id.topAppBar);
            Context context = getContext();
            Object fontProvider;
            try {
                Object[] args = {context};
                // Calls static asBinder(Context) on a resolved class to get an object; its
                // cancel() is then asked for the Typeface of the new-schedule icon.
                fontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionChild(0L)
                        + 5466, Color.alpha(0) + 66,
                        (char) (27440 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface;
            try {
                int classId = 5464 - TextUtils.indexOf("", '0');
                float complexToFloat = TypedValue.complexToFloat(0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // The result of cancel() is cast to Typeface and applied to newScheduleIcon below.
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 66,
                        (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 27439)))
                        .getMethod("cancel", null).invoke(fontProvider, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            newScheduleIcon.setTypeface(typeface);
            // The toolbar's navigation button leaves through handleBackPressed, the same route
            // taken when the arguments hold no plan.
            toolbar.setNavigationOnClickListener(v -> {
                try {
                    int counter;
                    Exception failure;
                    try {
                        counter = sCounterB;
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    // With sCounterB at 0, step is 59, so sCounterA becomes 59.
                    int step = counter + 59;
                    int next = step % 128;
                    try {
                        sCounterA = next;
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    int parity = step % 2;
                    // Hides the keyboard and hands the close request to the host.
                    handleBackPressed();
                    int counter2;
                    try {
                        counter2 = sCounterB;
                    } catch (Exception e) {
                        failure = e;
                        throw failure;
                    }
                    int step2 = counter2 + 67;
                    int next2 = step2 % 128;
                    try {
                        sCounterA = next2;
                    } catch (Exception e) {
                        throw e;
                    }
                    int parity2 = step2 % 2;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            // Appends a new NotificationScheduleItem with default values and saves the plan. The
            // new row appears once RefreshAdapterTask.onSaved notifies the adapter.
            addScheduleLayout.setOnClickListener(v -> {
                hideKeyboard();
                // Created with its no-argument constructor, so any fields it sets start at their
                // defaults until the user edits the item.
                NotificationScheduleItem item = new NotificationScheduleItem();
                plan.getNotificationScheduleItems().add(item);
                // Passing true makes the task report success, so onSaved refreshes the list.
                new RefreshAdapterTask(this, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                int branch;
                try {
                    // On the first click, with sCounterA at 1, step is 64, which is even, so
                    // branch becomes 92 and the handler returns.
                    int step = sCounterA + 63;
                    sCounterB = step % 128;
                    branch = step % 2 != 0 ? 40 : 92;
                } catch (Exception e) {
                    throw e;
                }
                if (branch != 40) {
                    return;
                }
                try {
                    ((DoNotDisturbNotificationPlanFragment) null).superHashCode();
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            });
            // Asks for confirmation and deletes only on the positive button. Any Exception raised
            // on the way is passed to the report block and does not propagate.
            deletePlanLayout.setOnClickListener(v -> {
                try {
                    // The parity of this step decides which activity check runs next.
                    int step = sCounterB + 27;
                    sCounterA = step % 128;
                    int parity = step % 2;
                    Exception failure;
                    report: {
                        checked: {
                            FragmentActivity activity;
                            try {
                                // When step is odd, the dialog is offered only while getActivity()
                                // is non-null; otherwise the click returns without doing anything.
                                if (parity != 0) {
                                    if (getActivity() != null) {
                                        break checked;
                                    }
                                    return;
                                }
                                activity = getActivity();
                            } catch (Exception e) {
                                failure = e;
                                break report;
                            }
                            try {
                                try {
                                    int unused = 69 / 0;
                                    if ((activity != null ? 29 : 93) != 29) {
                                        return;
                                    }
                                } catch (Exception e) {
                                    failure = e;
                                    break report;
                                }
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                        try {
                            // The dialog is not shown on an activity that is destroyed or
                            // finishing.
                            if ((!getActivity().isDestroyed() ? 3 : 22) != 3 || getActivity().isFinishing()) {
                                return;
                            }
                            // Builds the confirmation dialog: a centered message, a delete button
                            // in the warning color, and a cancel button.
                            new MaterialDialog.Builder(getActivity())
                                    .backgroundColorRes(R.color.background_secondary_color)
                                    .content(R.string.dnd_delete_schedule_confirmation_message)
                                    .contentColorRes(R.color.text_style_primary).contentGravity(GravityEnum.CENTER)
                                    .positiveText(R.string.dnd_delete_schedule_confirmation_delete_text)
                                    .positiveColorRes(R.color.warning_color)
                                    .negativeText(R.string.cpo_cancel_btn_text).onPositive((dialog, action) -> {
                                // DeletePlanTask removes the plan off the UI thread. Leaving the
                                // screen waits for its result in onDeleted.
                                new DeletePlanTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                                int next = sCounterB + 113;
                                sCounterA = next % 128;
                                if ((next % 2 != 0 ? 1 : 0) != 1) {
                                    try {
                                        ((DoNotDisturbNotificationPlanFragment) null).superHashCode();
                                        return;
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                }
                            }).onNegative((dialog, action) -> {
                                // The cancel button dismisses the dialog and leaves the plan
                                // untouched.
                                int next = sCounterA + 77;
                                sCounterB = next % 128;
                                if ((next % 2 != 0 ? 69 : 0) != 0) {
                                    dialog.dismiss();
                                    try {
                                        ((DoNotDisturbNotificationPlanFragment) null).superHashCode();
                                    } catch (Throwable e) {
                                        throw e;
                                    }
                                } else {
                                    dialog.dismiss();
                                }
                            }).build().show();
                        } catch (Exception e) {
                            failure = e;
                            break report;
                        }
                        // Reached only when the dialog was shown without an exception; the return
                        // then skips the report block.
                        int step2 = sCounterB + 11;
                        sCounterA = step2 % 128;
                        int parity2 = step2 % 2;
                        return;
                    }
                    try {
                        // Reached through break report. The Exception is passed to static
                        // asBinder(Throwable) of a resolved class and does not propagate.
                        Object[] args = {failure};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("", '0')
                                + 12210, 42 - View.resolveSize(0, 0), (char) (ViewConfiguration.getTapTimeout() >> 16)))
                                .getMethod("asBinder", Throwable.class).invoke(null, args);
                        return;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            // With no arguments, plan keeps its current value, which is null for a freshly created
            // instance.
            Bundle arguments = getArguments();
            if ((arguments != null ? 1 : 0) != 0) {
                int step = sCounterA + 77;
                sCounterB = step % 128;
                // The counter's parity selects which seed produces the key. If the key is missing,
                // the screen closes at once through handleBackPressed.
                if (step % 2 != 0
                        ? arguments.containsKey(decodeXor(0 % TextUtils.getTrimmedLength(""),
                        new char[]{}).intern())
                        : arguments.containsKey(decodeXor(TextUtils.getTrimmedLength("") + 1,
                        new char[]{}).intern())) {
                    int step2 = sCounterA + 41;
                    sCounterB = step2 % 128;
                    // The plan is read with getParcelable under a decoded key and cast to
                    // NotificationPlan.
                    plan = (NotificationPlan) arguments.getParcelable((step2 % 2 != 0
                            ? decodeXor(View.MeasureSpec.getSize(0) * 1,
                            new char[]{})
                            : decodeXor(View.MeasureSpec.getSize(0) + 1,
                            new char[]{})).intern());
                    int step3 = sCounterA + 33;
                    sCounterB = step3 % 128;
                    int parity3 = step3 % 2;
                } else {
                    handleBackPressed();
                }
            }
            // Takes a snapshot of the field. A null plan leaves the name field empty and the list
            // without an adapter.
            NotificationPlan currentPlan = plan;
            if ((currentPlan != null ? 60 : 26) == 60) {
                int step = sCounterA + 39;
                sCounterB = step % 128;
                int parity = step % 2;
                // Shows the stored name; the user can edit it, and the editor action listener
                // below saves it.
                planNameEdit.setText(currentPlan.getName());
                if ((plan.isSystem() ? 17 : 29) == 17) {
                    int step2 = sCounterB + 7;
                    sCounterA = step2 % 128;
                    int parity2 = step2 % 2;
                    // System plans cannot be renamed or deleted
                    deletePlanLayout.setVisibility(View.GONE);
                    // Clears clickable, both focusable flags and enabled, so the field cannot be
                    // focused by touch or keyboard and cannot be typed into.
                    planNameEdit.setClickable(false);
                    planNameEdit.setFocusable(false);
                    planNameEdit.setFocusableInTouchMode(false);
                    planNameEdit.setEnabled(false);
                }
                // The adapter gets the list returned by plan.getNotificationScheduleItems() and
                // itemListener. The true argument and the context are passed through as given.
                // scheduleAdapter is kept so that RefreshAdapterTask.onSaved can notify it.
                NotificationPlanScheduleListAdapter adapter = scheduleAdapter = new NotificationPlanScheduleListAdapter(plan.getNotificationScheduleItems(),
                        itemListener, true, getContext());
                scheduleList.setAdapter(adapter);
            }
            // Commits the typed name when the user presses Enter or the keyboard's done action.
            // Returning true tells the field that the action was handled.
            planNameEdit.setOnEditorActionListener((v, actionId, event) -> {
                try {
                    int step = sCounterA + 101;
                    sCounterB = step % 128;
                    int parity = step % 2;
                    accepted: {
                        // The Enter check runs only for a real key event while the fragment is
                        // added; in every other case only actionId decides.
                        if ((event != null ? 64 : 26) != 26 && (isAdded() ? 0 : 23) != 23) {
                            int counter;
                            Exception failure;
                            try {
                                counter = sCounterB;
                            } catch (Exception e) {
                                failure = e;
                                throw failure;
                            }
                            // Steps sCounterA from sCounterB, keeping it below 128.
                            int step2 = counter + 45;
                            int next = step2 % 128;
                            try {
                                sCounterA = next;
                                int parity2 = step2 % 2;
                            } catch (Exception e) {
                                failure = e;
                                throw failure;
                            }
                            int keyCode;
                            try {
                                keyCode = event.getKeyCode();
                            } catch (Exception e) {
                                throw e;
                            }
                            // Enter key
                            if (keyCode == 66) {
                                break accepted;
                            }
                        }
                        // IME action "done"
                        if ((actionId == 6 ? 1 : 0) == 0) {
                            return false;
                        }
                    }
                    // Trimmed so that input made only of spaces counts as empty. An empty name
                    // leaves the plan unchanged, but the method still returns true and consumes
                    // the action.
                    String name = v.getText().toString().trim();
                    if (name.length() > 0) {
                        // Renames the plan in memory; the task on the next line saves it.
                        plan.setName(name);
                        // Saves and refreshes the list, so that any row showing the plan name is
                        // redrawn.
                        new RefreshAdapterTask(this, true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        hideKeyboard();
                        // setFocusable(false) drops the field's current focus, and
                        // setFocusableInTouchMode(true) lets a later tap focus it again for
                        // another edit.
                        planNameEdit.setFocusable(false);
                        planNameEdit.setFocusableInTouchMode(true);
                        int step3 = sCounterA + 85;
                        sCounterB = step3 % 128;
                        int parity3 = step3 % 2;
                    }
                    return true;
                } catch (Throwable undeclared) {
                    throw rethrow(undeclared);
                }
            });
            Context context1 = getContext();
            Object styler;
            try {
                Object[] args = {context1};
                int classId = 5465 - Color.alpha(0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // Gets an object from static asBinder(Context) of a resolved class. The next call
                // passes deletePlanLayout to its asBinder(View).
                styler = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        67 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                        (char) (27440 - View.MeasureSpec.makeMeasureSpec(0, 0)))).getMethod("asBinder", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {deletePlanLayout};
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - KeyEvent.normalizeMetaState(0),
                        66 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        (char) (ImageFormat.getBitsPerPixel(0) + 27441))).getMethod("asBinder", View.class)
                        .invoke(styler, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Context context2 = getContext();
            Object styler2;
            try {
                Object[] args = {context2};
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                // Gets a second object the same way, this time for the add-schedule row.
                styler2 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((packedPositionForGroup < 0L ? -1
                        : packedPositionForGroup == 0L ? 0 : 1) + 5465, 66 - TextUtils.getTrimmedLength(""),
                        (char) (27440 - TextUtils.indexOf("", "")))).getMethod("asBinder", Context.class)
                        .invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            try {
                Object[] args = {addScheduleLayout};
                // classId, classLength and the char argument are computed from platform values and
                // are used only to resolve the class called below.
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int classId = 5466 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
                int classLength = 66 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                        (char) ((currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 27439)))
                        .getMethod("asBinder", View.class).invoke(styler2, args);
                // The view is returned only after both styling calls succeed. A failure leaves
                // through rethrow, and the screen then gets no view.
                return view;
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable undeclared) {
            // Lets checked exceptions from the reflective calls leave onCreateView, which declares
            // none.
            throw rethrow(undeclared);
        }
    }

    /**
     * Leaves the screen. It hides the keyboard and, when a host listener exists, builds a Bundle
     * through the same reflective builder chain the row click uses, then hands it to
     * mainFragmentListener. After the listener check it steps the counters.
     */
    private void handleBackPressed() {
        try {
            int step = sCounterB + 87;
            sCounterA = step % 128;
            int parity = step % 2;
            // The keyboard is hidden first, so it is dismissed even when no listener is set.
            hideKeyboard();
            MainFragment.asBinder listener = this.mainFragmentListener;
            int flag = 1;
            // Without a listener only the keyboard is hidden, and no Bundle is built.
            if (listener != null) {
                MainFragment.asBinder currentListener = this.mainFragmentListener;
                Object step1;
                try {
                    // The starting object comes from the no-argument constructor of a class
                    // resolved through lambda$new$1.asInterface. Each later step is invoked on the
                    // value the step before it returned.
                    step1 = ((Class) lambda$new$1.asInterface((char) ExpandableListView.getPackedPositionGroup(0L),
                            206 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            TextUtils.indexOf("", "", 0) + 51)).getDeclaredConstructor(null).newInstance(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // key1 and value1 form the only string pair in this chain.
                String key1 = decodeXor(1 - (KeyEvent.getMaxKeyCode() >> 16),
                        new char[]{}).intern();
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                String value1 = decodeXor(1 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                        new char[]{}).intern();
                Object step2;
                try {
                    Object[] args = new Object[2];
                    args[1] = value1;
                    args[0] = key1;
                    // Invokes INotificationSideChannel(String, String) on step1 with key1 and
                    // value1.
                    step2 = ((Class) lambda$new$1.asInterface((char) (android.os.Process.myPid() >> 22),
                            TextUtils.lastIndexOf("", '0', 0, 0) + 207,
                            51 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("INotificationSideChannel", String.class, String.class).invoke(step1, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                String key2 = decodeXor(1 - Color.red(0),
                        new char[]{}).intern();
                Object step3;
                try {
                    Object[] args = new Object[2];
                    // The next four calls all pass R.anim.no_anim, each with its own decoded key.
                    // The item-click chain passes four different animations in these positions.
                    args[1] = R.anim.no_anim;
                    args[0] = key2;
                    char classChar = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                    int classOffset = Color.rgb(0, 0, 0) + 16777422;
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    step3 = ((Class) lambda$new$1.asInterface(classChar, classOffset,
                            (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 50))
                            .getMethod("onTransact", String.class, int.class).invoke(step2, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // key3 takes its seed from the sign of a packed list position.
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                String key3 = decodeXor(-(packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        new char[]{}).intern();
                Object step4;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.no_anim;
                    args[0] = key3;
                    step4 = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            (android.os.Process.myPid() >> 22) + 206, 51 - TextUtils.indexOf("", "", 0, 0)))
                            .getMethod("onTransact", String.class, int.class).invoke(step3, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // key4 goes with the third no_anim call.
                String key4 = decodeXor(1 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        new char[]{}).intern();
                Object step5;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.no_anim;
                    args[0] = key4;
                    float length = PointF.length(0.0F, 0.0F);
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long elapsedRealtime1 = SystemClock.elapsedRealtime();
                    step5 = ((Class) lambda$new$1.asInterface((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                            (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 205,
                            52 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1)))
                            .getMethod("onTransact", String.class, int.class).invoke(step4, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // key5 takes its seed from the sign of the process's elapsed CPU time.
                long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                String key5 = decodeXor(elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1,
                        new char[]{})
                        .intern();
                Object step6;
                try {
                    Object[] args = new Object[2];
                    args[1] = R.anim.no_anim;
                    args[0] = key5;
                    step6 = ((Class) lambda$new$1.asInterface((char) (-1 - TextUtils.lastIndexOf("", '0')),
                            206 - Gravity.getAbsoluteGravity(0, 0), ExpandableListView.getPackedPositionChild(0L) + 52))
                            .getMethod("onTransact", String.class, int.class).invoke(step5, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                Bundle result;
                try {
                    // cancel() ends the chain and returns the Bundle that is handed to the host.
                    result = (Bundle) ((Class) lambda$new$1.asInterface((char) KeyEvent.normalizeMetaState(0),
                            205 - android.os.Process.getGidForName(""), 51 - TextUtils.getCapsMode("", 0, 0)))
                            .getMethod("cancel", null).invoke(step6, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Uses currentListener, read after the null check, as the receiver.
                currentListener.INotificationSideChannel$Stub$Proxy(result);
            }
            // Steps sCounterB from sCounterA after the listener call.
            int step2 = sCounterA + 101;
            sCounterB = step2 % 128;
            if ((step2 % 2 != 0 ? 0 : flag) != 0) {
                return;
            }
            try {
                ((DoNotDisturbNotificationPlanFragment) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public void onDestroyView() {
        // The parity of step selects a branch; both branches call super and clear the same four
        // references.
        int step = sCounterA + 11;
        sCounterB = step % 128;
        int parity = step % 2;
        int flag = 1;
        if ((parity != 0 ? 1 : 0) != 0) {
            // super.onDestroyView runs first and the view references are cleared afterwards, so
            // the fragment no longer holds the destroyed views.
            super.onDestroyView();
            // scheduleAdapter is set to null here; RefreshAdapterTask.onSaved checks isAdded()
            // before it uses the adapter.
            scheduleList = null;
            scheduleAdapter = null;
            planNameEdit = null;
            toolbar = null;
            try {
                ((DoNotDisturbNotificationPlanFragment) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            super.onDestroyView();
            // Same cleanup as the other branch.
            scheduleList = null;
            scheduleAdapter = null;
            planNameEdit = null;
            toolbar = null;
        }
        int step2 = sCounterA + 79;
        sCounterB = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : flag) != 0) {
            try {
                ((DoNotDisturbNotificationPlanFragment) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean isShow) {
        // Steps sCounterA from sCounterB before the superclass is told about the change.
        int step = sCounterB + 17;
        sCounterA = step % 128;
        int parity = step % 2;
        // The superclass handles the visibility change first; this class adds a log entry only
        // when the keyboard closes.
        super.onKeyboardVisibilityChanged(isShow);
        // Nothing is logged when the keyboard opens.
        if ((!isShow ? 1 : 0) == 1) {
            int step2 = sCounterA + 77;
            sCounterB = step2 % 128;
            String text1;
            String text2;
            // The counter's parity picks which pair of seeds produces the tag and the message.
            if ((step2 % 2 != 0 ? 0 : 1) != 0) {
                text1 = decodeXor(-TextUtils.lastIndexOf("", '0', 0),
                        new char[]{})
                        .intern();
                text2 = decodeXor(-TextUtils.indexOf("", '0', 0, 0),
                        new char[]{});
            } else {
                text1 = decodeXor(-TextUtils.lastIndexOf("", '\r', 1),
                        new char[]{})
                        .intern();
                text2 = decodeXor(-TextUtils.indexOf("", 'a', 1, 0),
                        new char[]{});
            }
            // Writes a debug entry through LogUtil.logD with the decoded tag and message.
            LogUtil.logD(text1, text2.intern());
        }
    }

    @Override
    public void onDestroy() {
        // Both branches call super.onDestroy before clearing itemListener.
        int step = sCounterB + 67;
        sCounterA = step % 128;
        if ((step % 2 == 0 ? 47 : 62) != 47) {
            super.onDestroy();
            // Drops the row listener when the fragment is destroyed.
            itemListener = null;
        } else {
            super.onDestroy();
            try {
                itemListener = null;
            } catch (Exception e) {
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Hides the soft keyboard, only while the fragment is added. Any Exception on the way is
     * reported through a static asBinder(Throwable) and does not propagate.
     */
    private void hideKeyboard() {
        try {
            // A fragment that is not added skips the keyboard work, but still steps the counters
            // further down.
            if ((isAdded() ? 0 : 1) != 1) {
                try {
                    int step = sCounterA + 41;
                    sCounterB = step % 128;
                    int parity = step % 2;
                } catch (Exception e) {
                    throw e;
                }
                try {
                    Context context = getContext();
                    // Uses planNameEdit's window token. If onDestroyView has already cleared the
                    // field, the resulting NullPointerException reaches the catch block further
                    // down.
                    IBinder windowToken = planNameEdit.getWindowToken();
                    try {
                        Object[] args = new Object[2];
                        args[1] = windowToken;
                        // The order of args matches the Context, IBinder parameter order given to
                        // getMethod.
                        args[0] = context;
                        int classId = 12185 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                        int classLength = 11 - View.resolveSize(0, 0);
                        float length = PointF.length(0.0F, 0.0F);
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                (char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)))
                                .getMethod("INotificationSideChannel", Context.class, IBinder.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // A second static call, INotificationSideChannel(Activity), is made with the
                    // host activity.
                    FragmentActivity activity = getActivity();
                    try {
                        Object[] args = {activity};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.red(0) + 12185,
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 11,
                                (char) KeyEvent.normalizeMetaState(0)))
                                .getMethod("INotificationSideChannel", Activity.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                } catch (Exception e) {
                    // Only Exceptions reach this handler; Errors pass through to the outer
                    // rethrow.
                    try {
                        Object[] args = {e};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                - (ViewConfiguration.getDoubleTapTimeout() >> 16),
                                42 - (ViewConfiguration.getTapTimeout() >> 16),
                                (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                .getMethod("asBinder", Throwable.class).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
            }
            // Steps sCounterB from sCounterA, whether or not the keyboard work ran.
            int step = sCounterA + 5;
            sCounterB = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int unused = 21 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a string by XOR with the fragment key; the first four characters are the seed
    private static String decodeXor(int seed, char[] data) {
        String result;
        // Uses the same CardView static fields and lock as the listener's decodeItemXor, so the
        // two decode methods never run at the same time.
        synchronized (CardView.asInterface) {
            // Same scheme as decodeItemXor, keyed with sStringKey instead of sItemStringKey.
            char[] chars = CardView.onTransact(sStringKey, data, seed);
            // The first four raw characters stay unchanged as the mask.
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                // At index i the char is XORed with chars[i % 4] and with the low 16 bits of (i -
                // 4) * sStringKey; at index 4 only the mask applies.
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * sStringKey);
                CardView.asBinder++;
            }
            // Drops the four mask characters and needs at least four raw characters.
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    /**
     * Static entry point that DeletePlanTask.onDeleted uses to leave the screen. It steps the
     * counters before and after the call.
     */
    static void callHandleBackPressed(DoNotDisturbNotificationPlanFragment fragment) {
        int step = sCounterB + 107;
        sCounterA = step % 128;
        int parity = step % 2;
        // Runs handleBackPressed on the given fragment, which hides the keyboard and notifies the
        // host listener.
        fragment.handleBackPressed();
        int step2 = sCounterA + 53;
        sCounterB = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Static entry point that itemListener's two handlers use to hide the keyboard.
     */
    static void callHideKeyboard(DoNotDisturbNotificationPlanFragment fragment) {
        int counter;
        try {
            counter = sCounterB;
        } catch (Exception e) {
            throw e;
        }
        int step = counter + 51;
        int next = step % 128;
        try {
            sCounterA = next;
        } catch (Exception e) {
            throw e;
        }
        int parity = step % 2;
        // hideKeyboard checks isAdded() itself, so callers need no check of their own.
        fragment.hideKeyboard();
        int step2 = sCounterB + 19;
        sCounterA = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Same unchecked-throw helper as the listener's; it lets onCreateView, handleBackPressed and
     * hideKeyboard pass on checked exceptions.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Deletes the plan in the background and leaves the screen when it succeeds
    static class DeletePlanTask extends AsyncTask {
        /**
         * A weak reference, so a pending task does not keep a closed fragment reachable. Each use
         * checks for null and for isAdded().
         */
        private WeakReference<DoNotDisturbNotificationPlanFragment> fragmentRef = null;

        @Override
        protected Object doInBackground(Object[] params) {
            // executeOnExecutor is passed new String[0], so params is at runtime that String[] and
            // the cast succeeds.
            return deletePlan((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            // AsyncTask runs this on the UI thread. The Boolean from deletePlan is unboxed in
            // onDeleted.
            onDeleted((Boolean) result);
        }

        private DeletePlanTask(DoNotDisturbNotificationPlanFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Runs on a worker thread. It gets a manager object from static asInterface(Context), asks
         * it for a store object through a no-argument method, and calls cancel(String) on the
         * store with the plan's identifier.
         */
        protected Boolean deletePlan(String... params) {
            try {
                DoNotDisturbNotificationPlanFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.isAdded()) {
                    // Uses the Context returned by CnxComBaseApp.asInterface(), not the fragment's
                    // own context.
                    Context context = CnxComBaseApp.asInterface();
                    Object manager;
                    try {
                        Object[] args = {context};
                        // Static asInterface(Context) of a resolved class supplies the manager
                        // object.
                        manager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Gravity.getAbsoluteGravity(0,
                                0) + 5196, 14 - (ViewConfiguration.getScrollBarSize() >> 8),
                                (char) (9606 - KeyEvent.normalizeMetaState(0)))).getMethod("asInterface", Context.class)
                                .invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object planStore;
                    try {
                        float maxVolume = AudioTrack.getMaxVolume();
                        // A no-argument method invoked on the manager returns the object that
                        // deletes plans.
                        planStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5197
                                - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                (char) (9606 - (android.os.Process.myPid() >> 22)))).getMethod("", null)
                                .invoke(manager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Reads fragment.plan on the worker thread; only its identifier is sent.
                    String identifier = fragment.plan.getIdentifier();
                    boolean deleted;
                    try {
                        Object[] args = {identifier};
                        float minVolume = AudioTrack.getMinVolume();
                        // The Boolean returned by cancel(String) becomes the task's result.
                        deleted = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5093
                                - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1), View.getDefaultSize(0, 0) + 19,
                                (char) View.MeasureSpec.getMode(0))).getMethod("cancel", String.class).invoke(planStore, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    return deleted;
                }
                // A fragment that is gone or no longer added gives false, so onDeleted does
                // nothing.
                return false;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        protected void onDeleted(Boolean result) {
            DoNotDisturbNotificationPlanFragment fragment = fragmentRef.get();
            // Leaves the screen only on a true result while the fragment is still added. On false
            // the user stays on the screen.
            if (fragment != null && fragment.isAdded() && result) {
                DoNotDisturbNotificationPlanFragment.callHandleBackPressed(fragment);
            }
        }

        /**
         * Nothing needs preparing on the UI thread before the work starts.
         */
        @Override
        protected void onPreExecute() {}

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    // Saves the plan in the background and refreshes the schedule list
    static class RefreshAdapterTask extends AsyncTask {
        /**
         * A weak reference, as in DeletePlanTask, so a pending save does not keep a closed
         * fragment reachable.
         */
        private WeakReference<DoNotDisturbNotificationPlanFragment> fragmentRef = null;
        /**
         * Returned as the task's result; onSaved refreshes the list only when it is true.
         */
        private boolean forceRefresh;

        @Override
        protected Object doInBackground(Object[] params) {
            return savePlan((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            onSaved((Boolean) result);
        }

        /**
         * Every caller in this file passes true, which asks for a refresh after each save.
         */
        private RefreshAdapterTask(DoNotDisturbNotificationPlanFragment fragment, boolean forceRefresh) {
            fragmentRef = new WeakReference<>(fragment);
            this.forceRefresh = forceRefresh;
        }

        /**
         * Runs on a worker thread. It resolves the manager and store objects the same way
         * deletePlan does, then passes fragment.plan to asBinder(NotificationPlan) on the store.
         */
        protected Boolean savePlan(String... params) {
            try {
                DoNotDisturbNotificationPlanFragment fragment = fragmentRef.get();
                if (fragment != null && fragment.isAdded()) {
                    Context context = CnxComBaseApp.asInterface();
                    Object manager;
                    try {
                        Object[] args = {context};
                        int classId = 5196 - View.resolveSize(0, 0);
                        int classLength = Gravity.getAbsoluteGravity(0, 0) + 14;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        // Static asInterface(Context) of a resolved class supplies the manager
                        // object.
                        manager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classLength,
                                (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 9605)))
                                .getMethod("asInterface", Context.class).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Object planStore;
                    try {
                        // A no-argument method invoked on the manager returns the store object.
                        planStore = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196
                                - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                14 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                (char) (9605 - TextUtils.indexOf("", '0', 0)))).getMethod("", null)
                                .invoke(manager, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Reads fragment.plan on the worker thread; the UI thread may have changed it
                    // just before the task started.
                    NotificationPlan plan = fragment.plan;
                    try {
                        Object[] args = {plan};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(AndroidCharacter.getMirror('0')
                                + 5045, 67 - AndroidCharacter.getMirror('0'),
                                (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                                .getMethod("asBinder", NotificationPlan.class).invoke(planStore, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // forceRefresh is returned even when the fragment is gone and nothing was saved;
                // onSaved checks the fragment again.
                return forceRefresh;
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        protected void onSaved(Boolean result) {
            DoNotDisturbNotificationPlanFragment fragment = fragmentRef.get();
            // Refreshes the list only while the fragment is still added and a refresh was
            // requested.
            if (fragment != null && fragment.isAdded() && result) {
                // notifyDataSetChanged makes the RecyclerView rebind every row, so added, removed
                // and renamed items all show.
                fragment.scheduleAdapter.notifyDataSetChanged();
            }
        }

        @Override
        protected void onPreExecute() {}

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Returns the hash code from the superclass's hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
