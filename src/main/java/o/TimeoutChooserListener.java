/*
 * Passes a fixed 5,000,000 to its superclass and ignores the type argument.
 */
package o;

public final class TimeoutChooserListener extends DrawableUtils$Api29Impl
    implements ActivityChooserModel$OnChooseActivityListener<Object> {
  public TimeoutChooserListener(int type) {
    super(5_000_000);
  }
}
