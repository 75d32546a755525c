/*
 * String ArrayAdapter whose getFilter hands out one shared NoFilter. Its filtering step returns
 * empty results and its publish step does nothing, so query text never narrows or changes the
 * adapter's items.
 */
package net.dalnevex.client.android.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

/**
 * This adapter mutes the filtering by the query.
 */
public class ArrayAdapterNoFilter extends ArrayAdapter<String> {

    /**
     * Shared by all instances because the filter holds no state of its own.
     */
    private static final NoFilter NO_FILTER = new NoFilter();

    public ArrayAdapterNoFilter(Context context, int id) {
        super(context, id);
    }

    public ArrayAdapterNoFilter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    @Override
    public Filter getFilter() {
        return NO_FILTER;
    }


    static class NoFilter extends Filter {

        private NoFilter() {
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
        }
    }

}
