/*
 * Passes its name and the fixed value 8000000 to doInBackground, and implements dismissPopup for
 * Date.
 */
package o;

import java.util.Date;

public final class drawSelectorCompat extends doInBackground implements dismissPopup<Date> {
    public drawSelectorCompat(String name, int i) {
        super(name, 8000000);
    }
}
