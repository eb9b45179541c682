/*
 * Builds server and web addresses from a subdomain name and the environment domain chosen by
 * setEnv, or from the fushi.server property when that is set. setEnv only swaps the static domain,
 * so it affects addresses fetched after the call. Page addresses append a path to the H5 host and
 * rely on host ending with "/".
 */
package com.ralvavan.fushi.utils;

/**
 * 服务端及网页地址
 * <p>
 * setEnv 选择环境：0 开发、1 测试、其他（2）正式。
 * 设置了系统属性 fushi.server（以 "/" 结尾）时，所有地址都以它为根：接口地址和各网页域名就是它本身，
 * 协议、隐私、反馈等页面是它加上路径。属性在每次取地址时读取。
 */
public class AppUrlAddress {

    /** 后端根地址的系统属性 */
    private static final String SERVER_PROPERTY = "fushi.server";

    private static final int ENV_DEV = 0;
    private static final int ENV_TEST = 1;

    /** 当前环境的域名后缀，默认正式环境 */
    private static String domain = "app.example";

    /**
     * Any value other than 0 or 1, including negatives, picks the production domain.
     */
    public static void setEnv(int env) {
        if (env == ENV_DEV) {
            domain = "dev.app.example";
        } else if (env == ENV_TEST) {
            domain = "test.app.example";
        } else {
            domain = "app.example";
        }
    }

    /**
     * 设置了 fushi.server 时返回它，否则返回 null
     */
    private static String server() {
        String server = System.getProperty(SERVER_PROPERTY);
        // An empty property counts as unset, so the domain-based address is used.
        return server == null || server.isEmpty() ? null : server;
    }

    /**
     * 某个子域名的根地址，如 https://m.app.example/
     */
    private static String host(String name) {
        String server = server();
        if (server != null) {
            // The override replaces the whole root, so every subdomain getter returns the same
            // address.
            return server;
        }
        return "https://" + name + "." + domain + "/";
    }

    /** H5 主域名，以 "/" 结尾 */
    public static String getAppHostUrl() {
        return host("m");
    }

    /** 知识、辅食接口 */
    public static String getApiKnowledgeService() {
        return host("knowledge-api");
    }

    /** 账号、配置接口 */
    public static String getApiAccountService() {
        return host("account-api");
    }

    /** 神策数据接收地址 */
    public static String getApiSAServer() {
        return host("sa") + "sa";
    }

    /** 用户协议 */
    public static String getFuShiAppUserAgreementUrl() {
        return getAppHostUrl() + "fushi/agreement";
    }

    /** 隐私政策 */
    public static String getFuShiAppUserPrivacyUrl() {
        return getAppHostUrl() + "fushi/privacy";
    }

    /** 意见反馈 */
    public static String getSolidFoodFeedBackUrl() {
        return getAppHostUrl() + "fushi/feedback";
    }

    /** 静态资源域名（写 cookie 用） */
    public static String getStaticCookieHosUrl() {
        return host("static");
    }

    /** 替换域名（写 cookie 用） */
    public static String getRalvavanReplaceHosUrl() {
        return host("h5");
    }

    /** 旧域名（写 cookie 用） */
    public static String get51NgmmHosUrl() {
        return host("ngmm");
    }

    /** 学堂域名（写 cookie 用） */
    public static String getNicoSchoolCookieHosUrl() {
        return host("school");
    }

    /** 网页游戏域名 */
    public static String getWebGameHosUrl() {
        return host("game");
    }

    /** 网页游戏的 appKey */
    public static String getMathGameAppKey() {
        return "YOUR_MATH_GAME_APP_KEY";
    }
}
