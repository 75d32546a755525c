/*
 * Passes its two longs, two fields of the source and the flag to the superclass, and answers with
 * fixed or inherited values.
 */
package o;

final class onCreateActionMode extends updateResourcesConfiguration implements isPowerSaveMode {
    public onCreateActionMode(long firstValue, long secondValue, asyncExecuteSyncRequestedAndStoredLocales.cancel source, boolean flag) {
        super(firstValue, secondValue, source.INotificationSideChannel, source.asInterface, flag);
    }

    @Override
    public long cancel(long value) {
        return asBinder(value);
    }

    @Override
    public long asInterface() {
        return -1;
    }
}
