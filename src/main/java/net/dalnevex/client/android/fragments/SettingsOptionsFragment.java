/*
 * Builds the whole screen in code as one padded TextView; tapping it opens a three-item
 * MaterialDialog list, and the item chosen there goes to an OptionSelectionCallback that gets this
 * fragment and the same label view.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Settings option screen for contacts syncing: its label opens a list of the syncing choices, and
 * the pick is shown and stored by OptionSelectionCallback.
 */
public class SettingsOptionsFragment extends MainFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView labelView = new TextView(getContext());
        // Padding is a quarter of the platform app icon size, so 48 px icons give 12 px on every
        // side.
        int padding = getResources().getDimensionPixelSize(android.R.dimen.app_icon_size) / 4;
        labelView.setPadding(padding, padding, padding, padding);
        labelView.setText(2131952496);
        labelView.setOnClickListener(v -> new MaterialDialog.Builder(getActivity())
                .items(getString(2131952496), getString(2131952495), getString(2131952498))
                .itemsCallback(new OptionSelectionCallback(this, labelView))
                .show());
        return labelView;
    }
}
