package o;

/**
 * Declares no methods; it only joins linkToTop.onTransact and Pools as one type.
 */
public interface setConstrainedWidth extends linkToTop.onTransact, Pools {
}
