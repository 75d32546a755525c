/*
 * Fills a lookup table once, when the class loads, for switches over
 * onTouchForwarded.INotificationSideChannel. Each constant's value minus one gives its slot, and
 * the slot holds the switch case number from 1 to 7.
 */
package o;

// Maps the ordinal of each onTouchForwarded.INotificationSideChannel value to a switch case
final class setCollapsible {

    /**
     * The table is sized from the length of the array that INotificationSideChannel() returns, so
     * it has one slot per value. Slots left unset read 0, which matches no case.
     */
    static final int[] INotificationSideChannel_3 = new int[onTouchForwarded.INotificationSideChannel.INotificationSideChannel().length];

    static {
        try {
            // The constants are 1-based, hence the subtraction. A missing constant raises
            // NoSuchFieldError, which is caught so the rest of the table still fills.
            INotificationSideChannel_3[onTouchForwarded.INotificationSideChannel.cancel - 1] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            INotificationSideChannel_3[onTouchForwarded.INotificationSideChannel.asBinder - 1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            INotificationSideChannel_3[onTouchForwarded.INotificationSideChannel.asInterface - 1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            INotificationSideChannel_3[onTouchForwarded.INotificationSideChannel.INotificationSideChannel$Stub$Proxy - 1] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            INotificationSideChannel_3[onTouchForwarded.INotificationSideChannel.cancelAll - 1] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            INotificationSideChannel_3[onTouchForwarded.INotificationSideChannel.onTransact - 1] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            INotificationSideChannel_3[onTouchForwarded.INotificationSideChannel.INotificationSideChannel - 1] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
