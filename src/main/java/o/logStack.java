/*
 * Interface extending baselineToBaseline that adds no members.
 */
package o;

public interface logStack extends baselineToBaseline {
}
