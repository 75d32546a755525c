/*
 * Drives the sign-in hub through a loader. Creating the loader builds a SignInLoader for the
 * activity. Once the load finishes, the activity's stored result code and data are set as its
 * result and the activity closes.
 */
package o;

import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInLoaderCallbacks implements LoaderManager.LoaderCallbacks
{
    final SignInHubActivity activity;
    
    @Override
    public final Loader onCreateLoader(final int n, final Bundle bundle) {
        return new SignInLoader(this.activity, SignInClients.getClient());
    }
    
    @Override
    public final void onLoadFinished(final Loader loader, final Object o) {
        final Void void1 = (Void)o;
        // The load result itself carries nothing, so only the activity's own stored result is
        // handed back.
        this.activity.setResult(SignInHubActivity.getResultCode(this.activity), SignInHubActivity.getResultData(this.activity));
        this.activity.finish();
    }
    
    public SignInLoaderCallbacks(final SignInHubActivity activity, final SignInHubAccessor accessor) {
        this.activity = activity;
    }
    
    @Override
    public final void onLoaderReset(final Loader loader) {
    }
}
