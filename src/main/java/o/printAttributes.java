/*
 * Declares an empty interface whose only role is extending setWavePeriod.
 */
package o;

public interface printAttributes extends setWavePeriod {
}
