/*
 * Adds a common set of headers to each request it intercepts: platform, SDK level, app version,
 * device UUID, IP address, network type and visitor mode, plus login identity and a baby date when
 * available. It reads device, network, login and shared baby info fresh on every call and builds a
 * new request. It then strips the token and user-id headers if their values turn out empty or
 * non-positive, and passes the request down the chain.
 */
package com.ralvavan.fushi.service;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.bean.BabyInfo;
import com.ralvavan.fushi.utils.DeviceUtils;
import com.ralvavan.fushi.utils.LoginUtils;
import com.ralvavan.fushi.utils.NetworkUtils;
import com.ralvavan.fushi.utils.StringUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UnifiedRequestHead implements Interceptor {

    private Context context = BaseApplication.appContext;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String appVersion = DeviceUtils.getAppVersionName(context);
        String ipAddress = DeviceUtils.getIPAddress(context);
        int systemVersion = Build.VERSION.SDK_INT;
        String networkType = NetworkUtils.getNetworkType();

        //统一处理请求头
        Request.Builder builder = request.newBuilder().addHeader("x-platform", "Android")
                .addHeader("x-system-version", systemVersion + "")
                .addHeader("x-client-version", StringUtils.notNullToString(appVersion))
                .addHeader("x-client-token", DeviceUtils.getDeviceUuid(context).toString())
                .addHeader("x-method-version", "1.0")
                .addHeader("x-real-ip", StringUtils.notNullToString(ipAddress))
                .addHeader("x-visitor-mode", "1");
        // An empty or null network type falls back to the literal "4g", so the x-network-type
        // header is always sent.
        if (!TextUtils.isEmpty(networkType)) {
            builder.addHeader("x-network-type", networkType);
        } else {
            builder.addHeader("x-network-type", "4g");
        }
        if (LoginUtils.isLogin()) {
            builder.addHeader("x-user-id", String.valueOf(LoginUtils.getUserId(context)))
                    .addHeader("x-access-token", LoginUtils.getAccessToken(context, ""));
        }

        String babyDate = null;
        // The value may be null, and then babyDate stays null and no birthday header is sent.
        BabyInfo babyInfo = BaseApplication.getShareInfo().getBabyInfo().getValue();
        // A null phase also sends no date. Phase 0 uses the due date, and any other phase, for
        // example 1 or 2, uses the birthday.
        if (babyInfo != null && babyInfo.getPhase() != null) {
            if (babyInfo.getPhase() == 0) {
                babyDate = babyInfo.getDueDate();
            } else {
                babyDate = babyInfo.getBabyBirthday();
            }
        }

        if (!TextUtils.isEmpty(babyDate)) {
            builder.addHeader("x-visitor-baby-birthday", babyDate);
        }

        request = builder.build();

        //AToken为空的时候，移除Token请求头
        if (TextUtils.isEmpty(LoginUtils.getAccessToken(context, ""))) {
            // The token is read again here rather than relying on isLogin(). Without this step, a
            // logged-in user with an empty token would send an empty x-access-token header.
            request = request.newBuilder().removeHeader("x-access-token").build();
        }


        //UserId不正确的时候，移除UserId请求头
        if (LoginUtils.getUserId(context) <= 0) {
            // A user id of 0 or less removes the header added above. If the header was never
            // added, removeHeader leaves the request unchanged.
            request = request.newBuilder().removeHeader("x-user-id").build();
        }

        return chain.proceed(request);
    }
}
