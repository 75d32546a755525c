package o;

import com.google.android.gms.common.api.Status;

/**
 * A specialization of {@link isGroupDividerEnabled} which fails to create a
 * default result. The {@link #asInterface(Status)} method will throw an
 * {@link UnsupportedOperationException}.
 */
final class NonFailingResult<R extends getExpandedItem> extends isGroupDividerEnabled<R> {

  public NonFailingResult(close googleApiClient) {
    super(googleApiClient);
  }

  /**
   * Unsupported for {@link NonFailingResult}
   */
  @Override
  protected final R asInterface(Status status) {
    throw new UnsupportedOperationException("Creating failed results is not supported");
  }
}
