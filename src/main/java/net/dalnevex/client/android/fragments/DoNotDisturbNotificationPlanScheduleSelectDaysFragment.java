/*
 * Lets the user pick which weekdays a notification schedule item applies to, and saves the
 * enclosing plan after each change. onCreateView reads the plan and the schedule item from the
 * arguments and shows one selectable row per WEEKDAY value, with the item's current days
 * preselected. Each toggle rebuilds the item's weekday list from the adapter and starts
 * SaveWeekDaysTask, which reads the same scheduleItem and notificationPlan fields on a worker
 * thread and hands the plan to a store class resolved at runtime. Back navigation builds a Bundle
 * through a runtime-resolved builder and passes it to mainFragmentListener.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.adapters.OptionInfoListAdapter;
import net.dalnevex.client.android.models.NotificationPlan;
import net.dalnevex.client.android.models.NotificationScheduleItem;
import net.dalnevex.client.android.models.OptionInfo;

import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getCardBackgroundColor;
import o.lambda$new$1;

import one.socializer.android.R;

public class DoNotDisturbNotificationPlanScheduleSelectDaysFragment extends MainFragment {
    /**
     * Source table that decode copies a slice from; the first two key values of each call pick the
     * slice's start and length.
     */
    private static char[] encodedChars = {};
    /**
     * Set only from the arguments; while it is null no adapter is built and the list stays empty.
     */
    NotificationScheduleItem scheduleItem;
    NotificationPlan notificationPlan;
    OptionInfoListAdapter optionsAdapter;
    RecyclerView optionsList;
    /**
     * Created with the fragment rather than the view, so it survives view recreation and is
     * dropped only in onDestroy.
     */
    OptionSelectedListener optionSelectedListener = new OptionSelectedListener();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view itself.
        View fragmentView = inflater.inflate(R.layout.fragment_do_not_disturb_notification_plan_schedule_select_days, container, false);

        // Initialize components
        optionsList = fragmentView.findViewById(R.id.list_options);

        // Initialize options list view
        optionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        optionsList.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        // Listen for back button
        MaterialToolbar topAppBar = fragmentView.findViewById(R.id.topAppBar);
        topAppBar.setNavigationOnClickListener(v -> handleBackPressed());

        // Get arguments, if any
        Bundle arguments = getArguments();

        // Without any arguments, both model fields stay null and the screen shows an empty list
        // instead of navigating back.
        if (arguments != null) {
            // Get do not disturb notification plan data from arguments
            if (arguments.containsKey(decode(new byte[]{}, new int[]{}, false).intern()) &&
                    arguments.containsKey(decode(new byte[]{}, new int[]{}, false).intern())) {
                notificationPlan = (NotificationPlan) arguments.getParcelable(decode(new byte[]{}, new int[]{}, false).intern());
                scheduleItem = (NotificationScheduleItem) arguments.getParcelable(decode(new byte[]{}, new int[]{}, false).intern());

            } else {
                handleBackPressed();
            }
        }

        if (scheduleItem != null) {
            ArrayList<OptionInfo> optionInfoList = new ArrayList<>();
            // Rows follow the enum's declaration order. The short name serves as the row id, and
            // the enum constant itself is the payload, so the listener can cast it back.
            for (NotificationScheduleItem.WEEKDAY day : NotificationScheduleItem.WEEKDAY.values()) {
                OptionInfo optionInfo = new OptionInfo();
                optionInfo.setOptionId(day.getStringShortName());
                optionInfo.setOptionName(day.getStringFullName());
                optionInfo.setObject(day);
                if (scheduleItem.getWeekDayArrayList().contains(day)) {
                    optionInfo.setSelected(true);
                }
                optionInfoList.add(optionInfo);
            }
            // MULTIPLE mode lets several days stay selected at once, and the adapter reports every
            // change to optionSelectedListener.
            optionsAdapter = new OptionInfoListAdapter(optionInfoList, optionSelectedListener, OptionInfoListAdapter.SELECT_MODE.MULTIPLE, getContext());
            optionsList.setAdapter(optionsAdapter);
        }

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Release adapter and list view
        optionsAdapter = null;
        optionsList = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        optionSelectedListener = null;
    }

    /**
     * Does nothing when no mainFragmentListener is attached. Otherwise it makes one two-string
     * call on a fresh builder and four calls that each pair a string with R.anim.no_anim. Each
     * call's return value replaces builder, so the chain continues on whatever object each step
     * returns. The final "cancel" call yields the Bundle that is handed to the listener.
     */
    private void handleBackPressed() {
        if (mainFragmentListener != null) {
            Bundle bundle;
            try {
                // Build the navigation arguments through the runtime-resolved builder class
                Class<?> builderClass = (Class<?>) lambda$new$1.asInterface((char) 0, 206, 51);
                Object builder = builderClass.getDeclaredConstructor().newInstance();
                builder = builderClass.getMethod("INotificationSideChannel", String.class, String.class)
                        .invoke(builder, decode(new byte[]{}, new int[]{}, false).intern(), decode(null, new int[]{}, true).intern());
                builder = builderClass.getMethod("onTransact", String.class, int.class)
                        .invoke(builder, decode(new byte[]{}, new int[]{}, true).intern(), R.anim.no_anim);
                builder = builderClass.getMethod("onTransact", String.class, int.class)
                        .invoke(builder, decode(new byte[]{}, new int[]{}, false).intern(), R.anim.no_anim);
                builder = builderClass.getMethod("onTransact", String.class, int.class)
                        .invoke(builder, decode(new byte[]{}, new int[]{}, true).intern(), R.anim.no_anim);
                builder = builderClass.getMethod("onTransact", String.class, int.class)
                        .invoke(builder, decode(new byte[]{}, new int[]{}, true).intern(), R.anim.no_anim);
                bundle = (Bundle) builderClass.getMethod("cancel").invoke(builder);
            } catch (Throwable e) {
                // Reflection wraps exceptions thrown by the target in an
                // InvocationTargetException. Unwrapping the cause rethrows the original exception
                // unchanged.
                Throwable cause = e.getCause();
                throw sneakyThrow(cause != null ? cause : e);
            }
            mainFragmentListener.INotificationSideChannel$Stub$Proxy(bundle);
        }
    }

    class OptionSelectedListener implements OptionInfoListAdapter.INotificationSideChannel {
        @Override
        public void onTransact(OptionInfo optionInfo, int position) {
            // Guards against callbacks arriving after the fragment has been detached.
            if (isAdded()) {
                // Get list of options
                List<OptionInfo> optionInfoList = optionsAdapter.getList();

                // Clear weekdays array list in schedule item
                scheduleItem.getWeekDayArrayList().clear();

                // Apply selected items
                for (OptionInfo option : optionInfoList) {
                    if (option.isSelected()) {
                        scheduleItem.getWeekDayArrayList().add((NotificationScheduleItem.WEEKDAY) option.getObject());
                    }
                }

                // Save days
                new SaveWeekDaysTask(DoNotDisturbNotificationPlanScheduleSelectDaysFragment.this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }
    }

    /**
     * Static, with only a weak reference to the fragment, so a pending save does not keep a closed
     * fragment in memory.
     */
    static class SaveWeekDaysTask extends AsyncTask<String, Void, NotificationScheduleItem> {
        private WeakReference<DoNotDisturbNotificationPlanScheduleSelectDaysFragment> fragmentReference = null;

        private SaveWeekDaysTask(DoNotDisturbNotificationPlanScheduleSelectDaysFragment fragment) {
            fragmentReference = new WeakReference<>(fragment);
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected NotificationScheduleItem doInBackground(String... params) {
            return loadSchedule(params);
        }

        @Override
        protected void onPostExecute(NotificationScheduleItem result) {
            onResult(result);
        }

        /**
         * Returns null if the fragment is gone or no longer added. Otherwise it stores the
         * fragment's notificationPlan and returns the fragment's scheduleItem. The store is
         * obtained through a static asInterface(Context) call, a second call on it returns the
         * plan store, and asBinder receives the plan.
         */
        protected NotificationScheduleItem loadSchedule(String... schedules) {
            NotificationScheduleItem scheduleItem = null;

            DoNotDisturbNotificationPlanScheduleSelectDaysFragment fragment = fragmentReference.get();

            if (fragment != null && fragment.isAdded()) {
                scheduleItem = fragment.scheduleItem;

                // Store the updated plan
                Context context = CnxComBaseApp.asInterface();
                try {
                    Class<?> storeClass = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5196, 14, (char) 9606);
                    Object store = storeClass.getMethod("asInterface", Context.class).invoke(null, context);
                    Object planStore = storeClass.getMethod("").invoke(store);
                    Class<?> planStoreClass = (Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5093, 19, (char) 0);
                    planStoreClass.getMethod("asBinder", NotificationPlan.class).invoke(planStore, fragment.notificationPlan);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    throw sneakyThrow(cause != null ? cause : e);
                }
            }

            return scheduleItem;
        }

        /**
         * Empty hook that runs on the main thread through onPostExecute; subclasses can override
         * it to react to the saved item.
         */
        protected void onResult(NotificationScheduleItem result) {
        }
    }

    /**
     * Builds a string from a slice of encodedChars using the key values start, length, mode and
     * filler. The steps run in this order: optional difference decoding, left rotation, optional
     * reversal, and optional subtraction. All of them run under a shared monitor, so calls are
     * serialized.
     */
    private static String decode(byte[] cipherArray, int[] keys, boolean isNumeric) {
        String result;
        synchronized (getCardBackgroundColor.cancel) {
            int start = keys[0];
            int length = keys[1];
            int mode = keys[2];
            int filler = keys[3];
            char[] tmp = new char[length];
            char[] encoded = encodedChars;
            System.arraycopy(encoded, start, tmp, 0, length);

            if (cipherArray != null) {
                char[] token = new char[length];
                int i, num = 0;
                for (i = 0; i < length; i++) {
                    if (cipherArray[i] == 1) {
                        // Each output char is built from the doubled input minus the previous
                        // output, plus one where the byte is 1. For example, input chars 3 and 5
                        // with bytes 1 and 0 give 7, then 10 - 7 = 3.
                        token[i] = (char) (((tmp[i] << 1) + 1) - num);
                    } else {
                        token[i] = (char) ((tmp[i] << 1) - num);
                    }

                    num = token[i];
                }

                tmp = token;
            }

            // Rotate characters left by the filler count
            if (filler > 0) {
                char[] token = new char[length];
                System.arraycopy(tmp, 0, token, 0, length);
                // Moves the first filler chars to the end. For example, "abcde" with filler 2
                // gives offset 3 and becomes "cdeab".
                int offset = length - filler;
                System.arraycopy(token, 0, tmp, offset, filler);
                System.arraycopy(token, filler, tmp, 0, offset);
            }

            // Reverse character order
            if (isNumeric) {
                char[] token = new char[length];
                for (int i = 0; i < length; i++) {
                    // Mirrors the index, so "abc" becomes "cba".
                    int index = length - i - 1;
                    token[i] = tmp[index];
                }
                tmp = token;
            }

            if (mode > 0) {
                for (int idx = 0; idx < length; idx++) {
                    // Subtracts keys[2] from every char; for example, with a mode of 2, 'c'
                    // becomes 'a'.
                    tmp[idx] = (char) (tmp[idx] - keys[2]);
                }
            }

            result = new String(tmp);
        }
        return result;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
