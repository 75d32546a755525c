/*
 * Final class with no members; it cannot be subclassed and adds no behaviour.
 */
package o;

public final class setModal {
}
