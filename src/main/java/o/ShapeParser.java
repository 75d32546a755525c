package o;

import com.airbnb.lottie.parser.moshi.JsonReader;

public class ShapeParser {

	private static final JsonReader.cancel NAMES;

	static {
		NAMES = JsonReader.cancel.asBinder("nm", "r", "hd");
	}

	/**
	 * Reads one JSON object. nm gives the name string, r gives a value parsed by getBitmap.cancel,
	 * and a true hd makes the method return null.
	 */
	static fromMediaDescription parse(final JsonReader jsonReader, final MediaBrowserCompat mediaBrowserCompat) {
		Object o = null;
		Object o2 = null;
		boolean b = false;
		while (jsonReader.cancelAll()) {
			// The index follows the order given to NAMES: 0 is nm, 1 is r and 2 is hd.
			final int asBinder = jsonReader.asBinder(ShapeParser.NAMES);
			if (asBinder != 0) {
				if (asBinder != 1) {
					if (asBinder != 2) {
						// Any key outside the three names ends up here.
						jsonReader.getInterfaceDescriptor();
					}
					else {
						b = jsonReader.INotificationSideChannel$Stub();
					}
				}
				else {
					o = getBitmap.cancel(jsonReader, mediaBrowserCompat, true);
				}
			}
			else {
				o2 = jsonReader.INotificationSideChannel$_Parcel();
			}
		}
		// A hidden shape yields no result.
		return b ? null : new fromMediaDescription((String)o2, (onSearchResult)o);
	}
}
