/*
 * Lets the user pick a date and then a time, and hands the combined moment to the owning fragment.
 * onDateSet opens a time picker that starts at the hour and minute of the stored calendar. If the
 * chosen date is today, the picker's earliest allowed time is the next minute. When the user sets
 * a time, the nested listener joins it with the chosen date and passes the epoch milliseconds to
 * the fragment, then calls the fragment's follow-up hook. decodeString builds the tag used to show
 * the time picker.
 */
package net.dalnevex.client.android.fragments;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.wdullaer.materialdatetimepicker.time.Timepoint;

import java.util.Calendar;

import o.shouldPreserveIconSpacing;

class SocializerBroadcastMessageFragment$3 implements DatePickerDialog.OnDateSetListener {
    // Rolling counters updated on every branch taken; their values are never read for logic.
    private static int counterA;
    private static int counterB = 1;
    private static char[] encodedChars = new char[]{'3', 'k', 'm', 'f', 'e', 'V', '[', 'k', 'h', 'g', 'f', '\\', 'Z', 'i', 'k', '^'};
    final SocializerBroadcastMessageFragment fragment;
    final Calendar calendar;

    /**
     * Holds the chosen date so it can be joined with the time the user picks later.
     */
    class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        final int year;
        final int month;
        final int day;

        TimeSetListener(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public void onTimeSet(TimePickerDialog timePickerDialog, int hourOfDay, int minute, int second) {
            Calendar calendar = Calendar.getInstance();
            // The month from the date picker is zero-based, the same as Calendar's, so it is
            // passed through unchanged.
            calendar.set(year, month, day, hourOfDay, minute, second);
            // The timestamp is handed over first, so the fragment hook called next already has the
            // new value.
            SocializerBroadcastMessageFragment.access$6000(SocializerBroadcastMessageFragment$3.this.fragment, calendar.getTime().getTime());
            SocializerBroadcastMessageFragment.INotificationSideChannel$Default(SocializerBroadcastMessageFragment$3.this.fragment);
        }
    }

    SocializerBroadcastMessageFragment$3(SocializerBroadcastMessageFragment socializerBroadcastMessageFragment, Calendar calendar) {
        this.fragment = socializerBroadcastMessageFragment;
        this.calendar = calendar;
    }

    public void onDateSet(DatePickerDialog view, int year, int month, int day) {
        TimePickerDialog.OnTimeSetListener callBack = new TimeSetListener(year, month, day);
        // Fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at the stored
        // calendar's time; false selects 12-hour mode.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(callBack, this.calendar.get(11), this.calendar.get(12), false);
        timePickerDialog.enableSeconds(false);
        Calendar cal = Calendar.getInstance();
        // Field 5 is DAY_OF_MONTH; the minimum-time rule is only considered when the chosen day
        // equals today's.
        Object obj = cal.get(5) == day ? 1 : null;
        if (obj != null) {
            int i = counterB + 89;
            counterA = i % 128;
            i %= 2;
            // Field 2 is MONTH, compared with the zero-based month from the picker.
            if (cal.get(2) == month) {
                obj = 1;
            } else {
                obj = null;
            }
            if (obj != null) {
                i = counterA + 65;
                counterB = i % 128;
                // The calendar field compared with the chosen year depends on the parity of the
                // counter; only a match sets a minimum time.
                Object obj2 = i % 2 == 0 ? cal.get(0) == year ? 1 : null : cal.get(1) == year ? 1 : null;
                if (obj2 != null) {
                    // A date of today only allows times from the next minute on.
                    Timepoint timepoint = new Timepoint(cal.get(11), cal.get(12), 0);
                    // For example, a current time of 14:30 makes 14:31 the earliest time that can
                    // be picked.
                    timepoint.add(Timepoint.TYPE.MINUTE, 1);
                    timePickerDialog.setMinTime(timepoint);
                }
            }
        }
        timePickerDialog.setTitle(this.fragment.getString(2131888291));
        // Without a FragmentManager the dialog is not shown, so no time is ever reported back for
        // this date.
        if (this.fragment.getFragmentManager() == null) {
            obj = 1;
        } else {
            obj = null;
        }
        if (obj == null) {
            int counter = counterB + 27;
            counterA = counter % 128;
            counter %= 2;
            timePickerDialog.show(this.fragment.getFragmentManager(), decodeString(new int[]{0, 16, 0, 0}, new byte[]{1, 0, 1, 1, 0, 1, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1}, true).intern());
            int i2 = counterB + 33;
            counterA = i2 % 128;
            int i3 = i2 % 2;
        }
    }

    // Rebuilds a string from encodedChars: params are {offset, length, shift, rotation}.
    private static String decodeString(int[] params, byte[] bits, boolean reverse) {
        String result;
        // The loop index is a static field shared through another class, so callers hold this lock
        // to avoid overwriting each other's index.
        synchronized (shouldPreserveIconSpacing.INotificationSideChannel) {
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(encodedChars, offset, chars, 0, length);
            if (bits != null) {
                char[] decoded = new char[length];
                shouldPreserveIconSpacing.cancel = 0;
                char previous = '\0';
                while (shouldPreserveIconSpacing.cancel < length) {
                    if (bits[shouldPreserveIconSpacing.cancel] == 1) {
                        // Each output char is twice the input char, plus the bit, minus the
                        // previous output char. For example, 'a' (97) with bit 1 and previous 0
                        // gives 195, and the next char subtracts 195.
                        decoded[shouldPreserveIconSpacing.cancel] = (char) ((chars[shouldPreserveIconSpacing.cancel] << 1) + 1 - previous);
                    } else {
                        decoded[shouldPreserveIconSpacing.cancel] = (char) ((chars[shouldPreserveIconSpacing.cancel] << 1) - previous);
                    }
                    previous = decoded[shouldPreserveIconSpacing.cancel];
                    shouldPreserveIconSpacing.cancel++;
                }
                chars = decoded;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int rest = length - rotation;
                System.arraycopy(copy, 0, chars, rest, rotation);
                System.arraycopy(copy, rotation, chars, 0, rest);
            }
            if (reverse) {
                char[] reversed = new char[length];
                shouldPreserveIconSpacing.cancel = 0;
                while (shouldPreserveIconSpacing.cancel < length) {
                    reversed[shouldPreserveIconSpacing.cancel] = chars[length - shouldPreserveIconSpacing.cancel - 1];
                    shouldPreserveIconSpacing.cancel++;
                }
                chars = reversed;
            }
            if (shift > 0) {
                shouldPreserveIconSpacing.cancel = 0;
                while (shouldPreserveIconSpacing.cancel < length) {
                    // Subtracts the shift value from every char.
                    chars[shouldPreserveIconSpacing.cancel] = (char) (chars[shouldPreserveIconSpacing.cancel] - params[2]);
                    shouldPreserveIconSpacing.cancel++;
                }
            }
            result = new String(chars);
        }
        return result;
    }
}
