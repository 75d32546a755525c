/*
 * Lets an implementation supply the header view and header id under its own method names while the
 * list calls the standard adapter methods; the two defaults pass the position and arguments on
 * unchanged.
 */
package o;

import android.view.View;
import android.view.ViewGroup;

import net.dalnevex.client.android.custom.views.stickylist.StickyListHeadersAdapter;

/**
 * A sticky-headers list adapter under obfuscated member names: INotificationSideChannel builds the header view
 * and asBinder gives the header id; the StickyListHeadersAdapter methods forward to them.
 */
public interface scrollUp extends StickyListHeadersAdapter {

    /**
     * convertView is a recycled header view that can be reused, or null.
     */
    View INotificationSideChannel(int position, View convertView, ViewGroup parent);

    long asBinder(int position);

    @Override
    default View getHeaderView(int position, View convertView, ViewGroup parent) {
        return INotificationSideChannel(position, convertView, parent);
    }

    @Override
    default long getHeaderId(int position) {
        return asBinder(position);
    }
}
