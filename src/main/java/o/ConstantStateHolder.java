/*
 * Base for cancellable operations that keeps a cancel callback and a state object, both stored by
 * init. Subclasses implement perform and cancel, then use cancelAll and getStateCountOwner to
 * reach that stored state.
 */
package o;

public abstract class ConstantStateHolder {
  private getStateCount stateCount;
  private CancelListener cancelable;

  /**
   * Call this before cancelAll or getStateCountOwner, or both fields are still null.
   */
  public final void init(CancelListener cancelable, getStateCount stateCount) {
    this.cancelable = cancelable;
    this.stateCount = stateCount;
  }

  public getChild getChild() {
    return getChild.writeTypedObject;
  }

  public abstract getConstantMinimumWidth perform(AlertController$AlertParams[] disposables,
      selectTransition extensionManager, enableContentAnimations.onTransact performanceSpamGuard,
      AlertController$AlertParams$4 responseFactory
  );

  public abstract void cancel(Object tag);

  /**
   * Defaults to false; subclasses override this to report support.
   */
  public boolean isSupported() {
    return false;
  }

  public void onChild(getChild type) {}

  protected final void cancelAll() {
    // Reads the field once so the null check and the call use the same object. It does nothing
    // when no callback was set.
    CancelListener cancelable = this.cancelable;
    if (cancelable != null) {
      cancelable.cancel();
    }
  }

  protected final getStateCount getStateCountOwner() {
    return getRealOwner.onTransact(stateCount);
  }

  public interface CancelListener {
    void cancel();
  }
}
