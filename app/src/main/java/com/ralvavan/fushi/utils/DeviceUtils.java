/*
 * Reads device and install details: version name and code, the first non-loopback IPv4 address, a
 * device UUID and the IMEI. The version methods share getPackageInfo. Each method catches its
 * failures and returns "", 0 or a fallback instead of throwing.
 */
package com.ralvavan.fushi.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 设备信息
 */
public class DeviceUtils {

    /** 没有 ANDROID_ID 时本进程内使用的设备标识 */
    private static UUID fallbackUuid;

    /**
     * 已安装版本名，取不到时为 ""
     */
    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        if (info == null || info.versionName == null) {
            return "";
        }
        return info.versionName;
    }

    /**
     * 已安装版本号，取不到时为 0
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is the int field of PackageInfo; 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Flag 0 asks for the basic package info only, which includes the version fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 本机第一个非回环的 IPv4 地址，没有时为 ""
     */
    public static String getIPAddress(Context context) {
        try {
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            // The null check covers getNetworkInterfaces returning null when the device has no
            // interfaces.
            while (interfaces != null && interfaces.hasMoreElements()) {
                Enumeration<InetAddress> addresses = interfaces.nextElement().getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    // Loopback and IPv6 addresses are skipped; the result is whichever IPv4
                    // address the enumeration yields first.
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 设备标识：由 ANDROID_ID 生成，同一设备不变
     */
    public static UUID getDeviceUuid(Context context) {
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(androidId)) {
            // A name-based UUID of the ID bytes, so the same ANDROID_ID always gives the same
            // UUID.
            return UUID.nameUUIDFromBytes(androidId.getBytes(StandardCharsets.UTF_8));
        }
        // The lock makes concurrent first calls share one random UUID. It lives only in memory and
        // changes with each new process.
        synchronized (DeviceUtils.class) {
            if (fallbackUuid == null) {
                fallbackUuid = UUID.randomUUID();
            }
            return fallbackUuid;
        }
    }

    /**
     * IMEI，没有权限或系统不给时为 ""
     */
    @SuppressWarnings({"deprecation", "MissingPermission"})
    public static String getIMEI(Context context) {
        try {
            // Without READ_PHONE_STATE the result is "" and the TelephonyManager is never queried.
            if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            if (manager == null) {
                return "";
            }
            // getImei exists from API 26 (O); earlier versions use getDeviceId.
            String imei = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? manager.getImei() : manager.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            // Android 10 起普通应用读取会抛 SecurityException
            return "";
        }
    }
}
