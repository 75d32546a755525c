/*
 * Filtering view over a getPreMargin delegate, keyed by hasContent names. Name lookups reach the
 * delegate only when fqNameFilter accepts the name; rejected names give false or null without
 * touching the delegate. Iteration yields the delegate's entries whose name is non-null and
 * accepted, in delegate order. asBinder reports whether any such entry exists, and inverted flips
 * only that answer, not lookups or iteration.
 */
package o;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class setStagger implements getPreMargin {
    private final getPreMargin delegate;
    private final boolean inverted;
    private final Function1<hasContent, Boolean> fqNameFilter;

    public setStagger(getPreMargin delegate, boolean inverted, Function1<? super hasContent, Boolean> fqNameFilter) {
        displayHash.cancel(delegate, "delegate");
        displayHash.cancel(fqNameFilter, "fqNameFilter");
        this.delegate = delegate;
        this.inverted = inverted;
        this.fqNameFilter = (Function1<hasContent, Boolean>) fqNameFilter;
    }

    @Override
    public boolean asInterface(hasContent fqName) {
        displayHash.cancel(fqName, "fqName");
        // A name the filter rejects reports false even if the delegate holds it.
        return fqNameFilter.invoke(fqName).booleanValue() ? delegate.asInterface(fqName) : false;
    }

    @Override
    public getPostMargin INotificationSideChannel(hasContent fqName) {
        displayHash.cancel(fqName, "fqName");
        // Rejected names return null without a delegate lookup.
        return fqNameFilter.invoke(fqName).booleanValue() ? delegate.INotificationSideChannel(fqName) : null;
    }

    @Override 
    public Iterator<getPostMargin> iterator() {
        Iterable<getPostMargin> iterable = (Iterable<getPostMargin>) delegate;
        Collection matching = new ArrayList<getPostMargin>();
        for (Object element : iterable) {
            getPostMargin entry = (getPostMargin) element;
            if (matches(entry)) {
                matching.add(element);
            }
        }
        // The matching list is built eagerly, so later changes to the delegate are not seen by
        // this iterator.
        return ((List<getPostMargin>) matching).iterator();
    }

    // True if any delegate entry passes the filter; negated when inverted.
    @Override 
    public boolean asBinder() {
        Iterable<getPostMargin> iterable = (Iterable<getPostMargin>) delegate;
        boolean anyMatches;
        search: {
            // An empty Collection skips iteration and yields false, which becomes true when
            // inverted.
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    getPostMargin entry = (getPostMargin) element;
                    if (!matches(entry)) continue;
                    anyMatches = true;
                    break search;
                }
                anyMatches = false;
                break search;
            }
            anyMatches = false;
        }
        boolean result = anyMatches;
        // Example: entries named null and "b", with "b" accepted, give true, or false when
        // inverted.
        if (this.inverted) {
            result = !anyMatches;
        }
        return result;
    }

    private final boolean matches(getPostMargin entry) {
        // An entry without a name is excluded whatever the filter would say.
        hasContent fqName = entry.cancel();
        boolean hasName = fqName != null;
        boolean accepted = false;
        if (hasName) {
            boolean passes = fqNameFilter.invoke(fqName).booleanValue();
            if (passes) {
                accepted = true;
            }
        }
        return accepted ? true : false;
    }

    public setStagger(getPreMargin delegate, Function1<? super hasContent, Boolean> fqNameFilter) {
        // This constructor leaves inverted false.
        this(delegate, false, fqNameFilter);
    }
}
