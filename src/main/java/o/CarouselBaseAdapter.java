/*
 * An empty abstract subclass of BaseAdapter, adding no members of its own.
 */
package o;

import android.widget.BaseAdapter;

public abstract class CarouselBaseAdapter extends BaseAdapter {
}
