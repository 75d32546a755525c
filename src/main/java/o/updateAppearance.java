/*
 * Implementation whose cancel always returns the fixed string "parentsExtraHolder".
 */
package o;

final class updateAppearance implements ActivityChooserModel$PersistHistoryAsyncTask {
    @Override
    public final String cancel() {
        return "parentsExtraHolder";
    }

    updateAppearance() {
    }
}
