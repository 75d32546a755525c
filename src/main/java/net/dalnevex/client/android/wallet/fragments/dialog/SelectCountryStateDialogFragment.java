/*
 * Shows a full-height bottom sheet that lists each non-null state from CountryState.getAllStates
 * as a single-select list, with the preselected state marked, and passes the tapped state to an
 * ActionListener before dismissing. newInstance puts the listener, the preselected state and a
 * UserIdentity straight into fields. onCreateDialog expands the sheet when it is shown.
 * onCreateView builds the list, shows the loader and hands a loading Runnable to an executor
 * object obtained through ClassLookup. That Runnable builds OptionInfo rows and posts them back
 * through the loader view, where the loader is hidden and the adapter is filled; onDestroyView
 * nulls the listener, adapter and loader, so a late post does nothing.
 */
package net.dalnevex.client.android.wallet.fragments.dialog;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import net.dalnevex.client.android.adapters.OptionInfoListAdapter;
import net.dalnevex.client.android.fragments.dialogs.BaseBottomSheetDialogFragment;
import net.dalnevex.client.android.models.OptionInfo;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.wallet.models.CountryState;

import o.ClassLookup;

import org.jitsi.meet.sdk.R;

public class SelectCountryStateDialogFragment extends BaseBottomSheetDialogFragment {

    /**
     * Called from the row-click handler just before the dialog dismisses itself.
     */
    public interface ActionListener {
        void onCountryStateSelected(CountryState countryState);
    }

    private UserIdentity localUserIdentity;
    /**
     * Starts as the preselected state, which decides the marked row, and is overwritten with the
     * tapped state on click.
     */
    private CountryState selectedCountryState;
    /**
     * Replaced by the result of CountryState.getAllStates when the loading Runnable runs.
     */
    private ArrayList<CountryState> countryStates = new ArrayList<>();

    private OptionInfoListAdapter.INotificationSideChannel optionInfoListAdapterListener;
    private OptionInfoListAdapter optionInfoListAdapter;

    private ActionListener actionListener;
    private RelativeLayout fullScreenLoader;

    public SelectCountryStateDialogFragment() {
    }

    /**
     * Any argument may be null: a null state leaves no row marked, and a null listener means a tap
     * only dismisses.
     */
    public static SelectCountryStateDialogFragment newInstance(UserIdentity userIdentity, CountryState selectedCountryState, ActionListener actionListener) {
        SelectCountryStateDialogFragment selectCountryUserCalendarFragment = new SelectCountryStateDialogFragment();
        selectCountryUserCalendarFragment.actionListener = actionListener;
        selectCountryUserCalendarFragment.selectedCountryState = selectedCountryState;
        selectCountryUserCalendarFragment.localUserIdentity = userIdentity;

        return selectCountryUserCalendarFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // Sets the peek height to the full screen height in pixels and forces the expanded state,
        // so the sheet opens at full height rather than partly raised; on a 2400-pixel-tall
        // display the peek is 2400.
        dialog.setOnShowListener(dialog1 -> {

            BottomSheetDialog d = (BottomSheetDialog) dialog1;

            // The null check skips the expansion if the dialog has no view with this id.
            FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setPeekHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }

        });

        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(one.socializer.android.R.layout.dialog_select_country_state, container, false);

        RecyclerView recyclerView = view.findViewById(one.socializer.android.R.id.list_state);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        fullScreenLoader = view.findViewById(one.socializer.android.R.id.full_screen_loader);
        // Hidden at first; showLoader(true) below makes it visible until the posted result
        // arrives.
        fullScreenLoader.setVisibility(View.GONE);

        // A null optionInfo is ignored, so the dialog stays open; otherwise the cast recovers the
        // CountryState that the loader stored with setObject.
        optionInfoListAdapterListener = (optionInfo, position) -> {

            if(optionInfo != null) {
                selectedCountryState = (CountryState) optionInfo.getObject();

                if(actionListener != null) {
                    actionListener.onCountryStateSelected(selectedCountryState);
                }

                dismiss();
            }
        };

        // Starts with an empty list; rows arrive later through the posted cancel call.
        optionInfoListAdapter = new OptionInfoListAdapter(new ArrayList<>(), optionInfoListAdapterListener, OptionInfoListAdapter.SELECT_MODE.SINGLE, getContext());
        recyclerView.setAdapter(optionInfoListAdapter);

        MaterialToolbar topAppBar = view.findViewById(one.socializer.android.R.id.topAppBar);

        // Only the close item is handled; any other id returns false, leaving it unconsumed.
        topAppBar.setOnMenuItemClickListener(menuItem -> {
            int itemId = menuItem.getItemId();

            if (itemId == one.socializer.android.R.id.top_app_bar_close) {
                dismiss();

                return true;
            }

            return false;
        });

        showLoader(true);

        Runnable loadCountryStates = () -> {
            try {

                countryStates = CountryState.getAllStates();
                ArrayList<OptionInfo> optionInfos = new ArrayList<>();

                for (CountryState countryState: countryStates) {
                    // Null entries are skipped, so the row count can be smaller than the list
                    // size.
                    if(countryState != null) {
                        OptionInfo optionInfo = new OptionInfo();
                        optionInfo.setOptionId(countryState.getStateCode());
                        optionInfo.setOptionName(countryState.getStateName());
                        optionInfo.setObject(countryState);

                        // Both code and name must match; a state with the same code but a
                        // different name is not marked.
                        if(selectedCountryState != null && selectedCountryState.getStateCode().equals(countryState.getStateCode()) && selectedCountryState.getStateName().equals(countryState.getStateName())) {
                            optionInfo.setSelected(true);
                        }

                        optionInfos.add(optionInfo);
                    }
                }

                // Reads the field once into a local, so the null check and the post use the same
                // view even if onDestroyView clears the field in between; once the view is
                // destroyed the result is dropped.
                RelativeLayout loader = fullScreenLoader;
                if(loader != null) {
                    // View.post runs the action on the UI thread, so the loader and adapter are
                    // touched there.
                    loader.post(() -> {
                        showLoader(false);

                        // Checked again because onDestroyView may null the adapter before the
                        // posted action runs.
                        if(optionInfoListAdapter != null) {
                            optionInfoListAdapter.cancel(optionInfos);
                        }
                    });
                }

            }
            catch (Throwable e) {
                // Report the failure through the error handler resolved at runtime
                try {
                    ((Class<?>) ClassLookup.cancel(12209, 42, (char) 0))
                            .getMethod("asBinder", Throwable.class).invoke(null, e);
                }
                catch (Throwable reportError) {
                    // A reflective invoke wraps an exception thrown by the called method in
                    // InvocationTargetException; getCause unwraps it, so the handler's own
                    // exception is rethrown.
                    Throwable cause = reportError.getCause();
                    throw rethrow(cause != null ? cause : reportError);
                }
            }
        };

        // Hand the loading task to the executor resolved at runtime
        try {
            // The static asInterface call returns the executor instance, and
            // INotificationSideChannel is then invoked on it with the Runnable.
            Class<?> executorClass = (Class<?>) ClassLookup.cancel(8188, 12, (char) 9217);
            Object executor = executorClass.getMethod("asInterface").invoke(null);
            ((Class<?>) ClassLookup.cancel(8188, 12, (char) 9217))
                    .getMethod("INotificationSideChannel", Runnable.class).invoke(executor, loadCountryStates);
        }
        catch (Throwable e) {
            // Any failure to resolve or submit escapes onCreateView, unwrapped the same way as in
            // the Runnable.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }

        return view;
    }

    @Override
    public void showLoader(boolean show) {
        // The null check makes calls after onDestroyView harmless.
        if(fullScreenLoader != null) {
            fullScreenLoader.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Dropping these references means a still-pending load finds null fields and does not touch
     * the destroyed view or call the caller's listener.
     */
    public void onDestroyView() {
        super.onDestroyView();

        actionListener = null;
        optionInfoListAdapterListener = null;
        optionInfoListAdapter = null;
        fullScreenLoader = null;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so checked throwables pass through
        // without a throws clause; the return type lets callers write throw rethrow(...) so the
        // compiler sees the path end, though the method never returns.
        throw (T) thrown;
    }
}
