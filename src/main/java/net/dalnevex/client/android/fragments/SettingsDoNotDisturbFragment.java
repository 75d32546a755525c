package net.dalnevex.client.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.SystemClock;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.appbar.MaterialToolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.models.NotificationPlan;
import net.dalnevex.client.android.models.UserIdentity;

import o.CardView;
import o.NotificationPlanListAdapter;
import o.PipHintTrackerKt$trackPipAnimationHintView$flow$1;
import o.getContentPaddingLeft;
import o.getContentPaddingRight;
import o.lambda$new$1;

import one.socializer.android.R;

public class SettingsDoNotDisturbFragment extends MainFragment {
    private static long keyLong = -4148401008446461463L;
    private static char keyD = '\ua741';
    private static char keyB = '\ub26a';
    private static char keyA = '\ude6d';
    private static char keyE = '\u9a26';
    private String doNotDisturbIdentifier;

    private RelativeLayout lytAddNewPlan;
    private TextView txtDoNotDisturbUntilDescription;
    private RecyclerView recyclerViewPlans;
    private NotificationPlanListAdapter notificationPlanListAdapter;

    private NotificationPlanListAdapter.INotificationSideChannel notificationPlanListener = new NotificationPlanListAdapter.INotificationSideChannel() {
        @Override
        public void asBinder(NotificationPlan plan, int location) {
            startNotificationPlanFragment(plan);
        }

        @Override
        public void asInterface(final NotificationPlan plan, final int location) {
            if (getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing()) {
                return;
            }
            try {
                new MaterialDialog.Builder(getActivity())
                        .backgroundColorRes(R.color.background_secondary_color)
                        .content(2131954168)
                        .contentColorRes(R.color.text_style_primary)
                        .contentGravity(GravityEnum.CENTER)
                        .positiveText(2131954167)
                        .positiveColorRes(R.color.warning_color)
                        .negativeText(2131951957)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            new DeletePlanTask(SettingsDoNotDisturbFragment.this, plan)
                                                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                                        }
                                    }
                        )
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            dialog.dismiss();
                                        }
                                    }
                        )
                        .build().show();
            } catch (Exception e) {
                try {
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(12209
                            - (android.os.Process.getThreadPriority(0) + 20 >> 6),
                            41 - MotionEvent.axisFromString(""),
                            (char) (ViewConfiguration.getPressedStateDuration() >> 16)))
                            .getMethod("asBinder", Throwable.class).invoke(null, new Object[]{e});
                } catch (Throwable error) {
                    throw sneakyThrow(error.getCause() != null ? error.getCause() : error);
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_settings_do_not_disturb, container, false);

        final RelativeLayout lytDoNotDisturbUntil = view.findViewById(R.id.lyt_do_not_disturb_until);
        lytAddNewPlan = view.findViewById(R.id.lyt_new_plan);
        final TextView txtNewPlan = view.findViewById(R.id.icon_new_plan);
        txtDoNotDisturbUntilDescription = view.findViewById(R.id.txt_do_not_disturb_until_description);

        recyclerViewPlans = view.findViewById(R.id.list_plans);
        recyclerViewPlans.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewPlans.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Helper classes are resolved at run time from encoded ids and their methods are called by name.
        Context context = getContext();
        Object styleHelper;
        try {
            int classId = 5465 - TextUtils.getOffsetBefore("", 0);
            int classGroup = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 66;
            float length = PointF.length(0.0F, 0.0F);
            styleHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classGroup,
                    (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27440)))
                    .getMethod("asBinder", Context.class).invoke(null, new Object[]{context});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        Typeface iconTypeface;
        try {
            iconTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                    - TextUtils.indexOf("", "", 0, 0), View.getDefaultSize(0, 0) + 66,
                    (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 27441))).getMethod("cancel")
                    .invoke(styleHelper);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        txtNewPlan.setTypeface(iconTypeface);

        MaterialToolbar topAppBar = view.findViewById(R.id.topAppBar);
        topAppBar.setNavigationOnClickListener(v -> {
            if (isAdded()) {
                getActivity().onBackPressed();
            }
        });

        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(decodeStringB(1 - TextUtils.getOffsetBefore("", 0), new char[]{}).intern())) {
                float length = PointF.length(0.0F, 0.0F);
                doNotDisturbIdentifier = args.getString(decodeStringB((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 1,
                        new char[]{}).intern());
            } else if (args.containsKey(decodeStringB(1 - ExpandableListView.getPackedPositionType(0L), new char[]{}).intern())
                    && args.containsKey(decodeStringA((ViewConfiguration.getDoubleTapTimeout() >> 16) + 26,
                    new char[]{}).intern())) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                UserIdentity userIdentityFrom = args.getParcelable(decodeStringB(-(packedPositionForChild < 0L ? -1
                        : packedPositionForChild == 0L ? 0 : 1), new char[]{}).intern());
                UserIdentity userIdentityTo = args.getParcelable(decodeStringA(Color.blue(0) + 26, new char[]{}).intern());

                if (userIdentityFrom != null && userIdentityTo != null) {
                    doNotDisturbIdentifier = userIdentityFrom.getUserIdentity()
                            + decodeStringA(-TextUtils.lastIndexOf("", '0', 0), new char[]{}).intern()
                            + userIdentityTo.getUserIdentity();
                }
            }
        }

        if (!TextUtils.isEmpty(doNotDisturbIdentifier)) {
            RelativeLayout lytMainContainer = view.findViewById(R.id.lyt_main_container);
            lytMainContainer.setVisibility(View.GONE);
        }

        lytDoNotDisturbUntil.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = getString(2131954178);
                List<String> items = Arrays.asList(getResources().getStringArray(R.array.do_not_disturb_until_option_menu));
                MaterialDialog.ListCallback singleChoiceListCallback = new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                        if (getString(2131954177).equals(text)) {
                            Object doNotDisturbManager;
                            try {
                                float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                                doNotDisturbManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(7566
                                        - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                                        (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 57,
                                        (char) TextUtils.getOffsetBefore("", 0)))
                                        .getMethod("asInterface").invoke(null);
                            } catch (Throwable e) {
                                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                            }
                            Date until = new Date(0L);
                            try {
                                int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 7566;
                                float maxVolume = AudioTrack.getMaxVolume();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                        58 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask())))
                                        .getMethod("onTransact", Date.class, String.class)
                                        .invoke(doNotDisturbManager, new Object[]{until, doNotDisturbIdentifier});
                            } catch (Throwable e) {
                                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                            }
                        } else if (getString(2131954175).equals(text)) {
                            Object doNotDisturbManager;
                            try {
                                doNotDisturbManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        Drawable.resolveOpacity(0, 0) + 7566, Color.alpha(0) + 57,
                                        (char) (android.os.Process.myPid() >> 22)))
                                        .getMethod("asInterface").invoke(null);
                            } catch (Throwable e) {
                                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                            }
                            Object until;
                            try {
                                until = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        TextUtils.lastIndexOf("", '0', 0) + 11006, TextUtils.indexOf("", '0') + 53,
                                        (char) (45178 - (ViewConfiguration.getWindowTouchSlop() >> 8))))
                                        .getMethod("cancel").invoke(null);
                            } catch (Throwable e) {
                                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                            }
                            try {
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((currentThreadTimeMillis
                                        < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 7565,
                                        56 - MotionEvent.axisFromString(""),
                                        (char) (android.os.Process.myTid() >> 22)))
                                        .getMethod("onTransact", Date.class, String.class)
                                        .invoke(doNotDisturbManager, new Object[]{until, doNotDisturbIdentifier});
                            } catch (Throwable e) {
                                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                            }
                        } else if (getString(2131954176).equals(text)) {
                            Object doNotDisturbManager;
                            try {
                                doNotDisturbManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        (ViewConfiguration.getJumpTapTimeout() >> 16) + 7566,
                                        57 - (ViewConfiguration.getTouchSlop() >> 8),
                                        (char) (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                                        .getMethod("asInterface").invoke(null);
                            } catch (Throwable e) {
                                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                            }
                            Object until;
                            try {
                                int classId = KeyEvent.keyCodeFromString("") + 11005;
                                long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                                until = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                                        53 - (currentThreadTimeMillis < -1L ? -1
                                        : currentThreadTimeMillis == -1L ? 0 : 1),
                                        (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 45178)))
                                        .getMethod("asBinder").invoke(null);
                            } catch (Throwable e) {
                                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                            }
                            try {
                                int classId = 7566 - Color.green(0);
                                int classGroup = 57 - Gravity.getAbsoluteGravity(0, 0);
                                float minVolume = AudioTrack.getMinVolume();
                                ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classGroup,
                                        (char) (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1)))
                                        .getMethod("onTransact", Date.class, String.class)
                                        .invoke(doNotDisturbManager, new Object[]{until, doNotDisturbIdentifier});
                            } catch (Throwable e) {
                                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                            }
                        }

                        updateDoNotDisturbUntilDescriptionTextView();
                        dialog.dismiss();
                    }
                };

                try {
                    int classId = TextUtils.lastIndexOf("", '0', 0, 0) + 8575;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 8,
                            (char) (37278 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                            .getMethod("onTransact", String.class, String.class, Collection.class,
                                    MaterialDialog.ListCallback.class, Activity.class)
                            .invoke(null, new Object[]{title, null, items, singleChoiceListCallback,
                                    SettingsDoNotDisturbFragment.this.getActivity()});
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
        });

        new LoadPlansTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);

        Context untilContext = getContext();
        Object untilStyleHelper;
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int classId = 5466 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
            int classGroup = 66 - Drawable.resolveOpacity(0, 0);
            float length = PointF.length(0.0F, 0.0F);
            untilStyleHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classGroup,
                    (char) ((length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 27440)))
                    .getMethod("asBinder", Context.class).invoke(null, new Object[]{untilContext});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        try {
            int classId = 5464 - TextUtils.indexOf("", '0', 0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                    67 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1),
                    (char) (View.MeasureSpec.getMode(0) + 27440))).getMethod("asBinder", View.class)
                    .invoke(untilStyleHelper, new Object[]{lytDoNotDisturbUntil});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }

        Context newPlanContext = getContext();
        Object newPlanStyleHelper;
        try {
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            newPlanStyleHelper = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465
                    - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1),
                    TextUtils.indexOf("", '0', 0) + 67,
                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 27440)))
                    .getMethod("asBinder", Context.class).invoke(null, new Object[]{newPlanContext});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        try {
            ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMaximumDrawingCacheSize()
                    >> 24) + 5465, TextUtils.indexOf("", '0', 0, 0) + 67,
                    (char) (27439 - (byte) KeyEvent.getModifierMetaStateMask()))).getMethod("asBinder", View.class)
                    .invoke(newPlanStyleHelper, new Object[]{lytAddNewPlan});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }

        updateDoNotDisturbUntilDescriptionTextView();

        return view;
    }

    private void updateDoNotDisturbUntilDescriptionTextView() {
        if (txtDoNotDisturbUntilDescription == null) {
            return;
        }

        Object doNotDisturbManager;
        try {
            int classId = (ViewConfiguration.getWindowTouchSlop() >> 8) + 7566;
            int classGroup = Drawable.resolveOpacity(0, 0) + 57;
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            doNotDisturbManager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classGroup,
                    (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1)))
                    .getMethod("asInterface").invoke(null);
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        Date doNotDisturbUntil;
        try {
            doNotDisturbUntil = (Date) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(-16769650
                    - Color.rgb(0, 0, 0), 56 - ExpandableListView.getPackedPositionChild(0L),
                    (char) ExpandableListView.getPackedPositionGroup(0L))).getMethod("cancel", String.class)
                    .invoke(doNotDisturbManager, new Object[]{doNotDisturbIdentifier});
        } catch (Throwable e) {
            throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
        }
        if (doNotDisturbUntil.getTime() > System.currentTimeMillis()) {
            Object manager;
            try {
                int classId = 7566 - Drawable.resolveOpacity(0, 0);
                float complexToFloat = TypedValue.complexToFloat(0);
                manager = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        57 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1),
                        (char) (ViewConfiguration.getMinimumFlingVelocity() >> 16))).getMethod("asInterface")
                        .invoke(null);
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            Object until;
            try {
                until = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(View.getDefaultSize(0, 0)
                        + 7566, ExpandableListView.getPackedPositionGroup(0L) + 57,
                        (char) (-1 - TextUtils.lastIndexOf("", '0')))).getMethod("cancel", String.class)
                        .invoke(manager, new Object[]{doNotDisturbIdentifier});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            CharSequence description;
            try {
                int classId = TextUtils.getCapsMode("", 0, 0) + 11005;
                float maxVolume = AudioTrack.getMaxVolume();
                description = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                        (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 51,
                        (char) (ExpandableListView.getPackedPositionChild(0L) + 45179)))
                        .getMethod("onTransact", Date.class).invoke(null, new Object[]{until});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            txtDoNotDisturbUntilDescription.setText(description);
        } else {
            txtDoNotDisturbUntilDescription.setText(getString(2131954177));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerViewPlans = null;
        notificationPlanListAdapter = null;
        txtDoNotDisturbUntilDescription = null;
        lytAddNewPlan = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationPlanListener = null;
    }

    private void startNotificationPlanFragment(NotificationPlan plan) {
        if (mainFragmentListener != null) {
            Bundle args = new Bundle();
            args.putParcelable(decodeStringA(View.combineMeasuredStates(0, 0) + 17, new char[]{}).intern(), plan);

            MainFragment.asBinder mainActionListener = mainFragmentListener;
            // The request is assembled step by step on a builder resolved at run time.
            Object request;
            try {
                char classKey = (char) Color.green(0);
                float minVolume = AudioTrack.getMinVolume();
                request = ((Class) lambda$new$1.asInterface(classKey, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 206,
                        (ViewConfiguration.getFadingEdgeLength() >> 16) + 51)).getDeclaredConstructor()
                        .newInstance();
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            String key = decodeStringB((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 1,
                    new char[]{}).intern();
            try {
                request = ((Class) lambda$new$1.asInterface((char) Drawable.resolveOpacity(0, 0),
                        (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 206, 51 - View.MeasureSpec.getMode(0)))
                        .getMethod("onTransact", String.class, boolean.class).invoke(request, new Object[]{key, false});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            key = decodeStringA((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 16, new char[]{}).intern();
            try {
                char classKey = (char) (-1 - android.os.Process.getGidForName(""));
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                request = ((Class) lambda$new$1.asInterface(classKey,
                        207 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                        51 - TextUtils.getOffsetBefore("", 0))).getMethod("onTransact", String.class, boolean.class)
                        .invoke(request, new Object[]{key, true});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            key = decodeStringB(1 - View.MeasureSpec.getMode(0), new char[]{}).intern();
            String value = decodeStringB(View.MeasureSpec.getSize(0) + 1, new char[]{}).intern();
            try {
                request = ((Class) lambda$new$1.asInterface((char) Color.argb(0, 0, 0, 0),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 206,
                        51 - (android.os.Process.myPid() >> 22)))
                        .getMethod("INotificationSideChannel", String.class, String.class)
                        .invoke(request, new Object[]{key, value});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            key = decodeStringB(1 - (ViewConfiguration.getScrollDefaultDelay() >> 16), new char[]{}).intern();
            try {
                float maxVolume = AudioTrack.getMaxVolume();
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                request = ((Class) lambda$new$1.asInterface((char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)
                        - 1), 205 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1),
                        52 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)))
                        .getMethod("onTransact", String.class, int.class)
                        .invoke(request, new Object[]{key, R.anim.out_to_left});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            key = decodeStringA((ViewConfiguration.getPressedStateDuration() >> 16) + 13, new char[]{}).intern();
            try {
                request = ((Class) lambda$new$1.asInterface((char) (ExpandableListView.getPackedPositionChild(0L) + 1),
                        AndroidCharacter.getMirror('0') + 158, 51 - (ViewConfiguration.getTouchSlop() >> 8)))
                        .getMethod("onTransact", String.class, int.class)
                        .invoke(request, new Object[]{key, R.anim.out_to_right});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            float complexToFloat = TypedValue.complexToFloat(0);
            key = decodeStringB(1 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), new char[]{}).intern();
            try {
                float complexToFloat1 = TypedValue.complexToFloat(0);
                request = ((Class) lambda$new$1.asInterface((char) (complexToFloat1 > 0.0F ? 1
                        : complexToFloat1 == 0.0F ? 0 : -1), 205 - TextUtils.lastIndexOf("", '0', 0),
                        51 - Color.argb(0, 0, 0, 0))).getMethod("onTransact", String.class, int.class)
                        .invoke(request, new Object[]{key, R.anim.in_from_right});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            key = decodeStringA((ViewConfiguration.getTapTimeout() >> 16) + 14, new char[]{}).intern();
            try {
                request = ((Class) lambda$new$1.asInterface((char) Color.alpha(0),
                        TextUtils.lastIndexOf("", '0', 0) + 207,
                        51 - (ViewConfiguration.getScrollDefaultDelay() >> 16)))
                        .getMethod("onTransact", String.class, int.class)
                        .invoke(request, new Object[]{key, R.anim.in_from_left});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            long uptimeMillis = SystemClock.uptimeMillis();
            key = decodeStringB(uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1, new char[]{}).intern();
            String fragmentName = DoNotDisturbNotificationPlanFragment.class.getName();
            try {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                request = ((Class) lambda$new$1.asInterface((char) ((elapsedRealtime < 0L ? -1
                        : elapsedRealtime == 0L ? 0 : 1) - 1), 205 - TextUtils.lastIndexOf("", '0'),
                        (android.os.Process.getThreadPriority(0) + 20 >> 6) + 51))
                        .getMethod("INotificationSideChannel", String.class, String.class)
                        .invoke(request, new Object[]{key, fragmentName});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            key = decodeStringA(15 - View.getDefaultSize(0, 0), new char[]{}).intern();
            try {
                char classKey = (char) TextUtils.indexOf("", "", 0, 0);
                long uptimeMillis1 = SystemClock.uptimeMillis();
                request = ((Class) lambda$new$1.asInterface(classKey,
                        (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1) + 205,
                        51 - (ViewConfiguration.getLongPressTimeout() >> 16)))
                        .getMethod("INotificationSideChannel", String.class, Parcelable.class)
                        .invoke(request, new Object[]{key, args});
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }

            Bundle requestBundle;
            try {
                char classKey = (char) View.combineMeasuredStates(0, 0);
                int classId = 206 - ExpandableListView.getPackedPositionType(0L);
                float complexToFloat1 = TypedValue.complexToFloat(0);
                requestBundle = (Bundle) ((Class) lambda$new$1.asInterface(classKey, classId,
                        (complexToFloat1 > 0.0F ? 1 : complexToFloat1 == 0.0F ? 0 : -1) + 51))
                        .getMethod("cancel").invoke(request);
            } catch (Throwable e) {
                throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
            }
            mainActionListener.INotificationSideChannel$Stub$Proxy(requestBundle);
        }
    }

    // Decodes an encrypted string literal.
    private static String decodeStringA(int length, char[] encoded) {
        String decoded;
        synchronized (getContentPaddingLeft.cancel) {
            char[] result = new char[encoded.length];
            getContentPaddingLeft.onTransact = 0;
            char[] block = new char[2];
            while (getContentPaddingLeft.onTransact < encoded.length) {
                block[0] = encoded[getContentPaddingLeft.onTransact];
                block[1] = encoded[getContentPaddingLeft.onTransact + 1];
                int sum = 58224;
                for (int round = 0; round < 16; round++) {
                    block[1] -= block[0] + sum ^ (block[0] << 4) + keyB ^ (block[0] >>> 5) + keyA;
                    block[0] -= block[1] + sum ^ (block[1] << 4) + keyD ^ (block[1] >>> 5) + keyE;
                    sum -= 40503;
                }
                result[getContentPaddingLeft.onTransact] = block[0];
                result[getContentPaddingLeft.onTransact + 1] = block[1];
                getContentPaddingLeft.onTransact += 2;
            }
            decoded = new String(result, 0, length);
        }
        return decoded;
    }

    // Decodes an encrypted string literal.
    private static String decodeStringB(int seed, char[] encoded) {
        String decoded;
        synchronized (CardView.asInterface) {
            char[] chars = CardView.onTransact(keyLong, encoded, seed);
            CardView.asBinder = 4;
            while (CardView.asBinder < chars.length) {
                CardView.cancel = CardView.asBinder - 4;
                chars[CardView.asBinder] = (char) (int) (chars[CardView.asBinder] ^ chars[CardView.asBinder % 4]
                        ^ CardView.cancel * keyLong);
                CardView.asBinder++;
            }
            decoded = new String(chars, 4, chars.length - 4);
        }
        return decoded;
    }

    static NotificationPlanListAdapter.INotificationSideChannel getPlanListener(SettingsDoNotDisturbFragment fragment) {
        return fragment.notificationPlanListener;
    }

    static void setPlanAdapter(SettingsDoNotDisturbFragment fragment, NotificationPlanListAdapter adapter) {
        fragment.notificationPlanListAdapter = adapter;
    }

    static NotificationPlanListAdapter getPlanAdapter(SettingsDoNotDisturbFragment fragment) {
        return fragment.notificationPlanListAdapter;
    }

    static RelativeLayout getLytAddNewPlan(SettingsDoNotDisturbFragment fragment) {
        return fragment.lytAddNewPlan;
    }

    static RecyclerView getRecyclerViewPlans(SettingsDoNotDisturbFragment fragment) {
        return fragment.recyclerViewPlans;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static class LoadPlansTask extends AsyncTask {
        private WeakReference<SettingsDoNotDisturbFragment> fragmentRef = null;

        private LoadPlansTask(SettingsDoNotDisturbFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Object doInBackground(Object[] objArr) {
            return loadPlans((String[]) objArr);
        }

        @Override
        protected void onPostExecute(Object obj) {
            applyPlans((ArrayList) obj);
        }

        @Override
        protected void onPreExecute() {
        }

        protected ArrayList<NotificationPlan> loadPlans(String... strArr) {
            SettingsDoNotDisturbFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                Context context = CnxComBaseApp.asInterface();
                Object database;
                try {
                    int classId = TextUtils.indexOf("", '0', 0) + 5197;
                    int classGroup = View.MeasureSpec.getSize(0) + 14;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    database = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId, classGroup,
                            (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 9605)))
                            .getMethod("asInterface", Context.class).invoke(null, new Object[]{context});
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                Object planDao;
                try {
                    planDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getEdgeSlop()
                            >> 16) + 5196, TextUtils.indexOf("", '0') + 15, (char) (9606 - Color.alpha(0))))
                            .getMethod("").invoke(database);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                try {
                    return (ArrayList) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getMinimumFlingVelocity()
                            >> 16) + 5093, 19 - TextUtils.getOffsetAfter("", 0),
                            (char) (ViewConfiguration.getDoubleTapTimeout() >> 16))).getMethod("cancel")
                            .invoke(planDao);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            return null;
        }

        protected void applyPlans(ArrayList<NotificationPlan> arrayList) {
            SettingsDoNotDisturbFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.isAdded() && arrayList != null) {
                SettingsDoNotDisturbFragment.setPlanAdapter(fragment, new NotificationPlanListAdapter(arrayList,
                        SettingsDoNotDisturbFragment.getPlanListener(fragment), true, fragment.getContext()));
                SettingsDoNotDisturbFragment.getRecyclerViewPlans(fragment).setAdapter(SettingsDoNotDisturbFragment.getPlanAdapter(fragment));
                if (SettingsDoNotDisturbFragment.getLytAddNewPlan(fragment) != null) {
                    SettingsDoNotDisturbFragment.getLytAddNewPlan(fragment).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new CreatePlanTask(fragment).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                        }
                    });
                }
            }
        }
    }

    static class DeletePlanTask extends AsyncTask {
        private WeakReference<SettingsDoNotDisturbFragment> fragmentRef = null;
        private NotificationPlan plan;

        private DeletePlanTask(SettingsDoNotDisturbFragment fragment, NotificationPlan plan2) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.plan = plan2;
        }

        @Override
        protected Object doInBackground(Object[] objArr) {
            return deletePlan((String[]) objArr);
        }

        @Override
        protected void onPostExecute(Object obj) {
            notifyFragment((NotificationPlan) obj);
        }

        @Override
        protected void onPreExecute() {
        }

        protected NotificationPlan deletePlan(String... strArr) {
            SettingsDoNotDisturbFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                Context context = CnxComBaseApp.asInterface();
                Object database;
                try {
                    float maxVolume = AudioTrack.getMaxVolume();
                    database = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5197
                            - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                            14 - (ViewConfiguration.getTapTimeout() >> 16),
                            (char) (9606 - TextUtils.getOffsetAfter("", 0))))
                            .getMethod("asInterface", Context.class).invoke(null, new Object[]{context});
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                Object planDao;
                try {
                    planDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(TextUtils.indexOf("",
                            '0') + 5197, 13 - TextUtils.indexOf("", '0', 0, 0),
                            (char) ((ViewConfiguration.getTapTimeout() >> 16) + 9606)))
                            .getMethod("").invoke(database);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                String identifier = this.plan.getIdentifier();
                boolean deleted;
                try {
                    deleted = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(MotionEvent.axisFromString("")
                            + 5094, (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 19,
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
                            .getMethod("cancel", String.class).invoke(planDao, new Object[]{identifier});
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                if (deleted) {
                    return this.plan;
                }
            }
            return null;
        }

        protected void notifyFragment(NotificationPlan notificationPlan) {
            SettingsDoNotDisturbFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.isAdded() && notificationPlan != null) {
                SettingsDoNotDisturbFragment.getPlanAdapter(fragment).INotificationSideChannel(notificationPlan);
            }
        }
    }

    static class CreatePlanTask extends AsyncTask {
        private WeakReference<SettingsDoNotDisturbFragment> fragmentRef = null;

        private static char keyX = '\u0001';
        private static char[] keyChars = {'\u35ba'};

        private CreatePlanTask(SettingsDoNotDisturbFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        protected Object doInBackground(Object[] objArr) {
            return buildPlan((String[]) objArr);
        }

        @Override
        protected void onPostExecute(Object obj) {
            showPlan((NotificationPlan) obj);
        }

        @Override
        protected void onPreExecute() {
        }

        protected NotificationPlan buildPlan(String... strArr) {
            SettingsDoNotDisturbFragment fragment = this.fragmentRef.get();
            NotificationPlan plan = null;
            if (fragment != null && fragment.isAdded()) {
                plan = new NotificationPlan();
                StringBuilder append = new StringBuilder()
                        .append(CnxComBaseApp.INotificationSideChannel().getString(2131954170))
                        .append(decodeStringC(1 - (ViewConfiguration.getKeyRepeatDelay() >> 16), new char[]{},
                                (byte) (109 - (android.os.Process.myPid() >> 22))).intern());
                Context context = CnxComBaseApp.asInterface();
                Object database;
                try {
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    database = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5197
                            - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1),
                            KeyEvent.keyCodeFromString("") + 14,
                            (char) (9606 - View.combineMeasuredStates(0, 0))))
                            .getMethod("asInterface", Context.class).invoke(null, new Object[]{context});
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                Object planDao;
                try {
                    int classId = KeyEvent.getDeadChar(0, 0) + 5196;
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    planDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            15 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1),
                            (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 9606)))
                            .getMethod("").invoke(database);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                int planCount;
                try {
                    planCount = (Integer) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel((ViewConfiguration.getLongPressTimeout()
                            >> 16) + 5093, TextUtils.indexOf("", '0', 0, 0) + 20, (char) Color.argb(0, 0, 0, 0)))
                            .getMethod("onTransact").invoke(planDao);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                plan.setName(append.append(planCount).toString());
                Context saveContext = CnxComBaseApp.asInterface();
                Object saveDatabase;
                try {
                    saveDatabase = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5195
                            - ExpandableListView.getPackedPositionChild(0L),
                            TextUtils.getCapsMode("", 0, 0) + 14,
                            (char) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9606)))
                            .getMethod("asInterface", Context.class).invoke(null, new Object[]{saveContext});
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                Object savePlanDao;
                try {
                    int classId = View.MeasureSpec.getMode(0) + 5196;
                    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    savePlanDao = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(classId,
                            14 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                            (char) (9607 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1))))
                            .getMethod("").invoke(saveDatabase);
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
                try {
                    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5094
                            - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                            android.os.Process.getGidForName("") + 20, (char) TextUtils.getOffsetAfter("", 0)))
                            .getMethod("asBinder", NotificationPlan.class).invoke(savePlanDao, new Object[]{plan});
                    return plan;
                } catch (Throwable e) {
                    throw sneakyThrow(e.getCause() != null ? e.getCause() : e);
                }
            }
            return plan;
        }

        protected void showPlan(NotificationPlan notificationPlan) {
            SettingsDoNotDisturbFragment fragment = this.fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                if (notificationPlan != null) {
                    if (SettingsDoNotDisturbFragment.getPlanAdapter(fragment) != null) {
                        SettingsDoNotDisturbFragment.getPlanAdapter(fragment).cancel(notificationPlan);
                        fragment.startNotificationPlanFragment(notificationPlan);
                    }
                }
            }
        }

        // Decodes an encrypted string literal.
        private static String decodeStringC(int length, char[] encoded, byte b) {
            String decoded;
            synchronized (getContentPaddingRight.notify) {
                char[] table = keyChars;
                char modulus = keyX;
                char[] result = new char[length];
                int pairLength;
                if (length % 2 != 0) {
                    pairLength = length - 1;
                    result[pairLength] = (char) (encoded[pairLength] - b);
                } else {
                    pairLength = length;
                }
                if (pairLength > 1) {
                    getContentPaddingRight.asInterface = 0;
                    while (getContentPaddingRight.asInterface < pairLength) {
                        getContentPaddingRight.INotificationSideChannel = encoded[getContentPaddingRight.asInterface];
                        getContentPaddingRight.asBinder = encoded[getContentPaddingRight.asInterface + 1];
                        if (getContentPaddingRight.INotificationSideChannel == getContentPaddingRight.asBinder) {
                            result[getContentPaddingRight.asInterface] = (char) (getContentPaddingRight.INotificationSideChannel - b);
                            result[getContentPaddingRight.asInterface + 1] = (char) (getContentPaddingRight.asBinder - b);
                        } else {
                            getContentPaddingRight.onTransact = getContentPaddingRight.INotificationSideChannel / modulus;
                            getContentPaddingRight.INotificationSideChannel$Stub = getContentPaddingRight.INotificationSideChannel % modulus;
                            getContentPaddingRight.cancel = getContentPaddingRight.asBinder / modulus;
                            getContentPaddingRight.INotificationSideChannel$Default = getContentPaddingRight.asBinder % modulus;
                            if (getContentPaddingRight.INotificationSideChannel$Stub == getContentPaddingRight.INotificationSideChannel$Default) {
                                getContentPaddingRight.onTransact = ((getContentPaddingRight.onTransact + modulus) - 1) % modulus;
                                getContentPaddingRight.cancel = ((getContentPaddingRight.cancel + modulus) - 1) % modulus;
                                int first = (getContentPaddingRight.onTransact * modulus) + getContentPaddingRight.INotificationSideChannel$Stub;
                                int second = (getContentPaddingRight.cancel * modulus) + getContentPaddingRight.INotificationSideChannel$Default;
                                result[getContentPaddingRight.asInterface] = table[first];
                                result[getContentPaddingRight.asInterface + 1] = table[second];
                            } else if (getContentPaddingRight.onTransact == getContentPaddingRight.cancel) {
                                getContentPaddingRight.INotificationSideChannel$Stub = ((getContentPaddingRight.INotificationSideChannel$Stub + modulus) - 1) % modulus;
                                getContentPaddingRight.INotificationSideChannel$Default = ((getContentPaddingRight.INotificationSideChannel$Default + modulus) - 1) % modulus;
                                int first = (getContentPaddingRight.onTransact * modulus) + getContentPaddingRight.INotificationSideChannel$Stub;
                                int second = (getContentPaddingRight.cancel * modulus) + getContentPaddingRight.INotificationSideChannel$Default;
                                result[getContentPaddingRight.asInterface] = table[first];
                                result[getContentPaddingRight.asInterface + 1] = table[second];
                            } else {
                                int first = (getContentPaddingRight.onTransact * modulus) + getContentPaddingRight.INotificationSideChannel$Default;
                                int second = (getContentPaddingRight.cancel * modulus) + getContentPaddingRight.INotificationSideChannel$Stub;
                                result[getContentPaddingRight.asInterface] = table[first];
                                result[getContentPaddingRight.asInterface + 1] = table[second];
                            }
                        }
                        getContentPaddingRight.asInterface += 2;
                    }
                }
                for (int i = 0; i < length; i++) {
                    result[i] ^= 0x359a;
                }
                decoded = new String(result);
            }
            return decoded;
        }
    }
}
