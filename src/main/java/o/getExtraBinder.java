package o;

import java.io.InputStream;
import java.net.URL;

/**
 * A {@link onVolumeChanged} that delegates to a {@link onVolumeChanged onVolumeChanged&lt;sendShuffleMode,
 * InputStream&gt;} after wrapping standard URLs as {@link sendShuffleMode} models.
 */
@SuppressWarnings("WeakerAccess")
public class getExtraBinder implements onVolumeChanged<URL, InputStream> {
  private final onVolumeChanged<sendShuffleMode, InputStream> loader;

  /**
   * The default factory for {@link getExtraBinder getExtraBinders}.
   */
  public static class asInterface implements onActiveChanged<URL, InputStream> {

    @Override
    public onVolumeChanged<URL, InputStream> onTransact(
        MediaSessionCompat$MediaSessionImplBase$Command registry) {
      // Each call wraps the registry's sendShuffleMode-to-InputStream loader in a new instance.
      return new getExtraBinder(
          registry.asBinder(sendShuffleMode.class, InputStream.class));
    }

    @Override
    public void onTransact() {
      // Do nothing.
    }
  }

  public getExtraBinder(onVolumeChanged<sendShuffleMode, InputStream> loader) {
    this.loader = loader;
  }

  @Override
  public onVolumeChanged.onTransact<InputStream> asInterface(URL model, int width, int height,
      getRemoteControlClient options) {
    // Every call wraps the URL in a new sendShuffleMode. The width, height and options pass
    // through unchanged.
    return loader.asInterface(new sendShuffleMode(model), width, height, options);
  }

  @Override
  public boolean INotificationSideChannel(URL model) {
    // Every URL is accepted as handleable.
    return true;
  }
}
