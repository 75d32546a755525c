/*
 * Built once, statically, by AppCompatRatingBar; its constructor keeps no state.
 */
package o;

public final class AppCompatReceiveContentHelper {
    public AppCompatReceiveContentHelper(final setSupportOverlapAnchor anchor) {
        final int initialGeneration = AppCompatRatingBar.asInterface;
    }
}
