/*
 * Reads the installed version name and the manifest channel, and compares dotted version strings
 * part by part. compareVersion turns each part into a number through parseNumber. The lookup
 * methods return "" instead of throwing.
 */
package com.ralvavan.fushi.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 应用信息
 */
public class AppUtils {

    /** 渠道名所在的 manifest meta-data */
    private static final String CHANNEL_META_DATA = "CHANNEL";

    /**
     * 已安装版本名，取不到时为 ""
     */
    public static String getAppVersionName(Context context) {
        return DeviceUtils.getAppVersionName(context);
    }

    /**
     * 按 "." 分段逐段比较数字版本号，如 "1.2.10" 比 "1.2.9" 新。
     * 缺少的段按 0 算，段中非数字部分忽略，null 按 "" 算。
     *
     * @return 第一个旧于第二个时 <0，相同时 0，更新时 >0
     */
    public static int compareVersion(String version1, String version2) {
        String[] parts1 = (version1 == null ? "" : version1.trim()).split("\\.");
        String[] parts2 = (version2 == null ? "" : version2.trim()).split("\\.");
        // Loops over the longer part count; missing parts count as 0, so "1.2" equals "1.2.0".
        int count = Math.max(parts1.length, parts2.length);
        for (int i = 0; i < count; i++) {
            long part1 = i < parts1.length ? parseNumber(parts1[i]) : 0;
            long part2 = i < parts2.length ? parseNumber(parts2[i]) : 0;
            if (part1 != part2) {
                // The first differing part decides. Example: "1.2.10" vs "1.2.9" match on 1 and 2,
                // then 10 > 9 returns 1.
                return part1 < part2 ? -1 : 1;
            }
        }
        return 0;
    }

    private static long parseNumber(String part) {
        // Non-digits are dropped, so "3beta" reads as 3 and "rc" as 0.
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) {
            return 0;
        }
        try {
            return Long.parseLong(digits);
        } catch (NumberFormatException e) {
            // Digit runs too long for a long make parseLong throw; they count as the largest
            // value, so that part compares as newer.
            return Long.MAX_VALUE;
        }
    }

    /**
     * manifest 中 meta-data "CHANNEL" 的值，没有时为 ""
     */
    public static String getChannel(Context context) {
        // Any failure, including a missing package, falls through to "".
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object channel = metaData.get(CHANNEL_META_DATA);
                if (channel != null) {
                    // toString also returns a channel that the Bundle holds as a number, not a
                    // string.
                    return channel.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
