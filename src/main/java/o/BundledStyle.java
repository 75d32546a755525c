/*
 * Exposes the platform line separator, read once from system properties.
 */
package o;

public class BundledStyle {
    public static final String LINE_SEPARATOR = System.getProperty("line.separator");
}
