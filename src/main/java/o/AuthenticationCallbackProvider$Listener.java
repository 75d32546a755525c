package o;

import java.util.Collections;
import java.util.Spliterator;

public final class AuthenticationCallbackProvider$Listener {
    // Spliterator that repeats each element as many times as its count.
    static <E> Spliterator<E> repeatEach(final onHelp<E> multiset) {
        final Spliterator<onHelp.onTransact<E>> spliterator = multiset.onTransact().spliterator();
        // Each entry expands to its element repeated count times, e.g. a×3 gives a, a, a. Only
        // ORDERED, NONNULL and IMMUTABLE are kept, and SIZED is added. DISTINCT and SORTED would
        // no longer hold once elements repeat.
        return setStartIcon.cancel(spliterator, entry -> Collections.nCopies(entry.cancel(), entry.asInterface()).spliterator(), spliterator.characteristics() & 0x510 | 0x40, multiset.size());
    }
}
