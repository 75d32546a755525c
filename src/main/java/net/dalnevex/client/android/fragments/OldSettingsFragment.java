/*
 * Builds the settings tab: onCreateView inflates the layout, keeps the four row views and the
 * title view in fields, and wires each row to open a settings screen by its class name through the
 * navigator. The three option texts each get a listener object built with this fragment. The last
 * step queues a task on the fragment's handler, so that work runs after onCreateView has returned
 * the view rather than inside it.
 */
package net.dalnevex.client.android.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.dalnevex.client.android.R;

/**
 * The settings tab of the main screen: its rows open the settings screens; its three option buttons ($2, $4, $5)
 * store their settings and tell the app; the rows show once the screen is up ($8).
 */
public class OldSettingsFragment extends MainFragment {

    /**
     * The fragment's context, taken from getContext() when the view is built.
     */
    Context asInterface;
    View INotificationSideChannel$Stub;
    View getInterfaceDescriptor;
    View getDefaultImpl;
    View setDefaultImpl;
    TextView asBinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_old_settings, container, false);
        asInterface = getContext();
        INotificationSideChannel$Stub = view.findViewById(R.id.lyt_settings_notifications);
        getInterfaceDescriptor = view.findViewById(R.id.lyt_settings_privacy);
        getDefaultImpl = view.findViewById(R.id.lyt_settings_backup);
        setDefaultImpl = view.findViewById(R.id.lyt_settings_do_not_disturb);
        asBinder = view.findViewById(R.id.txt_settings_title);
        INotificationSideChannel$Stub.setOnClickListener(v -> open("SettingsNotificationsFragment"));
        getInterfaceDescriptor.setOnClickListener(v -> open("SettingsPrivacyFragment"));
        getDefaultImpl.setOnClickListener(v -> open("SettingsBackupFragment"));
        setDefaultImpl.setOnClickListener(v -> open("SettingsDoNotDisturbFragment"));
        view.findViewById(R.id.txt_settings_option_1).setOnClickListener(new OldSettingsFragment$2(this));
        view.findViewById(R.id.txt_settings_option_2).setOnClickListener(new OldSettingsFragment$4(this));
        view.findViewById(R.id.txt_settings_option_3).setOnClickListener(new OldSettingsFragment$5(this));
        // Queued on handler instead of run here, so it runs in a later turn of that handler's
        // loop, after this method has returned the view.
        handler.post(new OldSettingsFragment$8(this));
        return view;
    }

    /**
     * Prefixes this package to the simple name, e.g. "SettingsPrivacyFragment" becomes
     * net.dalnevex.client.android.fragments.SettingsPrivacyFragment, so the name must match a
     * class in this package exactly; the empty Bundle means the opened screen gets no arguments.
     */
    private void open(String fragmentName) {
        navigator.asBinder("net.dalnevex.client.android.fragments." + fragmentName, new Bundle());
    }
}
