/*
 * Extends KeyCache with one accessor returning an int.
 */
package o;

public interface setStaggerScale extends KeyCache {
    int IconCompatParcelizer();
}
