/*
 * Stand-in for com.gyf.barlibrary.ImmersionBar (ImmersionBar 2.x, not served): hands every call on to
 * the served ImmersionBar 3.x (com.geyifeng.immersionbar:immersionbar, package com.gyf.immersionbar).
 * Only the members this app calls are here.
 */
package com.gyf.barlibrary;

import android.app.Activity;

import androidx.annotation.ColorRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar bar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        this.bar = bar;
    }

    public static ImmersionBar with(@NonNull Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public static ImmersionBar with(@NonNull Fragment fragment) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(fragment));
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public ImmersionBar statusBarColor(@ColorRes int statusBarColor) {
        bar.statusBarColor(statusBarColor);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        bar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar titleBar(@IdRes int viewId) {
        bar.titleBar(viewId);
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean navigationBarEnable) {
        bar.navigationBarEnable(navigationBarEnable);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        bar.transparentStatusBar();
        return this;
    }

    public void init() {
        bar.init();
    }

    /**
     * Does nothing: ImmersionBar 3.x has no destroy(). It ties each bar to a headless fragment of
     * its host and releases the bar itself when that host is destroyed.
     */
    public void destroy() {
    }
}
