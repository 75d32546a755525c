package net.dalnevex.client.android.utils;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    /** A date-only format gives the date truncated to its day, parsed back by that same format. */
    @Test
    public void formatedDateKeepsOnlyWhatTheFormatHolds() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 14, 30, 15);
        Date dayOnly = DateUtil.convertDateToFormatedDate(calendar.getTime(), DateUtil.SHORT_FORMAT);

        calendar.set(2024, Calendar.MARCH, 5, 0, 0, 0);
        assertEquals(calendar.getTime(), dayOnly);
    }

    /** The time of the second date is set on the first, whatever half of the day the first one's time is in. */
    @Test
    public void setTimeOnDateTakesTheSecondDatesTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, 5, 15, 0, 0);
        Date afternoon = calendar.getTime();
        calendar.set(2024, Calendar.APRIL, 9, 10, 30, 0);
        Date morning = calendar.getTime();

        calendar.set(2024, Calendar.MARCH, 5, 10, 30, 0);
        assertEquals(calendar.getTime(), DateUtil.setTimeOnDate(afternoon, morning));
    }
}
