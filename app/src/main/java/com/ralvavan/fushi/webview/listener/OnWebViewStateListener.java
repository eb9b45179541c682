/*
 * Callbacks a web page host gets when loading starts, finishes or fails.
 */
package com.ralvavan.fushi.webview.listener;

public interface OnWebViewStateListener {
    void onWebViewPageStarted();

    void onWebViewPageFinished();

    /**
     * 通知父页面页面访问出错
     */
    void onWebViewReceivedError();
}
