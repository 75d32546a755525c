/*
 * A final class holding no state, with only an empty public constructor.
 */
package o;

public final class getEpicenterBounds {
    public getEpicenterBounds() {
    }
}
