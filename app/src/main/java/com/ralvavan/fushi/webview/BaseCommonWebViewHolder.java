/*
 * Owns one CoreWebView for an activity: it obtains the view from WebViewFactory, attaches a
 * CoreWebViewClient that reports page state and JS actions back to this object, and loads or
 * reloads URLs. An init method must run before loadUrl or goBackOrForward, because both use the
 * view without a null check. The listener callbacks are empty so that subclasses override only the
 * ones they need. onDestroy drops the activity and destroys the view through the factory.
 */
package com.ralvavan.fushi.webview;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

import com.ralvavan.fushi.webview.listener.OnWebViewJsActionListener;
import com.ralvavan.fushi.webview.listener.OnWebViewStateListener;

import java.util.ArrayList;

public class BaseCommonWebViewHolder implements OnWebViewStateListener, OnWebViewJsActionListener.Base {
    public static final String TAG = "BaseCommonWebViewHolder";
    protected CoreWebView webView;
    protected String h5Url;

    /**
     * Held until onDestroy; once it is null, no new web view can be created.
     */
    Activity activity;
    WebChromeClient coreWebChromeClient;

    public BaseCommonWebViewHolder(Activity activity) {
        this.activity = activity;
    }


    public void onDestroy() {
        activity = null;
        // Destroying through the factory keeps the stop, child-removal and destroy steps in one
        // place.
        WebViewFactory.getWebViewFactory().destroyWebView(webView);
    }

    public void goBackOrForward(int steps) {
        webView.goBackOrForward(steps);
    }

    public CoreWebView initWebView() {
        return initWebViewInner(false);
    }

    /**
     * An existing view is reused and detached from its current parent so the caller can add it
     * elsewhere; only a missing view triggers creation, and isListViewCell true gives it
     * WRAP_CONTENT height.
     */
    private CoreWebView initWebViewInner(boolean isListViewCell) {
        if (webView != null) {
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
        } else {
            initNewCoreWebView(isListViewCell);
        }
        return webView;
    }

    /**
     * 复用创建一个独一无二的webview,在不影响其他地方使用
     */

    public CoreWebView initUniqueWebViewInner(boolean isListViewCell) {
        // Unlike initWebViewInner, this always ends with a freshly created view: the previous one
        // is detached and the field is cleared first.
        if (webView != null) {
            if (webView.getParent() != null && webView.getParent() instanceof ViewGroup) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            webView = null;
            initNewCoreWebView(isListViewCell);
        } else {
            initNewCoreWebView(isListViewCell);
        }
        return webView;
    }

    private void initNewCoreWebView(boolean isListViewCell) {
        // Without an activity, for example after onDestroy, webView keeps its current value, which
        // may be null.
        if (activity != null) {
            if (isListViewCell) {
                webView = WebViewFactory.getWebViewFactory().getRecyclerViewWebView(activity);
            } else {
                webView = WebViewFactory.getWebViewFactory().getWebView(activity);
            }
            if (webView != null) {
                // Passing this as both listeners routes BaseH5Service actions and page start and
                // finish events to this holder's overridable callbacks.
                webView.setWebViewClient(new CoreWebViewClient(activity, this, this));
                coreWebChromeClient = new WebChromeClient();
                webView.setWebChromeClient(coreWebChromeClient);
            }
        }
    }

    //加载URL
    public void loadUrl(String url) {
        h5Url = url;
        webView.loadUrl(url);
    }

    public void reloadUrl() {
        if (webView != null) {
            webView.reload();
        }
    }

    public CoreWebView getWebView() {
        return webView;
    }

    //RecyclerView中创建WebView
    public CoreWebView initWebViewInRecyclerView() {
        return initWebViewInner(true);
    }

    /**
     * Empty default; subclasses override these callbacks to react to requests from the page.
     */
    @Override
    public void setWebViewTitle(String title) {

    }

    @Override
    public void openNativePage(String param) {

    }

    @Override
    public void closeWebPage() {

    }

    @Override
    public void closeWebPage(String message) {

    }

    @Override
    public void openShowBigImage(int position, ArrayList<String> imageUrls) {

    }

    @Override
    public void showToolBar(boolean showTiTle, boolean showBack, boolean showShare) {

    }

    @Override
    public void enableRefresh(boolean enable) {

    }

    @Override
    public void onWebViewReceivedError() {

    }

    @Override
    public void onWebViewPageFinished() {

    }

    @Override
    public void onWebViewPageStarted() {

    }

    public interface OnGroupBuyShareListener {
        void onShareWay(String wayCode);
    }
}
