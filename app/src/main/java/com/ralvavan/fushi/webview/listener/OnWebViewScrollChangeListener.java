package com.ralvavan.fushi.webview.listener;

/**
 * 网页滚动监听
 */
public interface OnWebViewScrollChangeListener {

    /**
     * Called when the scroll position of this view changes.
     *
     * @param scrollY Current vertical scroll origin.
     */
    void onScrollChanged(int scrollY);

    /**
     * Variant of onScrollChanged that passes current and previous offsets together.
     */
    void onScrollChanged2(int l, int t, int oldl, int oldt);

    /**
     * 触发触摸事件
     */
    void onActionDown();

    /**
     * 结束触摸事件
     */
    void onActionUp();
}
