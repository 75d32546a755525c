/*
 * Combines two getPreMargin values: if either one's asBinder() is true the other is returned as it
 * is; otherwise both are wrapped together in a setPreMargin.
 */
package o;

public final class getWeight {
    public static final getPreMargin asBinder(getPreMargin annotations, getPreMargin annotations2) {
        displayHash.cancel(annotations, "first");
        displayHash.cancel(annotations2, "second");
        if (annotations.asBinder()) {
            return annotations2;
        }
        if (annotations2.asBinder()) {
            return annotations;
        }
        return (getPreMargin) new setPreMargin(new getPreMargin[]{annotations, annotations2});
    }
}
