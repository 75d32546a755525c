/*
 * Shows one broadcast post taken from the fragment arguments, with its text, an optional preview
 * image and its publishing date, and lets the user edit or delete it. onCreateView binds the
 * views, wires the click listeners and then calls updatePostUi, which loads the message once and
 * fills the views. editMode, chatMessageInfo and publishingTimestamp are the state shared by the
 * listeners and both tasks. Saving and deleting run as AsyncTasks that hold the fragment weakly,
 * wrap their work in mainFragmentListener.cancelAll(true) and cancelAll(false), and on success
 * call removeFragment, which hands an extras Bundle to the listener.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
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
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import info.briletia.iocipher.File;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.activities.WebViewActivity;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.SocializerMessagePayload;
import net.dalnevex.client.android.models.UserIdentity;

import o.MenuPopupHelper;
import o.addChildrenForExpandedActionView;
import o.getContentPaddingRight;
import o.fromCustomAction;
import o.getResourceName;
import o.getValueForDensity;
import o.getWrappedView;

import one.socializer.android.R;

import org.json.JSONObject;

/**
 * mainFragmentListener is inherited from MainFragment, and each use of it in this class is
 * preceded by a null check, so the fragment also works without a listener; in that case
 * removeFragment stops before building its extras.
 */
public class SocializerBroadcastMessageFragment extends MainFragment {
    // Tables and keys used by the string decoders below.
    private static short[] cipherShorts;
    /**
     * Added to the index argument of decodeBytes, both for reading a length from the table and for
     * placing the read cursor.
     */
    private static int cipherOffset = 1771565069;
    /**
     * Added to the firstChar argument of decodeBytes to give the first character of the result,
     * which every later character builds on.
     */
    private static int cipherCharBase = 1405315217;
    /**
     * Added to lengthDelta in decodeBytes; when the sum is -1 the length is read from the table
     * instead, and it is also added to that table entry.
     */
    private static int cipherLengthBase = 75;
    /**
     * When not null, decodeBytes reads from this array; only when it is null does it fall back to
     * cipherShorts.
     */
    private static byte[] cipherBytes = {};
    /**
     * XORed into every character by decodeChars; since it is a long, that expression is computed
     * in long and later narrowed to 16 bits.
     */
    private static long charKey = -2096053955734514526L;
    /**
     * decodeInts works on a clone of this array, so whatever happens to the key during a decode
     * never changes this static table.
     */
    private static int[] blockKey = {};

    /**
     * These view references are bound in onCreateView and reset to null in onDestroyView, so code
     * that can run after the view is gone checks them for null first.
     */
    private TextView txtBack;
    private TextView txtEditDone;
    private EditText edtPost;
    private ImageView imgPreview;
    private LinearLayout lytPublishingTime;
    private LinearLayout lytDelete;
    private TextView txtPublishingTime;
    private TextView txtPublishingTimeValue;

    /**
     * Set once by updatePostUi from the arguments and left untouched by onDestroyView, so it
     * outlives the view; the listeners and both tasks read it.
     */
    private ChatMessageInfo chatMessageInfo;
    /**
     * False means read-only display; the edit/done button flips it, and updateEditMode turns it
     * into enabled states, colours and button text.
     */
    private boolean editMode;
    /**
     * Epoch milliseconds as used by Date and Calendar; filled from the payload in updatePostUi,
     * changed by the date picker and read when saving and displaying.
     */
    long publishingTimestamp;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        View root = inflater.inflate(R.layout.layout_socializer_broadcast_message, container, false) ;
        txtBack = (TextView) root.findViewById(R.id.txt_back);
        txtEditDone = (TextView) root.findViewById(R.id.txt_edit_done);
        edtPost = (EditText) root.findViewById(R.id.edt_post);
        imgPreview = (ImageView) root.findViewById(R.id.img_preview);
        lytPublishingTime = (LinearLayout) root.findViewById(R.id.lyt_publishing_time);
        lytDelete = (LinearLayout) root.findViewById(R.id.lyt_delete);
        txtPublishingTime = (TextView) root.findViewById(R.id.txt_publishing_time);
        txtPublishingTimeValue = (TextView) root.findViewById(R.id.txt_publishing_time_value);
        // Every new view starts read-only, even if an earlier view of this fragment was left in
        // edit mode.
        editMode = false;

        // Each tap toggles the mode: the first tap finds editMode false, skips saving and switches
        // to true; the next tap finds it true, saves if something changed and switches back to
        // false.
        txtEditDone.setOnClickListener(view -> {
            if (editMode) {
                // edtPost may already be null after onDestroyView, so the save step is skipped
                // then; the mode still flips below.
                if (edtPost != null) {
                    // Only posts whose payload is a SocializerMessagePayload carry a publish
                    // timestamp, so other messages are never saved from here.
                    if ((chatMessageInfo!= null) && (chatMessageInfo.getMessagePayload() instanceof SocializerMessagePayload)) {
                        SocializerMessagePayload payload = (SocializerMessagePayload) chatMessageInfo.getMessagePayload();
                        long publishTimestamp;
                        try {
                            // A helper class chosen by the cancelAll arguments maps the
                            // millisecond publishingTimestamp through its static notify(long); the
                            // mapped value, not the raw field, is compared with
                            // payload.getPublishTimestamp() and passed to the task.
                            float complexToFloat = TypedValue.complexToFloat(0);
                            publishTimestamp = (Long) ((Class) fromCustomAction.cancelAll((complexToFloat
                                    > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6762,
                                    View.resolveSize(0, 0) + 21,
                                    (char) (52674 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24))))
                                    .getMethod("notify", long.class).invoke(null, publishingTimestamp);
                        } catch (Throwable e) {
                            // Method.invoke wraps an exception thrown by the target in
                            // InvocationTargetException; its cause is rethrown so the caller sees
                            // the target's own exception, while other reflective failures are
                            // rethrown as they are.
                            Throwable cause = e.getCause();
                            throw sneakyThrow(cause != null ? cause : e);
                        }
                        // The text is trimmed before comparing and saving, so if the body is "Hi"
                        // and the field holds "Hi  ", the two match and no update starts unless
                        // the date changed.
                        String postContent = edtPost.getText().toString().trim();
                        if (!chatMessageInfo.getBody().equals(postContent) || publishTimestamp != payload.getPublishTimestamp()) {
                            // The task gets its own copies of the text and timestamp, so later
                            // edits or the mode flip below do not alter what it saves.
                            UpdateMessageTask task = new UpdateMessageTask(chatMessageInfo, postContent, publishTimestamp, this);
                            // THREAD_POOL_EXECUTOR lets the save run in parallel instead of
                            // queuing behind other AsyncTasks on the default serial executor.
                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                }
            }

            // The flip happens whether or not a save started, so the form turns read-only at once
            // while the save runs in the background.
            editMode = !editMode;
            updateEditMode();
        });

        // Asks for confirmation first; the delete itself runs only from the dialog's positive
        // button.
        lytDelete.setOnClickListener(view -> {
            // The dialog is built only for an activity that is neither destroyed nor finishing,
            // because a dialog cannot be shown on a dead window.
            if ((getActivity()!= null) && (!getActivity().isDestroyed()) && (!getActivity().isFinishing())) {
                if (chatMessageInfo!= null) {
                    try {
                        // Resource ids for the content and button texts are passed as raw int
                        // values; the delete button uses the danger colour.
                        new MaterialDialog.Builder(getActivity())
                                .backgroundColorRes(R.color.main_fragment_bg)
                                .content(2131888288)
                                .contentColorRes(R.color.dialog_description_text)
                                .contentGravity(GravityEnum.CENTER)
                                .buttonsGravity(GravityEnum.CENTER)
                                .positiveText(2131888287)
                                .positiveColorRes(R.color.dialog_danger_text)
                                .negativeText(2131886359)
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                        // The dialog can outlive the fragment, so the task starts
                                        // only if the fragment is still attached when the button
                                        // is pressed.
                                        if (isAdded()) {
                                            // chatMessageInfo is read at press time, so the task
                                            // deletes the message that is loaded then.
                                            DeleteMessageTask task = new DeleteMessageTask(chatMessageInfo, SocializerBroadcastMessageFragment.this);
                                            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                        }
                                        // The dialog is dismissed in both cases, whether or not
                                        // the task started.
                                        materialDialog.dismiss();
                                    }
                                })
                                .onNegative(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                                        materialDialog.dismiss();
                                    }
                                })
                                .build().show();
                    } catch (Exception ex) {
                        // Any failure while building or showing the dialog is handed to a
                        // reflective static cancel(Throwable) instead of crashing the click
                        // handler.
                        try {
                            ((Class) fromCustomAction.cancelAll(10635
                                    - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                    42 - TextUtils.getTrimmedLength(""), (char) (Color.alpha(0) + 26296)))
                                    .getMethod("cancel", Throwable.class).invoke(null, ex);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw sneakyThrow(cause != null ? cause : e);
                        }
                    }
                }
            }
        });


        // Opens a date picker that starts on the current publishing date; picking a day rewrites
        // publishingTimestamp and refreshes the label.
        lytPublishingTime.setOnClickListener(view -> {
            Calendar now = Calendar.getInstance();
            // Seeding the Calendar with publishingTimestamp keeps the post's time of day when only
            // the date is changed.
            now.setTime(new Date(publishingTimestamp));
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                            // Calendar.set(year, month, day) leaves hour, minute and second as
                            // they were, so a post set for 14:30 stays at 14:30 on the new day;
                            // monthOfYear is zero-based, as Calendar expects.
                            now.set(year, monthOfYear, dayOfMonth);
                            publishingTimestamp = now.getTimeInMillis();
                            updatePublishingTime();
                        }
                    },
                    now
            );

            // Days before today cannot be picked.
            datePickerDialog.setMinDate(Calendar.getInstance());
            datePickerDialog.setTitle(getString(2131888290));
            // getFragmentManager() is null once the fragment is detached; the dialog is then not
            // shown.
            if (getFragmentManager() != null) {
                float complexToFloat = TypedValue.complexToFloat(0);
                // The decoded string is the fragment tag under which the dialog is added.
                datePickerDialog.show(getFragmentManager(), decodeChars(new char[]{},
                        (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 24967).intern());
            }
        });

        // The helper classes below are resolved by id and invoked reflectively.
        Context context = getContext();
        // A helper object is created from the context by a static
        // INotificationSideChannel$Default(Context) method; its no-argument cancel() below
        // supplies the typeface for the back button.
        Object fontProvider;
        try {
            int classId = 6783 - KeyEvent.normalizeMetaState(0);
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            fontProvider = ((Class) fromCustomAction.cancelAll(classId,
                    16 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                    (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                    .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, context);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        Typeface typeface;
        try {
            typeface = (Typeface) ((Class) fromCustomAction.cancelAll(6783 - View.resolveSize(0, 0),
                    View.getDefaultSize(0, 0) + 16, (char) (ImageFormat.getBitsPerPixel(0) + 1)))
                    .getMethod("cancel").invoke(fontProvider);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // The back label uses that helper's typeface; tapping it leaves through removeFragment,
        // the same exit used after a successful save or delete.
        txtBack.setTypeface(typeface);
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeFragment();
            }
        });

        Context publishingTimeContext = getContext();
        // Same pattern as for the back button: a helper is created from the context, and its
        // notify(View) is then called with the publishing-time row.
        Object publishingTimeHelper;
        try {
            int classId = 6782 - ImageFormat.getBitsPerPixel(0);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            publishingTimeHelper = ((Class) fromCustomAction.cancelAll(classId,
                    17 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    (char) (ViewConfiguration.getLongPressTimeout() >> 16)))
                    .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, publishingTimeContext);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // The helper's instance method notify(View) is invoked on publishingTimeHelper with
        // lytPublishingTime as the argument; the cancelAll arguments pick the class that declares
        // it.
        try {
            float maxVolume = AudioTrack.getMaxVolume();
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            ((Class) fromCustomAction.cancelAll(6784 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    16 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                    (char) View.combineMeasuredStates(0, 0)))
                    .getMethod("notify", View.class).invoke(publishingTimeHelper, lytPublishingTime);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        // A separate helper instance is created for the delete row, so each row gets its own
        // object rather than sharing one.
        Context deleteContext = getContext();
        Object deleteHelper;
        try {
            deleteHelper = ((Class) fromCustomAction.cancelAll((android.os.Process.getThreadPriority(0) + 20 >> 6) + 6783,
                    AndroidCharacter.getMirror('0') - 32, (char) Color.argb(0, 0, 0, 0)))
                    .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, deleteContext);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }
        // Passes lytDelete to notify(View) on the delete row's helper, just as was done for the
        // publishing-time row.
        try {
            int classId = 6783 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            float minVolume = AudioTrack.getMinVolume();
            ((Class) fromCustomAction.cancelAll(classId, 16 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                    (char) Color.argb(0, 0, 0, 0)))
                    .getMethod("notify", View.class).invoke(deleteHelper, lytDelete);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        // Must come after every view is bound, because it writes the message into edtPost,
        // imgPreview and the date label.
        updatePostUi(getArguments());
        return root;
    }

    /**
     * Applies editMode to the views: the delete row shows only while editing, the text and date
     * rows are enabled and coloured to match, and the button text swaps between two strings.
     */
    private void updateEditMode() {
        if (editMode) {
            lytDelete.setVisibility(View.VISIBLE);
            lytPublishingTime.setEnabled(true);
            edtPost.setEnabled(true);
            edtPost.setTextColor(getResources().getColor(R.color.rename_fragment_edt_text));
            txtPublishingTime.setTextColor(getResources().getColor(R.color.profile_fragment_text));
            txtEditDone.setText(getString(2131887052));
        } else {
            lytDelete.setVisibility(View.GONE);
            lytPublishingTime.setEnabled(false);
            edtPost.setEnabled(false);
            edtPost.setTextColor(getResources().getColor(R.color.text_disabled));
            txtPublishingTime.setTextColor(getResources().getColor(R.color.text_disabled));
            txtEditDone.setText(getString(2131887073));
        }
    }

    /**
     * Static setter that stores timestamp into the fragment's publishingTimestamp and returns the
     * value just stored.
     */
    static long access$6000(SocializerBroadcastMessageFragment fragment, long timestamp) {
        return fragment.publishingTimestamp = timestamp;
    }

    /**
     * Static entry point that refreshes the fragment's date label through updatePublishingTime.
     */
    static void INotificationSideChannel$Default(SocializerBroadcastMessageFragment fragment) {
        fragment.updatePublishingTime();
    }

    /**
     * Formats publishingTimestamp with a decoded pattern through a reflective static notify(Date,
     * String) and shows the result.
     */
    private void updatePublishingTime() {
        // The label is null before onCreateView and after onDestroyView; the method then does
        // nothing.
        if (txtPublishingTimeValue == null) {
            return;
        }

        Date message_date = new Date(publishingTimestamp);
        // The format pattern comes from decodeBytes and is interned like the other decoded
        // constants.
        String pattern = decodeBytes((byte) (ViewConfiguration.getFadingEdgeLength() >> 16),
                (ViewConfiguration.getFadingEdgeLength() >> 16) - 76, -1788342238 - Color.rgb(0, 0, 0),
                (short) ((byte) KeyEvent.getModifierMetaStateMask() + 104),
                -1405315118 - TextUtils.lastIndexOf("", '0', 0, 0)).intern();
        CharSequence formatted;
        try {
            // The helper returns a CharSequence, which goes straight into setText with no further
            // conversion.
            formatted = (CharSequence) ((Class) fromCustomAction.cancelAll(10462 - View.MeasureSpec.getSize(0),
                    View.MeasureSpec.getMode(0) + 36, (char) (View.resolveSizeAndState(0, 0, 0) + 32174)))
                    .getMethod("notify", Date.class, String.class).invoke(null, message_date, pattern);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        txtPublishingTimeValue.setText(formatted);
    }

    /**
     * Loads the message from the arguments the first time, fills the text, date and preview, and
     * always ends by refreshing the edit mode and the date label.
     */
    private void updatePostUi(Bundle arguments) {
        // The arguments are read only while chatMessageInfo is null, so a later call keeps the
        // message already loaded and only refreshes the mode and date.
        if (chatMessageInfo == null && arguments != null) {
            float maxVolume = AudioTrack.getMaxVolume();
            String paramKey = decodeBytes((byte) KeyEvent.normalizeMetaState(0),
                    -76 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1771565041,
                    (short) (Color.blue(0) - 12), (ViewConfiguration.getJumpTapTimeout() >> 16) - 1405315118).intern();

            // Nothing is loaded when the bundle lacks the decoded key; the refresh calls at the
            // end still run.
            if (arguments.containsKey(paramKey)) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                // getParcelable returns null if the key is missing or the value is of another
                // type; that case is checked next.
                chatMessageInfo = (ChatMessageInfo) arguments.getParcelable(
                        decodeBytes((byte) View.MeasureSpec.makeMeasureSpec(0, 0), Gravity.getAbsoluteGravity(0, 0) - 76,
                                -1771565039 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                                (short) (TextUtils.indexOf("", "") - 12),
                                (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1405315119).intern()
                );

                // Messages without a SocializerMessagePayload keep publishingTimestamp and the
                // text field unchanged, but may still show a preview.
                if (chatMessageInfo != null) {
                    if (chatMessageInfo.getMessagePayload() instanceof SocializerMessagePayload) {
                        long timestamp = ((SocializerMessagePayload)chatMessageInfo.getMessagePayload()).getPublishTimestamp();
                        long convertedTimestamp;
                        try {
                            int classId = Color.rgb(0, 0, 0) + 16783978;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // The payload's stored timestamp passes through a reflective static
                            // cancelAll(long) before use.
                            convertedTimestamp = (Long) ((Class) fromCustomAction.cancelAll(classId,
                                    22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1),
                                    (char) ((ViewConfiguration.getMinimumFlingVelocity() >> 16) + 52674)))
                                    .getMethod("cancelAll", long.class).invoke(null, timestamp);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            throw sneakyThrow(cause != null ? cause : e);
                        }
                        // The mapped value is read as seconds and scaled to milliseconds: a value
                        // of 5 gives 5 * 1000 = 5000 ms, which Date.getTime() returns unchanged.
                        publishingTimestamp = new Date(convertedTimestamp * 1000L).getTime();

                        if (edtPost != null) {
                            // The field shows the current body, which the edit/done listener later
                            // compares with the trimmed text.
                            edtPost.setText(chatMessageInfo.getBody());
                        }
                    }

                    // A preview is shown only when the message's secure file exists.
                    if (chatMessageInfo.isSecureFileExists()) {
                        if (imgPreview != null) {
                            // getResourceName.cancel(this) gives the loader, which is bound to
                            // this fragment; the load below targets imgPreview.
                            getValueForDensity imageLoader = getResourceName.cancel(this);
                            // The path from getFilePath is wrapped in the iocipher File type and
                            // passed to a reflective helper whose method takes a java.io.File,
                            // which returns the Uri to load.
                            File secureFile = new File(chatMessageInfo.getFilePath(getContext()));
                            Uri previewUri;
                            try {
                                previewUri = (Uri) ((Class) fromCustomAction.cancelAll(TextUtils.indexOf("", '0') + 10499,
                                        30 - (ViewConfiguration.getMaximumFlingVelocity() >> 16),
                                        (char) (-1 - TextUtils.lastIndexOf("", '0'))))
                                        .getMethod("INotificationSideChannel", java.io.File.class)
                                        .invoke(null, secureFile);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                throw sneakyThrow(cause != null ? cause : e);
                            }

                            // Loads previewUri into imgPreview through the loader's
                            // INotificationSideChannel(Uri) and cancel(ImageView) calls.
                            imageLoader.INotificationSideChannel(previewUri)
                                    .cancel(imgPreview);

                            // Tapping the preview opens WebViewActivity with the payload's video
                            // preview or, failing that, its preview image URL.
                            imgPreview.setOnClickListener(view -> {
                                // Without an activity no Intent can be built, so the tap is
                                // ignored.
                                if (getActivity()!= null) {
                                    Intent intent = new Intent(getActivity(), WebViewActivity.class);
                                    if (chatMessageInfo.getMessagePayload() instanceof SocializerMessagePayload) {
                                        SocializerMessagePayload payload = (SocializerMessagePayload) chatMessageInfo.getMessagePayload();
                                        // The video preview wins: the image URL is used only when
                                        // the video preview is empty or null.
                                        if (!TextUtils.isEmpty(payload.getVideoPreview())) {
                                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                            intent.putExtra(
                                                    decodeBytes((byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                                            -77 - TextUtils.lastIndexOf("", '0', 0, 0),
                                                            -1771565004 - KeyEvent.keyCodeFromString(""),
                                                            (short) (View.getDefaultSize(0, 0) + 85),
                                                            -1405315100 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(),
                                                    payload.getVideoPreview()
                                            );
                                        } else if (!TextUtils.isEmpty(payload.getPreviewImageUrl()))  {
                                            // Fallback extra used when the video preview is empty;
                                            // the image URL goes in under its own decoded key.
                                            intent.putExtra(
                                                    decodeBytes((byte) View.getDefaultSize(0, 0), -76 - (ViewConfiguration.getEdgeSlop() >> 16),
                                                            -1771565004 - TextUtils.getTrimmedLength(""),
                                                            (short) (85 - (ViewConfiguration.getEdgeSlop() >> 16)),
                                                            TextUtils.lastIndexOf("", '0', 0, 0) - 1405315099).intern(),
                                                    payload.getPreviewImageUrl()
                                            );
                                        }

                                        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                                        // The activity starts only when the intent carries the
                                        // checked extra; when both URLs are empty no extra was
                                        // put, so hasExtra is false and the tap does nothing.
                                        if (intent.hasExtra(decodeBytes((byte) (TextUtils.lastIndexOf("", '0') + 1),
                                                -75 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1),
                                                KeyEvent.getDeadChar(0, 0) - 1771565004, (short) (85 - Color.blue(0)),
                                                -1405315100 - KeyEvent.normalizeMetaState(0)).intern())) {
                                            startActivity(intent);
                                        }
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }

        // Both refreshes run on every call, even without arguments, so the views always match
        // editMode and publishingTimestamp.
        updateEditMode();
        updatePublishingTime();
    }

    /**
     * Leaves this screen: passes the context and edtPost's window token to a helper, then builds
     * an extras Bundle and hands it to mainFragmentListener.getDefaultImpl.
     */
    private void removeFragment() {
        // A detached fragment has no context or views to work with, so nothing is done.
        if (!isAdded()) {
            return;
        }

        // An Exception from the helper call, including one rethrown from inside the reflective
        // invoke, is caught here and reported, and the method goes on; an Error still propagates.
        try {
            Context context = getContext();
            IBinder windowToken = edtPost.getWindowToken();
            // The helper's static cancelAll(Context, IBinder) receives edtPost's window token,
            // which requires edtPost to still be bound.
            try {
                ((Class) fromCustomAction.cancelAll(10613 - (ViewConfiguration.getKeyRepeatDelay() >> 16),
                        21 - TextUtils.indexOf("", '0'), (char) (29063 - (KeyEvent.getMaxKeyCode() >> 16))))
                        .getMethod("cancelAll", Context.class, IBinder.class).invoke(null, context, windowToken);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        } catch (Exception ex) {
            // Reported through the same static cancel(Throwable) handler used by the delete dialog
            // and both tasks.
            try {
                ((Class) fromCustomAction.cancelAll(10635 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                        (ViewConfiguration.getScrollDefaultDelay() >> 16) + 42,
                        (char) (26295 - ExpandableListView.getPackedPositionChild(0L))))
                        .getMethod("cancel", Throwable.class).invoke(null, ex);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }

        // Without a listener there is nobody to receive the Bundle, so building it would be
        // wasted.
        if (mainFragmentListener == null) {
            return;
        }

        // The extras bundle is assembled through a reflectively created builder.
        Object extrasBuilder;
        // A builder object is made through its no-argument constructor; each call below is invoked
        // on the object returned by the call before it, so their order is fixed.
        try {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            extrasBuilder = ((Class) addChildrenForExpandedActionView.notify((char) (Color.argb(0, 0, 0, 0) + 6572),
                    294 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 18))
                    .getDeclaredConstructor().newInstance();
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        String firstKey = decodeBytes((byte) (android.os.Process.getGidForName("") + 1), -76 - Color.blue(0),
                -1771565069 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                (short) (-55 - ExpandableListView.getPackedPositionGroup(0L)), -1405315120 - Color.alpha(0)).intern();
        // The first entry is a pair of decoded strings added through notify(String, String).
        String firstValue = decodeChars(new char[]{}, View.MeasureSpec.makeMeasureSpec(0, 0) + 21059).intern();
        Object withFirst;
        try {
            withFirst = ((Class) addChildrenForExpandedActionView.notify((char) ((android.os.Process.myPid() >> 22) + 6572),
                    293 - TextUtils.lastIndexOf("", '0', 0), Color.blue(0) + 17))
                    .getMethod("notify", String.class, String.class).invoke(extrasBuilder, firstKey, firstValue);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        float minVolume = AudioTrack.getMinVolume();
        String secondKey = decodeBytes((byte) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                Gravity.getAbsoluteGravity(0, 0) - 76,
                (byte) KeyEvent.getModifierMetaStateMask() - 1771565062, (short) (-8 - Color.blue(0)),
                TextUtils.lastIndexOf("", '0') - 1405315119).intern();
        Object withSecond;
        try {
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            // This and the next three calls add a decoded key with R.anim.no_anim through
            // notify(String, int).
            withSecond = ((Class) addChildrenForExpandedActionView.notify((char) ((degrees > 0.0
                    ? 1 : degrees == 0.0 ? 0 : -1) + 6572),
                    295 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                    16 - MotionEvent.axisFromString("")))
                    .getMethod("notify", String.class, int.class).invoke(withFirst, secondKey, R.anim.no_anim);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        String thirdKey = decodeChars(new char[]{}, Color.green(0) + 39703).intern();
        Object withThird;
        try {
            withThird = ((Class) addChildrenForExpandedActionView.notify((char) (View.combineMeasuredStates(0, 0) + 6572),
                    TextUtils.getCapsMode("", 0, 0) + 294, 16 - TextUtils.lastIndexOf("", '0', 0)))
                    .getMethod("notify", String.class, int.class).invoke(withSecond, thirdKey, R.anim.no_anim);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        String fourthKey = decodeChars(new char[]{}, 48750 - android.os.Process.getGidForName("")).intern();
        Object withFourth;
        try {
            withFourth = ((Class) addChildrenForExpandedActionView.notify((char) ((ViewConfiguration.getKeyRepeatDelay()
                    >> 16) + 6572), 294 - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                    (ViewConfiguration.getScrollBarSize() >> 8) + 17))
                    .getMethod("notify", String.class, int.class).invoke(withThird, fourthKey, R.anim.no_anim);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        float length = PointF.length(0.0F, 0.0F);
        String fifthKey = decodeBytes((byte) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                Color.green(0) - 76, -1771565053 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                (short) (-78 - (ViewConfiguration.getScrollBarSize() >> 8)),
                -1405315120 - (length > 0.0F ? 1 : length == 0.0F ? 0 : -1)).intern();
        Object withFifth;
        try {
            withFifth = ((Class) addChildrenForExpandedActionView.notify((char) (6572
                    - (ViewConfiguration.getScrollBarFadeDuration() >> 16)), Color.argb(0, 0, 0, 0) + 294,
                    17 - (ViewConfiguration.getPressedStateDuration() >> 16)))
                    .getMethod("notify", String.class, int.class).invoke(withFourth, fifthKey, R.anim.no_anim);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        Bundle extras;
        try {
            // The builder's no-argument cancel() yields the finished Bundle.
            extras = (Bundle) ((Class) addChildrenForExpandedActionView.notify((char) (6572
                    - KeyEvent.keyCodeFromString("")), TextUtils.indexOf("", '0', 0, 0) + 295,
                    (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 17))
                    .getMethod("cancel").invoke(withFifth);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw sneakyThrow(cause != null ? cause : e);
        }

        // The listener receives the finished Bundle; nothing here waits for a result or changes
        // fragment state afterwards.
        mainFragmentListener.getDefaultImpl(extras);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        txtEditDone = null;
        edtPost = null;
        imgPreview = null;
        lytPublishingTime = null;
        lytDelete = null;
        txtPublishingTime = null;
        txtPublishingTimeValue = null;
        txtBack = null;
    }

    /**
     * Deletes the message on a pool thread and, if that works, closes the screen; static with a
     * weak fragment reference so a running task does not keep a removed fragment alive.
     */
    static class DeleteMessageTask extends AsyncTask<String, Void, Boolean> {
        /**
         * A WeakReference lets the fragment be collected while the task runs; each callback
         * re-reads it and returns early when it is gone.
         */
        private WeakReference<SocializerBroadcastMessageFragment> fragmentRef = null;
        private ChatMessageInfo messageInfo;
        
        private DeleteMessageTask(ChatMessageInfo message, SocializerBroadcastMessageFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
            this.messageInfo = message;
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            // Stays false on every early return and on failure before remote removal succeeds.
            Boolean deleted = false;

            SocializerBroadcastMessageFragment fragment = fragmentRef.get();
            // A collected or detached fragment has no usable context, so nothing is deleted.
            if ((fragment == null) || !fragment.isAdded()) {
                return deleted;
            }

            if (messageInfo == null) {
                return deleted;
            }

            try {
                // The context is read right after the isAdded check and passed to a reflective
                // static factory for the object that removes the message.
                Context context = fragment.getContext();
                Object messageApi;
                try {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    messageApi = ((Class) fromCustomAction.cancelAll(5594
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            25 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                            (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                            .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, context);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                // The message is identified by its GUID; the boolean result decides whether the
                // local copy is removed too.
                String guid = messageInfo.getGUID();
                boolean removed;
                try {
                    removed = (Boolean) ((Class) fromCustomAction.cancelAll((ViewConfiguration.getEdgeSlop()
                            >> 16) + 5593, 25 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getMethod("INotificationSideChannel$Default", String.class).invoke(messageApi, guid);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                // The local record is removed only after the removal above reports success;
                // otherwise the stored message is left alone.
                if (removed) {
                    deleted = true;
                    // The local database is opened with the application context from
                    // CnxComBaseApp.cancelAll(), not the fragment's, so this step does not rely on
                    // the fragment still being attached.
                    Context cnxComBaseApp = CnxComBaseApp.cancelAll();
                    Object database;
                    try {
                        database = ((Class) fromCustomAction.cancelAll((ViewConfiguration.getKeyRepeatDelay() >> 16)
                                + 5549, (android.os.Process.myTid() >> 22) + 15,
                                (char) Gravity.getAbsoluteGravity(0, 0)))
                                .getMethod("cancel", Context.class).invoke(null, cnxComBaseApp);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw sneakyThrow(cause != null ? cause : e);
                    }
                    Object session;
                    try {
                        session = ((Class) fromCustomAction.cancelAll(5548 - MotionEvent.axisFromString(""),
                                View.getDefaultSize(0, 0) + 15,
                                (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                                .getMethod("asInterface").invoke(database);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw sneakyThrow(cause != null ? cause : e);
                    }
                    // The boolean returned by the local removal is not used: deleted is already
                    // true, so the screen closes even if this step reports false.
                    try {
                        ((Boolean) ((Class) fromCustomAction.cancelAll((ViewConfiguration.getWindowTouchSlop()
                                >> 8) + 4966, 46 - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                                (char) View.resolveSize(0, 0)))
                                .getMethod("notify", ChatMessageInfo.class).invoke(session, messageInfo)).booleanValue();
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        throw sneakyThrow(cause != null ? cause : e);
                    }
                }
            } catch (Exception ex) {
                // An Exception at any step is reported and deleted keeps its value, so a failure
                // after remote removal still returns true.
                try {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    ((Class) fromCustomAction.cancelAll(10636
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            (KeyEvent.getMaxKeyCode() >> 16) + 42,
                            (char) (26296 - KeyEvent.keyCodeFromString(""))))
                            .getMethod("cancel", Throwable.class).invoke(null, ex);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
            }

            // The result is passed to onPostExecute, which closes the screen only when it is true.
            return deleted;
        }

        @Override
        protected void onPreExecute() {
            SocializerBroadcastMessageFragment fragment = fragmentRef.get();

            if ((fragment == null) || !fragment.isAdded() || (fragment.mainFragmentListener == null)) {
                return;
            }

            // Paired with cancelAll(false) in onPostExecute; when this early return is taken,
            // onPostExecute may still call cancelAll(false) if a listener exists by then.
            fragment.mainFragmentListener.cancelAll(true);

            FragmentActivity activity = fragment.getActivity();
            try {
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                ((Class) fromCustomAction.cancelAll(KeyEvent.keyCodeFromString("") + 10613, Color.alpha(0) + 22,
                        (char) (29064 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1))))
                        .getMethod("cancel", Activity.class).invoke(null, activity);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }

        @Override
        protected void onPostExecute(Boolean deleted) {
            SocializerBroadcastMessageFragment fragment = fragmentRef.get();

            if ((fragment == null) || (!fragment.isAdded())) {
                return;
            }

            if (fragment.mainFragmentListener != null) {
                fragment.mainFragmentListener.cancelAll(false);
            }

            // On failure the screen stays open so the user can retry or go back.
            if (deleted) {
                fragment.removeFragment();
            }
        }
    }

    /**
     * Saves edited text and publish time for a post: first remotely as JSON, then in the local
     * store, and closes the screen on success.
     */
    public static class UpdateMessageTask extends AsyncTask<String, Void, Boolean> {
        private WeakReference<SocializerBroadcastMessageFragment> fragmentRef;
        private String newBody;
        private long newTimestamp;
        private ChatMessageInfo message;

        /**
         * The body and timestamp are copied in at creation, so later UI changes do not affect what
         * is saved.
         */
        public UpdateMessageTask(ChatMessageInfo message, String newBody, long newTimestamp, SocializerBroadcastMessageFragment fragment) {
            this.message = message;
            this.newBody = newBody;
            this.newTimestamp = newTimestamp;
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Boolean doInBackground(String... params) {
            Boolean result = false;

            SocializerBroadcastMessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return result;
            }

            if (!fragment.isAdded()) {
                return result;
            }

            if (message == null) {
                return result;
            }

            // Only messages of type ChatMessageType.setDefaultImpl are saved; other types return
            // false at once.
            if (message.getMessageType() != ChatMessageInfo.ChatMessageType.setDefaultImpl) {
                return result;
            }

            // Checked here as well because the payload is cast to SocializerMessagePayload after a
            // successful save.
            if (!(message.getMessagePayload() instanceof SocializerMessagePayload)) {
                return result;
            }

            try {
                // The new body is put at the top level of the user data JSON, and the timestamp
                // into a nested object under another decoded key.
                JSONObject userData = message.getUserDataJsonObject();
                userData.put(decodeInts(new int[]{},
                        4 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(), newBody
                );

                // getJSONObject throws JSONException when the nested object is missing; the catch
                // below reports it and the task returns false.
                userData.getJSONObject(decodeInts(new int[]{},
                        7 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern()
                ).put(
                        decodeInts(new int[]{}, 65 - AndroidCharacter.getMirror('0')).intern(), newTimestamp
                );

                // The remote save object is created from the application context through a
                // reflective static factory.
                Context cnxComBaseApp = CnxComBaseApp.cancelAll();
                Object messageApi;
                try {
                    int classId = 5593 - TextUtils.getTrimmedLength("");
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    messageApi = ((Class) fromCustomAction.cancelAll(classId,
                            (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 26,
                            (char) KeyEvent.getDeadChar(0, 0)))
                            .getMethod("INotificationSideChannel$Default", Context.class).invoke(null, cnxComBaseApp);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                String guid = message.getGUID();
                boolean saved;
                try {
                    int classId = 5593 - KeyEvent.normalizeMetaState(0);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Sends the edited JSON with the message GUID; a false result ends the task
                    // before any local change.
                    saved = (Boolean) ((Class) fromCustomAction.cancelAll(classId,
                            26 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1),
                            (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16)))
                            .getMethod("INotificationSideChannel", JSONObject.class, String.class)
                            .invoke(messageApi, userData, guid);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                // A failed remote save leaves the in-memory message and local store untouched.
                if (!saved) {
                    return result;
                }

                // Set before the local steps, so an exception in them is reported but the task
                // still returns true and closes the screen.
                result = true;
                // The in-memory message gets the same values that were sent, so chatMessageInfo,
                // which points to this object, shows them without reloading.
                message.setBody(newBody);
                ((SocializerMessagePayload)message.getMessagePayload()).setPublishTimestamp(newTimestamp);
                Context cnxComBaseAppInternal = CnxComBaseApp.cancelAll();
                Object database;
                try {
                    // Opens the local database with the application context, then gets a session
                    // from it with asInterface().
                    database = ((Class) fromCustomAction.cancelAll(5549 - Gravity.getAbsoluteGravity(0, 0),
                            KeyEvent.normalizeMetaState(0) + 15,
                            (char) (ViewConfiguration.getMaximumFlingVelocity() >> 16)))
                            .getMethod("cancel", Context.class).invoke(null, cnxComBaseAppInternal);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                Object session;
                try {
                    session = ((Class) fromCustomAction.cancelAll(TextUtils.indexOf("", "", 0) + 5549,
                            14 - TextUtils.indexOf("", '0'),
                            (char) (ViewConfiguration.getEdgeSlop() >> 16)))
                            .getMethod("asInterface").invoke(database);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                Object conversations;
                try {
                    float complexToFloat = TypedValue.complexToFloat(0);
                    // A static no-argument call returns an object that maps a sender and recipient
                    // identity pair to the identity passed to the session next.
                    conversations = ((Class) fromCustomAction.cancelAll((complexToFloat > 0.0F ? 1
                            : complexToFloat == 0.0F ? 0 : -1) + 7396,
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 20,
                            (char) (TextUtils.indexOf("", "") + 37714)))
                            .getMethod("INotificationSideChannel$Default").invoke(null);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                UserIdentity senderIdentity = message.getSenderIdentity();
                UserIdentity recipientIdentity = message.getRecipientIdentity();
                Object conversationIdentity;
                try {
                    int classId = 7396 - (ViewConfiguration.getScrollBarSize() >> 8);
                    float minVolume = AudioTrack.getMinVolume();
                    conversationIdentity = ((Class) fromCustomAction.cancelAll(classId,
                            (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 20,
                            (char) (37714 - ExpandableListView.getPackedPositionType(0L))))
                            .getMethod("cancel", UserIdentity.class, UserIdentity.class)
                            .invoke(conversations, senderIdentity, recipientIdentity);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
                // Stores the updated message under that identity; the returned long is not used.
                try {
                    ((Long) ((Class) fromCustomAction.cancelAll(4966
                            - (ViewConfiguration.getMinimumFlingVelocity() >> 16),
                            46 - View.combineMeasuredStates(0, 0),
                            (char) (ViewConfiguration.getJumpTapTimeout() >> 16)))
                            .getMethod("cancel", ChatMessageInfo.class, UserIdentity.class)
                            .invoke(session, message, conversationIdentity)).longValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
            } catch (Exception ex) {
                // Any Exception from the JSON edits or the reflective calls is reported here;
                // result keeps its value at that point.
                try {
                    ((Class) fromCustomAction.cancelAll((ViewConfiguration.getDoubleTapTimeout() >> 16)
                            + 10635, ImageFormat.getBitsPerPixel(0) + 43,
                            (char) ((ViewConfiguration.getDoubleTapTimeout() >> 16) + 26296)))
                            .getMethod("cancel", Throwable.class).invoke(null, ex);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
            }

            return result;
        }

        @Override
        protected void onPreExecute() {
            SocializerBroadcastMessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            if (!fragment.isAdded()) {
                return;
            }

            if (fragment.mainFragmentListener == null) {
                return;
            }

            fragment.mainFragmentListener.cancelAll(true);
            FragmentActivity activity = fragment.getActivity();
            try {
                ((Class) fromCustomAction.cancelAll(View.MeasureSpec.getSize(0) + 10613,
                        TextUtils.getOffsetBefore("", 0) + 22,
                        (char) (29063 - (ViewConfiguration.getJumpTapTimeout() >> 16))))
                        .getMethod("cancel", Activity.class).invoke(null, activity);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
        }

        @Override
        protected void onPostExecute(Boolean saved) {
            SocializerBroadcastMessageFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }

            if (!fragment.isAdded()) {
                return;
            }

            if (fragment.mainFragmentListener != null) {
                fragment.mainFragmentListener.cancelAll(false);
            }

            // A failed save keeps the screen open, in the read-only mode the edit/done button
            // already switched to.
            if (saved) {
                fragment.removeFragment();
            }
        }
    }

    // Decodes an obfuscated string constant from the byte (or short) table.
    private static String decodeBytes(byte xorKey, int lengthDelta, int index, short addend, int firstChar) {
        // Builds the result one char at a time: the first char is firstChar + cipherCharBase, and
        // each later char is the previous one plus ((table value + addend) as byte or short) XOR
        // xorKey, read backwards through the table.
        String result;
        // The working values live in static fields of MenuPopupHelper, so the lock keeps two
        // concurrent decodeBytes calls from overwriting each other's cursor and counter.
        synchronized (MenuPopupHelper.asBinder) {
            StringBuilder sb = new StringBuilder();
            // lengthDelta is added to cipherLengthBase (75): a delta of -76 gives -1, which
            // selects the length stored in the table at cipherOffset + index.
            int length = lengthDelta + cipherLengthBase;
            boolean lengthFromTable = length == -1;
            if (lengthFromTable) {
                if (cipherBytes != null) {
                    length = (byte) (cipherBytes[cipherOffset + index] + cipherLengthBase);
                } else {
                    length = (short) (cipherShorts[cipherOffset + index] + cipherLengthBase);
                }
            }
            // A length of zero or less yields an empty string; no table entry is read.
            if (length > 0) {
                // The read cursor starts at the last entry and moves down: a length of 3 from the
                // arguments starts at index + offset + 1 and reads +1 then +0; with a table length
                // it stops above the length entry.
                MenuPopupHelper.cancelAll = index + length - 2 + cipherOffset + (lengthFromTable ? 1 : 0);
                MenuPopupHelper.cancel = xorKey;
                // The first char is not read from the table; it comes from firstChar alone.
                MenuPopupHelper.INotificationSideChannel$Default = (char) (firstChar + cipherCharBase);
                sb.append(MenuPopupHelper.INotificationSideChannel$Default);
                MenuPopupHelper.notify = MenuPopupHelper.INotificationSideChannel$Default;
                MenuPopupHelper.INotificationSideChannel = 1;
                // The counter starts at 1 because the first char is already in the builder, so a
                // length of 3 runs two table reads.
                while (MenuPopupHelper.INotificationSideChannel < length) {
                    if (cipherBytes != null) {
                        // cancelAll-- reads the current entry and moves the cursor down one place
                        // for the next character.
                        byte value = cipherBytes[MenuPopupHelper.cancelAll--];
                        MenuPopupHelper.INotificationSideChannel$Default = (char) (MenuPopupHelper.notify
                                + ((byte) (value + addend) ^ MenuPopupHelper.cancel));
                    } else {
                        short value = cipherShorts[MenuPopupHelper.cancelAll--];
                        MenuPopupHelper.INotificationSideChannel$Default = (char) (MenuPopupHelper.notify
                                + ((short) (value + addend) ^ MenuPopupHelper.cancel));
                    }
                    sb.append(MenuPopupHelper.INotificationSideChannel$Default);
                    MenuPopupHelper.notify = MenuPopupHelper.INotificationSideChannel$Default;
                    MenuPopupHelper.INotificationSideChannel++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    // Decodes an obfuscated string constant given as characters.
    private static String decodeChars(char[] encoded, int key) {
        // Each char of encoded is XORed with index * key and with charKey; the lock keeps
        // concurrent calls from sharing the getContentPaddingRight counter.
        synchronized (getContentPaddingRight.notify) {
            getContentPaddingRight.cancel = key;
            // The output has exactly as many chars as encoded.
            char[] dest = new char[encoded.length];
            getContentPaddingRight.INotificationSideChannel$Default = 0;
            while (getContentPaddingRight.INotificationSideChannel$Default < encoded.length) {
                // Multiplication binds before XOR, so this is encoded[i] ^ (i * key) ^ charKey in
                // long arithmetic, narrowed to its low 16 bits; at i = 0 the key term is 0.
                dest[getContentPaddingRight.INotificationSideChannel$Default] = (char) (int) (encoded[getContentPaddingRight.INotificationSideChannel$Default]
                        ^ getContentPaddingRight.INotificationSideChannel$Default * getContentPaddingRight.cancel ^ charKey);
                getContentPaddingRight.INotificationSideChannel$Default++;
            }
            return new String(dest);
        }
    }

    // Decodes an obfuscated string constant given as 32-bit blocks.
    private static String decodeInts(int[] encoded, int length) {
        // Decodes encoded two ints at a time through a 16-round Feistel network, writes four chars
        // per pair and returns the first length chars; the lock serialises use of the shared
        // getWrappedView fields.
        synchronized (getWrappedView.notify) {
            char[] block = new char[4];
            // Two chars per int, so encoded must hold an even number of ints and length must not
            // exceed twice that count.
            char[] target = new char[encoded.length << 1];
            // A fresh copy of the key array is used on every call.
            int[] keyClone = blockKey.clone();
            getWrappedView.INotificationSideChannel = 0;
            while (getWrappedView.INotificationSideChannel < encoded.length) {
                // Each int is split into high and low 16-bit chars and joined back into two
                // halves: cancelAll from the first int of the pair, cancel from the second.
                block[0] = (char) (encoded[getWrappedView.INotificationSideChannel] >> 16);
                block[1] = (char) encoded[getWrappedView.INotificationSideChannel];
                block[2] = (char) (encoded[getWrappedView.INotificationSideChannel + 1] >> 16);
                block[3] = (char) encoded[getWrappedView.INotificationSideChannel + 1];
                getWrappedView.cancelAll = (block[0] << 16) + block[1];
                getWrappedView.cancel = (block[2] << 16) + block[3];
                // getWrappedView.notify is applied to the key copy before and after each block.
                getWrappedView.notify(keyClone);
                // Each round XORs a round key into one half, feeds that half through
                // getWrappedView.cancelAll, mixes the output into the other half, then swaps the
                // halves.
                for (int round = 0; round < 16; round++) {
                    getWrappedView.cancelAll ^= keyClone[round];
                    getWrappedView.cancel = getWrappedView.cancelAll(
                            getWrappedView.cancelAll
                    ) ^ getWrappedView.cancel;
                    int tempSwap = getWrappedView.cancelAll;
                    getWrappedView.cancelAll = getWrappedView.cancel;
                    getWrappedView.cancel = tempSwap;
                }
                // The last round's swap is undone, then key entries 16 and 17 are XORed into the
                // halves, so the key copy needs at least 18 entries.
                int tempSwap = getWrappedView.cancelAll;
                getWrappedView.cancelAll = getWrappedView.cancel;
                getWrappedView.cancel = tempSwap;
                getWrappedView.cancel ^= keyClone[16];
                getWrappedView.cancelAll ^= keyClone[17];
                block[0] = (char) (getWrappedView.cancelAll >>> 16);
                block[1] = (char) getWrappedView.cancelAll;
                block[2] = (char) (getWrappedView.cancel >>> 16);
                block[3] = (char) getWrappedView.cancel;
                getWrappedView.notify(keyClone);
                // The pair starting at int i goes to chars 2i to 2i + 3; for the second pair, i =
                // 2, that is chars 4 to 7.
                target[getWrappedView.INotificationSideChannel << 1] = block[0];
                target[(getWrappedView.INotificationSideChannel << 1) + 1] = block[1];
                target[(getWrappedView.INotificationSideChannel << 1) + 2] = block[2];
                target[(getWrappedView.INotificationSideChannel << 1) + 3] = block[3];
                getWrappedView.INotificationSideChannel += 2;
            }
            // Only the first length chars are returned, which drops any padding in the last block.
            return new String(target, 0, length);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked exceptions need no
        // throws clause; the declared return type lets callers write throw sneakyThrow(...), so
        // the compiler sees that control does not continue past the catch.
        throw (T) thrown;
    }
}
