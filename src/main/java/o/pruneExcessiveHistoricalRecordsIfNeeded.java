/*
 * Holds a two-element static array made of getHistoryMaxSize.asInterface and
 * getHistoryMaxSize.asBinder.
 */
package o;

final class pruneExcessiveHistoricalRecordsIfNeeded {
    static final readHistoricalDataImpl[] asInterface = {getHistoryMaxSize.asInterface, getHistoryMaxSize.asBinder};
}
