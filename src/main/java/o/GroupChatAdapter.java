/*
 * Shows group chats in a RecyclerView, one row per GroupChatInfo with a title and an image, and
 * reports row taps to a listener. onCreateViewHolder inflates the row and onBindViewHolder passes
 * the item at the position to bindItem. bindItem sets the title, picks an image source, attaches
 * the click handler and applies a helper to the row's root layout. The image source is tried in
 * this order: secure file, logo URL, plain file on disk, then a default drawable. Binding and
 * click handling share the items list, and a click reads the item at the holder's position when it
 * is tapped.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import info.briletia.iocipher.File;

import java.util.ArrayList;
import java.util.List;

import net.dalnevex.client.android.models.GroupChatInfo;
import one.socializer.android.R;

public class GroupChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Never null once constructed: the constructor puts an empty list in place of null, and
     * setItems ignores null.
     */
    private List<GroupChatInfo> items;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Every image branch in bindItem builds its request from this object.
     */
    private MediaControllerCompat$TransportControlsApi24 controls;

    public interface OnItemClickListener {
        void onItemClick(GroupChatInfo item, int pos);
    }

    public GroupChatAdapter(List<GroupChatInfo> items, OnItemClickListener listener, MediaControllerCompat$TransportControlsApi24 controls, Context context) {
        this.listener = listener;
        if (items != null)
            this.items = items;
        else
            this.items = new ArrayList<>();
        this.context = context;
        // The ids come from getItemId; RecyclerView only accepts this change while the adapter has
        // no observers, so it belongs in the constructor.
        setHasStableIds(true);
        this.controls = controls;
    }

    /**
     * Returns null for any position outside the list, such as -1 from getAdapterPosition, and
     * callers must handle that.
     */
    public GroupChatInfo getItem(int pos) {
        if (pos >= 0 && items != null && pos < items.size())
            return items.get(pos);

        return null;
    }

    /**
     * A null list is ignored and no refresh is sent. The list is kept by reference, so later edits
     * to the caller's list show only after another notify call.
     */
    public void setItems(List<GroupChatInfo> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int pos) {
        // The id is the item's hashCode, so two items with equal hash codes share an id. Out of
        // range, the position itself is used.
        if (items != null && pos >= 0 && pos < items.size())
            return items.get(pos).hashCode();

        return pos;
    }

    @Override
    public int getItemCount() {
        int size = 0;

        if (items != null)
            size = items.size();

        return size;
    }

    @Override
    public int getItemViewType(int pos) {
        // Only one row type exists, so onCreateViewHolder ignores viewType.
        int viewType = 0;
        return viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View myView = layoutInflater.inflate(R.layout.item_group_chat, parent, false);

        GroupViewHolder myViewHolder = new GroupViewHolder(myView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int pos) {
        GroupChatInfo item = getItem(pos);
        // The cast holds because onCreateViewHolder only creates GroupViewHolder.
        GroupViewHolder holder = ((GroupViewHolder) baseViewHolder);
        bindItem(item, holder);
    }

    private void bindItem(GroupChatInfo item, GroupViewHolder holder) {
        // For a null item, the title and image keep whatever a recycled row showed before, but the
        // click and root-layout steps below still run.
        if (item != null) {
            holder.titleView.setText(item.getTitle());
            String logoPath = item.getLogoPath(context);
            // The File is built before the branches, though only the secure-file and plain-file
            // branches use it.
            File filePath = new File(logoPath);

            if (item.isSecureFileExists()) {
                getVolumeControl fragment = controls.cancel(toUri(filePath));
                // CenterCrop comes first, then a second transformation given 25 run through
                // toPixels and cut to an int, e.g. 65.6 becomes 65.
                Transformation[] transformations = {new CenterCrop(), new PlaybackStateCompat$Actions((int) toPixels(context.getResources(), 25.0F))};
                ((getVolumeControl) fragment.asBinder(transformations)).
                        onTransact(holder.imageView);
            } else if (item.getLogoUrl() != null && !item.getLogoUrl().isEmpty()) {
                getVolumeControl fragment = controls.asBinder(item.getLogoUrl());
                Transformation[] transformations = {new CenterCrop(), new PlaybackStateCompat$Actions((int) toPixels(context.getResources(), 25.0F))};
                ((getVolumeControl) fragment.asBinder(transformations)).
                        onTransact(holder.imageView);
            } else if (filePath.exists()) {
                getVolumeControl fragment = controls.cancel(toUri(filePath));
                Transformation[] transformations = {new CenterCrop(), new PlaybackStateCompat$Actions((int) toPixels(context.getResources(), 25.0F))};
                ((getVolumeControl) fragment.asBinder(transformations)).
                        onTransact(holder.imageView);
            } else
                controls.cancel(Integer.valueOf(R.drawable.icon_avatar_group_list)).onTransact(holder.imageView);
        }

        // The listener is set again on each bind, which replaces the one a recycled holder had.
        holder.bindClick();
        bindRootLayout(context, holder.rootLayout);
    }

    // Obtains a Uri for the file through a class resolved at runtime.
    private static Uri toUri(File file) {
        try {
            return (Uri) ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(11313, 51, (char) 0))
                    .getMethod("cancel", java.io.File.class).invoke(null, file);
        } catch (Throwable e) {
            // A reflective call wraps errors from the target in InvocationTargetException, so the
            // cause is rethrown to show the callee's own exception.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // Converts a dimension value with the given resources through a class resolved at runtime.
    private static float toPixels(Resources resources, float value) {
        try {
            return (Float) ((Class<?>) OnTrimMemoryProvider.asBinder(16, (char) 58566, 19))
                    .getMethod("cancel", Resources.class, float.class).invoke(null, resources, value);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    // Obtains a helper for the context and applies it to the view, both through a class resolved at runtime.
    private static void bindRootLayout(Context context, View view) {
        Object target;
        try {
            // A static method taking the Context returns an object, and the View overload is then
            // invoked on that object, so the first call must succeed.
            target = ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", Context.class).invoke(null, context);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
        try {
            ((Class<?>) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(5465, 66, (char) 27440))
                    .getMethod("asBinder", View.class).invoke(target, view);
        } catch (Throwable e) {
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Never returns. The cast to T makes the compiler treat checked exceptions as unchecked, and
     * the RuntimeException return type lets callers write "throw rethrow(...)" to end the path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class GroupViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        ImageView imageView;
        RelativeLayout rootLayout;

        GroupViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img_group);
            titleView = itemView.findViewById(R.id.txt_group_title);
            rootLayout = itemView.findViewById(R.id.lyt_main);
        }

        public void bindClick() {
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The position is read at click time, not bind time, so it follows later
                    // moves. -1 during a layout change gives a null item.
                    int position = getAdapterPosition();
                    GroupChatInfo item = getItem(position);

                    // Without a listener, taps are ignored.
                    if (listener != null) {
                        listener.onItemClick(item, position);
                    }

                }
            });
        }
    }
}
