/*
 * Joins linkToTop.onTransact and SolverVariable into one type with no added methods.
 */
package o;

public interface setConstrainedHeight extends linkToTop.onTransact, SolverVariable {
}
