/*
 * Interface that adds no members to markHorizontalSolvingPassDone.
 */
package o;

public interface setMinHeight extends markHorizontalSolvingPassDone {
}
