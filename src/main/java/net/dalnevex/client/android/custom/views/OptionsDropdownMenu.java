/*
 * Shows a popup window listing OptionsMenuModel entries in a vertical RecyclerView, with lines
 * drawn between rows by DividerItemDecoration. The constructor stores the list and context, then
 * setupView inflates the layout, attaches the adapter and sets the view as the popup content.
 * setOptionSelectedListener forwards a click listener to that adapter.
 */
package net.dalnevex.client.android.custom.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.adapters.OptionsMenuListAdapter;
import net.dalnevex.client.android.models.OptionsMenuModel;

public class OptionsDropdownMenu extends PopupWindow {

    private Context context;
    private ArrayList<OptionsMenuModel> mList;
    private OptionsMenuListAdapter optionsMenuListAdapter;


    public OptionsDropdownMenu(ArrayList<OptionsMenuModel> optionsCategories, Context context){
        super(context);
        this.context = context;
        this.mList = optionsCategories;
        setupView();
    }

    public void setOptionSelectedListener(OptionsMenuListAdapter.OnOptionClickListener onOptionSelectedListener) {
        optionsMenuListAdapter.setOptionClickListener(onOptionSelectedListener);
    }

    private void setupView() {
        // Inflating with a null parent means the layout params on the layout's root view are not
        // applied.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.options_drop_down_menu, null);

        RecyclerView recyclerView=itemView.findViewById(R.id.recycler_view_options);
        // With a fixed size, RecyclerView does not re-measure itself when adapter content changes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        // The adapter must exist before setOptionSelectedListener is called, which holds once the
        // constructor returns.
        optionsMenuListAdapter = new OptionsMenuListAdapter(mList,context);
        recyclerView.setAdapter(optionsMenuListAdapter);

        this.setContentView(itemView);
    }
}
