/*
 * Shows a web page whose address comes from the "url" intent extra. onCreate reads the extra,
 * inflates the layout, then builds a BaseCommonWebViewHolder whose CoreWebView is added to
 * llWebViewContainer; initEvent calls loadUrl last because it needs that holder. The holder's
 * callbacks put the page title into tvTitle, hand native-page requests to H5LinkSkipper and finish
 * the activity on close requests. onDestroy detaches the web view from its container before
 * calling the holder's onDestroy.
 */
package com.ralvavan.fushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.barlibrary.ImmersionBar;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.utils.H5LinkSkipper;
import com.ralvavan.fushi.utils.StringUtils;
import com.ralvavan.fushi.webview.BaseCommonWebViewHolder;
import com.ralvavan.fushi.webview.CoreWebView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * @desc  通用的展示web页面的界面
 *
 */
@Route(path = "/base/normalWebViewActivity")
public class NormalWebViewActivity extends AppCompatActivity implements View.OnClickListener {


    public static final String TAG="NormalWebViewActivity";


    /**
     * Stays null when there is no intent or no "url" extra, and is then passed to loadUrl as is.
     */
    String url;
    private LinearLayout llWebViewContainer;
    private SmartRefreshLayout refreshLayout;
    private ImageView ivClose;
    private TextView tvTitle;
    private BaseCommonWebViewHolder webViewHolder;
    protected ImmersionBar mImmersionBar;
    /**
     * 是否能下拉刷新
     */
    private boolean enableRefresh=false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ARouter.getInstance().inject(this);

        Intent intent = getIntent();
        if(intent!=null){

            url = intent.getStringExtra("url");
        }


        setContentView(R.layout.base_activity_normal_web_view);

        initStatusBar();
        initView();
        initWebViewHolder();

        initData();

        initListener();

        initEvent();

    }


    private void initView() {
        llWebViewContainer=findViewById(R.id.ll_container);
        refreshLayout=findViewById(R.id.refresh_layout);
        ivClose=findViewById(R.id.iv_close);
        tvTitle=findViewById(R.id.tv_title);
    }

    private void initListener() {
        //============关闭页面==============
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //销毁当前页面
                finish();
            }
        });
    }

    private void initData() {
        // Both gestures are off, so the refresh layout never starts a refresh or a load-more on
        // this screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    /**
     * 初始化webview
     */
    private void initWebViewHolder() {

        // Anonymous subclass: the holder calls these methods back when the page sets a title, asks
        // for a native page or asks to close.
        webViewHolder = new BaseCommonWebViewHolder(NormalWebViewActivity.this) {
            /*=========给页面设置标题==============*/
            @Override
            public void setWebViewTitle(String title) {
                if(tvTitle!=null){
                    tvTitle.setText(StringUtils.notNullToString(title));
                }
            }

            @Override
            public void openNativePage(String data) {

                // The data string from the page goes to H5LinkSkipper unchanged.
                H5LinkSkipper.newInstance().skip(data);
            }


            /*===============关闭webview当前窗口===============*/
            @Override
            public void closeWebPage() {

                finish();
            }

            /*===============关闭webview当前窗口==============*/
            @Override
            public void closeWebPage(String url) {
                // The url argument is ignored; both close overloads simply finish the activity.
                finish();
            }
        };

        //初始化webview
        CoreWebView webView = webViewHolder.initWebView();
        // If initWebView returns null nothing is added, but initEvent still calls loadUrl on the
        // holder.
        if(webView!=null){

            llWebViewContainer.addView(webView);
        }


    }


    private void initEvent(){
        //============加载数据========================

        webViewHolder.loadUrl(url);


    }
    protected void initStatusBar() {

        // Built once with dark status-bar icons; later calls reuse it.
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

        if (llWebViewContainer != null&&webViewHolder != null && webViewHolder.getWebView() != null) {
            // Removed from its container before webViewHolder.onDestroy runs, so the view is
            // already detached when the holder tears it down.
            llWebViewContainer.removeView(webViewHolder.getWebView());

        }

        if (webViewHolder != null) {
            webViewHolder.onDestroy();
        }

    }


    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.iv_close) {
            //关闭当前页面
            finish();
        }


    }
    /**
     *
     * 返回事件点击之前执行的操作
     *
     * @return true表示继续执行，false拦截
     */
    protected boolean onBackPressedBeforeFinish(){
        return true;
    }






}
