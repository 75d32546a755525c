package o;

import com.google.android.gms.common.api.Status;

/** Forwards the received status to the wrapped callback. */
final class BaseMenuWrapper extends createItemView {
  final updateMenuView delegate;

  BaseMenuWrapper(updateMenuView delegate) {
    super();
    this.delegate = delegate;
  }

  /**
   * The status is passed through unchanged; a null delegate fails here.
   */
  @Override
  public final void cancel(Status status) {
    delegate.onTransact(status);
  }
}
