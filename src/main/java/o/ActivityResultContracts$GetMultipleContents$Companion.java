/*
 * Callback taking two ints: the page now shown and the total page count.
 */
package o;

/**
 * The PDF viewer's page-change listener under its obfuscated name: onTransact(page, pageCount).
 */
public interface ActivityResultContracts$GetMultipleContents$Companion {
    void onTransact(int page, int pageCount);
}
