package com.ralvavan.fushi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.detail.FushiDetailActivity;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.utils.ARouterEx;
import com.ralvavan.fushi.webview.CoreWebViewClient;
import com.ralvavan.fushi.webview.listener.OnWebViewStateListener;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class NormalWebViewActivityTest extends AppTest {

    private static String call(String action, String params) {
        return "ngmall://" + action + "?params=" + Uri.encode(params);
    }

    @Test
    public void pageCallsReachTheBridge() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The base URL comes from the fushi.server system property, which FushiDetailActivityTest
        // also swaps out and restores.
        String url = System.getProperty("fushi.server") + "fushi/feedback";
        ARouterEx.Base.skipToNormalWebPage(url).navigation(app);
        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The WebView is added at runtime as the first child of ll_container, so it is found by
        // position.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.ll_container)).getChildAt(0);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        String cookies = CookieManager.getInstance().getCookie(url);
        // The actual cookie string is passed as the failure message, so a failed check shows what
        // was set.
        assertTrue(cookies, cookies.contains("platform=android") && cookies.contains("client_version="
                + page.getPackageManager().getPackageInfo(page.getPackageName(), 0).versionName));
        WebViewClient client = shadowOf(web).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, call("setH5Info", "{\"title\":\"宝宝辅食\"}")));
        assertEquals("宝宝辅食", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());

        String detail = "/fushi/detail/activity?recipeId=7&recipeName=x";
        // The three action names carry the same route in different JSON shapes: "url" at the top
        // level, or "target" under "androidParams". Each one must start FushiDetailActivity with
        // recipeId parsed as the long 7.
        String[] links = {call("goNative", "{\"url\":\"" + detail + "\"}"),
                call("openLink", "{\"url\":\"" + detail + "\"}"),
                call("goNativePage", "{\"androidParams\":{\"target\":\"" + detail + "\"}}")};
        for (String link : links) {
            assertTrue(client.shouldOverrideUrlLoading(web, link));
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(link, FushiDetailActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(7L, started.getLongExtra("recipeId", 0));
        }

        // Returning false lets the WebView load the ordinary link itself.
        assertFalse(client.shouldOverrideUrlLoading(web, "https://m.app.example/other"));

        String pay = "alipays://platformapi/startapp?appId=1";
        // No app is registered for alipays at this point, so the client shows an alert dialog and
        // starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, pay));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(page).getNextStartedActivity());
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "com.eg.android.AlipayGphone";
        alipay.activityInfo.name = "Pay";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://")), alipay);
        assertTrue(client.shouldOverrideUrlLoading(web, pay));
        assertEquals(pay, shadowOf(page).getNextStartedActivity().getDataString());

        // A call without params is still handled; goBack finishes the page.
        assertTrue(client.shouldOverrideUrlLoading(web, "ngmall://goBack"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void closeIconCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity.class)
                .putExtra("url", "https://m.app.example/x");
        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();
        page.findViewById(R.id.iv_close).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageThatFailedIsNotReportedFinished() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NormalWebViewActivity.class)
                .putExtra("url", "https://m.app.example/x");
        NormalWebViewActivity page = Robolectric.buildActivity(NormalWebViewActivity.class, intent).setup().get();
        List<String> states = new ArrayList<>();
        // The client is created directly with a recording listener, so the test can replay a
        // failed load followed by a good load.
        CoreWebViewClient client = new CoreWebViewClient(page, null, new OnWebViewStateListener() {
            public void onWebViewPageStarted() { states.add("started"); }
            public void onWebViewPageFinished() { states.add("finished"); }
            public void onWebViewReceivedError() { }
        });
        WebView web = new WebView(page);
        String url = "https://m.app.example/x";
        client.onPageStarted(web, url, null);
        client.onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
        client.onPageFinished(web, url);
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        idle();
        // The finish after the error is not reported, but the later good load reports both its
        // start and its finish. idle() runs any posted work before the check.
        assertEquals(List.of("started", "started", "finished"), states);
    }
}
