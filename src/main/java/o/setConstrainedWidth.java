package o;

import kotlin.jvm.functions.Function1;

/**
 * Declares no methods; it only joins linkToTop.onTransact and Function1 as one type.
 */
public interface setConstrainedWidth extends linkToTop.onTransact, Function1 {
}
