/*
 * Drives a screen that collects a group name, an optional logo and a list of participants, then
 * creates the group in the background. onCreate fixes one random group guid and one GroupChatInfo
 * that every later step reuses. onCreateView binds the views and listeners, and the contact
 * callbacks add members to the shared participants list that the adapter renders. The create
 * button builds the final GroupChatInfo and hands it to CreateGroupTask, which stores the group
 * and a service message; onPostExecute then sends the message and leaves the screen. Most
 * collaborators are reached through invokeResolved, which calls a named method on a class object
 * chosen at run time, and string constants come from decode.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import info.briletia.iocipher.File;
import info.briletia.iocipher.FileOutputStream;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.adapters.GroupChatParticipantsAdapter;
import net.dalnevex.client.android.custom.views.CustomSnackbar;
import net.dalnevex.client.android.database.IOCipherContentProvider;
import net.dalnevex.client.android.exceptions.UnAbleToGetCustomerGuidErrorException;
import net.dalnevex.client.android.fragments.dialogs.RecreatedUserActionsBottomSheetDialogFragment;
import net.dalnevex.client.android.models.BroadcastMessage;
import net.dalnevex.client.android.models.ChatMessageDeliveryStatus;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.FavouriteContactInfo;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.GroupChatMemberInfo;
import net.dalnevex.client.android.models.GroupChatServiceMessage;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.services.job.intentservice.SendMessageJobIntentService;

import o.UserRecreationManager;
import o.OnTrimMemoryProvider;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.PlaybackStateCompat$Actions;
import o.combineArrayExtra;
import o.getContentPaddingLeft;
import o.getLayoutDuringTransition;
import o.lambda$new$1;
import o.onPictureInPictureModeChanged;
import o.onRetainCustomNonConfigurationInstance;
import o.setImagePanX;
import o.setImagePanY;

import one.socializer.android.R;

/**
 * The adapter is built with this fragment as its listener (see onCreateView), so participant
 * warning clicks and removals come back to the overrides below.
 */
public class CreateGroupChatFragment extends MainFragment implements GroupChatParticipantsAdapter.INotificationSideChannel {

    // Key parts of the block cipher used by decode()
    private static char keyPart3 = '\u49e2';
    /**
     * These parts are read only inside decode's round loop, so changing any of them changes every
     * string decode returns.
     */
    private static char keyPart2 = '\uf8c4';
    private static char keyPart1 = '\ucbab';
    private static char keyPart0 = '\u22c3';

    EditText nameEdit;
    TextView participantsCountText;
    TextView addParticipantText;
    ImageView logoImage;
    RecyclerView recyclerView;
    TextView createButton;
    LinearLayout addParticipantLayout;
    View bottomBorder;
    /**
     * Generated once in onCreate and stamped on groupInfo and on every member record, so the group
     * and its members share one id for the life of this fragment instance.
     */
    String groupGuid;
    /**
     * Shared by reference with participantsAdapter: handleSelectedContact inserts at index 0 and
     * notifies the adapter, so list and adapter must change together. createGroup appends the
     * admin at the end.
     */
    ArrayList<GroupChatMemberInfo> participants;
    GroupChatParticipantsAdapter participantsAdapter;
    UserIdentity currentUser;
    /**
     * Non-null once a create has started; the create button checks it so a second tap starts no
     * second task. It is never reset, so one fragment instance starts at most one task.
     */
    CreateGroupChatFragment.CreateGroupTask createGroupTask;
    GroupChatInfo groupInfo;
    /**
     * Recomputed from groupInfo after a picked image is copied; onCreateView builds the File it
     * may reload the logo from out of this path.
     */
    String logoPath;
    /**
     * Kept so closeRecreatedUserActionsBottomSheet can dismiss the sheet that
     * showRecreatedUserActions opened.
     */
    private RecreatedUserActionsBottomSheetDialogFragment recreatedUserActionsBottomSheet;
    /**
     * Registered as a field initializer, so registration happens before the fragment is created,
     * which activity-result launchers require. The callback ignores unsuccessful results and does
     * the copy inside a Runnable handed to an executor object obtained by reflection.
     */
    ActivityResultLauncher<onPictureInPictureModeChanged> imagePickerLauncher = registerForActivityResult(
            new onRetainCustomNonConfigurationInstance(), result -> {
                if (!result.isSuccessful()) {
                    return;
                }
                // A static, no-argument lookup on a run-time class yields the object that receives
                // the copy Runnable at the end of this callback.
                Object executor = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217),
                        "asInterface", null, null);
                Runnable runnable = () -> {
                    Uri uri = result.getUriContent();
                    // Passes two decoded strings, the second suffixed with the picked uri's path,
                    // to a static two-String method.
                    invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                            "onTransact", new Class<?>[]{String.class, String.class}, null,
                            decode(23, new char[]{}).intern(),
                            decode(12, new char[]{}).intern() + uri.getPath());

                    try {
                        File file = new File(groupInfo.getLogoPath(getContext()));
                        invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313, 51, (char) 0),
                                "asInterface", new Class<?>[]{java.io.File.class}, null, file);

                        // Opening the picked uri can throw; that failure lands in the catch below
                        // and leaves secureFileExists untouched.
                        InputStream fis = getContext().getContentResolver().openInputStream(uri);

                        FileOutputStream fos = new FileOutputStream(file);
                        // Copies from the picked uri into the secure-storage output stream through
                        // a static helper. The flag below is set only if this call returns without
                        // throwing.
                        invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313, 51, (char) 0),
                                "onTransact", new Class<?>[]{InputStream.class, OutputStream.class}, null, fis, fos);
                        // This is the only place the flag is set to true, so the reload branch in
                        // onCreateView runs only after a copy has finished.
                        groupInfo.setSecureFileExists(true);
                        logoPath = groupInfo.getLogoPath(getContext());


                        String filePath = file.getAbsolutePath();
                        IOCipherContentProvider.INotificationSideChannel(filePath);


                        // With no handler the file stays written and flagged but the ImageView is
                        // not refreshed here; onCreateView shows it when it next builds the view,
                        // through the secureFileExists branch.
                        if (handler == null){
                            return;
                        }
                        // Image loading is posted through handler. logoImage is checked again
                        // inside because onDestroyView can null it between posting and running.
                        handler.post(() -> {
                            if (logoImage != null) {
                                setImagePanX<Drawable> request = setImagePanY.cancel(this)
                                        .asBinder((Uri) invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313, 51, (char) 0),
                                                "cancel", new Class<?>[]{java.io.File.class}, null, file));
                                // Center crop runs first, then rounded corners. The corner radius
                                // comes from a static (Resources, float) call given 50, and is
                                // truncated to int.
                                Transformation[] transformations = new Transformation[2];
                                transformations[0] = new CenterCrop();
                                float cornerRadius = (Float) invokeResolved(OnTrimMemoryProvider.asBinder(16, (char) 58566, 19),
                                        "cancel", new Class<?>[]{Resources.class, float.class}, null, getResources(), 50.0F);
                                transformations[1] = new PlaybackStateCompat$Actions((int) cornerRadius);
                                request.INotificationSideChannel(transformations).onTransact(logoImage);
                            }

                        });

                    } catch (Throwable t) {
                        // A failure while resolving or copying goes to a static Throwable handler
                        // instead of escaping the Runnable. The posted display block runs later,
                        // outside this try.
                        invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                                "asBinder", new Class<?>[]{Throwable.class}, null, t);
                    }
                };
                // Submits the Runnable to the executor obtained at the top of this callback.
                invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8188, 12, (char) 9217),
                        "INotificationSideChannel", new Class<?>[]{Runnable.class}, executor, runnable);
            });


    /**
     * Runs before onCreateView, so participants, groupGuid and groupInfo exist before any view or
     * callback touches them. Nothing is restored from savedInstanceState, so a recreated fragment
     * starts with an empty list and a new guid.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        participants = new ArrayList<>();
        groupGuid = UUID.randomUUID().toString();
        groupInfo = new GroupChatInfo();
        groupInfo.setGuid(groupGuid);
        logoPath = groupInfo.getLogoPath(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_create_group_chat, container, false);
        TextView cancelText = rootView.findViewById(R.id.txt_cancel);
        createButton = rootView.findViewById(R.id.txt_create);
        participantsCountText = rootView.findViewById(R.id.txt_number_of_participants);
        addParticipantText = rootView.findViewById(R.id.txt_add_participant);
        logoImage = rootView.findViewById(R.id.icon_edit_group_chat_img);
        nameEdit = rootView.findViewById(R.id.edt_name);
        recyclerView = rootView.findViewById(R.id.list_participants);
        addParticipantLayout = rootView.findViewById(R.id.lyt_add_participant);
        bottomBorder = rootView.findViewById(R.id.list_participants_bottom_border);

        // Precondition: the arguments Bundle must exist and carry the current user under a decoded
        // key. A null getArguments() throws here.
        currentUser = getArguments().getParcelable(decode(25, new char[]{}).intern());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets the same participants list, not a copy, so items added before a view
        // rebuild show again in the new RecyclerView.
        participantsAdapter = new GroupChatParticipantsAdapter(participants, this, GroupChatParticipantsAdapter.GroupChatParticipantsAdapterType.CREATE_GROUP, getContext());
        recyclerView.setAdapter(participantsAdapter);

        // A helper object built from the context is applied to the add-participant layout; a
        // second helper built the same way supplies the label's typeface.
        Object layoutHelper = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "asBinder", new Class<?>[]{Context.class}, null, getContext());
        invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "asBinder", new Class<?>[]{View.class}, layoutHelper, addParticipantLayout);

        Object textHelper = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "asBinder", new Class<?>[]{Context.class}, null, getContext());
        addParticipantText.setTypeface((Typeface) invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440),
                "cancel", null, textHelper));
        // Fills a decoded format string with two string resources to build the add-participant
        // label.
        addParticipantText.setText(String.format(decode(9, new char[]{}).intern(), getString(2131953097), getString(2131952232)));
        updateParticipantsCount();
        // On first creation the list is empty and the border starts hidden. After a view rebuild
        // it reflects members that were already added.
        bottomBorder.setVisibility(participants.size() > 0 ? View.VISIBLE : View.GONE);

        cancelText.setOnClickListener(v -> {
            // hides the soft keyboard
            try {
                invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185, 11, (char) 0),
                        "INotificationSideChannel", new Class<?>[]{Context.class, IBinder.class}, null,
                        getContext(), nameEdit.getWindowToken());
            } catch (Exception e) {
                // A failure to hide the keyboard is reported and swallowed, so navigation still
                // happens.
                invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                        "asBinder", new Class<?>[]{Throwable.class}, null, e);
            }
            // Leaves the screen through navigator.onTransact, the same call onPostExecute makes
            // after a successful create.
            navigator.onTransact();
        });

        // Builds the contact picker's arguments by reflection: it creates a no-argument instance,
        // adds a decoded key paired with TYPE_ADD_GROUP_CHAT_PARTICIPANT, then calls a build
        // method that returns the Bundle.
        addParticipantLayout.setOnClickListener(v -> {
            try {
                invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185, 11, (char) 0),
                        "INotificationSideChannel", new Class<?>[]{Context.class, IBinder.class}, null,
                        getContext(), nameEdit.getWindowToken());
            } catch (Exception e) {
                invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                        "asBinder", new Class<?>[]{Throwable.class}, null, e);
            }
            // builds the arguments of the contact selection screen
            Object argsBuilder;
            try {
                argsBuilder = ((Class<?>) lambda$new$1.asInterface((char) 0, 206, 51))
                        .getDeclaredConstructor().newInstance();
            } catch (Throwable e) {
                // Unwraps instantiation errors to their cause and rethrows them unchecked, the
                // same way invokeResolved does.
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
            Object filledBuilder = invokeResolved(lambda$new$1.asInterface((char) 0, 206, 51),
                    "INotificationSideChannel", new Class<?>[]{String.class, String.class}, argsBuilder,
                    decode(4, new char[]{}).intern(), CreateForwardChatOrAddParticipantFragment.TYPE_ADD_GROUP_CHAT_PARTICIPANT);
            Bundle args = (Bundle) invokeResolved(lambda$new$1.asInterface((char) 0, 206, 51),
                    "cancel", null, filledBuilder);
            // Navigates to a destination named by a decoded string, passing the built Bundle.
            navigator.asBinder(decode(26, new char[]{}).intern(), args);
        });
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so the button follows whether the trimmed name is empty.
                changeStateOfCreateButton();
            }
        });

        logoImage.setOnClickListener(v -> {
            // onDestroy unregisters the launcher and nulls it, so a late click does nothing.
            if (imagePickerLauncher != null){
                // Starts image picking through a static helper given this fragment and the
                // launcher; the result arrives in the callback registered on imagePickerLauncher.
                invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12960, 21, (char) 7150),
                        "asBinder", new Class<?>[]{MainFragment.class, ActivityResultLauncher.class}, null,
                        this, imagePickerLauncher);
            }
        });

        createButton.setOnClickListener(v -> {
            // Guards against double taps. The field is never cleared, so later taps stay ignored
            // even after the task ends.
            if (createGroupTask == null) {
                try {
                    invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12185, 11, (char) 0),
                            "INotificationSideChannel", new Class<?>[]{Context.class, IBinder.class}, null,
                            getContext(), nameEdit.getWindowToken());
                } catch (Exception e) {
                    invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209, 42, (char) 0),
                            "asBinder", new Class<?>[]{Throwable.class}, null, e);
                }
                // createGroup() runs here, on the click, before the task starts: it reads nameEdit
                // and appends the admin to participants.
                createGroupTask = new CreateGroupChatFragment.CreateGroupTask(this, createGroup());
                // Uses the shared thread pool rather than AsyncTask's default serial executor.
                createGroupTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        });


        File file = new File(logoPath);

        // Reloads the logo only after a copy has succeeded, for example when the view is rebuilt
        // after an image was picked.
        if (groupInfo.isSecureFileExists()) {
            setImagePanX<Drawable> request = setImagePanY.cancel(this)
                    .asBinder((Uri) invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313, 51, (char) 0),
                            "cancel", new Class<?>[]{java.io.File.class}, null, file));
            Transformation[] transformations = new Transformation[2];
            transformations[0] = new CenterCrop();
            float cornerRadius = (Float) invokeResolved(OnTrimMemoryProvider.asBinder(16, (char) 58566, 19),
                    "cancel", new Class<?>[]{Resources.class, float.class}, null, getResources(), 50.0F);
            transformations[1] = new PlaybackStateCompat$Actions((int) cornerRadius);
            request.INotificationSideChannel(transformations).onTransact(logoImage);
        }


        // Sets the initial button state. A fresh screen has no participants, so the button starts
        // disabled.
        changeStateOfCreateButton();
        return rootView;
    }

    /**
     * Finalizes the shared groupInfo from the current views and appends the current user as ADMIN.
     * Each call appends another admin, so it must run once per group; the createGroupTask guard in
     * the click handler ensures that. It needs nameEdit to be non-null.
     */
    private GroupChatInfo createGroup() {
        groupInfo.setTitle(nameEdit.getText().toString().trim());
        groupInfo.setGuid(groupGuid);
        groupInfo.setLogoUrl(null);
        // Picks one of two decoded encryption strings, based on the boolean from
        // combineArrayExtra.asBinder().cancel().
        groupInfo.setEncryption(combineArrayExtra.asBinder().cancel()
                ? decode(20, new char[]{}).intern()
                : decode(28, new char[]{}).intern());
        groupInfo.updateLastModifiedDateUnixTimeStamp();

        GroupChatMemberInfo adminMember = new GroupChatMemberInfo();
        adminMember.setMemberRole(GroupChatMemberInfo.Role.ADMIN);
        adminMember.setUserIdentity(currentUser);
        adminMember.setGroupGuid(groupGuid);
        participants.add(adminMember);
        // members becomes the same list object the adapter displays, now ending with the admin.
        groupInfo.setMembers(participants);
        return groupInfo;
    }

    /**
     * Enabled only when at least one participant exists and the trimmed name is non-empty. For
     * example, name "  " with 2 participants gives false, and "Team" with 0 gives false. A null
     * nameEdit skips the name test, and a null button is left alone, so the method can run before
     * views exist or after onDestroyView.
     */
    private void changeStateOfCreateButton() {
        boolean enableCreate = participants != null && participants.size() != 0;
        if (nameEdit != null && nameEdit.getText().toString().trim().isEmpty()) {
            enableCreate = false;
        }
        if (createButton != null) {
            if (enableCreate) {
                createButton.setEnabled(true);
            } else {
                createButton.setEnabled(false);
            }
        }
    }

    @Override
    public void onRecipientContactSelected(FavouriteContactInfo c) {
        if (participants != null) {
            handleSelectedContact(c);
        }
    }

    @Override
    public void onContactsSelected(ArrayList<FavouriteContactInfo> contacts) {
        if (contacts != null && participants != null) {
            for (FavouriteContactInfo c : contacts) {
                handleSelectedContact(c);
            }
        }
    }

    /**
     * Adds one contact as a MEMBER unless it is null, is the current user, or is already listed;
     * duplicates are found with equals on identities. A new member goes to index 0 and the adapter
     * is told of that single insert. Every path ends by refreshing the count label.
     */
    private void handleSelectedContact(FavouriteContactInfo c) {
        if (c != null && currentUser != null) {
            if (!currentUser.equals(c.getIdentity())) {
                for (GroupChatMemberInfo info : participants) {
                    // Each stored member must have a non-null identity, or this equals call
                    // throws.
                    if (info != null && info.getUserIdentity().equals(c.getIdentity())) {
                        updateParticipantsCount();
                        return;
                    }
                }
                GroupChatMemberInfo member = new GroupChatMemberInfo();
                member.setUserIdentity(c.getIdentity());
                member.setMemberRole(GroupChatMemberInfo.Role.MEMBER);
                member.setGroupGuid(groupGuid);
                participants.add(0, member);
                if (participantsAdapter != null) {
                    participantsAdapter.notifyItemInserted(0);
                }
                changeStateOfCreateButton();
            }
        }
        updateParticipantsCount();
    }

    private void updateParticipantsCount() {
        if (participantsCountText != null) {
            // The list size is the single format argument for the string resource.
            participantsCountText.setText(getString(2131952237, participants.size()));
        }
    }

    /**
     * Drops view references so the fragment holds no dead view tree. participants, groupInfo,
     * groupGuid and createGroupTask are kept, so a rebuilt view continues where the old one left
     * off.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        createButton = null;
        nameEdit = null;
        logoImage = null;
        participantsCountText = null;
        addParticipantText = null;
        recyclerView = null;
        addParticipantLayout = null;
        participantsAdapter = null;
        bottomBorder = null;
    }

    @Override
    public void onFragmentActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onParticipantClicked(GroupChatMemberInfo member, int position) {

    }

    /**
     * If the member's recreation was already accepted, only a warning snackbar appears. Otherwise
     * the new customer id is fetched and the action sheet opens. When the sheet's action fires,
     * the member's row is refreshed if the adapter still finds it; -1 means it was not found.
     */
    @Override
    public void onParticipantWarningClick(final GroupChatMemberInfo member) {
        if (UserRecreationManager.getInstance().isAccepted(member.getUserIdentity())) {
            CustomSnackbar.onTransact((ViewGroup) getView(), 2131952155, -1)
                    .asBinder(CustomSnackbar.Type.WARNING)
                    .show();
            return;
        }
        try {
            String code = UserRecreationManager.getInstance().getNewCustomerId(member.getUserIdentity());
            showRecreatedUserActions(member.getUserIdentity(), code, identity -> {
                int position = participantsAdapter.INotificationSideChannel(member);
                if (position != -1) {
                    participantsAdapter.notifyItemChanged(position);
                }
            });
        } catch (UnAbleToGetCustomerGuidErrorException e) {
            // without a customer guid there are no actions to offer
        }
    }

    @Override
    public void onParticipantRemoved() {
        // The adapter can report a removal after this fragment is detached; the isAdded check
        // stops view updates then.
        if (!isAdded()) return;
        updateParticipantsCount();
        changeStateOfCreateButton();
        // Border visibility follows the adapter's cancel() value here, while the count label uses
        // participants.size().
        bottomBorder.setVisibility(participantsAdapter.cancel() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the fragment weakly so a running task does not keep a destroyed fragment alive. group
     * and creator are captured when the task is built, on the main thread.
     */
    static class CreateGroupTask extends AsyncTask<String, Void, ChatMessageInfo> {

        private WeakReference<CreateGroupChatFragment> fragmentRef = null;
        private GroupChatInfo group;
        private UserIdentity creator;

        private CreateGroupTask(CreateGroupChatFragment fragment, GroupChatInfo group) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.group = group;
            this.creator = fragment.currentUser;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected ChatMessageInfo doInBackground(String... userParams) {
            // If the fragment is gone or detached when the work starts, nothing is stored and null
            // is returned, which onPostExecute treats as nothing to do.
            CreateGroupChatFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                Context context = CnxComBaseApp.asInterface();
                // A store object is obtained for the application context and given the group and
                // creator. Its result replaces group, so the message below and onPostExecute use
                // the returned version.
                Object groupStore = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4359, 20, (char) 42491),
                        "onTransact", new Class<?>[]{Context.class}, null, context);
                group = (GroupChatInfo) invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4359, 20, (char) 42491),
                        "INotificationSideChannel", new Class<?>[]{GroupChatInfo.class, UserIdentity.class}, groupStore,
                        group, creator);
                // Builds a GROUP_CHAT_SERVICE message announcing CREATED_GROUP with the group's
                // title. It runs from the creator to the creator, is marked read and SENDING, and
                // gets fresh random GUID and usmi values.
                ChatMessageInfo groupChatMessage = new ChatMessageInfo();
                groupChatMessage.setGUID(UUID.randomUUID().toString());
                groupChatMessage.setUsmi(UUID.randomUUID().toString());
                groupChatMessage.setSenderIdentity(creator);
                groupChatMessage.setRecipientIdentity(creator);
                groupChatMessage.setGroupChatInfo(group);
                groupChatMessage.setGroupChatGuid(group.getGuid());
                groupChatMessage.setGroupChatServiceMessageVisible(true);
                groupChatMessage.setMessageType(ChatMessageInfo.ChatMessageType.GROUP_CHAT_SERVICE);
                groupChatMessage.setMessageDirection(ChatMessageInfo.ChatMessageDirection.SENT);
                groupChatMessage.setMessageDeliveryStatus(ChatMessageDeliveryStatus.DeliveryStatus.SENDING);
                groupChatMessage.setTimeStamp(new Date());
                groupChatMessage.setRead(true);
                GroupChatServiceMessage messageInfo = new GroupChatServiceMessage();
                messageInfo.setAction(GroupChatServiceMessage.GroupChatServiceMessageAction.CREATED_GROUP);
                messageInfo.setUserIdentifier(creator);
                messageInfo.setNewTitle(group.getTitle());
                groupChatMessage.setGroupChatServiceMessage(messageInfo);
                groupChatMessage.updateSendingChatMessageDeliveryStatuses();
                // A database object yields a message helper whose call returns a local id. -1
                // counts as failure: the follow-up call is skipped and the task returns null.
                Object db = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606),
                        "asInterface", new Class<?>[]{Context.class}, null, CnxComBaseApp.asInterface());
                Object messageHelper = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606),
                        "INotificationSideChannel$Default", null, db);
                long localId;
                localId = (Long) invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703, 18, (char) 42270),
                        "asInterface", new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, messageHelper,
                        groupChatMessage, creator);

                if (localId != -1) {
                    Context appContext = CnxComBaseApp.asInterface();
                    // The database and helper are looked up again before the second helper call on
                    // the same message and creator.
                    db = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606),
                            "asInterface", new Class<?>[]{Context.class}, null, appContext);
                    messageHelper = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606),
                            "INotificationSideChannel$Default", null, db);
                    invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(4703, 18, (char) 42270),
                            "onTransact", new Class<?>[]{ChatMessageInfo.class, UserIdentity.class}, messageHelper,
                            groupChatMessage, creator);
                    return groupChatMessage;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(ChatMessageInfo message) {
            // Runs on the main thread. Only with a non-null message and an attached fragment does
            // it send the message, close this screen, publish the participant count and open the
            // new group.
            CreateGroupChatFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                if (message != null) {
                    SendMessageJobIntentService.sendMessage(message, creator, CnxComBaseApp.asInterface());
                    fragment.navigator.onTransact();
                    Object event = invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6225, 27, (char) 0),
                            "INotificationSideChannel", null, null);
                    // participants.size() includes the admin appended by createGroup. For example,
                    // picking two contacts gives 3.
                    invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(6225, 27, (char) 0),
                            "asBinder", new Class<?>[]{int.class}, event, fragment.participants.size());
                    // Static call given the activity, the stored group and the creator, with null
                    // for the contact and broadcast arguments.
                    invokeResolved(PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8574, 8, (char) 37278),
                            "INotificationSideChannel",
                            new Class<?>[]{Activity.class, FavouriteContactInfo.class, GroupChatInfo.class,
                                    UserIdentity.class, BroadcastMessage.class},
                            null,
                            fragment.getActivity(),
                            null,
                            group,
                            creator,
                            null
                    );
                }
            }
        }
    }

    private void showRecreatedUserActions(
            UserIdentity participant,
            String userGuid,
            getLayoutDuringTransition<UserIdentity> callback) {
        // The sheet's action is forwarded to callback with the same participant the sheet was
        // opened for.
        recreatedUserActionsBottomSheet = RecreatedUserActionsBottomSheetDialogFragment.newInstance(participant, userGuid, () -> {
            callback.invoke(participant);
        });
        // Shown as a child fragment, tagged with the sheet's class name.
        recreatedUserActionsBottomSheet.show(getChildFragmentManager(), RecreatedUserActionsBottomSheetDialogFragment.class.getName());
    }

    private void closeRecreatedUserActionsBottomSheet() {
        // Does nothing when no sheet is held, and forgets the sheet after dismissing it.
        if (recreatedUserActionsBottomSheet != null) {
            recreatedUserActionsBottomSheet.dismiss();
            recreatedUserActionsBottomSheet = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the launcher and nulls the field, which the logo click listener checks
        // before using it.
        if (imagePickerLauncher != null) {
            imagePickerLauncher.unregister();
            imagePickerLauncher = null;
        }
    }

    // Decodes an encrypted string constant and keeps its first length chars
    private static String decode(int length, char[] encoded) {
        String s;
        // The loop index is a shared static field, getContentPaddingLeft.onTransact, so this lock
        // keeps two concurrent decodes from moving each other's position.
        synchronized (getContentPaddingLeft.cancel) {
            char[] decoded = new char[encoded.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            // Chars are handled in pairs, so the encoded array's length must be even or the read
            // of the second char goes out of bounds.
            while (getContentPaddingLeft.onTransact < encoded.length) {
                block[0] = encoded[getContentPaddingLeft.onTransact];
                block[1] = encoded[getContentPaddingLeft.onTransact + 1];
                // sum restarts for every pair, so each pair decodes on its own. Over 16 rounds the
                // second char is updated from the first, then the first from the second, using
                // shifts, the key parts and sum, and sum falls by 40503 after each round.
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyPart2 ^ (block[0] >>> 5) + keyPart3;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyPart0 ^ (block[1] >>> 5) + keyPart1;
                    sum -= 40503;
                }
                decoded[getContentPaddingLeft.onTransact] = block[0];
                decoded[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            // Keeps only the first length chars of the decoded buffer; length must not exceed the
            // buffer size.
            s = new String(decoded, 0, length);
        }
        return s;
    }

    // Invokes a method of a class resolved at run time; a reflection failure surfaces as its cause
    private static Object invokeResolved(Object type, String methodName, Class<?>[] parameterTypes, Object target, Object... args) {
        try {
            // getMethod finds only public methods, inherited ones included, and a null target
            // means a static call. Errors from the called method arrive wrapped, so the cause is
            // rethrown as the original exception; errors without a cause are rethrown as they are.
            return ((Class<?>) type).getMethod(methodName, parameterTypes).invoke(target, args);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Lets a checked Throwable escape without a throws clause: the cast to T is erased, so the
     * original exception is thrown unchanged. The RuntimeException return type exists only so
     * callers can write "throw rethrow(...)", which lets the compiler see that the path ends
     * there.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
