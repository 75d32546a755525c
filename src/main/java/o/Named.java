/*
 * Adds a name accessor to the identity contract of Identifiable.
 */
package o;

public interface Named extends Identifiable
{
    String getName();
}
