/*
 * Builds the upgrade screen and wires its three controls to static helpers that are looked up by
 * reflection. onCreate inflates the layout, gets a helper object for the base context, takes a
 * Typeface from it for the info icon, and then attaches click listeners. The info icon and the
 * upgrade button each pass a title, an optional message and this activity to a reflected static
 * asBinder method, and the toolbar's navigation icon goes back. onDestroy passes two decoded
 * strings to a reflected onTransact before the superclass teardown. The static counter and index
 * fields are shared by every method and listener, each of which advances one from the other modulo
 * 128.
 */
package net.dalnevex.client.android.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;

import o.CustomTabsSession;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.launchAsTrustedWebActivity;

import one.socializer.android.R;

public class BuyPlusVersionTranssionActivity extends BaseActivity {
    private static int counter = 1;
    private static long lastStamp;
    private static char key;
    private static int offset;
    /**
     * Filled once by the static initializer and never written again.
     */
    private static final String token;
    private static int index;

    static {
        // Must run before decode, which XORs every output char with key, lastStamp and offset;
        // without it those fields would still hold their default zero values.
        initKeys();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        // The ternary reduces the packed position to its sign (-1, 0 or 1) before adding it to the
        // char seed.
        token = decode(new char[0], new char[0], (ViewConfiguration.getScrollDefaultDelay() >> 16) + 930720515, new char[0],
                (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 56444)).intern();
        // Starting from counter = 1, this gives i = 104, so index becomes 104 % 128 = 104.
        int i = counter + 103;
        index = i % 128;
        int i2 = i % 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(2131558439);
            Button btnUpgrade = findViewById(R.id.btn_upgrade);
            TextView textRestorePurchases = findViewById(R.id.txt_restore_purchases);
            TextView textIconInfo = findViewById(R.id.txt_icon_info);
            Context context = getBaseContext();
            Object invoke;
            // Method.invoke wraps any exception from the target in an InvocationTargetException,
            // so getCause is used to rethrow the original; if there is no cause, the wrapper
            // itself is rethrown.
            try {
                invoke = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5464 - TextUtils.indexOf("", '0', 0),
                        65 - ExpandableListView.getPackedPositionChild(0L),
                        (char) (27440 - View.MeasureSpec.getMode(0)))).getMethod("asBinder", Context.class).invoke(null, context);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            Typeface typeface;
            try {
                // Calls the no-argument cancel method on the object returned just above; its
                // result is cast to the font used for the info icon.
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - (ViewConfiguration.getLongPressTimeout() >> 16),
                        66 - TextUtils.getCapsMode("", 0, 0),
                        (char) (Drawable.resolveOpacity(0, 0) + 27440))).getMethod("cancel").invoke(invoke);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            textIconInfo.setTypeface(typeface);
            // The listener reads the counter, index and resources of the outer activity, so it
            // uses the same shared state as onCreate.
            textIconInfo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int i = BuyPlusVersionTranssionActivity.counter + 87;
                        BuyPlusVersionTranssionActivity.index = i % 128;
                        int i2 = i % 2;
                        String title = getString(2131951816);
                        Object[] args = {getString(2131954570), getString(2131954571)};
                        // The message is a format string whose placeholders take the two strings
                        // in args; getResources here goes through this class's override.
                        String message = String.format(decode(new char[0], new char[0], getApplicationInfo().targetSdkVersion - 34, new char[0],
                                (char) ((getResources().getInteger(2131427337) & ~0x36) - 8)).intern(), args);
                        try {
                            // The reflected method takes (String, String, Activity), so the array
                            // order must match: title, then message, then this activity.
                            Object[] params = new Object[3];
                            params[2] = BuyPlusVersionTranssionActivity.this;
                            params[1] = message;
                            params[0] = title;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getDoubleTapTimeout() >> 16) + 8574,
                                    8 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (37278 - (ViewConfiguration.getEdgeSlop() >> 16))))
                                    .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, params);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        int i3 = BuyPlusVersionTranssionActivity.index + 41;
                        BuyPlusVersionTranssionActivity.counter = i3 % 128;
                        int i4 = i3 % 2;
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            });
            // Both branches pass the same title, a null message and this activity; only the way
            // the lookup arguments are computed differs.
            btnUpgrade.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int i = BuyPlusVersionTranssionActivity.index + 5;
                        BuyPlusVersionTranssionActivity.counter = i % 128;
                        if (i % 2 == 0) {
                            String title = getString(2131952348);
                            try {
                                Object[] params = new Object[3];
                                params[2] = BuyPlusVersionTranssionActivity.this;
                                params[1] = null;
                                params[0] = title;
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574 - (ViewConfiguration.getFadingEdgeLength() >> 16),
                                        7 - TextUtils.lastIndexOf("", '0', 0),
                                        (char) (37278 - (android.os.Process.getThreadPriority(0) + 20 >> 6))))
                                        .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, params);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            ((BuyPlusVersionTranssionActivity) null).superHashCode();
                        } else {
                            String title = getString(2131952348);
                            try {
                                Object[] params = new Object[3];
                                params[2] = BuyPlusVersionTranssionActivity.this;
                                params[1] = null;
                                params[0] = title;
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.MeasureSpec.getSize(0) + 8574,
                                        8 - TextUtils.getCapsMode("", 0, 0),
                                        (char) (KeyEvent.keyCodeFromString("") + 37278)))
                                        .getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, params);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                    } catch (Throwable thrown) {
                        throw rethrow(thrown);
                    }
                }
            });
            ((MaterialToolbar) findViewById(R.id.topAppBar)).setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Advances counter from index before and index from counter after the back
                    // navigation, so each click changes both fields.
                    int i = BuyPlusVersionTranssionActivity.index + 119;
                    BuyPlusVersionTranssionActivity.counter = i % 128;
                    int i2 = i % 2;
                    BuyPlusVersionTranssionActivity.this.onBackPressed();
                    int i3 = BuyPlusVersionTranssionActivity.counter + 113;
                    BuyPlusVersionTranssionActivity.index = i3 % 128;
                    if (i3 % 2 != 0) {
                        ((BuyPlusVersionTranssionActivity) null).superHashCode();
                    }
                }
            });
            int i2 = index + 19;
            counter = i2 % 128;
            int i3 = i2 % 2;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResume() {
        // Each call advances the shared index by 103 from counter, so the value depends on the
        // order of earlier lifecycle and click events.
        int i = counter + 103;
        index = i % 128;
        int i2 = i % 2;
        super.onResume();
        int i3 = counter + 119;
        index = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        int i4 = 11 / 0;
    }

    @Override
    public void onDestroy() {
        try {
            int i = counter + 39;
            index = i % 128;
            int i2 = i % 2;
            // getPackageName().codePointAt(13) and, below, codePointAt(17) need a package name of
            // at least 18 chars, or a StringIndexOutOfBoundsException is thrown before
            // super.onDestroy runs.
            String intern = decode(new char[0], new char[0], TextUtils.lastIndexOf("", '0', 0, 0) + 930720516, new char[0],
                    (char) (getPackageName().codePointAt(13) + 56330)).intern();
            String intern2 = decode(new char[0], new char[0], getPackageName().codePointAt(17) - 100, new char[0],
                    (char) (getApplicationInfo().targetSdkVersion + 51781)).intern();
            try {
                Object[] objArr = new Object[2];
                objArr[1] = intern2;
                objArr[0] = intern;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(ExpandableListView.getPackedPositionGroup(0L) + 12209,
                        42 - View.MeasureSpec.getMode(0),
                        (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                        .getMethod("onTransact", String.class, String.class).invoke(null, objArr);
            } catch (Throwable th) {
                Throwable cause = th.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw th;
            }
            // Runs only after the reflected call returns; any exception from that call skips it,
            // because rethrow passes the exception on.
            super.onDestroy();
            int i3 = index + 115;
            counter = i3 % 128;
            if (i3 % 2 == 0) {
                ((BuyPlusVersionTranssionActivity) null).superHashCode();
            }
        } catch (Throwable thrown) {
            // rethrow lets a checked Throwable leave a method that declares none.
            throw rethrow(thrown);
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(char[] key1, char[] key2, int paramOffset, char[] data, char initVector) {
        String str;
        // The loop index and the running value are static fields of launchAsTrustedWebActivity, so
        // this lock keeps concurrent decodes from overwriting each other's state.
        synchronized (launchAsTrustedWebActivity.INotificationSideChannel) {
            // Cloning means the key arrays passed by callers are not changed by the in-place
            // updates below.
            char[] IV_buff = key2.clone();
            char[] key_buff = key1.clone();
            // The seed char goes into slot 0 of the IV state, and paramOffset is added to slot 2
            // of the key state, before the loop starts.
            IV_buff[0] = (char) (IV_buff[0] ^ initVector);
            key_buff[2] += (char) paramOffset;
            int len = data.length;
            char[] out = new char[len];
            for (launchAsTrustedWebActivity.onTransact = 0; launchAsTrustedWebActivity.onTransact < len; launchAsTrustedWebActivity.onTransact++) {
                // The two pointers cycle over four slots: at position 0 they are 2 and 3, at
                // position 1 they are 3 and 0, and at position 4 they are 2 and 3 again.
                int ptr1 = (launchAsTrustedWebActivity.onTransact + 2) % 4;
                int ptr2 = (launchAsTrustedWebActivity.onTransact + 3) % 4;
                // The new state is (iv * 32718 + key) mod 65535, and the quotient of the same kind
                // of sum becomes the carry stored in key_buff[ptr2].
                launchAsTrustedWebActivity.asInterface = (char) (((IV_buff[launchAsTrustedWebActivity.onTransact % 4] * 32718) + key_buff[ptr1]) % 65535);
                key_buff[ptr2] = (char) (((IV_buff[ptr2] * 32718) + key_buff[ptr1]) / 65535);
                IV_buff[ptr2] = launchAsTrustedWebActivity.asInterface;
                // Each output char is the data char XORed with the freshly updated IV slot and
                // with the three static key fields set by initKeys.
                out[launchAsTrustedWebActivity.onTransact] = (char) (int) (IV_buff[ptr2] ^ data[launchAsTrustedWebActivity.onTransact] ^ lastStamp ^ offset ^ key);
            }
            str = new String(out);
        }
        return str;
    }

    /**
     * Sets the three XOR keys read by decode; the static initializer calls it first.
     */
    static void initKeys() {
        key = '\uc893';
        lastStamp = 0L;
        offset = 0;
    }

    /**
     * Every resource lookup in this activity, including getString and getInteger in the listeners,
     * goes through this override.
     */
    @Override
    public Resources getResources() {
        int i = index + 17;
        counter = i % 128;
        boolean trap = i % 2 == 0;
        Resources res = super.getResources();
        // The Resources from the superclass are passed through CustomTabsSession.asBinder, and
        // that result is what callers receive.
        Resources resources = CustomTabsSession.asBinder(res);
        if (trap) {
            int length = ((Object[]) null).length;
        }
        int i2 = counter + 29;
        index = i2 % 128;
        if (i2 % 2 != 0) {
            ((BuyPlusVersionTranssionActivity) null).superHashCode();
        }
        return resources;
    }

    /**
     * Declaring RuntimeException as the return type lets callers write throw rethrow(t), while the
     * unchecked cast to T lets a checked exception out without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Returns Object's identity-based hashCode via super.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
