/*
 * Builds the language list from two parallel string-array resources, one of codes and one of
 * names, and shows it in single-select mode. The entry whose code matches the default locale's
 * language starts selected. ChangeLanguageFragment$1 receives the pick and
 * ChangeLanguageFragment$2 handles the back button. A main-thread handler is created with the view
 * and cleared when the view is destroyed, so nothing queued on it runs afterwards.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.OptionInfoListAdapter;
import net.dalnevex.client.android.models.OptionInfo;

/**
 * Lists the app languages; picking one stores it and recreates the activity (ChangeLanguageFragment$1).
 */
public class ChangeLanguageFragment extends BaseFragment {

    /**
     * Bound to the main looper; onDestroyView removes every pending callback and message so none
     * runs against a destroyed view.
     */
    Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_language, container, false);
        handler = new Handler(Looper.getMainLooper());
        view.findViewById(R.id.txt_back).setOnClickListener(new ChangeLanguageFragment$2(this));

        String[] codes = getResources().getStringArray(R.array.language_codes);
        String[] names = getResources().getStringArray(R.array.language_names);
        String current = Locale.getDefault().getLanguage();
        ArrayList<OptionInfo> options = new ArrayList<>();
        // Stops at the shorter array, so codes and names pair by index and extras are dropped; 5
        // codes and 4 names give 4 options.
        for (int i = 0; i < codes.length && i < names.length; i++) {
            OptionInfo optionInfo = new OptionInfo();
            optionInfo.setOptionId(codes[i]);
            optionInfo.setOptionName(names[i]);
            // getLanguage returns only the language part (en for en_US), so only an entry whose
            // code is exactly that string starts selected, and none is selected when nothing
            // matches.
            optionInfo.setSelected(codes[i].equals(current));
            options.add(optionInfo);
        }
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // SINGLE mode lets one option be chosen at a time; ChangeLanguageFragment$1 is told of the
        // choice.
        recyclerView.setAdapter(new OptionInfoListAdapter(options, new ChangeLanguageFragment$1(this),
                OptionInfoListAdapter.SELECT_MODE.SINGLE, getContext()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // Passing null removes all callbacks and messages queued on this handler, not just one
            // token.
            handler.removeCallbacksAndMessages(null);
        }
    }
}
