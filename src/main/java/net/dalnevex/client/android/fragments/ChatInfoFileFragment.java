/*
 * Lists the file attachments (documents and audio) of one chat, either a group chat or a
 * one-to-one chat, and lets the user open, select, share, forward, copy or delete them.
 * onCreateView wires the title and footer controls, reads the arguments to pick the group or the
 * pair of identities, builds the adapter and then starts GetAllFilesAsyncTask, which queries the
 * database on the thread pool and fills the adapter and the title count. Selection mode is
 * switched only through setShowSelectContentUi, and the footer actions all read the adapter's
 * current selection. DeleteSelectedMessages removes the selected rows locally, first queuing a
 * delete system message per message when remote delete is chosen, and sends a local broadcast only
 * after a local-only delete. Both tasks hold the fragment through a weak reference and check
 * isAdded again before they touch it.
 */
package net.dalnevex.client.android.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;

import info.briletia.iocipher.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.activities.PDFViewActivity;
import net.dalnevex.client.android.adapters.ChatInfoFileListAdapter;
import net.dalnevex.client.android.custom.views.DividerItemDecoration;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.MessageDeleteSystemMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.AttachmentDownloadingJobIntentService;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.shotwatch.ScreenshotData;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.ChatUtils;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.MediaUtils;

import cipher.KeyMixer;

/**
 * Views and chat data are package-private fields so that the nested static tasks can read them
 * directly; onDestroy nulls the views and adapter, which is why the click handlers and posted
 * runnables null-check the adapter before use.
 */
public class ChatInfoFileFragment extends MainFragment {

    // encoded character table used by decodeString
    private static char[] encodedChars = {};

    /**
     * Set from the arguments only when no group key is present and both identity keys are; they
     * then pick the one-to-one query and go into screenshot notifications and the delete
     * broadcast.
     */
    UserIdentity localUserIdentity;
    UserIdentity remoteUserIdentity;
    /**
     * When non-null this takes precedence over the identities in GetAllFilesAsyncTask, and
     * onClearGroupChat compares its guid with the cleared group.
     */
    GroupChatInfo groupChatInfo;

    /**
     * Assigned in onAttach only when the host activity implements ChatListener and cleared in
     * onDetach, so screenshot notifications are skipped while it is null.
     */
    ChatFragment.ChatListener chatListener;

    TextView txtIconBack;
    TextView txtIconDelete;
    TextView txtIconShare;
    TextView txtIconForward;
    TextView txtIconSave;

    TextView txtTitle;
    /**
     * Doubles as the selection-mode switch: its label (Done or Select) is the fragment's only
     * record of whether selection mode is on, read by its own click handler.
     */
    TextView txtSelectDone;
    TextView txtSelectAll;
    TextView txtCancel;
    /**
     * Visible only while selection mode is on; holds the delete, share, forward and save icons.
     */
    LinearLayout lytFooterControls;
    RecyclerView mediaRecyclerView;

    /**
     * Created in onCreateView and nulled in onDestroy; it owns the item list and the current
     * selection that every footer action reads.
     */
    ChatInfoFileListAdapter chatInfoFileListAdapter;

    @Override
    public int getSoftInputMode() {
        // The two flags are OR-ed so that the keyboard starts hidden and the window resizes,
        // rather than pans, when it does appear.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(R.layout.fragment_chat_info_media, container, false);

        // Get Title controls
        txtIconBack = rootView.findViewById(R.id.txt_back);
        txtSelectDone = rootView.findViewById(R.id.txt_select_done);

        txtIconDelete = rootView.findViewById(R.id.txt_icon_delete);
        txtIconShare = rootView.findViewById(R.id.txt_icon_share);
        txtIconForward = rootView.findViewById(R.id.txt_icon_forward);
        txtIconSave = rootView.findViewById(R.id.txt_icon_save);

        txtSelectAll = rootView.findViewById(R.id.txt_select_all);
        txtCancel = rootView.findViewById(R.id.txt_cancel);

        lytFooterControls = rootView.findViewById(R.id.lyt_footer_controls);

        // title
        txtTitle = rootView.findViewById(R.id.txt_title);
        // The count starts at 0 and is replaced with the real list size in
        // GetAllFilesAsyncTask.onPostExecute.
        txtTitle.setText(getString(R.string.chat_info_file_attachments_screen_title, 0));

        // The icon font makes the glyph characters in these text views render as icons.
        txtIconBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtIconDelete.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtIconShare.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtIconForward.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtIconSave.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());


        // register listeners
        txtIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click may arrive after the fragment is detached, when getActivity would
                // return null.
                if(isAdded()) {
                    getActivity().onBackPressed();
                }
            }
        });

        txtSelectDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label decides the action: Done means selection mode is on, so it is left and
                // the selection cleared; any other label enters selection mode.
                if(getString(R.string.done).equals(txtSelectDone.getText().toString())) {
                    setShowSelectContentUi(false);

                    if(chatInfoFileListAdapter != null) {
                        // Clearing the selection here means the next entry into selection mode
                        // starts with nothing selected.
                        chatInfoFileListAdapter.selectAll(false);
                    }
                } else {
                    setShowSelectContentUi(true);
                }
            }
        });

        txtIconDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(chatInfoFileListAdapter != null) {

                    // Two dialogs are possible: when the adapter allows remote delete and
                    // something is selected, the buttons are local delete and remote delete; in
                    // every other case they are local delete and cancel.
                    if(chatInfoFileListAdapter.isRemoteDeleteAllowed() &&
                            chatInfoFileListAdapter.getSelectedMessagesCount() > 0) {

                        // show a dialog here to confirm warning and deletion
                        if(getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                            try {
                                MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                                        .backgroundColorRes(R.color.main_fragment_bg)
                                        .title(R.string.delete_action_alert_title)
                                        .titleColorRes(R.color.dialog_title_text)
                                        .titleGravity(GravityEnum.CENTER)
                                        .content(R.string.chat_delete_confirmation)
                                        .contentColorRes(R.color.dialog_description_text)
                                        .contentGravity(GravityEnum.CENTER)
                                        .buttonsGravity(GravityEnum.CENTER)
                                        .positiveText(R.string.chat_delete)
                                        .positiveColor(getResources().getColor(R.color.red_500))
                                        .negativeText(R.string.chat_remote_delete)
                                        .negativeColor(getResources().getColor(R.color.red_500))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Positive button means local-only delete
                                                // (remoteDelete false); the task runs on the
                                                // AsyncTask thread pool so the database work stays
                                                // off the calling thread.
                                                new DeleteSelectedMessages(ChatInfoFileFragment.this,
                                                        false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                                dialog.dismiss();
                                            }
                                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                                // Negative button means remote delete: the task
                                                // queues a delete system message for each selected
                                                // message, then removes them locally as well.
                                                new DeleteSelectedMessages(ChatInfoFileFragment.this,
                                                        true).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                                dialog.dismiss();
                                            }
                                        }).build();

                                materialDialog.show();

                            } catch (Exception ex) {
                                LogUtil.printStackTrace(ex);
                            }
                        }
                    } else if(getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()){
                        try {
                            MaterialDialog materialDialog = new MaterialDialog.Builder(getActivity())
                                    .backgroundColorRes(R.color.main_fragment_bg)
                                    .title(R.string.delete_action_alert_title)
                                    .titleColorRes(R.color.dialog_title_text)
                                    .titleGravity(GravityEnum.CENTER)
                                    .content(R.string.chat_delete_confirmation)
                                    .contentColorRes(R.color.dialog_description_text)
                                    .contentGravity(GravityEnum.CENTER)
                                    .buttonsGravity(GravityEnum.CENTER)
                                    .positiveText(R.string.chat_delete)
                                    .positiveColor(getResources().getColor(R.color.red_500))
                                    .negativeText(R.string.cancel)
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Same local-only delete as the positive button in the
                                            // first dialog.
                                            new DeleteSelectedMessages(ChatInfoFileFragment.this,
                                                    false).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                                            dialog.dismiss();
                                        }
                                    }).onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                            // Cancel just closes the dialog and leaves the
                                            // selection unchanged.
                                            dialog.dismiss();
                                        }
                                    }).build();

                            materialDialog.show();
                        } catch (Exception ex) {
                            LogUtil.printStackTrace(ex);
                        }
                    }
                }
            }
        });

        txtIconShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reading the selection and sharing run on ThreadPoolManager's executor; every
                // view change is posted back through the fragment's handler rather than made on
                // the pool thread.
                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        if(isAdded() && chatInfoFileListAdapter != null) {
                            ArrayList<ChatMessageInfo> chatMessageInfoList = chatInfoFileListAdapter.getSelectedMessages();

                            if(chatMessageInfoList != null && chatMessageInfoList.size() > 0) {
                                ChatUtils.shareChatMessages(chatMessageInfoList, getContext());

                                if(handler != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if(txtCancel != null) {
                                                // Clicking Cancel leaves selection mode and clears
                                                // the selection once the share has been handed off.
                                                txtCancel.performClick();
                                            }
                                        }
                                    });
                                }
                            } else {
                                // An empty or null selection shows an error dialog instead of
                                // sharing.
                                if(isAdded() && handler != null) {
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            UserInterfaceManager.showInfoDialog(getString(R.string.error),
                                                    getString(R.string.error_chat_share_selection),
                                                    getActivity());
                                        }
                                    });
                                }
                            }
                        }
                    }
                });
            }
        });

        txtIconForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ThreadPoolManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        // The adapter may already have been nulled by onDestroy by the time this
                        // pool task runs.
                        if(chatInfoFileListAdapter == null) return;

                        ArrayList<ChatMessageInfo> chatMessageInfoList = chatInfoFileListAdapter.getSelectedMessages();

                        // With a non-empty selection, the forward bundles are built inside a
                        // runnable posted through the handler; the captured list is the same one
                        // read on the pool thread.
                        if(chatMessageInfoList != null && chatMessageInfoList.size() > 0) {
                            if(isAdded() && handler != null) {
                                handler.post(new Runnable() {
                                    // These three fields take part in every XOR in
                                    // decodeForwardString below, so the bundle keys depend on
                                    // them.
                                    private final long cipherKey = -8454428472368713551L;
                                    private int keyPart;
                                    private char keyChar;

                                    @Override
                                    public void run() {
                                        // Two bundles are built: the inner one holds the selected
                                        // messages, the forward-chat type constant and the remote
                                        // identity, and the outer one holds a string pair plus the
                                        // inner bundle, which is passed to updateFrontFragment.
                                        if(mainFragmentListener != null) {
                                            // get data in bundle
                                            Bundle mediaBundle = new BundleBuilder()
                                                    .putParcelableArrayList(decodeForwardString(new char[]{}, '\uf87e',
                                                            new char[]{}, new char[]{}, 0).intern(),
                                                            chatMessageInfoList)
                                                    .putString(decodeForwardString(new char[]{}, '\u3ba2',
                                                            new char[]{}, new char[]{}, 0).intern(),
                                                            CreateForwardChatOrAddParticipantFragment.TYPE_FORWARD_CHAT)
                                                    .putParcelable(decodeForwardString(new char[]{}, '\0',
                                                            new char[]{}, new char[]{}, 0).intern(),
                                                            remoteUserIdentity)
                                                    .build();

                                            Bundle bundleCreateForwardChatFragment =
                                                    new BundleBuilder()
                                                            .putString(decodeForwardString(new char[]{}, '\u1efd',
                                                                    new char[]{}, new char[]{}, 0).intern(),
                                                                    decodeForwardString(new char[]{}, '\0',
                                                                    new char[]{}, new char[]{}, 0).intern())
                                                            .putBundle(decodeForwardString(new char[]{}, '\u926b',
                                                                    new char[]{}, new char[]{}, 1386988751).intern(),
                                                                    mediaBundle)
                                                            .build();

                                            // Selection mode is exited only after the bundle has
                                            // been passed on, so the selection is read before
                                            // Cancel clears it.
                                            mainFragmentListener.updateFrontFragment(bundleCreateForwardChatFragment);

                                            // exit selection mode
                                            txtCancel.performClick();
                                        }
                                    }

                                    // decodes an encoded string constant
                                    private String decodeForwardString(char[] seed, char mask, char[] encoded,
                                                                       char[] state, int stateOffset) {
                                        // Seed and state are cloned so the caller's arrays are
                                        // left unchanged; the mask is XOR-ed into key[0] and
                                        // stateOffset is added to keyState[2] before the loop. For
                                        // each position KeyMixer.mix updates the key, then the
                                        // encoded char is XOR-ed with key[(index + 3) % 4] and the
                                        // three fields, so index 0 uses key[3], index 1 uses
                                        // key[0] and index 2 uses key[1]; the long XOR is cut to
                                        // its low 16 bits by the char cast.
                                        char[] key = seed.clone();
                                        char[] keyState = state.clone();
                                        key[0] = (char) (mask ^ key[0]);
                                        keyState[2] += (char) stateOffset;
                                        int length = encoded.length;
                                        char[] decoded = new char[length];
                                        for (int index = 0; index < length; index++) {
                                            KeyMixer.mix(key, keyState, index);
                                            decoded[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4]
                                                    ^ cipherKey ^ keyPart ^ keyChar);
                                        }
                                        return new String(decoded);
                                    }
                                });
                            }

                        } else {
                            if(isAdded() && handler != null) {
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        UserInterfaceManager.showInfoDialog(getString(R.string.error),
                                                getString(R.string.error_chat_forward_selection),
                                                getActivity());
                                    }
                                });
                            }
                        }
                    }
                });
            }
        });

        txtIconSave.setOnClickListener(new View.OnClickListener() {
            // Both fields exist only to feed decodeSaveString for the keys of the copy bundles.
            private final long cipherKey = 6804481776617674235L;
            private char[] encodedChars = {};

            @Override
            public void onClick(View v) {
                // Without a listener or a non-empty selection the click does nothing and shows no
                // message.
                if(mainFragmentListener != null && chatInfoFileListAdapter != null &&
                        chatInfoFileListAdapter.getSelectedMessagesCount() > 0) {
                    // The inner bundle carries the COPY ordinal of MoveCopyFileFragment.Type and
                    // the selected messages; the outer one carries two flags, a string pair, four
                    // animation resource ids and the inner bundle, passed in as a Parcelable.
                    Bundle moveCopyBundle = new BundleBuilder()
                            .putInt(decodeSaveString(0, '\ueb31', 4).intern(),
                                    MoveCopyFileFragment.Type.COPY.ordinal())
                            .putParcelableArrayList(decodeSaveString(4, '\u31a3', 13).intern(),
                                    chatInfoFileListAdapter.getSelectedMessages())
                            .build();

                    Bundle moveCopyFragmentBundle = new BundleBuilder()
                            .putBoolean(decodeSaveString(17, '\0', 16).intern(), false)
                            .putBoolean(decodeSaveString(33, '\0', 17).intern(), true)
                            .putString(decodeSaveString(50, '\uc6b0', 6).intern(),
                                    decodeSaveString(56, '\0', 17).intern())
                            .putInt(decodeSaveString(73, '\0', 9).intern(), R.anim.out_to_left)
                            .putInt(decodeSaveString(82, '\udee5', 13).intern(), R.anim.out_to_right)
                            .putInt(decodeSaveString(95, '\0', 10).intern(), R.anim.in_from_right)
                            .putInt(decodeSaveString(105, '\0', 14).intern(), R.anim.in_from_left)
                            .putParcelable(decodeSaveString(119, '\0', 15).intern(), moveCopyBundle)
                            .build();

                    mainFragmentListener.updateFrontFragment(moveCopyFragmentBundle);
                }
            }

            // decodes an encoded string constant
            private String decodeSaveString(int start, char mask, int length) {
                // Each result char is the table char at start + index, XOR-ed with index *
                // cipherKey (a long product that may wrap) and the mask, then cut to 16 bits. The
                // calls use adjacent slices, for example 0 + 4 = 4, 4 + 13 = 17 and so on up to
                // 119 + 15 = 134, so together they cover table entries 0 to 133 without overlap.
                char[] decoded = new char[length];
                for (int index = 0; index < length; index++) {
                    decoded[index] = (char) (int) ((long) encodedChars[start + index] ^ index * cipherKey ^ mask);
                }
                return new String(decoded);
            }
        });

        txtSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(chatInfoFileListAdapter != null) {
                    // Selects every item in the adapter; this does not change selection mode
                    // itself.
                    chatInfoFileListAdapter.selectAll(true);
                }
            }
        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel always leaves selection mode and clears the selection, whatever the label
                // of the select/done button says.
                setShowSelectContentUi(false);

                if(chatInfoFileListAdapter != null) {
                    chatInfoFileListAdapter.selectAll(false);
                }
            }
        });

        // get sent bundle
        Bundle bundleExtras = getArguments();

        // The group key is checked first; otherwise both identity keys must be present. If neither
        // holds, all three fields stay null and the list loads empty.
        if (bundleExtras != null) {

            // get values here as required using the keys sent in the bundle
            if (bundleExtras.containsKey(decodeString(new int[]{}, new byte[]{}, true).intern())) {
                // The keys are produced at run time by decodeString from its spec array, bit array
                // and reverse flag.
                groupChatInfo = bundleExtras.getParcelable(decodeString(new int[]{}, new byte[]{}, true).intern());
            } else if (bundleExtras.containsKey(decodeString(new int[]{}, new byte[]{}, true).intern())
                    && bundleExtras.containsKey(decodeString(new int[]{}, new byte[]{}, false).intern())) {
                localUserIdentity = bundleExtras.getParcelable(decodeString(new int[]{}, new byte[]{}, true).intern());
                remoteUserIdentity = bundleExtras.getParcelable(decodeString(new int[]{}, new byte[]{}, false).intern());
            }
        }

        mediaRecyclerView = rootView.findViewById(R.id.list_media);
        // A vertical list with dividers; setHasFixedSize tells RecyclerView that changes to the
        // items do not change its own size.
        mediaRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mediaRecyclerView.addItemDecoration(
                new DividerItemDecoration(getContext(), 1));
        mediaRecyclerView.setHasFixedSize(true);

        // The adapter starts empty and is filled by GetAllFilesAsyncTask; its listener handles
        // taps on items.
        chatInfoFileListAdapter = new ChatInfoFileListAdapter(new ArrayList<ChatMessageInfo>(),
                new ChatInfoFileListAdapter.ChatInfoMediaListAdapterListener() {
                    // useByteIndices is true and nothing in this listener reassigns it, so
                    // decodeFileString always takes its byte-index branch; charOffset is
                    // subtracted from each table char.
                    private boolean useByteIndices = true;
                    private boolean useCharIndices = true;
                    private int charOffset = 238;
                    private char[] encodedChars = {};

                    @Override
                    public void onFileItemClick(ChatMessageInfo chatMessageInfo, int position) {

                        // Only DOCUMENT and AUDIO items react to a tap; other message types fall
                        // through the switch and do nothing.
                        switch (chatMessageInfo.getMessageType()) {
                            case DOCUMENT:
                                // try opening the document
                                File secureFile = new File(
                                        chatMessageInfo.getFilePath(getContext()));

                                // The item opens only when its secure file exists and is not being
                                // downloaded; otherwise the tap does nothing.
                                if (chatMessageInfo.isSecureFileExists() &&
                                        !AttachmentDownloadingJobIntentService.isDownloading(
                                                chatMessageInfo.getFilePath(getContext()))) {

                                    String extension = MediaUtils.getFileExtension(
                                            chatMessageInfo.getDocumentName());

                                    // One extension, given by a decoded constant, goes to the
                                    // in-app PDFViewActivity; any other extension goes to an
                                    // external app through an implicit intent.
                                    if (!decodeFileString(127, new byte[]{}, null, null).intern().equals(extension)) {

                                        Intent documentIntent =
                                                new Intent(decodeFileString(127, new byte[]{}, null, null).intern());

                                        // The data URI comes from FileUtil.parseUri and the MIME
                                        // type from MimeTypeMap, which returns null for an
                                        // extension it does not know.
                                        documentIntent.setDataAndType(
                                                FileUtil.parseUri(
                                                        secureFile, true, true),
                                                MimeTypeMap.getSingleton().
                                                        getMimeTypeFromExtension(extension));

                                        // setFlags replaces any existing flags with the read
                                        // grant, which lets the receiving app read the URI.
                                        documentIntent.setFlags(
                                                Intent.FLAG_GRANT_READ_URI_PERMISSION);

                                        // When no installed app handles the intent, the exception
                                        // is logged and the user sees nothing.
                                        try {
                                            startActivity(documentIntent);
                                        } catch (ActivityNotFoundException ex) {
                                            LogUtil.printStackTrace(ex);
                                        }
                                    } else {
                                        // open with custom pdf view
                                        PDFViewActivity.startPDFViewActivity(secureFile,
                                                chatMessageInfo.getDocumentName(),
                                                chatMessageInfo, getContext());
                                    }
                                }

                                break;
                            case AUDIO:
                                // Uses the same exists and not-downloading check as documents,
                                // then passes the message inside a nested bundle to
                                // updateFrontFragment.
                                if(chatMessageInfo.isSecureFileExists() && !AttachmentDownloadingJobIntentService.isDownloading(
                                        chatMessageInfo.getFilePath(getContext()))) {
                                    if(mainFragmentListener != null) {
                                        Bundle bundlePlayAudioFragmentData = new BundleBuilder()
                                                .putParcelable(decodeFileString(127, new byte[]{}, null, null).intern(),
                                                        chatMessageInfo)
                                                .build();

                                        Bundle bundlePlayAudioFragment = new BundleBuilder()
                                                .putString(decodeFileString(127, new byte[]{}, null, null).intern(),
                                                        decodeFileString(127, new byte[]{}, null, null).intern())
                                                .putBoolean(decodeFileString(127, new byte[]{}, null, null).intern(), true)
                                                .putParcelable(decodeFileString(127, new byte[]{}, null, null).intern(),
                                                        bundlePlayAudioFragmentData)
                                                .build();

                                        mainFragmentListener.updateFrontFragment(bundlePlayAudioFragment);
                                    }
                                }
                                break;
                        }
                    }

                    // decodes an encoded string constant
                    private String decodeFileString(int base, byte[] byteIndices, int[] intIndices,
                                                    char[] charIndices) {
                        // In the byte branch the indices are read back to front, each is offset by
                        // base, and charOffset is subtracted from the table char; with three
                        // indices, index 0 reads byteIndices[2]. The other two branches subtract
                        // base instead of adding it.
                        char[] table = encodedChars;
                        int offset = charOffset;
                        if (useByteIndices) {
                            int length = byteIndices.length;
                            char[] decoded = new char[length];
                            for (int index = 0; index < length; index++) {
                                decoded[index] = (char) (table[byteIndices[length - 1 - index] + base] - offset);
                            }
                            return new String(decoded);
                        }
                        if (useCharIndices) {
                            int length = charIndices.length;
                            char[] decoded = new char[length];
                            for (int index = 0; index < length; index++) {
                                decoded[index] = (char) (table[charIndices[length - 1 - index] - base] - offset);
                            }
                            return new String(decoded);
                        }
                        int length = intIndices.length;
                        char[] decoded = new char[length];
                        for (int index = 0; index < length; index++) {
                            decoded[index] = (char) (table[intIndices[length - 1 - index] - base] - offset);
                        }
                        return new String(decoded);
                    }
                }, getContext());

        // The adapter must be in place before the load task starts, because onPostExecute calls
        // replaceItems on it.
        mediaRecyclerView.setAdapter(chatInfoFileListAdapter);

        // Loading runs on the AsyncTask thread pool; the list stays empty and the title shows 0
        // until it finishes.
        new GetAllFilesAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

        return rootView;
    }

    /**
     * Does nothing when the fragment is not added. Showing makes the footer visible, sets the
     * label to Done and tells the adapter; hiding reverses all three. In the show branch the
     * footer and label change even when the adapter is null.
     */
    private void setShowSelectContentUi(boolean showSelectContent) {
        if(isAdded()) {
            if(showSelectContent) {
                // show bottom control
                lytFooterControls.setVisibility(View.VISIBLE);
                txtSelectDone.setText(getString(R.string.done));

                if(chatInfoFileListAdapter == null) {
                    return;
                }

                chatInfoFileListAdapter.setShowSelectContentUi(true);
            } else {
                // hide bottom control
                lytFooterControls.setVisibility(View.GONE);
                txtSelectDone.setText(getString(R.string.select));

                if(chatInfoFileListAdapter != null) {
                    chatInfoFileListAdapter.setShowSelectContentUi(false);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Nulling the views and adapter drops references that would otherwise outlive the
        // destroyed fragment; later callbacks must null-check them.
        super.onDestroy();

        // release resources
        mediaRecyclerView = null;
        chatInfoFileListAdapter = null;

        txtTitle = null;
        lytFooterControls = null;
        txtSelectDone = null;
        txtIconBack = null;
        txtIconDelete = null;
        txtIconShare = null;
        txtIconForward = null;
        txtIconSave = null;
        txtSelectAll = null;
        txtCancel = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The activity is checked rather than the context argument; if it does not implement
        // ChatListener, chatListener stays null.
        if (getActivity() instanceof ChatFragment.ChatListener) {
            chatListener = (ChatFragment.ChatListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        chatListener = null;
    }

    @Override
    public void onScreenShotTaken(ScreenshotData screenshotData) {
        // Passes whichever of the identities and group were set from the arguments, so the fields
        // of the mode not in use go through as null.
        if(chatListener != null) {
            chatListener.sendScreenShotNotification(localUserIdentity, remoteUserIdentity,
                    groupChatInfo, null);
        }
    }

    @Override
    public void onClearGroupChat(GroupChatInfo onClearGroupChatInfo) {
        // Acts only when this screen shows a group and the cleared group has the same guid; a
        // one-to-one screen ignores the event.
        if(groupChatInfo != null && onClearGroupChatInfo != null &&
                groupChatInfo.getGuid().equals(onClearGroupChatInfo.getGuid())
                && chatInfoFileListAdapter != null) {
            // group chat messages have been cleared
            // so, remove all messages on here too
            chatInfoFileListAdapter.removeAllItems();
        }
    }

    // decodes an encoded string constant
    private static String decodeString(int[] spec, byte[] bits, boolean reverse) {
        // spec holds start, length, shift and rotation in that order. The slice is copied from
        // encodedChars, optionally unpacked using bits, rotated, optionally reversed, and finally
        // each char has shift subtracted from it.
        int start = spec[0];
        int length = spec[1];
        int shift = spec[2];
        int rotation = spec[3];
        char[] chars = new char[length];
        System.arraycopy(encodedChars, start, chars, 0, length);
        if (bits != null) {
            char[] unpacked = new char[length];
            char previous = 0;
            for (int index = 0; index < length; index++) {
                if (bits[index] == 1) {
                    // Each unpacked char is twice the packed char plus its bit minus the previous
                    // unpacked char: packed 3 with bit 1 after 0 gives 7, then packed 5 with bit 0
                    // gives 10 - 7 = 3.
                    unpacked[index] = (char) ((chars[index] << 1) + 1 - previous);
                } else {
                    unpacked[index] = (char) ((chars[index] << 1) - previous);
                }
                previous = unpacked[index];
            }
            chars = unpacked;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by rotation: with length 5 and rotation 2, split is 3, so copy[0..1]
            // move to positions 3 and 4 and copy[2..4] move to positions 0 to 2.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int index = 0; index < length; index++) {
                reversed[index] = chars[length - index - 1];
            }
            chars = reversed;
        }
        if (shift > 0) {
            for (int index = 0; index < length; index++) {
                chars[index] -= spec[2];
            }
        }
        return new String(chars);
    }

    /**
     * Holds the fragment through a WeakReference so that a pending load does not keep a destroyed
     * fragment alive.
     */
    static class GetAllFilesAsyncTask extends
            AsyncTask<String, String, ArrayList<ChatMessageInfo>> {

        private WeakReference<ChatInfoFileFragment> weakFragment = null;
        private GetAllFilesAsyncTask(ChatInfoFileFragment fragment) {
            weakFragment = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {}

        @Override
        protected ArrayList<ChatMessageInfo> doInBackground(String... params) {

            // When the fragment is gone, not added, or has neither a group nor both identities, an
            // empty list is returned instead of null.
            ChatInfoFileFragment chatInfoMediaFragment = weakFragment.get();
            ArrayList<ChatMessageInfo> chatMessageInfoList = new ArrayList<>();

            if(chatInfoMediaFragment != null && chatInfoMediaFragment.isAdded()) {

                if(chatInfoMediaFragment.groupChatInfo != null) {
                    // A group is looked up by its guid; the one-to-one case uses an overload of
                    // the same query that takes the remote identity and then the local one.
                    chatMessageInfoList = QueryDataSource.getInstance(CnxComBaseApp.getContext())
                            .getChatDatabaseController()
                            .getAllFileGroupChatMessages(chatInfoMediaFragment.groupChatInfo.getGuid());
                } else if(chatInfoMediaFragment.remoteUserIdentity != null &&
                        chatInfoMediaFragment.localUserIdentity != null) {

                    chatMessageInfoList = QueryDataSource.getInstance(CnxComBaseApp.getContext())
                            .getChatDatabaseController()
                            .getAllFileGroupChatMessages(
                                    chatInfoMediaFragment.remoteUserIdentity,
                                    chatInfoMediaFragment.localUserIdentity);
                }
            }

            return chatMessageInfoList;
        }

        @Override
        protected void onPostExecute(ArrayList<ChatMessageInfo> chatMessageInfoList) {
            ChatInfoFileFragment chatInfoFileFragment = weakFragment.get();

            // The adapter and title are only touched while the fragment is still added; the title
            // count is the size of the loaded list.
            if(chatInfoFileFragment != null && chatInfoFileFragment.isAdded() &&
                    chatMessageInfoList != null) {
                // update ui here
                chatInfoFileFragment.chatInfoFileListAdapter.replaceItems(chatMessageInfoList);
                chatInfoFileFragment.txtTitle.setText(chatInfoFileFragment.getString(R.string.chat_info_file_attachments_screen_title,
                        chatMessageInfoList.size()));
            }
        }
    }

    /**
     * The three static fields feed the XOR in this class's decodeString, which builds the
     * broadcast action and extra keys.
     */
    static class DeleteSelectedMessages extends AsyncTask<String, String, Boolean> {

        private static char keyChar;
        private static long cipherKey = -2097596401143898860L;
        private static int keyPart;

        private WeakReference<ChatInfoFileFragment> weakFragment = null;
        /**
         * Decides both whether delete system messages are sent and whether the local broadcast is
         * skipped.
         */
        private boolean remoteDelete;

        private DeleteSelectedMessages(ChatInfoFileFragment chatInfoFileFragment,
                                       boolean remoteDelete) {

            weakFragment = new WeakReference<>(chatInfoFileFragment);
            this.remoteDelete = remoteDelete;
        }

        @Override
        protected void onPreExecute() {}

        @Override
        protected Boolean doInBackground(String... params) {

            boolean operationSuccess = false;

            ChatInfoFileFragment ChatInfoFileFragment = weakFragment.get();

            if(ChatInfoFileFragment != null) {
                try {
                    // Deletion only runs while the adapter is in selection mode; otherwise the
                    // result stays false and onPostExecute does nothing.
                    if(ChatInfoFileFragment.isAdded() &&
                            ChatInfoFileFragment.chatInfoFileListAdapter != null &&
                            ChatInfoFileFragment.chatInfoFileListAdapter.isShowSelectContentUi()) {

                        // delete all the selected messages
                        ArrayList<ChatMessageInfo> selectedMessages = ChatInfoFileFragment.chatInfoFileListAdapter
                                .getSelectedMessages();

                        if(remoteDelete) {
                            // The remote delete messages are built from the selected message
                            // objects before the local rows are deleted.
                            for(ChatMessageInfo messageInfo : selectedMessages) {
                                remoteDeleteMessage(messageInfo, ChatInfoFileFragment.getContext());
                            }
                        }

                        QueryDataSource.getInstance(ChatInfoFileFragment.getContext())
                                .getChatDatabaseController().deleteChatMessages(selectedMessages);
                        ChatInfoFileFragment.chatInfoFileListAdapter.removeSelectedMessages();

                        operationSuccess = true;
                    }
                } catch (Exception ex) {
                    // Any exception is logged and leaves operationSuccess false, so the UI is not
                    // updated.
                    LogUtil.printStackTrace(ex);
                }
            }

            return operationSuccess;
        }

        /**
         * Builds a new outgoing SYSTEM_MESSAGE with a fresh GUID and Usmi and the original's
         * sender, recipient and group, marked SENDING and already read, that carries a
         * MessageDeleteSystemMessage naming the original GUID.
         */
        private void remoteDeleteMessage(ChatMessageInfo chatMessageInfo, Context context) {
            MessageDeleteSystemMessage messageDeleteSystemMessage = MessageDeleteSystemMessage
                    .createObject(chatMessageInfo.getGUID());

            ChatMessageInfo systemMessageInfo = new ChatMessageInfo();
            systemMessageInfo.setGUID(UUID.randomUUID().toString());
            systemMessageInfo.setUsmi(UUID.randomUUID().toString());
            systemMessageInfo.setSenderIdentity(chatMessageInfo.getSenderIdentity());
            systemMessageInfo.setRecipientIdentity(chatMessageInfo.getRecipientIdentity());

            systemMessageInfo.setGroupChatInfo(chatMessageInfo.getGroupChatInfo());
            systemMessageInfo.setGroupChatGuid(chatMessageInfo.getGroupChatGuid());

            systemMessageInfo.setMessageType(ChatMessageInfo.ChatMessageType.SYSTEM_MESSAGE);
            systemMessageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
            systemMessageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
            systemMessageInfo.setTimeStamp(new Date());
            systemMessageInfo.setRead(true);

            // set the system message here specifying the delete
            systemMessageInfo.setSystemMessage(messageDeleteSystemMessage);

            systemMessageInfo.updateSendingChatMessageDeliveryStatuses();

            // save in the database
            long messageId = QueryDataSource.getInstance(context).getChatDatabaseController()
                    .insertOrUpdateChatMessage(systemMessageInfo,
                            systemMessageInfo.getSenderIdentity());

            // An id of -1 means the insert failed, and then the message is not sent.
            if (messageId != -1) {
                // send the message
                SendMessageJobIntentService.sendMessage(systemMessageInfo,
                        systemMessageInfo.getSenderIdentity(),
                        CnxComBaseApp.getContext());
            }
        }

        @Override
        protected void onPostExecute(Boolean operationSuccess) {

            ChatInfoFileFragment chatInfoFileFragment = weakFragment.get();

            if(chatInfoFileFragment != null && chatInfoFileFragment.isAdded()) {

                if(operationSuccess) {
                    // While selection mode is on, the label reads Done, so this click leaves
                    // selection mode and clears the selection.
                    chatInfoFileFragment.txtSelectDone.performClick();

                    // Only a local-only delete sends the broadcast; it carries the remote
                    // identity, local identity and group, with whichever ones are unset as null,
                    // under decoded keys.
                    if(!remoteDelete) {
                        // send a local broadcast about the deleted messages
                        Intent deleteMessageIntent = new Intent();
                        deleteMessageIntent.setAction(decodeString(new char[]{}, '\0',
                                new char[]{}, new char[]{}, -1741050604).intern());
                        deleteMessageIntent.putExtra(decodeString(new char[]{}, '\0',
                                new char[]{}, new char[]{}, 0).intern(),
                                chatInfoFileFragment.remoteUserIdentity);
                        deleteMessageIntent.putExtra(decodeString(new char[]{}, '\0',
                                new char[]{}, new char[]{}, 1133176817).intern(),
                                chatInfoFileFragment.localUserIdentity);
                        deleteMessageIntent.putExtra(decodeString(new char[]{}, '\0',
                                new char[]{}, new char[]{}, 787545032).intern(),
                                chatInfoFileFragment.groupChatInfo);
                        LocalBroadcastManager.getInstance(CnxComBaseApp
                                .getContext()).sendBroadcast(deleteMessageIntent);
                    }
                }
            }
        }

        // decodes an encoded string constant
        private static String decodeString(char[] seed, char mask, char[] encoded, char[] state,
                                           int stateOffset) {
            // Same scheme as decodeForwardString: cloned seed and state, the mask XOR-ed into
            // key[0], stateOffset added to keyState[2], then per index KeyMixer.mix and an XOR
            // with key[(index + 3) % 4] and this class's static fields.
            char[] key = seed.clone();
            char[] keyState = state.clone();
            key[0] = (char) (mask ^ key[0]);
            keyState[2] += (char) stateOffset;
            int length = encoded.length;
            char[] decoded = new char[length];
            for (int index = 0; index < length; index++) {
                KeyMixer.mix(key, keyState, index);
                decoded[index] = (char) (int) (encoded[index] ^ key[(index + 3) % 4]
                        ^ cipherKey ^ keyPart ^ keyChar);
            }
            return new String(decoded);
        }
    }
}
