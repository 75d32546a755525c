/*
 * Declares fragment navigation: start or refresh from a bundle, pop and count the back stack,
 * toggle full-screen loading.
 */
package net.dalnevex.client.android.listeners;

import android.os.Bundle;

public interface NavigationListener {

	void startFragment(Bundle args);

	void updateFrontFragment(Bundle bundle);

	void popBackStack();

	int getBackStackCount();

	void showFullScreenLoading(boolean value);
}
