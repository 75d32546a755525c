/*
 * Single-method callback that is handed one UserIdentity when invoked.
 */
package o;

import net.dalnevex.client.android.models.UserIdentity;

public interface IdentityCallback {
	void onIdentity(UserIdentity identity);
}
