/*
 * Keeps one setOnBackInvokedDispatcher, fixed at construction.
 */
package o;

public class createOnBackAnimationCallback
{
  private final setOnBackInvokedDispatcher dispatcher;
  
  public createOnBackAnimationCallback(setOnBackInvokedDispatcher dispatcher)
  {
    this.dispatcher = dispatcher;
  }
}
