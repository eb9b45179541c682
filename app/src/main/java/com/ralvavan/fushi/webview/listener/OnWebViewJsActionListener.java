package com.ralvavan.fushi.webview.listener;

import java.util.ArrayList;

/**
 * 网页JS交互事件
 */
public interface OnWebViewJsActionListener {

    /**
     * 网页基本操作
     */
    interface Base {
        /**
         * 打开原生界面
         *
         * @param url 模块协议
         */
        void openNativePage(String url);

        /**
         * 设置标题是否显示
         *
         * @param isShow 是否显示
         */
        void showToolBar(boolean isShow, boolean isShowBorder, boolean isShowShare);

        /**
         * 关闭网页
         */
        void closeWebPage();

        /**
         * 关闭网页
         */
        void closeWebPage(String param);

        /**
         * 开启刷新
         *
         * @param enable false-禁用  true-启用
         */
        void enableRefresh(boolean enable);

        /**
         * 设置标题
         *
         * @param title 新标题
         */
        void setWebViewTitle(String title);

        /**
         * 显示大图
         */
        void openShowBigImage(int index, ArrayList<String> imageList);
    }
}
