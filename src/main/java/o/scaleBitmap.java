/*
 * Reads one font glyph entry from a Lottie JSON object into a writeToParcel. Keys ch, size, w,
 * style, fFamily and data are matched by their index in FIELD_NAMES. Inside data, only the shapes
 * array is read; each element is parsed by getText.cancel with the composition and collected in
 * order. Any other key is skipped. Numbers that are missing stay 0 and strings stay null.
 */
package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;
import java.util.List;

class scaleBitmap {

  private static final JsonReader.cancel FIELD_NAMES =
      JsonReader.cancel.asBinder("ch", "size", "w", "style", "fFamily", "data");
  private static final JsonReader.cancel SHAPE_NAMES = JsonReader.cancel.asBinder("shapes");

  static writeToParcel parse(JsonReader reader, MediaBrowserCompat composition) {
    List<getSubtitle> shapes = new ArrayList<>();

    double width = 0;
    char character = 0;
    String fontFamily = null;
    String style = null;
    double size = 0;

    reader.cancel();
    while (reader.cancelAll()) {
      switch (reader.asBinder(FIELD_NAMES)) {
        case 0:
          // Only the first char of ch is kept, and an empty string throws
          // StringIndexOutOfBoundsException.
          character = reader.INotificationSideChannel$_Parcel().charAt(0);
          break;
        case 1:
          size = reader.INotificationSideChannel$Default();
          break;
        case 2:
          width = reader.INotificationSideChannel$Default();
          break;
        case 3:
          style = reader.INotificationSideChannel$_Parcel();
          break;
        case 4:
          fontFamily = reader.INotificationSideChannel$_Parcel();
          break;
        case 5:
          // data is a nested object, and it is closed by the asBinder() call after its loop.
          reader.cancel();
          while (reader.cancelAll()) {
            switch (reader.asBinder(SHAPE_NAMES)) {
              case 0:
                reader.onTransact();
                while (reader.cancelAll()) {
                  // Each parsed element is cast to getSubtitle, so an element of another type
                  // throws ClassCastException.
                  shapes.add((getSubtitle) getText.cancel(reader, composition));
                }
                reader.INotificationSideChannel();
                break;
              default:
                // An unmatched key inside data has its name and then its whole value skipped.
                reader._access$100();
                reader.getInterfaceDescriptor();
            }
          }
          reader.asBinder();
          break;
        default:
          reader._access$100();
          reader.getInterfaceDescriptor();
      }
    }
    // Closes the glyph object opened at the start, leaving the reader after it.
    reader.asBinder();

    return new writeToParcel(shapes, character, size, width, style, fontFamily);
  }
}
