package net.dalnevex.client.android.utils;

import org.xmlpull.v1.XmlPullParser;

/**
 * XMLPullParserUtils provides some common reader helpers for XML pull parsers.
 */
public class XMLPullParserUtils {
	/**
	 * Skip an entire section of xml.
	 */
	public static void skip(XmlPullParser parser) {
		try {
			if (parser.getEventType() != XmlPullParser.START_TAG) {
				throw new IllegalStateException();
			}
			int depth = 1;
			while (depth != 0) {
				switch (parser.next()) {
				case XmlPullParser.END_TAG:
					depth--;
					break;
				case XmlPullParser.START_TAG:
					depth++;
					break;
				}
			}
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Extract a value from an xml segment in the following format: <TAG>VALUE</TAG>.
	 */
	public static String readText(XmlPullParser parser) {
		try {
			String result = "";
			if (parser.next() == XmlPullParser.TEXT) {
				result = parser.getText();
				parser.nextTag();
			}
			return result;
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	// Rethrows checked exceptions without declaring them
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
