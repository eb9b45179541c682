/*
 * Shows short toasts from any thread by routing each one through ThreadUtils.runOnUiThread, placed
 * either near the bottom with a vertical offset or centered, and picks a random praise line. Both
 * offsets are computed once, when the class is initialized, from BaseApplication.appContext via
 * ScreenUtils.dip2px for 65 and 100.
 */
package com.ralvavan.fushi.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.ralvavan.fushi.BaseApplication;

import java.util.Random;

public class ToastUtils {
    /**
     * Default offset used by both toast overloads that take no offset argument.
     */
    public static int NO_BOTTOM_TAB = ScreenUtils.dip2px(BaseApplication.appContext, 65);
    //有底部按钮
    public static int HAS_BOTTOM_TAB = ScreenUtils.dip2px(BaseApplication.appContext, 100);
    private static String[] likeDescs = {
            "你真有品味", "我也喜欢你", "点赞做个闺蜜吧", "爱你么么哒", "感觉对，赞一个", "爱点赞的麻麻，都是棒棒"
    };


    /**
     * Null or empty messages return early; the overloads that post a task repeat this check inside
     * it.
     */
    public static void toast(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        toast(BaseApplication.appContext, msg, NO_BOTTOM_TAB);
    }

    public static void toast(Context context, final String msg) {
        toast(context, msg, NO_BOTTOM_TAB);
    }

    public static void toast(Context context, final String msg, final int offsetY) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    // Messages longer than 256 * 1024 = 262144 chars are dropped without any
                    // notice.
                    if (msg.length() > 256 * 1024) {
                        return;
                    }
                    // Built from the application context, which outlives any activity.
                    Toast toast = Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT);
                    // offsetY is the distance in pixels above the bottom edge, such as
                    // NO_BOTTOM_TAB or HAS_BOTTOM_TAB.
                    toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, offsetY);  //toast底部显示
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public static void toastInCenter(final String msg) {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (TextUtils.isEmpty(msg)) {
                        return;
                    }
                    if (msg.length() > 256 * 1024) {
                        return;
                    }
                    Toast toast = Toast.makeText(BaseApplication.appContext, msg, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);  //toast显示在中间
                    toast.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static String getLikeDesc() {
        // nextInt(6) yields 0 to 5, matching the six entries; adding or removing a phrase requires
        // changing this bound.
        int index = new Random().nextInt(6);
        return likeDescs[index];
    }
}
