/*
 * Turns dates and counts into Chinese age strings: a birth date into years, months and days, a day
 * count into pregnancy weeks and days, and a month count into years and months. The long overload
 * of getBabyAge formats milliseconds as yyyy-MM-dd and hands the string to the overload that does
 * the arithmetic against today.
 */
package com.ralvavan.fushi.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class AgeUtils {


    /**
     * 是否大于等于 6 个月
     */
    public static boolean isGreaterThan6Month(long timeStamp){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Subtracting six calendar months and comparing with <= counts exactly six months as old
        // enough. Calendar clamps the day, so on 31 August the cutoff is the last day of February.
        calendar.add(Calendar.MONTH, -6);
        return timeStamp <= calendar.getTime().getTime();
    }

    /**
     * 获取 宝宝年龄
     */
    public static String getBabyAge(long birthDate){
        return getBabyAge(new SimpleDateFormat("yyyy-MM-dd").format(birthDate));
    }

    public static String getBabyAge(String dateStr) {
        String age = "";
        // Only ten-character strings are handled, and null or other lengths return the empty
        // string. A ten-character string whose dash-separated parts are not numbers makes parseInt
        // throw.
        if (dateStr != null && dateStr.length() == 10) {
            String[] split = dateStr.split("-");
            int year = Integer.parseInt(split[0]);
            int month = Integer.parseInt(split[1]);
            int day = Integer.parseInt(split[2]);
            Calendar birthCalendar = Calendar.getInstance();
            Calendar todaycalendar = Calendar.getInstance();
            birthCalendar.set(Calendar.YEAR, year);
            birthCalendar.set(Calendar.MONTH, month - 1);
            birthCalendar.set(Calendar.DATE, day);
            // This is the zero-based current month, which as a one-based number names the previous
            // month. In May, MONTH is 4, so April gives 30 days; in January it is 0, December.
            int lastMonth = todaycalendar.get(Calendar.MONTH) + 1 - 1;
            int nian = todaycalendar.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR);
            int yue = (todaycalendar.get(Calendar.MONTH)) - birthCalendar.get(Calendar.MONTH);
            int ri = todaycalendar.get(Calendar.DATE) - birthCalendar.get(Calendar.DATE);

            // A negative day difference borrows a month and adds that month's length, with
            // February always taken as 29. For example, born 20 March and today 5 May gives yue 2
            // and ri -15, which become yue 1 and ri 15 after adding April's 30.
            if (ri < 0) {
                yue--;
                int lastMonthDays;
                switch (lastMonth) {
                    case 0:
                    case 1:
                    case 3:
                    case 5:
                    case 7:
                    case 8:
                    case 10:
                    case 12:
                        lastMonthDays = 31;
                        break;
                    case 4:
                    case 6:
                    case 9:
                    case 11:
                        lastMonthDays = 30;
                        break;
                    default:
                        lastMonthDays = 29;
                        break;
                }
                ri = ri + lastMonthDays;
            }
            if (yue < 0) {
                yue = 12 + yue;
                nian--;
            }
            if (nian < 0) {
                nian = 0;
            }

            // Every non-zero day count is shown one higher, so the example above reads 1个月16天.
            if (nian == 0) {// 未满一年
                if (yue == 0) {
                    if (ri == 0)
                        return "1天";
                    else
                        return (ri+1) + "天";
                } else {
                    if (ri == 0)
                        return yue + "个月";
                    else
                        return yue + "个月" +(ri+1)+ "天";
                }
            } else {
                if (yue == 0) {
                    if (ri == 0)
                        return nian + "岁";
                    else {
                        return nian + "岁" + (ri+1)+ "天";
                    }
                } else {
                    if (ri == 0) {
                        return nian + "岁" + yue + "个月";
                    } else {
                        return nian + "岁" + yue + "个月" + (ri+1)+ "天";
                    }
                }
            }
        } else {
            return age;
        }

    }


    /**
     * Seven or more days become weeks plus leftover days, so 23 gives 3周2天. Counts of 1 to 6 give
     * just days, 0 gives 1天, and negative counts give the empty string.
     */
    public static String getPregnancyTime(int day){
        if (day>=7){
            int week=day/7;
            int residue=day%7;
            if (residue>0){
                return week+"周"+residue+"天";
            }else if (residue==0){
                return week+"周";
            }
        }
        else if (day<7&&day>0){
            return day%7+"天";
        }else if (day==0){
            return "1天";
        }

        return "";
    }

    public static String countPhaseMouth(int month) {
        StringBuilder sb=new StringBuilder();
        // For example, 27 gives 2岁3个月 and 24 gives 2岁, because a zero remainder adds nothing. Zero
        // or negative counts give the empty string.
        if (month>=12){
            sb.append(month/12);
            sb.append("岁");
        }
        int val=month%12;
        if (val>0){
            sb.append(val);
            sb.append("个月");
        }
        return sb.toString();
    }

}
