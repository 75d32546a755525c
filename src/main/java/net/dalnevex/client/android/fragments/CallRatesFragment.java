/*
 * Shows a searchable list of country call rates and turns a tapped row, or the toolbar's
 * navigation button, into a request Bundle for the parent listener. onCreateView wires the views
 * and listeners and then starts LoadRatesTask, which fills allRates once, sorted by country, and
 * creates the adapter. Each text change cancels any unfinished SearchTask and starts a new one
 * over allRates, whose result replaces the adapter's items. Both tasks reach the fragment only
 * through a WeakReference and check isAdded first. The view fields are cleared in onDestroyView
 * and allRates in onDestroy, so late task results find nothing to update.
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
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.CountryCallRates;

import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.TrustedWebUtils;
import net.dalnevex.client.android.adapters.CountryCallRatesListAdapter;
import o.bindSessionToPostMessageService;
import o.getCardBackgroundColor;
import o.lambda$new$1;
import o.setImagePanY;

import one.socializer.android.R;

public class CallRatesFragment extends MainFragment {

    private static int counterB;
    private static int counterA = 1;
    /**
     * Key array read only by decodeBlocks, which clones it on every call, so the decoding steps
     * work on the copy and this shared array is left as it was.
     */
    private static int[] blockKey = {};
    /**
     * The view fields below are bound in onCreateView and set back to null in onDestroyView; the
     * background tasks reach them through the fragment, not by holding them.
     */
    RecyclerView ratesList;
    ProgressBar progressBar;
    /**
     * Most recently started search. The text watcher cancels it, if it has not finished, before it
     * starts a replacement, so at most one search result is meant to be pending.
     */
    SearchTask searchTask;
    EditText searchEdit;
    /**
     * Created by LoadRatesTask.showRates only after a non-empty load. Until then it stays null,
     * and SearchTask.showResults drops any result it gets.
     */
    CountryCallRatesListAdapter adapter;
    TextView clearButton;
    /**
     * Full rate list, sorted by country name, filled by LoadRatesTask on its worker thread. A
     * later load returns it as is while it is non-empty, SearchTask filters it, and onDestroy sets
     * it to null.
     */
    ArrayList<CountryCallRates> allRates = new ArrayList<>();
    /**
     * Trimmed contents of the search field, or "" when the field is empty; each SearchTask copies
     * the value it was started with.
     */
    String query = "";

    /**
     * Handed to the adapter in LoadRatesTask.showRates. A row click first runs two static calls
     * that take the activity and then the search field's window token, and then sends the parent
     * listener a request Bundle that carries the clicked rates.
     */
    CountryCallRatesListAdapter.CountryCallRatesListAdapterListener itemClickListener = new CountryCallRatesListAdapter.CountryCallRatesListAdapterListener() {
        private static int counterA = 1;
        private static int counterB;
        private static char[] xorTable = {};
        // Multiplied by the character index in decodeXor, so each output position is masked with a
        // different value.
        private static long xorKey = 4906865850396299181L;
        private static char[] shuffleTable = {};

        // The classes used below are looked up at run time from three computed numbers and their
        // methods are called through reflection. Every step after the constructor is invoked on
        // the object that the step before it returned, so the order of the steps and the passing
        // of tx, tx1 and so on from one to the next must stay as written.
        @Override
        public void onItemClicked(CountryCallRates rates, int position) {
            // Any Throwable from the reflective calls, checked or not, ends in sneakyThrow and
            // reaches the caller as itself rather than wrapped.
            try {
                // The labeled block lets the error path below leave early with break while the
                // listener check after it still runs.
                hideKeyboard: {
                    try {
                        FragmentActivity activity = CallRatesFragment.this.getActivity();
                        try {
                            // First static call, with the hosting activity. The lookup arguments
                            // come from platform calls on fixed inputs: TextUtils.lastIndexOf on
                            // an empty string returns -1, so the first argument works out to -1 +
                            // 12186 = 12185.
                            Object[] args = {activity};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("",
                                    '0', 0) + 12186, View.MeasureSpec.getSize(0) + 11,
                                    (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16)))
                                    .getMethod("INotificationSideChannel", Activity.class).invoke(null, args);
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException. Rethrowing the cause hands on the
                            // target's own exception, and a failure with no cause, such as a
                            // failed lookup, is rethrown unchanged.
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Second static call, with the fragment's context and the search field's
                        // window token. The args array is filled in the order Context, IBinder to
                        // match the parameter list in getMethod.
                        Context context = CallRatesFragment.this.getContext();
                        IBinder windowToken = CallRatesFragment.this.searchEdit.getWindowToken();
                        try {
                            Object[] args = new Object[2];
                            args[1] = windowToken;
                            args[0] = context;
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185
                                    - ExpandableListView.getPackedPositionGroup(0L), 11 - TextUtils.indexOf("", ""),
                                    (char) (-1 - ExpandableListView.getPackedPositionChild(0L))))
                                    .getMethod("INotificationSideChannel", Context.class, IBinder.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Exception e) {
                        // Only Exceptions reach this handler, which passes them to another static
                        // method. An Error passes by it to the outer catch.
                        try {
                            Object[] args = {e};
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getJumpTapTimeout()
                                    >> 16) + 12209, 42 - Color.red(0),
                                    (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                            // Skips the rest of the block after the failure is reported, so the
                            // listener is still given its request.
                            break hideKeyboard;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    int next = counterA + 35;
                    counterB = next % 128;
                    int parity = next % 2;
                }
                // With no listener attached the click does nothing beyond the two static calls
                // above.
                if (CallRatesFragment.this.mainFragmentListener != null) {
                    // The clicked CountryCallRates goes into this Bundle under a key from
                    // decodeXor; the Bundle is attached to the request near the end.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(decodeXor((char) TextUtils.getCapsMode("", 0, 0),
                            android.os.Process.myTid() >> 22, 18 - KeyEvent.keyCodeFromString("")).intern(), rates);
                    // The listener is read once here, so the request built below goes to that
                    // listener even if the field changes.
                    MainFragment.asBinder listener = CallRatesFragment.this.mainFragmentListener;
                    Object tx;
                    try {
                        // Creates the first object of the chain with its no-argument constructor;
                        // each method below returns the receiver for the next one.
                        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        tx = ((Class) lambda$new$1.asInterface((char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                : convertQuartSecToDecDegrees == 0.0 ? 0 : -1), KeyEvent.keyCodeFromString("") + 206,
                                51 - KeyEvent.normalizeMetaState(0))).getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // decodeShuffle builds each key; its last argument only chooses whether the
                    // characters are reversed.
                    String key = decodeShuffle(new byte[]{},
                            new int[]{}, false).intern();
                    Object tx1;
                    try {
                        // First step: a string key with the flag false, through onTransact(String,
                        // boolean).
                        Object[] args = new Object[2];
                        args[1] = false;
                        args[0] = key;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        tx1 = ((Class) lambda$new$1.asInterface((char) (1
                                - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)),
                                206 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                51 - KeyEvent.keyCodeFromString("")))
                                .getMethod("onTransact", String.class, boolean.class).invoke(tx, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key1 = decodeShuffle(new byte[]{},
                            new int[]{}, true).intern();
                    Object tx2;
                    try {
                        // Same kind of step as above, this time with the flag true, invoked on the
                        // object the first step returned.
                        Object[] args = new Object[2];
                        args[1] = true;
                        args[0] = key1;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        tx2 = ((Class) lambda$new$1.asInterface((char) ((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) - 1), View.MeasureSpec.getMode(0) + 206,
                                51 - (ViewConfiguration.getTouchSlop() >> 8)))
                                .getMethod("onTransact", String.class, boolean.class).invoke(tx1, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key2 = decodeShuffle(new byte[]{}, new int[]{}, true).intern();
                    char seed = (char) (28167 - TextUtils.getOffsetAfter("", 0));
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    String value2 = decodeXor(seed, 18 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                            (ViewConfiguration.getPressedStateDuration() >> 16) + 4).intern();
                    Object tx3;
                    try {
                        // Adds a pair of decoded strings through the two-String method.
                        Object[] args = new Object[2];
                        args[1] = value2;
                        args[0] = key2;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        float maxVolume = AudioTrack.getMaxVolume();
                        tx3 = ((Class) lambda$new$1.asInterface((char) ((zoomControlsTimeout < 0L ? -1
                                : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                                207 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                51 - View.MeasureSpec.getSize(0)))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(tx2, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key3 = decodeShuffle(new byte[]{}, new int[]{}, false)
                            .intern();
                    Object tx4;
                    try {
                        // The next four onTransact(String, int) steps pass the animation resources
                        // out_to_left, out_to_right, in_from_right and in_from_left, in that
                        // order, each under its own key.
                        Object[] args = new Object[2];
                        args[1] = R.anim.out_to_left;
                        args[0] = key3;
                        char seed1 = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        int offset = TextUtils.indexOf("", '0', 0) + 207;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        tx4 = ((Class) lambda$new$1.asInterface(seed1, offset,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 50))
                                .getMethod("onTransact", String.class, int.class).invoke(tx3, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key4 = decodeShuffle(new byte[]{}, new int[]{},
                            false).intern();
                    Object tx5;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.out_to_right;
                        args[0] = key4;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        tx5 = ((Class) lambda$new$1.asInterface((char) (1
                                - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)), Color.green(0) + 206,
                                TextUtils.indexOf("", '0', 0, 0) + 52)).getMethod("onTransact", String.class, int.class)
                                .invoke(tx4, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key5 = decodeXor((char) (9971 - KeyEvent.normalizeMetaState(0)),
                            22 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), View.combineMeasuredStates(0, 0) + 10)
                            .intern();
                    Object tx6;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.in_from_right;
                        args[0] = key5;
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        tx6 = ((Class) lambda$new$1.asInterface((char) (1
                                - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)),
                                206 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                (ViewConfiguration.getTouchSlop() >> 8) + 51))
                                .getMethod("onTransact", String.class, int.class).invoke(tx5, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key6 = decodeShuffle(new byte[]{},
                            new int[]{}, true).intern();
                    Object tx7;
                    try {
                        Object[] args = new Object[2];
                        args[1] = R.anim.in_from_left;
                        args[0] = key6;
                        float length = PointF.length(0.0F, 0.0F);
                        tx7 = ((Class) lambda$new$1.asInterface((char) (length > 0.0F ? 1 : length == 0.0F ? 0 : -1),
                                TextUtils.indexOf("", "", 0, 0) + 206, 51 - KeyEvent.normalizeMetaState(0)))
                                .getMethod("onTransact", String.class, int.class).invoke(tx6, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key7 = decodeShuffle(new byte[]{},
                            new int[]{}, false).intern();
                    // The fully qualified name of CountryCallRatesInfoFragment goes into the
                    // request as a plain string value.
                    String name = CountryCallRatesInfoFragment.class.getName();
                    Object tx8;
                    try {
                        Object[] args = new Object[2];
                        args[1] = name;
                        args[0] = key7;
                        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        tx8 = ((Class) lambda$new$1.asInterface((char) (complexToFraction1 > 0.0F ? 1
                                : complexToFraction1 == 0.0F ? 0 : -1),
                                (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 205,
                                51 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(tx7, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    String key8 = decodeShuffle(new byte[]{},
                            new int[]{}, true).intern();
                    Object tx9;
                    try {
                        // Attaches the Bundle holding the clicked rates as a Parcelable value.
                        Object[] args = new Object[2];
                        args[1] = bundle;
                        args[0] = key8;
                        float complexToFraction1 = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        tx9 = ((Class) lambda$new$1.asInterface((char) (complexToFraction1 > 0.0F ? 1
                                : complexToFraction1 == 0.0F ? 0 : -1),
                                (ViewConfiguration.getFadingEdgeLength() >> 16) + 206,
                                51 - (ViewConfiguration.getFadingEdgeLength() >> 16)))
                                .getMethod("INotificationSideChannel", String.class, Parcelable.class).invoke(tx8, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    Bundle request;
                    // The no-argument cancel() call on the last object produces the finished
                    // request Bundle.
                    try {
                        request = (Bundle) ((Class) lambda$new$1.asInterface((char) TextUtils.getCapsMode("", 0, 0),
                                View.MeasureSpec.getSize(0) + 206, KeyEvent.getDeadChar(0, 0) + 51))
                                .getMethod("cancel", null).invoke(tx9, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The listener receives only the Bundle; the fragment itself does nothing
                    // further with the click.
                    listener.INotificationSideChannel$Stub$Proxy(request);
                }
                int next = counterB + 27;
                counterA = next % 128;
                if ((next % 2 == 0 ? 54 : 55) != 55) {
                    try {
                        int unused = 74 / 0;
                        return;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            } catch (Throwable undeclared) {
                // Rethrown through sneakyThrow, which makes the compiler treat any Throwable as
                // unchecked here without wrapping it.
                throw sneakyThrow(undeclared);
            }
        }

        // Decodes an obfuscated string from the xor table.
        private static String decodeXor(char key, int offset, int length) {
            String s;
            // The loop index is kept in a static field of bindSessionToPostMessageService, so the
            // lock on that class's shared object stops two decodes from moving the same index at
            // once.
            synchronized (bindSessionToPostMessageService.cancel) {
                char[] chars = new char[length];
                bindSessionToPostMessageService.asBinder = 0;
                while (bindSessionToPostMessageService.asBinder < length) {
                    // Output char i is xorTable[i + offset] ^ (i * xorKey) ^ key, computed as a
                    // long and cut to its low 16 bits by the casts. For i = 0 the middle term is
                    // 0, so the first char is only table ^ key.
                    chars[bindSessionToPostMessageService.asBinder] = (char) (int) (xorTable[bindSessionToPostMessageService.asBinder
                            + offset] ^ bindSessionToPostMessageService.asBinder * xorKey ^ key);
                    bindSessionToPostMessageService.asBinder++;
                }
                s = new String(chars);
            }
            return s;
        }

        // Decodes an obfuscated string from the shuffle table.
        private static String decodeShuffle(byte[] bits, int[] params, boolean reverse) {
            String s;
            // Shares its loop index, getCardBackgroundColor.asBinder, with other users of that
            // class, so the whole decode runs under the lock on getCardBackgroundColor.cancel.
            synchronized (getCardBackgroundColor.cancel) {
                // params holds, in order, the start in shuffleTable, the output length, a value
                // subtracted from every char, and a left-rotation count.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] table = shuffleTable;
                char[] chars = new char[length];
                // Works on a copy of the slice, so shuffleTable itself is never changed by the
                // steps below.
                System.arraycopy(table, start, chars, 0, length);
                // Rebuilds each char from the previous result: doubled, plus 1 where bits[i] is 1,
                // minus the char decoded just before. For chars {3, 5} and bits {1, 0}: 3*2+1-0 =
                // 7, then 5*2-7 = 3.
                if (bits != null) {
                    char[] decoded = new char[length];
                    getCardBackgroundColor.asBinder = 0;
                    char previous = '\0';
                    while (getCardBackgroundColor.asBinder < length) {
                        if (bits[getCardBackgroundColor.asBinder] == 1) {
                            decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1)
                                    + 1 - previous);
                        } else {
                            decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1)
                                    - previous);
                        }
                        previous = decoded[getCardBackgroundColor.asBinder];
                        getCardBackgroundColor.asBinder++;
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: for "abcde" and rotation 2, copy[0..1] lands at
                // the end and copy[2..4] at the front, giving "cdeab".
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                // Reverses the chars when the caller asks for it; this happens after the rotation,
                // so the two steps do not commute.
                if (reverse) {
                    char[] reversed = new char[length];
                    getCardBackgroundColor.asBinder = 0;
                    while (getCardBackgroundColor.asBinder < length) {
                        reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                        getCardBackgroundColor.asBinder++;
                    }
                    chars = reversed;
                }
                // Subtracts params[2] from every char as the last step; a zero or negative value
                // skips it.
                if (shift > 0) {
                    getCardBackgroundColor.asBinder = 0;
                    while (getCardBackgroundColor.asBinder < length) {
                        chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                        getCardBackgroundColor.asBinder++;
                    }
                }
                s = new String(chars);
            }
            return s;
        }

        // The unchecked cast to T is erased at run time, and T is inferred as RuntimeException at
        // the call sites, so a checked Throwable is thrown without a throws clause. The
        // RuntimeException return type lets callers write throw sneakyThrow(...), which tells the
        // compiler that control ends there.
        private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    };

    /**
     * Binds the views, sets the icon typefaces, installs the navigation, text and clear listeners,
     * and then starts the initial load. The load goes last so that its results find the listeners
     * and the list already in place.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Inflated with attachToRoot false; the fragment framework attaches the returned view
            // to container itself.
            View rootView = inflater.inflate(R.layout.layout_call_rates, container, false);
            ratesList = (RecyclerView) rootView.findViewById(R.id.list_call_rates);
            progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar);
            // A vertical linear layout with a divider between rows; the adapter is attached later
            // by LoadRatesTask.showRates.
            ratesList.setLayoutManager(new LinearLayoutManager(getContext()));
            ratesList.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
            TextView searchButton = (TextView) rootView.findViewById(R.id.txt_icon_search);
            searchEdit = (EditText) rootView.findViewById(R.id.edt_search);
            this.clearButton = (TextView) rootView.findViewById(R.id.txt_icon_clear);
            Context context = getContext();
            Object fontSource;
            try {
                // The search icon's Typeface takes two reflective steps: a static
                // asBinder(Context) returns an object, and that object's cancel() returns the
                // Typeface.
                Object[] args = {context};
                fontSource = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(-16771751 - Color.rgb(0, 0, 0),
                        (ViewConfiguration.getEdgeSlop() >> 16) + 66,
                        (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 27440)))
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
                float maxVolume = AudioTrack.getMaxVolume();
                typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((maxVolume
                        > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 5464, 65 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (char) (View.resolveSize(0, 0) + 27440))).getMethod("cancel", null).invoke(fontSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            searchButton.setTypeface(typeface);
            // The clear icon gets its Typeface the same two-step way, through a separate pair of
            // calls.
            TextView clear = this.clearButton;
            Context context1 = getContext();
            Object fontSource1;
            try {
                Object[] args = {context1};
                fontSource1 = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465 - Color.red(0),
                        66 - KeyEvent.normalizeMetaState(0),
                        (char) (27440 - (ViewConfiguration.getKeyRepeatDelay() >> 16))))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface typeface1;
            try {
                int classId = TextUtils.indexOf("", '0', 0, 0) + 5466;
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                typeface1 = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 67,
                        (char) (27440 - View.resolveSize(0, 0)))).getMethod("cancel", null).invoke(fontSource1, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            clear.setTypeface(typeface1);
            ((MaterialToolbar) rootView.findViewById(R.id.topAppBar)).setNavigationOnClickListener(v -> {
                // Navigation click. It runs the same two static calls as a row click, with the
                // activity and then the search field's window token, and then sends the listener a
                // request built from decoded strings and four no_anim resources.
                try {
                    int next = counterA + 71;
                    counterB = next % 128;
                    int parity = next % 2;
                    hideKeyboard: {
                        try {
                            FragmentActivity activity = getActivity();
                            try {
                                Object[] args1 = {activity};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.red(0) + 12185,
                                        11 - (android.os.Process.myPid() >> 22),
                                        (char) View.resolveSizeAndState(0, 0, 0)))
                                        .getMethod("INotificationSideChannel", Activity.class).invoke(null, args1);
                            } catch (Throwable e1) {
                                Throwable cause1 = e1.getCause();
                                if (cause1 != null) {
                                    throw cause1;
                                }
                                throw e1;
                            }
                            // searchEdit is read at click time; it is still set because the
                            // toolbar only exists while the view does.
                            Context context2 = getContext();
                            IBinder windowToken = searchEdit.getWindowToken();
                            try {
                                Object[] args1 = new Object[2];
                                args1[1] = windowToken;
                                args1[0] = context2;
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.lastIndexOf("",
                                        '0', 0, 0) + 12186, (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11,
                                        (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                                        .getMethod("INotificationSideChannel", Context.class, IBinder.class)
                                        .invoke(null, args1);
                            } catch (Throwable e1) {
                                Throwable cause1 = e1.getCause();
                                if (cause1 != null) {
                                    throw cause1;
                                }
                                throw e1;
                            }
                        } catch (Exception e1) {
                            // Exceptions from the two calls above go to the same static error
                            // handler as in a row click, and the break then skips the rest of the
                            // block.
                            try {
                                Object[] args1 = {e1};
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                int classId = 12209 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                                int nameLength = 42 - (ViewConfiguration.getMinimumFlingVelocity() >> 16);
                                double convertQuartSecToDecDegrees1 = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, nameLength,
                                        (char) (convertQuartSecToDecDegrees1 > 0.0 ? 1
                                        : convertQuartSecToDecDegrees1 == 0.0 ? 0 : -1)))
                                        .getMethod("asBinder", Throwable.class).invoke(null, args1);
                                break hideKeyboard;
                            } catch (Throwable e2) {
                                Throwable cause1 = e2.getCause();
                                if (cause1 != null) {
                                    throw cause1;
                                }
                                throw e2;
                            }
                        }
                        int next1 = counterA + 35;
                        counterB = next1 % 128;
                        int parity1 = next1 % 2;
                    }
                    // Without a listener the click only runs the two static calls above.
                    if (this.mainFragmentListener != null) {
                        MainFragment.asBinder listener = this.mainFragmentListener;
                        Object builder;
                        try {
                            // As in onItemClicked, the no-argument constructor starts a chain in
                            // which every step is invoked on the previous step's result.
                            builder = ((Class) lambda$new$1.asInterface((char) (-1 - android.os.Process.getGidForName("")),
                                    254 - AndroidCharacter.getMirror('0'), 51 - TextUtils.getOffsetAfter("", 0)))
                                    .getDeclaredConstructor(null).newInstance(null);
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                        // decodeBlocks gives the key and the value for the first pair; the first
                        // argument is the number of chars kept from the decoded blocks.
                        String key = decodeBlocks(6 - KeyEvent.normalizeMetaState(0),
                                new int[]{}).intern();
                        String value = decodeBlocks(6 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                new int[]{}).intern();
                        Object builder1;
                        try {
                            Object[] args1 = new Object[2];
                            args1[1] = value;
                            args1[0] = key;
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            builder1 = ((Class) lambda$new$1.asInterface((char) ((globalActionKeyTimeout < 0L ? -1
                                    : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                    (ViewConfiguration.getJumpTapTimeout() >> 16) + 206,
                                    Gravity.getAbsoluteGravity(0, 0) + 51))
                                    .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args1);
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                        // Four onTransact(String, int) steps, each passing R.anim.no_anim under
                        // its own decoded key.
                        String key1 = decodeBlocks(View.MeasureSpec.makeMeasureSpec(0, 0) + 9,
                                new int[]{})
                                .intern();
                        Object builder2;
                        try {
                            Object[] args1 = new Object[2];
                            args1[1] = R.anim.no_anim;
                            args1[0] = key1;
                            char seed = (char) (android.os.Process.myTid() >> 22);
                            int offset = 206 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            builder2 = ((Class) lambda$new$1.asInterface(seed, offset,
                                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 50))
                                    .getMethod("onTransact", String.class, int.class).invoke(builder1, args1);
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                        String key2 = decodeBlocks(12 - ImageFormat.getBitsPerPixel(0),
                                new int[]{}).intern();
                        Object builder3;
                        try {
                            Object[] args1 = new Object[2];
                            args1[1] = R.anim.no_anim;
                            args1[0] = key2;
                            float complexToFloat = TypedValue.complexToFloat(0);
                            builder3 = ((Class) lambda$new$1.asInterface((char) (complexToFloat > 0.0F ? 1
                                    : complexToFloat == 0.0F ? 0 : -1), View.resolveSizeAndState(0, 0, 0) + 206,
                                    51 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                                    .getMethod("onTransact", String.class, int.class).invoke(builder2, args1);
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                        String key3 = decodeBlocks((byte) KeyEvent.getModifierMetaStateMask() + 11,
                                new int[]{})
                                .intern();
                        Object builder4;
                        try {
                            Object[] args1 = new Object[2];
                            args1[1] = R.anim.no_anim;
                            args1[0] = key3;
                            builder4 = ((Class) lambda$new$1.asInterface((char) (TextUtils.indexOf("", '0', 0) + 1),
                                    206 - TextUtils.indexOf("", "", 0, 0), Color.blue(0) + 51))
                                    .getMethod("onTransact", String.class, int.class).invoke(builder3, args1);
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                        String key4 = decodeBlocks((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 14,
                                new int[]{}).intern();
                        Object builder5;
                        try {
                            Object[] args1 = new Object[2];
                            args1[1] = R.anim.no_anim;
                            args1[0] = key4;
                            char seed = (char) Gravity.getAbsoluteGravity(0, 0);
                            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            builder5 = ((Class) lambda$new$1.asInterface(seed,
                                    (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 205,
                                    52 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)))
                                    .getMethod("onTransact", String.class, int.class).invoke(builder4, args1);
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                        Bundle request;
                        try {
                            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            float maxVolume1 = AudioTrack.getMaxVolume();
                            // cancel() on the last object of the chain returns the request Bundle.
                            request = (Bundle) ((Class) lambda$new$1.asInterface((char) ((globalActionKeyTimeout < 0L
                                    ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) - 1),
                                    (maxVolume1 > 0.0F ? 1 : maxVolume1 == 0.0F ? 0 : -1) + 205,
                                    TextUtils.lastIndexOf("", '0', 0, 0) + 52)).getMethod("cancel", null)
                                    .invoke(builder5, null);
                        } catch (Throwable e1) {
                            Throwable cause1 = e1.getCause();
                            if (cause1 != null) {
                                throw cause1;
                            }
                            throw e1;
                        }
                        listener.INotificationSideChannel$Stub$Proxy(request);
                    }
                } catch (Throwable undeclared) {
                    // Inside the lambda this resolves to the fragment's static sneakyThrow.
                    throw sneakyThrow(undeclared);
                }
            });
            // Each edit restarts the search, so results follow the latest text instead of piling
            // up behind older queries.
            searchEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable editable) {
                    // Trimmed so that surrounding spaces do not block a match; "  ger " searches
                    // for "ger".
                    CallRatesFragment.this.query = editable.toString().trim();
                    // cancel(true) also interrupts the worker, and searchRates checks isCancelled
                    // while it loops, so the old search stops early and its onPostExecute is not
                    // called.
                    if (CallRatesFragment.this.searchTask != null
                            && CallRatesFragment.this.searchTask.getStatus()
                            != AsyncTask.Status.FINISHED) {
                        CallRatesFragment.this.searchTask.cancel(true);
                    }
                    CallRatesFragment fragment = CallRatesFragment.this;
                    // The task copies the query now, so later typing never changes a search that
                    // is already running.
                    fragment.searchTask = new SearchTask(fragment,
                            fragment.query);
                    // Runs on the thread pool rather than the default serial executor, so a search
                    // can run while the initial load is still going.
                    CallRatesFragment.this.searchTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                            new String[0]);
                    // The untrimmed length decides the clear button, so a field holding only
                    // spaces shows it even though query is "".
                    if (editable.length() > 0) {
                        CallRatesFragment.this.clearButton.setVisibility(View.VISIBLE);
                    } else {
                        CallRatesFragment.this.query = "";
                        CallRatesFragment.this.clearButton.setVisibility(View.GONE);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
            });
            // Clearing the text fires afterTextChanged, which starts a search with an empty query;
            // that search returns the whole allRates list and so restores every row.
            this.clearButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        CallRatesFragment.this.searchEdit.setText("");
                        Context context = CallRatesFragment.this.getContext();
                        // After clearing, the context and the search field's window token go to a
                        // static call through reflection, as in the click handlers.
                        IBinder windowToken = CallRatesFragment.this.searchEdit.getWindowToken();
                        try {
                            Object[] args = new Object[2];
                            args[1] = windowToken;
                            args[0] = context;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((scrollFriction > 0.0F ? 1
                                    : scrollFriction == 0.0F ? 0 : -1) + 12184,
                                    12 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                                    (char) TextUtils.indexOf("", "", 0)))
                                    .getMethod("INotificationSideChannel", Context.class, IBinder.class)
                                    .invoke(null, args);
                            return;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    } catch (Throwable undeclared) {
                        throw sneakyThrow(undeclared);
                    }
                }

                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });
            // The load runs on the thread pool; if allRates is already filled, for example after
            // the view is recreated, it is reused without a new fetch.
            new LoadRatesTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
            int next = counterA + 85;
            counterB = next % 128;
            if ((next % 2 != 0 ? 92 : 99) != 99) {
                try {
                    int length = ((Object[]) null).length;
                    return rootView;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Returns the inflated view.
            return rootView;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public void onDestroyView() {
        int next = counterA + 93;
        counterB = next % 128;
        int parity = next % 2;
        // After super.onDestroyView the view references are cleared, so a task that finishes later
        // finds adapter null and does not touch views that are gone.
        super.onDestroyView();
        try {
            ratesList = null;
            adapter = null;
            searchEdit = null;
            clearButton = null;
            progressBar = null;
        } catch (Exception e) {
            throw e;
        }
        int next1 = counterA + 107;
        counterB = next1 % 128;
        if ((next1 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public void onDestroy() {
        int next = counterB + 107;
        counterA = next % 128;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            // allRates is dropped with the fragment. A search still running afterwards sees
            // isAdded false and returns null before reading it.
            super.onDestroy();
            allRates = null;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            super.onDestroy();
            allRates = null;
        }
    }

    // Decodes an obfuscated string stored as pairs of encrypted ints.
    private static String decodeBlocks(int length, int[] data) {
        String s;
        // The loop index and both block halves live in static fields of TrustedWebUtils, so the
        // lock on TrustedWebUtils.asBinder keeps concurrent decodes from overwriting each other.
        synchronized (TrustedWebUtils.asBinder) {
            char[] block = new char[4];
            // Each pair of ints becomes four chars, so data of n ints gives 2n chars; for example
            // 4 ints give 8 chars.
            char[] chars = new char[data.length << 1];
            // A clone, so nothing done with key during this call reaches the shared blockKey.
            int[] key = (int[]) blockKey.clone();
            TrustedWebUtils.INotificationSideChannel = 0;
            while (TrustedWebUtils.INotificationSideChannel < data.length) {
                // Each int is split into its high and low 16 bits, and the two ints of a pair form
                // the left half onTransact and the right half cancel.
                block[0] = (char) (data[TrustedWebUtils.INotificationSideChannel] >> 16);
                block[1] = (char) data[TrustedWebUtils.INotificationSideChannel];
                block[2] = (char) (data[TrustedWebUtils.INotificationSideChannel + 1] >> 16);
                block[3] = (char) data[TrustedWebUtils.INotificationSideChannel + 1];
                TrustedWebUtils.onTransact = (block[0] << 16) + block[1];
                TrustedWebUtils.cancel = (block[2] << 16) + block[3];
                TrustedWebUtils.asInterface(key);
                // Sixteen rounds: the left half is XORed with key[round], the round function
                // TrustedWebUtils.onTransact of that left half is XORed into the right half, and
                // then the halves swap.
                for (int round = 0; round < 16; round++) {
                    TrustedWebUtils.cancel = TrustedWebUtils.onTransact(TrustedWebUtils.onTransact ^= key[round])
                            ^ TrustedWebUtils.cancel;
                    int swap = TrustedWebUtils.onTransact;
                    TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                    TrustedWebUtils.cancel = swap;
                }
                // Undoes the last round's swap, then XORs the right half with key[16] and the left
                // half with key[17].
                int swap = TrustedWebUtils.onTransact;
                TrustedWebUtils.onTransact = TrustedWebUtils.cancel;
                TrustedWebUtils.cancel = swap;
                TrustedWebUtils.cancel = swap ^ key[16];
                TrustedWebUtils.onTransact ^= key[17];
                int left = TrustedWebUtils.onTransact;
                int right = TrustedWebUtils.cancel;
                // The two halves are split back into four 16-bit chars, high part first, in the
                // same order they were read.
                block[0] = (char) (TrustedWebUtils.onTransact >>> 16);
                block[1] = (char) TrustedWebUtils.onTransact;
                block[2] = (char) (TrustedWebUtils.cancel >>> 16);
                block[3] = (char) TrustedWebUtils.cancel;
                TrustedWebUtils.asInterface(key);
                chars[TrustedWebUtils.INotificationSideChannel << 1] = block[0];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 1] = block[1];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 2] = block[2];
                chars[(TrustedWebUtils.INotificationSideChannel << 1) + 3] = block[3];
                // The index moves by 2 because each block uses two ints; an odd data length would
                // read past the end on the last pair.
                TrustedWebUtils.INotificationSideChannel += 2;
            }
            // Keeps only the first length chars, which drops any padding from the final block; 8
            // chars with length 6 keep the first 6.
            s = new String(chars, 0, length);
        }
        return s;
    }

    /**
     * Static copy of the same rethrow helper, used by onCreateView and by the navigation lambda.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Filters allRates for one query on a worker thread and puts the result into the adapter on
     * the main thread.
     */
    static class SearchTask extends AsyncTask {
        /**
         * Used by decode, both when CardView.onTransact produces the chars and in the per-char
         * mask.
         */
        private static long decodeKey = -9153631383641913853L;
        private static int counterA = 1;
        private static int counterB;
        /**
         * Held weakly so a running search does not keep a destroyed fragment reachable; every use
         * checks get() for null.
         */
        private WeakReference<CallRatesFragment> fragmentRef = null;
        /**
         * The query as it was when the task was created, not the fragment's current value.
         */
        private String query;
        /**
         * Result of the static call made in the constructor with a decoded key and the application
         * context.
         */
        private String lookupValue;

        @Override
        protected Object doInBackground(Object[] params) {
            int next = counterB + 11;
            counterA = next % 128;
            int parity = next % 2;
            // The params are passed through as a String array; the search itself uses only the
            // query the constructor stored.
            ArrayList<CountryCallRates> list = searchRates((String[]) params);
            try {
                int next1 = counterA + 51;
                counterB = next1 % 128;
                int parity1 = next1 % 2;
                return list;
            } catch (Exception e) {
                throw e;
            }
        }

        /**
         * Runs on the main thread, and only for tasks that were not cancelled, so a superseded
         * search never replaces newer results.
         */
        @Override
        protected void onPostExecute(Object result) {
            int next = counterB + 111;
            counterA = next % 128;
            int parity = next % 2;
            showResults((ArrayList) result);
            int next1 = counterB + 63;
            counterA = next1 % 128;
            int parity1 = next1 % 2;
        }

        /**
         * Private, so tasks are only created from the enclosing class, as the text watcher does.
         */
        private SearchTask(CallRatesFragment fragment, String query) {
            try {
                fragmentRef = new WeakReference<>(fragment);
                this.query = query;
                String key = decode((ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1,
                        new char[]{}).intern();
                // The application context comes from CnxComBaseApp instead of the fragment, so the
                // constructor does not depend on the fragment being attached.
                Context context = CnxComBaseApp.asInterface();
                String value;
                try {
                    Object[] args = new Object[2];
                    args[1] = context;
                    args[0] = key;
                    value = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.green(0)
                            + 12819, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30,
                            (char) (TextUtils.indexOf("", '0', 0, 0) + 35465)))
                            .getMethod("INotificationSideChannel", String.class, Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                lookupValue = value;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Returns null when the fragment is gone or detached, when the task is cancelled, or when
         * an exception is reported; it returns allRates itself for an empty query. Otherwise it
         * returns a new list built by one of two rules, picked by whether the converted query
         * matches a decoded pattern.
         */
        protected ArrayList<CountryCallRates> searchRates(String... params) {
            try {
                CallRatesFragment fragment = fragmentRef.get();
                if ((fragment != null ? 1 : 0) != 0) {
                    int next = counterA + 79;
                    counterB = next % 128;
                    int parity = next % 2;
                    ArrayList<CountryCallRates> all;
                    emptyQuery: {
                        Exception e;
                        failed: {
                            ArrayList<CountryCallRates> list;
                            done: {
                                cancelled: {
                                    Iterator<CountryCallRates> iterator;
                                    try {
                                        // A detached fragment has no view left to update, so the
                                        // search stops before reading any of its state.
                                        if (!fragment.isAdded()) {
                                            return null;
                                        }
                                        all = fragment.allRates;
                                        list = new ArrayList<>();
                                        // An empty query breaks straight out of emptyQuery and
                                        // returns the full allRates list, the same list object,
                                        // unfiltered.
                                        if (TextUtils.isEmpty(this.query)) {
                                            break emptyQuery;
                                        }
                                        String query = this.query;
                                        // The query and the application context go to a static
                                        // call whose String result is matched against the call
                                        // prefixes below.
                                        Context context = CnxComBaseApp.asInterface();
                                        String number;
                                        try {
                                            Object[] args = new Object[2];
                                            args[1] = context;
                                            args[0] = query;
                                            long uptimeMillis = SystemClock.uptimeMillis();
                                            number = (String) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12770
                                                    - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                                    49 - MotionEvent.axisFromString(""),
                                                    (char) KeyEvent.keyCodeFromString("")))
                                                    .getMethod("INotificationSideChannel", String.class, Context.class)
                                                    .invoke(null, args);
                                        } catch (Throwable e1) {
                                            Throwable cause = e1.getCause();
                                            if (cause != null) {
                                                throw cause;
                                            }
                                            throw e1;
                                        }
                                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                        // A query that looks like a number is matched against call prefixes
                                        if (number.matches(decode(1
                                                - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                                new char[]{}).intern())) {
                                            // A rate is added at most once: the inner loop stops
                                            // at the first prefix the number starts with. With
                                            // prefixes {"49"}, a number "4930..." adds that
                                            // country.
                                            for (CountryCallRates rates : all) {
                                                for (String prefix : rates.getCallPrefixList()) {
                                                    // Checked for every prefix, so a cancelled search
                                                    // exits within one comparison; breaking out of
                                                    // cancelled leads to return null.
                                                    if (isCancelled()) {
                                                        break cancelled;
                                                    }
                                                    if ((number.startsWith(prefix) ? 1 : 0) != 1) {
                                                        continue;
                                                    }
                                                    list.add(rates);
                                                    break;
                                                }
                                            }
                                            // Prefix matching finished without cancellation, so
                                            // the collected list is returned.
                                            break done;
                                        }
                                        // Name matching walks the same list with an explicit
                                        // iterator, so any failure in hasNext or next can be sent
                                        // to the shared error path.
                                        iterator = all.iterator();
                                    } catch (Exception e1) {
                                        // Any Exception up to here, such as a failed reflective
                                        // call or an invalid pattern, is kept in e and sent to the
                                        // error handler after failed.
                                        e = e1;
                                        break failed;
                                    }
                                    // Otherwise it is matched against country names
                                    while (true) {
                                        try {
                                            if ((iterator.hasNext() ? 1 : 0) != 1) {
                                                break done;
                                            }
                                        } catch (Exception e1) {
                                            e = e1;
                                            break;
                                        }
                                        int next2 = counterB + 1;
                                        counterA = next2 % 128;
                                        int parity2 = next2 % 2;
                                        try {
                                            CountryCallRates rates = iterator.next();
                                            if (isCancelled()) {
                                                return null;
                                            }
                                            // A case-insensitive substring test on the stored
                                            // query, not the converted number: "ger" matches
                                            // "Germany". toLowerCase uses the default locale.
                                            if (rates.getCountry().toLowerCase().contains(this.query.toLowerCase())) {
                                                list.add(rates);
                                            }
                                        } catch (Exception e1) {
                                            e = e1;
                                            break;
                                        }
                                    }
                                    break failed;
                                }
                                int next2 = counterB + 115;
                                counterA = next2 % 128;
                                int parity2 = next2 % 2;
                                // Reached only by breaking out of cancelled, so a prefix search
                                // that was cancelled returns null.
                                return null;
                            }
                            try {
                                return list;
                            } catch (Exception e1) {
                                e = e1;
                            }
                        }
                        // The exception goes to a static reporting method, and the search returns
                        // null, which showResults treats as no result.
                        try {
                            Object[] args = {e};
                            int classId = 12257 - AndroidCharacter.getMirror('0');
                            float complexToFloat = TypedValue.complexToFloat(0);
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                    42 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                                    (char) (AndroidCharacter.getMirror('0') - 48)))
                                    .getMethod("asBinder", Throwable.class).invoke(null, args);
                            return null;
                        } catch (Throwable e1) {
                            Throwable cause = e1.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e1;
                        }
                    }
                    int next2 = counterB + 101;
                    counterA = next2 % 128;
                    int parity2 = next2 % 2;
                    return all;
                }
                // The fragment was already collected, so there is nothing to search.
                return null;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        /**
         * Replaces the adapter's items only when the fragment is still present and added, the list
         * is non-null and the adapter exists; otherwise the result is dropped and the rows stay as
         * they were.
         */
        protected void showResults(ArrayList<CountryCallRates> list) {
            int next = counterA + 9;
            counterB = next % 128;
            CallRatesFragment fragment;
            if ((next % 2 != 0 ? 29 : 60) != 60) {
                fragment = fragmentRef.get();
                int present;
                try {
                    int unused = 67 / 0;
                    present = fragment != null ? 1 : 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (present != 1) {
                    return;
                }
            } else {
                try {
                    fragment = fragmentRef.get();
                } catch (Exception e) {
                    throw e;
                }
                if (fragment == null) {
                    return;
                }
            }
            if ((fragment.isAdded() ? 1 : 0) == 1 && list != null) {
                int next1 = counterB + 59;
                counterA = next1 % 128;
                if (next1 % 2 == 0) {
                    CountryCallRatesListAdapter adapter = fragment.adapter;
                    try {
                        int unused = 16 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (adapter == null) {
                        return;
                    }
                } else {
                    CountryCallRatesListAdapter adapter;
                    try {
                        adapter = fragment.adapter;
                    } catch (Exception e) {
                        throw e;
                    }
                    if (adapter == null) {
                        return;
                    }
                }
                // The adapter receives the list itself. For an empty query that list is allRates.
                fragment.adapter.replaceAllItems(list);
                int next2 = counterB + 103;
                counterA = next2 % 128;
                int parity = next2 % 2;
            }
        }

        // Decodes an obfuscated string.
        private static String decode(int length, char[] data) {
            String s;
            // CardView's index fields are shared, so the decode runs under the lock on
            // CardView.asInterface.
            synchronized (CardView.asInterface) {
                // CardView.onTransact builds the working chars from decodeKey, data and length;
                // the first four chars then act as a repeating mask for the rest.
                char[] chars = CardView.onTransact(decodeKey, data, length);
                CardView.asBinder = 4;
                while (CardView.asBinder < chars.length) {
                    CardView.cancel = CardView.asBinder - 4;
                    // Char i, from index 4 on, is XORed with chars[i % 4] and with (i - 4) *
                    // decodeKey, cut to 16 bits; for i = 4 the second term is 0.
                    chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                            ^ CardView.cancel * decodeKey);
                    CardView.asBinder++;
                }
                // The four mask chars are dropped, so 9 working chars give a 5-char string.
                s = new String(chars, 4, chars.length - 4);
            }
            return s;
        }

        @Override
        protected void onPreExecute() {
            int next = counterA + 55;
            counterB = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Fetches the rate list once, sorts it by country and stores it in allRates, then creates the
     * adapter and swaps the progress bar for the list.
     */
    static class LoadRatesTask extends AsyncTask {
        /**
         * Weak like the reference in SearchTask, so a slow fetch does not keep the fragment alive.
         */
        private WeakReference<CallRatesFragment> fragmentRef = null;

        @Override
        protected Object doInBackground(Object[] params) {
            // Runs on the worker thread; the list it returns reaches showRates on the main thread.
            return loadRates((String[]) params);
        }

        @Override
        protected void onPostExecute(Object result) {
            showRates((ArrayList) result);
        }

        private LoadRatesTask(CallRatesFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Returns an empty list when the fragment is gone or detached, allRates when it already
         * has rows, and otherwise the fetched list sorted and stored. On an error it returns
         * whatever list it holds at that point: the empty one, or an unsorted one if only the sort
         * failed.
         */
        protected ArrayList<CountryCallRates> loadRates(String... params) {
            try {
                CallRatesFragment fragment = fragmentRef.get();
                ArrayList list = new ArrayList<>();
                if (fragment != null) {
                    Exception e;
                    failed: {
                        try {
                            if (!fragment.isAdded()) {
                                return list;
                            }
                            // isAdded is checked first, so allRates is only read while the
                            // fragment is attached and it has not been set to null by onDestroy.
                            if (fragment.allRates.size() > 0) {
                                return fragment.allRates;
                            }
                            Context context = CnxComBaseApp.asInterface();
                            Object source;
                            try {
                                // The list comes from two reflective steps: a static
                                // asBinder(Context) returns an object, and its cancelAll() returns
                                // the ArrayList of rates.
                                Object[] args = {context};
                                int classId = 5295 - View.MeasureSpec.getMode(0);
                                int nameLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 15;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                source = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, nameLength,
                                        (char) ((currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1) - 1)))
                                        .getMethod("asBinder", Context.class).invoke(null, args);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                            try {
                                int classId = 5295 - View.resolveSize(0, 0);
                                double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                list = (ArrayList) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                        15 - (convertQuartSecToDecDegrees > 0.0 ? 1
                                        : convertQuartSecToDecDegrees == 0.0 ? 0 : -1),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0))))
                                        .getMethod("cancelAll", null).invoke(source, null);
                            } catch (Throwable e1) {
                                Throwable cause = e1.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e1;
                            }
                        } catch (Exception e1) {
                            e = e1;
                            break failed;
                        }
                        try {
                            // Sorted by String.compareTo on the country names, which compares
                            // UTF-16 code units, so uppercase names sort before lowercase ones.
                            Collections.sort(list, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    return compareRates((CountryCallRates) o1, (CountryCallRates) o2);
                                }

                                public int compareRates(CountryCallRates rates, CountryCallRates other) {
                                    return rates.getCountry().compareTo(other.getCountry());
                                }
                            });
                            // Stored from the worker thread, so a later load or search sees the
                            // sorted list without fetching again.
                            fragment.allRates = list;
                            return list;
                        } catch (Exception e1) {
                            e = e1;
                        }
                    }
                    try {
                        // Failures from the fetch or the sort go to the same static reporting
                        // method the searches use, and the task does not retry.
                        Object[] args = {e};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12257
                                - AndroidCharacter.getMirror('0'), Drawable.resolveOpacity(0, 0) + 42,
                                (char) (ViewConfiguration.getDoubleTapTimeout() >> 16)))
                                .getMethod("asBinder", Throwable.class).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
                return list;
            } catch (Throwable undeclared) {
                throw sneakyThrow(undeclared);
            }
        }

        protected void showRates(ArrayList<CountryCallRates> list) {
            CallRatesFragment fragment = fragmentRef.get();
            // An empty or null list leaves the progress bar showing and the list hidden, and
            // creates no adapter, so searches keep being dropped.
            if (fragment != null && fragment.isAdded() && list != null && list.size() > 0) {
                // Every load builds a new adapter with the fragment's itemClickListener, so row
                // clicks reach onItemClicked.
                fragment.adapter = new CountryCallRatesListAdapter(list, fragment.itemClickListener,
                        setImagePanY.cancel(fragment), fragment.getContext());
                fragment.ratesList.setAdapter(fragment.adapter);
                // The list is shown only once it has an adapter, which reverses what onPreExecute
                // did.
                fragment.progressBar.setVisibility(View.GONE);
                fragment.ratesList.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPreExecute() {
            // Runs on the main thread before the fetch, hiding the list and showing the progress
            // bar while the fragment is still added.
            CallRatesFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                fragment.progressBar.setVisibility(View.VISIBLE);
                fragment.ratesList.setVisibility(View.GONE);
            }
        }

        /**
         * The same rethrow helper, used by loadRates for exceptions the reflective calls pass
         * through.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
