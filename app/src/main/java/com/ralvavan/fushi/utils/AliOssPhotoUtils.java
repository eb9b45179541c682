/*
 * Appends an OSS resize-and-quality-70 parameter to an image URL, limiting it by width or by
 * height. The first two methods keep the URL as is and join the parameter with & or ?, depending
 * on whether it matches the ?-w…_h… pattern.
 */
package com.ralvavan.fushi.utils;

import android.net.Uri;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AliOssPhotoUtils {
    /**
     * 阿里云oss存储图片压缩,质量,按宽度
     * @return 裁剪过质量的图片Url
     */
    public static String limitWidthSize(String url, int width){
        Pattern pattern = Pattern.compile("\\?-w[0-9]+_h[0-9]+");
        Matcher matcher = pattern.matcher(url);
        //已经带有参数
        if (matcher.find()){
            return url+"&x-oss-process=image/resize,w_"+width+"/quality,Q_70";
        }else {
            return url+"?x-oss-process=image/resize,w_"+width+"/quality,Q_70";
        }
    }

    /**
     * 阿里云oss存储图片压缩,质量,按高度
     * @return 裁剪过质量的图片Url
     */
    public static String limitHeightSize(String url, int height){
        Pattern pattern = Pattern.compile("\\?-w[0-9]+_h[0-9]+");
        Matcher matcher = pattern.matcher(url);
        //已经带有参数
        if (matcher.find()){
            return url+"&x-oss-process=image/resize,h_"+height+"/quality,Q_70";
        }else {
            return url+"?x-oss-process=image/resize,h_"+height+"/quality,Q_70";
        }
    }

    public static String limitWidthSize2(String url, int width){
        try {
            Uri uri = Uri.parse(url);
            Uri.Builder builder = uri.buildUpon();
            // Clearing the query keeps the scheme, host and path, so earlier parameters are
            // replaced rather than stacked. If parsing throws, the original url is returned
            // unchanged.
            Uri emptyUri = builder.clearQuery().build();
            return emptyUri.toString() + "?x-oss-process=image/resize,w_"+width+"/quality,Q_70";
        } catch (Exception e){
            // 解析失败时返回原始地址
        }
        return url;
    }
}
