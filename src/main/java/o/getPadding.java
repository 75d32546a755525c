/*
 * A tree of timed markup nodes, each either an element with a tag, a time span, a style and a
 * content id, or a text node. For a given time, `onTransact(long, …)` makes three passes over the
 * tree and returns the frames that are active at that time. `collectLinks` gathers image
 * references from active `div` nodes. `applyText` appends the text inside `p` elements to one
 * builder per content id, and records in each node's `startOffsets`/`endOffsets` the range of
 * characters it added. `applyAnimations` then reads those offsets to apply cascaded styles, so it
 * must run after `applyText` on the same time. Time values equal to -9223372036854775807L are
 * treated as unset by every check.
 */
package o;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.SpannableStringBuilder;
import android.util.Base64;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

final class getPadding {
    /**
     * Created on the first `INotificationSideChannel(getPadding)` call; null means the node has no
     * children.
     */
    private List<getPadding> children;
    /**
     * Passed with `cancelAll` and the styles map to `isAutoMirrored.onTransact` in `applyDiff` to
     * work out the cascaded style; `onTransact()` returns this same array.
     */
    private final String[] lines;
    /**
     * Per builder key, the builder's text length just before this node's children were walked in
     * the last `applyText`; a key is absent if its builder did not exist yet.
     */
    private final HashMap<String, Integer> startOffsets;
    /**
     * Per builder key, the builder's text length after this node's children were walked; the
     * difference from `startOffsets` is the text this node produced.
     */
    private final HashMap<String, Integer> endOffsets;
    // id of an embedded image
    public final String cancel;
    // element tag
    public final String INotificationSideChannel$Stub$Proxy;
    public final invalidateDrawable cancelAll;
    // true for text nodes
    public final boolean asInterface;
    // start time
    public final long INotificationSideChannel$Default;
    // end time
    public final long INotificationSideChannel;
    // key into the region and builder maps
    public final String onTransact;
    // parent node
    public final getPadding asBinder;
    // text of a text node
    public final String INotificationSideChannel$Stub;

    /**
     * Makes a text node with no tag, no style, no image id, no parent, an empty content id and
     * both times unset, after passing the text through `isAutoMirrored.cancel`.
     */
    public static getPadding asInterface(String text) {
        return new getPadding(
                null, isAutoMirrored.cancel(text),
                -9223372036854775807L, -9223372036854775807L,
                null, null, "",
                null, null
        );
    }

    /**
     * Makes an element node; its text stays null, so `asInterface` is false for it.
     */
    public static getPadding cancel(
                String tag,
            long start,
            long end,
            invalidateDrawable style,
            String[] lines,
            String content,
            String attr,
            getPadding parent
    ) {
        return new getPadding(
                tag, null, start,
                end, style, lines,
                content, attr, parent
        );
    }

    private getPadding(
            String tag,
            String text,
            long start,
            long end,
            invalidateDrawable style,
            String[] lines,
            String content,
            String attr,
            getPadding parent
    ) {
        this.INotificationSideChannel$Stub$Proxy = tag;
        this.INotificationSideChannel$Stub = text;
        this.cancel = attr;
        this.cancelAll = style;
        this.lines = lines;
        // Only the text factory passes non-null text, so this flag separates text nodes from
        // elements.
        asInterface = text != null;
        this.INotificationSideChannel$Default = start;
        this.INotificationSideChannel = end;
        // An empty content id means the node has no id of its own, and the tree walks then use the
        // parent's id instead.
        this.onTransact = getRealOwner.onTransact(content);
        this.asBinder = parent;
        startOffsets = new HashMap<>();
        endOffsets = new HashMap<>();
    }

    /**
     * Half-open activity test `[start, end)`, where an unset bound is open. For example, with
     * start 1000 and end 2000, the times 1000 and 1999 match but 2000 does not; with both bounds
     * unset, every time matches.
     */
    public boolean asBinder(long time) {
        return (INotificationSideChannel$Default == -9223372036854775807L && INotificationSideChannel == -9223372036854775807L) ||
                (INotificationSideChannel$Default <= time && INotificationSideChannel == -9223372036854775807L) ||
                (INotificationSideChannel$Default == -9223372036854775807L && time < INotificationSideChannel) ||
                (INotificationSideChannel$Default <= time && time < INotificationSideChannel);
    }

    public void INotificationSideChannel(getPadding child) {
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(child);
    }

    public getPadding cancel(int index) {
        if (children == null) {
            // Without a child list any index is out of range; with one, `ArrayList.get` does its
            // own bounds check.
            throw new IndexOutOfBoundsException();
        }
        return children.get(index);
    }

    public int INotificationSideChannel() {
        return children == null ? 0 : children.size();
    }

    /**
     * Returns the sorted, distinct event times. For example, a `p` with span [1000, 2000] and a
     * child span from 1500 with its end unset gives {1000, 1500, 2000}.
     */
    public long[] asInterface() {
        TreeSet<Long> _times = new TreeSet<>();
        collectTimes(_times, false);
        long[] times = new long[_times.size()];
        int index = 0;
        for (long time : _times) {
            times[index++] = time;
        }
        return times;
    }

    private void collectTimes(TreeSet<Long> _times, boolean inheritPcue) {
        boolean isPcue = "p".equals(INotificationSideChannel$Stub$Proxy);
        boolean isAudio = "div".equals(INotificationSideChannel$Stub$Proxy);
        // Only `p` nodes, every node below a `p`, and `div` nodes that carry an image id
        // contribute times; all other nodes are still walked for their children.
        if (inheritPcue || isPcue || (isAudio && cancel != null)) {
            if (INotificationSideChannel$Default != -9223372036854775807L) {
                _times.add(INotificationSideChannel$Default);
            }
            if (INotificationSideChannel != -9223372036854775807L) {
                _times.add(INotificationSideChannel);
            }
        }
        if (children == null) {
            return; // leaf node
        }
        for (int i = 0; i < children.size(); i++) {
            // Once inside a `p`, the flag stays true for the whole subtree.
            children.get(i).collectTimes(_times, inheritPcue || isPcue);
        }
    }

    public String[] onTransact() {
        // Returns the field itself, so changes made by the caller change this node's style lookup.
        return lines;
    }

    public List<AnimatedStateListDrawableCompat$1> onTransact(
            long time,
            Map<String, invalidateDrawable> styles,
            Map<String, getOutline> metadata,
            Map<String, String> bitmaps
    ) {
        ArrayList<Pair<String, String>> linkIds = new ArrayList<>();
        // Walk starts with this node's own content id as the inherited id.
        collectLinks(time, onTransact, linkIds);
        Map<String, AnimatedStateListDrawableCompat$1.asInterface> builders = new TreeMap<>();
        // The `TreeMap` keeps text frames ordered by content id, and this pass also fills the
        // offset maps that `applyAnimations` reads.
        applyText(time, false, onTransact, builders);
        applyAnimations(
                time, styles, metadata,
                onTransact, builders
        );
        // Image frames are added first, in tree order, followed by text frames.
        List<AnimatedStateListDrawableCompat$1> frames = new ArrayList<>();
        for (Pair<String, String> linkId : linkIds) {
            String contentB64 = bitmaps.get(linkId.second);
            // Links whose image id has no entry in `bitmaps` produce no frame.
            if (contentB64 == null) {
                continue;
            }
            byte[] content = Base64.decode(contentB64, Base64.DEFAULT);
            // `BitmapFactory.decodeByteArray` returns null when the bytes are not a decodable
            // image.
            Bitmap bitmap = BitmapFactory.decodeByteArray(content, 0, content.length);
            getOutline info = getRealOwner.onTransact(metadata.get(linkId.first));
            frames.add(new AnimatedStateListDrawableCompat$1.asInterface()
                    .cancel(bitmap).asInterface(info.notify).INotificationSideChannel(0)
                    .cancel(info.onTransact, 0)
                    .asInterface(info.asInterface).INotificationSideChannel(info.INotificationSideChannel$Stub$Proxy)
                    .onTransact(info.INotificationSideChannel).asBinder(info.INotificationSideChannel$Stub)
                    .cancel());
        }
        for (Map.Entry<String, AnimatedStateListDrawableCompat$1.asInterface> entry : builders.entrySet()) {
            getOutline info = getRealOwner.onTransact(metadata.get(entry.getKey()));
            AnimatedStateListDrawableCompat$1.asInterface builder = entry.getValue();
            // Whitespace is collapsed after all text and spans are in place and before the
            // position fields are copied from the region info.
            trimWhitespace((SpannableStringBuilder) getRealOwner.onTransact(builder.onTransact()));
            builder.cancel(info.onTransact, info.cancel);
            builder.asInterface(info.asInterface);
            builder.asInterface(info.notify);
            builder.INotificationSideChannel(info.INotificationSideChannel$Stub$Proxy);
            builder.onTransact(info.INotificationSideChannel$Default, info.cancelAll);
            builder.asBinder(info.INotificationSideChannel$Stub);
            frames.add(builder.cancel());
        }
        return frames;
    }

    private void collectLinks(long time, String parentId, List<Pair<String, String>> out) {
        // A non-empty own id replaces the inherited one for this node and its subtree.
        if (!"".equals(onTransact)) {
            parentId = onTransact;
        }
        // An active `div` with an image id is emitted and its subtree is not searched. Any other
        // node, active or not, has all of its children searched.
        if (asBinder(time) && "div".equals(INotificationSideChannel$Stub$Proxy) && cancel != null) {
            out.add(new Pair<>(parentId, cancel));
        } else {
            for (int i = 0; i < INotificationSideChannel(); i++) {
                getPadding child = cancel(i);
                child.collectLinks(time, parentId, out);
            }
        }
    }

    private void applyText(
            long time,
            boolean inherit,
            String parentId,
            Map<String, AnimatedStateListDrawableCompat$1.asInterface> builders
    ) {
        // Cleared on every visit so that offsets from an earlier time cannot reach
        // `applyAnimations`.
        startOffsets.clear();
        endOffsets.clear();
        // Nothing under a `metadata` element adds text, and its offsets stay empty.
        if ("metadata".equals(INotificationSideChannel$Stub$Proxy)) {
            return;
        }
        if (!"".equals(onTransact)) {
            parentId = onTransact;
        }
        // Text and line breaks are added only inside a `p`; a text node outside one adds nothing.
        if (asInterface && inherit) {
            getOrCreateBuilder(parentId, builders).append(
                    getRealOwner.onTransact(INotificationSideChannel$Stub));
        } else if ("br".equals(INotificationSideChannel$Stub$Proxy) && inherit) {
            getOrCreateBuilder(parentId, builders).append('\n');
        } else if (asBinder(time)) {
            // Snapshot of every builder's length before the children run.
            for (Map.Entry<String, AnimatedStateListDrawableCompat$1.asInterface> entry : builders.entrySet()) {
                startOffsets.put(
                        entry.getKey(),
                        getRealOwner.onTransact(entry.getValue().onTransact()).length());
            }
            boolean isParagraph = "p".equals(INotificationSideChannel$Stub$Proxy);
            for (int i = 0; i < INotificationSideChannel(); i++) {
                getPadding child = cancel(i);
                child.applyText(time, inherit || isParagraph, parentId, builders);
            }
            // The builder is created here even if the `p` added no text, so every active `p`
            // yields a text frame for its id.
            if (isParagraph) {
                isAutoMirrored.onTransact(
                        getOrCreateBuilder(parentId, builders));
            }
            for (Map.Entry<String, AnimatedStateListDrawableCompat$1.asInterface> entry : builders.entrySet()) {
                endOffsets.put(
                        entry.getKey(),
                        getRealOwner.onTransact(entry.getValue().onTransact()).length());
            }
        }
    }

    /**
     * Lazily creates the builder for an id, giving it an empty `SpannableStringBuilder`, and
     * returns that text.
     */
    private static SpannableStringBuilder getOrCreateBuilder(
            String id,
            Map<String, AnimatedStateListDrawableCompat$1.asInterface> builders
    ) {
        if (!builders.containsKey(id)) {
            AnimatedStateListDrawableCompat$1.asInterface builder =
                    new AnimatedStateListDrawableCompat$1.asInterface();
            builder.INotificationSideChannel(new SpannableStringBuilder());
            builders.put(id, builder);
        }
        return (SpannableStringBuilder) getRealOwner.onTransact(
                builders.get(id).onTransact());
    }

    private void applyAnimations(
            long time,
            Map<String, invalidateDrawable> styles,
            Map<String, getOutline> metadata,
            String parentId,
            Map<String, AnimatedStateListDrawableCompat$1.asInterface> builders
    ) {
        // An inactive node and its whole subtree get no styling.
        if (!asBinder(time)) {
            return;
        }
        String regionId = onTransact;
        if ("".equals(regionId)) {
            regionId = parentId;
        }
        for (Map.Entry<String, Integer> entry : endOffsets.entrySet()) {
            String id = entry.getKey();
            // A builder first created during this node's children has no start entry, so it counts
            // from 0. For example, an end length of 5 gives the range 0..5.
            int start = startOffsets.containsKey(id) ? startOffsets.get(id) : 0;
            int end = entry.getValue();
            // An empty range means this node added no text to that builder.
            if (start != end) {
                applyDiff(
                        styles,
                        getRealOwner.onTransact(
                                builders.get(id)),
                        start, end,
                        getRealOwner.onTransact(
                                metadata.get(regionId)).INotificationSideChannel$Stub
                );
            }
        }
        for (int i = 0; i < INotificationSideChannel(); i++) {
            getPadding child = cancel(i);
            child.applyAnimations(
                    time, styles, metadata,
                    regionId, builders
            );
        }
    }

    /**
     * Works out this node's cascaded style and spans it over `start..end` of the builder's text,
     * using the region's background colour. For `p` nodes it also copies paragraph-level values
     * onto the builder.
     */
    private void applyDiff(
            Map<String, invalidateDrawable> styles,
            AnimatedStateListDrawableCompat$1.asInterface builder,
            int start,
            int end,
            int bgColor
    ) {
        invalidateDrawable cascadedStyle = isAutoMirrored.onTransact(
                cancelAll, lines, styles);
        SpannableStringBuilder str = (SpannableStringBuilder) builder.onTransact();
        // A builder with no text yet gets an empty `SpannableStringBuilder`.
        if (str == null) {
            str = new SpannableStringBuilder();
            builder.INotificationSideChannel(str);
        }
        if (cascadedStyle != null) {
            isAutoMirrored.asInterface(
                    str, start, end,
                    cascadedStyle, asBinder,
                    styles, bgColor
            );
            if ("p".equals(INotificationSideChannel$Stub$Proxy)) {
                // Float.MAX_VALUE is skipped. Any other value v becomes -0.9·v, so 50 gives -45.
                if (cascadedStyle.getInterfaceDescriptor() != Float.MAX_VALUE) {
                    builder.asBinder(
                            -90f * cascadedStyle.getInterfaceDescriptor() / 100f);
                }
                if (cascadedStyle._access$000() != null) {
                    builder.asBinder(cascadedStyle._access$000());
                }
                if (cascadedStyle.INotificationSideChannel$Default() != null) {
                    builder.cancel(
                            cascadedStyle.INotificationSideChannel$Default());
                }
            }
        }
    }

    /**
     * Removes the text under `getMinimumWidth` spans, collapses runs of spaces to one, and strips
     * spaces next to line starts and ends plus one trailing newline.
     */
    private static void trimWhitespace(SpannableStringBuilder str) {
        int len = str.length();
        // Span positions are read fresh for each span, because every replacement shifts the text
        // after it.
        for (getMinimumWidth span : str.getSpans(0, len, getMinimumWidth.class)) {
            str.replace(
                    str.getSpanStart(span),
                    str.getSpanEnd(span),
                    ""
            );
        }
        for (int i = 0; i < str.length(); i++) {
            if (str.charAt(i) == ' ') {
                int j = i + 1;
                // skip the run of spaces that follows
                for (; j < str.length() && str.charAt(j) == ' '; j++) {
                }
                int count = j - (i + 1);
                if (count > 0) {
                    // Deletes all but the last space of the run. For "a   b", i=1 and j=4 give
                    // count=2, and `delete(1, 3)` leaves "a b".
                    str.delete(i, i + count);
                }
            }
        }
        // Runs are already collapsed, so at most one leading space remains.
        if (str.length() > 0 && str.charAt(0) == ' ') {
            str.delete(0, 1);
        }
        for (int i = 0; i < str.length() - 1; i++) {
            if (str.charAt(i) == '\n' && str.charAt(i + 1) == ' ') {
                // Removes the single space that can follow a newline once runs are collapsed.
                str.delete(i + 1, i + 2);
            }
        }
        if (str.length() > 0 && str.charAt(str.length() - 1) == ' ') {
            str.delete(str.length() -1, str.length());
        }
        for (int i = 0; i < str.length() - 1; i++) {
            if (str.charAt(i) == ' ' && str.charAt(i + 1) == '\n') {
                str.delete(i, i + 1);
            }
        }
        // Only one trailing newline is removed.
        if (str.length() > 0 && str.charAt(str.length() - 1) == '\n') {
            str.delete(str.length() - 1, str.length());
        }
    }
}
