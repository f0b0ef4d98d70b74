/*
 * Converts between Date, epoch milliseconds and formatted text, builds short chat-style labels for
 * timestamps, and finds the bounds of the week or month around a Calendar. Each SimpleDateFormat
 * is created per call with the English locale and the default time zone. The long-to-Date path
 * formats and then re-parses, so the result keeps only the precision of the pattern.
 */
package com.drararen.dbbq.util;

import android.content.Context;

import com.drararen.dbbq.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    public static String dateToString(Date date, String formatType) {
        return new SimpleDateFormat(formatType, Locale.ENGLISH).format(date);
    }

    public static String longToString(long currentTime, String formatType) throws ParseException {
        return dateToString(longToDate(currentTime, formatType), formatType);
    }

    public static Date stringToDate(String strTime, String formatType) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType, Locale.ENGLISH);
        return formatter.parse(strTime);
    }

    public static Date longToDate(long currentTime, String formatType) throws ParseException {
        // The round trip through text drops every field the pattern lacks: with "yyyy-MM-dd", a
        // time of 15:30 comes back as local midnight of that day.
        return stringToDate(dateToString(new Date(currentTime), formatType), formatType);
    }

    public static long stringToLong(String strTime, String formatType) throws ParseException {
        Date date = stringToDate(strTime, formatType);
        if (date == null) {
            return 0;
        } else {
            long currentTime = dateToLong(date);
            // Returns seconds, not milliseconds: a parsed Date at 1,500,000 ms gives 1500.
            return currentTime / 1000;
        }
    }

    public static long dateToLong(Date date) {
        return date.getTime();
    }

    // Get the day of the week
    public static String getDayOfWeek(Long time) {
        String[] week = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes the
        // array.
        return week[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    public static String getTimeString(Context context, Long time) {

        String[] week = {"Sun.", "Mon.", "Tue.", "Wed.", "Thu.", "Fri.", "Sat."};
        String result = "";
        try {
            Calendar now = Calendar.getInstance();
            Calendar then = Calendar.getInstance();
            then.setTimeInMillis(time);
            if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
                if (now.get(Calendar.MONTH) == then.get(Calendar.MONTH)) {
                    // This is a plain difference of day numbers within one month; a time later in
                    // the current month gives a negative value and falls to the default case.
                    int days = now.get(Calendar.DAY_OF_MONTH) - then.get(Calendar.DAY_OF_MONTH);
                    switch (days) {
                        case 0:
                            result = getTime(time, "HH:mm");
                            break;
                        case 1:
                            result = context.getString(R.string.yesterday) + " " + getTime(time, "HH:mm");
                            break;
                        // Example: now the 10th and then the 7th gives 3, shown as a weekday
                        // abbreviation plus the time, such as "Wed. 14:05".
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                            result = week[then.get(Calendar.DAY_OF_WEEK) - 1] + " " + getTime(time, "HH:mm");
                            break;
                        default:
                            result = getTime(time, "M.d HH:mm");
                            break;
                    }
                } else {

                    // A different month in the same year always shows month and day, even when the
                    // time was only yesterday across a month boundary.
                    result = getTime(time, "M.d HH:mm");
                }
            } else {

                result = getTime(time, "yyyy.M.d HH:mm");
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, such as a null context on the yesterday branch, gives an empty
            // string.
            result = "";
        }

        return result;

    }

    public static String getTime(long millis, String format) {
        return dateFormat(new Date(millis), format);
    }

    public static String dateFormat(Date dateTime, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.ENGLISH);
        String newTime = sdf.format(dateTime);
        return newTime;
    }

    /**
     * Returns the start and end of the week containing cal
     */
    public static Calendar[] getStartEndOfWeek(Calendar cal) {

        Calendar start = Calendar.getInstance();
        // Copies only the instant. The new Calendar uses the default zone and locale, and cal
        // itself is left untouched.
        start.setTimeInMillis(cal.getTimeInMillis());
        // Day of week of the given date
        int weekDay = start.get(Calendar.DAY_OF_WEEK);
        // Move back to Monday; Sunday counts as the last day of the week
        int offset = 2 - (weekDay == Calendar.SUNDAY ? weekDay + 7 : weekDay);
        // Offset back to Monday: Monday (2) gives 0 and Wednesday (4) gives -2. Sunday (1) is
        // treated as 8 and gives -6, so the week runs Monday through Sunday.
        start.add(Calendar.DAY_OF_MONTH, offset);
        // These steps clear the time of day, so start is 00:00:00.000 on that Monday.
        start.set(Calendar.HOUR_OF_DAY, start.getActualMinimum(Calendar.HOUR_OF_DAY));
        start.set(Calendar.MINUTE, start.getActualMinimum(Calendar.MINUTE));
        start.set(Calendar.SECOND, start.getActualMinimum(Calendar.SECOND));
        start.set(Calendar.MILLISECOND, start.getActualMinimum(Calendar.MILLISECOND));

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start.getTimeInMillis());
        // Six days after Monday is Sunday; the following sets make it 23:59:59.999, so the range
        // is inclusive at both ends.
        end.add(Calendar.DAY_OF_WEEK, 6);
        end.set(Calendar.HOUR_OF_DAY, end.getActualMaximum(Calendar.HOUR_OF_DAY));
        end.set(Calendar.MINUTE, end.getActualMaximum(Calendar.MINUTE));
        end.set(Calendar.SECOND, end.getActualMaximum(Calendar.SECOND));
        end.set(Calendar.MILLISECOND, end.getActualMaximum(Calendar.MILLISECOND));

        Calendar[] calendars = new Calendar[2];
        calendars[0] = start;
        calendars[1] = end;
        return calendars;

    }

    /**
     * Returns the start and end of the month containing cal
     */
    public static Calendar[] getStartEndOfMonth(Calendar cal) {

        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(cal.getTimeInMillis());
        // Moves start to the first day of the month, then clears the time to 00:00:00.000.
        start.set(Calendar.DAY_OF_MONTH, start.getActualMinimum(Calendar.DAY_OF_MONTH));
        start.set(Calendar.HOUR_OF_DAY, start.getActualMinimum(Calendar.HOUR_OF_DAY));
        start.set(Calendar.MINUTE, start.getActualMinimum(Calendar.MINUTE));
        start.set(Calendar.SECOND, start.getActualMinimum(Calendar.SECOND));
        start.set(Calendar.MILLISECOND, start.getActualMinimum(Calendar.MILLISECOND));

        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(start.getTimeInMillis());
        // getActualMaximum follows the length of the month, so end lands on the 28th to the 31st
        // as needed, at 23:59:59.999.
        end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
        end.set(Calendar.HOUR_OF_DAY, end.getActualMaximum(Calendar.HOUR_OF_DAY));
        end.set(Calendar.MINUTE, end.getActualMaximum(Calendar.MINUTE));
        end.set(Calendar.SECOND, end.getActualMaximum(Calendar.SECOND));
        end.set(Calendar.MILLISECOND, end.getActualMaximum(Calendar.MILLISECOND));

        Calendar[] calendars = new Calendar[2];
        calendars[0] = start;
        calendars[1] = end;
        return calendars;

    }

}
