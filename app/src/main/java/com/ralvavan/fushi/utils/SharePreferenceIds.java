/*
 * Defines the string constants that name stored key-value entries, so that code writing an entry
 * and code reading it back spell the key the same way. The class has no methods and no instance
 * state. Each member is a public static final String set from a literal, which makes it a
 * compile-time constant copied into every class that references it. Entries are matched by the
 * string value, not by the constant name, so two names with equal values address one entry.
 * Changing a value means reads under the new string miss anything stored under the old one.
 */
package com.ralvavan.fushi.utils;

/**
 * No constructor is declared, so Java supplies a public no-argument one. An instance carries no
 * state, so members are reached through the class name.
 */
public class SharePreferenceIds {

    /**
     * Differs from kEY_FIRST_USE ("hasUsed") only by its suffix, yet the full strings are unequal,
     * so a lookup under one never sees a value written under the other.
     */
    public static final String KEY_HAS_USE = "hasUsed-4-4-9";

    /** 用户信息 */
    public static final String KEY_SP_USER_INFO = "user";
    public static final String KEY_USER_INFO_ACCESSTOKEN = "accessToken";
    public static final String KEY_USER_INFO_USERID = "userId";
    public static final String KEY_USER_INFO_NICKNAME = "nickname";
    public static final String KEY_USER_INFO_USERAVATAR = "userAvatar";
    /** 绑定类型 */
    public static final String KEY_USER_INFO_LOGINTYPE = "loginType";
    /** 是否有绑定手机号 */
    public static final String KEY_USER_INFO_ISBINDPHONE = "isBindPhone";
    /** 是否有绑定微信 */
    public static final String KEY_USER_INFO_ISBINDWX = "isBindWx";
    /**
     * The three skip-bind status entries have distinct values, so each can be set or cleared
     * without touching the other two.
     */
    public static final String KEY_USER_INFO_SKIP_BIND_STATUS_PHONE = "skipBindPhoneStatus";
    public static final String KEY_USER_INFO_SKIP_BIND_STATUS_WX = "skipBindWxStatus";
    public static final String KEY_USER_INFO_SKIP_BIND_STATUS_ORDER = "skipBindOrderStatus";
    public static final String KEY_USER_INFO_HAS_BABYINFO = "hasBaby";
    public static final String KEY_USER_INFO_SKIPBIND = "skipBind";
    /**
     * The value is all lower case ("viplevel"), unlike the constant name, and lookups compare the
     * exact string.
     */
    public static final String KEY_USER_INFO_Vip_level = "viplevel";//会员等级
    public static final String KEY_USER_INFO_MEMBER_CONFIG = "memberConfig";//会员配置
    public static final String KEY_USER_INFO_MICRO_DARILY_NEW_COUNT = "key_micro_dailynew_count";//微课每日更新数量


    /** 设置 -宝宝信息 */
    public static final String KEY_BABY_INFO = "babyInfo";
    public static final String KEY_BABY_INFO_BABYID = "babyId";
    /**
     * Holds the same value "babyInfo" as KEY_BABY_INFO, so both names address one entry. A write
     * through either is visible through the other, and editing only one of the two values would
     * split them into separate entries.
     */
    public static final String KEY_Learn_BABY_INFO = "babyInfo";

    public static final String KEY_SIGN_NOTICE_SHOW = "key_sign_notice_show";

    public static final String KEY_LOGIN_CREDITVALUE = "login_creditvalue";

    /** 记录进入过的界面 */


    public static final String KEY_FIRST_Enter_GENDU_Page = "KEY_FIRST_Enter_Gendu_Page";
    /** 记录进入过知识界面 */
    public static final String KEY_FIRST_Enter_Knowledge_Page = "KEY_FIRST_Enter_Knowledge_Page";

    /** 记录进入过早期学界面 */
    public static final String KEY_FIRST_Enter_Early_Learn_Page = "KEY_FIRST_Enter_Early_Learn_Page";

    /** 记录进入过游客界面 版本号 */
    public static final String KEY_Guest_activate_show_version = "KEY_Guest_activate_show_version";

    /** 启动页广告信息 */
    public static final String kEY_SPLASHAD_INFO = "key_SplashAd_info";
    public static final String kEY_LAST_CARSH_INFO = "key_last_crash_info";//最后一次崩溃信息
    public static final String kEY_IS_App_newUser = "key_is_app_newUser";//本地记录新用户属性
    public static final String kEY_PAY_huabeiconfig = "key_pay_huabeiconfig";//花呗支付配置
    public static final String Key_LOGIN_CONTRACT_CHECK_STATUS = "login_contract_check_status";//登录协议勾选状态
    /** 启动页广告显示记录 */
    public static final String kEY_SPLASHAD_RECORD = "key_SplashAd_Record";
    /** 主页弹窗广告显示记录 */
    public static final String kEY_MAINHOME_POPUPAD_RECORD = "key_MainHome_PopupAd_Record";
    /** LearnMissionCompleteDialog显示记录 */
    public static final String KEY_LearnMissionCompleteDialogShowTime = "LearnMissionCompleteDialogShow";

    public static final String KEY_TIPS_PARENT_CHANNEL_INDEX = "parent_channel_tips_show_select_age";//宝宝年龄选择提示
    public static final String KEY_TIPS_COLLECT_AND_LIKE = "collectAndLikeTips";//点赞和收藏提示
    public static final String KEY_TIPS_BANNER = "tipsBanner";
    public static final String KEY_TIPS_ZAN = "tipsZan";//点赞
    /**
     * Ends in an underscore, unlike the neighbouring tip keys, so appending a suffix keeps a
     * separator. For example, appending "2" gives "tipsTab_2", a separate entry for each distinct
     * suffix.
     */
    public static final String KEY_TIPS_TAB = "tipsTab_";
    public static final String KEY_TIPS_COLLEDGE_TAB = "tipsColledgeTab";
    public static final String KEY_TIPS_DOUYIN_TIPS_TAB = "tipsDouyin";
    public static final String KEY_TIPS_HOME_COURSE = "tipsHomeCourse";
    public static final String KEY_TIPS_HOME_PAGE_POST = "tipsPost";//帖子tips
    /**
     * "tipsPost" and "tipsPost2" are two independent entries, because exact-key lookup does not
     * relate a key to its extensions.
     */
    public static final String KEY_TIPS_HOME_PAGE_POST2 = "tipsPost2";//帖子tips
    public static final String KEY_TIPS_MALL_TAB = "tipsMallTab";
    public static final String KEY_TIPS_LEARN_HOME = "tipsLearnHome";
    public static final String KEY_TIPS_LEARN_HOME_300GUIDE = "guide300LearnHome";
    public static final String KEY_TIPS_LEARN_HOME_300_CANSTART = "canstart300LearnHome";
    public static final String KEY_TIPS_LEARN_HOME_300_FAIL = "fail300LearnHome";
    public static final String KEY_DIST_FISS_HAS_GUIDE = "key_dist_fiss_has_guide";
    public static final String KEY_LEARN_HAS_SIGN_GUIDE = "key_learn_has_sign_guide";
    public static final String KEY_LEARN_show_learn_music_GUIDE = "key_learn_show_music_guide";
    /** 标记用户是否用过 主界面的一周好书 */
    public static final String KEY_USER_EVER_PLAY_WEEK_BOOK_IN_MAIN = "key_user_ever_play_week_book_in_main";
    /** 标记是否商城新用户 */
    public static final String KEY_IS_MALL_NEWUSER = "key_is_mall_newUser";
    /** 标记是否需要检查新用户 */
    public static final String key_is_need_check_app_newUser = "key_is_need_check_app_newUser";
    public static final String key_is_app_newUser_popuped = "key_is_app_newUser_popuped";
    public static final String KEY_POST_ENTER_POST_EDIT_ACTIVITY = "key_post_enter_post_edit_activity";
    public static final String KEY_POST_ENTER_POST_RELEASE_CONETNT_ACTIVITY = "key_post_enter_post_release_conetnt_activity";
    public static final String KEY_post_release_content_learn_mission_tips_showed = "key_post_release_content_learn_mission_tips_showed";
    public static final String KEY_post_release_content_ImgListTips_showed = "key_post_release_content_ImgListTips_showed";
    public static final String KEY_APP_CONFIG_TAB_CONFIG = "key_app_config_tab_config";

    public static final String KEY_COMMON_SEARCH_HISTORY = "KEY_common_search_history";

    public static final String KEY_CREDIT_OPEN = "key_credit_open";
    public static final String KEY_CREDIT_OPEN_BUYGOODS = "key_credit_open_buyGoods";
    public static final String KEY_CREDIT_PROPORTION = "key_credit_proportion";

    /**
     * The game token and the math game token are stored under different strings and so never
     * overwrite each other.
     */
    public static final String kEY_GAME_TOKEN = "key_game_token";
    public static final String kEY_MATH_GAME_TOKEN = "key_math_game_token";
    public static final String KEY_MATH_LOADING_LONG_PLAYED_BUY = "key_math_loading_long_played_buy";
    public static final String KEY_MATH_LOADING_LONG_PLAYED_UNBUY = "key_math_loading_long_played_unbuy";

    /**
     * The value is short and generic. It stays distinct only while no other constant used with the
     * same store also equals "cache_time", and none in this class does.
     */
    public static final String KEY_SP_GENDU_KEY_CACHE_TIME = "cache_time";

    /** 亲子任务领取记录 */
    public static final String KEY_PARENTCHILD_TASK_TAKEN = "key_parentchild_task_taken";

    public static final String KEY_MAIN_HOME_NOTIFICATION_GUIDE_TIME = "key_main_home_notification_guide_time";
    /**
     * The trailing underscore separates the base from any appended suffix. Appending "5" gives
     * "key_share_pintuanv2_count_5".
     */
    public static final String KEY_SHARE_PINTUANV2_COUNT_ = "key_share_pintuanv2_count_";//分享拼团次数

    /**
     * The value has no trailing separator, so appending "12" gives
     * "key_eva_main_guide_baby_info_record_prefix12", with the suffix running straight into the
     * base text.
     */
    public static final String KEY_EVA_MAIN_GUIDE_BABY_INFO_RECORD_PREFIX = "key_eva_main_guide_baby_info_record_prefix";
    /**
     * Like the other underscore-terminated values, it yields one distinct entry for each suffix
     * appended to it.
     */
    public static final String KEY_FIRST_AUDIO_PLAY_ = "key_first_audio_play_";//第一次产生播放记录的标志


    public static final String KEY_LAST_LOGIN_TIME = "lastLoginTime";//最后登录时间
    /**
     * Carries the same description as KEY_SP_APP_CONFIG and sits beside key_App_config, but the
     * three values "AppConfig", "sp_app_config" and "key_App_config" all differ, so none of them
     * share stored data.
     */
    public static final String SP_AppConfig = "AppConfig";//APP启动配置
    public static final String key_App_config = "key_App_config";
    public static final String key_LearnPlaceHolder = "key_LearnPlaceHolder";
    public static final String KEY_flutter_config = "key_flutter_config";
    public static final String kEY_learnHomeFromMission = "key_learnHomeFromMission";
    public static final String key_MainHomeShowTabsConfig = "key_MainHomeShowTabsConfig";//记录主页配置Tab显示与否
    public static final String key_MainHomeTabSelectionConfig = "key_MainHomeTabSelectionConfig";//记录主页配置Tab选中

    public static final String SEARCH_TIPS = "search_tips";// 搜索框默认提示语
    /**
     * The replace flag and its replacement info use separate strings, so each must be written and
     * read under its own constant.
     */
    public static final String KEY_APPHOST_REPLACE = "key_apphost_replace";// 域名替换
    public static final String KEY_APPHOST_REPLACE_INFO = "key_apphost_replace_info";// 域名替换信息
    /** 学习任务统计 */
    public static final String kEY_LearnMissionStatistics = "key_LearnMissionStatistics";

    public static final String KEY_AGREEMENT_AGREE = "key_agreement_agree_privacy";


    //region SP key

    public static final String KEY_SP_OPEN_SLSDATA_LOG = "openSLSDataLog";
    /** sls 日志收集开关 */
    public static final String KEY_SP_COLLECT_SLSDATA_LOG = "collectSLSDataLog";
    public static final String KEY_SP_VIDEO_RESOLUTION_RATIO = "videoResolutionRatio";
    /** lebo 浏览上传结果 本地记录 */
    public static final String KEY_SP_LEBO_BROWSE_UPLOAD_RESULT = "key_sp_lebo_browse_upload_result";
    //主页课程tab样式
    public static final String KEY_SP_MAIN_HOME_COURSE_TAB_STYLE = "key_sp_main_home_course_tab_style";
    /** 直播拉流播放模式 */
    public static final String KEY_SP_LIVE_PULL_PLAY_MODE = "live_pull_play_mode";
    /** 直播推流场景 */
    public static final String KEY_APOLLO_LIVE_PUSHER_SCENE = "livePusherScene";
    /** 游戏资源包清除缓存 */
    public static final String KEY_SP_GAME_CLEAR_CACHE = "gameClearCache";
    public static final String KEY_SP_ENVIRONMENT = "initEnvironment";

    public static final String KEY_SP_APP = "app";//APP
    public static final String KEY_SP_GENDU = "gendu";//跟读
    public static final String KEY_SP_APP_FIRST_ENTER = "isFirstEnterApp";//第一次进入APP
    /**
     * Spelled "sp_app_config", not "AppConfig", so it is not interchangeable with SP_AppConfig
     * despite the matching description.
     */
    public static final String KEY_SP_APP_CONFIG = "sp_app_config";//APP启动配置

    /** 历史记录 */
    public static final String SP_HISTORY = "history";
    /**
     * The history user id and baby id are kept under separate strings from the user-info and
     * baby-info constants above. For example, "historyUserId" never matches "userId".
     */
    public static final String SP_HISTORY_USERID = "historyUserId";
    public static final String SP_HISTORY_BABYID = "historyBabyId";
    //endregion


    //region audio
    /** 上一次的音频播放记录 {bean} */
    public static final String KEY_SP_LAST_AUDIO_PLAY_RECORD = "last_audio_play_record";
    /** 跟读最后一次的音频播放记录 */
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD = "read_after_last_audio_play_record";
    /**
     * These five values begin with "key_sp_read_after_record_", while
     * KEY_SP_READ_AFTER_PLAY_RECORD begins with "read_after_". A prefix match on one group does
     * not pick up the other.
     */
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_BIZTYPE = "key_sp_read_after_record_biztype";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_CATEGORYID = "key_sp_read_after_record_categoryid";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_CONTENTID = "key_sp_read_after_record_contentid";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_COURSEID = "key_sp_read_after_record_courseid";
    public static final String KEY_SP_READ_AFTER_PLAY_RECORD_RELEATION = "key_sp_read_after_record_releation";
    /** 上一次的音频播放状态 */
    public static final String KEY_LAST_AUDIO_PLAY_STATE = "last_audio_play_state";

    /** 最后一次播放的学习音乐 */
    public static final String KEY_LAST_Learn_music_BEAN = "last_learn_music_bean";
    /** 上一次的音频播放记录 value */
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_CONTENT_ID = "last_audio_play_record_content_id";
    /**
     * "last_audio_play_record" is a leading substring of this value and its neighbours, but an
     * exact-key lookup treats each of them as its own entry.
     */
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_GOODS_ID = "last_audio_play_record_goods_id";
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_CANCEL = "last_audio_play_record_cancel";
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_USERID = "last_audio_play_record_userid";
    public static final String KEY_LAST_AUDIO_PLAY_LIST = "last_audio_play_record_audio_list";
    /**
     * Ends in an underscore, so an appended suffix such as "3" gives
     * "last_audio_play_record_audio_bean_3", one entry for each suffix.
     */
    public static final String KEY_LAST_AUDIO_PLAY_BEAN = "last_audio_play_record_audio_bean_";
    public static final String KEY_LAST_AUDIO_PLAY_RECORD_PLAY_PRECENT = "last_audio_play_record_play_percent";
    /** 上次播放音频模式【清单，单个】 */
    public static final String KEY_LAST_AUDIO_PLAY_STATE_MODE = "last_audio_play_state_mode";
    /**
     * Playback speed and playback mode are stored separately, so restoring one does not restore
     * the other.
     */
    public static final String KEY_LAST_AUDIO_PLAY_STATE_SPEED = "last_audio_play_state_speed";

    //endregion


    public static final String KEY_PICKTAG_SEARCH_HISTORY_TOPIC = "KEY_picktag_search_history_topic";
    public static final String KEY_PICKTAG_SEARCH_HISTORY_GOODS = "KEY_picktag_search_history_goods";
    public static final String KEY_PICKTAG_SEARCH_HISTORY_CUSTOM_TAG = "KEY_picktag_search_history_custom_tag";
    /**
     * Differs from KEY_FIRST_Enter_Knowledge_Page by the inserted "_Course", so entering one page
     * does not mark the other.
     */
    public static final String KEY_FIRST_Enter_Knowledge_Course_Page = "KEY_FIRST_Enter_Knowledge_Course_Page";
    public static final String kEY_isShowedParentChildLetter = "key_isShowedParentChildLetter";

    /**
     * The value repeats the constant name exactly, so the name and the stored string happen to
     * coincide here.
     */
    public static final String KEY_SP_PHOTO_CHECK = "KEY_SP_PHOTO_CHECK";
    /** 是否使用过 */
    public static final String kEY_FIRST_USE = "hasUsed";
    /** 上次课程自动分享时间 */
    public static final String KEY_LastCourseAutoShareTime = "KEY_Last_CourseAutoShareTime";
    /**
     * The clicked flag and the viewed-times count are separate entries and can be read or reset
     * independently.
     */
    public static final String KEY_LEARN_REWARD_RULE_CLICKED = "KEY_LEARN_REWARD_RULE_CLICKED";
    public static final String KEY_LEARN_REWARD_VIEWED_TIMES = "KEY_LEARN_REWARD_VIEWED_TIMES";
    public static final String KEY_VOTE_GUIDE_TIME = "key_vote_guide_time";
    public static final String KEY_USER_LEARN_TRIAL_GUIDE_TIME = "key_user_learn_trial_guide_time";

    /**
     * The pre count and eva count each have their own string, so incrementing one leaves the other
     * unchanged.
     */
    public static final String KEY_USER_LEARN_TRIAL_GUIDE_PRE_COUNT = "key_user_learn_trial_guide_pre_count";

    public static final String KEY_USER_LEARN_TRIAL_GUIDE_EVA_COUNT = "key_user_learn_trial_guide_eva_count";

    public static final String KEY_USER_LEARN_VERSION_CODE = "key_user_learn_version_code";

    public static final String KEY_ACTIVITY_CASH_BACK_START_TIME = "key_activity_cash_back_start_time";

    /**
     * The value mixes cases ("KEY_EarlyLearnTrialPopInfo"), and string keys compare
     * case-sensitively, so "key_earlylearntrialpopinfo" would be a different entry.
     */
    public static final String KEY_EARLY_LEARN_TRIAL_POP_INFO = "KEY_EarlyLearnTrialPopInfo";

}
