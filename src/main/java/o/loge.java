/*
 * Interface extending baselineToBaseline that adds no members.
 */
package o;

public interface loge extends baselineToBaseline {
}
