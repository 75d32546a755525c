/*
 * Mutable holder of two strings, with public, unvalidated fields.
 */
package o;

public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
