/*
 * Mutable holder for a width and a height stored as doubles.
 */
package o;

class resizeForToArray
{
  double width;
  double height;

  resizeForToArray(final double width, final double height)
  {
    this.width = width;
    this.height = height;
  }
}
