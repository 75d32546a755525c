/*
 * Redeclares the close() callback inherited from executeListener as part of this listener type.
 */
package o;

public interface CloseListener extends executeListener {
    @Override // o.executeListener
    void close();
}
