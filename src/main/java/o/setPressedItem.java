/*
 * Date-typed subclass that ignores its int and always passes 4100000 upward.
 */
package o;

import java.util.Date;

public final class setPressedItem extends doInBackground implements sort<Date>, dismissPopup<Date> {
    public setPressedItem(String str, int i) {
        super(str, 4100000);
    }
}
