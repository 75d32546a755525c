/*
 * Single-method callback that is handed one FavouriteContactInfo contact.
 */
package o;

import net.dalnevex.client.android.models.FavouriteContactInfo;

public interface ContactCallback {
	void onContact(FavouriteContactInfo contact);
}
