package net.dalnevex.client.android.fragments;

/**
 * The settings screen that the privacy and desktop-client screens go back to: the settings tab
 * of the main screen.
 */
public class SettingsFragment extends OldSettingsFragment {
}
