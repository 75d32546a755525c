/*
 * Marker interface that only extends getBitmaskLsb$annotations and adds no members.
 */
package o;

public interface h2 extends getBitmaskLsb$annotations
{
}
