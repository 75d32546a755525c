/*
 * Writes and sizes one map entry as two numbered fields. The key goes out as field 1, described by
 * metadata.asBinder, and the value as field 2, described by metadata.INotificationSideChannel.
 */
package o;

import com.google.android.gms.internal.drive.zzjr;

public final class MapEntryUtil<K, V> {
    static <K, V> void writeTo(zzjr output, hasDividerBeforeChildAt<K, V> metadata, K k, V v) throws zzjr.zzb {
        FitWindowsViewGroup$OnFitSystemWindowsListener.onTransact(output, metadata.asBinder, 1, k);
        FitWindowsViewGroup$OnFitSystemWindowsListener.onTransact(output, metadata.INotificationSideChannel, 2, v);
    }

    static <K, V> int computeSerializedSize(hasDividerBeforeChildAt<K, V> metadata, K k, V v) {
        // Adds the two field sizes, using the same field numbers and metadata parts that writeTo
        // uses.
        return FitWindowsViewGroup$OnFitSystemWindowsListener.asInterface(metadata.asBinder, 1, k) + FitWindowsViewGroup$OnFitSystemWindowsListener.asInterface(metadata.INotificationSideChannel, 2, v);
    }
}
