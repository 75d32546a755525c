/*
 * Final subclass of getGreen that only passes its name to the superclass constructor.
 */
package o;

public final class ScaleName extends getGreen
{
  protected ScaleName(String name)
  {
    super(name);
  }
}
