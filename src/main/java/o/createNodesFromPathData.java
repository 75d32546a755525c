/*
 * Static helpers that box each primitive type into its wrapper object, returned as Object.
 */
package o;

public final class createNodesFromPathData {
  public static Object asInterface(int v) {
    // The constructor builds a new object on every call, so two results for the same value are
    // different references and compare unequal with ==.
    return new Integer(v);
  }
  
  public static Object INotificationSideChannel(short v) {
    return new Short(v);
  }
  
  public static Object asBinder(byte v) {
    return new Byte(v);
  }
  
  public static Object asInterface(long v) {
    return new Long(v);
  }
  
  public static Object onTransact(float v) {
    return new Float(v);
  }
  
  public static Object onTransact(double v) {
    return new Double(v);
  }
  
  public static Object INotificationSideChannel(boolean v) {
    return new Boolean(v);
  }
}
