package o;

import java.util.Date;

/**
 * The name passes through unchanged, but every instance gets the same weight.
 */
public final class getOpticalInsets extends doInBackground implements dismissPopup<Date> {
    public getOpticalInsets(String name, int weight) {
        // The weight argument is not used; a fixed value is passed on instead.
        super(name, 4100000);
    }
}
