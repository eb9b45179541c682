/*
 * Builds Glide RequestOptions that use a light grey color resource as both placeholder and error
 * image; the avatar variant also crops to a circle.
 */
package com.ralvavan.fushi.utils;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.ralvavan.fushi.R;

/**
 * Glide 的常用加载配置
 */
public class GlideHelper {

    /**
     * 普通图片：加载中和失败时显示浅灰底色，缩放方式按 ImageView 的 scaleType
     */
    public static RequestOptions getNormalOptions(Context context) {
        return new RequestOptions()
                .placeholder(R.color.base_f5f5f5)
                .error(R.color.base_f5f5f5);
    }

    /**
     * 头像：圆形裁剪，加载中和失败时显示浅灰底色
     */
    public static RequestOptions getAvatatOptions(Context context) {
        return new RequestOptions()
                .circleCrop()
                .placeholder(R.color.base_f5f5f5)
                .error(R.color.base_f5f5f5);
    }
}
