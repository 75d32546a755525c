/*
 * Decodes a WebVTT byte buffer into a subtitle made of cues. The bytes go into a reusable line
 * reader, which is handed to setHotspot.onTransact; its ParserException becomes a
 * SubtitleDecoderException. Header lines are then skipped up to the first empty line.
 * nextBlockType sorts each block by its first line and rewinds so the block parser still sees that
 * line. NOTE blocks are skipped, STYLE blocks add CSS rules to the style list, and every other
 * block is parsed as a cue using the styles collected so far.
 */
package o;

import android.text.TextUtils;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.ArrayList;
import java.util.List;

/** A subtitle decoder for WebVTT. */
public final class setExitFadeDuration extends generateTransitionKey {

  /**
   * Only END, COMMENT, STYLE and CUE are ever returned by nextBlockType; UNKNOWN is just its
   * starting value.
   */
  private static final int BLOCK_TYPE_UNKNOWN = -1;
  private static final int BLOCK_TYPE_END = 0;
  private static final int BLOCK_TYPE_COMMENT = 1;
  private static final int BLOCK_TYPE_STYLE = 2;
  private static final int BLOCK_TYPE_CUE = 3;

  private static final String STYLE_START = "STYLE";
  private static final String COMMENT_START = "NOTE";

  private final onWindowFocusChanged parsableByteArray;
  private final selectDrawable cssParser;

  public setExitFadeDuration() {
    super("");
    parsableByteArray = new onWindowFocusChanged();
    cssParser = new selectDrawable();
  }

  @Override
  protected isTransitionReversed asInterface(byte[] bytes, int length, boolean reset) {
    parsableByteArray.asBinder(bytes, length);
    List<setAutoMirrored> styles = new ArrayList<>();
    try {
      // Lets the checked ParserException be caught below.
      if (false) {
        throw (ParserException) null;
      }
      setHotspot.onTransact(parsableByteArray);
    } catch (ParserException e) {
      throw sneakyThrow(new SubtitleDecoderException(e));
    }

    // Skip anything else on the header line, and any header lines after that.
    while (!TextUtils.isEmpty(parsableByteArray.INotificationSideChannel$_Parcel())) {}

    List<setAlpha> subtitles = new ArrayList<>();
    int event;
    while ((event = nextBlockType(parsableByteArray)) != BLOCK_TYPE_END) {
      if (event == BLOCK_TYPE_COMMENT) {
        skipBlock(parsableByteArray);
      } else if (event == BLOCK_TYPE_STYLE) {
        if (!subtitles.isEmpty()) {
          // Styles must come before all cues, because each cue is parsed with the style list as it
          // stands at that moment.
          throw sneakyThrow(new SubtitleDecoderException("A style block was found after the first cue."));
        }
        parsableByteArray.INotificationSideChannel$_Parcel(); // Consume the "STYLE" header line.
        styles.addAll(cssParser.INotificationSideChannel(parsableByteArray));
      } else if (event == BLOCK_TYPE_CUE) {
        setAlpha cue = setCurrentIndex.asInterface(parsableByteArray, styles);
        // A null result from the cue parser is dropped, so a block that yields no cue adds
        // nothing.
        if (cue != null) {
          subtitles.add(cue);
        }
      }
    }
    return new setEnterFadeDuration(subtitles);
  }

  private static void skipBlock(onWindowFocusChanged parsableWebvttData) {
    while (!TextUtils.isEmpty(parsableWebvttData.INotificationSideChannel$_Parcel())) {}
  }

  private static int nextBlockType(onWindowFocusChanged parsableWebvttData) {
    int event = BLOCK_TYPE_UNKNOWN;
    int position = 0;
    String line = null;
    // Every branch sets a known type, so the body runs once per call.
    while (event == BLOCK_TYPE_UNKNOWN) {
      // Get the position at the start of the line.
      position = parsableWebvttData.cancel();
      line = parsableWebvttData.INotificationSideChannel$_Parcel();
      if (line == null) {
        event = BLOCK_TYPE_END;
      } else if (STYLE_START.equals(line)) {
        event = BLOCK_TYPE_STYLE;
      } else if (line.startsWith(COMMENT_START)) {
        event = BLOCK_TYPE_COMMENT;
      } else {
        // Any other line, including an empty one, starts a cue block.
        event = BLOCK_TYPE_CUE;
      }
    }
    // Rewind to the start of the block's first line.
    parsableWebvttData.notify(position);
    return event;
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics erase the cast to T, so the original throwable escapes unchanged; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
