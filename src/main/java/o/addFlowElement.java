/*
 * Declares a marker interface that extends style and adds no members.
 */
package o;

public interface addFlowElement extends style {}
