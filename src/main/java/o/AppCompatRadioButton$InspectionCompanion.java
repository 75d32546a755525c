/*
 * Abstract pair of accessors that supply a Context and a content helper.
 */
package o;

import android.content.Context;

abstract class AppCompatRadioButton$InspectionCompanion {
    abstract Context onTransact();
    abstract AppCompatReceiveContentHelper$OnDropApi24Impl cancel();
}
