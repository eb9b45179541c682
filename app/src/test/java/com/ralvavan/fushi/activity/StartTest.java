/*
 * Checks that tests run under BaseApplication and that the home screen starts with its 辅食大全 title
 * and a visible recipe list.
 */
package com.ralvavan.fushi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.host.AppTest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensTheHomeScreenUnderBaseApplication() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        // No agreement is stored here, so the first-start dialog opens over this screen; the title
        // and list are checked regardless.
        SolidFoodActivity activity = Robolectric.buildActivity(SolidFoodActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.widget_view_title_center_text);
        assertEquals("辅食大全", title.getText().toString());
        assertTrue(activity.findViewById(R.id.recyclerView).isShown());
    }
}
