package o;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Metadata about when the next request can be sent.
 */
public abstract class WaitTime {
  /**
   * Suggested amount of time to wait before sending the next request.
   *
   * @return Milliseconds to wait before the next request can be sent.
   */
  public abstract long millis();

  static WaitTime fromMillis(long millis) {
    return new FixedWaitTime(millis);
  }

  /**
   * Reads the wait time from the given {@link java.io.Reader}.
   *
   * <p>The wait time must be a JSON object containing the key "nextRequestWaitMillis" that can be
   * parsed as a long.
   *
   * @param reader The reader to read from.
   * @return An instance of WaitTime.
   * @throws IOException If "nextRequestWaitMillis" is missing or cannot be parsed.
   */
  public static WaitTime parse(Reader reader) throws IOException {
    JsonReader jsonReader = new JsonReader(reader);

    try {
      jsonReader.beginObject();

      while (jsonReader.hasNext()) {
        // Returns on the first matching key, leaving any later fields unread.
        if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
          String string;
          // Accepts the value as a JSON string or a number; bad string text raises
          // NumberFormatException, not IOException.
          if (jsonReader.peek() == JsonToken.STRING) {
            string = jsonReader.nextString();
            return fromMillis(Long.parseLong(string));
          } else {
            return fromMillis(jsonReader.nextLong());
          }
        }

        // Values of other keys are skipped whole, nested objects included.
        jsonReader.skipValue();
      }

      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Closing the JsonReader also closes the given reader.
      jsonReader.close();
    }
  }
}
