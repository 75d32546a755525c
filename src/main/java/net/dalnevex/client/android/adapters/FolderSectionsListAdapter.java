/*
 * Lists folders in a RecyclerView. Each row shows the folder's name and, in the size slot of the
 * shared file row layout, its absolute path. A tap reports the folder and its current adapter
 * position to the listener. asBinder replaces the whole list and redraws it.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.R;

import o.setRoundPercent;

/**
 * Lists folders (the folder shortcuts of the files screen); a click on a row goes to
 * {@link INotificationSideChannel#onClicked}.
 */
public class FolderSectionsListAdapter extends RecyclerView.Adapter<FolderSectionsListAdapter.FolderViewHolder> {

    public enum Type { FOLDER_SHORTCUTS }

    public interface INotificationSideChannel {
        void onClicked(File file, int position);
    }

    private final List<File> items = new ArrayList<>();
    private final INotificationSideChannel listener;
    private final Type type;
    private final setRoundPercent glideRequests;
    private final Context context;

    public FolderSectionsListAdapter(List<File> folders, INotificationSideChannel listener, Type type,
                                     setRoundPercent glideRequests, Context context) {
        this.listener = listener;
        this.type = type;
        this.glideRequests = glideRequests;
        this.context = context;
        // The folders are copied; null starts an empty list.
        if (folders != null) {
            items.addAll(folders);
        }
    }

    /** Replaces the listed folders. */
    public void asBinder(List<File> folders) {
        items.clear();
        if (folders != null) {
            items.addAll(folders);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the same row layout as FilesListAdapter, so txt_document_name and txt_document_size
        // hold the name and the path.
        return new FolderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FolderViewHolder holder, int position) {
        File file = items.get(position);
        holder.txtName.setText(file.getName());
        holder.txtSize.setText(file.getAbsolutePath());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time, so it is the row's current position, or -1
                // (NO_POSITION) while the row is being removed.
                listener.onClicked(file, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FolderViewHolder extends RecyclerView.ViewHolder {
        final TextView txtName;
        final TextView txtSize;

        FolderViewHolder(View itemView) {
            super(itemView);
            txtName = itemView.findViewById(R.id.txt_document_name);
            txtSize = itemView.findViewById(R.id.txt_document_size);
        }
    }
}
