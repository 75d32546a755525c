/*
 * Shows a settings screen that lists each chat-message notification behaviour as a single-choice
 * option and passes the user's pick on. onCreateView inflates the layout and sets the toolbar's
 * navigation click to build a Bundle through a chain of reflectively loaded builder objects, then
 * hands that Bundle to the attached MainFragment listener. It then fills a RecyclerView with one
 * OptionInfo per enum value, marking the one that a reflectively obtained manager reports as
 * current. Choosing an option calls that manager again with the chosen enum value. The string keys
 * for the builder chain come from decode, which works in static fields shared with another class
 * and so runs under a lock.
 */
package net.dalnevex.client.android.fragments;

import android.graphics.Color;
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

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;

import net.dalnevex.client.android.adapters.OptionInfoListAdapter;
import net.dalnevex.client.android.managers.NotificationManager;
import net.dalnevex.client.android.models.OptionInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.lambda$new$1;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

/**
 * Extends MainFragment, whose mainFragmentListener field receives the Bundle built when the
 * navigation icon is tapped.
 */
public class NotificationBehaviourFragment extends MainFragment {

    /**
     * keyChar, keyInt and keyLong are XORed into every character decode produces, so changing any
     * of them changes every key string this class builds.
     */
    private static char keyChar = '\u46ab';
    private static int keyInt;
    /**
     * state only receives step % 128 from the branch arithmetic below. Nothing in this class
     * assigns counter, so it stays 0 and each counter + n step is just the constant n.
     */
    private static int state = 1;
    private static long keyLong;
    private static int counter;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after a
     * configuration change or process death.
     */
    public NotificationBehaviourFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The whole body sits in one try, so any Throwable, including checked ones from
        // reflection, leaves through rethrow without being wrapped.
        try {
            View view = inflater.inflate(R.layout.layout_notification_behaviour, container, false);
            RecyclerView listOptions = (RecyclerView) view.findViewById(
                    R.id.list_options);
            // A vertical LinearLayoutManager with a vertical divider gives a plain one-column list
            // with a line between rows.
            listOptions.setLayoutManager(new LinearLayoutManager(this.getContext()));
            listOptions.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
            MaterialToolbar topAppBar = (MaterialToolbar) view.findViewById(
                    R.id.topAppBar);
            // The navigation click builds the Bundle step by step; each reflective call's result
            // becomes the receiver of the next call.
            topAppBar.setNavigationOnClickListener(v -> {
                try {
                    // With counter at 0, step is 55, so state becomes 55 and parity is 1.
                    int step = counter + 55;
                    state = step % 128;
                    int parity = step % 2;
                    MainFragment.asBinder listener = this.mainFragmentListener;
                    int one = 1;
                    // The Bundle is built only when a listener is attached; without one the click
                    // only updates state.
                    if (listener != null) {
                        MainFragment.asBinder activeListener = this.mainFragmentListener;
                        // Builds the navigation Bundle through reflectively loaded helpers.
                        Object builder;
                        try {
                            // lambda$new$1.asInterface maps its char, int and int arguments to a
                            // Class, and each argument is a platform call plus a base; for
                            // example, Color.argb(0, 0, 0, 0) + 206 is 206. That class's
                            // no-argument constructor yields the builder that the rest of the
                            // chain starts from.
                            builder = ((Class) lambda$new$1.asInterface((char) TextUtils.getTrimmedLength(""),
                                    Color.argb(0, 0, 0, 0) + 206, 51 - (android.os.Process.myTid() >> 22)))
                                    .getDeclaredConstructor(null).newInstance(null);
                        } catch (Throwable e) {
                            // Reflective calls wrap the target's own exception in
                            // InvocationTargetException; rethrowing getCause surfaces the original
                            // exception, and the bare rethrow covers failures that have no cause.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Each key string is decoded and then interned, so equal keys share one
                        // String instance.
                        String firstKey = decode(new char[]{},
                                new char[]{},
                                ExpandableListView.getPackedPositionChild(0L) + 1,
                                new char[]{},
                                (char) (35897 - TextUtils.getCapsMode("", 0, 0))).intern();
                        char[] seed = {};
                        char[] key = {};
                        int red = Color.red(0);
                        char[] data = {};
                        float scrollFriction = ViewConfiguration.getScrollFriction();
                        // The three-way comparison gives the sign of the friction (-1, 0 or 1),
                        // which is added to 13589 to form the mask char.
                        String firstValue = decode(seed, key, red, data,
                                (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 13589)).intern();
                        Object withString;
                        try {
                            // The arguments are filled by index, with args[0] the key and args[1]
                            // the value, to match the (String, String) parameter order of the
                            // method looked up below.
                            Object[] args = new Object[2];
                            args[1] = firstValue;
                            args[0] = firstKey;
                            float friction = ViewConfiguration.getScrollFriction();
                            // INotificationSideChannel is invoked on builder, and its return
                            // value, not builder, carries the chain forward.
                            withString = ((Class) lambda$new$1.asInterface((char) (1
                                    - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                                    206 - (ViewConfiguration.getTapTimeout() >> 16),
                                    51 - View.MeasureSpec.makeMeasureSpec(0, 0)))
                                    .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        char[] seed1 = {};
                        char[] key1 = {};
                        int offset1 = MotionEvent.axisFromString("") + 1;
                        char[] data1 = {};
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        String animKey1 = decode(seed1, key1, offset1, data1,
                                (char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1))).intern();
                        Object withAnim1;
                        try {
                            // Four onTransact calls follow, each pairing a freshly decoded key
                            // with R.anim.no_anim and invoking on the previous result. Their
                            // receivers run withString, then withAnim1 to withAnim3, so dropping
                            // one step breaks the chain of receivers.
                            Object[] args = new Object[2];
                            args[1] = R.anim.no_anim;
                            args[0] = animKey1;
                            withAnim1 = ((Class) lambda$new$1.asInterface((char) (android.os.Process.myTid() >> 22),
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 207,
                                    (ViewConfiguration.getTapTimeout() >> 16) + 51))
                                    .getMethod("onTransact", String.class, int.class).invoke(withString, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The offset is cast to char before decode adds it to the third seed char,
                        // so only the low 16 bits of a large int like this one affect the result.
                        String animKey2 = decode(new char[]{},
                                new char[]{},
                                854222751 - (ViewConfiguration.getTouchSlop() >> 8),
                                new char[]{}, (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))).intern();
                        Object withAnim2;
                        try {
                            Object[] args = new Object[2];
                            args[1] = R.anim.no_anim;
                            args[0] = animKey2;
                            withAnim2 = ((Class) lambda$new$1.asInterface((char) (AndroidCharacter.getMirror('0') - 48),
                                    ExpandableListView.getPackedPositionGroup(0L) + 206,
                                    TextUtils.lastIndexOf("", '0', 0) + 52))
                                    .getMethod("onTransact", String.class, int.class).invoke(withAnim1, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        String animKey3 = decode(new char[]{},
                                new char[]{}, TextUtils.getOffsetAfter("", 0),
                                new char[]{},
                                (char) (36200 - TextUtils.getOffsetBefore("", 0))).intern();
                        Object withAnim3;
                        try {
                            Object[] args = new Object[2];
                            args[1] = R.anim.no_anim;
                            args[0] = animKey3;
                            char lookupChar = (char) TextUtils.indexOf("", "", 0, 0);
                            long uptimeMillis = SystemClock.uptimeMillis();
                            withAnim3 = ((Class) lambda$new$1.asInterface(lookupChar,
                                    (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 205, Color.alpha(0) + 51))
                                    .getMethod("onTransact", String.class, int.class).invoke(withAnim2, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        char[] seed4 = {};
                        char[] key4 = {};
                        // As with the other offsets, only the low 16 bits of this large negative
                        // value reach the seed.
                        int offset4 = (android.os.Process.getThreadPriority(0) + 20 >> 6) - 1493616713;
                        char[] data4 = {};
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        String animKey4 = decode(seed4, key4, offset4, data4,
                                (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                                + 63091)).intern();
                        Object withAnim4;
                        try {
                            Object[] args = new Object[2];
                            args[1] = R.anim.no_anim;
                            args[0] = animKey4;
                            float minVolume = AudioTrack.getMinVolume();
                            char lookupChar = (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            int lookupInt = (ViewConfiguration.getTapTimeout() >> 16) + 206;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            withAnim4 = ((Class) lambda$new$1.asInterface(lookupChar, lookupInt,
                                    (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 51))
                                    .getMethod("onTransact", String.class, int.class).invoke(withAnim3, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        Bundle result;
                        try {
                            float complexToFloat = TypedValue.complexToFloat(0);
                            // The no-argument cancel call on the last result produces the Bundle;
                            // the cast throws ClassCastException if that call returns any other
                            // type.
                            result = (Bundle) ((Class) lambda$new$1.asInterface((char) (complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1), 206 - View.MeasureSpec.getMode(0),
                                    View.MeasureSpec.getMode(0) + 51)).getMethod("cancel", null).invoke(withAnim4, null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // The finished Bundle goes to the listener captured before building began.
                        activeListener.INotificationSideChannel$Stub$Proxy(result);
                    }
                    // With counter at 0, next is 69, which is odd, so the ternary yields one and
                    // the lambda returns here.
                    int next = counter + 69;
                    state = next % 128;
                    if ((next % 2 == 0 ? 0 : one) != 0) {
                        return;
                    }
                    try {
                        ((NotificationBehaviourFragment) null).superHashCode();
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                } catch (Throwable undeclared) {
                    // rethrow lets the lambda, whose interface declares no checked exceptions,
                    // pass any Throwable on unchanged.
                    throw rethrow(undeclared);
                }
            });
            ArrayList<OptionInfo> options = new ArrayList<>();
            NotificationManager.ChatMessageNotificationBehaviour[] behaviours = NotificationManager.ChatMessageNotificationBehaviour.values();
            int count = behaviours.length;

            // values() returns the enum constants in declaration order, so the list shows the
            // behaviours in that order.
            for (int index = 0; index < count; ++index) {
                NotificationManager.ChatMessageNotificationBehaviour behaviour = behaviours[index];
                OptionInfo optionInfo = new OptionInfo();
                // The same getString() text serves as both the option id and its display name.
                optionInfo.setOptionId(behaviour.getString());
                optionInfo.setOptionName(behaviour.getString());
                optionInfo.setObject(behaviour);
                Object manager;
                try {
                    // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel maps its two ints
                    // and char to a Class, and that class's static no-argument asInterface is
                    // invoked with a null receiver to get the manager. This lookup repeats on
                    // every pass of the loop.
                    manager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7566
                            - TextUtils.getCapsMode("", 0, 0), 56 - MotionEvent.axisFromString(""),
                            (char) KeyEvent.getDeadChar(0, 0))).getMethod("asInterface", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                NotificationManager.ChatMessageNotificationBehaviour current;
                try {
                    // INotificationSideChannel on the manager returns the behaviour it holds as
                    // current, which is then compared with each enum value.
                    current = (NotificationManager.ChatMessageNotificationBehaviour) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7566
                            - TextUtils.indexOf("", "", 0), KeyEvent.normalizeMetaState(0) + 57, (char) Color.red(0)))
                            .getMethod("INotificationSideChannel", null).invoke(manager, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                if (current.equals(behaviour)) {
                    // With counter at 0, step is 121, which is odd, so the ternary gives 83 and
                    // the matching option is marked selected.
                    int step = counter + 121;
                    state = step % 128;
                    if ((step % 2 == 0 ? 33 : 83) != 33) {
                        optionInfo.setSelected(true);
                    } else {
                        optionInfo.setSelected(false);
                    }
                }

                // Every behaviour is added whether or not it matched, so the list holds one entry
                // per enum value.
                options.add(optionInfo);
            }

            // SINGLE select mode is paired with the callback below, and the adapter also receives
            // the fragment's context.
            listOptions.setAdapter(
                    new OptionInfoListAdapter(options, new OptionInfoListAdapter.INotificationSideChannel() {
                        @Override
                        public void onTransact(OptionInfo option, int position) {
                            try {
                                // Options without an attached object are skipped, because that
                                // object is the enum value sent to the manager.
                                if (option != null && option.getObject() != null) {
                                    Object manager;
                                    try {
                                        // The manager is fetched through the same reflective class
                                        // lookup used while building the list.
                                        int lookupId = Gravity.getAbsoluteGravity(0, 0) + 7566;
                                        int lookupIndex = 57 - Color.blue(0);
                                        float maxVolume = AudioTrack.getMaxVolume();
                                        manager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupId, lookupIndex,
                                                (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1)))
                                                .getMethod("asInterface", null).invoke(null, null);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                    NotificationManager.ChatMessageNotificationBehaviour behaviour = (NotificationManager.ChatMessageNotificationBehaviour) option.getObject();
                                    // cancel is looked up with the enum class as its parameter
                                    // type and invoked on the manager with the chosen behaviour.
                                    try {
                                        Object[] args = {behaviour};
                                        // Color.rgb(0, 0, 0) is 0xFF000000, which as an int is
                                        // -16777216, so lookupId works out to 7566, the same base
                                        // the other manager lookups use.
                                        int lookupId = -16769650 - Color.rgb(0, 0, 0);
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(lookupId,
                                                57 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                                (char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1))))
                                                .getMethod("cancel", NotificationManager.ChatMessageNotificationBehaviour.class)
                                                .invoke(manager, args);
                                    } catch (Throwable e) {
                                        Throwable cause = e.getCause();
                                        if (cause != null) {
                                            throw cause;
                                        }
                                        throw e;
                                    }
                                }
                            } catch (Throwable undeclared) {
                                throw rethrow(undeclared);
                            }
                        }

                        // This nested copy of rethrow lets the anonymous class throw any Throwable
                        // from onTransact without wrapping it.
                        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                            throw (T) thrown;
                        }
                    }, OptionInfoListAdapter.SELECT_MODE.SINGLE, this.getContext()));

            // With counter at 0, step is 119, which is odd, so the ternary yields 90 and the view
            // is returned below.
            int step = counter + 119;
            state = step % 128;
            if ((step % 2 == 0 ? 48 : 90) != 90) {
                try {
                    ((NotificationBehaviourFragment) null).superHashCode();
                    return view;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return view;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * super.onDestroyView runs on both branches; with counter at 0, step is 29, which is odd, so
     * branch is 72 and only the first branch runs.
     */
    @Override
    public void onDestroyView() {
        int branch;
        try {
            int step = counter + 29;
            state = step % 128;
            branch = step % 2 == 0 ? 84 : 72;
        } catch (Exception e) {
            throw e;
        }
        if (branch != 84) {
            super.onDestroyView();
        } else {
            super.onDestroyView();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // Decodes an obfuscated string from its seed, key and data arrays.
    private static String decode(char[] seed, char[] key, int offset, char[] data, char mask) {
        String decoded;
        // The loop keeps its index and running value in launchAsTrustedWebActivity's static fields
        // onTransact and asInterface, so calls are serialized on that class's shared lock object
        // to stop concurrent decodes from overwriting each other's state.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Working on clones leaves the caller's arrays unchanged, so the same literals give
            // the same output on every call. Both arrays need at least four chars because the
            // indices run mod 4.
            char[] keyCopy = (char[]) key.clone();
            char[] seedCopy = (char[]) seed.clone();
            // mask is XORed into the first key char, and the offset is added to the third seed
            // char, so both feed into every later step.
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            seedCopy[2] += (char) offset;
            int length = data.length;
            char[] result = new char[length];
            launchAsTrustedWebActivity.onTransact = 0;
            // Each step i uses next = (i + 2) % 4 and slot = (i + 3) % 4; for example, i = 0 reads
            // seed[2] and writes slot 3, and i = 1 reads seed[3] and writes slot 0.
            while (launchAsTrustedWebActivity.onTransact < length) {
                int next = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int slot = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // The new key char is (key[i % 4] * 32718 + seed[next]) mod 65535, and the seed
                // slot takes the quotient of the same form built from key[slot]. For example, 3 *
                // 32718 + 0 = 98154 leaves remainder 32619 and quotient 1.
                launchAsTrustedWebActivity.asInterface = (char) ((keyCopy[launchAsTrustedWebActivity.onTransact % 4] * 32718
                        + seedCopy[next]) % 65535);
                seedCopy[slot] = (char) ((keyCopy[slot] * 32718 + seedCopy[next]) / 65535);
                keyCopy[slot] = launchAsTrustedWebActivity.asInterface;
                int position = launchAsTrustedWebActivity.onTransact;
                char encoded = data[launchAsTrustedWebActivity.onTransact];
                // Each output char is the new key char XORed with the matching data char and the
                // three static key fields, so result always has exactly data.length chars.
                result[position] = (char) (int) (keyCopy[slot] ^ encoded ^ keyLong ^ keyInt ^ keyChar);
                launchAsTrustedWebActivity.onTransact++;
            }
            decoded = new String(result);
        }
        return decoded;
    }

    /**
     * The cast to T is erased at runtime, so the original Throwable is thrown as it is, checked or
     * not. The RuntimeException return type only lets callers write throw rethrow(e) so the
     * compiler treats the call as ending that path.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Exposes the inherited hashCode through a private method.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
