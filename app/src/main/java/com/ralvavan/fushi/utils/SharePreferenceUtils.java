/*
 * Reads and writes a few local settings through ModuleAppShareUtil, each call going through
 * BaseApplication.appContext, so that context must be set before any of these methods runs. Each
 * getter passes its own default, an empty string or false, which is what it returns when the key
 * is missing.
 */
package com.ralvavan.fushi.utils;

import com.ralvavan.fushi.BaseApplication;

/**
 * 本地配置的存取（ModuleAppShareUtil）
 */
public class SharePreferenceUtils {

    /**
     * 会员配置（AB 测试分组），"user" 文件中 KEY_USER_INFO_MEMBER_CONFIG 的值，没有时为 ""
     */
    public static String getUserMemberConfig() {
        return ModuleAppShareUtil.getString(BaseApplication.appContext, SharePreferenceIds.KEY_SP_USER_INFO,
                SharePreferenceIds.KEY_USER_INFO_MEMBER_CONFIG, "");
    }

    /**
     * 辅食
     */
    public static class Solidfood {

        /**
         * 是否已同意用户协议及隐私政策（"app" 文件中的 KEY_AGREEMENT_AGREE）
         */
        public static boolean getSolidFoodAgreement() {
            return ModuleAppShareUtil.getBoolean(BaseApplication.appContext, SharePreferenceIds.KEY_SP_APP,
                    SharePreferenceIds.KEY_AGREEMENT_AGREE, false);
        }

        public static void setSolidFoodAgreement(boolean agree) {
            // Writes to the same file and key that getSolidFoodAgreement reads, so the getter
            // returns the value stored here. The tests store true to start the home screen without
            // its first-start agreement dialog.
            ModuleAppShareUtil.putBoolean(BaseApplication.appContext, SharePreferenceIds.KEY_SP_APP,
                    SharePreferenceIds.KEY_AGREEMENT_AGREE, agree);
        }
    }
}
