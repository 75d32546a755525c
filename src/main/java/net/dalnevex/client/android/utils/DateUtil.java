package net.dalnevex.client.android.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import net.dalnevex.client.android.CnxComBaseApp;
import net.dalnevex.client.android.R;

public class DateUtil {
    private DateUtil() {
    }
    public static final String FULL_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final String TIME_FORMAT = "";
    public static final String MINUTE_SECOND_FORMAT = "";
    public static final String SHORT_FORMAT = "yyyy-MM-dd";
    public static final String COMPLETE_FORMAT = "dd/MM/yyyy hh:mm a";
    public static final String CERTIFIED_RECEIPT_FORMAT = "dd-MM-yyyy 'at' hh:mm:ss a";
    public static final String HISTORY_FORMAT = "dd-MMM: HH:mm";
    public static final String SCHEDULE_FORMAT = "";
   /**
   * Data no formato Day on Month and time 
   */
   public static final String CHAT_FORMAT ="dd-MMM, HH:mm";
   
   public static final String SHARE_FORMAT ="[yyyy-MM-dd, HH:mm:ss]";

   public static final String CHAT_FORMAT_WITHOUT_DATE =""; 
   
   
   public static final String DO_NOT_DISTURB_FORMAT = ""; 

    /**
     * Convert the given date to string in default format
     *
     * @param date Date to convert
     * @return date in string format
     */
    public static String convertDateToString(Date date) {
        String dd =convertDateToString(date, decodeString(0, '\0', 19).intern());
        return dd;
    }

    /**
     * Convert the given string to date in default format
     *
     * @param date String to convert
     * @return date in date format
     */
    public static Date convertStringToDate(String date) {
        return convertStringToDate(date, decodeString(0, '\0', 19).intern());
    }


    /**
     * Get the string representation of date in default format
     *
     * @return current date in string in default format
     */
    public static String getCurrentDateToString() {
        return getCurrentDateToString(decodeString(0, '\0', 19).intern());
    }

    /**
     * Convert the given date object to java util date type
     *
     * @param date Date object to be formatted
     * @return Date in java date type
     */
    public static Date convertDateToFormatedDate(Date date) {
        return convertDateToFormatedDate(date, decodeString(0, '\0', 19).intern());
    }

    /**
     * Convert the given date to string using provided format
     *
     * @param date   Date to convert
     * @param format String format to convert the date in
     * @return date in string format
     */

    public static String convertDateToString(Date date, String format) {
        return convertDateToString(date, Locale.US, format);
    }

    /**
     * Convert the given date to string using provided format and local
     *
     * @param date   Date to convert
     * @param format String format to convert the date in
     * @return date in string format
     */
    public static String convertDateToString(Date date, Locale locale, String format) {
        String stringDate = "";

        if (date != null) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
                stringDate = sdf.format(date);
            } catch (Exception e) {
                LogUtil.printStackTrace(e);
            }
        }

        return stringDate;
    }

    /**
     * Convert the given date to string in date format
     *
     * @param date Date to convert
     * @return date in string format to display on chat
     */
    public static String convertDateToStringForChat(Date date) {

        String format = decodeString(19, '\uaa78', 13).intern();
        Calendar timeInstance = Calendar.getInstance();
        timeInstance.setTime(date);
        Calendar today = Calendar.getInstance();

        if (today.get(Calendar.DAY_OF_MONTH) != timeInstance.get(Calendar.DAY_OF_MONTH)) {
            return convertDateToString(date, Locale.getDefault(), format);
        }
        if (today.get(Calendar.MONTH) == timeInstance.get(Calendar.MONTH) &&
                today.get(Calendar.YEAR) == timeInstance.get(Calendar.YEAR)) {
            format = decodeString(32, '\0', 5).intern();
        }

        return convertDateToString(date, Locale.getDefault(), format);
    }

    /**
     * Convert the given string to date using default date format in US locale
     *
     * @param date   String of date
     * @param format String format of date
     * @return date in date format
     */
    public static Date convertStringToDate(String date, String format) {
        return convertStringToDate(date, Locale.US, format);
    }

    /**
     * Convert the given string to date
     *
     * @param date   String of date
     * @param format String format of date
     * @return date in date format
     */
    public static Date convertStringToDate(String date, Locale locale, String format) {
        Date dateObj = null;
        try {
            if (date != null && date.length() > 0) {
                dateObj = new SimpleDateFormat(format, locale).parse(date);
            }
        } catch (Exception e) {
            LogUtil.printStackTrace(e);
        }
        return dateObj;
    }

    /**
     * Convert the given date object to Date object with desired format
     *
     * @param existingDate Date to be parse
     * @param format       Format of the Date to parse
     */
    public static Date convertDateToFormatedDate(Date existingDate, String format) {
        return convertDateToFormatedDate(existingDate, Locale.US, format);
    }


    /**
     * Convert the given date object to Date object with desired format
     *
     * @param existingDate Date to be parse
     * @param format       Format of the Date to parse
     */
    public static Date convertDateToFormatedDate(Date existingDate, Locale locale, String format) {
        if (existingDate != null) {
            try {
                String dateStr = new SimpleDateFormat(format, locale).format(existingDate);
                if (dateStr != null) {
                    return convertStringToDate(dateStr, locale, format);
                }
            } catch (Exception ex) {
                LogUtil.printStackTrace(ex);
            }
        }
        return existingDate;
    }

    /**
     * Get the string representation of current date
     *
     * @param format formate of out put
     * @return String representation of current date
     */
    public static String getCurrentDateToString(String format) {
        return convertDateToString(new Date(), format);
    }

    /**
     * Get the string representation of current date
     *
     * @param format formate of out put
     * @return String representation of current date
     */
    public static String getCurrentDateToString(Locale locale, String format) {
        return convertDateToString(new Date(), locale, format);
    }

    /**
     * Convert the given Object to Date
     *
     * @param data Object to be converted in date
     * @return Date from object
     */
    public static Date objectToDate(Object data) {
        Date toDate = null;
        if (data != null) {
            if (data instanceof String) {
                toDate = DateUtil.convertStringToDate((String) data, decodeString(37, '\u3c86', 10).intern());
            }
        }
        return toDate;
    }

    /**
     * Removes the time from date, making it 00:00:00 time
     *
     * @param date to remove time from
     * @return Date with 00:00:00
     */
    public static Date removeTime(Date date) {

        if (date == null) {
            return date;
        } else {
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            cal.set(Calendar.MILLISECOND, 0);
            return cal.getTime();
        }
    }

    /**
     * Filter out the minutes, seconds and miliseconds by setting them as 0, so only hours will remain.
     *
     * @param date to process
     */
    public static Date capToHours(Date date) {
        if (null == date) {
            return date;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public static long getTimeDifferenceInMinutes(Calendar from, Calendar to) {

        if (from == null || to == null)
            return -1;

        long fromTime = from.getTimeInMillis();
        long toTime = to.getTimeInMillis();

        return (fromTime - toTime) / (60 * 1000);
    }

    public static int compareTimes(Date date1, Date date2) {
        if (date1 == null && date2 == null)
            return 0;

        return date1 != null ? (
                date2 != null ? (int) (date1.getTime() % (1000 * 60 * 60 * 24)) -
                        (int) (date2.getTime() % (1000 * 60 * 60 * 24)) :
                        (int) (date1.getTime() % (1000 * 60 * 60 * 24))
        )
                : -(int) (date2.getTime() % (1000 * 60 * 60 * 24));
    }

    public static long compareDates(Date date1, Date date2) {
        if (date1 == null && date2 == null)
            return 0;

        return date1 != null ? (
                date2 != null ? date1.getTime() - date2.getTime() : date1.getTime()
        ) : -date2.getTime();
    }

    public static Date setTimeOnDate(Date date1, Date date2) {
        Date resultDate = null;

        if (date1 == null || date2 == null)
            resultDate = date1 != null ? date1 : date2;
        else {
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);

            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);

            // AM_PM is set before HOUR_OF_DAY: set last, it would pair with the first date's HOUR instead
            calendar1.set(Calendar.AM_PM, calendar2.get(Calendar.AM_PM));
            calendar1.set(Calendar.HOUR_OF_DAY, calendar2.get(Calendar.HOUR_OF_DAY));
            calendar1.set(Calendar.MINUTE, calendar2.get(Calendar.MINUTE));
            calendar1.set(Calendar.SECOND, calendar2.get(Calendar.SECOND));

            resultDate = calendar1.getTime();
        }
        return resultDate;
    }

    @SuppressWarnings("deprecation")
    public static String getTimeAgo(long msDiff) {
        Context context = CnxComBaseApp.getContext();
        String timeAgoString = null;

        long seconds = msDiff / (long) 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        long weeks = days / 7;
        long months = days / 30;
        long years = months / 12;

        if (years == 1) {
            timeAgoString = context.getString(R.string.last_year);
        } else if (years > 1) {
            timeAgoString = context.getString(R.string.years_ago, years);
        } else {
            if (months == 1) {
                timeAgoString = context.getString(R.string.last_month);
            } else if (months > 1) {
                timeAgoString = context.getString(R.string.months_ago, months);
            } else {
                if (weeks == 1) {
                    timeAgoString = context.getString(R.string.last_week);
                } else if (weeks > 1) {
                    timeAgoString = context.getString(R.string.weeks_ago, weeks);
                } else {
                    if (days == 1) {
                        timeAgoString = context.getString(R.string.yesterday);
                    } else if (days > 1) {
                        timeAgoString = context.getString(R.string.days_ago, days);
                    } else if (hours > 0) {
                        timeAgoString = context.getString(R.string.hours_ago, hours);
                    } else if (minutes > 0) {
                        timeAgoString = context.getString(R.string.minutes_ago, minutes);
                    } else if (seconds > 0) {
                        timeAgoString = context.getString(R.string.seconds_ago, seconds);
                    } else if (seconds <= 0) {
                        timeAgoString = context.getString(R.string.just_now);
                    } else {
                        timeAgoString = "";
                    }
                }
            }
        }
        return timeAgoString;
    }

    public static String getTimeStringInSecsAndMinutes(int totalSeconds) {
        Context context = CnxComBaseApp.getContext();
        String timeString = "";

        int minutes = totalSeconds / 60;
        int seconds = totalSeconds - (minutes * 60);

        if (minutes > 0 && seconds > 0) {
            timeString = context.getString(R.string.remaining_minutes_seconds, minutes, seconds);
        } else {
            if (minutes > 0) {
                timeString = context.getString(R.string.remaining_minutes, minutes);
            } else {
                if (seconds > 0) {
                    timeString = context.getString(R.string.remaining_seconds, seconds);
                }
            }
        }

        return timeString;
    }

    public static String getScheduleFormat(int hours,int mins) {
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.set(Calendar.HOUR_OF_DAY,hours);
        mcurrentTime.set(Calendar.MINUTE,mins);
        mcurrentTime.set(Calendar.SECOND,00);
        return new SimpleDateFormat(decodeString(47, '\0', 7).intern(), Locale.US).format(mcurrentTime.getTime());

    }

    public static String getDoNotDisturbFormattedString(Date date) {
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.setTime(date);
        return new SimpleDateFormat(decodeString(32, '\0', 5).intern(), Locale.US).format(mcurrentTime.getTime());

    }
    public static Date getScheduleTimeDate(int hours,int mins) {
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.set(Calendar.HOUR_OF_DAY,hours);
        mcurrentTime.set(Calendar.MINUTE,mins);
        mcurrentTime.set(Calendar.SECOND,00);
        return mcurrentTime.getTime();

    }
    public static Date getTimeAfter2Hours(){
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.set(Calendar.HOUR_OF_DAY,mcurrentTime.get(Calendar.HOUR_OF_DAY)+2);
      return mcurrentTime.getTime();
    }
    public static Date getTimeUntilEndOfDay(){
        Calendar mcurrentTime = Calendar.getInstance();
        mcurrentTime.set(Calendar.HOUR_OF_DAY,23);
        mcurrentTime.set(Calendar.MINUTE,59);
        return mcurrentTime.getTime();
    }

    /**
     * Get string representation of time of given miliseconds
     *
     * @param duration duration in milliseconds
     */
    public static String getFormatterTimeString(long duration) {
        String timeString;
        if ((duration / 1000 / 60 / 60) > 0) {
            timeString = String.format(Locale.US, decodeString(54, '\0', 14).intern(), TimeUnit.MILLISECONDS.toHours(duration), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        } else {
            timeString = String.format(Locale.US, decodeString(68, '\u00ce', 9).intern(), TimeUnit.MILLISECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(duration)), TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration)));
        }
        return timeString;
    }

    /**
     * Builds a string from the character table, starting at the given offset.
     */
    private static String decodeString(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (charTable[offset + i] ^ i * key ^ mask);
        }
        return new String(chars);
    }


    private static char[] charTable = { };
    private static long key = -3215447437360525907L;
}
