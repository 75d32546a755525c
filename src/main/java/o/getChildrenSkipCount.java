/*
 * Handles list-valued fields of an object located by offset j, reading them with
 * getPromptPosition.cancelAll and writing them with getPromptPosition.onTransact. asBinder
 * replaces the stored list with a read-only form. asInterface merges the list held at the same
 * offset in a second object into the first object's list, copying the target first when it is an
 * unmodifiable wrapper or another kind it handles.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class getChildrenSkipCount extends getDividerPadding {
	/**
	 * Class of the wrapper that Collections.unmodifiableList returns for an empty list;
	 * isAssignableFrom checks against it detect lists already wrapped that way.
	 */
	private static final Class<?> onTransact = Collections.unmodifiableList(Collections.emptyList()).getClass();

	getChildrenSkipCount() {
		super();
	}

	@Override // o.getDividerPadding
	final void asBinder(Object obj, long j) {
		// A getBaseline list is swapped for its asInterface() result, an already wrapped list is
		// left as it is, and any other plain list is wrapped by Collections.unmodifiableList
		// before being written back at offset j.
		List list = (List) getPromptPosition.cancelAll(obj, j);
		if (list instanceof getBaseline) {
			list = ((getBaseline) list).asInterface();
		} else if (onTransact.isAssignableFrom(list.getClass())) {
			return;
		} else {
			// A list that is both setShowDividers and LinearLayoutCompat is never replaced. Its
			// cancel() runs only when asBinder() is true, and nothing is written back in either
			// case.
			if ((list instanceof setShowDividers) && (list instanceof LinearLayoutCompat)) {
				LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) list;
				if (linearLayoutCompat.asBinder()) {
					linearLayoutCompat.cancel();
					return;
				}
				return;
			}
			list = Collections.unmodifiableList(list);
		}
		getPromptPosition.onTransact(obj, j, list);
	}

	@Override // o.getDividerPadding
	final <E> void asInterface(Object obj, Object obj2, long j) {
		// Both lists are read first: source comes from obj2 and target from obj, at the same
		// offset.
		List source = getList(obj2, j);
		int size = source.size();
		List target = getList(obj, j);
		// An empty target is replaced by a new list of the matching kind, sized for the source,
		// and stored at offset j.
		if (target.isEmpty()) {
			if (target instanceof getBaseline) {
				target = new drawVerticalDivider(size);
			} else if ((target instanceof setShowDividers) && (target instanceof LinearLayoutCompat)) {
				target = ((LinearLayoutCompat) target).asInterface(size);
			} else {
				target = new ArrayList(size);
			}
			getPromptPosition.onTransact(obj, j, target);
		} else {
			// A non-empty unmodifiable target, or a getSelectedView target, is copied into a new
			// list with room for both lists. The copy replaces it in obj, so the addAll below goes
			// into the copy.
			if (onTransact.isAssignableFrom(target.getClass())) {
				ArrayList arrayList2 = new ArrayList(target.size() + size);
				arrayList2.addAll(target);
				getPromptPosition.onTransact(obj, j, arrayList2);
				target = arrayList2;
			} else if (target instanceof getSelectedView) {
				drawVerticalDivider divider = new drawVerticalDivider(target.size() + size);
				divider.addAll((getSelectedView) target);
				getPromptPosition.onTransact(obj, j, divider);
				target = divider;
			} else if ((target instanceof setShowDividers) && (target instanceof LinearLayoutCompat)) {
				LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) target;
				if (!linearLayoutCompat.asBinder()) {
					target = linearLayoutCompat.asInterface(target.size() + size);
					getPromptPosition.onTransact(obj, j, target);
				}
			}
		}
		// Example: a target of 2 items and a source of 3 leave a 5-item target in obj. If the
		// target is empty, obj ends up holding the source list itself, shared with obj2.
		int size2 = target.size();
		int size3 = source.size();
		if (size2 > 0 && size3 > 0) {
			target.addAll(source);
		}
		if (size2 > 0) {
			source = target;
		}
		getPromptPosition.onTransact(obj, j, source);
	}

	/**
	 * Reads the field at offset j and casts it to a List without checking element types.
	 */
	private static <E> List<E> getList(Object obj, long j) {
		return (List) getPromptPosition.cancelAll(obj, j);
	}
}
