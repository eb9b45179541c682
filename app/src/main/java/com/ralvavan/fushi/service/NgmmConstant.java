/*
 * Holds app-wide constants shared across screens: Intent extra keys, a broadcast action name,
 * agreement titles and URLs, login type tags, user-facing network messages, and the integer
 * request and result codes passed between activities. Every field is public static final. The
 * String and int literals are therefore inlined into callers at compile time. The three URLs built
 * from AppUrlAddress.getAppHostUrl() are different: they are computed once, when this class is
 * first initialized. Request codes and result codes are read as separate values in an activity
 * result, so the same number can appear in both groups without conflict.
 */
package com.ralvavan.fushi.service;

import com.ralvavan.fushi.utils.AppUrlAddress;

public class NgmmConstant {
    public static final String APP_NAME = "示例应用";
    public static final String INTENT_ACTON_ACTIVITY_BUY_UPDATE = "intent_acton_activity_buy_update";

    /**
     * Keys for Intent extras. The sender and the receiver must use the same constant, because a
     * lookup with a different key finds no value.
     */
    public final static String Extra_trade_id = "extra_trade_id";

    public final static String Extra_pay_trade = "extra_payTradeBean";

    final public static String Extra_paySucess = "extra_pay_success";

    public final static String Extra_PAYMENT = "extra_paymentBean";

    public final static String EXTRA_AD_URL = "extra_ad_url";

    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public final static String AGREEMENT_USER = "https://m.app.example/app/agreement";

    public static final String AGREEMENT_LEARN_BUY_TITLE = "早教购买协议";
    /**
     * Built by string concatenation at class initialization, so this is not a compile-time
     * constant and keeps whatever host getAppHostUrl() returned at that moment. The host must end
     * with a slash, or the path is joined without a separator.
     */
    public static final String AGREEMENT_LEARN_BUY_URL = AppUrlAddress.getAppHostUrl() + "education/agreement";
    public static final String AGREEMENT_USER_TITLE = "用户协议";

    public static final String AGREEMENT_LEARN_REWARD_TITLE = "奖学金规则";
    /**
     * Built once, in the same way as the purchase agreement URL. Its from query value is the only
     * part that differs from the 300-day rule URL below.
     */
    public static final String AGREEMENT_LEARN_REWARD_RULE = AppUrlAddress.getAppHostUrl() + "education/rules?from=zj21";

    public static final String AGREEMENT_LEARN_REWARD_TITLE_300 = "300天返现";
    public static final String AGREEMENT_LEARN_REWARD_RULE_300 = AppUrlAddress.getAppHostUrl() + "education/rules?from=zj300";


    public final static String EXTRA_NOTIFICATION_PAGE = "extra_notification_extra_map";
    public final static String EXTRA_NOTIFICATION_Title = "extra_notification_extra_title";
    public final static String EXTRA_NOTIFICATION_Mini_url = "extra_notification_extra_mini_url";


    //服务器返回业务码
    public static final int NET_SUCCESS_CODE = 10000;
    public static final String WX_LOGIN_TYPE = "WECHAT";
    public static final String PHONE_LOGIN_TYPE = "PHONE";

    public static final String LOG_TAG_COLLEGE = "jiaozi_college";

    /**
     * Appended as-is to an image URL. Because it begins with '?', it only fits URLs that have no
     * query string yet; otherwise the URL would end up with a second '?'.
     */
    public static final String SUFFIX_IMG = "?x-oss-process=image/resize,w_1000/quality,Q_100";
    public static final float DEFAULT_VIDEO_ASPECT_RATIO = 1.78f;


    public static final String REQUEST_NET_WORK_ERROR = "数据异常，请稍后再试";
    public static final String NET_WORK_ERROR = "网络开小差,请稍后重试";
    /**
     * Holds the same text as NET_WORK_ERROR under a separate name, so either can be shown for a
     * failed request.
     */
    public static final String NET_FAIL_MESSAGE = "网络开小差,请稍后重试";

    public final static String WEEK_BOOK_DEFAULT_ICON_URL = "https://staticimg.app.example/a9da295fbf514b12d8e4576290356b2f-w177_h240.png";

    public static final int REQ_CODE_RECEIVE_GIFT = 3;

    /**
     * 领取资源-学习礼
     */
    public static final int REQ_CODE_RECEIVE_GIFT_Learn = 1001;

    public static final int REQ_CODE_OPEN_TRADE_LIST = 426;
    // 快速购买课程（开启收银台）
    public static final int REQ_CODE_OPEN_CASHIER = 400;
    // 支付结果（开启支付成功页面）
    public static final int REQUEST_CODE_OPEN_PAY_RESULT = 401;
    public static final int REQ_CODE_NEW_CELL_DETAIL = 10028;
    // 回调 本次操作成功失败 （活动详情 回调成功信息）
    public static final int RES_CODE_NEW_CELL_DETAIL = 10030;
    // 孕期成长状态
    public static final int REQ_CODE_BIRTH_STATUS_EDIT = 10087;
    // 本次操作成功失败
    public static final int RES_CODE_BIRTH_STATUS_EDIT_OK = 10088;

    /*****数据状态机状态*****/
    public static final int BIRTH_STATUS_BORN = 2;//已出生
    public static final int BIRTH_STATUS_PREGNANT = 1;//孕期
    public static final int BIRTH_STATUS_TO = 0;//计划
    /**
     * The four states run from -1 to 2, and -1 marks a status that is not known yet.
     */
    public static final int BIRTH_STATUS_UNKNOW = -1;//未知

    /*****支付主页支付成功或者失败返回方式*****/
    // 支付结果-页面返回(首页)
    public static final int RESULT_CODE_PAY_RESULT_ONBACK = 401;
    // 支付结果-去首页百宝箱页面
    public static final int RESULT_CODE_PAY_RESULT_PAY_NEXT = 402;
    // 支付结果-去购买
    public static final int RESULT_CODE_PAY_again = 408;
    // 支付结果-查看订单详情页面“支付成功”、“待审核”、“已关闭”、“已过期”
    public static final int RESULT_CODE_PAY_Look_trade_detail = 404;

    /**
     * These generic result codes share values with the payment result codes above; 402 also equals
     * RESULT_CODE_PAY_RESULT_PAY_NEXT. A receiver must therefore check which request code it
     * launched with before reading the result code.
     */
    public static final int RES_CODE_FAIL = 402;
    public static final int RES_CODE_SUCCESS = 403;
    // -学伴收银台界面
    public static final int REQ_CODE_OPEN_CHECKOUT = 411;
    // -知识收银台界面
    public static final int REQ_CODE_CHECKOUT_OPEN_CASHIER = 412;
    // -会员收银台界面
    public static final int REQ_CODE_BUYMEMBER_OPEN_CASHIER = 413;
    // 跳转收银台页面订单详情页面
    public static final int RESULT_CODE_OPEN_CASHIER_CALLBACK = 409;
    // -学伴收银台界面-订单详情页面
    public static final int REQ_CODE_OPEN_CHECKOUT_CALLBACK = 421;
    // -知识收银台界面-订单详情页面
    public static final int REQ_CODE_CHECKOUT_OPEN_CASHIER_CALLBACK = 422;
    // -会员收银台界面-订单详情页面
    public static final int REQ_CODE_BUYMEMBER_OPEN_CASHIER_CALLBACK = 423;

    public static final int REQ_CODE_REFRESH_READ_AFTER_KEY = 431;
    public static final int RESELT_CODE_REFRESH_READ_AFTER_KEY = 432;


    public static final int MAIN_HOME_SLIDER_INDEX = 1;


    /**
     * Trade type values are not contiguous (0 to 4, 6, 7 and 11), so use them as tags in
     * comparisons, never as array indexes.
     */
    public static final int TRADE_TYPE_REAL = 1;//实物
    public static final int TRADE_TYPE_KNOWLEDGE = 2;//知识
    public static final int TRADE_TYPE_EARLY_LEARNING = 3;//早教
    public static final int TRADE_TYPE_MATH_BOX = 4;//数学盒子
    public static final int TRADE_TYPE_11 = 11;//知识游戏12礼包
    public static final int TRADE_TYPE_KNOWLEDGE_GAME = 7;//知识游戏
    public static final int TRADE_TYPE_VIRTUAL = 0;//虚拟
    public static final int TRADE_TYPE_AGENCY_FEES = 6;//代购运费

    public static final int REQ_CODE_FROM_DIALOG = 800;
    public static final int REQ_CODE_FROM_VIEWHOLDER = 801;

    /**
     * 微信、手机号登录请求码
     */
    public static final int Reqeust_code_guest_phonelogin = 2000;
    public static final int Reqeust_code_guest_phonebind = 3001;
    /**
     * Phone login results and phone bind results both use 1 to 3. The request code, 2000 or 3001,
     * is what tells which flow a result belongs to.
     */
    public static final int Result_code_phonelogin_sucess = 1;
    public static final int Result_code_phonelogin_fail = 2;
    public static final int Result_code_phonelogin_cancel = 3;
    /**
     * 4 微信登录成功后跳过手机号登录
     */
    public static final int Result_code_phonelogin_skip = 4;

    public static final int Result_code_phonebind_sucess = 1;
    public static final int Result_code_phonebind_fail = 2;
    public static final int Result_code_phonebind_cancel = 3;

    /**
     * 跳转口算游戏
     */
    public static final int REQUEST_CODE_SKIP_MATHGAME = 406;
    /**
     * 口算游戏-支付成功返回
     */
    public static final int PAY_CASHIER_RESULT_CODE_PAY_SUCCESS_FROM_MATHGAME = 3;


}
