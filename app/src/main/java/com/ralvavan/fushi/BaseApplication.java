/*
 * Sets up process-wide state when the app starts: it keeps the application context in a static
 * field, loads the stored privacy-agreement flag, then initialises ARouter, the URL environment
 * and the Logger adapter. SensorsDataMgr is started only when that flag is true; otherwise it
 * waits for initAfterPrivacyCheck, which SolidFoodActivity calls once the user agrees.
 * getShareInfo builds its ShareInfo from appContext, so it relies on onCreate having run first.
 */
package com.ralvavan.fushi;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.ralvavan.fushi.bean.ShareInfo;
import com.ralvavan.fushi.utils.AppUrlAddress;
import com.ralvavan.fushi.utils.SensorsDataMgr;
import com.ralvavan.fushi.utils.SharePreferenceUtils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * @Desc:  app application类
 */
public class BaseApplication  extends Application {

    private static final String LOG_ATG = "BaseApplication";
    /**
     * Set in onCreate and null before it; getShareInfo passes it to the ShareInfo constructor.
     */
    public static Context appContext;
    public static boolean isUserPrivacyAgree=false;//用户是否同意隐私政策

    /**
     * Read by the log adapter on every log call, so changing it at runtime switches Logger output
     * on or off at once.
     */
    public static boolean isDebug = true;


    private static ShareInfo shareInfo;

    @Override
    public void onCreate() {
        super.onCreate();

        appContext = this.getApplicationContext();

        // Loaded before runOnMainProcess because initSensorsData checks this flag.
        isUserPrivacyAgree = SharePreferenceUtils.Solidfood.getSolidFoodAgreement();

        runOnMainProcess();

    }

    /**
     * 初始化路由、环境和日志
     */
    private void runOnMainProcess() {

        //添加日志打印
        ARouter.openLog();

        //开启debug
        ARouter.openDebug();

        //初始化路由中心
        ARouter.init(this);

        //三方平台初始化
        initEnv(this);

        //初始化日志服务
        initLogService();


    }

    /**
     * 初始化环境
     * @param application
     */
    private void initEnv(Application application) {
        //初始化环境
        AppUrlAddress.setEnv(2);
        //初始化神策
        initSensorsData();
    }

    private void initSensorsData() {
        // Without agreement this does nothing, so analytics stays off until initAfterPrivacyCheck
        // sets the flag.
        if (isUserPrivacyAgree) {
            SensorsDataMgr.getInstance().init(this, true);
        }

    }

    /**
     * 用户同意隐私政策后，再初始化
     */
    public void initAfterPrivacyCheck() {
        // Set first so that the check in initSensorsData passes.
        isUserPrivacyAgree = true;
        initSensorsData();
    }

    /**
     * 日志服务
     * 格式化日志输出结果，自定义打印策略
     */
    private void initLogService() {
        PrettyFormatStrategy strategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)  // (Optional) Whether to show thread info or not. Default true
                .methodOffset(1)        // (Optional) Hides internal method calls up to offset. Default 5
                .methodCount(5)         // (Optional) How many method line to show. Default 2
                .build();

        Logger.addLogAdapter(new AndroidLogAdapter(strategy) {
            @Override
            public boolean isLoggable(int priority, String tag) {

                //仅在isDebug为true时打印日志
                return isDebug;
            }
        });
    }


    public static ShareInfo getShareInfo() {
        // The first call creates the ShareInfo and later calls return that same object; the second
        // null check inside the lock stops two threads that both saw null from each creating one.
        if(shareInfo==null){
            synchronized (BaseApplication.class){
                if(shareInfo==null){
                    shareInfo=new ShareInfo(appContext);
                }
            }
        }
        return shareInfo;
    }
}
