/*
 * Holds an immutable list of group entries that round-trips through Bundle. The outer class keeps
 * an ImmutableList of cancel entries and stores it under key "0" as a parcelable list; its creator
 * reads that list back through addItem.INotificationSideChannel using cancel.asBinder for each
 * entry. Each cancel entry holds a parseTransition group, an int code array, a focus index and a
 * boolean flag array, both arrays sized to the group's cancel count, stored under keys "0" to "3".
 * asInterface(int) reports whether any entry whose asBinder() is true has the given focus index.
 */
package o;

import android.os.Bundle;

import com.google.common.collect.ImmutableList;

import java.util.Arrays;
import java.util.List;

public final class setHasDecor implements ActionBar$DisplayOptions {
    /**
     * Rebuilds the entry list from key 0, passing ImmutableList.INotificationSideChannel$Stub() as
     * the third argument to addItem.INotificationSideChannel.
     */
    public static final ActionBar$DisplayOptions.INotificationSideChannel<setHasDecor> onTransact = new ActionBar$DisplayOptions.INotificationSideChannel() {
        @Override // o.ActionBar$DisplayOptions.INotificationSideChannel
        public final ActionBar$DisplayOptions INotificationSideChannel(Bundle bundle) {
            List list;
            list = addItem.INotificationSideChannel(setHasDecor.cancel.asBinder, bundle.getParcelableArrayList(setHasDecor.keyFor(0)), ImmutableList.INotificationSideChannel$Stub());
            return new setHasDecor(list);
        }
    };
    public static final setHasDecor asBinder = new setHasDecor(ImmutableList.INotificationSideChannel$Stub());
    private final ImmutableList<cancel> items;

    /**
     * One entry whose two arrays are indexed alike and must both match the group's cancel count,
     * so index j in each refers to the same slot.
     */
    public static final class cancel implements ActionBar$DisplayOptions {
        public static final ActionBar$DisplayOptions.INotificationSideChannel<cancel> asBinder = new ActionBar$DisplayOptions.INotificationSideChannel() {
            @Override // o.ActionBar$DisplayOptions.INotificationSideChannel
            public final ActionBar$DisplayOptions INotificationSideChannel(Bundle bundle) {
                parseTransition trackGroup;
                boolean[] trackSelected;
                // The group is rebuilt first because its cancel count sizes the fresh arrays
                // passed along with the stored arrays for keys 1 and 3.
                trackGroup = addItem.asInterface(parseTransition.INotificationSideChannel, bundle.getBundle(setHasDecor.cancel.keyFor(0)));
                getRealOwner.onTransact(trackGroup);
                int[] trackSupport = setBackground.cancel(bundle.getIntArray(setHasDecor.cancel.keyFor(1)), new int[trackGroup.cancel]);
                // A missing key 2 yields -1 through the default given to Bundle.getInt.
                int i = bundle.getInt(setHasDecor.cancel.keyFor(2), -1);
                trackSelected = setBackground.cancel(bundle.getBooleanArray(setHasDecor.cancel.keyFor(3)), new boolean[trackGroup.cancel]);
                return new setHasDecor.cancel(trackGroup, trackSupport, i, trackSelected);
            }
        };
        private final int focusedIndex;
        private final parseTransition trackGroup;
        private final int[] trackSupport;
        private final boolean[] trackSelected;

        public cancel(parseTransition parsetransition, int[] iArr, int i, boolean[] zArr) {
            int i2 = parsetransition.cancel;
            // getRealOwner.asInterface receives whether both array lengths equal the group's
            // cancel count; for a count of 2, both arrays need length 2.
            getRealOwner.asInterface(i2 == iArr.length && i2 == zArr.length);
            this.trackGroup = parsetransition;
            // Arrays are cloned so later changes to the caller's arrays do not reach this entry.
            this.trackSupport = (int[]) iArr.clone();
            this.focusedIndex = i;
            this.trackSelected = (boolean[]) zArr.clone();
        }

        private static String keyFor(int i) {
            // Keys are base-36 strings, so 0 to 3 become "0" to "3", and 10 would become "a".
            return Integer.toString(i, 36);
        }

        public parseTransition INotificationSideChannel() {
            return this.trackGroup;
        }

        public boolean cancel(int i) {
            // The index must lie within trackSupport; only a code of exactly 4 gives true.
            return this.trackSupport[i] == 4;
        }

        public boolean asBinder() {
            // Answers through isFingerprintDialogNeededForCrypto.INotificationSideChannel on the
            // flag array with true.
            return isFingerprintDialogNeededForCrypto.INotificationSideChannel(this.trackSelected, true);
        }

        public boolean asInterface(int i) {
            // Throws ArrayIndexOutOfBoundsException for an index outside the group's cancel count.
            return this.trackSelected[i];
        }

        public int onTransact() {
            return this.focusedIndex;
        }

        @Override
        public boolean equals(Object obj) {
            cancel item;
            if (this == obj) {
                return true;
            }
            // Equal only when the focus index and group match and both arrays match element by
            // element.
            if (obj == null || getClass() != obj.getClass() || this.focusedIndex != (item = (cancel) obj).focusedIndex || !this.trackGroup.equals(item.trackGroup) || !Arrays.equals(this.trackSupport, item.trackSupport) || !Arrays.equals(this.trackSelected, item.trackSelected)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the four fields with multiplier 31, using content hashes for the arrays to
            // stay consistent with equals.
            return (((((this.trackGroup.hashCode() * 31) + Arrays.hashCode(this.trackSupport)) * 31) + this.focusedIndex) * 31) + Arrays.hashCode(this.trackSelected);
        }

        @Override
        public Bundle cancel() {
            Bundle bundle = new Bundle();
            // The group is nested as its own Bundle under key 0, while the arrays and index go in
            // directly under keys 1 to 3.
            bundle.putBundle(keyFor(0), this.trackGroup.cancel());
            bundle.putIntArray(keyFor(1), this.trackSupport);
            bundle.putInt(keyFor(2), this.focusedIndex);
            bundle.putBooleanArray(keyFor(3), this.trackSelected);
            return bundle;
        }
    }

    public setHasDecor(List<cancel> list) {
        this.items = ImmutableList.asInterface(list);
    }

    public ImmutableList<cancel> asInterface() {
        return this.items;
    }

    public boolean asInterface(int i) {
        // Linear scan that stops at the first match, so an empty list gives false.
        for (int i2 = 0; i2 < this.items.size(); i2++) {
            cancel item = this.items.get(i2);
            if (item.asBinder() && item.onTransact() == i) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality and hashing depend only on the entry list.
        return this.items.equals(((setHasDecor) obj).items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public Bundle cancel() {
        Bundle bundle = new Bundle();
        // Entries are converted by addItem.INotificationSideChannel and stored under key 0, the
        // key the creator reads back.
        bundle.putParcelableArrayList(keyFor(0), addItem.INotificationSideChannel(this.items));
        return bundle;
    }

    private static String keyFor(int i) {
        return Integer.toString(i, 36);
    }
}
