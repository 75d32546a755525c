package o;

import android.graphics.Color;
import android.widget.ExpandableListView;

import io.opencensus.trace.MessageEvent;
import io.opencensus.trace.NetworkEvent;
import io.opencensus.trace.Span;

import java.util.Map;

/** No-op implementation of the {@link Span}. */
public final class setException extends Span {

  // Key used by decode().
  private static long xorKey;
  // Opaque flow counters, updated by every method.
  private static int primaryCounter = 1;
  /** The no-op {@code Span} that does not record when used. */
  public static final setException cancel;
  private static int secondaryCounter;

  /**
   * {@inheritDoc}
   *
   * <p>Does nothing since this is a no-op {@code Span}.
   *
   * @param key the key of the label.
   * @param value the new value to set.
   */
  @Override
  public void cancel(String key, removeWaiter value) {
      int i = secondaryCounter + 119;
      primaryCounter = i % 128;
      String name;
      if (i % 2 == 0) {
        getUninterruptibly.asInterface(key, "key");
        name = decode(Color.argb(1, 0, 0, 0) * 4474, new char[]{});
      } else {
        getUninterruptibly.asInterface(key, "key");
        name = decode(9623 - Color.argb(0, 0, 0, 0), new char[]{});
      }
      getUninterruptibly.asInterface(value, name.intern());
      int i4 = secondaryCounter + 81;
      primaryCounter = i4 % 128;
      int i5 = i4 % 2;
  }

  /**
   * {@inheritDoc}
   *
   * <p>Does nothing since this is a no-op {@code Span}.
   */
  @Override
  public void cancel(Map<String, removeWaiter> attributes) {
      int i = primaryCounter + 37;
      secondaryCounter = i % 128;
      int i2 = i % 2;
      getUninterruptibly.asInterface(attributes, "attributes");
      int i3 = secondaryCounter + 105;
      primaryCounter = i3 % 128;
      int i4 = i3 % 2;
  }

  /**
   * {@inheritDoc}
   *
   * <p>Does nothing since this is a no-op {@code Span}.
   */
  @Override
  public void asInterface(String description, Map<String, removeWaiter> attributes) {
      int i = primaryCounter + 41;
      secondaryCounter = i % 128;
      int i2 = i % 2;
      getUninterruptibly.asInterface(description, "description");
      getUninterruptibly.asInterface(attributes, "attributes");
      int i3 = primaryCounter + 31;
      secondaryCounter = i3 % 128;
      if (i3 % 2 != 0) {
        int unused = 22 / 0;
      }
  }

  /**
   * {@inheritDoc}
   *
   * <p>Does nothing since this is a no-op {@code Span}.
   */
  @Override
  public void asInterface(MessageEvent messageEvent) {
      int i = secondaryCounter + 25;
      primaryCounter = i % 128;
      boolean z = i % 2 == 0;
      getUninterruptibly.asInterface(messageEvent, "messageEvent");
      if (z) {
        int unused = 72 / 0;
      }
      int i2 = primaryCounter + 109;
      secondaryCounter = i2 % 128;
      if (i2 % 2 != 0) {
        int length = ((Object[]) null).length;
      }
  }

  /**
   * {@inheritDoc}
   *
   * <p>Does nothing since this is a no-op {@code Span}.
   */
  @Override
  @Deprecated
  public void onTransact(NetworkEvent networkEvent) {
      int i = primaryCounter + 109;
      secondaryCounter = i % 128;
      int i2 = i % 2;
  }

  /** {@inheritDoc} */
  @Override
  public void asBinder(AbstractResolvableFuture$AtomicHelper status) {
      int i = primaryCounter + 57;
      secondaryCounter = i % 128;
      int i2 = i % 2;
      long packedPosition = ExpandableListView.getPackedPositionForChild(0, 0);
      getUninterruptibly.asInterface(status, decode(16828 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1), new char[]{}).intern());
      int i3 = secondaryCounter + 27;
      primaryCounter = i3 % 128;
      int i4 = i3 % 2;
  }

  @Override
  public String toString() {
      int i = primaryCounter + 93;
      int i2 = i % 128;
      secondaryCounter = i2;
      boolean z = i % 2 != 0;
      if (z) {
        ((setException) null).hashCode();
      }
      int i3 = secondaryCounter + 99;
      primaryCounter = i3 % 128;
      int i4 = i3 % 2;
      return "BlankSpan";
  }

  private setException() {
      super(casWaiters.cancel, null);
  }

    /** Decodes a string by XOR with its position times {@code step} and the key. */
    private static String decode(int step, char[] encoded) {
        String result;
        synchronized (getContentPaddingTop.cancel) {
            getContentPaddingTop.onTransact = step;
            char[] decoded = new char[encoded.length];
            getContentPaddingTop.INotificationSideChannel = 0;
            while (getContentPaddingTop.INotificationSideChannel < encoded.length) {
                decoded[getContentPaddingTop.INotificationSideChannel] = (char) (encoded[getContentPaddingTop.INotificationSideChannel]
                        ^ getContentPaddingTop.INotificationSideChannel * getContentPaddingTop.onTransact
                        ^ xorKey);
                getContentPaddingTop.INotificationSideChannel++;
            }
            result = new String(decoded);
        }
        return result;
    }

      /** Sets the key used by decode(). */
      static void asBinder() {
          xorKey = 8096838080089464915L;
      }

    static {
        asBinder();
        cancel = new setException();
        int i = primaryCounter;
        int i2 = i + 107;
        secondaryCounter = i2 % 128;
        int i3 = i2 % 2;
    }

}
