/*
 * Static helpers that read lists of values from a Lottie JsonReader and wrap them in typed result
 * objects. Each method picks a value parser and a scale, then delegates to one of two parseList
 * overloads. Both overloads call RatingCompat.INotificationSideChannel with the reader, the
 * composition, the scale, the parser and false. parseMediaItem makes that call directly with true
 * as the last argument. The scale is either 1 or the value of
 * IMediaControllerCallback$Default.onTransact().
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.List;

public class JsonResultParser {

  /**
   * Defaults extendDuration to true, so the result uses the scale from
   * IMediaControllerCallback$Default.onTransact().
   */
  public static onSearchResult parse(JsonReader reader, MediaBrowserCompat composition) {
    return parse(reader, composition, true);
  }

  public static onSearchResult parse(JsonReader reader, MediaBrowserCompat composition,
                                      boolean extendDuration) {
    // With extendDuration false the scale is 1 and parsed numbers pass through unscaled.
    float scale =
            extendDuration ? IMediaControllerCallback$Default.onTransact() : 1f;

    return new onSearchResult(parseList(reader, scale, composition, getString.cancel));
  }

  static MediaBrowserCompat$SearchResultReceiver parseSearchResultReceiver(
          JsonReader reader, MediaBrowserCompat composition) {
    return new MediaBrowserCompat$SearchResultReceiver(parseList(reader, composition, putRating.asInterface));
  }

  static getMediaItem parseMediaItem(JsonReader reader, MediaBrowserCompat composition) {
    // The only caller that passes true as the final flag, and the only one that bypasses
    // parseList.
    return new getMediaItem(RatingCompat.INotificationSideChannel(reader, composition, IMediaControllerCallback$Default.onTransact(),
            getStarRating.cancel, true));
  }

  static removeSubscription parseRemoveSubscription(JsonReader reader, MediaBrowserCompat composition) {
    return new removeSubscription(parseList(reader, composition, RatingCompat$1.cancel));
  }

  static unregisterCallbackMessenger parseUnregisterCallbackMessenger(JsonReader reader, MediaBrowserCompat composition) {
    // Uses the scaled overload, whereas the other package methods except parseMediaItem use a
    // scale of 1.
    return new unregisterCallbackMessenger(parseList(reader, IMediaControllerCallback$Default.onTransact(), composition,
            RatingCompat$Style.asBinder));
  }

  static isEmpty parseIsEmpty(JsonReader reader, MediaBrowserCompat composition) {
    return new isEmpty(parseList(reader, composition, keySet.asBinder));
  }

  static MediaBrowserCompat$ServiceBinderWrapper parseServiceBinderWrapper(
          JsonReader reader, MediaBrowserCompat composition) {
    return new MediaBrowserCompat$ServiceBinderWrapper(parseList(reader, composition, getBundle.asBinder));
  }

  static sendRequest parseSendRequest(JsonReader reader,
                                                                      MediaBrowserCompat composition,
                                                                      int unitScale) {
    // A new putBitmap is built from unitScale on every call, so parsers with different unit scales
    // are never shared.
    putBitmap animatableValuePathParser = new putBitmap(unitScale);
    return new sendRequest(parseList(reader, composition, animatableValuePathParser));
  }

  /**
   * Unscaled overload that fixes the scale at 1 and the final flag at false.
   */
  private static <T> List<onShuffleModeChangedRemoved<T>> parseList(JsonReader reader,
                                                                    MediaBrowserCompat composition, onCaptioningEnabledChanged<T> valueParser) {
    return RatingCompat.INotificationSideChannel(reader, composition, 1f, valueParser, false);
  }

  /**
   * Same as the overload above but with a caller-chosen scale; note that the argument order
   * (reader, scale, composition) differs from the unscaled form.
   */
  private static <T> List<onShuffleModeChangedRemoved<T>> parseList(JsonReader reader, float scale,
                                                                    MediaBrowserCompat composition, onCaptioningEnabledChanged<T> valueParser) {
    return RatingCompat.INotificationSideChannel(reader, composition, scale, valueParser, false);
  }
}
