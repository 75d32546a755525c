/*
 * Shows and edits one group chat's settings for the local user: title, logo, participants,
 * do-not-disturb, message tone, location sharing, push-to-talk auto-play and privacy. onCreate
 * reads the local identity and the group from the arguments and finds the local user's member
 * entry. That entry's role decides which editing controls onCreateView turns on. Membership
 * changes, role changes, logo updates, clearing and leaving each go through
 * UpdateGroupChatAsyncTask, which stores a group service message with the updated group and passes
 * it to SendMessageJobIntentService. Moves to other screens go through the ChatListener taken from
 * the host in onAttach and cleared in onDetach, and the background tasks hold the fragment weakly
 * and check isAdded before touching it.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileOutputStream;

import java.io.FileInputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.GroupChatParticipantsAdapter;
import net.dalnevex.client.android.data.controllers.ContactsDataController;
import net.dalnevex.client.android.data.controllers.GroupChatDataController;
import net.dalnevex.client.android.data.controllers.LocationShareMemberDataController;
import net.dalnevex.client.android.database.IOCipherContentProvider;
import net.dalnevex.client.android.database.QueryDataSource;
import net.dalnevex.client.android.extra.GlideApp;
import net.dalnevex.client.android.managers.AppManager;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.LocalIdentitiesManager;
import net.dalnevex.client.android.managers.PlusVersionManager;
import net.dalnevex.client.android.managers.PrivacyFeatureManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.managers.UserInterfaceManager;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.ChatOverviewInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;
import net.dalnevex.client.android.models.LocationShareMember;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;
import net.dalnevex.client.android.utils.FileUtil;
import net.dalnevex.client.android.utils.LogUtil;

public class GroupChatInfoFragment extends MainFragment implements GroupChatParticipantsAdapter.GroupChatParticipantsAdapterListener {

    /**
     * Identity of the local account viewing the group. It is compared with each member's identity
     * to find currentGroupMember, and it is both sender and recipient of every service message
     * built here.
     */
    UserIdentity localUserIdentity;
    /**
     * The group being shown, read from the arguments in onCreate and changed in place by the
     * settings handlers and by the background tasks before they store it.
     */
    GroupChatInfo groupChatInfo;

    private TextView iconEditGroupChatImg;
    private ImageView imgGroupChat;
    private TextView txtGroupName;
    private TextView txtNumberOfParticipants;
    private TextView txtAddParticipant;
    private RelativeLayout lytStartConferenceCall;
    private RelativeLayout lytExportChat;
    private RelativeLayout lytClearChat;
    private RelativeLayout lytExitChat;
    private RecyclerView listParticipants;
    private LinearLayout lytAddParticipant;
    /**
     * Host activity cast in onAttach and set to null in onDetach, which is why most handlers check
     * it before use.
     */
    ChatFragment.ChatListener chatListener;
    /**
     * Starts empty and is replaced in onCreate by the group's member list when a group is passed.
     * The adapter is built over it and its size feeds the participants header, so inserts made
     * here show up in the list.
     */
    private List<GroupChatMemberInfo> participantsList;
    private GroupChatParticipantsAdapter groupChatParticipantsAdapter;
    private TextView iconRightArrow;

    /**
     * Member entry whose identity equals localUserIdentity. It stays null when no member matches,
     * and then both role checks return false. Its identity is the user identifier on clear, leave,
     * delete and logo service messages.
     */
    private GroupChatMemberInfo currentGroupMember;
    private SwitchCompat switchEnableAutoPlayPTT;
    private RelativeLayout lytEnableAutoPlayPTT;
    private RelativeLayout lytDoNotDisturb;
    private RelativeLayout lytMessageTone;
    TextView txtDoNotDisturbValue;
    TextView txtMessageToneValue;
    private TextView txtPrivacyStatus;
    private LinearLayout lytPrivacyStatus;
    private LinearLayout lytPrivacy;
    private LinearLayout lytShowPrivateMessages;
    TextView txtShareLocation;
    /**
     * Path of the group's stored logo, set in onCreate. After a crop it holds the path of the
     * cropped image file instead.
     */
    String logoPath;
    private String logoUrl = "";

    @Override
    public void onCreate(final @Nullable Bundle savedInstanceState) {
        // Field setup here must finish before onCreateView, which builds the adapter over
        // participantsList and reads groupChatInfo and logoPath.
        super.onCreate(savedInstanceState);
        participantsList = new ArrayList<>();
        Bundle savedBundle = getArguments();
        if (savedBundle != null) {
            // These argument keys must stay identical to the ones written in the group-name click
            // handler, which passes the same pair on to RenameFragment.
            localUserIdentity = savedBundle.getParcelable(decryptString(-46, (short) 98, -1925679263, -310978408, (byte) 0).intern());
            // The group is read only when its key is present. A key that is present but holds null
            // closes the screen through a back press.
            if (savedBundle.containsKey(decryptString(-46, (short) 41, -1925679238, -310978413, (byte) 0).intern())) {
                groupChatInfo = savedBundle.getParcelable(decryptString(-46, (short) 41, -1925679238, -310978413, (byte) 0).intern());
                if (groupChatInfo != null) {
                    participantsList = groupChatInfo.getMembers();
                    // The loop does not break, so if several entries match the local identity the
                    // last one becomes currentGroupMember.
                    for (GroupChatMemberInfo groupChatMemberInfo : participantsList) {
                        if (localUserIdentity.equals(groupChatMemberInfo.getUserIdentity())) {
                            currentGroupMember = groupChatMemberInfo;
                        }
                    }
                    // The logo path comes from the group itself and needs a Context, so it is
                    // resolved once here and reused by onCreateView.
                    logoPath = groupChatInfo.getLogoPath(getContext());
                } else {
                    getActivity().onBackPressed();
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // view.
        View rootView = inflater.inflate(R.layout.fragment_group_chat_info, container, false);

        TextView txtBack = rootView.findViewById(R.id.txt_back);
        txtNumberOfParticipants = rootView.findViewById(R.id.txt_number_of_participants);
        txtAddParticipant = rootView.findViewById(R.id.txt_add_participant);
        iconEditGroupChatImg = rootView.findViewById(R.id.icon_edit_group_chat_img);
        imgGroupChat = rootView.findViewById(R.id.img_group_chat);
        txtGroupName = rootView.findViewById(R.id.txt_group_name);
        iconRightArrow = rootView.findViewById(R.id.icon_right_arrow);
        listParticipants = rootView.findViewById(R.id.list_participants);
        lytAddParticipant = rootView.findViewById(R.id.lyt_add_participant);
        lytStartConferenceCall = rootView.findViewById(R.id.lyt_start_conference_call);
        lytExportChat = rootView.findViewById(R.id.lyt_export_chat);
        lytClearChat = rootView.findViewById(R.id.lyt_clear_chat);
        lytExitChat = rootView.findViewById(R.id.lyt_exit_chat);
        RelativeLayout lytDocuments = rootView.findViewById(R.id.lyt_documents);
        RelativeLayout lytMedia = rootView.findViewById(R.id.lyt_media);
        RelativeLayout lytShareLocationPTT = rootView.findViewById(R.id.lyt_share_location);
        txtShareLocation = rootView.findViewById(R.id.txt_share_location);
        RelativeLayout lytShareFilesPTT = rootView.findViewById(R.id.lyt_send_location);
        RelativeLayout lytShowLocationPTT = rootView.findViewById(R.id.lyt_show_location);
        switchEnableAutoPlayPTT = rootView.findViewById(R.id.switch_enable_auto_play_ptt);
        lytEnableAutoPlayPTT = rootView.findViewById(R.id.lyt_enable_auto_play_ptt);
        lytDoNotDisturb = rootView.findViewById(R.id.lyt_do_not_disturb);
        lytMessageTone = rootView.findViewById(R.id.lyt_message_tone);
        txtDoNotDisturbValue = rootView.findViewById(R.id.txt_do_not_disturb_value);
        txtMessageToneValue = rootView.findViewById(R.id.txt_message_tone_value);
        txtPrivacyStatus = rootView.findViewById(R.id.txt_privacy_status);
        lytPrivacyStatus = rootView.findViewById(R.id.lyt_privacy_status);
        lytPrivacy = rootView.findViewById(R.id.lyt_privacy);
        lytShowPrivateMessages = rootView.findViewById(R.id.lyt_show_private_messages);

        // The adapter gets this fragment as its listener in GROUP_INFO mode, so participant taps
        // come back through onParticipantClicked.
        listParticipants.setLayoutManager(new LinearLayoutManager(getContext()));
        groupChatParticipantsAdapter = new GroupChatParticipantsAdapter(participantsList, this, GroupChatParticipantsAdapter.GroupChatParticipantsAdapterType.GROUP_INFO, getContext());
        listParticipants.setAdapter(groupChatParticipantsAdapter);

        // Each tappable row gets the shared list-item look, including rows that are hidden later
        // by role or feature checks.
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytDocuments);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytMedia);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytAddParticipant);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytStartConferenceCall);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytExportChat);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytClearChat);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytExitChat);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytShareLocationPTT);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytShareFilesPTT);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytShowLocationPTT);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytDoNotDisturb);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytMessageTone);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytPrivacyStatus);
        AppearanceManager.getInstance(getContext()).applyListItemStyle(lytShowPrivateMessages);

        // These text views show glyphs from the icon font, so their text only reads as icons once
        // this typeface is set.
        txtAddParticipant.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        txtBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        iconRightArrow.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_documents)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_media)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_start_conference_call)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_share_location)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_send_location)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_show_location)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_export_chat)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_clear_chat)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_do_not_disturb)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_message_tone)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_enable_auto_play_ptt)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_exit_chat)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_privacy)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        ((TextView) rootView.findViewById(R.id.txt_icon_show_private_messages)).setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is null once the fragment is detached, and then the tap does
                // nothing.
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        lytDoNotDisturb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Order matters: position 0 is the "on" entry, so the selection handler maps
                // position 0 to true and every other position to false.
                ArrayList<String> onOffChoice = new ArrayList<>();
                onOffChoice.add(getString(R.string.onn));
                onOffChoice.add(getString(R.string.offf));

                UserInterfaceManager.showListDialog(getString(R.string.chat_do_not_disturb_popup_title), null, onOffChoice, new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        // The dialog can answer after the fragment is gone, so state is only
                        // changed while it is still added. The dialog is dismissed either way.
                        if (isAdded()) {
                            groupChatInfo.setDoNotDisturb(position == 0);
                            txtDoNotDisturbValue.setText(position == 0 ? getString(R.string.onn) : getString(R.string.offf));
                            // The setting is stored straight away through the data controller.
                            // Unlike membership changes, no service message is sent to other
                            // members.
                            GroupChatDataController.getInstance(getContext()).update(groupChatInfo);
                        }
                        dialog.dismiss();
                    }
                }, getActivity());
            }
        });

        lytMessageTone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected index into the message_tones array is stored as the tone, and the
                // label shown is the text of the chosen entry, so the array order defines which
                // index means which tone.
                UserInterfaceManager.showListDialog(getString(R.string.chat_info_message_tone), null, Arrays.asList(getResources().getStringArray(R.array.message_tones)), new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (isAdded()) {
                            groupChatInfo.setMessageTone(position, null);
                            txtMessageToneValue.setText(text);
                            GroupChatDataController.getInstance(getContext()).update(groupChatInfo);
                        }
                        dialog.dismiss();
                    }
                }, getActivity());
            }
        });

        lytAddParticipant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row is only visible to admins; see the role checks further down.
                if (chatListener != null) {
                    chatListener.startSelectContactsFragmentForNewGroupChat(groupChatInfo);
                }
            }
        });

        lytStartConferenceCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Conference calls need the plus version; other users are sent to the upgrade
                // screen instead.
                if (PlusVersionManager.getInstance().isPlusVersion()) {
                    if (isAdded() && chatListener != null) {
                        chatListener.startConferenceCall(localUserIdentity, groupChatInfo);
                    }
                } else {
                    PlusVersionManager.startUpgradeToPlusVersionActivity(getActivity());
                }
            }
        });

        lytExportChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chatListener != null && isAdded()) {
                    chatListener.startExportChat(localUserIdentity, groupChatInfo);
                }
            }
        });

        imgGroupChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker is started on the host activity, and the pick and crop results are
                // handled in onFragmentActivityResult. Users without the moderator or admin role
                // get no reaction to the tap.
                if (isModeratorActionsAllowed()) {
                    CropImage.startPickImageActivity(getActivity());
                }
            }
        });

        lytClearChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing needs confirmation; only the positive button builds and sends a
                // CLEARED_CHAT_HISTORY service message, and the negative callback does nothing.
                new MaterialDialog.Builder(getActivity())
                        .backgroundColorRes(R.color.main_fragment_bg)
                        .title(R.string.chat_clear_chat_title)
                        .content(R.string.chat_clear_chat_description)
                        .contentColorRes(R.color.dialog_description_text)
                        .contentGravity(GravityEnum.CENTER)
                        .titleColorRes(R.color.dialog_title_text)
                        .titleGravity(GravityEnum.CENTER)
                        .positiveText(R.string.chat_clear_chat_title)
                        .positiveColorRes(R.color.chat_info_new_fragment_danger_text)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                GroupChatServiceMessage groupChatServiceMessage = new GroupChatServiceMessage();
                                groupChatServiceMessage.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.CLEARED_CHAT_HISTORY);
                                // Relies on currentGroupMember being set, that is, on the local
                                // user being found among the members in onCreate.
                                groupChatServiceMessage.setUserIdentifier(currentGroupMember.getUserIdentity());

                                // The clear is stored and sent in the background; the task updates
                                // the participant list afterwards because the action is not
                                // ADDED_MEMBER.
                                new UpdateGroupChatAsyncTask(GroupChatInfoFragment.this, groupChatInfo, groupChatServiceMessage, currentGroupMember).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .build()
                        .show();
            }
        });

        txtShareLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans the members that are not local identities. The first one that already has
                // a sending location-share record from the local user triggers a warning, and the
                // handler stops there. Example: with remote members B and C, a record for B shows
                // the warning and C is never checked; with no records the group sharing screen
                // opens.
                if (isAdded()) {
                    if (groupChatInfo.getMembers() != null) {
                        for (GroupChatMemberInfo groupChatMemberInfo : groupChatInfo.getMembers()) {
                            if (groupChatMemberInfo != null && !LocalIdentitiesManager.getInstance().isContains(groupChatMemberInfo.getUserIdentity())) {
                                // A null local identity is passed on as null rather than
                                // dereferenced.
                                LocationShareMember locationShareMember = LocationShareMemberDataController.getInstance().getSendingLocationShareMember(localUserIdentity != null ? localUserIdentity.getUserIdentity() : null, groupChatMemberInfo.getUserIdentity().getUserIdentity());
                                if (locationShareMember != null) {
                                    new MaterialDialog.Builder(getContext())
                                            .iconRes(R.drawable.ic_warning_black_24dp)
                                            .limitIconToDefaultSize()
                                            .title(getString(R.string.location_warning))
                                            .titleColorRes(R.color.dialog_title_text)
                                            .titleGravity(GravityEnum.CENTER)
                                            .content(getString(R.string.location_already_sent_to_all_warning))
                                            .contentColorRes(R.color.dialog_description_text)
                                            .contentGravity(GravityEnum.CENTER)
                                            .positiveText(R.string.ok)
                                            .show();
                                    // Returning here skips starting the share screen, so one
                                    // existing share blocks a new group share.
                                    return;
                                }
                            }
                        }
                    }
                    if (chatListener != null) {
                        chatListener.startShareGroupLocation(groupChatInfo, localUserIdentity);
                    }
                }
            }
        });

        lytShareFilesPTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the send-location screen for the group with no single recipient and no
                // message.
                if (chatListener != null && isAdded()) {
                    chatListener.startSendLocationForChatFragment(null, localUserIdentity, null, groupChatInfo);
                }
            }
        });

        lytShowLocationPTT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the location display for the group, again with no single recipient or
                // message.
                if (chatListener != null) {
                    chatListener.startShowLocationFragment(null, localUserIdentity, null, groupChatInfo);
                }
            }
        });

        lytExitChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same leave flow also runs when the user taps their own entry in the
                // participant list.
                leaveGroupChat();
            }
        });

        // Sets the header count before the role-dependent setup so it is right even if that setup
        // returns views to GONE.
        updateParticipantsText();

        // Only admins can add participants; moderators and plain members do not see the row.
        if (isAdminActionsAllowed()) {
            lytAddParticipant.setVisibility(View.VISIBLE);
        } else {
            lytAddParticipant.setVisibility(View.GONE);
        }

        // Moderators and admins may change the logo and the title, so they get the edit icon, a
        // rename handler on the name and the arrow hint. For everyone else the name has no click
        // handler and the arrow stays as the layout defines it.
        if (isModeratorActionsAllowed()) {
            iconEditGroupChatImg.setVisibility(View.VISIBLE);
            iconEditGroupChatImg.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
            iconEditGroupChatImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CropImage.startPickImageActivity(getActivity());
                }
            });

            txtGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // RenameFragment gets the same two argument keys this fragment reads in
                    // onCreate, carrying the local identity and the group.
                    RenameFragment addUpdateGroupChatFragment = new RenameFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable(decryptString(-46, (short) 98, -1925679263, -310978408, (byte) 0).intern(), localUserIdentity);
                    bundle.putParcelable(decryptString(-46, (short) 41, -1925679238, -310978413, (byte) 0).intern(), groupChatInfo);
                    addUpdateGroupChatFragment.setArguments(bundle);
                    // getFragmentManager returns null when the fragment is not attached, and then
                    // no screen change happens.
                    if (getFragmentManager() != null) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.main_container, addUpdateGroupChatFragment)
                                .addToBackStack(null)
                                .commit();
                    }
                }
            });

            iconRightArrow.setVisibility(View.VISIBLE);
        }

        // Requires groupChatInfo to be set, because onCreateView dereferences it here and in the
        // logo and location code below.
        txtGroupName.setText(groupChatInfo.getTitle());

        lytDocuments.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatListener != null) {
                    chatListener.startDocumentsActivity(groupChatInfo);
                }
            }
        });

        lytMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (chatListener != null) {
                    chatListener.startMediaActivity(groupChatInfo);
                }
            }
        });

        // The logo is loaded from encrypted storage when the group marks a stored file as present.
        // Otherwise it is loaded from the group's non-empty remote URL. If neither applies, the
        // image view keeps its layout default.
        File logoFile = new File(logoPath);

        if (groupChatInfo.isSecureFileExists()) {
            GlideApp.with(this)
                    .load(FileUtil.parseUri(logoFile))
                    .centerCrop()
                    .into(imgGroupChat);
        } else if (groupChatInfo != null && groupChatInfo.getLogoUrl() != null && !groupChatInfo.getLogoUrl().isEmpty()) {
            GlideApp.with(this)
                    .load(groupChatInfo.getLogoUrl())
                    .centerCrop()
                    .into(imgGroupChat);
        }

        // The auto-play row appears only when push-to-talk is enabled. Its switch is filled in
        // later by the background read, so it has no change listener until that read finishes.
        if (AppManager.isPushToTalkEnabled()) {
            lytEnableAutoPlayPTT.setVisibility(View.VISIBLE);
            new GetEnableAutoPlayPTTAsyncTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            lytEnableAutoPlayPTT.setVisibility(View.GONE);
        }

        // Posting delays the location status until the view has been attached; onResume also
        // refreshes it whenever the screen comes back.
        txtShareLocation.post(new Runnable() {
            @Override
            public void run() {
                updateShareLocationStatus();
            }
        });

        lytPrivacyStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the privacy setting for this group; the row's label is filled in by
                // onPrivacyStatusChanged.
                if (chatListener != null) {
                    chatListener.startSetAtPrivacyFragment(groupChatInfo);
                }
            }
        });

        lytShowPrivateMessages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the group's private media screen.
                if (chatListener != null) {
                    chatListener.startShowPrivateMediaActivityFragment(groupChatInfo);
                }
            }
        });

        return rootView;
    }

    @Override
    public void onPrivacyStatusChanged() {
        // The views are null before onCreateView and after onDestroyView, so a call then is
        // ignored.
        if (lytPrivacy == null || txtPrivacyStatus == null || lytPrivacyStatus == null || lytShowPrivateMessages == null || groupChatInfo == null) {
            return;
        }

        // The privacy row is hidden when the privacy feature is off, when all private content is
        // being shown, or when this group's own content is hidden. Only otherwise does it show
        // "private" for a non-empty privacy identifier and "public" for an empty one.
        if (!PrivacyFeatureManager.getInstance().isPrivacyActivated() || PrivacyFeatureManager.getInstance().isShowAllPrivateContent()) {
            lytPrivacy.setVisibility(View.GONE);
        } else if (!PrivacyFeatureManager.getInstance().showThisContent(groupChatInfo.getPrivacyIdentifier())) {
            lytPrivacy.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(groupChatInfo.getPrivacyIdentifier())) {
                txtPrivacyStatus.setText(getString(R.string.privacy_option_private));
            } else {
                txtPrivacyStatus.setText(getString(R.string.privacy_option_public));
            }
            lytPrivacy.setVisibility(View.VISIBLE);
        }
    }

    private void updateShareLocationStatus() {
        // Runs from a posted runnable and from onResume, so it first checks that the fragment and
        // view still exist.
        if (!isAdded() || txtShareLocation == null) {
            return;
        }

        // Sharing can be offered as long as some other member does not yet receive the location
        boolean shareLocation = false;
        // Example: with remote members B and C where only B already receives the location, C makes
        // the flag true and the row offers sharing. If both receive it, or there are no remote
        // members, the row offers to stop sharing in the danger color.
        for (GroupChatMemberInfo groupChatMemberInfo : groupChatInfo.getMembers()) {
            if (groupChatMemberInfo != null && !LocalIdentitiesManager.getInstance().isContains(groupChatMemberInfo.getUserIdentity())) {
                // Needs localUserIdentity to be non-null, unlike the share click handler, which
                // passes null on.
                if (!LocationShareMemberDataController.getInstance().isSharingLocation(localUserIdentity.getUserIdentity(), groupChatMemberInfo.getUserIdentity().getUserIdentity(), LocationShareMember.Role.SENDER)) {
                    shareLocation = true;
                    break;
                }
            }
        }

        if (shareLocation) {
            txtShareLocation.setText(getString(R.string.location_send_share_option_share));
            txtShareLocation.setTextColor(getResources().getColor(R.color.chat_info_new_fragment_text));
        } else {
            txtShareLocation.setText(getString(R.string.chat_group_info_location_stop_sharing));
            txtShareLocation.setTextColor(getResources().getColor(R.color.chat_info_new_fragment_danger_text));
        }
    }

    /**
     * Decides between leaving and deleting the group. Only an admin can be the last admin, and any
     * other member with the ADMIN role clears the flag. Example: a local admin plus one other
     * admin gets the normal leave dialog, while a sole admin gets the delete-group dialog.
     */
    final void leaveGroupChat() {
        boolean isUserLastAdmin = false;
        if (isAdminActionsAllowed()) {
            isUserLastAdmin = true;
            for (GroupChatMemberInfo groupChatMemberInfo : participantsList) {
                if (!localUserIdentity.equals(groupChatMemberInfo.getUserIdentity()) && groupChatMemberInfo.getMemberRole() == GroupChatMemberInfo.Role.ADMIN) {
                    isUserLastAdmin = false;
                    break;
                }
            }
        }

        if (isUserLastAdmin) {
            // The dialog is only built while the activity is alive and not finishing, and any
            // exception thrown while showing it is logged rather than passed on.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                try {
                    new MaterialDialog.Builder(getActivity())
                            .backgroundColorRes(R.color.main_fragment_bg)
                            .title(R.string.chat_group_info_exit_group_title)
                            .content(R.string.chat_group_info_exit_group_last_admin)
                            .contentColorRes(R.color.dialog_description_text)
                            .contentGravity(GravityEnum.CENTER)
                            .titleColorRes(R.color.dialog_title_text)
                            .titleGravity(GravityEnum.CENTER)
                            .positiveText(R.string.chat_group_info_exit_delete_group)
                            .positiveColorRes(R.color.group_chat_info_fragment_danger_text)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    GroupChatServiceMessage groupChatServiceMessage = new GroupChatServiceMessage();
                                    groupChatServiceMessage.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.DELETED_GROUP);
                                    groupChatServiceMessage.setUserIdentifier(currentGroupMember.getUserIdentity());
                                    // The group is marked deleted before the task runs, so the
                                    // stored group and the sent DELETED_GROUP message agree.
                                    groupChatInfo.setDeleted(true);

                                    // DELETED_GROUP does not remove any member in the task, and
                                    // the chat overview is not updated for it.
                                    new UpdateGroupChatAsyncTask(GroupChatInfoFragment.this, groupChatInfo, groupChatServiceMessage, currentGroupMember).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .build()
                            .show();
                } catch (Exception ex) {
                    LogUtil.printStackTrace(ex);
                }
            }
        } else {
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                try {
                    new MaterialDialog.Builder(getActivity())
                            .backgroundColorRes(R.color.main_fragment_bg)
                            .title(R.string.chat_group_info_exit_group_title)
                            .content(R.string.chat_group_info_exit_group)
                            .contentColorRes(R.color.dialog_description_text)
                            .contentGravity(GravityEnum.CENTER)
                            .titleColorRes(R.color.dialog_title_text)
                            .titleGravity(GravityEnum.CENTER)
                            .positiveText(R.string.chat_group_info_exit_group_title)
                            .positiveColorRes(R.color.group_chat_info_fragment_danger_text)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    GroupChatServiceMessage groupChatServiceMessage = new GroupChatServiceMessage();
                                    groupChatServiceMessage.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.REMOVED_MEMBER);
                                    // The local user's own entry goes with the REMOVED_MEMBER
                                    // message, and the task removes that entry from the group's
                                    // members before storing.
                                    groupChatServiceMessage.setUserIdentifier(currentGroupMember.getUserIdentity());
                                    new UpdateGroupChatAsyncTask(GroupChatInfoFragment.this, groupChatInfo, groupChatServiceMessage, currentGroupMember).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            })
                            .build()
                            .show();
                } catch (Exception ex) {
                    LogUtil.printStackTrace(ex);
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host activity must implement ChatFragment.ChatListener; any other host makes this
        // cast throw ClassCastException.
        chatListener = (ChatFragment.ChatListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that handlers and task callbacks that check it stop calling into a detached
        // activity.
        chatListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Both states can change in screens opened from here, so they are recomputed each time the
        // fragment comes back.
        updateShareLocationStatus();
        onPrivacyStatusChanged();
    }

    @Override
    public int getSoftInputMode() {
        // Keeps the keyboard hidden when the screen opens and lets the window resize when it does
        // appear.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    private boolean isModeratorActionsAllowed() {
        boolean isModeratorActionsAllowed = false;

        // Moderators and admins both pass. A missing member entry fails, which turns off every
        // editing control.
        if (currentGroupMember != null && (currentGroupMember.getMemberRole() == GroupChatMemberInfo.Role.MODERATOR || currentGroupMember.getMemberRole() == GroupChatMemberInfo.Role.ADMIN)) {
            isModeratorActionsAllowed = true;
        }

        return isModeratorActionsAllowed;
    }

    private boolean isAdminActionsAllowed() {
        boolean isAdminActionsAllowed = false;

        // Only the ADMIN role passes, which is stricter than the moderator check.
        if (currentGroupMember != null && currentGroupMember.getMemberRole() == GroupChatMemberInfo.Role.ADMIN) {
            isAdminActionsAllowed = true;
        }

        return isAdminActionsAllowed;
    }

    @Override
    public void onAttachmentAdded(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity, UserIdentity recipientUserIdentity, GroupChatInfo groupChatInfo) {
        // Forwards the attachment to the host only while attached and while a listener is present.
        if (isAdded()) {
            if (chatListener != null) {
                chatListener.startAddAttachmentFragment(chatMessageInfo, localUserIdentity, recipientUserIdentity, groupChatInfo);
            }
        }
    }

    @Override
    public void onRecipientContactSelected(FavouriteContactInfo favouriteContactInfo) {
        // Only admins may add members. A null contact, a missing list, the local user themself, or
        // a contact already in the list are each ignored without a message.
        if (!isAdminActionsAllowed()) {
            return;
        }

        if (favouriteContactInfo != null) {
            if (participantsList == null) {
                return;
            }

            if (localUserIdentity.equals(favouriteContactInfo.getIdentity())) {
                return;
            }

            boolean distinct = true;
            for (GroupChatMemberInfo groupChatMemberInfo : participantsList) {
                // Duplicates are found by identity equality, so a contact whose identity is
                // already a member never gets a second entry.
                if (groupChatMemberInfo != null && groupChatMemberInfo.getUserIdentity().equals(favouriteContactInfo.getIdentity())) {
                    distinct = false;
                    break;
                }
            }

            if (!distinct) {
                return;
            }

            // Example: with 3 participants, the new contact becomes a plain MEMBER at index 0, the
            // adapter is told about that single insert, and the header shows 4.
            GroupChatMemberInfo groupChatMemberInfo = new GroupChatMemberInfo();
            groupChatMemberInfo.setMemberRole(GroupChatMemberInfo.Role.MEMBER);
            groupChatMemberInfo.setUserIdentity(favouriteContactInfo.getIdentity());
            groupChatMemberInfo.setGroupGuid(groupChatInfo.getGuid());
            participantsList.add(0, groupChatMemberInfo);

            if (groupChatParticipantsAdapter != null) {
                groupChatParticipantsAdapter.notifyItemInserted(0);
            }

            updateParticipantsText();

            GroupChatServiceMessage groupChatServiceMessage = new GroupChatServiceMessage();
            groupChatServiceMessage.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.ADDED_MEMBER);
            groupChatServiceMessage.setUserIdentifier(groupChatMemberInfo.getUserIdentity());

            // Because the action is ADDED_MEMBER, the task's onPostExecute skips the full adapter
            // refresh, since the insert was already announced here.
            new GroupChatInfoFragment.UpdateGroupChatAsyncTask(this, groupChatInfo, groupChatServiceMessage, groupChatMemberInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    private void updateParticipantsText() {
        if (txtNumberOfParticipants != null && participantsList != null) {
            // The count comes straight from the list size, so it also counts the local user's own
            // entry.
            txtNumberOfParticipants.setText(getString(R.string.chat_new_group_participants_title, participantsList.size()));
        }
    }

    @Override
    public void onDestroyView() {
        // View references are dropped so a destroyed view hierarchy is not kept alive. Code that
        // runs later has to expect null views, while the group and the participant list survive
        // for a new view.
        super.onDestroyView();

        iconEditGroupChatImg = null;
        imgGroupChat = null;
        txtGroupName = null;
        txtNumberOfParticipants = null;
        txtAddParticipant = null;
        lytStartConferenceCall = null;
        lytExportChat = null;
        lytClearChat = null;
        lytExitChat = null;
        listParticipants = null;
        lytAddParticipant = null;
        groupChatParticipantsAdapter = null;
        iconRightArrow = null;
        txtShareLocation = null;
        switchEnableAutoPlayPTT = null;
        lytEnableAutoPlayPTT = null;
        lytDoNotDisturb = null;
        lytMessageTone = null;
        txtMessageToneValue = null;
        txtDoNotDisturbValue = null;
        txtPrivacyStatus = null;
        lytPrivacyStatus = null;
        lytPrivacy = null;
        lytShowPrivateMessages = null;
    }

    @Override
    public void onClearGroupChat(GroupChatInfo groupChatInfo) {
        if (this.groupChatInfo != null)
            if (groupChatInfo != null && this.groupChatInfo.getGuid().equals(groupChatInfo.getGuid())) {

            }
    }

    @Override
    public void onParticipantClicked(final GroupChatMemberInfo groupChatMemberInfo, final int index) {
        // Tapping one's own entry starts the leave flow instead of showing member options.
        if (groupChatMemberInfo.equals(currentGroupMember)) {
            leaveGroupChat();
            return;
        }

        String[] optionsItems;
        // Admins get admin controls, using the variant without the make-admin entry when the
        // tapped member is already an admin. Everyone else gets the member controls.
        if (isAdminActionsAllowed()) {
            if (groupChatMemberInfo.getMemberRole() != GroupChatMemberInfo.Role.ADMIN) {
                optionsItems = getResources().getStringArray(R.array.participants_admin_controls);
            } else {
                optionsItems = getResources().getStringArray(R.array.participants_admin_controls_without_admin_option);
            }
        } else {
            optionsItems = getResources().getStringArray(R.array.participants_member_controls);
        }

        UserInterfaceManager.showListDialog(ContactsDataController.getInstance(getContext()).getRepresentableNameFromAllContacts(groupChatMemberInfo.getUserIdentity()), null, Arrays.asList(optionsItems), new MaterialDialog.ListCallback() {
            @Override
            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                // The choice is matched by its displayed text against string resources, so the
                // labels in the option arrays must match these strings exactly, or the tap only
                // closes the dialog.
                if (getString(R.string.make_call).equals(text)) {
                    makeCall(groupChatMemberInfo);

                } else if (getString(R.string.chat_group_info_participant_menu_delete).equals(text)) {
                    // The member is only removed from the group inside the task; the list and
                    // header are refreshed in its onPostExecute.
                    GroupChatServiceMessage groupChatServiceMessage = new GroupChatServiceMessage();
                    groupChatServiceMessage.setUserIdentifier(groupChatMemberInfo.getUserIdentity());
                    groupChatServiceMessage.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.REMOVED_MEMBER);

                    new GroupChatInfoFragment.UpdateGroupChatAsyncTask(GroupChatInfoFragment.this, groupChatInfo, groupChatServiceMessage, groupChatMemberInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } else if (getString(R.string.chat_group_info_participant_menu_make_admin).equals(text)) {
                    // The role is changed on the shared entry and its row is redrawn before the
                    // change is stored, so the screen updates right away.
                    groupChatMemberInfo.setMemberRole(GroupChatMemberInfo.Role.ADMIN);

                    if (groupChatParticipantsAdapter != null) {
                        groupChatParticipantsAdapter.notifyItemChanged(index);
                    }

                    GroupChatServiceMessage groupChatServiceMessage = new GroupChatServiceMessage();
                    groupChatServiceMessage.setUserIdentifier(groupChatMemberInfo.getUserIdentity());
                    groupChatServiceMessage.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.CHANGED_ROLE);
                    groupChatServiceMessage.setNewRole(GroupChatMemberInfo.Role.ADMIN);

                    new GroupChatInfoFragment.UpdateGroupChatAsyncTask(GroupChatInfoFragment.this, groupChatInfo, groupChatServiceMessage, groupChatMemberInfo).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                } else if (getString(R.string.cancel).equals(text)) {

                }
                dialog.dismiss();
            }
        }, getActivity());
    }

    private void makeCall(final GroupChatMemberInfo groupChatMemberInfo) {
        // The call is started from the thread pool rather than the UI thread, and the listener is
        // checked at the moment the runnable runs.
        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                if (chatListener != null) {
                    chatListener.startAudioCall(localUserIdentity, groupChatMemberInfo.getUserIdentity());
                }
            }
        });
    }

    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, final Intent data) {
        // Every result without data is ignored, and so is a result that arrives after the fragment
        // has detached.
        if (data == null || !isAdded()) {
            return;
        }

        // Picker branch: the chosen image's Uri is resolved and then either a storage permission
        // is requested or the cropper is opened.
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                Uri imageUri = CropImage.getPickImageResultUri(getActivity(), data);
                if (CropImage.isReadExternalStoragePermissionsRequired(getActivity(), imageUri)) {
                    // Requests a runtime permission with code 201 instead of opening the cropper.
                    requestPermissions(new String[]{decryptString(-46, (short) 19, -1925679223, -310978419, (byte) 0).intern()}, 201);
                } else {
                    // The cropper uses an oval shape with a fixed square aspect, asks for a 400 by
                    // 400 result, allows no multi-touch, and starts on the host activity so its
                    // result follows the same path.
                    CropImage.activity(imageUri)
                            .setCropShape(CropImageView.CropShape.OVAL)
                            .setFixAspectRatio(true)
                            .setMultiTouchEnabled(false)
                            .setRequestedSize(400, 400)
                            .setAutoZoomEnabled(true)
                            .start(getActivity());
                }
            }
        }

        // Crop branch: copies the cropped image into encrypted storage, shows it, and announces
        // the new logo.
        if (requestCode == 203) {
            if (resultCode == Activity.RESULT_OK) {
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                Uri resultUri = result.getUri();
                LogUtil.logD(decryptString(-46, (short) -64, -1925679183, -310978445, (byte) 0).intern(), decryptString(-46, (short) -105, -1925679162, -310978402, (byte) 0).intern() + resultUri.getPath());

                // From here on logoPath points at the cropper's plain output file rather than the
                // stored logo.
                logoPath = resultUri.getPath();

                // The destination is the group's logo path in encrypted storage (iocipher File and
                // FileOutputStream), while the source is read through java.io.
                File logoFile = new File(groupChatInfo.getLogoPath(getContext()));
                try {
                    FileUtil.createFileAndParentDirectories(logoFile);
                    FileUtil.copyFile(new FileInputStream(new java.io.File(logoPath)), new FileOutputStream(logoFile));

                    // The flag is set only after the copy succeeds. If the copy throws, the
                    // exception is logged and the flag stays unchanged, but the invalidation and
                    // the service message below still run.
                    groupChatInfo.setSecureFileExists(true);

                    GlideApp.with(this)
                            .load(new java.io.File(logoPath))
                            .centerCrop()
                            .into(imgGroupChat);

                } catch (Throwable ex) {
                    LogUtil.printStackTrace(ex);
                }
                // Clears whatever the content provider holds for this path so later reads see the
                // new logo.
                IOCipherContentProvider.invalidate(logoFile.getAbsolutePath());

                GroupChatServiceMessage groupChatServiceMessage = new GroupChatServiceMessage();
                groupChatServiceMessage.setUserIdentifier(currentGroupMember.getUserIdentity());
                groupChatServiceMessage.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.UPDATED_LOGO);

                // No member entry is passed because UPDATED_LOGO removes nobody; the identifier
                // comes from currentGroupMember, which must therefore be set.
                new UpdateGroupChatAsyncTask(GroupChatInfoFragment.this, groupChatInfo, groupChatServiceMessage, null).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Reads the auto-play flag of this group's chat overview, keyed by the group guid and the
     * local identity, in the background. It then sets the switch and attaches its change listener
     * on the UI thread.
     */
    static class GetEnableAutoPlayPTTAsyncTask extends AsyncTask<String, String, Boolean> {
        /**
         * A weak reference, so a pending task does not keep a closed fragment in memory.
         */
        private WeakReference<GroupChatInfoFragment> weakFragment = null;

        private GetEnableAutoPlayPTTAsyncTask(GroupChatInfoFragment rootFragment) {
            weakFragment = new WeakReference<>(rootFragment);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            GroupChatInfoFragment rootFragment = weakFragment.get();
            boolean result = false;
            // If the fragment is gone or detached, false is returned without touching the
            // database.
            if (rootFragment != null && rootFragment.isAdded()) {
                ChatOverviewInfo chatOverviewInfo = new ChatOverviewInfo();
                chatOverviewInfo.setGroupChatGuid(rootFragment.groupChatInfo.getGuid());
                chatOverviewInfo.setLocalUserIdentity(rootFragment.localUserIdentity);
                result = QueryDataSource.getInstance(rootFragment.getContext()).getChatDatabaseController().isAutoPlayPTT(chatOverviewInfo);
            }
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean result) {
            GroupChatInfoFragment rootFragment = weakFragment.get();

            if (rootFragment != null && rootFragment.isAdded()) {
                // Users without the plus version always see the switch off, whatever is stored.
                rootFragment.switchEnableAutoPlayPTT.setChecked(PlusVersionManager.getInstance().isPlusVersion() ? result : false);
                // The listener is attached after the initial setChecked, so setting the stored
                // value does not write it back.
                rootFragment.switchEnableAutoPlayPTT.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // For users without the plus version, the switch is forced off and the
                        // upgrade screen opens; only plus users have the new state written.
                        if (!PlusVersionManager.getInstance().isPlusVersion()) {
                            rootFragment.switchEnableAutoPlayPTT.setChecked(false);
                            rootFragment.switchEnableAutoPlayPTT.invalidate();

                            PlusVersionManager.startUpgradeToPlusVersionActivity(rootFragment.getActivity());
                        } else {
                            new GroupChatInfoFragment.UpdateEnableAutoPlayPTTAsyncTask(rootFragment, isChecked).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }
                    }
                });
            }
        }
    }

    /**
     * Builds a group service chat message for one action, updates the group, and stores both on a
     * pool thread. If storing succeeds it notifies the host and queues the message for sending.
     */
    static class UpdateGroupChatAsyncTask extends AsyncTask<String, String, ChatMessageInfo> {

        private WeakReference<GroupChatInfoFragment> weakFragment = null;
        private GroupChatInfo groupChatInfo;
        private UserIdentity localUserIdentity;
        private GroupChatServiceMessage groupChatServiceMessage;
        /**
         * The member the action is about. REMOVED_MEMBER removes it from the group, and for
         * UPDATED_LOGO it is null.
         */
        private GroupChatMemberInfo groupChatMemberInfo;

        private UpdateGroupChatAsyncTask(GroupChatInfoFragment rootFragment, GroupChatInfo groupChatInfo, GroupChatServiceMessage groupChatServiceMessage, GroupChatMemberInfo groupChatMemberInfo) {
            weakFragment = new WeakReference<>(rootFragment);
            this.groupChatInfo = groupChatInfo;
            // Taken from the fragment at construction, so the identity stays available even if the
            // fragment is collected before the task runs.
            this.localUserIdentity = rootFragment.localUserIdentity;
            this.groupChatServiceMessage = groupChatServiceMessage;
            this.groupChatMemberInfo = groupChatMemberInfo;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected ChatMessageInfo doInBackground(String... params) {
            GroupChatInfoFragment rootFragment = weakFragment.get();
            // If the fragment has already been collected, nothing is stored and null is returned,
            // so nothing is sent either.
            if (rootFragment != null) {
                // The message gets fresh random ids and the local identity as both sender and
                // recipient. It is marked as a visible, already-read, outgoing group service
                // message in sending state, with the current time.
                ChatMessageInfo chatMessageInfo = new ChatMessageInfo();
                chatMessageInfo.setGUID(UUID.randomUUID().toString());
                chatMessageInfo.setUsmi(UUID.randomUUID().toString());
                chatMessageInfo.setSenderIdentity(localUserIdentity);
                chatMessageInfo.setRecipientIdentity(localUserIdentity);

                chatMessageInfo.setGroupChatInfo(groupChatInfo);
                chatMessageInfo.setGroupChatGuid(groupChatInfo.getGuid());
                chatMessageInfo.setGroupChatServiceMessageVisible(true);
                chatMessageInfo.setMessageType(ChatMessageInfo.ChatMessageType.GROUP_CHAT_SERVICE);
                chatMessageInfo.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
                chatMessageInfo.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
                chatMessageInfo.setTimeStamp(new Date());
                chatMessageInfo.setRead(true);
                chatMessageInfo.setGroupChatServiceMessage(groupChatServiceMessage);
                chatMessageInfo.updateSendingChatMessageDeliveryStatuses();

                // Removal matches the member entry by equality, so the entry passed in must equal
                // one in the group's member list.
                if (groupChatServiceMessage.getAction() == GroupChatServiceMessage.GroupChatServiceMessageAction.REMOVED_MEMBER) {
                    groupChatInfo.getMembers().remove(groupChatMemberInfo);
                }
                // Every action stamps a new modification time and marks the group as changed
                // locally before it is processed.
                groupChatInfo.updateLastModifiedDateUnixTimeStamp();
                groupChatInfo.setLocallyUpdated(true);

                // A result of -1 means the insert failed. Then the group is not processed, null is
                // returned, and no send is queued.
                long result = QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().insertOrUpdateChatMessage(chatMessageInfo, localUserIdentity);
                if (result != -1) {
                    // The chat overview is refreshed for every action except removing a member and
                    // deleting the group.
                    if (groupChatServiceMessage.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.REMOVED_MEMBER && groupChatServiceMessage.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.DELETED_GROUP) {
                        QueryDataSource.getInstance(CnxComBaseApp.getContext()).getChatDatabaseController().insertOrUpdateChatOverView(chatMessageInfo, localUserIdentity);
                    }
                    // The changed group, including a removed member or the deleted flag, is handed
                    // to the group data controller with the local identity.
                    GroupChatDataController.getInstance(CnxComBaseApp.getContext()).processGroupChatInfo(groupChatInfo, localUserIdentity);
                    return chatMessageInfo;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(ChatMessageInfo result) {
            GroupChatInfoFragment rootFragment = weakFragment.get();

            // Host notification and list refresh happen only while the fragment is attached and
            // storing succeeded.
            if (rootFragment != null && rootFragment.isAdded() && result != null) {
                rootFragment.chatListener.onGroupServiceMessageSent(result);
                // ADDED_MEMBER is skipped because onRecipientContactSelected already announced
                // that insert; every other action redraws the whole list and the header.
                if (groupChatServiceMessage.getAction() != GroupChatServiceMessage.GroupChatServiceMessageAction.ADDED_MEMBER && rootFragment.groupChatParticipantsAdapter != null) {
                    rootFragment.groupChatParticipantsAdapter.notifyDataSetChanged();
                    rootFragment.updateParticipantsText();
                }
            }
            // Sending a stored message is handed off whether or not the fragment is still shown.
            if (result != null) {
                // Uses the identity captured at construction and the application context, so it
                // does not depend on the fragment.
                SendMessageJobIntentService.sendMessage(result, localUserIdentity, CnxComBaseApp.getContext());
            }
        }
    }

    @Override
    public void onParticipantRemoved() {}

    /**
     * Writes the auto-play switch state into this group's chat overview on a pool thread, keyed
     * the same way as the read task.
     */
    static class UpdateEnableAutoPlayPTTAsyncTask extends AsyncTask<String, String, Boolean> {
        private WeakReference<GroupChatInfoFragment> weakFragment = null;
        private boolean enableAutoPlayPTT;

        private UpdateEnableAutoPlayPTTAsyncTask(GroupChatInfoFragment rootFragment, boolean enableAutoPlayPTT) {
            weakFragment = new WeakReference<>(rootFragment);
            this.enableAutoPlayPTT = enableAutoPlayPTT;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            GroupChatInfoFragment rootFragment = weakFragment.get();
            boolean result = false;
            // Nothing is written if the fragment has been collected or detached by the time the
            // task runs.
            if (rootFragment != null && rootFragment.isAdded()) {
                ChatOverviewInfo chatOverviewInfo = new ChatOverviewInfo();
                chatOverviewInfo.setGroupChatGuid(rootFragment.groupChatInfo.getGuid());
                chatOverviewInfo.setLocalUserIdentity(rootFragment.localUserIdentity);
                result = QueryDataSource.getInstance(rootFragment.getContext()).getChatDatabaseController().updateChatOverViewEnableAutoPlayPTT(chatOverviewInfo, enableAutoPlayPTT) > 1;
            }
            return result;
        }

        @Override
        protected void onPostExecute(final Boolean result) {

        }
    }

    private static short[] shortTable;

    /**
     * Added to the charSeed argument to form the first character of each decoded string.
     */
    private static int charOffset = 310978516;
    /**
     * Added to the startIndex argument to get the starting position in the lookup table.
     */
    private static int indexBase = 1925679263;
    private static byte[] byteTable = {-20, -115, -100, -102, -79, -92, -124, -93, -87, -109, -92, -89, -97, -103, -88, -117,
            -85, -112, -100, -76, -111, -87, -100, -110, -95, -30, -32, -49, -36, -31, -62, -22, -48, -36, -37, -58,
            -46, -35, -44, -30, -5, -21, -13, -36, -16, -24, -18, -31, 0, -8, -32, -23, -6, -34, -23, 0, -45, 8, -16,
            -23, -32, 17, -83, -20, -13, -29, -19, -9, -23, -24, -6, -30, 47, -73, -24, -25, -22, -5, -29, -6, -24, 70,
            73, 56, 70, 70, 47, 108, 23, 73, 56, 101, 21, 83, 57, 101, 19, 59, 70, 61, 107, -33, 79, 58, 96, -122, -98,
            21, 113, 96, 107, 119, 92};
    /**
     * Added to the lengthSeed argument to get the character count.
     */
    private static int lengthOffset = 45;

    // Decodes an encoded string constant from the lookup table.
    private static String decryptString(int lengthSeed, short stepKey, int startIndex, int charSeed, byte xorMask) {
        StringBuilder stringBuilder = new StringBuilder();
        // A computed length of -1 switches to reading the length from the table at the start
        // position. Any length of zero or less gives an empty string.
        int length = lengthSeed + lengthOffset;
        boolean sameMode = false;
        if (length == -1) {
            sameMode = true;
        }
        if (sameMode) {
            // the length itself is read from the table
            if (byteTable != null) {
                length = (byte) (byteTable[indexBase + startIndex] + lengthOffset);
            } else {
                length = (short) (shortTable[indexBase + startIndex] + lengthOffset);
            }
        }
        if (length > 0) {
            // Reading starts at the far end of the string's table slice and moves backwards, one
            // step further in when the length came from the table.
            int stringIndex = startIndex + length - 2 + indexBase + (sameMode ? 1 : 0);
            // The first character is fixed by the arguments. Each further character adds the table
            // entry plus stepKey, XOR xorMask, to the previous character, so each character
            // depends on the one before it.
            char c = (char) (charSeed + charOffset);
            stringBuilder.append(c);
            for (int i = 1; i < length; ++i) {
                short step;
                if (byteTable == null) {
                    step = (short) (shortTable[stringIndex--] + stepKey);
                } else {
                    step = (byte) (byteTable[stringIndex--] + stepKey);
                }
                c += step ^ xorMask;
                stringBuilder.append(c);
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Static accessor that returns the fragment's localUserIdentity field.
     */
    static UserIdentity access$000(GroupChatInfoFragment fragment) {
        return fragment.localUserIdentity;
    }

    /**
     * Static accessor that returns the fragment's groupChatInfo field.
     */
    static GroupChatInfo access$100(GroupChatInfoFragment fragment) {
        return fragment.groupChatInfo;
    }

    /**
     * Static accessor that returns the current chatListener, which is null while the fragment is
     * detached.
     */
    static ChatFragment.ChatListener access$200(GroupChatInfoFragment fragment) {
        return fragment.chatListener;
    }

    /**
     * Static accessor that returns logoPath, which after a crop points at the cropped image rather
     * than the stored logo.
     */
    static String access$300(GroupChatInfoFragment fragment) {
        return fragment.logoPath;
    }

    /**
     * Static accessor that returns txtShareLocation, which is null after onDestroyView.
     */
    static TextView access$400(GroupChatInfoFragment fragment) {
        return fragment.txtShareLocation;
    }

    /**
     * Static accessor that returns txtMessageToneValue, which is null after onDestroyView.
     */
    static TextView access$700(GroupChatInfoFragment fragment) {
        return fragment.txtMessageToneValue;
    }

    /**
     * Static accessor that returns txtDoNotDisturbValue, which is null after onDestroyView.
     */
    static TextView access$800(GroupChatInfoFragment fragment) {
        return fragment.txtDoNotDisturbValue;
    }

    /**
     * Returns the same listener as access$200.
     */
    static ChatFragment.ChatListener getChatListener(GroupChatInfoFragment fragment) {
        return fragment.chatListener;
    }

    /**
     * Returns the same group as access$100.
     */
    static GroupChatInfo getGroupInfo(GroupChatInfoFragment fragment) {
        return fragment.groupChatInfo;
    }

    /**
     * Returns the fragment's localUserIdentity, the same value as access$000.
     */
    static UserIdentity getPeerIdentity(GroupChatInfoFragment fragment) {
        return fragment.localUserIdentity;
    }

    /** Opens the group editing screen, as a tap on the group name does. */
    static void editGroup(GroupChatInfoFragment fragment) {
        // The name only has a click handler for moderators and admins, so for other users this
        // does nothing. The view must still exist, since txtGroupName is null after onDestroyView.
        fragment.txtGroupName.performClick();
    }
}
