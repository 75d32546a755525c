/*
 * Declares a marker interface that extends baselineToBaseline and adds no members.
 */
package o;

public interface addIfNotNull extends baselineToBaseline {}
