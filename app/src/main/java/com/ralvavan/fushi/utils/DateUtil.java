/*
 * Local-time helpers: a weekday name for a day offset, and parsing "HH:mm:ss" onto today's date.
 * parseToday backs both time methods, and its null result means the input was null or did not
 * match the pattern.
 */
package com.ralvavan.fushi.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具（本地时区）
 */
public class DateUtil {

    /**
     * Indexed by DAY_OF_WEEK minus SUNDAY (1), so Sunday is index 0 and Saturday index 6.
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static final long ONE_HOUR_MILLIS = 60 * 60 * 1000L;

    /**
     * 今天起第 dayOffsetFromToday 天是星期几，如 "周一"；负数为之前的日子
     */
    public static String getWeekDay(int dayOffsetFromToday) {
        Calendar calendar = Calendar.getInstance();
        // add rolls over month and year, so an offset of 7 from the 31st lands correctly in the
        // next month.
        calendar.add(Calendar.DAY_OF_MONTH, dayOffsetFromToday);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    /**
     * 今天的 time（"HH:mm:ss"）与现在相差不到一小时时为 true；null 或格式不对时为 false
     */
    public static boolean isInOneHour(String time) {
        Calendar target = parseToday(time);
        if (target == null) {
            return false;
        }
        // abs counts times on both sides of now. The target stays on today's date, so "23:50:00"
        // checked at 00:10 is nearly a day away, not 20 minutes.
        long diff = Math.abs(target.getTimeInMillis() - System.currentTimeMillis());
        return diff < ONE_HOUR_MILLIS;
    }

    /**
     * "HH:mm:ss" 转 "HH:mm"，如 "07:30:00" -> "07:30"；格式不对时原样返回
     */
    public static String HHmmssToHHmm(String time) {
        Calendar calendar = parseToday(time);
        if (calendar == null) {
            return time;
        }
        return String.format(Locale.US, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    /**
     * 把 "HH:mm:ss" 放到今天的日期上
     */
    private static Calendar parseToday(String time) {
        if (time == null) {
            return null;
        }
        Calendar parsed = Calendar.getInstance();
        try {
            SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss", Locale.US);
            // Strict parsing rejects "25:00:00" instead of rolling it into the next day.
            format.setLenient(false);
            parsed.setTime(format.parse(time.trim()));
        } catch (ParseException e) {
            return null;
        }
        // Only the time of day comes from the parsed value; the date is the current one.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, parsed.get(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, 0);
        return today;
    }
}
