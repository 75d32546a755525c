/*
 * Glide registration hook whose cancel passes sendShuffleMode.class, InputStream.class and a new
 * getCallingPackage.cancel to the registry's onTransact.
 */
package o;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

public final class InputStreamModuleRegistrar extends Api26Impl {
    @Override
    public void cancel(Context context, Glide glide, Registry registry) {
        registry.onTransact(sendShuffleMode.class, InputStream.class, new getCallingPackage.cancel());
    }
}
