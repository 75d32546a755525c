/*
 * Callback naming the page that failed, along with the Throwable behind the failure.
 */
package o;

/**
 * The PDF viewer's page-error listener under its obfuscated name: onTransact(page, error).
 */
public interface ActivityResultContracts$OpenDocument {
    void onTransact(int page, Throwable error);
}
