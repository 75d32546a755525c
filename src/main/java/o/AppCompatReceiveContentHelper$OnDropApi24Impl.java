/*
 * Supplies one object on demand; AppCompatRatingBar's context setup builds one and uses it.
 */
package o;

public interface AppCompatReceiveContentHelper$OnDropApi24Impl {
    Object asInterface();
}
