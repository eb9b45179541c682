/*
 * Stores and reads login state, baby info, the game token and the launch config through
 * ModuleAppShareUtil, with Gson for the JSON values. isLogin combines the stored token and userId,
 * and Baby.getBabyStatus maps the stored baby's phase to a status code. Methods without a Context
 * use BaseApplication.appContext, so the application must have set it before they are called.
 */
package com.ralvavan.fushi.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.bean.AppConfigBean;
import com.ralvavan.fushi.bean.BabyInfo;

/**
 * 登录信息、宝宝信息和启动配置的本地存取（ModuleAppShareUtil）。
 * 用户信息、宝宝信息和游戏 token 在 "user"（SharePreferenceIds.KEY_SP_USER_INFO）文件中，
 * 启动配置在 "AppConfig"（SharePreferenceIds.SP_AppConfig）文件中。
 */
public class LoginUtils {

    private static final Gson GSON = new Gson();

    /**
     * 启动配置存为 json
     */
    public static void saveAppConfig(AppConfigBean appConfig) {
        // A null config is ignored, so the previously saved config stays.
        if (appConfig == null) {
            return;
        }
        ModuleAppShareUtil.putString(BaseApplication.appContext, SharePreferenceIds.SP_AppConfig,
                SharePreferenceIds.key_App_config, GSON.toJson(appConfig));
    }

    public static boolean isLogin() {
        return isLogin(BaseApplication.appContext);
    }

    /**
     * 有 accessToken 且 userId > 0 时为已登录
     */
    public static boolean isLogin(Context context) {
        // Both must be present: a token with userId 0 counts as logged out.
        return !TextUtils.isEmpty(getAccessToken(context, "")) && getUserId(context) > 0;
    }

    /**
     * 未登录时为 0
     */
    public static long getUserId(Context context) {
        return ModuleAppShareUtil.getLong(context, SharePreferenceIds.KEY_SP_USER_INFO,
                SharePreferenceIds.KEY_USER_INFO_USERID, 0L);
    }

    public static String getAccessToken(Context context, String defaultToken) {
        return ModuleAppShareUtil.getString(context, SharePreferenceIds.KEY_SP_USER_INFO,
                SharePreferenceIds.KEY_USER_INFO_ACCESSTOKEN, defaultToken);
    }

    /**
     * 存储的宝宝信息（KEY_BABY_INFO 下的 json）；没有或解析失败时为 null
     */
    public static BabyInfo getBabyInfo(Context context) {
        String json = ModuleAppShareUtil.getString(context, SharePreferenceIds.KEY_SP_USER_INFO,
                SharePreferenceIds.KEY_BABY_INFO, "");
        // A missing entry and an empty string are both treated as no baby.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed JSON yields null instead of an exception.
        try {
            return GSON.fromJson(json, BabyInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getGameToken() {
        return ModuleAppShareUtil.getString(BaseApplication.appContext, SharePreferenceIds.KEY_SP_USER_INFO,
                SharePreferenceIds.kEY_GAME_TOKEN, "");
    }

    public static void setGameToken(String gameToken) {
        ModuleAppShareUtil.putString(BaseApplication.appContext, SharePreferenceIds.KEY_SP_USER_INFO,
                SharePreferenceIds.kEY_GAME_TOKEN, gameToken);
    }

    /**
     * 宝宝状态
     */
    public static class Baby {

        private static final int STATUS_NONE = 0;
        private static final int STATUS_BORN = 1;
        private static final int STATUS_PREGNANT = 2;
        private static final int STATUS_PREPARING = 3;

        /**
         * 由存储的宝宝的 phase 得出：1 已出生，0 怀孕中（有预产期），其他值为备孕；
         * 没有宝宝或没有 phase 时为 0
         */
        public static int getBabyStatus() {
            BabyInfo babyInfo = getBabyInfo(BaseApplication.appContext);
            // phase is a boxed Integer; checking it for null first keeps the unboxing below from
            // throwing.
            if (babyInfo == null || babyInfo.getPhase() == null) {
                return STATUS_NONE;
            }
            int phase = babyInfo.getPhase();
            // Examples: phase 1 gives 1, phase 0 gives 2, and phase 5 or -1 gives 3.
            if (phase == 1) {
                return STATUS_BORN;
            } else if (phase == 0) {
                return STATUS_PREGNANT;
            }
            return STATUS_PREPARING;
        }
    }
}
