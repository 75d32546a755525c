/*
 * Interface with a boolean query and an accessor returning a layoutHorizontal.
 */
package o;

public interface layoutVertical {
    boolean _access$100();

    layoutHorizontal writeTypedObject();
}
