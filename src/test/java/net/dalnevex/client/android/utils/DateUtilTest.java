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
}
