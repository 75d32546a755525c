/*
 * One-method callback; an implementer gets the total page count as its only argument.
 */
package o;

/**
 * The PDF viewer's load-complete listener under its obfuscated name: onTransact(pageCount).
 */
public interface ActivityResultContracts$CreateDocument {
    void onTransact(int pageCount);
}
