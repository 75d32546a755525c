/*
 * Value type holding an optional API name that can be exported as a Bundle. Instances are built
 * through the nested onTransact builder. Equality and hashing both go through generateLayoutParams
 * helpers over that one field.
 */
package o;

import android.os.Bundle;

public class shouldDelayChildPressedState
  implements findItem
{
  /**
   * Built from a fresh builder whose name is never set, so cancel() on this constant returns an
   * empty Bundle.
   */
  public static final shouldDelayChildPressedState cancel = asBinder().asInterface();
  private final String apiName;
  
  @Override
  public final boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    if (!(other instanceof shouldDelayChildPressedState)) {
      return false;
    }
    shouldDelayChildPressedState state = (shouldDelayChildPressedState)other;
    return generateLayoutParams.onTransact(apiName, state.apiName);
  }
  
  @Override
  public final int hashCode()
  {
    return generateLayoutParams.onTransact(apiName);
  }
  
  public final Bundle cancel()
  {
    Bundle bundle = new Bundle();
    String name = apiName;
    // A null name leaves the "api" key absent instead of storing a null value.
    if (name != null) {
      bundle.putString("api", name);
    }
    return bundle;
  }
  
  /**
   * The marker parameter is ignored.
   */
  shouldDelayChildPressedState(String apiName, shouldHideActionBarOnFling marker)
  {
    this.apiName = apiName;
  }
  
  public static shouldDelayChildPressedState.onTransact asBinder()
  {
    return new shouldDelayChildPressedState.onTransact(null);
  }
  
  public static class onTransact
  {
    private String apiName;
    
    private onTransact() {}
    
    /**
     * This is the constructor asBinder() uses; its marker argument is ignored.
     */
    onTransact(fitSystemWindows marker) {}
    
    public shouldDelayChildPressedState asInterface()
    {
      return new shouldDelayChildPressedState(apiName, null);
    }
  }
}
