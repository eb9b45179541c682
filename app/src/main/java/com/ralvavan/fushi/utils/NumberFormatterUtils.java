/*
 * Turns counts and decimals into display text or rounded numbers. The count formatters divide by
 * 10000 or 1000 for the whole part and take the next lower digit as one decimal by truncation, so
 * nothing rounds up. Numbers below the threshold, including negatives, come back as plain digits.
 * The double helpers round by formatting with DecimalFormat and parsing the text back, and they
 * return 0 if that throws.
 */
package com.ralvavan.fushi.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NumberFormatterUtils {

    /**
     * 将数字缩略为x.y万，例如：10000转化成"1.0万", 95870转化成"9.5万"
     *
     * @param number
     * @return
     */
    public static String formatNumToWanType(long number) {
        String numberStr = "";
        // Example: 95870 gives whole part 9 and 5870/1000 = 5, so "9.5万". 19999 gives "1.9万", not
        // 2.0.
        if (number >= 10000) {
            long newW = number / 10000;
            long ky = (number % 10000) / 1000;
            numberStr = newW + "." + ky + "万";
        } else {
            numberStr = String.valueOf(number);
        }
        return numberStr;
    }

    public static String formatNumToWanAddType(long number) {
        String numberStr = "";
        // Same digits as formatNumToWanType with a trailing plus, e.g. 10000 gives "1.0万+".
        if (number >= 10000) {
            long newW = number / 10000;
            long ky = (number % 10000) / 1000;
            numberStr = newW + "." + ky + "万+";
        } else {
            numberStr = String.valueOf(number);
        }
        return numberStr;
    }

    /**
     * 格式化为"3.7w"或"3.7万"
     */
    public static String formatNumToW(long number, boolean is_w_en) {
        String numberStr = "";
        if (number >= 10000) {
            long newW = number / 10000;
            long ky = (number % 10000) / 1000; // 一位小数
            if (is_w_en) {
                numberStr = newW + "." + ky + "w";
            } else {
                numberStr = newW + "." + ky + "万";
            }

        } else {
            numberStr = String.valueOf(number);
        }
        return numberStr;
    }

    public static String formatNumToK(long number, boolean is_k_en) {
        String numberStr = "";
        // Example: 1250 gives 1 and 250/100 = 2, so "1.2k" or "1.2千". 999 stays "999".
        if (number >= 1000) {
            long newW = number / 1000;
            long ky = (number % 1000) / 100; // 一位小数
            if (is_k_en) {
                numberStr = newW + "." + ky + "k";
            } else {
                numberStr = newW + "." + ky + "千";
            }

        } else {
            numberStr = String.valueOf(number);
        }
        return numberStr;
    }


    /**
     * @param num 338000 -> 33万+人订阅
     * @return
     */
    public static String formatKnowledgeSubscriberNum(long num) {
        StringBuilder stringBuilder = new StringBuilder();
        if (num >= 10000) {
            // Integer division drops the remainder, so 19999 reads "1万+人订阅".
            stringBuilder.append(num / 10000);
            stringBuilder.append("万+人订阅");
        } else {
            stringBuilder.append(num);
            stringBuilder.append("人订阅");
        }
        return stringBuilder.toString();
    }

    /**
     * 保留2位小数
     */
    public static double formatNum0_00(double num) {
        double result = 0;
        try {
            // DecimalFormat rounds HALF_EVEN. It uses a point as the decimal separator whatever the
            // default locale, so parseDouble can read the text.
            DecimalFormat formater = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
            String value = formater.format(num);
            // Parsing the rounded text gives the nearest double, e.g. 2.345678 formats as "2.35"
            // and parses to 2.35. The pattern has no grouping separator, so large values still
            // parse.
            result = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保留一位小数
     */
    public static double formatNum0_0(double num) {
        double result = 0;
        try {
            // Same parse-back scheme as formatNum0_00 with one digit, e.g. 3.14159 formats as
            // "3.1" and parses to 3.1.
            DecimalFormat formater = new DecimalFormat("#0.0", DecimalFormatSymbols.getInstance(Locale.US));
            String value = formater.format(num);
            result = Double.parseDouble(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 保留整数
     * @param num
     * @return
     */
    public static int formatInt(double num) {
        int result = 0;
        try {
            // new BigDecimal(double) takes the exact binary value, and intValue drops the fraction
            // toward zero: 2.9 gives 2, -2.9 gives -2. NaN or infinity makes the constructor
            // throw, so 0 is returned. Values beyond the int range keep only the low 32 bits.
            BigDecimal bd = new BigDecimal(num);
            result = bd.intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * desc   : 数字转换为中国数字 1 --> 一, 2 --> 二
     */
    public static String formatNum2ChineseNum(int num) {
        // Only 0 to 9 are mapped; any other value, such as 10 or -1, returns this initial text.
        String chineseNum="未知";
        switch (num) {
            case 0:
                chineseNum="零";
                break;
            case 1:
                chineseNum="一";
                break;
            case 2:
                chineseNum="二";
                break;
            case 3:
                chineseNum="三";
                break;
            case 4:
                chineseNum="四";
                break;
            case 5:
                chineseNum="五";
                break;
            case 6:
                chineseNum="六";
                break;
            case 7:
                chineseNum="七";
                break;
            case 8:
                chineseNum="八";
                break;
            case 9:
                chineseNum="九";
                break;
        }

        return chineseNum;
    }
}
