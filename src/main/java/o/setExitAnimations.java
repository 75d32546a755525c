/*
 * Reads and writes JSON element trees through the element type adapter in TypeAdapters, and adapts
 * any Appendable into a Writer. Stream failures become Gson's unchecked exceptions. The reader
 * peeks before reading, so a document with no content yields a fixed constant rather than an
 * error. End of input after content is a syntax error. The Writer adapter forwards every write to
 * the Appendable and reuses one char-array CharSequence, so array writes need no copy.
 */
package o;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;

import java.io.EOFException;
import java.io.IOException;
import java.io.Writer;
import java.util.Objects;

/**
 * Helpers for reading and writing JSON elements and for adapting an {@link Appendable} to a
 * {@link Writer}.
 */
public final class setExitAnimations {
  public static onCustomTabsServiceConnected INotificationSideChannel(JsonReader reader) {
    boolean isEmpty = true;
    try {
      // Peek first so that an empty document can be told apart from a truncated one.
      reader.peek();
      // Cleared only after peek succeeds, so a later EOFException means the input ended partway
      // through a value and is rethrown as a syntax error.
      isEmpty = false;
      return TypeAdapters.getSessionToken.read(reader);
    } catch (EOFException e) {
      if (isEmpty) return CustomTabsClient$2$1.INotificationSideChannel;
      throw new JsonSyntaxException(e);
    } catch (MalformedJsonException e) {
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }

  public static void onTransact(onCustomTabsServiceConnected element, JsonWriter writer) {
    TypeAdapters.getSessionToken.write(writer, element);
  }

  /**
   * Returns the argument itself when it is already a Writer, so no wrapper is stacked.
   */
  public static Writer asBinder(Appendable appendable) {
    return appendable instanceof Writer ? (Writer) appendable : new AppendableWriter(appendable);
  }

  static final class AppendableWriter extends Writer {
    /*
     * Reusable wrapper that exposes written char arrays as a CharSequence.
     */
    private final CharSequenceBuffer buffer = new CharSequenceBuffer();
    private final Appendable appendable;

    AppendableWriter(Appendable appendable) {
      this.appendable = appendable;
    }

    @Override public void write(char[] chars, int offset, int length) throws IOException {
      buffer.setChars(chars);
      // The buffer spans the whole array and the offset range selects the part appended, so the
      // array is not copied first.
      appendable.append(buffer, offset, offset + length);
    }

    @Override public void write(int i) throws IOException {
      appendable.append((char) i);
    }

    @Override public void write(String str, int offset, int count) throws IOException {
      // Rejects null up front, since Appendable treats a null sequence as the text null.
      Objects.requireNonNull(str);
      appendable.append(str, offset, offset + count);
    }

    /**
     * Neither flushes nor closes the wrapped Appendable.
     */
    @Override public void flush() {}
    @Override public void close() {}

    @Override public Writer append(CharSequence charSeq) throws IOException {
      appendable.append(charSeq);
      return this;
    }

    @Override public Writer append(CharSequence charSeq, int start, int end) throws IOException {
      appendable.append(charSeq, start, end);
      return this;
    }

    /**
     * A simple CharSequence backed by a char array that can be reset.
     */
    static class CharSequenceBuffer implements CharSequence {
      private char[] chars;
      private String cache;

      private CharSequenceBuffer() {}

      /**
       * Holds the caller's array without copying it and drops the cached string, so toString
       * matches the new contents.
       */
      void setChars(char[] array) {
        this.chars = array;
        this.cache = null;
      }

      @Override public int length() {
        return chars.length;
      }

      @Override public char charAt(int index) {
        return chars[index];
      }

      @Override public CharSequence subSequence(int start, int end) {
        return new String(chars, start, end - start);
      }

      @Override public String toString() {
        return cache == null ? (cache = new String(chars)) : cache;
      }
    }
  }
}
