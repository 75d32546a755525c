/*
 * Joins setEditorAbsoluteX and linkToTop into one interface type without adding any members.
 */
package o;

public interface CircleAngle extends setEditorAbsoluteX, linkToTop {
}
