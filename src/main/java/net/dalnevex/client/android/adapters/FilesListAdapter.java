/*
 * Keeps every given file in allItems and shows in items those whose lowercased names contain the
 * current filter, folders first. replaceAllItems, removeItem and filter change these lists and
 * notify the list view. getView and getHeaderView read only from items, so all positions refer to
 * the filtered list. The header id splits rows into folders (0) and files (1). FilesListAdapter$3
 * and $5 get the file and its filtered position for row and icon clicks.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersAdapter;
import net.dalnevex.client.android.extra.GlideRequests;

/**
 * Lists files and folders (plain or in the encrypted store); a click on a row goes to
 * {@link FilesListAdapterListener#onItemClicked}, a click on its icon to {@link FilesListAdapterListener#onArrowClicked}.
 */
public class FilesListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /** What a click on a row may select: any file, or (folder) only folders other than the root one. */
    public enum Type { NORMAL_NAVIGATION_LIST, SELECT_FILE_LIST, folder }

    public interface FilesListAdapterListener {
        void onItemClicked(File file, int position);

        void onArrowClicked(File file, int position);
    }

    /**
     * These three fields are package-visible so the click listeners created in getView can read
     * them.
     */
    final FilesListAdapterListener listener;
    final Type mode;
    final String rootDir;
    private final GlideRequests glideRequests;
    private final Context context;
    private final List<File> allItems = new ArrayList<>();
    private final List<File> items = new ArrayList<>();
    /**
     * Stored already lowercased; replaceAllItems reapplies it, so new contents stay filtered.
     */
    private String nameFilter = "";

    public FilesListAdapter(List<File> files, FilesListAdapterListener listener, Type mode, String rootDir,
                            GlideRequests glideRequests, Context context) {
        this.listener = listener;
        this.mode = mode;
        this.rootDir = rootDir;
        this.glideRequests = glideRequests;
        this.context = context;
        // Goes through filter, so items is filtered and sorted from the start.
        replaceAllItems(files);
    }

    public FilesListAdapter(List<File> files, FilesListAdapterListener listener, Type mode,
                            GlideRequests glideRequests, Context context) {
        // Same as the full constructor with no root folder.
        this(files, listener, mode, null, glideRequests, context);
    }

    public void replaceAllItems(List<File> files) {
        allItems.clear();
        if (files != null) {
            allItems.addAll(files);
        }
        filter(nameFilter);
    }

    public void removeItem(File file) {
        // The file is removed from both lists, but the view is redrawn only when the file was
        // visible.
        allItems.remove(file);
        if (items.remove(file)) {
            notifyDataSetChanged();
        }
    }

    /** Shows only the files whose names contain the text (case-insensitive). */
    public void filter(String text) {
        // null means no filter: the empty string is contained in every name, so every file passes.
        nameFilter = text == null ? "" : text.toLowerCase(Locale.ROOT);
        items.clear();
        for (File file : allItems) {
            // Both sides are lowercased with Locale.ROOT, so the filter "Rep" matches
            // "report.PDF".
            if (file.getName().toLowerCase(Locale.ROOT).contains(nameFilter)) {
                items.add(file);
            }
        }
        // Sorting descending by isDirectory puts folders before files; List.sort is stable, so
        // each group keeps the order of allItems.
        items.sort((a, b) -> Boolean.compare(b.isDirectory(), a.isDirectory()));
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public File getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever the filter or the contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows get new click listeners on every call, so a click reports the file now
        // bound to the row.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_file, parent, false);
        }
        File file = items.get(position);
        TextView name = convertView.findViewById(R.id.txt_document_name);
        TextView size = convertView.findViewById(R.id.txt_document_size);
        name.setText(file.getName());
        // Folders show no size.
        size.setText(file.isDirectory() ? "" : Formatter.formatShortFileSize(context, file.length()));
        convertView.setOnClickListener(new FilesListAdapter$3(this, file, position));
        convertView.findViewById(R.id.txt_icon_document).setOnClickListener(new FilesListAdapter$5(this, file, position));
        return convertView;
    }

    /** Folders come first, under one header; the files under another. */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_header_view, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.txt_item_header)).setText(items.get(position).isDirectory() ? "/" : "");
        return convertView;
    }

    @Override
    public long getHeaderId(int position) {
        // Must match getHeaderView; since folders are sorted first, each id covers one unbroken
        // run of rows and gets a single header.
        return items.get(position).isDirectory() ? 0 : 1;
    }
}
