/*
 * Walks the home screen's settings icon to the about-us screen. It checks the version row, that
 * the agreement and privacy rows open NativeWebViewActivity with their title and server URL, that
 * feedback opens NormalWebViewActivity, and that back closes the screen.
 */
package com.ralvavan.fushi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.utils.SharePreferenceUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonAboutUsActivityTest extends AppTest {

    /** Follows the screen's next started intent into that activity, as the system would. */
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        // getNextStartedActivity removes the intent it returns, so each call sees the next started
        // activity. If nothing was started it returns null, and the following line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    static String loadedUrl(Activity page, int container) {
        // Assumes the WebView is the first child of the given container.
        return shadowOf((WebView) ((ViewGroup) page.findViewById(container)).getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void settingsIconOpensAboutUsWhoseRowsOpenTheirPages() throws Exception {
        SharePreferenceUtils.Solidfood.setSolidFoodAgreement(true);
        SolidFoodActivity home = Robolectric.buildActivity(SolidFoodActivity.class).setup().get();
        home.findViewById(R.id.widget_view_title_right_click_zone).performClick();
        PersonAboutUsActivity about = next(home, PersonAboutUsActivity.class);
        String versionName = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        // A non-empty version name keeps the label check from passing on the prefix alone.
        assertTrue(!versionName.isEmpty());
        assertEquals("版本 V " + versionName,
                ((TextView) about.findViewById(R.id.tv_app_version_code)).getText().toString());

        String server = System.getProperty("fushi.server");
        // Each row of titles and URLs lines up, by index, with the view id at the same position in
        // ids.
        String[][] rows = {{"用户协议", server + "fushi/agreement"}, {"隐私政策", server + "fushi/privacy"}};
        int[] ids = {R.id.rv_person_about_us_user_agreement, R.id.rv_person_about_us_user_privacy};
        for (int i = 0; i < ids.length; i++) {
            about.findViewById(ids[i]).performClick();
            NativeWebViewActivity page = next(about, NativeWebViewActivity.class);
            assertEquals(rows[i][0], ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
            assertEquals(rows[i][1], loadedUrl(page, R.id.ll_container));
            // Only the opened page finishes; the about screen stays open, so the next row's intent
            // is read from it again.
            page.findViewById(R.id.iv_close).performClick();
            assertTrue(page.isFinishing());
        }

        about.findViewById(R.id.rv_person_about_us_feed_back).performClick();
        NormalWebViewActivity feedback = next(about, NormalWebViewActivity.class);
        assertEquals(server + "fushi/feedback", loadedUrl(feedback, R.id.ll_container));

        about.findViewById(R.id.iv_person_about_us_back).performClick();
        assertTrue(about.isFinishing());
    }
}
