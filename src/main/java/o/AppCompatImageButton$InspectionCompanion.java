/*
 * Declares a single lookup that maps a string to an object.
 */
package o;

interface AppCompatImageButton$InspectionCompanion {
    Object INotificationSideChannel(String str);
}
