package net.dalnevex.client.android.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.ThreadPoolManager;
import net.dalnevex.client.android.navigation.Navigation;

/**
 * The chat screen: hosts the chat fragment (and the fragments it opens) in R.id.container; the extras of the
 * starting intent are the chat fragment's arguments. The broadcast receivers ChatActivity$7, $10, $11, $12 and $14
 * compare the action with hidden strings: their actions are hidden data, so they stay unregistered.
 */
public class ChatActivity extends FragmentHostActivity {

    static final String CHAT_FRAGMENT = "net.dalnevex.client.android.fragments.ChatFragment";
    /** Request code of the document picker whose result ChatActivity$13 stores. */
    static final int REQUEST_CODE_PICK_DOCUMENT = 12301;

    /** Set while the active call bar is animated (ChatActivityAnimationListener clears it). */
    public boolean cancelAll;
    private boolean keyboardVisible;
    private boolean ready;
    private View fullScreenLoader;
    private View activeCallBar;
    /** The arguments of pending requests, by request code. */
    private final SparseArray<Object> requestArguments = new SparseArray<>();

    static boolean INotificationSideChannel(ChatActivity activity) {
        return activity.keyboardVisible;
    }

    static void access$5800(ChatActivity activity, boolean keyboardVisible) {
        activity.keyboardVisible = keyboardVisible;
    }

    static SparseArray<Object> asBinder(ChatActivity activity) {
        return activity.requestArguments;
    }

    static View asInterface(ChatActivity activity) {
        return activity.activeCallBar;
    }

    static boolean isReady(ChatActivity activity) {
        return activity.ready;
    }

    /** Calls the named hook on the activity's fragments. */
    static void invokeMethod(ChatActivity activity, String name, Object[] args, Class[] types) {
        dispatchToFragments(activity, name, args, types);
    }

    static void access$5900(ChatActivity activity, String name, Object[] args, Class[] types) {
        invokeMethod(activity, name, args, types);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        fullScreenLoader = findViewById(R.id.chat_full_screen_loader);
        activeCallBar = findViewById(R.id.chat_active_call_bar);
        activeCallBar.setOnClickListener(new ChatActivity$2(this));
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ChatActivity$4(this));
        if (savedInstanceState == null) {
            showChat(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showChat(intent);
    }

    private void showChat(Intent intent) {
        Bundle args = intent.getExtras() == null ? new Bundle() : intent.getExtras();
        try {
            showNavigation(R.id.container, Navigation.onTransact(Class.forName(CHAT_FRAGMENT))
                    .INotificationSideChannel(args).onTransact().animate(Navigation.AnimateScreen.NONE).asBinder(), false);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ready = true;
    }

    @Override
    public void onPause() {
        ready = false;
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_DOCUMENT && resultCode == RESULT_OK && data != null && data.getData() != null) {
            ThreadPoolManager.getInstance().execute(new ChatActivity$13(this, data));
        }
    }

    @Override
    protected void isCallInProgress(boolean callInProgress) {
        if (activeCallBar != null) {
            activeCallBar.setVisibility(callInProgress ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getFragmentContainerId() {
        return R.id.container;
    }

    @Override
    protected View getFullScreenLoader() {
        return fullScreenLoader;
    }
}
