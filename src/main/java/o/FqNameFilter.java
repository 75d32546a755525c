/*
 * Holds one hasContent value, fqNameToMatch, and tests other hasContent arguments against it.
 * findMatch checks the argument with displayHash.INotificationSideChannel and returns
 * KeyFrameArray.cancel on success or null otherwise. INotificationSideChannel returns that result
 * cast to getPostMargin. Iteration yields createRowCentering.INotificationSideChannel's iterable,
 * and asBinder is fixed at false.
 */
package o;

import java.util.Iterator;

final class FqNameFilter implements getPreMargin
{
    @Override
    public getPostMargin INotificationSideChannel(hasContent hascontent)
    {
        return (getPostMargin)findMatch(hascontent);
    }

    @Override
    public boolean asInterface(hasContent hascontent)
    {
        return getPreMargin.onTransact.asInterface(this, hascontent);
    }

    public KeyFrameArray findMatch(hasContent hascontent)
    {
        displayHash.cancel(hascontent, "fqName");
        // A null result means no match; the cast in INotificationSideChannel passes that null
        // through unchanged.
        return displayHash.INotificationSideChannel(hascontent, fqNameToMatch) ? KeyFrameArray.cancel : null;
    }

    @Override
    public Iterator<getPostMargin> iterator()
    {
        return createRowCentering.<getPostMargin>INotificationSideChannel().iterator();
    }

    @Override
    public boolean asBinder()
    {
        return false;
    }

    public FqNameFilter(hasContent hascontent)
    {
        displayHash.cancel(hascontent, "fqNameToMatch");
        fqNameToMatch = hascontent;
    }

    private final hasContent fqNameToMatch;
}
