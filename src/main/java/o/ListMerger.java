/*
 * Merges or finishes LinearLayoutCompat lists held in object fields that are addressed by a raw
 * offset. Reads and writes of those fields go through getPromptPosition.
 */
package o;

/**
 * Merging routines for lists.
 */
final class ListMerger extends getDividerPadding {
    ListMerger() {
        super();
    }

    @Override
    final void asBinder(Object target, long offset) {
        // Calls cancel on the list found at the given offset of target.
        asLinearList(target, offset).cancel();
    }

    @Override
    /**
     * Merges the list stored at {@code offset} in {@code source} into the one in {@code target}.
     */
    final <E> void asInterface(Object target, Object source, long offset) {
        LinearLayoutCompat<E> mine = asLinearList(target, offset);
        LinearLayoutCompat<E> theirs = asLinearList(source, offset);

        int myLength = mine.size();
        int theirLength = theirs.size();
        // Elements are copied only when both lists are non-empty; if target's list is empty,
        // source's own list instance is stored into target, so both objects then share it.
        if (myLength > 0 && theirLength > 0) {
            // When mine.asBinder() is false, a replacement list is requested through asInterface
            // with the combined length before adding, e.g. sizes 3 and 2 request 5.
            if (!mine.asBinder()) {
                mine = mine.asInterface(myLength + theirLength);
            }
            mine.addAll(theirs);
        }

        LinearLayoutCompat<E> merged = myLength > 0 ? mine : theirs;
        // The field is always written back, because mine may have been replaced by a new list.
        getPromptPosition.onTransact(target, offset, merged);
    }

    @SuppressWarnings("unchecked")
    private static <E> LinearLayoutCompat<E> asLinearList(Object target, long offset) {
        return (LinearLayoutCompat<E>) getPromptPosition.cancelAll(target, offset);
    }
}
