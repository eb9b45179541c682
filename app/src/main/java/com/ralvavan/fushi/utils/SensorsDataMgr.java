/*
 * Wraps the Sensors Data analytics SDK behind one eager singleton. init must run first: it stores
 * the context the other methods read and creates the SDK instance that the no-argument
 * sharedInstance calls depend on. It then registers app-wide properties, turns on automatic
 * tracking, fires the install event and enables the heat map. The login and logout pairs keep the
 * SDK user and the visitor and baby-status properties in step with LoginUtils. track sends events
 * from a background AsyncTask, while the timer methods call the SDK on the caller's thread.
 */
package com.ralvavan.fushi.utils;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.bean.BabyInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 神策sdk的封装工具类
 */
public class SensorsDataMgr {

    public static final String LOG_TAG = SensorsDataMgr.class.getSimpleName();

    /**
     * Created when the class loads, so getInstance never returns null. SDK calls still need init
     * to have set context and created the SDK.
     */
    private static final SensorsDataMgr ourInstance = new SensorsDataMgr();

    public static SensorsDataMgr getInstance() {
        return ourInstance;
    }

    /**
     * Null until init runs. trackInstallation, registerSuperProperties, enableAutoTrack, login and
     * logout pass it on.
     */
    private Context context;

    private SensorsDataMgr() {
    }

    public void init(Context context, boolean isRelease) {
        this.context = context;

        SensorsDataAPI.DebugMode debugMode;
        //Debug模式，用于检测数据导入是否正确，debug模式下会对数据进行校验，并以 Toast 的方式提示用户。
        //此模式下不会缓存数据，每条数据都实时上报，请在发布时关闭
        if (isRelease) {
            debugMode = SensorsDataAPI.DebugMode.DEBUG_OFF;
        } else {
            debugMode = SensorsDataAPI.DebugMode.DEBUG_AND_TRACK;//校验数据并且入库
        }

        //初始化SDK
        SensorsDataAPI.sharedInstance(
                context,// 传入 Context
                AppUrlAddress.getApiSAServer(),// 数据接收的 URL
                debugMode);//Debug模式选项

        //注册通用属性
        registerSuperProperties();
        //开启全埋点
        enableAutoTrack();
        //首次启动
        trackInstallation();

        //开启热力图
        SensorsDataAPI.sharedInstance().enableHeatMap();

    }

    /**
     * 首次启动触发事件
     */
    public void trackInstallation() {
        try {
            JSONObject properties = new JSONObject();
            // A failure reading the IMEI or building the JSON is caught and printed, and the
            // install event is then not sent.
            properties.put("android_imei", DeviceUtils.getIMEI(context));
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", properties, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开启全埋点
     */
    private void enableAutoTrack() {
        //在 App 首次启动时被触发
        //在 App 由后台切换到前台时被触发
        //在 App 由前台切换到后台时被触发
        //当 App 中控件被点击时或标签被轻触时触发

        List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
        eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
        SensorsDataAPI.sharedInstance(this.context).enableAutoTrack(eventTypeList);
        //神策fragment生命周期监听
        SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();
    }

    /**
     * 注册通用属性
     */
    private void registerSuperProperties() {
        try {
            JSONObject properties = new JSONObject();
            properties.put("platformType", "Android");
            properties.put("Chanel", AppUtils.getChannel(this.context));
            properties.put("APP_name", "辅食宝典");
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户如果登录，登录或注册后需要调用此方法
     */
    public void registerUserSuperProperties() {
        try {
            JSONObject properties = new JSONObject();
            // Reads login state at call time, so it must run after LoginUtils reflects the new
            // login to record the logged-in label.
            properties.put("is_visitor", LoginUtils.isLogin()?"已登录用户":"游客");

            BabyInfo babyInfo = LoginUtils.getBabyInfo(BaseApplication.appContext);
            String babyInfoStatus = "未填写";
            if (babyInfo != null) {
                // Status 3, 1 and 2 pick the labels below; the last two append the baby's age
                // description. Any other status, or no BabyInfo, keeps the default label.
                int status = LoginUtils.Baby.getBabyStatus();
                switch (status) {
                    case 3:
                        babyInfoStatus = "备孕中";
                        break;
                    case 1:
                        babyInfoStatus = "已出生_"+babyInfo.getAgeDesc();
                        break;
                    case 2:
                        babyInfoStatus = "已怀孕_"+babyInfo.getAgeDesc();
                        break;

                }
            }

            // babyInfoStatus starts non-empty, and each case only appends to a non-empty prefix,
            // so inoculation_state is put every time.
            if (!TextUtils.isEmpty(babyInfoStatus)) {
                properties.put("inoculation_state", babyInfoStatus);
            }

            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * 只在用户分销时注册身份
     * 登出时注销身份
     * @param distRoleName
     */
    public void registerDistRoleName(String distRoleName){
        try{
            JSONObject properties = new JSONObject();
            properties.put("dist_role_name", distRoleName);
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * 用户如果退出登录，退出后需要调用此方法
     */
    public void resetVistorMode() {
        // Same properties as registerUserSuperProperties, but only JSONException is caught here. A
        // runtime exception from LoginUtils or BabyInfo therefore reaches the caller. When called
        // from logout, that exception is caught there and the SDK logout is skipped.
        try {
            JSONObject properties = new JSONObject();
            properties.put("is_visitor", LoginUtils.isLogin()?"已登录用户":"游客");

            BabyInfo babyInfo = LoginUtils.getBabyInfo(BaseApplication.appContext);
            String babyInfoStatus = "未填写";
            if (babyInfo != null) {
                int status = LoginUtils.Baby.getBabyStatus();
                switch (status) {
                    case 3:
                        babyInfoStatus = "备孕中";
                        break;
                    case 1:
                        babyInfoStatus = "已出生_"+babyInfo.getAgeDesc();
                        break;
                    case 2:
                        babyInfoStatus = "已怀孕_"+babyInfo.getAgeDesc();
                        break;

                }
            }

            if (!TextUtils.isEmpty(babyInfoStatus)) {
                properties.put("inoculation_state", babyInfoStatus);
            }

            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 用户如果登录，登录或注册后需要调用此方法
     *
     * @param userId
     */
    public void login(long userId) {
        try {
            // The numeric id is sent as its decimal text, e.g. 42 becomes "42".
            SensorsDataAPI.sharedInstance(this.context).login(String.valueOf(userId));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户如果退出登录，退出后需要调用此方法
     */
    public void logout() {
        try {
            // Runs before the SDK logout. The role property is set to an empty string rather than
            // removed. The visitor state is then re-read from LoginUtils, so login state should
            // already be cleared.
            registerDistRoleName("");
            resetVistorMode();
            SensorsDataAPI.sharedInstance(this.context).logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 神策数据追踪（埋点）
     *
     * @param eventName
     * @param jsonObject
     */
    public void track(final String eventName, final JSONObject jsonObject) {
        // track returns at once and the SDK call runs on a background thread. AsyncTask.execute
        // queues tasks serially on Honeycomb and later, so events are handed on in call order. The
        // JSONObject is read later on that thread, so callers should not change it after passing
        // it.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    SensorsDataAPI.sharedInstance().track(eventName, jsonObject);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }
        }.execute();

    }


    public void showUpWebView(WebView webView,  boolean enableVerify) {
        try {
            SensorsDataAPI.sharedInstance().showUpX5WebView(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 时长统计开始
     * @param eventName
     *
     */
    public void trackTimerBegin(String eventName){
        try{

            SensorsDataAPI.sharedInstance().trackTimerBegin(eventName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 统计时长结束；eventName 和 trackTimerBegin(eventName) 中的 eventName 对应
     * @param eventName
     */
    public void trackTimerEnd(String eventName,JSONObject jsonObject){
        try {
            // Unlike track, this calls the SDK directly on the calling thread rather than through
            // an AsyncTask.
            SensorsDataAPI.sharedInstance().track(eventName,jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
