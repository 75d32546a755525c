/*
 * Treats the object stored at an offset inside a message as a getHorizontalOriginalOffset list,
 * read and written through consumeTextFutureAndSetBlocking. cancel calls asBinder on that list.
 * onTransact merges the list at the same offset of another message into this message's list and
 * stores the result back.
 */
package o;

final class unregisterDataSetObserver extends AppCompatSpinner$DropdownPopup$3
{
    private unregisterDataSetObserver() {
        super(null);
    }
    
    @Override
    final void cancel(final Object message, final long offset) {
        ((getHorizontalOriginalOffset)consumeTextFutureAndSetBlocking.asBinder(message, offset)).asBinder();
    }
    
    @Override
    final void onTransact(final Object message, final Object other, final long offset) {
        getHorizontalOriginalOffset mine = (getHorizontalOriginalOffset)consumeTextFutureAndSetBlocking.asBinder(message, offset);
        final getHorizontalOriginalOffset others = (getHorizontalOriginalOffset)consumeTextFutureAndSetBlocking.asBinder(other, offset);
        final int size = mine.size();
        final int otherSize = others.size();
        // Append the other list to this one; keep whichever is non-empty otherwise.
        if (size > 0 && otherSize > 0) {
            // When mine.onTransact() is false, the list is swapped for mine.onTransact(size +
            // otherSize) before the append, and that new list is the one stored.
            if (!mine.onTransact()) {
                mine = mine.onTransact(otherSize + size);
            }
            mine.addAll(others);
        }
        // With size 0 and otherSize 3 the other list is stored as it is; with otherSize 0 the
        // original list stays.
        consumeTextFutureAndSetBlocking.cancel(message, offset, size > 0 ? mine : others);
    }

    unregisterDataSetObserver(AppCompatSpinner$DropdownPopup popup) {
        super(null);
    }
}
