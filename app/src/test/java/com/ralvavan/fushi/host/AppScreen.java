package com.ralvavan.fushi.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import com.ralvavan.fushi.activity.SolidFoodActivity;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The start command's screen (run by AppStart, not by surefire): the launcher activity in
 * Robolectric on a screen tall enough for the whole first page of the feed, its requests answered, then the texts of its window and of any dialog windows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h6000dp")
public class AppScreen {
    private static final long MAX_WAIT_MS = Long.getLong("fushi.wait", 20000);

    @Test
    public void show() throws Exception {
        Routes.register(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(SolidFoodActivity.class).setup();
        settle();
        System.out.print(texts());
    }

    /** Lets the main looper run (and its clock advance) until the screen's texts stop changing. */
    private static void settle() throws Exception {
        long start = System.currentTimeMillis();
        String last = null;
        int stable = 0;
        while (System.currentTimeMillis() - start < MAX_WAIT_MS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(100);
            String now = texts();
            stable = now.equals(last) ? stable + 1 : 0;
            last = now;
            if (stable >= 15 && System.currentTimeMillis() - start > 3000) {
                return;
            }
        }
    }

    /** The shown TextViews' texts of every window: the activity's first, then dialogs in the order shown. */
    static String texts() throws Exception {
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        Object[] roots = ((List<?>) views.get(instance)).toArray();
        StringBuilder out = new StringBuilder();
        for (boolean activities : new boolean[] {true, false}) {
            for (Object root : roots) {
                View view = (View) root;
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) view.getLayoutParams();
                boolean activity = params.type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION;
                if (activity != activities || !view.isShown()) {
                    continue;
                }
                String kind = activity ? "activity" : params.type == WindowManager.LayoutParams.TYPE_APPLICATION
                        ? "dialog" : "window type " + params.type;
                out.append("=== ").append(kind).append(": ").append(params.getTitle()).append('\n');
                walk(view, out);
            }
        }
        return out.toString();
    }

    private static void walk(View view, StringBuilder out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(group.getChildAt(i), out);
            }
        }
    }
}
