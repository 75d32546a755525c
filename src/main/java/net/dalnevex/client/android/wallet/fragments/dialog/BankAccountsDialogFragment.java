/*
 * Shows a user's bank accounts in a bottom sheet that opens fully expanded, and lets the user
 * pick, add or delete an account. getSignatures loads the list in the background and hands it to
 * the UnusedAppRestrictionsBackportServiceConnection adapter. A click reports the account to the
 * BankAccountActionListener given to newInstance and closes the sheet. The adapter's
 * onAccountSelected path asks for confirmation, then runs onShortcutUsageReported with the account
 * hash and removes the row if it succeeds. Errors from either task go to a static asBinder method
 * that is looked up by reflection. onDestroyView clears the views, so later callbacks check them
 * for null.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.BankAccount;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.UnusedAppRestrictionsBackportServiceConnection;
import o.addStream;
import o.getNamedColorStateListFromInt;
import o.getSignatures;
import o.onShortcutUsageReported;

import one.socializer.android.R;

public class BankAccountsDialogFragment extends BaseBottomSheetDialogFragment {
    /**
     * Set only by newInstance and cleared in onDestroyView, so every use checks it for null first.
     */
    private BankAccountActionListener actionListener;
    private RecyclerView recyclerViewBankAccounts;
    /**
     * Created empty in onCreateView and filled by updateList; it is null once the view is
     * destroyed.
     */
    private UnusedAppRestrictionsBackportServiceConnection bankAccountListAdapter;
    private UnusedAppRestrictionsBackportServiceConnection.OnAccountClickListener bankAccountListAdapterListener;
    private RelativeLayout fullScreenLoader;
    /**
     * Passed to every background task and handed back to the listener together with the chosen
     * account.
     */
    private UserIdentity localUserIdentity;
    /**
     * Empty-state view, shown only when a load returns a list with no items.
     */
    private LinearLayout lytEmpty;
    /**
     * Both values are kept in fields, not in the arguments bundle: a recreated sheet closes itself.
     */
    public static BankAccountsDialogFragment newInstance(UserIdentity userIdentity, BankAccountActionListener actionListener) {
        BankAccountsDialogFragment bankAccountDialog = new BankAccountsDialogFragment();
        bankAccountDialog.actionListener = actionListener;
        bankAccountDialog.localUserIdentity = userIdentity;
        return bankAccountDialog;
    }
    public interface BankAccountActionListener {
        void onBankAccountAction(UserIdentity userIdentity, BankAccount bankAccount);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A sheet the system recreated has no listener to report the chosen account to, so it
        // closes.
        if (savedInstanceState != null && actionListener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // Waits for the show event because the sheet container only exists once the dialog is
        // shown; if the lookup returns null, the default peek behaviour stays.
        dialog.setOnShowListener(dialogInterface -> {
            final BottomSheetDialog bsd = (BottomSheetDialog) dialogInterface;
            FrameLayout bottomSheet = (FrameLayout) bsd.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                BottomSheetBehavior behaviour = BottomSheetBehavior.from(bottomSheet);
                // Uses the whole screen's height as the peek height, so the sheet never stops at a
                // partial height.
                behaviour.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bankaccounts_dialog, container, false);
        TextView cancel = view.findViewById(R.id.txt_cancel);
        fullScreenLoader = view.findViewById(R.id.full_screen_loader);
        recyclerViewBankAccounts = view.findViewById(R.id.list_bank_accounts);
        lytEmpty = view.findViewById(R.id.lyt_empty);
        // Hidden at first; tasks that receive this fragment can show it through showLoader.
        fullScreenLoader.setVisibility(View.GONE);
        recyclerViewBankAccounts.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewBankAccounts.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        bankAccountListAdapterListener = new UnusedAppRestrictionsBackportServiceConnection.OnAccountClickListener() {
            @Override
            public void onAccountClicked(BankAccount bankAccount, int position) {
                // Reports only when a listener is still attached and the account is non-null, but
                // the sheet closes in every case.
                if(actionListener != null && bankAccount != null) {
                    actionListener.onBankAccountAction(localUserIdentity, bankAccount);
                }
                dismiss();
            }

            @Override
            public void onAccountSelected(BankAccount bankAccount, int position) {
                if(bankAccount != null) {
                    // Deletion runs only after the user confirms in the child dialog; the empty
                    // onCancel leaves the list unchanged.
                    DeleteConfirmationDialogFragment.newInstance(getString(R.string.titleDeleteAction), getString(R.string.desDeleteBankAccount), getString(R.string.btnDelete2), new DeleteConfirmationDialogFragment.ActionListener() {
                        @Override
                        public void onAction() {
                            // Runs on the thread-pool executor, so this task does not wait behind
                            // other AsyncTasks.
                            new onShortcutUsageReported(localUserIdentity, bankAccount.getBankAccountHash(), BankAccountsDialogFragment.this, new getNamedColorStateListFromInt() {
                                @Override
                                public void onTransact(UserIdentity userIdentity) {
                                    if(bankAccountListAdapter != null) {
                                        // Removes by the position captured when the row was
                                        // selected; the adapter is null if the view was destroyed
                                        // before the task finished.
                                        bankAccountListAdapter.removeAccount(position);
                                    }
                                }

                                @Override
                                public void cancel(UserIdentity userIdentity, String errors) {
                                    try {
                                        if(getActivity() != null) {
                                            // The title here comes from the application-level
                                            // accessor rather than the fragment's getString.
                                            String title = CnxComBaseApp.INotificationSideChannel().getString(R.string.ErrorRequest);
                                            FragmentActivity activity = getActivity();
                                            // Resolves a class through
                                            // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel,
                                            // then invokes its static asBinder(String, String,
                                            // Activity) with the title, the error text and the
                                            // activity.
                                            try {
                                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(Color.green(0) + 8574, 8 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 37279))).getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, title, errors, activity);
                                            } catch (Throwable e) {
                                                // A failure inside the invoked method arrives
                                                // wrapped with the real exception as its cause, so
                                                // the cause is thrown instead; a throwable with no
                                                // cause is thrown as it is.
                                                Throwable cause = e.getCause();
                                                if(cause != null) {
                                                    throw cause;
                                                }
                                                throw e;
                                            }
                                        }
                                    } catch (Throwable t) {
                                        // Lets any checked throwable leave a callback that
                                        // declares none, without wrapping it.
                                        throw rethrow(t);
                                    }
                                }
                            }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(getChildFragmentManager(), DeleteConfirmationDialogFragment.class.getName());

                }
            }
        };

        bankAccountListAdapter = new UnusedAppRestrictionsBackportServiceConnection(new ArrayList<>(), bankAccountListAdapterListener, getContext());
        recyclerViewBankAccounts.setAdapter(bankAccountListAdapter);
        // The touch callback receives the same adapter instance, so its row actions work on the
        // list the user sees.
        new ItemTouchHelper(new addStream(bankAccountListAdapter, getContext())).attachToRecyclerView(recyclerViewBankAccounts);
        cancel.setOnClickListener(v -> dismiss());
        MaterialToolbar topAppBar = view.findViewById(R.id.topAppBar);
        // The toolbar navigation icon opens the add dialog; after an account is added, the list
        // reloads with cache set to true.
        topAppBar.setNavigationOnClickListener(v -> AddBankAccountDialogFragment.newInstance(localUserIdentity, new AddBankAccountDialogFragment.AddBankAddedListener() {
            @Override
            public void onBankAccountAdded(UserIdentity userIdentity) {
                updateList(true);
            }
        }).show(getChildFragmentManager(), AddBankAccountDialogFragment.class.getName()));
        // The first load passes cache as false; the list stays empty until the callback delivers
        // data.
        updateList(false);
        return view;
    }

    final void updateList(boolean cache) {
        // Each call starts a new task on the thread pool, so overlapping reloads can finish in any
        // order, and the last one to finish fills the list.
        new getSignatures(localUserIdentity, cache, BankAccountsDialogFragment.this, new getSignatures.INotificationSideChannel() {
            @Override
            public void asInterface(UserIdentity userIdentity, ArrayList<BankAccount> bankAccounts) {
                // A null list leaves the rows and the empty view untouched. For example, 0
                // accounts makes lytEmpty visible and empties the adapter, while 3 accounts hides
                // it and shows three rows.
                if(lytEmpty != null && bankAccounts != null) {
                    lytEmpty.setVisibility(bankAccounts.size() > 0 ? View.GONE : View.VISIBLE);
                    if(bankAccountListAdapter != null) {
                        bankAccountListAdapter.setAccounts(bankAccounts);
                    }
                }
            }

            @Override
            public void asBinder(UserIdentity userIdentity, String errors) {
                try {
                    if(getActivity() != null) {
                        // Unlike the delete path, this title comes from the fragment's own
                        // getString, which the getActivity check guards.
                        String title = getString(R.string.ErrorRequest);
                        FragmentActivity activity = getActivity();
                        try {
                            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(8573 - ImageFormat.getBitsPerPixel(0), 9 - Long.signum(SystemClock.elapsedRealtime()), (char) (KeyEvent.keyCodeFromString("") + 37278))).getMethod("asBinder", String.class, String.class, Activity.class).invoke(null, title, errors, activity);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if(cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                } catch (Throwable t) {
                    throw rethrow(t);
                }
            }
        }).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }


    @Override
    public void showLoader(boolean show) {
        if(fullScreenLoader != null) {
            fullScreenLoader.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these lets late task callbacks see null and skip their view updates.
        actionListener = null;
        fullScreenLoader = null;
        recyclerViewBankAccounts = null;
        bankAccountListAdapter = null;
        bankAccountListAdapterListener = null;
        lytEmpty = null;
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type T means the compiler demands no checked-exception handling
        // from callers. The declared return type lets callers write "throw rethrow(t)", so the
        // compiler sees that the branch ends.
        throw (T) thrown;
    }
}
