/*
 * Declares an abstract class implementing centerX without adding any members.
 */
package o;

public abstract class setBothStates implements centerX {
}
