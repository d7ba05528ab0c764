/*
 * Converts between epoch-millisecond timestamps, Calendar objects and the app's text formats for
 * dates (dd/MM/yyyy and variants), times (hh:mm AM/PM), relative sync labels, ages and birth dates
 * read from an id number. Every method is static and stateless. The timestamp formatters go
 * through timeStampToCalendar, so they use the device's default time zone. Most parse failures
 * become fallback values (0, empty string or null) instead of exceptions.
 */
package com.solteria.valyou.helper;

import android.text.TextUtils;
import android.text.format.DateUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateHelper {

    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;


    // Convert Timestamp to Calendar Object
    public static Calendar timeStampToCalendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }

    /**
     * Joins a dd/MM/yyyy date and an hh:mm AM/PM time, then returns epoch milliseconds for that
     * local moment, or 0 if the text doesn't parse. The formatter is lenient by default, so day 31
     * in a 30-day month rolls over into the next month instead of failing.
     */
    public static long toDateTime(String date, String time) {
        // format to dd/MM/yyyy hh:mm AM/PM
        String dateTime = date + " " + time;
        Calendar myCalendar = Calendar.getInstance();
        // hh is the hour from 1 to 12 and a is the AM/PM marker, so "22/07/2019 10:15 PM" parses
        // to 22:15 local time and "12:15 AM" to 00:15. Locale.ENGLISH makes "AM"/"PM" parse
        // whatever the device language is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
        try {
            myCalendar.setTime(dateFormat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
        Logger.d("month => " + myCalendar.get(Calendar.MONTH)); // first month is 0
        Logger.d("year => " + myCalendar.get(Calendar.YEAR));
        Logger.d("day => " + myCalendar.get(Calendar.DATE));
        Logger.d("hour => " + myCalendar.get(Calendar.HOUR_OF_DAY));
        Logger.d("min => " + myCalendar.get(Calendar.MINUTE));
        return myCalendar.getTimeInMillis();
    }

    // getting date in this format => 22/07/2019
    public static String timestampToString(long timestamp) {
        // Treats 0 as unset, the same value toDateTime returns on a parse failure.
        if (timestamp == 0) {
            return "";
        }
        Calendar cal = timeStampToCalendar(timestamp);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // MONTH is zero-based, hence the +1. The day is left unpadded, so day 5 of month 7 gives
        // "5/07/" followed by the year.
        int month = cal.get(Calendar.MONTH) + 1;
        int year = cal.get(Calendar.YEAR);
        String monthStr = "" + month;
        if (month < 10) {
            monthStr = "0" + month; // 7 => 07
        }
        return day + "/" + monthStr + "/" + year;
    }

    // getting date in this format => Mon, July 22 2019
    public static String dateForAtt(long timestamp) {
        if (timestamp == 0) {
            return "";
        }
        Calendar cal = timeStampToCalendar(timestamp);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // In the English locale, EE gives the three-letter day name and MMMM the full month name.
        // The day number is not padded.
        String dayName = new SimpleDateFormat("EE", Locale.ENGLISH).format(cal.getTime());
        int year = cal.get(Calendar.YEAR);
        String monthName = new SimpleDateFormat("MMMM", Locale.ENGLISH).format(cal.getTime());
        return dayName + ", " + monthName + " " + day + " " + year;
    }

    // getting time in this format => 10:15 AM
    public static String timeStampToTime(long timestamp) {
        // Unlike the date formatters, this method does not special-case 0, so 0 formats as the
        // epoch in local time.
        Calendar cal = timeStampToCalendar(timestamp);
        // AM_PM is 0 before noon. HOUR runs from 0 to 11, so half past noon reads as 0, the next
        // line turns it into 12, and the result is "12:30 PM".
        String type = cal.get(Calendar.AM_PM) == 0 ? " AM" : " PM";
        int hr = (cal.get(Calendar.HOUR) == 0 ? 12 : cal.get(Calendar.HOUR)); // 0 O'clock means 12 AM
        int min = cal.get(Calendar.MINUTE);
        String hrStr = String.valueOf(hr);
        if (hr < 10) hrStr = "0" + hr; // 7 => 07
        String minStr = String.valueOf(min);
        if (min < 10) minStr = "0" + min; // 7 => 07
        return hrStr + ":" + minStr + type;
    }

    public static long getCurrentDateTimeInMilli() {
        Calendar mCalendar = Calendar.getInstance();
        return mCalendar.getTimeInMillis();
    }

    /**
     * Reverses the three slash-separated parts, so "22/07/2019" becomes "2019/07/22". Null input,
     * or fewer than three parts, throws inside the try and yields null.
     */
    public static String convertDateForFilterApi(String selectedDate) {
        try {
            String[] dateArr = selectedDate.split("/");
            return dateArr[2] + "/" + dateArr[1] + "/" + dateArr[0];
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A value of 0 or below means never synced and shows "NA". Otherwise DateUtils describes the
     * gap to the current time, such as "5 minutes ago".
     */
    public static CharSequence getAppropriateSyncedLabel(long lastSynced) {
        if (lastSynced <= 0)
            return "NA";
        return DateUtils.getRelativeTimeSpanString(lastSynced);
    }

    // pads both leading parts and swaps them: 1/5/2020 => 05/01/2020
    public static String regulaDateToDateWithLeadingZero(String date) {
        if (TextUtils.isEmpty(date)) return "";
        String[] arr = date.split("/");
        // Input with fewer than three parts comes back unchanged. The year part is never padded.
        if (arr != null && arr.length > 2) {
            String day = arr[0];
            if (day != null && day.length() == 1) {
                day = "0" + arr[0];
            }
            String month = arr[1];
            if (month != null && month.length() == 1) {
                month = "0" + arr[1];
            }
            String year = arr[2];

            date = month + "/" + day + "/" + year;
        }
        return date;
    }

    public static int getAge(String birthDateStr) {
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
        DateFormat sdf2 = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
        Date birthDate = null;
        try {
            birthDate = sdf.parse(birthDateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            // no date, no age
            return 0;
        }
        Date today = new Date();
        // Both dates become yyyyMMdd integers, and dividing their difference by 10000 drops the
        // month-and-day part, so a birthday not yet reached lowers the age by one. For example, a
        // difference of 50000 gives 5, while 49999 gives 4.
        int age = (Integer.parseInt(sdf2.format(today)) - Integer.parseInt(sdf2.format(birthDate))) / 10000;
        return age;
    }

    // pass an extracted id starting with YYMMDD
    public static String extractDobFromNric(String idValue) {
        try {
            // Ids of 4 or 5 characters pass this check but fail at substring(4, 6). The catch then
            // returns "", as it does for non-digit characters.
            if (idValue == null || idValue.length() < 4) return "";
            int year = Integer.parseInt(idValue.substring(0, 2));
            int month = Integer.parseInt(idValue.substring(2, 4));
            int date = Integer.parseInt(idValue.substring(4, 6));
            String actualYear = "19" + year;

            // Two-digit years under 20 are read as 20xx and the rest as 19xx, so "850312" gives
            // "12/03/1985" and a year of 5 gives "2005".
            if (year < 20)
                actualYear = "20" + (year < 10 ? "0" : "") + year;

            String actualMonth = String.valueOf(month);
            if (month < 10)
                actualMonth = "0" + month;

            String actualDate = String.valueOf(date);
            if (date < 10)
                actualDate = "0" + date;

            return actualDate + "/" + actualMonth + "/" + actualYear;
        } catch (Exception e) {
            return "";
        }
    }
}
