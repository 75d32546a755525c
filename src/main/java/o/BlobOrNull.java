/*
 * Subclass of getIntOrNull whose constructor always passes 4 to the superclass constructor.
 */
package o;

class BlobOrNull extends getIntOrNull {
    BlobOrNull() {
        super(4);
    }
}
