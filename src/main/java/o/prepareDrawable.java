/*
 * Maps a period's track groups onto renderers and hands the mapping to a subclass that makes the
 * actual selections. onTransact asks every renderer for its support of each track, places each
 * group on the one renderer that supports it best or in an extra unmapped slot, and packs the
 * result into an asBinder record. The subclass's abstract asInterface turns that record into two
 * parallel arrays. The static INotificationSideChannel then turns the selections and the record
 * into per-group entries with support values and selected flags.
 */
package o;

import android.util.Pair;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;

public abstract class prepareDrawable extends canConstantState {
    /**
     * Holds the last record passed to cancel.
     */
    private asBinder currentMappedInfo;

    /**
     * Subclasses choose tracks from the mapping; the pair's first and second arrays become the
     * first two arguments of the returned getConstantMinimumWidth, and the second also decides
     * which tracks are marked selected.
     */
    protected abstract Pair<AlertController$5[], DrawableContainerCompat$1[]> asInterface(asBinder mappedInfo, int[][][] formatSupports, int[] mixedMimeTypeSupports, enableContentAnimations.onTransact periodId, AlertController$AlertParams$4 timeline);

    @Override
    public final void cancel(Object info) {
        // The cast throws ClassCastException unless info is an asBinder record or null.
        this.currentMappedInfo = (asBinder) info;
    }

    @Override
    public final getConstantMinimumWidth onTransact(AlertController$AlertParams[] renderers, selectTransition trackGroups, enableContentAnimations.onTransact periodId, AlertController$AlertParams$4 timeline) {
        // the extra last slot collects groups that no renderer takes
        int[] groupCounts = new int[(renderers.length + 1)];
        // Each slot's array is sized to the total group count, the most any one slot can receive,
        // so the write at position count never overflows.
        parseTransition[][] groupsByRenderer = new parseTransition[(renderers.length + 1)][];
        int[][][] formatSupports = new int[(renderers.length + 1)][][];
        for (int i = 0; i < groupsByRenderer.length; i++) {
            groupsByRenderer[i] = new parseTransition[trackGroups.asInterface];
            formatSupports[i] = new int[trackGroups.asInterface][];
        }
        // Mixed-type support per renderer, read once before mapping and indexed like renderers.
        int[] mixedMimeTypeSupports = INotificationSideChannel(renderers);
        for (int groupIndex = 0; groupIndex < trackGroups.asInterface; groupIndex++) {
            parseTransition group = trackGroups.asBinder(groupIndex);
            // The last argument is true when the value onAttachedToWindow.asInterface derives from
            // the group's first format string equals 5; it lets a renderer with no groups yet win
            // ties.
            int rendererIndex = asInterface(renderers, group, groupCounts, onAttachedToWindow.asInterface(group.cancel(0).getExtras) == 5);
            // A group no renderer takes gets an all-zero support array of the group's length; a
            // mapped group gets each track's raw support from the chosen renderer.
            int[] groupSupport = rendererIndex == renderers.length ? new int[group.cancel] : cancel(renderers[rendererIndex], group);
            // groupCounts[r] is the next free position in slot r, so groups keep their input order
            // within each slot.
            int count = groupCounts[rendererIndex];
            groupsByRenderer[rendererIndex][count] = group;
            formatSupports[rendererIndex][count] = groupSupport;
            groupCounts[rendererIndex] = groupCounts[rendererIndex] + 1;
        }
        selectTransition[] rendererGroups = new selectTransition[renderers.length];
        String[] rendererNames = new String[renderers.length];
        int[] rendererTypes = new int[renderers.length];
        for (int i = 0; i < renderers.length; i++) {
            // Only the first groupCounts[i] entries of each slot were filled; both arrays go to
            // WindowCallbackWrapper$Api26Impl.onTransact together with that count.
            rendererGroups[i] = new selectTransition(WindowCallbackWrapper$Api26Impl.onTransact(groupsByRenderer[i], groupCounts[i]));
            formatSupports[i] = WindowCallbackWrapper$Api26Impl.onTransact(formatSupports[i], groupCounts[i]);
            rendererNames[i] = renderers[i].connect();
            rendererTypes[i] = renderers[i]._access$100();
        }
        // The extra slot at index renderers.length becomes the record's unmapped groups.
        selectTransition unmappedGroups = new selectTransition(WindowCallbackWrapper$Api26Impl.onTransact(groupsByRenderer[renderers.length], groupCounts[renderers.length]));
        asBinder mappedInfo = new asBinder(rendererNames, rendererTypes, rendererGroups, mixedMimeTypeSupports, formatSupports, unmappedGroups);
        Pair<AlertController$5[], DrawableContainerCompat$1[]> result = asInterface(mappedInfo, formatSupports, mixedMimeTypeSupports, periodId, timeline);
        // The track entries are built from the subclass's second array, paired index by index with
        // the renderers.
        return new getConstantMinimumWidth(result.first, result.second, INotificationSideChannel(result.second, mappedInfo), mappedInfo);
    }

    // picks the renderer with the best support for the group; renderers.length if none supports it
    private static int asInterface(AlertController$AlertParams[] renderers, parseTransition group, int[] groupCounts, boolean preferUnassigned) {
        // The search starts at renderers.length with bestSupport 0, so a renderer whose best track
        // scores 0 is never picked and a group nobody supports lands in the unmapped slot.
        int bestIndex = renderers.length;
        int i = 0;
        boolean bestIsUnassigned = true;
        int bestSupport = 0;
        while (i < renderers.length) {
            AlertController$AlertParams renderer = renderers[i];
            int support = 0;
            for (int track = 0; track < group.cancel; track++) {
                // A renderer's score for the group is the highest masked support over the group's
                // tracks.
                support = Math.max(support, AlertController$AlertParams.cancel(renderer.INotificationSideChannel(group.cancel(track))));
            }
            boolean unassigned = groupCounts[i] == 0;
            // Ties keep the earlier renderer unless preferUnassigned is set, the current best
            // already holds groups and this one holds none. Example: A and B both score 4 and A
            // already holds a group; with preferUnassigned the group goes to B, otherwise to A.
            if (support > bestSupport || (support == bestSupport && preferUnassigned && !bestIsUnassigned && unassigned)) {
                bestIsUnassigned = unassigned;
                bestSupport = support;
                bestIndex = i;
            }
            i++;
        }
        return bestIndex;
    }

    /**
     * Raw, unmasked support of each track in the group for one renderer, indexed by track.
     */
    private static int[] cancel(AlertController$AlertParams renderer, parseTransition group) {
        int[] supports = new int[group.cancel];
        for (int i = 0; i < group.cancel; i++) {
            supports[i] = renderer.INotificationSideChannel(group.cancel(i));
        }
        return supports;
    }

    /**
     * Each renderer's MediaBrowserCompat value, later used to cap adaptive support when tracks
     * differ in format string.
     */
    private static int[] INotificationSideChannel(AlertController$AlertParams[] renderers) {
        int[] supports = new int[renderers.length];
        for (int i = 0; i < supports.length; i++) {
            supports[i] = renderers[i].MediaBrowserCompat();
        }
        return supports;
    }

    /**
     * Immutable mapping result, indexed by renderer, then by group within that renderer, then by
     * track within that group. The arrays are kept as passed, not copied.
     */
    public static final class asBinder {
        private final String[] rendererNames;
        private final int[] rendererTypes;
        private final selectTransition[] rendererGroups;
        private final int rendererCount;
        private final selectTransition unmappedGroups;
        private final int[] mixedMimeTypeSupports;
        private final int[][][] formatSupports;

        asBinder(String[] rendererNames, int[] rendererTypes, selectTransition[] rendererGroups, int[] mixedMimeTypeSupports, int[][][] formatSupports, selectTransition unmappedGroups) {
            this.rendererNames = rendererNames;
            this.rendererTypes = rendererTypes;
            this.rendererGroups = rendererGroups;
            this.formatSupports = formatSupports;
            this.mixedMimeTypeSupports = mixedMimeTypeSupports;
            this.unmappedGroups = unmappedGroups;
            // The count comes from the types array, so every per-renderer array is indexed on that
            // length.
            this.rendererCount = rendererTypes.length;
        }

        public int INotificationSideChannel() {
            return this.rendererCount;
        }

        public int cancel(int rendererIndex) {
            return this.rendererTypes[rendererIndex];
        }

        public selectTransition INotificationSideChannel(int rendererIndex) {
            return this.rendererGroups[rendererIndex];
        }

        public int asBinder(int rendererIndex, int groupIndex, int trackIndex) {
            // Returns the masked form of the stored raw value through
            // AlertController$AlertParams.cancel.
            return AlertController$AlertParams.cancel(this.formatSupports[rendererIndex][groupIndex][trackIndex]);
        }

        public int onTransact(int rendererIndex, int groupIndex, boolean includeExceeding) {
            // Collects tracks whose masked support is 4, plus those at 3 when includeExceeding is
            // set, and scores them together. Example: supports [4, 3, 1] give tracks [0] without
            // the flag and [0, 1] with it.
            int trackCount = this.rendererGroups[rendererIndex].asBinder(groupIndex).cancel;
            int[] trackIndices = new int[trackCount];
            int found = 0;
            for (int track = 0; track < trackCount; track++) {
                int support = asBinder(rendererIndex, groupIndex, track);
                if (support == 4 || (includeExceeding && support == 3)) {
                    trackIndices[found] = track;
                    found++;
                }
            }
            return INotificationSideChannel(rendererIndex, groupIndex, Arrays.copyOf(trackIndices, found));
        }

        public int INotificationSideChannel(int rendererIndex, int groupIndex, int[] trackIndices) {
            boolean mixedMimeTypes = false;
            String firstMimeType = null;
            // Starts at 16 and keeps the minimum over the tracks, so an empty index list returns
            // 16.
            int adaptiveSupport = 16;
            int handled = 0;
            for (int trackIndex : trackIndices) {
                String mimeType = this.rendererGroups[rendererIndex].asBinder(groupIndex).cancel(trackIndex).getExtras;
                if (handled == 0) {
                    firstMimeType = mimeType;
                } else {
                    // Becomes true once any track's string differs from the first, as compared by
                    // WindowCallbackWrapper$Api26Impl.asBinder.
                    mixedMimeTypes |= !WindowCallbackWrapper$Api26Impl.asBinder((Object) firstMimeType, (Object) mimeType);
                }
                adaptiveSupport = Math.min(adaptiveSupport, AlertController$AlertParams.onTransact(this.formatSupports[rendererIndex][groupIndex][trackIndex]));
                handled++;
            }
            // When the strings differ, the result is also capped by the renderer's mixed-type
            // support.
            return mixedMimeTypes ? Math.min(adaptiveSupport, this.mixedMimeTypeSupports[rendererIndex]) : adaptiveSupport;
        }

        public selectTransition cancel() {
            return this.unmappedGroups;
        }
    }

    /**
     * Builds one entry per group, renderer by renderer in order, then one per unmapped group.
     * selections is indexed by renderer, and a null entry means nothing selected for that
     * renderer.
     */
    static setHasDecor INotificationSideChannel(DrawableContainerCompat$DrawableContainerState[] selections, asBinder mappedInfo) {
        ImmutableList.asBinder builder = new ImmutableList.asBinder<>();
        for (int i = 0; i < mappedInfo.INotificationSideChannel(); i++) {
            selectTransition rendererGroups = mappedInfo.INotificationSideChannel(i);
            DrawableContainerCompat$DrawableContainerState selection = selections[i];
            for (int groupIndex = 0; groupIndex < rendererGroups.asInterface; groupIndex++) {
                parseTransition group = rendererGroups.asBinder(groupIndex);
                int[] supports = new int[group.cancel];
                boolean[] selected = new boolean[group.cancel];
                for (int track = 0; track < group.cancel; track++) {
                    supports[track] = mappedInfo.asBinder(i, groupIndex, track);
                    // A track counts as selected only when the renderer's selection refers to this
                    // exact group object and its onTransact lookup of the track does not return
                    // -1.
                    selected[track] = selection != null && selection.asInterface() == group && selection.onTransact(track) != -1;
                }
                builder.onTransact(new setHasDecor.cancel(group, supports, mappedInfo.cancel(i), selected));
            }
        }
        // groups that no renderer takes are reported with zero support
        selectTransition unmappedGroups = mappedInfo.cancel();
        for (int groupIndex = 0; groupIndex < unmappedGroups.asInterface; groupIndex++) {
            parseTransition group = unmappedGroups.asBinder(groupIndex);
            int[] supports = new int[group.cancel];
            Arrays.fill(supports, 0);
            // The type comes from the first format string, as in mapping, and no track is marked
            // selected.
            builder.onTransact(new setHasDecor.cancel(group, supports, onAttachedToWindow.asInterface(group.cancel(0).getExtras), new boolean[group.cancel]));
        }
        return new setHasDecor(builder.INotificationSideChannel());
    }
}
