/*
 * Value holder that pairs an SVG ElementType with a resizeForToArray array; the constructor stores
 * the array reference without copying it.
 */
package o;

import com.horcrux.svg.ElementType;

public class setHashes$collection {
    ElementType INotificationSideChannel;
    resizeForToArray[] asInterface;

    setHashes$collection(ElementType elementType, resizeForToArray[] elements) {
        this.INotificationSideChannel = elementType;
        this.asInterface = elements;
    }
}
