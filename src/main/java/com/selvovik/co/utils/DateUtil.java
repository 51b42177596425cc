/*
 * Converts between "yyyy-MM-dd", "yyyy-M-d" and "yyyy-MM-dd HH:mm:ss" date text, counts months
 * between two dates, and finds the first and last day of a month. The formatters and the Calendar
 * are static fields shared by every call, and the month-boundary methods move that shared Calendar
 * before formatting it.
 */
package com.selvovik.co.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Output format for every method here; detailSdf parses date-time text.
     */
    private static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat detailSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Shared by getMonthFirstDay and getMonthLastDay, and each call overwrites its time.
     */
    private static Calendar mCalendar = Calendar.getInstance();

    /**
     * Returns null when the text does not match "yyyy-MM-dd".
     */
    public static Date parse(String strDate) {
        Date mDate = null;
        try {
            mDate = sdf.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mDate;
    }

    public static String format(Date date) {
        String format = "";
        if (date != null) {
            format = sdf.format(date);
        }
        return format;
    }

    /**
     * Keeps only the date part, for example "2021-03-05 14:20:00" gives "2021-03-05". Empty,
     * "null" or unparsable text gives "".
     */
    public static String parseAndFormat(String strDate) {

        if (TextUtils.isEmpty(strDate) || "null".equals(strDate)) return "";

        try {
            Date date = detailSdf.parse(strDate);
            return sdf.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Zero-pads month and day, for example "2020-1-5" gives "2020-01-05". Strict parsing rejects
     * values like "2020-13-5", and those are returned unchanged.
     */
    public static String formatDatePad(String date) {
        if (TextUtils.isEmpty(date)) {
            return date;
        }
        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-M-d");
            inputSdf.setLenient(false);
            java.util.Date d = inputSdf.parse(date);
            return sdf.format(d);
        } catch (ParseException e) {
            return date;
        }
    }

    /**
     * Returns -1 for empty or invalid input and 0 when the end is not after the start. Any started
     * month counts as whole: 2020-1-15 to 2020-3-20 gives 2 months plus 1 for the later day, so 3,
     * while 2020-1-31 to 2020-2-1 gives 1.
     */
    public static int monthsBetween(String startDate, String endDate) {
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(endDate)) {
            return -1;
        }
        try {
            SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-M-d");
            inputSdf.setLenient(false);
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            start.setTime(inputSdf.parse(startDate));
            end.setTime(inputSdf.parse(endDate));

            if (!end.after(start)) {
                return 0;
            }

            int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                    + (end.get(Calendar.MONTH) - start.get(Calendar.MONTH));
            if (end.get(Calendar.DAY_OF_MONTH) > start.get(Calendar.DAY_OF_MONTH)) {
                months += 1;
            }
            return months > 0 ? months : 0;
        } catch (Exception e) {
            return -1;
        }
    }

    public static String getMonthFirstDay(Date mDate) {
        String firstDate = "";
        if (mDate != null) {
            mCalendar.setTime(mDate);
            mCalendar.set(Calendar.DAY_OF_MONTH,
                    mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
            firstDate = format(mCalendar.getTime());
        }

        return firstDate;
    }

    public static String getMonthLastDay(Date mDate) {
        String lastDate = "";
        if (mDate != null) {
            mCalendar.setTime(mDate);
            mCalendar.set(Calendar.DAY_OF_MONTH,
                    mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            lastDate = format(mCalendar.getTime());
        }

        return lastDate;
    }
}
