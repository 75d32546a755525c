/*
 * Deprecated, empty class whose sole content is implementing setDefaultActivity.
 */
package o;

@Deprecated
public final class getMinWidthMinor implements setDefaultActivity {
}
