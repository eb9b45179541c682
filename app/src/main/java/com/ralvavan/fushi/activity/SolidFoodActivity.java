/*
 * Entry screen that gates the app on the stored privacy-agreement flag. With no agreement it shows
 * the privacy dialog: declining finishes the activity, while agreeing stores the flag, tells
 * BaseApplication to start its analytics and then runs the update check. With agreement already
 * stored it goes straight to the update check, where AppConfigureManage delivers a FuShiBao to
 * showDialogGuide, which may show an update dialog whose buttons open the market URL or finish the
 * activity. Both dialogs are kept in fields so their click listeners can dismiss them.
 */
package com.ralvavan.fushi.activity;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.appconfigure.AppConfigureManage;
import com.ralvavan.fushi.bean.FuShiBao;
import com.ralvavan.fushi.utils.ARouterEx;
import com.ralvavan.fushi.utils.SharePreferenceUtils;
import com.ralvavan.fushi.utils.TrackerSkipMarket;
import com.ralvavan.fushi.widget.DialogOnClickListener;
import com.ralvavan.fushi.widget.NormalAlertDialog;
import com.ralvavan.fushi.widget.TitleBar;

import kotlin.Unit;

/**
 * 辅食大全活动页
 */
@Route(path = "/fushi/SolidFoodActivity")
public class SolidFoodActivity extends AppCompatActivity {

    private ImmersionBar immersionBar;
    private TitleBar tbTitle;
    //用户隐私协议弹窗
    private NormalAlertDialog privacyDialog;
    //更新弹窗
    private NormalAlertDialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fushi_activity_solid_food);

        initImmersionBar();

        initView();

        //隐私协议弹窗
        showDialogOnce();

    }

    /**
     * 检测更新
     */
    private void checkUpgrade() {
        // Only reached once the privacy agreement is given: on the agree click or on a later start.
        // The second callback passed is null.
        AppConfigureManage manage = new AppConfigureManage();
        // showDialogGuide is passed as a method reference, which is why it returns Unit.
        manage.getAppConfigure(this::showDialogGuide, null);
    }

    /**
     * 更新弹窗
     *
     * @return
     */
    private Unit showDialogGuide(FuShiBao bao) {
        // When the config says not to open the dialog, nothing is shown and the activity stays
        // open.
        if (bao.getOpenDialog()) {
            // No dialog is shown on an activity that is already finishing.
            if (!isFinishing()) {
                NormalAlertDialog.Builder build = new NormalAlertDialog.Builder(this);
                // Sized to 80% of screen width and 24% of screen height; an empty server title or
                // content falls back to the string resources, e.g. a dialogtitle of "" shows
                // R.string.dialog_title. Here the left button is agree (go to the market) and the
                // right one is disagree.
                build.setLayoutId(R.layout.base_widget_dialog_guide)
                    .setHeight(0.24f)//屏幕高度*0.24
                    .setWidth(0.8f)//屏幕宽度*0.8
                    .setTitleText(bao.getDialogtitle().equals("") ? getString(R.string.dialog_title):bao.getDialogtitle() )
                    .setTitleVisible(true)//标题
                    .setTitleTextColor(R.color.base_222222)
                    .setShowAgreement(false)
                    .setContentText(bao.getDialogcontent().equals("") ? getString(R.string.dialog_content):bao.getDialogcontent())
                    .setContentTextColor(R.color.base_666666)
                    .setContentTextSize(15)
                    .setSingleMode(false)
                    .setLeftButtonTextColor(R.color.base_whiteFFF)
                    .setLeftButtonText(getString(R.string.btn_agree))
                    .setRightButtonTextColor(R.color.base_black000)
                    .setRightButtonText(getString(R.string.btn_disagree))
                    .setCanceledOnTouchOutside(false)
                    //外部点击事件是否能触发拦截
                    .setCanceled(false)
                    .setOnclickListener(new DialogOnClickListener() {
                        @Override
                        public void clickLeftButton(View v) {
                            //============更新=================
                            //sensor 埋点
                            TrackerSkipMarket.INSTANCE.clickEvent(getString(R.string.btn_agree),bao.getMarketurl());
                            // Opens the market URL with ACTION_VIEW, leaving the choice of app to
                            // the system.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(bao.getMarketurl()));
                            startActivity(intent);
                        }

                        @Override
                        public void clickRightButton(View v) {
                            //===============取消更新并退出===================
                            TrackerSkipMarket.INSTANCE.clickEvent(getString(R.string.btn_disagree),bao.getMarketurl());
                            // Declining the update dismisses the dialog and finishes this
                            // activity, the same path as declining the privacy policy.
                            cancelAgreement(updateDialog);
                        }
                    })
                    .build();
                // The listener reads updateDialog at click time, and it is assigned here before
                // show, so the field is set by then.
                updateDialog = new NormalAlertDialog(build);
                //sensor埋点
                TrackerSkipMarket.INSTANCE.browseDialog(bao.getMarketurl());
                updateDialog.show();
            }
        }
        // Returns Unit.INSTANCE whether or not a dialog was shown.
        return Unit.INSTANCE;
    }

    /**
     * 隐私协议弹窗
     *
     * @return
     */
    private Unit showDialogOnce() {
        // Reads the stored flag each time. Once the user has agreed, the dialog never shows again
        // and the update check starts from here.
        if (!SharePreferenceUtils.Solidfood.getSolidFoodAgreement()) {
            // Skips the dialog on a finishing activity; the update check is then not run either,
            // since on this branch it only starts from the agree button.
            if (!isFinishing()) {
                NormalAlertDialog.Builder builder = new NormalAlertDialog.Builder(this);
                // The buttons are the reverse of the update dialog: left is disagree, right is
                // agree, and the agreement text is shown.
                builder.setLayoutId(R.layout.base_widget_dialog_normal)
                    .setHeight(0.24f)//屏幕高度*0.24
                    .setWidth(0.8f)//屏幕宽度*0.8
                    .setTitleText("用户协议及隐私政策")
                    .setTitleVisible(true)//标题
                    .setTitleTextColor(R.color.base_222222)
                    .setShowAgreement(true)
                    .setContentTextColor(R.color.base_666666)
                    .setContentTextSize(15)
                    .setSingleMode(false)
                    .setLeftButtonTextColor(R.color.base_222222)
                    .setLeftButtonText("不同意")
                    .setRightButtonTextColor(R.color.base_FF2266)
                    .setRightButtonText("同意")
                    .setCanceledOnTouchOutside(false)
                    //外部点击事件是否能触发拦截
                    .setCanceled(false)
                    .setOnclickListener(new DialogOnClickListener() {
                        @Override
                        public void clickLeftButton(View v) {
                            //===============取消协议并退出===================
                            cancelAgreement(privacyDialog);
                        }

                        @Override
                        public void clickRightButton(View v) {
                            //============同意协议=================
                            agreeAgreement(privacyDialog);
                        }
                    })
                    .build();
                // Assigned before show, so the button listeners read a set field when clicked.
                privacyDialog = new NormalAlertDialog(builder);
                privacyDialog.show();
            }
        } else {
            //版本更新检测
            checkUpgrade();
        }
        return Unit.INSTANCE;
    }

    /**
     * 同意用户隐私协议
     *
     * @param dialog
     */
    private void agreeAgreement(NormalAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        //同意之后将记录本地记录
        SharePreferenceUtils.Solidfood.setSolidFoodAgreement(true);
        //初始化神策等三方sdk
        Application application = getApplication();
        // The stored flag makes later launches skip the dialog, and initAfterPrivacyCheck starts
        // analytics in this session; checkUpgrade runs only after both.
        if (application instanceof BaseApplication) {
            BaseApplication baseApplication = (BaseApplication) application;
            baseApplication.initAfterPrivacyCheck();
        }
        //版本更新检测
        checkUpgrade();
    }


    /**
     * 取消用户协议
     */
    private void cancelAgreement(NormalAlertDialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
        //拒绝用户协议，关闭当前页面
        finish();
    }

    private void initImmersionBar() {

        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this);
        }
        immersionBar.fitsSystemWindows(false)
            .statusBarColor(R.color.base_whiteFFF)
            .statusBarDarkFont(true)
            .init();
    }


    private void initView() {
        tbTitle = findViewById(R.id.tbTitle);
        // The right icon opens the about-us page through ARouterEx.
        tbTitle.setRightImg(R.drawable.person_icon_setting);
        tbTitle.setCenterStr("辅食大全");
        tbTitle.setItemClickListener(new TitleBar.SimpleItemClickListener() {
            @Override
            public void onRightClick() {
                ARouterEx.FuShi.skipToAboutUs().navigation(SolidFoodActivity.this);
            }
        });

    }


    @Override
    protected void onDestroy() {
        // immersionBar is released after super.onDestroy and then nulled, so a second call skips
        // it.
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
            immersionBar = null;
        }

    }
}
