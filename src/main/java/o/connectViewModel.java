package o;

import java.util.Set;
import java.util.SortedSet;

/**
 * Set view whose elements are provided by a {@link SortedSet}.
 *
 * @param <E>
 *            the type of elements maintained by this set
 */
interface connectViewModel<E> extends onHelp<E> {

	@Override
	default Set<E> asInterface() {
		return cancel();
	}

	SortedSet<E> cancel();
}
