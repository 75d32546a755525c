/*
 * Stages one or more chat attachments before they are sent, showing each in a pager and in a
 * horizontal thumbnail strip, with a separate optional comment per attachment. The pager adapter
 * and the Carousel list adapter receive each new item together, so a pager position and a strip
 * position refer to the same attachment. Page changes set currentSelectedMessageGuid, and the text
 * watcher stores the input text in messagesCommentsHashMap under that GUID. sendAllAttachments
 * walks the strip's items, turns each comment into a payload or a separate text message, hands
 * everything to the activity's ChatListener and then asks the main listener to open ChatFragment.
 * If the fragment is destroyed before sending, the staged files are removed on a background
 * thread, and an optional secure keyboard, built by reflection when a preference is set, is
 * consulted on back, pause and keyboard hiding.
 */
package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.HashMap;

import net.dalnevex.client.android.R;
import o.Carousel;
import net.dalnevex.client.android.adapters.AddAttachmentViewerPagerAdapter;
import net.dalnevex.client.android.custom.views.CustomViewPager;
import net.dalnevex.client.android.custom.views.ImageSupportedEditText;
import o.setImagePanY;
import net.dalnevex.client.android.managers.AppearanceManager;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.CommentMessagePayload;
import net.dalnevex.client.android.models.GroupChatInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.recyclerview.MarginDecoration;
import net.dalnevex.client.android.utils.BundleBuilder;
import net.dalnevex.client.android.utils.ChatUtils;
import net.dalnevex.client.android.utils.KeyboardUtil;
import net.dalnevex.client.android.utils.LogUtil;
import net.dalnevex.client.android.utils.PreferenceUtil;

import runtime.ReflectionHelper;
import runtime.SecureKeyboardVisibilityListener;

public class AddAttachmentFragment extends MainFragment implements Carousel.ItemListener {

    /**
     * Key used by decodeString: each character index is multiplied by it and XORed into the table
     * entry, so the same table value decodes differently at each position.
     */
    private static long stringKey = 2763950030667993495L;

    /**
     * Table that decodeString reads slices of, by offset and length; the argument keys, the
     * preference name and the bundle keys used in this class are all read from it.
     */
    private static char[] stringTable = {};

    private RecyclerView attachmentsRecyclerView;

    private CustomViewPager attachmentsViewPager;

    private ImageSupportedEditText edtInput;

    private TextView txtIconBack;

    private Carousel addAttachmentViewerListAdapter;

    private AddAttachmentViewerPagerAdapter addAttachmentViewerPagerAdapter;

    /**
     * GUID of the attachment whose comment the input field is editing; it is the key used in
     * messagesCommentsHashMap. While it is null or empty, typed text is not stored.
     */
    private String currentSelectedMessageGuid;

    /**
     * Comment text per attachment, keyed by message GUID and stored trimmed on every edit; it is
     * read back when the selection changes and when sending, and an entry is dropped when its
     * attachment is removed.
     */
    private HashMap<String, String> messagesCommentsHashMap = new HashMap<>();

    /**
     * Set from the host activity in onAttach and cleared in onDetach; package-private so the icon
     * click listeners can use it. Every send goes through it, and while it is null, sends are
     * skipped.
     */
    ChatFragment.ChatListener chatListener;

    /**
     * Set as soon as sending starts; onDestroy reads it so that the files of attachments already
     * handed off are not deleted.
     */
    private boolean sent;

    /**
     * Instance of the class resolved by ReflectionHelper, created only when the preference checked
     * in onCreateView is true. Otherwise it stays null, and each later reflective call is guarded
     * on that.
     */
    private Object secureKeyboard;

    /**
     * Taken from the arguments; they filter which later attachments are accepted and name sender,
     * receiver and group when sending. Package-private so the click listener classes can put them
     * into bundles.
     */
    UserIdentity localUserIdentity;
    UserIdentity remoteUserIdentity;
    GroupChatInfo groupChatInfo;

    /**
     * Order matters here: both adapters are created before the arguments add the first attachment,
     * and before the page listener and the text watcher that read and write the shared selection
     * state are installed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_attachment, container, false);

        edtInput = view.findViewById(R.id.edt_input);
        txtIconBack = view.findViewById(R.id.txt_back);
        // Icon-font typeface so these text views render as glyph icons.
        txtIconBack.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        TextView txtIconChatAttachment = view.findViewById(R.id.icon_chat_attachment);
        txtIconChatAttachment.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        TextView txtIconSecure = view.findViewById(R.id.txt_icon_secure);
        txtIconSecure.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        TextView txtSend = view.findViewById(R.id.txt_send);
        txtSend.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        txtIconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guards against a click that arrives after the fragment is detached, when
                // getActivity would return null.
                if(isAdded() && getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        Bundle args = getArguments();

        // A grid with one row in the horizontal direction acts as a single scrolling thumbnail
        // strip.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1, GridLayoutManager.HORIZONTAL, false);
        attachmentsRecyclerView = view.findViewById(R.id.list_attachments);
        attachmentsRecyclerView.setLayoutManager(gridLayoutManager);

        attachmentsRecyclerView.addItemDecoration(new MarginDecoration(getContext()));
        attachmentsRecyclerView.setHasFixedSize(true);

        attachmentsViewPager = view.findViewById(R.id.view_pager_attachments_viewer);
        // Both adapters start empty, and the same ChatMessageInfo is added to each in turn, which
        // keeps their positions aligned.
        addAttachmentViewerPagerAdapter = new AddAttachmentViewerPagerAdapter(new ArrayList<ChatMessageInfo>(), getChildFragmentManager());
        attachmentsViewPager.setAdapter(addAttachmentViewerPagerAdapter);

        // Passing this as the Carousel.ItemListener routes strip taps and removals to
        // onItemClicked and onItemRemoved below.
        addAttachmentViewerListAdapter = new Carousel(new ArrayList<ChatMessageInfo>(), this, setImagePanY.cancel(this), getContext());
        attachmentsRecyclerView.setAdapter(addAttachmentViewerListAdapter);

        if(args != null) {
            // Each argument is read only when its key is present, so a missing key leaves the
            // matching field null, which onAttachmentAdded treats as "no filter" for remote
            // identity and group.
            if (args.containsKey(decodeString(0, '\0', 25).intern())) {
                localUserIdentity = args.getParcelable(decodeString(0, '\0', 25).intern());
            }

            if (args.containsKey(decodeString(25, '\0', 26).intern())) {
                remoteUserIdentity = args.getParcelable(decodeString(25, '\0', 26).intern());
            }

            if(args.containsKey(decodeString(51, '\u98a7', 21).intern())) {
                groupChatInfo = args.getParcelable(decodeString(51, '\u98a7', 21).intern());
            }

            if (args.containsKey(decodeString(72, '\0', 18).intern())) {
                ChatMessageInfo chatMessageInfo = args.getParcelable(decodeString(72, '\0', 18).intern());

                // An attachment key that is present but holds null closes the screen through the
                // same path as the back icon.
                if(chatMessageInfo == null) {
                    txtIconBack.performClick();
                } else {
                    // The first attachment is selected at once, so text typed before any swipe is
                    // stored under its GUID.
                    currentSelectedMessageGuid = chatMessageInfo.getGUID();
                    addAttachmentViewerPagerAdapter.addItem(chatMessageInfo);
                    addAttachmentViewerListAdapter.addItem(chatMessageInfo);
                }
            }
        }

        attachmentsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if(addAttachmentViewerListAdapter != null) {
                    currentSelectedMessageGuid = addAttachmentViewerListAdapter.selectItem(position, false);

                    edtInput.setText(messagesCommentsHashMap.get(currentSelectedMessageGuid));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Each click listener keeps a reference to this fragment to reach its keyboard, listeners
        // and identities.
        txtIconChatAttachment.setOnClickListener(new AttachmentIconClickListener(this));

        txtIconSecure.setOnClickListener(new SecureIconClickListener(this));

        edtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing "  hi " stores "hi", while whitespace-only input stores "",
                // which sendAllAttachments later treats as no comment.
                if(!TextUtils.isEmpty(currentSelectedMessageGuid)) {
                    messagesCommentsHashMap.put(currentSelectedMessageGuid, s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendAllAttachments();
            }
        });

        // The secure keyboard is set up only when this boolean preference is true; the default is
        // false.
        if(PreferenceUtil.getBooleanFromPreference(decodeString(90, '\0', 19).intern(), getContext(), false)) {
            FragmentActivity activity = getActivity();

            SecureKeyboardVisibilityListener
                    visibilityListener = new SecureKeyboardVisibilityListener() {
                @Override
                public void onSecureKeyboardVisibilityChange(boolean visible) {
                    if (attachmentsRecyclerView != null) {
                        attachmentsRecyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
                    }
                }
            };

            try {
                // The constructor is looked up by its exact parameter list (activity, four
                // booleans, listener); a mismatch makes reflection throw, and the error is
                // rethrown below.
                secureKeyboard = ((Class<?>) ReflectionHelper.resolveClass('\0', 0, 4))
                        .getDeclaredConstructor(Activity.class, boolean.class, boolean.class, boolean.class,
                                boolean.class, SecureKeyboardVisibilityListener.class)
                        .newInstance(activity, true, true, false, true, visibilityListener);
            } catch (Throwable e) {
                // Reflection wraps an exception thrown inside the target in
                // InvocationTargetException, so the cause is unwrapped and rethrown unchecked
                // through rethrow, which exposes the real failure.
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }

            // The root layout is passed to the secure keyboard through a one-argument ViewGroup
            // method found by name on the resolved class.
            ViewGroup parentLayout = view.findViewById(R.id.lyt_root);

            try {
                ((Class<?>) ReflectionHelper.resolveClass('\0', 0, 4)).getMethod("", ViewGroup.class)
                        .invoke(secureKeyboard, parentLayout);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }

        // Rich content committed from the input method is staged as an animated GIF attachment,
        // but only when it carries a content URI.
        edtInput.setKeyBoardInputCallbackListener(new ImageSupportedEditText.KeyBoardInputCallbackListener() {
            @Override
            public void onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
                if(inputContentInfo != null && inputContentInfo.getContentUri() != null) {
                    onAnimatedGIFSelected(inputContentInfo.getContentUri());
                }
            }
        });

        return view;
    }

    /**
     * Example with strip items [image A with "hi", document B with "notes"]: A gets a comment
     * payload and is sent; then a text message "notes" is sent, followed by B. An item whose
     * comment is missing or empty is sent unchanged.
     */
    private void sendAllAttachments() {
        if(addAttachmentViewerListAdapter != null) {
            // Set before anything is sent, so that onDestroy keeps the files even if a send fails
            // partway through the loop.
            sent = true;

            ArrayList<ChatMessageInfo> chatMessageInfoArrayList = addAttachmentViewerListAdapter.getItems();

            if(chatMessageInfoArrayList != null) {
                for (int i = 0; i < chatMessageInfoArrayList.size(); i++) {
                    ChatMessageInfo chatMessageInfo = chatMessageInfoArrayList.get(i);

                    String messageGuid = chatMessageInfo.getGUID();

                    String comment = null;

                    // Only a non-empty stored comment counts; the "" seeded in onAttachmentAdded,
                    // or a comment trimmed to nothing, leaves comment null.
                    if(!TextUtils.isEmpty(messagesCommentsHashMap.get(messageGuid))) {
                        comment = messagesCommentsHashMap.get(messageGuid);
                    }

                    if (!TextUtils.isEmpty(comment)) {

                        // handle comment
                        if (chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.IMAGE) || chatMessageInfo.getMessageType().equals(ChatMessageInfo.ChatMessageType.VIDEO)) {
                            try {
                                // If creating the payload throws, the error is only logged and the
                                // image or video is still sent, without its comment.
                                chatMessageInfo.setMessagePayload(CommentMessagePayload.createObject(comment));
                            } catch(Exception e) {
                                LogUtil.printStackTrace(e);
                            }

                        } else {
                            // create new chat info object containing the text
                            final ChatMessageInfo commentChatMessageInfo = ChatUtils.generateChatMessage(comment, ChatMessageInfo.ChatMessageType.TEXT, localUserIdentity, remoteUserIdentity);
                            // The comment message takes the attachment's timestamp so both carry
                            // the same time.
                            commentChatMessageInfo.setTimeStamp(chatMessageInfo.getTimeStamp());

                            if (chatListener != null) {
                                chatListener.sendChatMessage(commentChatMessageInfo, localUserIdentity, groupChatInfo, true);
                            }
                        }
                    }

                    // send the message itself
                    if (chatListener != null) {
                        chatListener.sendChatMessage(chatMessageInfo, localUserIdentity, groupChatInfo, true);
                    }
                }
            }

            // After sending, requests ChatFragment in NORMAL mode; the outer bundle names the
            // fragment class and its transition animations, and a nested bundle carries the chat
            // type ordinal.
            if(mainFragmentListener != null) {
                Bundle chatBundle = new BundleBuilder()
                        .putInt(decodeString(227, '\u5ce5', 4).intern(), ChatFragment.TYPE.NORMAL.ordinal())
                        .build();

                Bundle args = new BundleBuilder()
                        .putBoolean(decodeString(109, '\0', 16).intern(), false)
                        .putBoolean(decodeString(125, '\0', 17).intern(), true)
                        .putString(decodeString(142, '\u1ad7', 6).intern(), decodeString(148, '\u93ea', 4).intern())
                        .putInt(decodeString(152, '\0', 9).intern(), R.anim.out_to_left)
                        .putInt(decodeString(161, '\u3eee', 13).intern(), R.anim.out_to_right)
                        .putInt(decodeString(174, '\0', 10).intern(), R.anim.in_from_right)
                        .putInt(decodeString(184, '\ubeb4', 14).intern(), R.anim.in_from_left)
                        .putString(decodeString(198, '\u73c8', 14).intern(), ChatFragment.class.getName())
                        .putParcelable(decodeString(212, '\0', 15).intern(), chatBundle)
                        .build();

                mainFragmentListener.startFragment(args);
            }
        }
    }

    @Override
    public void onAttachmentAdded(ChatMessageInfo chatMessageInfo, UserIdentity localUserIdentity, UserIdentity remoteUserIdentity, GroupChatInfo groupChatInfo) {

        if(addAttachmentViewerListAdapter != null && addAttachmentViewerPagerAdapter != null) {
            if (this.localUserIdentity.equals(localUserIdentity)) {
                if((this.remoteUserIdentity == null || this.remoteUserIdentity.equals(remoteUserIdentity))) {
                    if(this.groupChatInfo == null || this.groupChatInfo.equals(groupChatInfo)) {
                        addAttachmentViewerPagerAdapter.addItem(chatMessageInfo);
                        addAttachmentViewerListAdapter.addItem(chatMessageInfo);

                        currentSelectedMessageGuid = chatMessageInfo.getGUID();
                        // Seeding "" replaces any earlier comment for this GUID; setText then
                        // fires the watcher, which stores the trimmed empty text again.
                        messagesCommentsHashMap.put(currentSelectedMessageGuid, "");
                        edtInput.setText(messagesCommentsHashMap.get(currentSelectedMessageGuid));
                    }
                }
            }
        }
    }

    /**
     * Building the GIF message runs on the thread pool, and the result is posted back through
     * handler so that the adapters and views are changed on the thread that owns the handler;
     * failures are only logged.
     */
    public void onAnimatedGIFSelected(final Uri contentUri) {
        if(contentUri == null) {
            return;
        }

        ThreadPoolManager.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ChatMessageInfo chatMessageInfo = ChatUtils.generateAnimatedGIFChatMessageFromUri(contentUri, localUserIdentity, remoteUserIdentity);

                    // When handler is null, the generated message is dropped and nothing is
                    // staged.
                    if(AddAttachmentFragment.this.handler != null) {
                        AddAttachmentFragment.this.handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The fragment may have been removed while the GIF was being
                                // built; the isAdded check skips the update then.
                                if (AddAttachmentFragment.this.isAdded()) {
                                    onAttachmentAdded(chatMessageInfo, localUserIdentity, remoteUserIdentity, groupChatInfo);
                                }
                            }
                        });
                    }
                } catch(Throwable e) {
                    LogUtil.printStackTrace(e);
                }
            }
        });
    }

    @Override
    public void onChatSecurityOverlayMessageSend(int selfDestructTimeInMinutes,
                                                 String pin,
                                                 boolean shareable,
                                                 boolean eyesOnly,
                                                 boolean certifiedReceipt) {

        if(addAttachmentViewerListAdapter != null) {
            ArrayList<ChatMessageInfo> chatMessageInfoArrayList = addAttachmentViewerListAdapter.getItems();

            if(chatMessageInfoArrayList != null) {
                for(int i = 0; i < chatMessageInfoArrayList.size(); i++) {
                    ChatMessageInfo chatMessageInfo = chatMessageInfoArrayList.get(i);
                    chatMessageInfo.setSelfDestructTime(selfDestructTimeInMinutes);
                    chatMessageInfo.setPin(pin);
                    chatMessageInfo.setShareable(shareable);
                    chatMessageInfo.setEyesOnly(eyesOnly);
                    chatMessageInfo.setRequiresCertifiedReceipt(certifiedReceipt);
                    chatMessageInfo.renamePrivateMessageFile();
                }
            }

            sendAllAttachments();
        }
    }

    @Override
    public void onItemClicked(ChatMessageInfo chatMessageInfo, int position) {
        if(attachmentsViewPager != null && position >= 0 && position < addAttachmentViewerPagerAdapter.getCount()) {
            attachmentsViewPager.setCurrentItem(position, true);
        }
    }

    @Override
    public void onItemRemoved(ChatMessageInfo chatMessageInfo, int position) {
        if(addAttachmentViewerPagerAdapter != null) {
            messagesCommentsHashMap.remove(chatMessageInfo.getGUID());

            addAttachmentViewerPagerAdapter.removeItem(position);

            ChatMessageInfo nextSelectedMessageInfo = addAttachmentViewerListAdapter.getSelectedItem();

            if(nextSelectedMessageInfo != null) {

                currentSelectedMessageGuid = nextSelectedMessageInfo.getGUID();
                edtInput.setText(messagesCommentsHashMap.get(currentSelectedMessageGuid));
            }
        }
    }

    /**
     * Hides the system keyboard twice, through the activity and through the input field's window
     * token, then calls a no-argument method on the secure keyboard by reflection. Exceptions are
     * logged rather than passed to the caller.
     */
    final void hideKeyboard() {
        try {
            KeyboardUtil.hideSoftKeyBoard(getActivity());
            KeyboardUtil.hideSoftKeyBoard(getContext(), edtInput.getWindowToken());

            if(secureKeyboard != null) {
                try {
                    ((Boolean) ((Class<?>) ReflectionHelper.resolveClass('\0', 0, 4))
                            .getMethod("", (Class<?>[]) null).invoke(secureKeyboard, (Object[]) null)).booleanValue();
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw rethrow(cause != null ? cause : e);
                }
            }
        } catch(Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public int getSoftInputMode() {
        // The keyboard starts hidden, and the window resizes when it appears, which lets
        // onKeyboardVisibilityChanged hide the strip.
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    }

    @Override
    public void onKeyboardVisibilityChanged(boolean visible) {
        super.onKeyboardVisibilityChanged(visible);

        if(attachmentsRecyclerView != null) {
            attachmentsRecyclerView.setVisibility(visible ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed(boolean userTriggered) {
        if (secureKeyboard != null) {
            boolean hasSecureKeyboardOpen;

            try {
                hasSecureKeyboardOpen = ((Boolean) ((Class<?>) ReflectionHelper.resolveClass('\0', 0, 4))
                        .getMethod("", (Class<?>[]) null).invoke(secureKeyboard, (Object[]) null)).booleanValue();
            } catch(Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }

            if (hasSecureKeyboardOpen) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onPause() {
        // The secure keyboard's no-argument method is invoked before super.onPause, while the
        // fragment is still in its resumed state.
        if (secureKeyboard != null) {
            try {
                ((Class<?>) ReflectionHelper.resolveClass('\0', 0, 4))
                        .getMethod("", (Class<?>[]) null).invoke(secureKeyboard, (Object[]) null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                throw rethrow(cause != null ? cause : e);
            }
        }
        super.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if(addAttachmentViewerListAdapter != null && !sent) {
            // The list is captured here because the adapter field is set to null just below, while
            // the background task still needs the items.
            final ArrayList<ChatMessageInfo> chatMessageInfoArrayList = addAttachmentViewerListAdapter.getItems();

            ThreadPoolManager.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // remove the files of the unsent attachments
                    if(chatMessageInfoArrayList != null) {
                        for (int k = 0; k < chatMessageInfoArrayList.size(); k++) {
                            ChatUtils.removeChatMessageFiles(chatMessageInfoArrayList.get(k));
                        }
                    }
                }
            });
        }

        attachmentsRecyclerView = null;
        addAttachmentViewerListAdapter = null;
        attachmentsViewPager = null;
        addAttachmentViewerPagerAdapter = null;
        edtInput = null;
        txtIconBack = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            chatListener = (ChatFragment.ChatListener) getActivity();
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        chatListener = null;
    }

    // Decodes a string stored in the character table using the key and the given mask.
    private static String decodeString(int offset, char mask, int length) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // Example: at i = 0 the result is table[offset] ^ mask; at i = 1 the low 16 bits of
            // stringKey are XORed in as well, since the char cast keeps only 16 bits. offset +
            // length must stay within the table.
            result[i] = (char) (stringTable[offset + i] ^ i * stringKey ^ mask);
        }
        return new String(result);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged;
        // the RuntimeException return type lets callers write throw rethrow(...) and still end the
        // branch.
        throw (T) thrown;
    }

}
