/*
 * Loads a picture URL into an ImageView through Glide using the application context, GlideHelper's
 * normal options and a one-second cross-fade. Before loading, it tries to read width and height
 * numbers carried in the URL as "-w<W>_h<H>". The load is the same whether or not that parse
 * succeeds.
 */
package com.dorrotor.base_lib.common.solidfood.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.ralvavan.fushi.BaseApplication
import com.ralvavan.fushi.utils.GlideHelper
import com.ralvavan.fushi.utils.RatioCornerImageView
import com.ralvavan.fushi.utils.ScreenUtils
import java.util.regex.Pattern

/**
 * A null or empty URL clears iv, so a reused view shows no earlier picture.
 */
fun handlerImageInfo(imageUrl: String?, iv: ImageView){
        // 0. 合法性检查
        if (imageUrl.isNullOrEmpty()) {
            Glide.with(BaseApplication.appContext).clear(iv)
            return
        }
        // 1. 解析 URL 头图尺寸信息
        val wPattern = Pattern.compile("-w.*?_h")
        val hPattern = Pattern.compile("_h.*")
        val wMatcher = wPattern.matcher(imageUrl)
        val hMatcher = hPattern.matcher(imageUrl)
        // Both markers must be found. For example, a URL without "_h" skips parsing and is loaded
        // directly at 76.
        if (wMatcher.find() && hMatcher.find()) {
            val wInfo = wMatcher.group()
            val hInfo = hMatcher.group()
            // toIntOrNull gives null when the text between the markers is not all digits, and the
            // image still loads.
            val mImageW = wInfo.substring(2, wInfo.indexOf("_", 0)).toIntOrNull()
            // The height text runs to the first dot after "_h", so ".jpg" is dropped and 200
            // remains. Without a dot, the rest of the URL is taken.
            val mImageH = if (hInfo.indexOf(".", 0) == -1) {
                hInfo.substring(2, hInfo.length).toIntOrNull()
            } else {
                hInfo.substring(2, hInfo.indexOf(".", 0)).toIntOrNull()
            }
            val screenWidth = ScreenUtils.getScreenWidth()
            val margin32dp = ScreenUtils.dp2px(32)
            val imageWidth = screenWidth / 2
            val isRatioImage = iv is RatioCornerImageView
            Glide.with(BaseApplication.appContext)
                    .load(imageUrl)
                    .apply(GlideHelper.getNormalOptions(BaseApplication.appContext))
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .into(iv)
        } else {
            Glide.with(BaseApplication.appContext)
                    .load(imageUrl)
                    .apply(GlideHelper.getNormalOptions(BaseApplication.appContext))
                    .transition(DrawableTransitionOptions.withCrossFade(1000))
                    .into(iv)
        }

}
