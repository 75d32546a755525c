/*
 * Single-method interface: a boolean test over a pair of FlowReference values.
 */
package o;

public interface getLastHorizontalStyle {
    boolean INotificationSideChannel(FlowReference first, FlowReference second);

}
