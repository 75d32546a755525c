/*
 * Backs a RecyclerView strip of attachment previews, one item per ChatMessageInfo, showing either
 * a media thumbnail or an icon with one line of text depending on the message type. The list given
 * to the constructor is used directly as the adapter's data, so additions through addItem,
 * removals through the remove icon, and changes made to the list returned by getItems are shared
 * with the caller. Selection is stored on the messages themselves: selectItem clears every
 * selected flag, marks one item and reports it to ItemListener, and bindItem draws a bottom border
 * under any flagged item. Thumbnail width and height are computed in each constructor call and
 * kept in static fields used by every instance.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import info.briletia.iocipher.File;

import java.util.ArrayList;

import net.dalnevex.client.android.models.ChatMessageInfo;

import one.socializer.android.R;

public class Carousel extends RecyclerView.Adapter{

    /**
     * Pixel size passed to every thumbnail request in bindItem; static, so the most recently
     * constructed adapter sets it for all instances.
     */
    public static int thumbHeight;
    public static int thumbWidth;
    private Context context;
    /**
     * The caller's list itself, not a copy; every index passed to the notify calls refers to
     * positions in this list.
     */
    private ArrayList<ChatMessageInfo> messages;
    private ItemListener listener;
    /**
     * Its cancel chain loads a Uri into an ImageView at the thumbnail size, and its clear method
     * is called with an ImageView when a video has no secure file.
     */
    private MediaControllerCompat$TransportControlsApi24 transportControls;

    /**
     * A null list is replaced by an empty one, so later methods can use messages without a null
     * check. Exceptions from the reflective lookups are rethrown unchecked through sneakyThrow, so
     * the constructor declares none.
     */
    public Carousel(ArrayList<ChatMessageInfo> items, ItemListener listener,
                    MediaControllerCompat$TransportControlsApi24 transportControls,Context context){
        try {
            this.context = context;
            if(items != null)
                messages = items;
            else
                messages = new ArrayList<>();

            // The width comes from a static method named cancel taking Resources and the float
            // 80.0F, on a class that OnTrimMemoryProvider.asBinder resolves from three computed
            // arguments; the Float result is truncated to an int.
            Resources resources = context.getResources();
            float width;
            try {
                Object[] args = {resources, 80.0F};
                width = (Float) ((Class) OnTrimMemoryProvider.asBinder(16 - Color.blue(0),
                        (char) (58566 - TextUtils.getTrimmedLength("")),
                        19 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)))
                        .getMethod("cancel", Resources.class, float.class).invoke(null, args);
            } catch (Throwable e) {
                // unwrap the exception thrown by the invoked method
                Throwable cause = e.getCause();
                // Method.invoke wraps whatever the called method throws in
                // InvocationTargetException, so its cause is the exception to surface; a Throwable
                // without a cause is rethrown as it is.
                if (cause != null)
                    throw cause;
                throw e;
            }
            thumbWidth = (int) width;

            // The height is fetched with the same pattern, again passing Resources and 80.0F to a
            // reflectively invoked static cancel method.
            Resources resources1 = context.getResources();
            float height;
            try {
                Object[] args = {resources1, 80.0F};
                float complex = TypedValue.complexToFloat(0);
                height = (Float) ((Class) OnTrimMemoryProvider.asBinder(16 - ExpandableListView.getPackedPositionGroup(0L),
                        (char) (58566 - (complex > 0.0F ? 1 : complex == 0.0F ? 0 : -1)),
                        19 - (android.os.Process.getThreadPriority(0) + 20 >> 6)))
                        .getMethod("cancel", Resources.class, float.class).invoke(null, args);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null)
                    throw cause;
                throw e;
            }
            thumbHeight = (int) height;

            this.listener = listener;
            // Stable ids let RecyclerView keep views matched to items across notifyDataSetChanged;
            // the ids come from getItemId.
            this.setHasStableIds(true);
            this.transportControls = transportControls;
        } catch (Throwable t) {
            // sneakyThrow throws the Throwable itself and never returns, so this line never
            // completes; the throw keyword only lets the catch block end without a return value.
            throw sneakyThrow(t);
        }
    }

    /**
     * Null items are ignored. After appending, the new last item is selected with notify true, so
     * onItemClicked fires for it just as if it had been tapped.
     */
    public void addItem(ChatMessageInfo item){
        if(item != null) {
            messages.add(item);
            notifyDataSetChanged();
            selectItem(messages.size() - 1, true);
        }
    }

    /**
     * Returns null instead of throwing for a position outside the list, for example 3 in a list of
     * 3 items, or -1.
     */
    public ChatMessageInfo getItem(int position){
        if(messages != null && position < messages.size() && position >= 0)
            return messages.get(position);
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder holder = createHolder(parent, viewType);
        return holder;
    }

    /**
     * Callbacks for a tap on an item and for a removal through its remove icon; position is the
     * index the item held when the event happened.
     */
    public interface ItemListener{
        void onItemClicked(ChatMessageInfo messageInfo, int position);
        void onItemRemoved(ChatMessageInfo messageInfo, int position);
    }

    /**
     * viewType is passed along, but inflateView ignores it and every item uses the same layout.
     */
    public ItemHolder createHolder(ViewGroup parent, int viewType) {
        final View view = inflateView(viewType, parent);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemHolder)holder, position);
    }


    /**
     * Shows the media layout or the text layout depending on the message type, then fills the one
     * that is visible. An Exception raised while binding is handed to a reflectively invoked
     * asBinder(Throwable) and is not rethrown. Any other Throwable, including a failure of that
     * handler, propagates unchecked through sneakyThrow.
     */
    public void bindItem(final ItemHolder holder, final int position) {
        try {
            try{
                final ChatMessageInfo item = messages.get(position);
                // For a null item nothing is changed and setListeners is skipped; listeners
                // attached by an earlier bind of this holder stay in place.
                if (item != null){
                    switch (item.getMessageType()) {
                        case IMAGE:
                            holder.mediaLayout.setVisibility(View.VISIBLE);
                            holder.contactLayout.setVisibility(View.GONE);
                            holder.overlayVideo.setVisibility(View.GONE);
                            holder.duration.setVisibility(View.GONE);
                            // A secure auxiliary file takes priority over the original path.
                            // Either file is first turned into a Uri by a static
                            // cancel(java.io.File) method on a class that
                            // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel resolves.
                            if (item.isSecureAuxiliaryFileExists()) {
                                File secureFile = new File(item.getAuxiliaryFilePath(context));
                                Uri uri;
                                try {
                                    Object[] args = {secureFile};
                                    double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                    uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                            (android.os.Process.myPid() >> 22) + 11313,
                                            51 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1),
                                            (char) (-1 - android.os.Process.getGidForName(""))))
                                            .getMethod("cancel", java.io.File.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null)
                                        throw cause;
                                    throw e;
                                }
                                // The Uri is requested at thumbWidth by thumbHeight and delivered
                                // into holder.thumbnail through the transportControls chain.
                                transportControls.cancel(uri).cancel(thumbWidth, thumbHeight).cancel().onTransact(holder.thumbnail);
                            }
                            else if (!TextUtils.isEmpty(item.getOriginalFilePath())) {
                                java.io.File file = item.getOriginalFile();
                                Uri uri;
                                try {
                                    Object[] args = {file};
                                    uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                            (ViewConfiguration.getFadingEdgeLength() >> 16) + 11313,
                                            View.MeasureSpec.getSize(0) + 51,
                                            (char) Drawable.resolveOpacity(0, 0)))
                                            .getMethod("cancel", java.io.File.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null)
                                        throw cause;
                                    throw e;
                                }
                                transportControls.cancel(uri).cancel(thumbWidth, thumbHeight).cancel().onTransact(holder.thumbnail);
                            }
                            break;
                        // Videos use the media layout like images, but also show the video overlay
                        // and the duration text.
                        case VIDEO: {
                            holder.mediaLayout.setVisibility(View.VISIBLE);
                            holder.contactLayout.setVisibility(View.GONE);
                            holder.overlayVideo.setVisibility(View.VISIBLE);
                            holder.duration.setVisibility(View.VISIBLE);
                            if (item.isSecureAuxiliaryFileExists()) {
                                File secureFile = new File(item.getAuxiliaryFilePath(context));
                                Uri uri;
                                try {
                                    Object[] args = {secureFile};
                                    uri = (Uri) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                            11313 - Color.red(0),
                                            51 - (ViewConfiguration.getKeyRepeatTimeout() >> 16),
                                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
                                            .getMethod("cancel", java.io.File.class).invoke(null, args);
                                } catch (Throwable e) {
                                    Throwable cause = e.getCause();
                                    if (cause != null)
                                        throw cause;
                                    throw e;
                                }
                                transportControls.cancel(uri).cancel(thumbWidth, thumbHeight).cancel().onTransact(holder.thumbnail);
                            }
                            else {
                                // Without a secure auxiliary file the thumbnail is cleared; unlike
                                // the IMAGE case, the original file is not tried.
                                transportControls.clear(holder.thumbnail);
                            }
                            // The duration is turned into text by a static asInterface(long)
                            // method on a resolved class; this code does not interpret the unit.
                            long duration = item.getDuration();
                            CharSequence durationText;
                            try {
                                Object[] args = {duration};
                                durationText = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        TextUtils.getOffsetBefore("", 0) + 11005,
                                        Color.green(0) + 52,
                                        (char) (TextUtils.indexOf("", "") + 45178)))
                                        .getMethod("asInterface", long.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                    throw cause;
                                throw e;
                            }
                            holder.duration.setText(durationText);
                            break;
                        }
                        // Audio, contact, document and location items use the text layout.
                        // typeIcon gets a string resource rendered in the typeface set in
                        // ItemHolder, and detail gets the describing text.
                        case AUDIO: {
                            holder.mediaLayout.setVisibility(View.GONE);
                            holder.contactLayout.setVisibility(View.VISIBLE);
                            holder.typeIcon.setText(context.getString(2131953125));
                            long duration = item.getDuration();
                            CharSequence durationText;
                            try {
                                Object[] args = {duration};
                                float maxVolume = AudioTrack.getMaxVolume();
                                durationText = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                        11005 - View.resolveSizeAndState(0, 0, 0),
                                        53 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                                        (char) (45177 - TextUtils.indexOf("", '0', 0))))
                                        .getMethod("asInterface", long.class).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null)
                                    throw cause;
                                throw e;
                            }
                            // For audio the formatted duration goes into detail, because the
                            // duration view sits in the hidden media layout.
                            holder.detail.setText(durationText);
                            break;
                        }
                        case CONTACT:
                            holder.mediaLayout.setVisibility(View.GONE);
                            holder.contactLayout.setVisibility(View.VISIBLE);
                            holder.typeIcon.setText(context.getString(2131953104));
                            holder.detail.setText(item.getContactName());
                            break;
                        case DOCUMENT:
                            holder.mediaLayout.setVisibility(View.GONE);
                            holder.contactLayout.setVisibility(View.VISIBLE);
                            holder.typeIcon.setText(context.getString(2131953175));
                            holder.detail.setText(item.getDocumentName());
                            break;
                        case GPS:
                            holder.mediaLayout.setVisibility(View.GONE);
                            holder.contactLayout.setVisibility(View.VISIBLE);
                            holder.typeIcon.setText(context.getString(2131953206));
                            holder.detail.setText(item.getLocationName());
                            break;
                    }
                    // The border follows the item's own selected flag, which selectItem sets and
                    // clears.
                    holder.bottomBorder.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
                    // Listeners are attached again on every bind. They read the position at click
                    // time through getAdapterPosition, so they still point to the right item after
                    // others are inserted or removed.
                    holder.setListeners();
                }
            }
            catch (Exception ex){
                // Caught exceptions go to a static asBinder(Throwable) on a resolved class, and
                // the bind ends without rethrowing them.
                try {
                    Object[] args = {ex};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            12208 - TextUtils.lastIndexOf("", '0', 0),
                            View.MeasureSpec.getSize(0) + 42,
                            (char) View.combineMeasuredStates(0, 0)))
                            .getMethod("asBinder", Throwable.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // An item's id is its message's hashCode; a position outside the list gives 0.
        if(messages != null && position >= 0 && position < messages.size())
            return messages.get(position).hashCode();
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        if(messages != null)
            return messages.size();
        else
            return 0;
    }

    /**
     * Returns the live list, not a copy; RecyclerView only sees changes made through it after a
     * matching notify call.
     */
    public ArrayList<ChatMessageInfo> getItems(){
        return messages;
    }

    private View inflateView(int viewType, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_carousel_item, parent, false);
    }

    /**
     * Positions outside the list do nothing and return the empty string. Otherwise every flagged
     * item is cleared and refreshed, then the target is flagged and refreshed and its GUID
     * returned. For example, with item 1 selected, selectItem(2, true) refreshes items 1 and 2 and
     * calls onItemClicked for item 2. Passing notify false skips only the listener call.
     */
    public String selectItem(int position, boolean notify){
        String guid = "";
        if(messages != null && position >= 0 && position < messages.size()){
            for(int i = 0; i < messages.size(); i++){
                ChatMessageInfo selectedItem = messages.get(i);
                if(selectedItem != null && selectedItem.isSelected()){
                    selectedItem.setSelected(false);
                    notifyItemChanged(i);
                }
            }
            ChatMessageInfo item = messages.get(position);
            guid = item.getGUID();
            item.setSelected(true);
            notifyItemChanged(position);
            if(listener != null && notify)
                listener.onItemClicked(getItem(position), position);
        }
        return guid;
    }

    /**
     * Scans from the start and returns the first flagged item, or null when none is flagged.
     */
    public ChatMessageInfo getSelectedItem(){
        if(messages != null) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i) != null && messages.get(i).isSelected())
                    return messages.get(i);
            }
        }
        return null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Finds the item's subviews once and sets custom typefaces on the two icon text views, so
     * bindItem only changes text, visibility and images.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {

        /**
         * Tap target that selects the item; removeIcon is the separate tap target that removes it.
         */
        private RelativeLayout container;
        private RelativeLayout mediaLayout;
        private RelativeLayout contactLayout;
        private TextView typeIcon;
        private TextView detail;
        private ImageView thumbnail;
        private ImageView overlayVideo;
        private TextView duration;
        private TextView removeIcon;
        private View bottomBorder;

        ItemHolder(View itemView) {
            super(itemView);
            try {
                thumbnail = (ImageView)itemView.findViewById(R.id.img_thumbnail);
                overlayVideo = (ImageView)itemView.findViewById(R.id.img_overlay_video);
                duration = (TextView)itemView.findViewById(R.id.txt_duration);
                removeIcon = (TextView)itemView.findViewById(R.id.txt_icon_remove);
                detail = (TextView)itemView.findViewById(R.id.txt_detail);
                typeIcon = (TextView)itemView.findViewById(R.id.txt_icon_type);
                bottomBorder = itemView.findViewById(R.id.view_bottom_border);
                mediaLayout = (RelativeLayout) itemView.findViewById(R.id.lyt_media);
                contactLayout = (RelativeLayout) itemView.findViewById(R.id.lyt_contact_document_audio_location);
                container = (RelativeLayout) itemView.findViewById(R.id.lyt_container);

                // Each typeface is built in two reflective steps: a static asBinder(Context)
                // returns an object, and that object's no-argument cancel method returns the
                // Typeface.
                Object removeFontProvider;
                try {
                    Object[] args = {context};
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    removeFontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            ExpandableListView.getPackedPositionGroup(0L) + 5465,
                            65 - ExpandableListView.getPackedPositionChild(0L),
                            (char) (27441 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1))))
                            .getMethod("asBinder", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                Typeface removeTypeface;
                try {
                    long nanos = SystemClock.elapsedRealtimeNanos();
                    removeTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            TextUtils.indexOf("", '0', 0) + 5466,
                            67 - (nanos < 0L ? -1 : nanos == 0L ? 0 : 1),
                            (char) (ExpandableListView.getPackedPositionChild(0L) + 27441)))
                            .getMethod("cancel").invoke(removeFontProvider);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                removeIcon.setTypeface(removeTypeface);

                // typeIcon gets its typeface the same way, from its own provider object.
                Object typeFontProvider;
                try {
                    Object[] args = {context};
                    float minVolume = AudioTrack.getMinVolume();
                    typeFontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            5465 - TextUtils.getTrimmedLength(""),
                            66 - Color.green(0),
                            (char) (27440 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1))))
                            .getMethod("asBinder", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                Typeface typeTypeface;
                try {
                    long uptime = SystemClock.uptimeMillis();
                    float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    typeTypeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            5466 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1),
                            (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 66,
                            (char) (27441 - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1))))
                            .getMethod("cancel").invoke(typeFontProvider);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                typeIcon.setTypeface(typeTypeface);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }


        /**
         * Creates new listener objects on each call, which replace the ones set by the previous
         * bind.
         */
        public void setListeners(){
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns -1 (RecyclerView.NO_POSITION) while the holder is
                    // being removed or its position is still unknown, so such clicks are dropped.
                    int position = getAdapterPosition();
                    if(position > -1) {
                        selectItem(position, true);
                    }
                }
            });
            removeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal happens only when a listener is set. The item is removed from the
                    // shared list before a neighbour is selected, so selectItem works on the
                    // shorter list.
                    int position = getAdapterPosition();
                    if(listener != null && position > -1) {
                        ChatMessageInfo item = messages.remove(position);
                        notifyItemRemoved(position);
                        //select next item
                        if(position < messages.size()){
                            selectItem(position, true);
                        }
                        else if(messages.size() > 0){
                            selectItem(messages.size() - 1, true);
                        }
                        // onItemRemoved runs after onItemClicked has fired for the replacement,
                        // and receives the index the removed item used to have.
                        listener.onItemRemoved(item, position);
                    }
                }
            });
        }
    }

}
