/*
 * Declares header operations: redraw from a bundle with click handlers, look up a child view by
 * fragment name, report options visibility.
 */
package net.dalnevex.client.android.listeners;

import android.os.Bundle;
import android.view.View;

public interface MainHeaderListener {

	void updateHeaderView(Bundle bundle, View.OnClickListener... onClickListeners);

	View getHeaderViewChild(String fragmentName);

	boolean isMainHeaderOptionsShowing();

}
