/*
 * Parses one stroke shape from JSON into a ShapeStroke. The top-level loop matches each key
 * against a fixed name table and reads name, color, width, opacity, line cap and join, miter
 * limit, hidden flag and dash pattern, skipping any other key. The dash array is a list of
 * name/value objects, split into dash lengths and an offset. A missing opacity gets a constant
 * default of 100 before the ShapeStroke is built.
 */
package o;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class onExtrasChanged {
    /**
     * Key order matters: the switch below goes by each key's position, so "nm" is 0 and "d" is 8.
     */
    private static final JsonReader.cancel NAMES = JsonReader.cancel.asBinder("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
    private static final JsonReader.cancel NAME_VALUE = JsonReader.cancel.asBinder("n", "v");

    onExtrasChanged() {
    }

    static ShapeStroke asBinder(JsonReader reader, MediaBrowserCompat composition) {
        List<onSearchResult> lineDashPattern = new ArrayList<>();
        float miterLimit = 0.0F;
        String name = null;
        onSearchResult offset = null;
        MediaBrowserCompat$ServiceBinderWrapper color = null;
        onSearchResult width = null;
        ShapeStroke.LineCapType capType = null;
        ShapeStroke.LineJoinType joinType = null;
        boolean hidden = false;
        MediaBrowserCompat$SearchResultReceiver opacity = null;
        // Loops while the current object has more keys.
        while (reader.cancelAll()) {
            switch (reader.asBinder(NAMES)) {
                case 0:
                    name = reader.INotificationSideChannel$_Parcel();
                    break;
                case 1:
                    color = getBitmap.onTransact(reader, composition);
                    break;
                case 2:
                    width = getBitmap.INotificationSideChannel(reader, composition);
                    break;
                case 3:
                    opacity = getBitmap.asInterface(reader, composition);
                    break;
                case 4:
                    // Cap and join codes in the JSON are 1-based, so code 1 selects the first enum
                    // constant.
                    capType = ShapeStroke.LineCapType.values()[reader.INotificationSideChannel$Stub$Proxy() - 1];
                    break;
                case 5:
                    joinType = ShapeStroke.LineJoinType.values()[reader.INotificationSideChannel$Stub$Proxy() - 1];
                    break;
                case 6:
                    miterLimit = (float) reader.INotificationSideChannel$Default();
                    break;
                case 7:
                    hidden = reader.INotificationSideChannel$Stub();
                    break;
                case 8:
                    // Dash pattern: entries named "d" or "g" are dash lengths, "o" is the offset.
                    reader.onTransact();
                    while (reader.cancelAll()) {
                        reader.cancel();
                        onSearchResult value = null;
                        String entryName = null;
                        while (reader.cancelAll()) {
                            int index = reader.asBinder(NAME_VALUE);
                            if (index == 0) {
                                entryName = reader.INotificationSideChannel$_Parcel();
                            } else if (index == 1) {
                                value = getBitmap.INotificationSideChannel(reader, composition);
                            } else {
                                reader._access$100();
                                reader.getInterfaceDescriptor();
                            }
                        }
                        reader.asBinder();
                        switch (entryName) {
                            case "d":
                            case "g":
                                composition.asBinder(true);
                                lineDashPattern.add(value);
                                break;
                            // Inside the dash array "o" means the dash offset, unlike the
                            // top-level "o", which is opacity.
                            case "o":
                                offset = value;
                                break;
                            default:
                                break;
                        }
                    }
                    reader.INotificationSideChannel();
                    // A single dash length is repeated to form a dash-gap pair, e.g. [5] becomes
                    // [5, 5].
                    if (lineDashPattern.size() == 1) {
                        lineDashPattern.add(lineDashPattern.get(0));
                    }
                    break;
                default:
                    reader.getInterfaceDescriptor();
                    break;
            }
        }
        if (opacity == null) {
            // Without a top-level "o" key, the stroke gets a constant opacity of 100 wrapped in a
            // single-element list.
            opacity = new MediaBrowserCompat$SearchResultReceiver(Collections.singletonList(new onShuffleModeChangedRemoved<>(Integer.valueOf(100))));
        }
        // Fields that never appear keep their defaults: null for name, offset, color, width, cap
        // and join, 0 for miter limit, false for hidden, and an empty dash list.
        return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType, miterLimit, hidden);
    }
}
