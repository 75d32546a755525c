/*
 * Declares three accessors that return an int, a layoutHorizontal and a boolean.
 */
package o;

interface getWeightSum {
    public int asInterface();
    public layoutHorizontal asBinder();
    public boolean INotificationSideChannel();
}
