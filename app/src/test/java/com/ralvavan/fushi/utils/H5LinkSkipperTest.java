/*
 * Checks where H5LinkSkipper sends three kinds of link: an https page, an in-app route path, and
 * links it should ignore.
 */
package com.ralvavan.fushi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.ralvavan.fushi.activity.NormalWebViewActivity;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.tag.list.TagListActivity;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

public class H5LinkSkipperTest extends AppTest {

    @Test
    public void webLinksOpenTheWebPageRoutesTheirScreenOthersNothing() {
        // Started intents are read from the application's shadow, where the skipper's starts are
        // recorded.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        H5LinkSkipper.newInstance().skip("https://m.app.example/a?b=1");
        Intent web = app.getNextStartedActivity();
        assertEquals(NormalWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://m.app.example/a?b=1", web.getStringExtra("url"));

        // The route's query becomes extras: tagId is parsed as a long and tagName is
        // percent-decoded.
        H5LinkSkipper.newInstance().skip("/fushi/tag/list?tagId=12&tagName=%E8%94%AC%E8%8F%9C");
        Intent tag = app.getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), tag.getComponent().getClassName());
        assertEquals(12L, tag.getLongExtra("tagId", 0));
        assertEquals("蔬菜", tag.getStringExtra("tagName"));

        // Null, empty and a link of another scheme start nothing; each input is the assertion's
        // message, so a failure names it.
        for (String ignored : new String[]{null, "", "weixin://dl/business"}) {
            H5LinkSkipper.newInstance().skip(ignored);
            assertNull(ignored, app.getNextStartedActivity());
        }
    }
}
