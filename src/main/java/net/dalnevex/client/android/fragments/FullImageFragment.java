/*
 * Shows one chat image full screen, lets the user close it or save a local copy, and reports
 * screenshots or extra displays to the chat host while a private message is open. onCreateView
 * takes the image source from the arguments bundle: a path string, then a Uri, then a File. A File
 * is turned into a Uri by a helper, and the Uri is loaded into the ImageView by a request that
 * carries a Glide RequestListener. On success a zoom attacher is built around the view, and a tap
 * toggles the icons; on failure a message is shown and the close action runs. The save icon opens
 * a confirmation dialog and then a folder picker with request code 901, and
 * onFragmentActivityResult writes the file into the chosen folder. onAttach, onDetach, onResume,
 * onNumberOfDisplayChanged and onScreenShotTaken use the chatListener and chatMessageInfo that
 * attach and argument parsing put in place.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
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
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.shotwatch.ScreenshotData;

import o.ActivityResultContracts$PickVisualMedia$SingleMimeType;
import o.CardView;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;
import o.getVisualMimeType$activity_release;
import o.lambda$new$1;
import o.setImagePanY;

/**
 * Lifecycle overrides fill the view fields in onCreateView and clear them in onDestroy.
 * chatListener is set in onAttach and cleared in onDetach. The static access methods near the end
 * let the anonymous listener classes read and write the private fields. Most members obtain helper
 * classes by reflection: a helper call with three computed numbers returns a Class, and a named
 * method is then invoked on it.
 */
public class FullImageFragment extends MainFragment {
    /**
     * Same value as the literal 901 that the picker call and onFragmentActivityResult use. If the
     * picker code and the result check ever differ, a picked folder would be ignored.
     */
    private static final int GET_IMAGE_SAVE_FOLDER_REQUEST_CODE = 901;
    /**
     * Set in initCipherState. The integer-offset decodeString uses it both as the key for
     * CardView.onTransact and as the per-position multiplier in its XOR loop.
     */
    private static long cipherKey;
    // Control-flow state counters advanced throughout the class.
    private static int counterA;
    /**
     * Set in initCipherState. The array-based decodeString copies a slice of this table, starting
     * at params[0] and params[1] characters long, before undoing its transforms.
     */
    private static char[] cipherTable;
    /**
     * Argument key for a parcelable Uri. It is decoded once when the class loads and interned, and
     * is checked only when IMAGE_FILE_PATH is absent.
     */
    public static String IMAGE_URI;
    /**
     * Argument key for a plain string path. This is the first source onCreateView looks for, and a
     * null value under this key leaves the image with no source.
     */
    public static String IMAGE_FILE_PATH;
    /**
     * Argument key for a serializable File. It is checked only when neither IMAGE_FILE_PATH nor
     * IMAGE_URI is present, and its absence closes the fragment.
     */
    public static String FILE;
    /**
     * Starts at 1 in the static block. Each step sets one counter to the other plus an odd
     * constant, modulo 128. For example, with counterA 10, onCreate stores 25 here.
     */
    private static int counterB;
    /**
     * Non-null only between onAttach and onDetach, and only when the host activity implements this
     * interface. The screenshot and display handlers return early while it is null.
     */
    private ChatFragment.INotificationSideChannel chatListener;
    /**
     * Read from the arguments in setArguments and again in onCreateView. It stays null for images
     * without a message, which turns off the privacy checks and the message-based file name when
     * saving.
     */
    private ChatMessageInfo chatMessageInfo;
    /**
     * True when more than one display is reported, whether from chatListener.asBinder() in
     * onAttach or from onNumberOfDisplayChanged. processIfExternalDisplayAdded notifies only while
     * this is true.
     */
    private boolean externalDisplayAdded;
    /**
     * Final source for the image load: either the IMAGE_URI argument or the Uri built from an
     * existing imageFile. If it is still null after parsing, the error path runs.
     */
    private Uri fileUri;
    private TextView iconClose;
    private TextView iconSave;
    /**
     * Set only from a path or File argument. It decides whether the save icon is shown or toggled,
     * is the file written into the picked folder, and is cleared in onDestroy.
     */
    private File imageFile;
    private ImageView imageView;
    /**
     * Created in the resource-ready callback around imageView. onImageLoadingSuccess calls into
     * it, so it must exist before that method runs, and onDestroy sets it back to null.
     */
    private ActivityResultContracts$PickVisualMedia$SingleMimeType photoViewAttacher;
    private ProgressBar progressBar;

    static {
        counterB = 1;
        // Must run before the decodeString calls that follow, because both decoders read cipherKey
        // or cipherTable. With the order swapped, they would see a zero key and a null table.
        initCipherState();
        // Each key is decoded once and interned, so every lookup of the same key in a Bundle uses
        // one shared String instance.
        IMAGE_URI = decodeString(-android.os.Process.getGidForName(""),
                new char[]{}).intern();
        IMAGE_FILE_PATH = decodeString(KeyEvent.keyCodeFromString("") + 1,
                new char[]{})
                .intern();
        FILE = decodeString(new byte[]{}, new int[]{}, false).intern();
        int next = counterA + 1;
        counterB = next % 128;
        int parity = next % 2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int next = counterA + 15;
        counterB = next % 128;
        int parity = next % 2;
        // Adds nothing beyond the superclass setup. Apart from the counter steps around it,
        // onCreate only delegates.
        super.onCreate(savedInstanceState);
        int next2 = counterA + 63;
        counterB = next2 % 128;
        int parity2 = next2 % 2;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any Throwable, checked or not, is rethrown through sneakyThrow, so this override needs
        // no throws clause and the caller receives the original exception.
        try {
            // The view fields set here are reused by the click listeners, the load callbacks and
            // unableToOpenImage. Until this runs they are null, which unableToOpenImage checks
            // through iconClose.
            View view = inflater.inflate(one.socializer.android.R.layout.layout_full_image, container, false);
            imageView = (ImageView) view.findViewById(com.horcrux.svg.R.id.image);
            this.iconClose = (TextView) view.findViewById(one.socializer.android.R.id.txt_icon_cross);
            this.iconSave = (TextView) view.findViewById(one.socializer.android.R.id.txt_icon_save);
            progressBar = (ProgressBar) view.findViewById(one.socializer.android.R.id.progress_bar);
            TextView iconClose = this.iconClose;
            Context context = getContext();
            Object closeFontSource;
            try {
                Object[] args = {context};
                int start = 5513 - AndroidCharacter.getMirror('0');
                int count = 65 - (byte) KeyEvent.getModifierMetaStateMask();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                // Two-step font lookup: the helper class returned here exposes a static
                // asBinder(Context), whose result is the source object. That object's no-argument
                // cancel() then yields the Typeface used for the close icon.
                closeFontSource = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(start, count,
                        (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 27441)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                // Method.invoke wraps an exception thrown by the called method in an
                // InvocationTargetException. Rethrowing getCause() surfaces the real failure.
                // Reflection errors such as a missing method have no cause and are rethrown as
                // they are.
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface closeTypeface;
            try {
                closeTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getPressedStateDuration()
                        >> 16) + 5465, TextUtils.indexOf("", "", 0, 0) + 66,
                        (char) (27440 - (ViewConfiguration.getPressedStateDuration() >> 16)))).getMethod("cancel", null)
                        .invoke(closeFontSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // The save icon below repeats the same two-step lookup with its own context read, so
            // each icon gets its own Typeface instance from the helper.
            iconClose.setTypeface(closeTypeface);
            TextView iconSave = this.iconSave;
            Context saveContext = getContext();
            Object saveFontSource;
            try {
                Object[] args = {saveContext};
                saveFontSource = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", '0', 0, 0)
                        + 5466, 66 - TextUtils.indexOf("", "", 0), (char) ((KeyEvent.getMaxKeyCode() >> 16) + 27440)))
                        .getMethod("asBinder", Context.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            Typeface saveTypeface;
            try {
                saveTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                        - View.resolveSizeAndState(0, 0, 0), AndroidCharacter.getMirror('0') + 18,
                        (char) (27440 - (ViewConfiguration.getDoubleTapTimeout() >> 16)))).getMethod("cancel", null)
                        .invoke(saveFontSource, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            iconSave.setTypeface(saveTypeface);
            // The close action builds transition options and hands them to mainFragmentListener.
            // unableToOpenImage and missing arguments also trigger it through performClick, so
            // every exit path uses the same transition.
            this.iconClose.setOnClickListener(clicked -> {
                try {
                    int next = counterB + 49;
                    counterA = next % 128;
                    if ((next % 2 != 0 ? 87 : 93) != 87) {
                        // With no mainFragmentListener the click does nothing at all: no options
                        // are built and the fragment stays on screen.
                        if (this.mainFragmentListener == null) {
                            int next2 = counterB + 11;
                            counterA = next2 % 128;
                            int parity = next2 % 2;
                            return;
                        }
                    } else {
                        MainFragment.asBinder mainFragmentListener = this.mainFragmentListener;
                        try {
                            ((FullImageFragment) null).superHashCode();
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (mainFragmentListener == null) {
                            int next2 = counterB + 11;
                            counterA = next2 % 128;
                            int parity = next2 % 2;
                            return;
                        }
                    }
                    MainFragment.asBinder mainFragmentListener = this.mainFragmentListener;
                    Object builder;
                    try {
                        // Builder chain: a class from lambda$new$1.asInterface is created with its
                        // no-argument constructor. Each later call is invoked on the previous
                        // call's result, so the steps must stay in this order to carry every value
                        // into the final Bundle.
                        builder = ((Class) lambda$new$1.asInterface((char) TextUtils.getOffsetBefore("", 0),
                                206 - (ViewConfiguration.getTapTimeout() >> 16), -16777165 - Color.rgb(0, 0, 0)))
                                .getDeclaredConstructor(null).newInstance(null);
                    } catch (Throwable e1) {
                        Throwable cause1 = e1.getCause();
                        if (cause1 != null) {
                            throw cause1;
                        }
                        throw e1;
                    }
                    String extraKey = decodeString(new byte[]{}, new int[]{}, false)
                            .intern();
                    String extraValue = decodeString(new byte[]{}, new int[]{}, true)
                            .intern();
                    Object withExtra;
                    try {
                        Object[] args = new Object[2];
                        args[1] = extraValue;
                        args[0] = extraKey;
                        // The first chained call takes two strings, a key and a value, which are
                        // both produced by decodeString from separate calls differing only in the
                        // reverse flag.
                        withExtra = ((Class) lambda$new$1.asInterface((char) (ViewConfiguration.getPressedStateDuration() >> 16),
                                206 - (ViewConfiguration.getEdgeSlop() >> 16),
                                TextUtils.lastIndexOf("", '0', 0, 0) + 52))
                                .getMethod("INotificationSideChannel", String.class, String.class).invoke(builder, args);
                    } catch (Throwable e1) {
                        Throwable cause1 = e1.getCause();
                        if (cause1 != null) {
                            throw cause1;
                        }
                        throw e1;
                    }
                    String enterKey = decodeString(1 - View.combineMeasuredStates(0, 0),
                            new char[]{}).intern();
                    Object withEnter;
                    try {
                        Object[] args = new Object[2];
                        // Each onTransact(String, int) step adds an animation resource under a
                        // decoded key. in_from_bottom is used for enter and pop-enter, and
                        // out_to_bottom for exit and pop-exit.
                        args[1] = one.socializer.android.R.anim.in_from_bottom;
                        args[0] = enterKey;
                        char firstArg = (char) Color.argb(0, 0, 0, 0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        withEnter = ((Class) lambda$new$1.asInterface(firstArg,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 205,
                                ExpandableListView.getPackedPositionGroup(0L) + 51))
                                .getMethod("onTransact", String.class, int.class).invoke(withExtra, args);
                    } catch (Throwable e1) {
                        Throwable cause1 = e1.getCause();
                        if (cause1 != null) {
                            throw cause1;
                        }
                        throw e1;
                    }
                    String exitKey = decodeString(Color.blue(0) + 1,
                            new char[]{}).intern();
                    Object withExit;
                    try {
                        Object[] args = new Object[2];
                        args[1] = one.socializer.android.R.anim.out_to_bottom;
                        args[0] = exitKey;
                        char firstArg = (char) View.getDefaultSize(0, 0);
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        float maxVolume = AudioTrack.getMaxVolume();
                        withExit = ((Class) lambda$new$1.asInterface(firstArg,
                                207 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                                52 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)))
                                .getMethod("onTransact", String.class, int.class).invoke(withEnter, args);
                    } catch (Throwable e1) {
                        Throwable cause1 = e1.getCause();
                        if (cause1 != null) {
                            throw cause1;
                        }
                        throw e1;
                    }
                    String popEnterKey = decodeString(1 - (ViewConfiguration.getPressedStateDuration() >> 16),
                            new char[]{}).intern();
                    Object withPopEnter;
                    try {
                        Object[] args = new Object[2];
                        args[1] = one.socializer.android.R.anim.in_from_bottom;
                        args[0] = popEnterKey;
                        withPopEnter = ((Class) lambda$new$1.asInterface((char) View.getDefaultSize(0, 0),
                                206 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                51 - View.MeasureSpec.getSize(0))).getMethod("onTransact", String.class, int.class)
                                .invoke(withExit, args);
                    } catch (Throwable e1) {
                        Throwable cause1 = e1.getCause();
                        if (cause1 != null) {
                            throw cause1;
                        }
                        throw e1;
                    }
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    String popExitKey = decodeString((complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1) + 1,
                            new char[]{})
                            .intern();
                    Object withPopExit;
                    try {
                        Object[] args = new Object[2];
                        args[1] = one.socializer.android.R.anim.out_to_bottom;
                        args[0] = popExitKey;
                        char firstArg = (char) (ViewConfiguration.getScrollBarSize() >> 8);
                        int midArg = 206 - View.MeasureSpec.getSize(0);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        withPopExit = ((Class) lambda$new$1.asInterface(firstArg, midArg,
                                51 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)))
                                .getMethod("onTransact", String.class, int.class).invoke(withPopEnter, args);
                    } catch (Throwable e1) {
                        Throwable cause1 = e1.getCause();
                        if (cause1 != null) {
                            throw cause1;
                        }
                        throw e1;
                    }
                    Bundle options;
                    try {
                        char firstArg = (char) Color.blue(0);
                        int midArg = (ViewConfiguration.getScrollBarSize() >> 8) + 206;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        // The final no-argument cancel() on the chain returns the Bundle that
                        // collects the extra and the four animation entries added above.
                        options = (Bundle) ((Class) lambda$new$1.asInterface(firstArg, midArg,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 50))
                                .getMethod("cancel", null).invoke(withPopExit, null);
                    } catch (Throwable e1) {
                        Throwable cause1 = e1.getCause();
                        if (cause1 != null) {
                            throw cause1;
                        }
                        throw e1;
                    }
                    // The built options go to the listener in one call. What the listener does
                    // with them is decided by MainFragment's implementation.
                    mainFragmentListener.getInterfaceDescriptor(options);
                    int next2 = counterB + 11;
                    counterA = next2 % 128;
                    int parity = next2 % 2;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            this.iconSave.setOnClickListener(clicked -> {
                try {
                    // The number-valued ternaries reduce to plain tests: the dialog opens only
                    // when getActivity() is non-null, not destroyed and, in the checks below, not
                    // finishing. Otherwise the click is ignored.
                    if ((getActivity() != null ? 47 : 63) == 47 && (!getActivity().isDestroyed() ? 0 : 1) == 0) {
                        int next = counterB + 55;
                        counterA = next % 128;
                        if ((next % 2 != 0 ? 1 : 0) != 0) {
                            boolean finishing = getActivity().isFinishing();
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e1) {
                                throw e1;
                            }
                            if (finishing) {
                                return;
                            }
                        } else if (getActivity().isFinishing()) {
                            return;
                        }
                        try {
                            // The dialog cannot be cancelled by back or an outside tap, and
                            // autoDismiss is off. Each button handler therefore calls dismiss
                            // itself, or the dialog would stay open. The content and button texts
                            // are passed as raw string resource ids.
                            new MaterialDialog.Builder(getActivity())
                                    .backgroundColorRes(one.socializer.android.R.color.background_secondary_color)
                                    .content(2131953281)
                                    .contentColorRes(one.socializer.android.R.color.text_style_primary)
                                    .contentGravity(GravityEnum.CENTER).buttonsGravity(GravityEnum.CENTER)
                                    .positiveText(2131955013).negativeText(2131951957).cancelable(false)
                                    .autoDismiss(false).onPositive((dialog, action) -> {
                                try {
                                    int positiveNext = counterB + 103;
                                    counterA = positiveNext % 128;
                                    if ((positiveNext % 2 != 0 ? 16 : 63) != 63) {
                                        FragmentActivity activity = getActivity();
                                        try {
                                            // The picker helper receives a null Uri, request code
                                            // 901 and the activity, in the order its
                                            // onTransact(Uri, int, Activity) signature expects.
                                            // The chosen folder comes back through
                                            // onFragmentActivityResult.
                                            Object[] pickArgs = new Object[3];
                                            pickArgs[2] = activity;
                                            pickArgs[1] = 901;
                                            pickArgs[0] = null;
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.blue(0)
                                                    + 11313, Drawable.resolveOpacity(0, 0) + 51,
                                                    (char) (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                                                    .getMethod("onTransact", Uri.class, int.class, Activity.class)
                                                    .invoke(null, pickArgs);
                                        } catch (Throwable e3) {
                                            Throwable cause2 = e3.getCause();
                                            if (cause2 != null) {
                                                throw cause2;
                                            }
                                            throw e3;
                                        }
                                    } else {
                                        FragmentActivity activity = getActivity();
                                        try {
                                            Object[] pickArgs = new Object[3];
                                            pickArgs[2] = activity;
                                            pickArgs[1] = 901;
                                            pickArgs[0] = null;
                                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11312
                                                    - (byte) KeyEvent.getModifierMetaStateMask(),
                                                    51 - TextUtils.indexOf("", "", 0, 0),
                                                    (char) TextUtils.indexOf("", "", 0, 0)))
                                                    .getMethod("onTransact", Uri.class, int.class, Activity.class)
                                                    .invoke(null, pickArgs);
                                        } catch (Throwable e3) {
                                            Throwable cause2 = e3.getCause();
                                            if (cause2 != null) {
                                                throw cause2;
                                            }
                                            throw e3;
                                        }
                                    }
                                    // The dialog is dismissed only after the picker call returns,
                                    // so a failure in the reflective launch leaves it open and
                                    // propagates through sneakyThrow.
                                    dialog.dismiss();
                                } catch (Throwable thrown) {
                                    throw sneakyThrow(thrown);
                                }
                            }).onNegative((dialog, action) -> {
                                int negativeParity;
                                try {
                                    int negativeNext = counterB + 109;
                                    counterA = negativeNext % 128;
                                    negativeParity = negativeNext % 2 != 0 ? 0 : 1;
                                } catch (Exception e3) {
                                    throw e3;
                                }
                                // Declining only dismisses the dialog. No picker is launched and
                                // the image is left unsaved.
                                dialog.dismiss();
                                if (negativeParity == 0) {
                                    try {
                                        int length = ((Object[]) null).length;
                                    } catch (Throwable e3) {
                                        throw e3;
                                    }
                                }
                            }).build().show();
                        } catch (Exception e1) {
                            try {
                                // If building or showing the dialog throws an Exception, it is
                                // passed to a static asBinder(Throwable) on a helper class and the
                                // click handler returns, so the failure does not leave the
                                // listener.
                                Object[] reportArgs = {e1};
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                                        - (ViewConfiguration.getEdgeSlop() >> 16), Drawable.resolveOpacity(0, 0) + 42,
                                        (char) KeyEvent.keyCodeFromString(""))).getMethod("asBinder", Throwable.class)
                                        .invoke(null, reportArgs);
                                return;
                            } catch (Throwable e2) {
                                Throwable cause1 = e2.getCause();
                                if (cause1 != null) {
                                    throw cause1;
                                }
                                throw e2;
                            }
                        }
                        int next2 = counterB + 5;
                        counterA = next2 % 128;
                        int parity = next2 % 2;
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            });
            // With null arguments no source is set, fileUri stays null, and the code falls through
            // to unableToOpenImage further down.
            Bundle arguments = getArguments();
            if ((arguments != null ? 1 : 0) != 0) {
                if (arguments.containsKey(decodeString(new byte[]{}, new int[]{}, true).intern())) {
                    int next = counterA + 9;
                    counterB = next % 128;
                    int parity = next % 2;
                    // The message is read here as well as in setArguments. Arguments attached
                    // without going through setArguments still fill chatMessageInfo before the
                    // view is used.
                    chatMessageInfo = (ChatMessageInfo) arguments.getParcelable(decodeString(new byte[]{}, new int[]{}, true).intern());
                }
                resolveSource: {
                    // Source priority: IMAGE_FILE_PATH, then IMAGE_URI, then FILE. Only the first
                    // key present is used, even when several are set.
                    if (arguments.containsKey(IMAGE_FILE_PATH)) {
                        int next = counterA + 121;
                        counterB = next % 128;
                        String path;
                        if (next % 2 == 0) {
                            path = arguments.getString(IMAGE_FILE_PATH);
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                            if (path == null) {
                                break resolveSource;
                            }
                        } else {
                            path = arguments.getString(IMAGE_FILE_PATH);
                            if (path == null) {
                                break resolveSource;
                            }
                        }
                        // new File(path) does not touch the disk. Whether the path exists is
                        // checked only at the conversion step below.
                        this.imageFile = new File(path);
                    } else if (arguments.containsKey(IMAGE_URI)) {
                        // A Uri argument is used as given, with no existence check. A bad Uri only
                        // shows up as a failed load in onLoadFailed.
                        fileUri = (Uri) arguments.getParcelable(IMAGE_URI);
                        int next = counterA + 27;
                        counterB = next % 128;
                        int parity = next % 2;
                    } else if ((arguments.containsKey(FILE) ? 98 : 47) != 98) {
                        // With none of the three keys, close is clicked at once. fileUri also
                        // stays null, so the later unableToOpenImage call shows the error message
                        // and clicks close a second time.
                        this.iconClose.performClick();
                        int next = counterA + 53;
                        counterB = next % 128;
                        int parity = next % 2;
                    } else {
                        int next = counterB + 31;
                        counterA = next % 128;
                        if ((next % 2 != 0 ? 0 : 1) != 1) {
                            // getSerializable returns whatever object is stored under FILE, and
                            // the cast assumes it is a File. Any other type would raise a
                            // ClassCastException, rethrown through sneakyThrow.
                            this.imageFile = (File) arguments.getSerializable(FILE);
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                        } else {
                            this.imageFile = (File) arguments.getSerializable(FILE);
                        }
                    }
                }
                File imageFile = this.imageFile;
                // A file source is converted only if it still exists. For example, a path argument
                // whose file has been deleted leaves fileUri null and leads to the error message.
                if (imageFile != null && imageFile.exists()) {
                    int next = counterA + 3;
                    counterB = next % 128;
                    if (next % 2 == 0) {
                        File sourceFile = this.imageFile;
                        Uri uri;
                        try {
                            Object[] args = {sourceFile};
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // The helper class exposes a static cancel(File) that returns the Uri
                            // used for loading. The result is stored in fileUri in either parity
                            // branch.
                            uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((elapsedRealtime
                                    < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 11312,
                                    51 - Drawable.resolveOpacity(0, 0), (char) (android.os.Process.myPid() >> 22)))
                                    .getMethod("cancel", File.class).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        fileUri = uri;
                        try {
                            ((FullImageFragment) null).superHashCode();
                        } catch (Throwable e) {
                            throw e;
                        }
                    } else {
                        File sourceFile = this.imageFile;
                        Uri uri;
                        try {
                            Object[] args = {sourceFile};
                            uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313
                                    - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                                    51 - (ViewConfiguration.getLongPressTimeout() >> 16),
                                    (char) (MotionEvent.axisFromString("") + 1))).getMethod("cancel", File.class)
                                    .invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        fileUri = uri;
                    }
                }
            }
            // The request is built from this fragment, then the Uri, then the listener, and is
            // started by onTransact(imageView) at the end of the chain.
            if (fileUri != null) {
                setImagePanY.cancel(this).asBinder(fileUri).cancel(new RequestListener() {
                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target,
                            DataSource dataSource, boolean isFirstResource) {
                        // Delegates to the typed onTransact. Under the Glide RequestListener
                        // contract, returning false lets Glide still place the drawable into the
                        // target ImageView.
                        return onTransact((Drawable) resource, model, target, dataSource, isFirstResource);
                    }

                    @Override
                    public boolean onLoadFailed(GlideException exception, Object model,
                            Target target, boolean isFirstResource) {
                        // A failed load shows the error message and closes the fragment. Returning
                        // false leaves Glide's own failure handling for the target in place.
                        FullImageFragment.accessUnableToOpenImage(FullImageFragment.this);
                        return false;
                    }

                    public boolean onTransact(Drawable drawable, Object model, Target<Drawable> target,
                            DataSource dataSource, boolean isFirstResource) {
                        // A new attacher wraps the image view on every ready resource, replacing
                        // any earlier one. The tap callback and onImageLoadingSuccess below both
                        // act on this instance.
                        FullImageFragment.setPhotoViewAttacher(FullImageFragment.this,
                                new ActivityResultContracts$PickVisualMedia$SingleMimeType(FullImageFragment.accessImageView(FullImageFragment.this)));
                        FullImageFragment.accessPhotoViewAttacher(FullImageFragment.this)
                                .onTransact(new getVisualMimeType$activity_release() {
                            @Override
                            public void asBinder(ImageView view, float x, float y) {
                                // Tapping the image toggles the close and save icons.
                                if (FullImageFragment.accessIconClose(FullImageFragment.this).getVisibility()
                                        == 0) {
                                    FullImageFragment.accessIconClose(FullImageFragment.this).setVisibility(View.GONE);
                                    // The save icon follows the close icon only when imageFile is
                                    // set. For Uri-only images it stays GONE, as set at the end of
                                    // onCreateView.
                                    if (FullImageFragment.accessImageFile(FullImageFragment.this) != null) {
                                        FullImageFragment.accessIconSave(FullImageFragment.this).setVisibility(View.GONE);
                                    }
                                } else {
                                    FullImageFragment.accessIconClose(FullImageFragment.this).setVisibility(View.VISIBLE);
                                    if (FullImageFragment.accessImageFile(FullImageFragment.this) != null) {
                                        FullImageFragment.accessIconSave(FullImageFragment.this).setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        });
                        // Runs after the attacher has been stored, because onImageLoadingSuccess
                        // calls methods on photoViewAttacher and would fail on null.
                        FullImageFragment.accessOnImageLoadingSuccess(FullImageFragment.this);
                        return false;
                    }
                }).onTransact(imageView);
                int next = counterB + 99;
                counterA = next % 128;
                int parity = next % 2;
            } else {
                unableToOpenImage();
            }
            File imageFile = this.imageFile;
            // Initial save icon state: visible only for an existing local file. For example, an
            // IMAGE_URI argument leaves imageFile null, so the icon is GONE.
            if ((imageFile != null ? 38 : 66) != 66 && imageFile.exists()) {
                this.iconSave.setVisibility(View.VISIBLE);
            } else {
                this.iconSave.setVisibility(View.GONE);
            }
            return view;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            super.onFragmentActivityResult(requestCode, resultCode, data);
            // Handles only the folder picker's request code 901 with non-null data. Other request
            // codes go only to the superclass call above.
            if (requestCode == 901 && data != null) {
                int resultNext = counterB + 73;
                counterA = resultNext % 128;
                if (resultNext % 2 != 0) {
                    int notOk;
                    try {
                        ((FullImageFragment) null).superHashCode();
                        notOk = resultCode == -1 ? 0 : 1;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (notOk != 0) {
                        return;
                    }
                } else if ((resultCode == -1 ? 0 : 1) == 1) {
                    return;
                }
                if (getContext() != null) {
                    Object runner;
                    try {
                        // A static no-argument asInterface() on a helper class returns the runner
                        // object that the save task is handed to further down.
                        runner = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8187
                                - TextUtils.indexOf("", '0', 0),
                                12 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                (char) (9216 - ExpandableListView.getPackedPositionChild(0L))))
                                .getMethod("asInterface", null).invoke(null, null);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // Writes the image into the folder the user picked.
                    Runnable saveTask = () -> {
                        try {
                            Uri treeUri;
                            int parity;
                            try {
                                // The picker result carries the chosen folder as a tree Uri in
                                // getData(). Without it the task ends before touching any file.
                                treeUri = data.getData();
                                if (treeUri == null) {
                                    return;
                                }
                                int step = counterA + 65;
                                counterB = step % 128;
                                parity = step % 2;
                            } catch (Exception e1) {
                                throw e1;
                            }
                            DocumentFile folder;
                            if (parity == 0) {
                                // DocumentFile.fromTreeUri wraps the picked folder. getContext()
                                // is read again when the task runs, not when it is created.
                                folder = DocumentFile.fromTreeUri(getContext(), treeUri);
                                File imageFile = this.imageFile;
                                try {
                                    int length = ((Object[]) null).length;
                                } catch (Throwable e1) {
                                    throw e1;
                                }
                                if (imageFile == null) {
                                    return;
                                }
                            } else {
                                folder = DocumentFile.fromTreeUri(getContext(), treeUri);
                                // Without a local image file there is nothing to write, so the
                                // task stops even if the folder is valid.
                                if ((this.imageFile != null ? 31 : 17) != 31) {
                                    return;
                                }
                            }
                            if (folder != null) {
                                try {
                                    int step = counterB + 85;
                                    counterA = step % 128;
                                    int stepParity = step % 2;
                                } catch (Exception e1) {
                                    throw e1;
                                }
                                // Writes only into a folder that exists and reports itself
                                // writable. A folder revoked since picking fails this check, and
                                // the user sees no message.
                                if ((folder.exists() ? 1 : 0) != 0 && (folder.canWrite() ? 27 : 58) == 27) {
                                    ChatMessageInfo chatMessageInfo = this.chatMessageInfo;
                                    String documentName;
                                    // Output name: the message's document name first, then the
                                    // name of its original file. It is null when there is no
                                    // message or neither value is set, and that null is passed to
                                    // the writer as is.
                                    if (chatMessageInfo != null && chatMessageInfo.getDocumentName() != null) {
                                        int step = counterA + 85;
                                        counterB = step % 128;
                                        if (step % 2 == 0) {
                                            documentName = this.chatMessageInfo.getDocumentName();
                                            try {
                                                ((FullImageFragment) null).superHashCode();
                                            } catch (Throwable e1) {
                                                throw e1;
                                            }
                                        } else {
                                            documentName = this.chatMessageInfo.getDocumentName();
                                        }
                                    } else {
                                        ChatMessageInfo messageInfo = this.chatMessageInfo;
                                        if (messageInfo != null) {
                                            int step = counterA + 83;
                                            counterB = step % 128;
                                            int stepParity = step % 2;
                                            if (messageInfo.getOriginalFile() != null) {
                                                documentName = this.chatMessageInfo.getOriginalFile().getName();
                                            } else {
                                                documentName = null;
                                            }
                                        } else {
                                            documentName = null;
                                        }
                                    }
                                    File imageFile = this.imageFile;
                                    try {
                                        // The argument order matches the looked-up signature
                                        // asInterface(File, DocumentFile, String): source file,
                                        // target folder, then name.
                                        Object[] copyArgs = new Object[3];
                                        copyArgs[2] = documentName;
                                        copyArgs[1] = folder;
                                        copyArgs[0] = imageFile;
                                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6252
                                                - ExpandableListView.getPackedPositionType(0L),
                                                (ViewConfiguration.getTouchSlop() >> 8) + 24,
                                                (char) Gravity.getAbsoluteGravity(0, 0)))
                                                .getMethod("asInterface", File.class, DocumentFile.class, String.class)
                                                .invoke(null, copyArgs);
                                    } catch (Throwable e1) {
                                        Throwable cause1 = e1.getCause();
                                        if (cause1 != null) {
                                            throw cause1;
                                        }
                                        throw e1;
                                    }
                                    // The confirmation is posted through the MainFragment handler,
                                    // so it runs on that handler's thread. If the handler is null
                                    // the file is still written, but no confirmation is shown.
                                    if (handler != null) {
                                        handler.post(() -> {
                                            try {
                                                int toastNext = counterB + 97;
                                                counterA = toastNext % 128;
                                                int toastParity = toastNext % 2;
                                                FragmentActivity activity = getActivity();
                                                String message = getString(2131953988);
                                                try {
                                                    // The message helper receives the activity, the
                                                    // resolved string and the int 1, matching its
                                                    // onTransact(Activity, CharSequence, int) signature.
                                                    Object[] toastArgs = new Object[3];
                                                    toastArgs[2] = 1;
                                                    toastArgs[1] = message;
                                                    toastArgs[0] = activity;
                                                    int start = 8574 - (ViewConfiguration.getEdgeSlop() >> 16);
                                                    int count = 56 - AndroidCharacter.getMirror('0');
                                                    float pointLength = PointF.length(0.0F, 0.0F);
                                                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(start,
                                                            count,
                                                            (char) (37278
                                                            - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1))))
                                                            .getMethod("onTransact", Activity.class, CharSequence.class,
                                                            int.class).invoke(null, toastArgs);
                                                } catch (Throwable e2) {
                                                    Throwable cause2 = e2.getCause();
                                                    if (cause2 != null) {
                                                        throw cause2;
                                                    }
                                                    throw e2;
                                                }
                                                int toastNext2 = counterB + 125;
                                                counterA = toastNext2 % 128;
                                                if ((toastNext2 % 2 != 0 ? 59 : 70) != 70) {
                                                    try {
                                                        int length = ((Object[]) null).length;
                                                        return;
                                                    } catch (Throwable e2) {
                                                        throw e2;
                                                    }
                                                }
                                            } catch (Throwable thrown) {
                                                throw sneakyThrow(thrown);
                                            }
                                        });
                                    }
                                }
                            }
                        } catch (Throwable thrown) {
                            throw sneakyThrow(thrown);
                        }
                    };
                    try {
                        // The task is given to runner.INotificationSideChannel(Runnable). When and
                        // on which thread it runs depends on the runner, so the write may finish
                        // after this method has returned.
                        Object[] args = {saveTask};
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188
                                - (ViewConfiguration.getScrollBarSize() >> 8), Color.green(0) + 12,
                                (char) ((ViewConfiguration.getLongPressTimeout() >> 16) + 9217)))
                                .getMethod("INotificationSideChannel", Runnable.class).invoke(runner, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    int next = counterB + 121;
                    counterA = next % 128;
                    int parity = next % 2;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void setArguments(Bundle bundle) {
        int next = counterA + 61;
        counterB = next % 128;
        if (next % 2 == 0) {
            super.setArguments(bundle);
            int present;
            try {
                int length = ((Object[]) null).length;
                present = bundle != null ? 67 : 30;
            } catch (Throwable e) {
                throw e;
            }
            if (present == 30) {
                return;
            }
        } else {
            super.setArguments(bundle);
            if ((bundle != null ? 14 : 45) == 45) {
                return;
            }
        }
        // The message is pulled out as soon as arguments are attached, so onAttach, which runs
        // before onCreateView, can already check whether the message is private.
        if ((bundle.containsKey(decodeString(new byte[]{}, new int[]{}, true).intern()) ? 1 : 0) == 1) {
            int next2 = counterB + 93;
            counterA = next2 % 128;
            int parity = next2 % 2;
            byte[] keyBytes = {};
            chatMessageInfo = (ChatMessageInfo) bundle.getParcelable((parity != 0
                    ? decodeString(keyBytes, new int[]{}, false)
                    : decodeString(keyBytes, new int[]{}, true)).intern());
        }
    }

    /**
     * Used when no source can be loaded or Glide reports a failure. A null iconClose means the
     * view is not built or has been destroyed, and the method then does nothing.
     */
    private void unableToOpenImage() {
        try {
            int next = counterB + 29;
            counterA = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                if ((this.iconClose != null ? 49 : 82) == 82) {
                    return;
                }
            } else {
                TextView iconClose = this.iconClose;
                int missing;
                try {
                    ((FullImageFragment) null).superHashCode();
                    missing = iconClose != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing != 0) {
                    return;
                }
            }
            FragmentActivity activity = getActivity();
            // The message comes from a raw string resource id and is shown through a helper's
            // onTransact(Activity, CharSequence, int) with the int 1.
            String message = getString(2131953276);
            try {
                Object[] args = new Object[3];
                args[2] = 1;
                args[1] = message;
                args[0] = activity;
                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMaximumFlingVelocity()
                        >> 16) + 8574, 8 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                        (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 37278)))
                        .getMethod("onTransact", Activity.class, CharSequence.class, int.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
            // Closing goes through the close icon's listener, so a failed image leaves by the same
            // transition path as a user tap.
            this.iconClose.performClick();
            int next2 = counterB + 35;
            counterA = next2 % 128;
            int parity = next2 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private void onImageLoadingSuccess() {
        try {
            int next = counterA + 19;
            counterB = next % 128;
            int parity = next % 2;
            boolean added;
            try {
                added = isAdded();
            } catch (Exception e) {
                throw e;
            }
            // Glide callbacks can arrive after the fragment has been removed. The isAdded check
            // keeps the progress bar and attacher calls from running on a detached fragment.
            if (added) {
                progressBar.setVisibility(View.GONE);
                // Called once the progress bar is hidden. The attacher was set just before this
                // method was invoked from the ready callback.
                photoViewAttacher.INotificationSideChannel$_Parcel();
                // The attacher call with 1.1F is delayed by 100 ms and checks isAdded again,
                // because the fragment can be removed during that delay.
                imageView.postDelayed(() -> {
                    int delayedNext = counterA + 61;
                    counterB = delayedNext % 128;
                    int delayedParity = delayedNext % 2;
                    if ((isAdded() ? 70 : 33) != 33) {
                        try {
                            photoViewAttacher.INotificationSideChannel$Stub$Proxy(1.1F);
                        } catch (Exception e2) {
                            throw e2;
                        }
                        int delayedNext2 = counterA + 125;
                        counterB = delayedNext2 % 128;
                        int delayedParity2 = delayedNext2 % 2;
                    }
                }, 100L);
                int counter;
                Exception e;
                try {
                    counter = counterA;
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                int next2 = counter + 67;
                int state = next2 % 128;
                try {
                    counterB = state;
                    int parity2 = next2 % 2;
                    return;
                } catch (Exception e1) {
                    e = e1;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        int next = counterB + 111;
        counterA = next % 128;
        clearAttacher: {
            if ((next % 2 != 0 ? 68 : 4) != 68) {
                super.onDestroy();
                if ((this.photoViewAttacher != null ? 80 : 37) == 37) {
                    break clearAttacher;
                }
            } else {
                super.onDestroy();
                ActivityResultContracts$PickVisualMedia$SingleMimeType photoViewAttacher = this.photoViewAttacher;
                int missing;
                try {
                    int length = ((Object[]) null).length;
                    missing = photoViewAttacher != null ? 0 : 1;
                } catch (Throwable e) {
                    throw e;
                }
                if (missing == 1) {
                    break clearAttacher;
                }
            }
            this.photoViewAttacher = null;
            int next2 = counterB + 77;
            counterA = next2 % 128;
            int parity = next2 % 2;
        }
        imageView = null;
        iconClose = null;
        progressBar = null;
        imageFile = null;
        iconSave = null;
    }

    @Override
    public void onAttach(Context context) {
        try {
            super.onAttach(context);
            boolean isChatHost;
            Exception e;
            try {
                // chatListener is kept only when the host activity implements
                // ChatFragment.INotificationSideChannel. Other hosts leave it null, which disables
                // the screenshot and display notifications.
                isChatHost = getActivity() instanceof ChatFragment.INotificationSideChannel;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (isChatHost) {
                int next = counterB + 11;
                counterA = next % 128;
                // Both parity branches assign chatListener and set externalDisplayAdded to
                // chatListener.asBinder() > 1. For example, a count of 2 gives true, while 1 gives
                // false.
                externalDisplayAdded = (next % 2 != 0 ? 96 : 57) != 96
                        ? ((chatListener = (ChatFragment.INotificationSideChannel) getActivity()).asBinder() > 1 ? 1 : 0)
                        == 1 : (chatListener = (ChatFragment.INotificationSideChannel) getActivity()).asBinder() > 1;
            }
            ChatMessageInfo chatMessageInfo = this.chatMessageInfo;
            // chatMessageInfo is normally set by setArguments before attach. Without a message,
            // the privacy handling below is skipped.
            if ((chatMessageInfo != null ? 1 : 0) != 1) {
                return;
            }
            int counter;
            try {
                counter = counterB;
            } catch (Exception e1) {
                throw e1;
            }
            int next = counter + 23;
            counterA = next % 128;
            if (next % 2 != 0) {
                boolean privateMessage = chatMessageInfo.isPrivateMessage();
                try {
                    int quotient = 65 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
                if (!privateMessage) {
                    return;
                }
            } else if ((chatMessageInfo.isPrivateMessage() ? 87 : 95) != 87) {
                return;
            }
            Object identityHelper;
            try {
                int start = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 6475;
                int count = 30 - KeyEvent.normalizeMetaState(0);
                double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                // Sender check: a static asInterface() returns a helper object, and its
                // cancel(UserIdentity) returns a Boolean for the message's sender. A true result
                // ends onAttach with no further call.
                identityHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(start, count,
                        (char) (18645
                        - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1))))
                        .getMethod("asInterface", null).invoke(null, null);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            UserIdentity senderIdentity = this.chatMessageInfo.getSenderIdentity();
            boolean booleanValue;
            try {
                Object[] args = {senderIdentity};
                int start = 6475 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                booleanValue = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(start,
                        31 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18645)))
                        .getMethod("cancel", UserIdentity.class).invoke(identityHelper, args);
            } catch (Throwable e1) {
                Throwable cause = e1.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e1;
            }
            if (booleanValue) {
                return;
            }
            int next2 = counterB + 125;
            counterA = next2 % 128;
            if (next2 % 2 != 0) {
                // For a private message whose check returned false, a static asInterface(Activity,
                // boolean) is called. The flag is false when next2 is odd and true when it is
                // even.
                FragmentActivity activity = getActivity();
                try {
                    Object[] args = new Object[2];
                    args[1] = false;
                    args[0] = activity;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((complexToFraction > 0.0F ? 1
                            : complexToFraction == 0.0F ? 0 : -1) + 8574, 8 - Color.argb(0, 0, 0, 0),
                            (char) (Gravity.getAbsoluteGravity(0, 0) + 37278)))
                            .getMethod("asInterface", Activity.class, boolean.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                return;
            }
            try {
                FragmentActivity activity = getActivity();
                try {
                    Object[] args = new Object[2];
                    args[1] = true;
                    args[0] = activity;
                    double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                    int start = 8574
                            - (quartSec > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1);
                    int count = 8 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(start, count,
                            (char) (37278 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1))))
                            .getMethod("asInterface", Activity.class, boolean.class).invoke(null, args);
                } catch (Throwable e1) {
                    Throwable cause = e1.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e1;
                }
                return;
            } catch (Exception e1) {
                e = e1;
            }
            throw e;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDetach() {
        try {
            super.onDetach();
            try {
                chatListener = null;
            } catch (Exception e) {
                throw e;
            }
            ChatMessageInfo chatMessageInfo = this.chatMessageInfo;
            int zero = 0;
            // Only for a private message is the sender check repeated. When it returns false, the
            // same asInterface(Activity, boolean) helper is called with false.
            if (chatMessageInfo != null && chatMessageInfo.isPrivateMessage()) {
                int next = counterA + 3;
                counterB = next % 128;
                int parity = next % 2;
                Object identityHelper;
                Exception e;
                try {
                    int start = -16770741 - Color.rgb(0, 0, 0);
                    int count = Drawable.resolveOpacity(0, 0) + 30;
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    identityHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(start, count,
                            (char) (18646 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1))))
                            .getMethod("asInterface", null).invoke(null, null);
                } catch (Throwable e1) {
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                }
                int checkResult;
                try {
                    UserIdentity senderIdentity = this.chatMessageInfo.getSenderIdentity();
                    try {
                        Object[] args = {senderIdentity};
                        checkResult = !((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6475
                                - KeyEvent.keyCodeFromString(""), TextUtils.getTrimmedLength("") + 30,
                                (char) (18645 - KeyEvent.normalizeMetaState(0))))
                                .getMethod("cancel", UserIdentity.class).invoke(identityHelper, args)).booleanValue() ? 0 : 1;
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                // checkResult is 1 when the sender check returned true, and then the call is
                // skipped. Only a false result calls the helper with false.
                if (checkResult != 1) {
                    FragmentActivity activity = getActivity();
                    try {
                        Object[] args = new Object[2];
                        args[1] = false;
                        args[0] = activity;
                        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                        ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((quartSec
                                > 0.0 ? 1 : quartSec == 0.0 ? 0 : -1) + 8574,
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 7,
                                (char) (-16739938 - Color.rgb(0, 0, 0))))
                                .getMethod("asInterface", Activity.class, boolean.class).invoke(null, args);
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                }
            }
            int next = counterA + 121;
            counterB = next % 128;
            if ((next % 2 == 0 ? 1 : zero) != 1) {
                return;
            }
            try {
                ((FullImageFragment) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onResume() {
        int next = counterB + 43;
        counterA = next % 128;
        int parity = next % 2;
        // Each resume re-runs the display check. If an extra display is still present, the chat
        // host is notified again on every resume, not just once.
        super.onResume();
        processIfExternalDisplayAdded();
        int next2 = counterA + 69;
        counterB = next2 % 128;
        if ((next2 % 2 == 0 ? 82 : 56) != 56) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public void onNumberOfDisplayChanged(int numberOfDisplays) {
        int next = counterB + 9;
        counterA = next % 128;
        int parity = next % 2;
        boolean added = true;
        if (numberOfDisplays > 1) {
            int next2 = counterB + 39;
            counterA = next2 % 128;
            int parity2 = next2 % 2;
        } else {
            added = false;
        }
        externalDisplayAdded = added;
        processIfExternalDisplayAdded();
    }

    @Override
    public void onScreenShotTaken(ScreenshotData data) {
        try {
            if (this.chatListener != null) {
                int next = counterB + 31;
                counterA = next % 128;
                int parity = next % 2;
                String messageGuid = null;
                if (parity != 0) {
                    ChatMessageInfo chatMessageInfo = this.chatMessageInfo;
                    int present;
                    try {
                        ((FullImageFragment) null).superHashCode();
                        present = chatMessageInfo != null ? 15 : 89;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (present == 89) {
                        return;
                    }
                } else if ((this.chatMessageInfo != null ? 1 : 0) != 1) {
                    return;
                }
                Object identityHelper;
                try {
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                    identityHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((packedPositionForGroup < 0L
                            ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 6475,
                            31 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                            (char) (Color.argb(0, 0, 0, 0) + 18645))).getMethod("asInterface", null).invoke(null, null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                UserIdentity senderIdentity = this.chatMessageInfo.getSenderIdentity();
                boolean booleanValue;
                try {
                    Object[] args = {senderIdentity};
                    int start = View.getDefaultSize(0, 0) + 6475;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    booleanValue = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(start,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 31,
                            (char) (Color.rgb(0, 0, 0) + 16795861))).getMethod("cancel", UserIdentity.class)
                            .invoke(identityHelper, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The host is notified only when the sender check returns false. The GUID is sent
                // only for private messages, and group messages pass null in its place.
                if (!booleanValue) {
                    ChatFragment.INotificationSideChannel chatListener = this.chatListener;
                    UserIdentity recipientIdentity = this.chatMessageInfo.getRecipientIdentity();
                    UserIdentity messageSender = this.chatMessageInfo.getSenderIdentity();
                    GroupChatInfo groupChatInfo = this.chatMessageInfo.getGroupChatInfo();
                    if (this.chatMessageInfo.isPrivateMessage()) {
                        int guidBranch;
                        try {
                            int next2 = counterB + 11;
                            counterA = next2 % 128;
                            guidBranch = next2 % 2 != 0 ? 63 : 62;
                        } catch (Exception e) {
                            throw e;
                        }
                        if (guidBranch != 63) {
                            messageGuid = this.chatMessageInfo.getGUID();
                        } else {
                            messageGuid = this.chatMessageInfo.getGUID();
                            try {
                                int length = ((Object[]) null).length;
                            } catch (Throwable e) {
                                throw e;
                            }
                        }
                    }
                    chatListener.onTransact(recipientIdentity, messageSender, groupChatInfo, messageGuid);
                    if (this.chatMessageInfo.isPrivateMessage()) {
                        // The navigator call follows only for private messages, after the listener
                        // has been told.
                        navigator.onTransact();
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Notifies the host only when every condition holds: chatListener is set, the message is
     * private, the sender check returns false, and externalDisplayAdded is true.
     */
    private void processIfExternalDisplayAdded() {
        try {
            int next = counterA + 115;
            counterB = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 0) {
                if (this.chatListener == null) {
                    return;
                }
            } else {
                ChatFragment.INotificationSideChannel chatListener = this.chatListener;
                try {
                    int quotient = 31 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (chatListener == null) {
                    return;
                }
            }
            ChatMessageInfo chatMessageInfo;
            Exception e;
            try {
                chatMessageInfo = this.chatMessageInfo;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            if (chatMessageInfo != null && chatMessageInfo.isPrivateMessage()) {
                Object identityHelper;
                try {
                    identityHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("", "")
                            + 6475, View.MeasureSpec.makeMeasureSpec(0, 0) + 30,
                            (char) (18644 - ImageFormat.getBitsPerPixel(0)))).getMethod("asInterface", null)
                            .invoke(null, null);
                } catch (Throwable e1) {
                    try {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    } catch (Exception e2) {
                        e = e2;
                        throw e;
                    }
                }
                int notOwn;
                try {
                    UserIdentity senderIdentity = this.chatMessageInfo.getSenderIdentity();
                    try {
                        Object[] args = {senderIdentity};
                        int start = 6475 - View.MeasureSpec.getMode(0);
                        int count = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 30;
                        long elapsedRealtime = SystemClock.elapsedRealtime();
                        notOwn = !((Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(start, count,
                                (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 18644)))
                                .getMethod("cancel", UserIdentity.class).invoke(identityHelper, args)).booleanValue() ? 1 : 0;
                    } catch (Throwable e1) {
                        Throwable cause = e1.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e1;
                    }
                } catch (Exception e1) {
                    e = e1;
                    throw e;
                }
                if (notOwn != 1) {
                    return;
                }
                int next2 = counterB + 75;
                counterA = next2 % 128;
                if ((next2 % 2 != 0 ? 94 : 89) != 89) {
                    boolean externalDisplayAdded = this.externalDisplayAdded;
                    try {
                        int quotient = 17 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (!externalDisplayAdded) {
                        return;
                    }
                } else if (!this.externalDisplayAdded) {
                    return;
                }
                // Same four values as the screenshot path. Here the GUID is always included,
                // because this path is reached only for private messages, and the navigator call
                // follows.
                this.chatListener.onTransact(this.chatMessageInfo.getRecipientIdentity(),
                        this.chatMessageInfo.getSenderIdentity(), this.chatMessageInfo.getGroupChatInfo(),
                        this.chatMessageInfo.getGUID());
                navigator.onTransact();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string constant.
    private static String decodeString(int offset, char[] encoded) {
        String result;
        // The loop index and the position value are static fields of CardView shared by every
        // caller. Locking on CardView.asInterface stops two threads from moving the index during
        // one decode.
        synchronized (CardView.asInterface) {
            char[] chars = CardView.onTransact(cipherKey, encoded, offset);
            CardView.asBinder = 4;
            // The first four characters from CardView.onTransact act as a rolling key and are
            // dropped from the result. At index 6, for example, the char is XORed with chars[2]
            // and with 2 * cipherKey, truncated to 16 bits.
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * cipherKey);
                CardView.asBinder++;
            }
            result = new String(chars, 4, chars.length - 4);
        }
        return result;
    }

    // Decodes an obfuscated string constant from the shared table.
    private static String decodeString(byte[] bits, int[] params, boolean reverse) {
        String result;
        synchronized (getCardBackgroundColor.cancel) {
            // params must hold at least four entries: start, length, shift and rotation. Start
            // plus length must also fit inside cipherTable, or arraycopy throws.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = FullImageFragment.cipherTable;
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            // Each output is twice the input, plus one when the bit is 1, minus the previous
            // output. For example, input 3 with bit 1 after a previous output of 2 gives 6 + 1 - 2
            // = 5.
            if (bits != null) {
                char[] decoded = new char[length];
                getCardBackgroundColor.asBinder = 0;
                char previous = '\0';
                while (getCardBackgroundColor.asBinder < length) {
                    if (bits[getCardBackgroundColor.asBinder] == 1) {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) + 1
                                - previous);
                    } else {
                        decoded[getCardBackgroundColor.asBinder] = (char) ((chars[getCardBackgroundColor.asBinder] << 1) - previous);
                    }
                    previous = decoded[getCardBackgroundColor.asBinder];
                    getCardBackgroundColor.asBinder++;
                }
                chars = decoded;
            }
            // Rotates left by rotation places. For example, length 5 with rotation 2 turns [a, b,
            // c, d, e] into [c, d, e, a, b]: a and b move to indexes 3 and 4.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, chars, tail, rotation);
                System.arraycopy(copy, rotation, chars, 0, tail);
            }
            // Reversal runs after rotation, and the order matters. Rotating [a, b, c] by 1 and
            // then reversing gives [a, c, b], while reversing first and then rotating gives [b, a,
            // c].
            if (reverse) {
                char[] reversed = new char[length];
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    reversed[getCardBackgroundColor.asBinder] = chars[length - getCardBackgroundColor.asBinder - 1];
                    getCardBackgroundColor.asBinder++;
                }
                chars = reversed;
            }
            // Subtracts the shift from every char. For example, 100 with a shift of 3 becomes 97.
            // A shift of zero or less leaves the chars unchanged.
            if (shift > 0) {
                getCardBackgroundColor.asBinder = 0;
                while (getCardBackgroundColor.asBinder < length) {
                    chars[getCardBackgroundColor.asBinder] = (char) (chars[getCardBackgroundColor.asBinder] - params[2]);
                    getCardBackgroundColor.asBinder++;
                }
            }
            result = new String(chars);
        }
        return result;
    }

    /**
     * Gives the anonymous tap callback access to the private iconClose field. It returns null
     * after onDestroy has cleared the view fields.
     */
    static TextView accessIconClose(FullImageFragment fragment) {
        try {
            Exception e;
            try {
                int next = counterB + 73;
                counterA = next % 128;
                int parity = next % 2;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            TextView iconClose = fragment.iconClose;
            try {
                int next = counterA + 93;
                counterB = next % 128;
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    return iconClose;
                }
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            try {
                int length = ((Object[]) null).length;
                return iconClose;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by the resource-ready callback to reach the private onImageLoadingSuccess once the
     * attacher has been stored.
     */
    static void accessOnImageLoadingSuccess(FullImageFragment fragment) {
        try {
            int counter;
            Exception e;
            try {
                counter = counterA;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int next = counter + 89;
            int state = next % 128;
            int branch;
            try {
                counterB = state;
                branch = next % 2 == 0 ? 0 : 1;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            fragment.onImageLoadingSuccess();
            if (branch != 1) {
                try {
                    ((FullImageFragment) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used by the Glide onLoadFailed callback, so a failed load shows the error message and closes
     * the fragment.
     */
    static void accessUnableToOpenImage(FullImageFragment fragment) {
        int next = counterA + 123;
        counterB = next % 128;
        int parity = next % 2;
        fragment.unableToOpenImage();
        int next2 = counterA + 89;
        counterB = next2 % 128;
        if ((next2 % 2 == 0 ? 78 : 84) != 78) {
            return;
        }
        try {
            ((FullImageFragment) null).superHashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Gives the tap callback access to the save icon, which it toggles only while imageFile is
     * set.
     */
    static TextView accessIconSave(FullImageFragment fragment) {
        try {
            int counter;
            Exception e;
            try {
                counter = counterB;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int next = counter + 75;
            int state = next % 128;
            try {
                counterA = state;
            } catch (Exception e1) {
                e = e1;
                throw e;
            }
            int branch = next % 2 != 0 ? 1 : 0;
            TextView iconSave = fragment.iconSave;
            if (branch == 1) {
                try {
                    int quotient = 23 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            int next2 = counterB + 11;
            counterA = next2 % 128;
            int parity = next2 % 2;
            return iconSave;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the image view that the attacher is built around in the resource-ready callback.
     */
    static ImageView accessImageView(FullImageFragment fragment) {
        int next = counterA + 75;
        counterB = next % 128;
        int branch = next % 2 == 0 ? 1 : 0;
        ImageView imageView = fragment.imageView;
        if (branch != 0) {
            try {
                int quotient = 28 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next2 = counterB + 53;
        counterA = next2 % 128;
        if ((next2 % 2 != 0 ? 87 : 9) != 87) {
            return imageView;
        }
        try {
            int length = ((Object[]) null).length;
            return imageView;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Called first in the static block, so both decoders have their key and table before the
     * argument keys are decoded.
     */
    static void initCipherState() {
        cipherKey = -7534554264321150707L;
        cipherTable = new char[]{};
    }

    /**
     * Stores the attacher created in the resource-ready callback. The accessPhotoViewAttacher call
     * that follows reads back this instance.
     */
    static void setPhotoViewAttacher(FullImageFragment fragment,
            ActivityResultContracts$PickVisualMedia$SingleMimeType photoViewAttacher) {
        int next = counterA + 25;
        counterB = next % 128;
        int parity = next % 2;
        try {
            fragment.photoViewAttacher = photoViewAttacher;
        } catch (Exception e) {
            throw e;
        }
        int next2 = counterA + 51;
        counterB = next2 % 128;
        int parity2 = next2 % 2;
    }

    /**
     * Returns the attacher just stored, so the tap callback can be registered on it.
     */
    static ActivityResultContracts$PickVisualMedia$SingleMimeType accessPhotoViewAttacher(FullImageFragment fragment) {
        int next = counterB + 125;
        counterA = next % 128;
        int parity = next % 2;
        ActivityResultContracts$PickVisualMedia$SingleMimeType photoViewAttacher = fragment.photoViewAttacher;
        int next2 = counterA + 119;
        counterB = next2 % 128;
        if ((next2 % 2 == 0 ? 36 : 72) != 72) {
            try {
                ((FullImageFragment) null).superHashCode();
                return photoViewAttacher;
            } catch (Throwable e) {
                throw e;
            }
        }
        return photoViewAttacher;
    }

    /**
     * Returns the local image file or null. The tap callback uses the result to decide whether to
     * toggle the save icon along with the close icon.
     */
    static File accessImageFile(FullImageFragment fragment) {
        int next = counterA + 1;
        counterB = next % 128;
        File imageFile;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            try {
                imageFile = fragment.imageFile;
            } catch (Exception e) {
                throw e;
            }
            try {
                int quotient = 50 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            imageFile = fragment.imageFile;
        }
        int next2 = counterB + 83;
        counterA = next2 % 128;
        if ((next2 % 2 != 0 ? 10 : 23) != 23) {
            try {
                int length = ((Object[]) null).length;
                return imageFile;
            } catch (Throwable e) {
                throw e;
            }
        }
        return imageFile;
    }

    @Override
    public int getSoftInputMode() {
        int next = counterA + 77;
        counterB = next % 128;
        int parity = next % 2;
        int next2 = counterA + 9;
        counterB = next2 % 128;
        int parity2 = next2 % 2;
        // As a soft input mode value, 18 is WindowManager.LayoutParams SOFT_INPUT_ADJUST_RESIZE
        // (16) plus SOFT_INPUT_STATE_HIDDEN (2).
        return 18;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter T is erased at runtime, so the throwable leaves unchanged
        // and unwrapped. Declaring a RuntimeException return lets callers write throw
        // sneakyThrow(t), which satisfies the compiler's reachability checks.
        throw (T) thrown;
    }

    /**
     * Returns the hashCode inherited through MainFragment.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
