/*
 * Converts dp to pixels and reports screen size, density and orientation. The methods without a
 * context read the display metrics of BaseApplication.appContext, so that field must be set before
 * they run. The methods with a context read either that context's resources or the default display
 * through WindowManager.
 */
package com.ralvavan.fushi.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ralvavan.fushi.BaseApplication;

public class ScreenUtils {
    public static int dp2px(int dp) {
        DisplayMetrics dm = BaseApplication.appContext.getResources()
                .getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to nearest for positive sizes: 3 dp at density 1.5
        // is 4.5, plus 0.5 gives 5. For negative dp the cast truncates toward zero, so -3 dp gives
        // -4.
        return (int) (dp * dm.density + 0.5f);
    }

    public static float dp2pxFloat(int dp) {
        DisplayMetrics dm = BaseApplication.appContext.getResources()
                .getDisplayMetrics();
        // No rounding offset: a float keeps the exact size, e.g. 10 dp at 2.0 gives 20.
        return dp * dm.density;
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dip2px(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 将dip或dp值转换为px值，保证尺寸大小不变
     */
    public static int dip2px(Context context, double dp) {
        final float scale = context.getResources()
                .getDisplayMetrics().density;
        // Same rounding in double arithmetic, so a fractional dp such as 0.5 at density 3.0 gives
        // 1.5 + 0.5 = 2.
        return (int) (dp * scale + 0.5);
    }



    /**
     * 判断手机屏幕方向，竖屏返回true；横屏返回false<br/>
     *
     * @param context
     * @return
     */
    public static boolean isScreenOriatationPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    public static int getScreenWidth(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    public static int getScreenHeight(Context ctx) {
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }


    public static ScreenInfo getScreenInfo(Context ctx) {
        ScreenInfo info=new ScreenInfo();
        WindowManager wm = (WindowManager) ctx.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        info.width=dm.widthPixels;
        info.height=dm.heightPixels;
        // densityDpi is dots per inch, such as 480, not the scale factor that getScreenDensity
        // returns.
        info.density=dm.densityDpi;
        return info;
    }

    public static class ScreenInfo{
        public int width=0;
        public int height=0;
        public int density=0;

        public int getDiplayHeight(int displayWith){
            // Scales a width by the screen's height-to-width ratio: a 1080x1920 screen with 540
            // gives 960. A zero width makes the double result non-finite, and the int cast then
            // clamps it. A fresh ScreenInfo with all fields zero returns 0.
            return (int) (1.0*height/width*displayWith);
        }

        public int getDiplayWidth(int displayKeight){
            return (int) (1.0*width/height*displayKeight);
        }
    }

    public static boolean isInRight(Context ctx,int x){
        // Compares against half the width using integer division, so on a 1080-pixel screen x =
        // 540 is neither right nor left.
        return (x>getScreenWidth(ctx)/2);
    }

    public static boolean isInLeft(Context ctx,int x){
        return (x<getScreenWidth(ctx)/2);
    }

    public static int getScreenWidth() {
        return BaseApplication.appContext.getResources().getDisplayMetrics().widthPixels;
    }

    public static float getScreenDensity() {
        return BaseApplication.appContext.getResources().getDisplayMetrics().density;
    }

    public static int getScreenHeight() {
        return BaseApplication.appContext.getResources().getDisplayMetrics().heightPixels;

    }

}
