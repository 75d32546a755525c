/*
 * BaseAdapter whose per-position swipe check defaults to true for every row.
 */
package net.dalnevex.client.android.adapters;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

	public boolean getSwipEnableByPosition(int position)
	{
		return true;
	}
}
