/*
 * Writes the app's session and device cookies into the shared WebView CookieManager. initCookie
 * wipes every cookie, writes the same set for four hosts from AppUrlAddress, then persists them.
 * The other methods clear or update single values without a full rebuild. Values come from
 * LoginUtils, DeviceUtils, SharePreferenceUtils and the current BabyInfo, so initCookie has to run
 * again after any of these change before pages see the new values.
 */
package com.ralvavan.fushi.webview;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.bean.BabyInfo;
import com.ralvavan.fushi.utils.AppUrlAddress;
import com.ralvavan.fushi.utils.DeviceUtils;
import com.ralvavan.fushi.utils.LoginUtils;
import com.ralvavan.fushi.utils.SharePreferenceUtils;

public class WebViewCookieUtils {
    public static final String TAG = "WebViewCookieUtils";

    public static void initCookie(Context context) {
        DeviceUtils.getAppVersionCode(context);
        String versionName = DeviceUtils.getAppVersionName(context);
        String clientToken = DeviceUtils.getDeviceUuid(context).toString();

        CookieManager cookieManager = CookieManager.getInstance();
        // Clears cookies for every host, including any that web pages set, before the set is
        // written again.
        cookieManager.removeAllCookie();
        cookieManager.setAcceptCookie(true);
        initCookieByHost(context, versionName, clientToken, cookieManager, AppUrlAddress.getStaticCookieHosUrl());
        initCookieByHost(context, versionName, clientToken, cookieManager, AppUrlAddress.getRalvavanReplaceHosUrl());
        initCookieByHost(context, versionName, clientToken, cookieManager, AppUrlAddress.get51NgmmHosUrl());
        initCookieByHost(context, versionName, clientToken, cookieManager, AppUrlAddress.getNicoSchoolCookieHosUrl());
        //兼容低版本
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(context).sync();
        } else {
            CookieManager.getInstance().flush();
        }
    }

    private static void initCookieByHost(Context context, String versionName, String clientToken, CookieManager cookieManager, String hostUrl) {
        // user_id and access_token are set only while logged in; since all cookies were removed
        // just before, a logged-out user gets neither.
        if (LoginUtils.isLogin(context)) {
            cookieManager.setCookie(hostUrl, "user_id=" + LoginUtils.getUserId(context));
            cookieManager.setCookie(hostUrl, "access_token=" + LoginUtils.getAccessToken(context, ""));
        }
        // Each setCookie call adds or replaces one name=value pair for hostUrl; with no expiry
        // given, these are session cookies.
        cookieManager.setCookie(hostUrl, "login_type=app_mobile");
        cookieManager.setCookie(hostUrl, "client_token=" + clientToken);
        cookieManager.setCookie(hostUrl, "network_type=4g");
        cookieManager.setCookie(hostUrl, "platform=android");
        cookieManager.setCookie(hostUrl, "method_version=1.0");
        // Sends the API level number, for example 29, not the release name.
        cookieManager.setCookie(hostUrl, "system_version=" + Build.VERSION.SDK_INT);
        cookieManager.setCookie(hostUrl, "client_version=" + versionName);
        cookieManager.setCookie(hostUrl, "abTestUser=" + SharePreferenceUtils.getUserMemberConfig());

        BabyInfo baby = BaseApplication.getShareInfo().getBabyInfo().getValue();
        // Skipped when no baby is selected; otherwise the JSON form is logged and then stored.
        if (baby != null) {
            Log.i(TAG,"设置baby_info信息:"+baby.toJsonString());
            cookieManager.setCookie(hostUrl, "baby_info=" + baby.toJsonString());
        }
        // Game cookies go to the web game host, not hostUrl, so each initCookie writes the same
        // values there four times.
        if (!TextUtils.isEmpty(LoginUtils.getGameToken())) {
            cookieManager.setCookie(AppUrlAddress.getWebGameHosUrl(), "appKey=" + AppUrlAddress.getMathGameAppKey());
            cookieManager.setCookie(AppUrlAddress.getWebGameHosUrl(), "gameToken=" + LoginUtils.getGameToken());
        }
    }

    /**
     * 清理COOKIE中登录信息
     */
    public static void clearLoginInfoCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Only the app host is cleared, by setting empty values; other hosts keep their login
        // cookies until the next initCookie.
        cookieManager.setCookie(AppUrlAddress.getAppHostUrl(), "user_id=");
        cookieManager.setCookie(AppUrlAddress.getAppHostUrl(), "access_token=");
        // Persists through CookieSyncManager on every API level, unlike initCookie.
        CookieSyncManager.createInstance(context).sync();
    }

    public static void setWebGameCookie(String gameToken) {
        // Only stores the token; the cookie itself is written on the next initCookie call.
        LoginUtils.setGameToken(gameToken);
    }

    public static void setWebViewABTestCookie() {
        CookieManager cookieManager = CookieManager.getInstance();
        // Updates abTestUser on the static cookie host only and does not flush.
        cookieManager.setCookie(AppUrlAddress.getStaticCookieHosUrl(), "abTestUser=" + SharePreferenceUtils.getUserMemberConfig());
    }

}
