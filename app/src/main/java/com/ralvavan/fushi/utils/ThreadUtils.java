/*
 * Runs work on the main thread: a task is called directly when the caller is already on it,
 * otherwise it is queued through one shared Handler bound to the main Looper.
 */
package com.ralvavan.fushi.utils;

import android.os.Handler;
import android.os.Looper;

public class ThreadUtils {
    private static final Handler handler = new Handler(Looper.getMainLooper());


    public static boolean isRunOnUiThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * @param action 括号中的参数是需要在UI线程中执行的操作
     * @description <p><b></b> 把操作放在UI线程中执行</p>
     */
    public static void runOnUiThread(Runnable action) {
        try {
            if (isRunOnUiThread()) {
                action.run();
            } else {
                // Posted tasks run later, outside this try, so exceptions they throw are not
                // caught here.
                handler.post(action);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
