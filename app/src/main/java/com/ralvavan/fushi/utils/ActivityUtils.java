/*
 * Decides whether the Activity behind a Context is finishing or destroyed, unwrapping
 * ContextWrapper layers to reach it.
 */
package com.ralvavan.fushi.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Activity 状态
 */
public class ActivityUtils {

    /**
     * context 所属的 Activity 已关闭或正在关闭时为 true；context 为 null 也算已销毁，
     * 不属于任何 Activity（如 Application）时为 false
     */
    public static boolean isDestroy(Context context) {
        if (context == null) {
            return true;
        }
        // The walk stops at an Activity, at a null base, or at a wrapper whose base is itself,
        // which would otherwise loop forever.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == null || base == context) {
                break;
            }
            context = base;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
