/*
 * Static helpers that convert between ActionBar$DisplayOptions objects and Bundles. Encoding calls
 * each object's cancel(), and decoding calls the creator's onTransact. There are single-object,
 * List and SparseArray forms. Several forms map null input to null or to a default supplied by the
 * caller. A last helper sets a bundle's class loader.
 */
package o;

import android.os.Bundle;
import android.util.SparseArray;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class addItem {
    private addItem() {
    }

    /**
     * Null-safe: null options give a null Bundle.
     */
    public static Bundle cancel(ActionBar$DisplayOptions options) {
        return options == null ? null : options.cancel();
    }

    public static <T extends ActionBar$DisplayOptions> T asInterface(
            ActionBar$DisplayOptions.INotificationSideChannel<T> creator, Bundle bundle) {
        return bundle == null ? null : creator.onTransact(bundle);
    }

    public static <T extends ActionBar$DisplayOptions> T asBinder(
            ActionBar$DisplayOptions.INotificationSideChannel<T> creator, Bundle bundle, T defaultValue) {
        // Only a null bundle yields defaultValue; an empty bundle is still passed to the creator.
        return bundle != null ? creator.onTransact(bundle) : defaultValue;
    }

    public static <T extends ActionBar$DisplayOptions> ImmutableList<T> asInterface(
            ActionBar$DisplayOptions.INotificationSideChannel<T> creator, List<Bundle> bundles) {
        ImmutableList.asBinder builder = ImmutableList.INotificationSideChannel$Default();

        // Each bundle first passes through getRealOwner.onTransact before the creator decodes it,
        // and list order is kept.
        for(int i = 0; i < bundles.size(); ++i) {
            builder.onTransact(creator.onTransact(getRealOwner.onTransact(bundles.get(i))));
        }

        return builder.INotificationSideChannel();
    }

    public static <T extends ActionBar$DisplayOptions> List<T> INotificationSideChannel(
            ActionBar$DisplayOptions.INotificationSideChannel<T> creator, List<Bundle> bundles, List<T> defaultValue) {
        // An empty list still decodes, giving an empty list rather than the default.
        return bundles != null ? asInterface(creator, bundles) : defaultValue;
    }

    public static <T extends ActionBar$DisplayOptions> SparseArray<T> cancel(
            ActionBar$DisplayOptions.INotificationSideChannel<T> creator,
            SparseArray<Bundle> bundles,
            SparseArray<T> defaultValue) {
        if (bundles == null) {
            return defaultValue;
        } else {
            // Keys are copied unchanged and capacity matches the input size; each value goes
            // straight to the creator without a null check.
            SparseArray result = new SparseArray(bundles.size());

            for(int i = 0; i < bundles.size(); ++i) {
                result.put(bundles.keyAt(i), creator.onTransact(bundles.valueAt(i)));
            }

            return result;
        }
    }

    public static <T extends ActionBar$DisplayOptions> ArrayList<Bundle> INotificationSideChannel(Collection<T> items) {
        // Output order follows the collection's iterator; a null item throws NullPointerException
        // when cancel() is called on it.
        ArrayList result = new ArrayList(items.size());
        Iterator iterator = items.iterator();

        while(iterator.hasNext()) {
            ActionBar$DisplayOptions item = (ActionBar$DisplayOptions)iterator.next();
            result.add(item.cancel());
        }

        return result;
    }

    public static <T extends ActionBar$DisplayOptions> SparseArray<Bundle> INotificationSideChannel(SparseArray<T> items) {
        SparseArray result = new SparseArray(items.size());

        for(int i = 0; i < items.size(); ++i) {
            result.put(items.keyAt(i), items.valueAt(i).cancel());
        }

        return result;
    }

    public static void asInterface(Bundle bundle) {
        if (bundle != null) {
            // The loader, after passing through WindowCallbackWrapper$Api26Impl.asBinder, is what
            // the bundle uses when it later unparcels custom Parcelable values; null bundles are
            // skipped.
            bundle.setClassLoader(WindowCallbackWrapper$Api26Impl.asBinder(addItem.class.getClassLoader()));
        }
    }
}
