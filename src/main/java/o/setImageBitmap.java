/*
 * Declares an empty final class whose only trait is implementing getPopup.
 */
package o;

public final class setImageBitmap implements getPopup {
}
