/*
 * Callback with one method for a failure exception and one for a popFirst response.
 */
package o;

public interface getOrDefault {

  void asInterface(Exception exception);

  void INotificationSideChannel(popFirst response);

}
