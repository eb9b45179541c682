/*
 * Checks the route to ChildrenKnowActivity: it is started from the home screen, shows the title
 * 百科知识 in the title bar, and finishes when the title bar's left zone is tapped.
 */
package com.ralvavan.fushi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.utils.ARouterEx;
import com.ralvavan.fushi.utils.SharePreferenceUtils;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ChildrenKnowActivityTest extends AppTest {

    @Test
    public void encyclopediaShowsItsTitleAndBackCloses() {
        // With the agreement already stored, the home screen starts without the first-start
        // agreement dialog.
        SharePreferenceUtils.Solidfood.setSolidFoodAgreement(true);
        SolidFoodActivity home = Robolectric.buildActivity(SolidFoodActivity.class).setup().get();
        // Robolectric records the started intent instead of launching it, so the test reads it
        // from the home screen's shadow and builds the activity from that intent itself.
        ARouterEx.FuShi.skipToChildrenKnowActivity().navigation(home);
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ChildrenKnowActivity.class.getName(), started.getComponent().getClassName());
        ChildrenKnowActivity know = Robolectric.buildActivity(ChildrenKnowActivity.class, started).setup().get();
        assertEquals("百科知识", ((TextView) know.findViewById(R.id.widget_view_title_center_text)).getText().toString());
        know.findViewById(R.id.widget_view_title_left_click_zone).performClick();
        assertTrue(know.isFinishing());
    }
}
