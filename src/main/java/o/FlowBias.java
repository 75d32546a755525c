/*
 * Interface that adds nothing beyond what addFlowElement declares.
 */
package o;

public interface FlowBias extends addFlowElement {
}
