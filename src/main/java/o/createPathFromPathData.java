/*
 * Marker interface that adds no members to extract.
 */
package o;

public abstract interface createPathFromPathData
  extends extract
{}
