/*
 * Covers the home screen's first-start flow. Without a stored agreement, a non-cancelable dialog
 * with agreement links is shown. Agreeing stores the flag, starts analytics and stops the dialog
 * on later starts; disagreeing finishes the screen. Once agreed, the update check shows a dialog
 * whose texts come from the stored app config. Its buttons open the market link or close the
 * dialog and the screen, and each step is tracked as a popup event.
 */
package com.ralvavan.fushi.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.utils.AppUrlAddress;
import com.ralvavan.fushi.utils.AppUtils;
import com.ralvavan.fushi.utils.ModuleAppShareUtil;
import com.ralvavan.fushi.utils.SharePreferenceIds;
import com.ralvavan.fushi.utils.SharePreferenceUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 2 and 3: the privacy agreement on first start, then the update check. */
public class SolidFoodActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the text of one of the dialog's TextViews by id.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void agreementDialogOnFirstStartStartsAnalyticsWhenAgreed() {
        Robolectric.buildActivity(SolidFoodActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Neither an outside tap nor Back may dismiss the dialog, so the user has to choose a
        // button.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside() || shadowOf(dialog).isCancelable());
        assertEquals(app.getColor(R.color.base_FF2266), ((TextView) dialog.findViewById(R.id.tv_dialog_right)).getCurrentTextColor());
        // This matches the dialog's sizing, which multiplies the width by 0.8 and truncates. For
        // example, 320 px becomes 256 px.
        assertEquals((int) (app.getResources().getDisplayMetrics().widthPixels * 0.8f), dialog.getWindow().getAttributes().width);
        assertEquals(List.of("用户协议及隐私政策", "不同意", "同意"),
                List.of(text(dialog, R.id.tv_dialog_title), text(dialog, R.id.tv_dialog_left), text(dialog, R.id.tv_dialog_right)));
        TextView agreement = dialog.findViewById(R.id.tv_dialog_agreement);
        // The spans are in text order: links[0] is the user agreement and links[1] is the privacy
        // policy. They are tapped in reverse order so each one is checked against its own URL.
        ClickableSpan[] links = ((Spanned) agreement.getText()).getSpans(0, agreement.length(), ClickableSpan.class);
        links[1].onClick(agreement);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(NativeWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(AppUrlAddress.getFuShiAppUserPrivacyUrl(), page.getStringExtra("url"));
        assertEquals("隐私政策", page.getStringExtra("agreeTitle"));
        links[0].onClick(agreement);
        assertEquals(AppUrlAddress.getFuShiAppUserAgreementUrl(), shadowOf(app).getNextStartedActivity().getStringExtra("url"));

        // Analytics starts only once the user has agreed.
        assertEquals(null, SensorsDataAPI.sharedInstance(app).getServerUrl());
        dialog.findViewById(R.id.tv_dialog_right).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(SharePreferenceUtils.Solidfood.getSolidFoodAgreement());
        assertEquals(AppUrlAddress.getApiSAServer(), SensorsDataAPI.sharedInstance(app).getServerUrl());

        // A screen started after agreeing must own none of the dialogs shown so far.
        SolidFoodActivity next = Robolectric.buildActivity(SolidFoodActivity.class).setup().get();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertNotSame(next, shown.getOwnerActivity());
        }
    }

    @Test
    public void laterStartsCheckForUpdatesWithoutTheAgreementDialog() {
        SharePreferenceUtils.Solidfood.setSolidFoodAgreement(true);
        Robolectric.buildActivity(SolidFoodActivity.class).setup();
        // The update check answers asynchronously, so the test polls until a dialog appears. A
        // count of exactly 1 proves the agreement dialog was skipped.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals("立即更新", text(ShadowDialog.getLatestDialog(), R.id.tv_dialog_left));
    }

    @Test
    public void disagreeingClosesTheScreen() {
        SolidFoodActivity activity = Robolectric.buildActivity(SolidFoodActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_left).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(SharePreferenceUtils.Solidfood.getSolidFoodAgreement());
    }

    @Test
    public void updateCheckAfterAgreeingShowsTheServersDialogAndTracksIt() throws Exception {
        SolidFoodActivity activity = Robolectric.buildActivity(SolidFoodActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        privacy.findViewById(R.id.tv_dialog_right).performClick();
        List<String> events = new CopyOnWriteArrayList<>();
        // Whether or not the event is a popup event, the lambda returns true, because add on a
        // list returns true. Only popup events are recorded, as the name, element_name and ad_link
        // joined by spaces. The list is copy-on-write because the callback may run on another
        // thread.
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((name, p) -> !name.startsWith("popup")
                || events.add(name + " " + p.optString("element_name") + " " + p.optString("ad_link")));
        // Waits until the latest dialog is a different one from the privacy dialog.
        waitFor("the update dialog", () -> ShadowDialog.getLatestDialog() != privacy);

        Dialog update = ShadowDialog.getLatestDialog();
        String stored = ModuleAppShareUtil.getString(app, SharePreferenceIds.SP_AppConfig, SharePreferenceIds.key_App_config, "");
        // The forceguide value is itself a JSON string, so it is parsed a second time before the
        // fushibao object is read.
        JSONObject bao = new JSONObject(new JSONObject(stored).getString("forceguide")).getJSONObject("fushibao");
        String url = bao.getString("marketurl");
        // The dialog is only expected because the app's version compares lower than the configured
        // one.
        assertTrue(AppUtils.compareVersion(AppUtils.getAppVersionName(app), bao.getString("openvserion")) < 0);
        assertEquals(List.of(bao.getString("dialogtitle"), bao.getString("dialogcontent"), "立即更新", "暂不更新"),
                List.of(text(update, R.id.tv_dialog_title), text(update, R.id.tv_dialog_content),
                        text(update, R.id.tv_dialog_left), text(update, R.id.tv_dialog_right)));

        update.findViewById(R.id.tv_dialog_left).performClick();
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(url, market.getDataString());
        // The second button both dismisses the dialog and finishes the screen.
        update.findViewById(R.id.tv_dialog_right).performClick();
        assertFalse(update.isShowing());
        assertTrue(activity.isFinishing());
        // Tracking is asynchronous, so the test waits for all three events. popup_view has an
        // empty element_name, which is why there are two spaces in its string.
        waitFor("the tracking", () -> events.size() == 3);
        assertEquals(List.of("popup_view  " + url, "popup_click 立即更新 " + url, "popup_click 暂不更新 " + url), events);
    }
}
