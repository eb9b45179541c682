/*
 * Shows the about-us screen. onCreate binds the agreement, privacy, feedback and back views, sets
 * the activity as their shared click listener, and fills in the version label. Each click either
 * finishes the activity or starts an ARouter navigation to a web page whose url comes from
 * AppUrlAddress.
 */
package com.ralvavan.fushi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.utils.ARouterEx;
import com.ralvavan.fushi.utils.AppUrlAddress;
import com.ralvavan.fushi.utils.AppUtils;

/**
 * ARouter registers this activity under this path, so other screens can open it by route instead
 * of by class.
 */
@Route(path = "/fushi/aboutUs")
public class PersonAboutUsActivity extends AppCompatActivity implements View.OnClickListener {
    
    private RelativeLayout rvUserAgreement;
    private RelativeLayout rlUserPrivacy;//隐私政策
    private RelativeLayout rlFeedBack;
    private ImageView ivBack;
    private TextView tvAppVersionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_activity_about_us);
        // Views must be bound first, because initListener and initVersionCode use these fields.
        initView();
        initListener();
        initVersionCode();
    }

    /**
     * Each id must exist in person_activity_about_us, otherwise the listener and version setup
     * that follow get null fields.
     */
    private void initView() {
        rvUserAgreement = findViewById(R.id.rv_person_about_us_user_agreement);
        ivBack = findViewById(R.id.iv_person_about_us_back);
        tvAppVersionName = findViewById(R.id.tv_app_version_code);
        rlUserPrivacy = findViewById(R.id.rv_person_about_us_user_privacy);
        rlFeedBack = findViewById(R.id.rv_person_about_us_feed_back);
        
    }

    private void initListener() {
        // All four views share this activity as their listener, so every click ends up in onClick,
        // which chooses what to do by the view id.
        rvUserAgreement.setOnClickListener(this);
        rlUserPrivacy.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        rlFeedBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that matches none of the branches below does nothing.
        int id = v.getId();
        // Agreement and privacy open a native web view with a fixed title. Feedback opens a normal
        // web page with no title argument.
        if (id == R.id.rv_person_about_us_user_agreement) {
            ARouterEx.Base.skipToNativeWebviewActivity(AppUrlAddress.getFuShiAppUserAgreementUrl(),"用户协议")
                .navigation(this);

        } else if (id == R.id.iv_person_about_us_back) {
            finish();

        } else if (id == R.id.rv_person_about_us_user_privacy) {
            ARouterEx.Base.skipToNativeWebviewActivity(AppUrlAddress.getFuShiAppUserPrivacyUrl(),"隐私政策")
                .navigation(this);

        } else if (id == R.id.rv_person_about_us_feed_back) {
            // navigation(this) passes the activity as the context from which the target page is
            // started.
            ARouterEx.Base.skipToNormalWebPage(AppUrlAddress.getSolidFoodFeedBackUrl()).navigation(this);

        }
    }

    public void initVersionCode() {
        // Shows the version name, not the version code. For example "1.2.0" becomes "版本 V 1.2.0".
        String appVersionName = AppUtils.getAppVersionName(this);
        tvAppVersionName.setText("版本 V " + appVersionName);
    }
}
