/*
 * Glide model loader that turns a sendShuffleMode model into an InputStream fetcher. The untyped
 * entry points cast the model and hand it to cancel and asBinder. cancel can swap the model for an
 * equal one already held in a shared cache. It then reads the timeout option and pairs the model
 * with a setSessionActivity built from it. The nested factory owns one cache, and every loader it
 * creates shares that cache.
 */
package o;

import com.bumptech.glide.load.Option;

import java.io.InputStream;

public class createQueueItem
  implements onVolumeChanged
{
  /**
   * If the request options set no value, a timeout of 2500 is read from this default.
   */
  public static final Option<Integer> asInterface = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", Integer.valueOf(2500));
  private final updateMbrAndRcc<sendShuffleMode, sendShuffleMode> modelCache;
  
  @Override
  public boolean INotificationSideChannel(Object model)
  {
    // A model of any other type makes this cast throw ClassCastException.
    return asBinder((sendShuffleMode)model);
  }
  
  @Override
  public onVolumeChanged.onTransact asInterface(Object model, int width, int height, getRemoteControlClient options)
  {
    return cancel((sendShuffleMode)model, width, height, options);
  }
  
  public createQueueItem()
  {
    // With no cache, each call uses the model exactly as given.
    this(null);
  }
  
  public createQueueItem(updateMbrAndRcc<sendShuffleMode, sendShuffleMode> modelCache)
  {
    this.modelCache = modelCache;
  }
  
  public onVolumeChanged.onTransact<InputStream> cancel(sendShuffleMode model, int width, int height, getRemoteControlClient options)
  {
    sendShuffleMode url = model;
    if (modelCache != null)
    {
      // reuse a cached instance of the model, or cache this one
      url = modelCache.asInterface(model, 0, 0);
      if (url == null)
      {
        // Stores the model as its own value, so equal models that come later resolve to this first
        // instance.
        modelCache.asInterface(model, 0, 0, model);
        url = model;
      }
    }
    // Unboxes the timeout option, which is the default unless the caller set one.
    int timeout = options.asBinder(asInterface).intValue();
    return new onVolumeChanged.onTransact<>(url, new setSessionActivity(url, timeout));
  }
  
  public boolean asBinder(sendShuffleMode model)
  {
    // Every model is accepted.
    return true;
  }
  
  public static class asBinder
    implements onActiveChanged<sendShuffleMode, InputStream>
  {
    /**
     * A single cache per factory, built with the argument 500L and shared by every loader the
     * factory returns.
     */
    private final updateMbrAndRcc<sendShuffleMode, sendShuffleMode> cache = new updateMbrAndRcc(500L);
    
    @Override
    public onVolumeChanged<sendShuffleMode, InputStream> onTransact(MediaSessionCompat$MediaSessionImplBase$Command command)
    {
      // The command is not used. Each call returns a new loader that shares this factory's cache.
      return new createQueueItem(cache);
    }
    
    @Override
    public void onTransact() {}
  }
}
