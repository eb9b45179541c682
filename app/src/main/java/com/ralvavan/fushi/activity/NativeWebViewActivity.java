package com.ralvavan.fushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.barlibrary.ImmersionBar;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.utils.H5LinkSkipper;
import com.ralvavan.fushi.utils.StringUtils;
import com.ralvavan.fushi.webview.BaseCommonWebViewHolder;
import com.ralvavan.fushi.webview.CoreWebView;

/**
 * @desc  展示网页的原生标题页面：标题固定为传入的 agreeTitle（如用户协议、隐私政策）
 *
 */
@Route(path = "/base/nativeWebViewActivity")
public class NativeWebViewActivity extends AppCompatActivity {

    public static final String TAG = "NativeWebViewActivity";

    String url;
    String agreeTitle;
    private LinearLayout llWebViewContainer;
    private ImageView ivBack;
    private TextView tvTitle;
    private BaseCommonWebViewHolder webViewHolder;
    protected ImmersionBar mImmersionBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("url");
            agreeTitle = intent.getStringExtra("agreeTitle");
        }

        setContentView(R.layout.base_activity_native_web_view);

        initStatusBar();
        initView();
        initWebViewHolder();

        webViewHolder.loadUrl(url);
    }

    private void initView() {
        llWebViewContainer = findViewById(R.id.ll_container_native_web_view);
        ivBack = findViewById(R.id.iv_back_native_web_view);
        tvTitle = findViewById(R.id.tv_title_native_web_view);

        // The title is the one passed in; the page's own title does not replace it.
        tvTitle.setText(StringUtils.notNullToString(agreeTitle));
        ivBack.setOnClickListener(v -> finish());
    }

    private void initWebViewHolder() {
        webViewHolder = new BaseCommonWebViewHolder(NativeWebViewActivity.this) {
            @Override
            public void openNativePage(String data) {
                H5LinkSkipper.newInstance().skip(data);
            }

            @Override
            public void closeWebPage() {
                finish();
            }

            @Override
            public void closeWebPage(String url) {
                finish();
            }
        };

        CoreWebView webView = webViewHolder.initWebView();
        if (webView != null) {
            llWebViewContainer.addView(webView);
        }
    }

    protected void initStatusBar() {
        if (mImmersionBar == null) {
            mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true);
            mImmersionBar.init();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }

        if (llWebViewContainer != null && webViewHolder != null && webViewHolder.getWebView() != null) {
            llWebViewContainer.removeView(webViewHolder.getWebView());
        }

        if (webViewHolder != null) {
            webViewHolder.onDestroy();
        }
    }
}
