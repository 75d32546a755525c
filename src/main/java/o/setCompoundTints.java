/*
 * A cloneable createTintInfo that also returns a setTextSizeInternal.
 */
package o;

public interface setCompoundTints extends Cloneable, createTintInfo {

    setTextSizeInternal asInterface();
}
