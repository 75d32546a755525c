/*
 * Mutable holder for a list of MutableFloatLongMap entries plus a timestamp and label, starting at
 * 0 and empty.
 */
package o;

import java.util.ArrayList;

public class SeriesHolder {
    public final ArrayList<MutableFloatLongMap> series;
    public long timestamp;
    public String label;
    public SeriesHolder() {
        this.timestamp = 0;
        this.label = "";
        this.series = new ArrayList<>();
    }
}
