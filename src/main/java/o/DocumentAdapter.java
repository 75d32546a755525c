/*
 * Shows messages as document rows in a RecyclerView, each with a name, an optional size line and a
 * checkbox for selecting several rows. Selection is stored on each ChatMessageInfo's selected
 * flag. selectionMode decides whether checkboxes are shown and whether a tap toggles the flag or
 * goes to ItemClickListener, and selectedCount follows those toggles and selectAll. Rows for
 * self-disappearing messages with time left create a getWarmth countdown, which is given the
 * adapter as its getWarmth.onTransact; the adapter's asBinder(message) removes that message.
 * release calls asBinder on every stored countdown and drops the listener and context.
 */
package o;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import net.dalnevex.client.android.models.ChatMessageInfo;
import net.dalnevex.client.android.models.MessageModeMessagePayload;
import net.dalnevex.client.android.models.UserIdentity;
import net.dalnevex.client.android.models.systemmsg.MessageDeleteSystemMessage;

import one.socializer.android.R;

public class DocumentAdapter extends RecyclerView.Adapter implements getWarmth.onTransact {

    /**
     * Countdowns keyed by the layout position at bind time. A later bind at the same position
     * overwrites the entry, and release goes over whatever entries remain.
     */
    private HashMap<Integer, getWarmth> countdowns = new HashMap<>();
    private ArrayList<ChatMessageInfo> items;
    private ItemClickListener listener;
    private Context context;
    /**
     * Count of selected items. Taps in selection mode add or subtract one, selectAll sets it, and
     * it is reset to 0 when selection mode is turned off.
     */
    private int selectedCount;
    private boolean selectionMode;

    /**
     * A null list becomes an empty one; a non-null list is used directly, not copied. Stable ids
     * are enabled and come from each message's getLocalId.
     */
    public DocumentAdapter(ArrayList<ChatMessageInfo> items,  ItemClickListener listener,Context context){
        this.context = context;
        if(items != null)
            this.items = items;
        else
            this.items = new ArrayList<>();
        selectedCount = 0;
        selectionMode = false;
        this.listener = listener;
        this.setHasStableIds(true);
    }

    /**
     * Positions outside the list are ignored, including -1 from itemIndex when a message is not
     * found.
     */
    public void removeItem(int position){
        if(position >= 0 && position < items.size()) {
            items.remove(position);
            notifyItemRemoved(position);
        }

    }

    /**
     * Uses indexOf, so matching goes through ChatMessageInfo.equals; returns -1 when the message
     * is not in the list.
     */
    public int itemIndex(ChatMessageInfo messageInfo) {
        return items != null ? items.indexOf(messageInfo) : -1;
    }

    /**
     * A null argument is ignored and the current data stays.
     */
    public void setItems(ArrayList<ChatMessageInfo> items){
        if(items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public ChatMessageInfo getItem(int position){
        if(items != null && position < items.size() && position >= 0)
            return items.get(position);
        return null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DocumentHolder holder = createHolder(parent, viewType);
        return holder;
    }

    public interface ItemClickListener{
        void onItemClick(ChatMessageInfo messageInfo, int position);
    }

    public DocumentHolder createHolder(ViewGroup parent, int viewType) {
        final View view = inflateView(viewType, parent);
        return new DocumentHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DocumentHolder)holder, position);
    }


    /**
     * Document messages show their document name and formatted size; other message types show the
     * file name and hide the size line. An Exception raised here is passed to a reflectively
     * invoked asBinder(Throwable) and is not rethrown; any other Throwable propagates unchecked.
     */
    public void bindItem(final DocumentHolder holder, int position) {
        try {
            try {
                ChatMessageInfo item = items.get(position);
                if (item != null){
                    if(item.getMessageType() == ChatMessageInfo.ChatMessageType.DOCUMENT){
                        holder.documentName.setText(item.getDocumentName());
                        // The size float is turned into text by a static asInterface(float) method
                        // on a class resolved through
                        // PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel.
                        float size = item.getDocumentSize();
                        CharSequence sizeText;
                        try {
                            Object[] args = {size};
                            sizeText = (CharSequence) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                    KeyEvent.normalizeMetaState(0) + 12477,
                                    View.MeasureSpec.makeMeasureSpec(0, 0) + 32,
                                    (char) (Color.rgb(0, 0, 0) + 16812809)))
                                    .getMethod("asInterface", float.class).invoke(null, args);
                        } catch (Throwable e) {
                            // unwrap the exception thrown by the invoked method
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        holder.documentSize.setText(sizeText);
                        holder.documentSize.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.documentName.setText(item.getFileName());
                        holder.documentSize.setVisibility(View.GONE);
                    }

                    // The checkbox mirrors the flag even while hidden, so it already shows the
                    // right state when selection mode turns on.
                    holder.checkBox.setChecked(item.isSelected());
                    if(selectionMode) {
                        holder.checkBox.setVisibility(View.VISIBLE);
                    }
                    else{
                        holder.checkBox.setVisibility(View.GONE);
                    }
                }
                // bind handles the countdown and replaces the row's click listener on every bind.
                holder.bind(item);
            }
            catch (Exception ex){
                try {
                    Object[] args = {ex};
                    long threadTime = SystemClock.currentThreadTimeMillis();
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            12209 - View.resolveSize(0, 0),
                            43 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1),
                            (char) (ViewConfiguration.getFadingEdgeLength() >> 16)))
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
        // Local ids serve as the stable ids; a position outside the list gives 0.
        if(items != null && position >= 0 && position < items.size())
            return items.get(position).getLocalId();
        else
            return 0;
    }

    @Override
    public int getItemCount() {
        if(items != null)
            return items.size();
        else
            return 0;
    }

    private View inflateView(int viewType, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_document_item, parent, false);
    }

    /**
     * Clears the list in place, so a list the caller passed in is emptied as well.
     */
    public void clearItems(){
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void asBinder(ChatMessageInfo message) {
        if(message != null)
            removeItem(itemIndex(message));
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Turning selection mode off only resets selectedCount, leaving item flags and rows as they
     * are; turning it on refreshes every row so the checkboxes become visible.
     */
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if(!selectionMode){
            selectedCount = 0;
        }
        else{
            notifyDataSetChanged();
        }
    }

    /**
     * Sets every non-null item's flag and counts the selected ones in selectedCount.
     */
    public void selectAll(boolean selected) {
        // For example, with five items of which one is null, selectAll(true) flags four items and
        // sets selectedCount to 4, while selectAll(false) leaves it at 0.
        if(items != null){
            selectedCount = 0;
            for(ChatMessageInfo item : items) {
                if(item != null){
                    item.setSelected(selected);
                    if(selected) selectedCount++;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a new list in list order; the messages in it are the same objects the adapter holds.
     */
    public ArrayList<ChatMessageInfo> getSelectedItems() {
        ArrayList<ChatMessageInfo> selectedItems = new ArrayList<ChatMessageInfo>();
        if(items != null){
            for(ChatMessageInfo item : items) {
                if(item != null && item.isSelected()){
                    selectedItems.add(item);
                }
            }
        }
        return selectedItems;
    }


    /**
     * Returns true only if every selected item passes the check below, and also when nothing is
     * selected or items is null. For each selected item, an account object is obtained from a
     * static no-argument asInterface method, and its cancel(UserIdentity) method is asked about
     * the sender.
     */
    public boolean canDeleteAll() {
        try {
            boolean canDeleteAll = true;
            if(items != null){
                for(ChatMessageInfo item : items) {
                    if(item.isSelected()){
                        Object account;
                        try {
                            account = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                    6475 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                    30 - (ViewConfiguration.getScrollBarSize() >> 8),
                                    (char) (18645 - (ViewConfiguration.getMinimumFlingVelocity() >> 16))))
                                    .getMethod("asInterface").invoke(null);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        UserIdentity senderIdentity = item.getSenderIdentity();
                        boolean isOwnMessage;
                        try {
                            Object[] args = {senderIdentity};
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            isOwnMessage = (Boolean) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 6474,
                                    View.getDefaultSize(0, 0) + 30,
                                    (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 18645)))
                                    .getMethod("cancel", UserIdentity.class).invoke(account, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null)
                                throw cause;
                            throw e;
                        }
                        // deletable only when sent by this user within the last hour
                        if(!(isOwnMessage
                                && (System.currentTimeMillis() - item.getTimeStamp().getTime()) <= 3600000L
                                && !(item.getSystemMessage() instanceof MessageDeleteSystemMessage)))
                            canDeleteAll = false;
                    }
                }
            }
            return canDeleteAll;
        }
        catch (Throwable t){
            throw sneakyThrow(t);
        }
    }

    /**
     * Removes flagged items in place through the iterator, so the list can change during the loop
     * without a ConcurrentModificationException. It sends no notify call and does not change
     * selectedCount, so the view is refreshed elsewhere.
     */
    public void removeSelectedItems() {
        try {
            try{
                if(items != null && items.size() > 0) {
                    Iterator<ChatMessageInfo> iter = items.iterator();

                    while (iter.hasNext()) {
                        ChatMessageInfo item = iter.next();
                        if (item != null && item.isSelected()) {
                            iter.remove();
                        }
                    }
                }
            }
            catch (Exception ex){
                try {
                    Object[] args = {ex};
                    ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            12208 - MotionEvent.axisFromString(""),
                            42 - View.resolveSize(0, 0),
                            (char) (ViewConfiguration.getKeyRepeatDelay() >> 16)))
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


    /**
     * Finds the row's views once and gives the document icon its typeface through two reflective
     * steps: asBinder(Context) returns a provider, and its cancel method returns the Typeface.
     */
    public class DocumentHolder extends RecyclerView.ViewHolder {

        protected TextView icon;
        protected TextView documentName;
        protected TextView documentSize;
        protected RelativeLayout content;
        protected CheckBox checkBox;
        protected getWarmth countdown;

        public DocumentHolder(View itemView) {
            super(itemView);
            try {
                icon = (TextView)itemView.findViewById(R.id.txt_icon_document);
                documentName = (TextView)itemView.findViewById(R.id.txt_document_name);
                documentSize = (TextView)itemView.findViewById(R.id.txt_document_size);
                content = (RelativeLayout) itemView.findViewById(R.id.lyt_content);
                checkBox = (CheckBox) itemView.findViewById(com.horcrux.svg.R.id.checkbox);

                Object fontProvider;
                try {
                    Object[] args = {context};
                    fontProvider = ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            ExpandableListView.getPackedPositionChild(0L) + 5466,
                            66 - TextUtils.indexOf("", "", 0),
                            (char) (KeyEvent.getDeadChar(0, 0) + 27440)))
                            .getMethod("asBinder", Context.class).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                Typeface typeface;
                try {
                    typeface = (Typeface) ((Class) PipHintTrackerKt$trackPipAnimationHintView$flow$1.cancel(
                            (ViewConfiguration.getScrollDefaultDelay() >> 16) + 5465,
                            Color.blue(0) + 66,
                            (char) (27440 - (ViewConfiguration.getScrollBarFadeDuration() >> 16))))
                            .getMethod("cancel").invoke(fontProvider);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null)
                        throw cause;
                    throw e;
                }
                icon.setTypeface(typeface);
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }


        /**
         * First calls asBinder on the countdown this holder kept from an earlier bind, the same
         * call release makes on stored countdowns. A new countdown starts only for a message with
         * a positive delay, a set initiation timestamp and remaining time above 0. It is given the
         * remaining time times 1000 and an interval of 1000, together with the message and this
         * adapter.
         */
        public void bind(ChatMessageInfo chatMessageInfo){
            if(this.countdown != null) {
                this.countdown.asBinder();
            }
            MessageModeMessagePayload messageModeMessagePayload = chatMessageInfo.getMessageModeMessagePayload();
            if(messageModeMessagePayload != null
                    && messageModeMessagePayload.getDelay() > 0
                    && chatMessageInfo.getSelfDisappearingInitiationTimestamp() > 0) {
                if(chatMessageInfo.getRemainingSelfDisappearedTime() > 0){
                    // The object returned by INotificationSideChannel becomes the holder's
                    // countdown and is also stored under the current layout position for release.
                    countdown = new getWarmth(chatMessageInfo.getRemainingSelfDisappearedTime() * 1000, 1000, null, chatMessageInfo, DocumentAdapter.this).INotificationSideChannel();
                    countdowns.put(getLayoutPosition(), countdown);
                }
                else{
                    // A message whose time has already run out is removed instead of shown with a
                    // countdown. The removal is posted, since the adapter must not change during bind.
                    itemView.post(new Runnable() {
                        @Override
                        public void run() {
                            removeItem(itemIndex(chatMessageInfo));
                        }
                    });
                }
            }

            content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time; getItem returns null for -1 or a stale
                    // index, so such clicks do nothing.
                    int position = getAdapterPosition();
                    if (getItem(position) == null) return;
                    if (isSelectionMode()) {
                        getItem(position).setSelected(!getItem(position).isSelected());
                        // selectedCount tracks these clicks and selectAll. removeSelectedItems
                        // does not adjust it.
                        selectedCount = getItem(position).isSelected() ? selectedCount + 1 : selectedCount - 1;
                        notifyItemChanged(position);
                    }
                    else if (listener != null) {
                        listener.onItemClick(getItem(position), position);
                    }
                }
            });
        }
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    /**
     * Calls asBinder on every stored countdown, then drops the listener and context; the map
     * entries themselves are kept.
     */
    public void release() {
        for (Map.Entry<Integer, getWarmth> entry : this.countdowns.entrySet()) {
            getWarmth value = entry.getValue();
            if (value != null) {
                value.asBinder();
            }
        }
        this.listener = null;
        this.context = null;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
