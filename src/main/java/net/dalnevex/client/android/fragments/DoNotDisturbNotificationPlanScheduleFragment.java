/*
 * Schedule-editing screen that never gets past creation. onCreate lets the superclass run and then
 * always throws IllegalStateException, so opening it ends in that exception before any view is
 * built.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;

/**
 * Edits the schedule of a do-not-disturb notification plan (opened by DoNotDisturbNotificationPlanFragment).
 * It is reached only by its class name, with arguments stored under keys the app hides; the
 * schedule screen's argument keys are hidden data that is absent from this project, so the screen fails plainly.
 */
public class DoNotDisturbNotificationPlanScheduleFragment extends MainFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw new IllegalStateException("DoNotDisturbNotificationPlanScheduleFragment: the schedule screen's argument keys are hidden data of the app, which is absent");
    }
}
