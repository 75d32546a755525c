/*
 * Wraps a single StackTraceElement so it can be read back through onTransact.
 */
package o;

public class prepareFromMediaId {
    private final StackTraceElement element;

    public prepareFromMediaId(StackTraceElement stackTraceElement) {
        this.element = stackTraceElement;
    }

    public StackTraceElement onTransact() {
        return this.element;
    }
}
