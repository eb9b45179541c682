/*
 * Creates and tears down CoreWebView instances with one shared configuration. Both creation
 * methods set layout params, turn off over-scroll and apply initWebViewSettings. They then rebuild
 * all WebView cookies through WebViewCookieUtils.initCookie, so creating any view clears and
 * rewrites the cookie store. The single factory instance is created lazily by getWebViewFactory.
 */
package com.ralvavan.fushi.webview;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

public class WebViewFactory {
    public static String tag = "WebViewFactory";
    private static WebViewFactory factory;

    /**
     * Double-checked: the unlocked test skips locking once the instance exists, and the locked
     * test stops two threads from each creating one.
     */
    public static WebViewFactory getWebViewFactory() {
        if (factory == null) {
            synchronized (WebViewFactory.class) {
                if (factory == null) {
                    factory = new WebViewFactory();
                }
            }
        }
        return factory;
    }

    public CoreWebView getWebView(Context context) {
        CoreWebView webView = new CoreWebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initWebViewSettings(webView);
        WebViewCookieUtils.initCookie(context);
        return webView;
    }

    public CoreWebView getRecyclerViewWebView(Context context) {
        CoreWebView webView = new CoreWebView(context);
        webView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        initWebViewSettings(webView);
        WebViewCookieUtils.initCookie(context);
        return webView;
    }

    public void initWebViewSettings(WebView webView) {
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSetting = webView.getSettings();
        webSetting.setDatabaseEnabled(true);// 设置开启数据库存储
        webSetting.setJavaScriptEnabled(true);// 设置启用JavaScript
        webSetting.setMediaPlaybackRequiresUserGesture(false); //设置音频自动播放
        webSetting.setDomStorageEnabled(true);// 设置启用DOM 存储,否则拿不到localStorage中存储的值
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The mixed-content mode is changed only on API 29 and above; lower levels keep the
        // WebView default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    public void destroyWebView(WebView webView) {
        // Null is ignored; loading is stopped and child views are removed before destroy(), and a
        // destroyed WebView must not be used again.
        if (webView != null) {
            webView.stopLoading();//停止网页加载及声音播放.
            webView.removeAllViews();
            webView.destroy();//销毁WebView.
        }
    }

}
