/*
 * Routes a link by its scheme or leading slash; anything else is silently dropped.
 */
package com.ralvavan.fushi.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 打开 H5 或服务端下发的链接：
 * http/https 网页在应用内网页打开；以 "/" 开头的应用路由（可带 ?参数）交给 ARouter，
 * 参数按目标页 @Autowired 的类型注入；null、空串及其他链接不处理。
 */
public class H5LinkSkipper {

    public static H5LinkSkipper newInstance() {
        return new H5LinkSkipper();
    }

    public void skip(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Trimming first keeps leading spaces from hiding the scheme or the leading "/".
        url = url.trim();
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            ARouterEx.Base.skipToNormalWebPage(url).navigation();
        } else if (url.startsWith("/")) {
            // The parsed Uri is passed rather than a path string, so the query parameters reach
            // ARouter.
            ARouter.getInstance().build(uri).navigation();
        }
    }
}
