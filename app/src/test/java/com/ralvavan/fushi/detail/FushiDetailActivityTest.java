/*
 * Opens the recipe detail screen the way the app does and checks its content against the server's
 * data. It covers the title, tags, ingredients with their goods arrow, step tips and pictures, the
 * recommendations and their heading, taps on tags and cards, the collapsing bar title, a recreated
 * screen, an unknown id, a failed request, and a screen destroyed before its answer arrives.
 */
package com.ralvavan.fushi.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotor.base_lib.common.solidfood.RecipePostVH;
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes;
import com.google.android.material.appbar.AppBarLayout;
import com.sun.net.httpserver.HttpServer;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.service.ServiceFactory;
import com.ralvavan.fushi.tag.list.TagListActivity;
import com.ralvavan.fushi.utils.ARouterEx;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 12: the recipe detail of the stand-in's recipe 1001 (南瓜泥), opened as a recipe card opens it;
 * an unknown recipe (code 1666660002) and a failed request.
 */
@Config(qualifiers = "h6000dp")
public class FushiDetailActivityTest extends AppTest {

    /**
     * Starts the screen through the same route a recipe card uses, from a blank activity, then
     * builds it from the recorded intent.
     */
    private static FushiDetailActivity open(long recipeId, String name) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ARouterEx.FuShi.skipToDetailPage(recipeId, name).navigation(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(FushiDetailActivity.class, intent).setup().get();
    }

    /**
     * Walks the view tree depth-first and keeps every shown view with the given id, in layout
     * order.
     */
    private static List<View> all(View view, int id) {
        List<View> out = new ArrayList<>();
        if (view.getId() == id && view.isShown()) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    private static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        for (View v : all(root, id)) out.add(((TextView) v).getText().toString());
        return out;
    }

    /**
     * Returns the shown card titles inside the first recommendation list, or an empty list while
     * that list is not shown.
     */
    private static List<View> cards(View root) {
        return all(root, R.id.rv_recommend_recipe).isEmpty() ? new ArrayList<>()
                : all(all(root, R.id.rv_recommend_recipe).get(0), R.id.tv_tag_title);
    }

    /**
     * The tests treat a top padding above 0 on the content frame as the sign that the empty or
     * error state is showing. After a good load the padding is 0.
     */
    private static int contentTop(Activity activity) {
        return activity.findViewById(android.R.id.content).getPaddingTop();
    }

    @Test
    public void recipeCardOpensTheWholeRecipe() {
        FushiDetailActivity activity = open(1001L, "南瓜泥");
        View root = activity.getWindow().getDecorView();
        ImageView cover = activity.findViewById(R.id.iv_cover_fushi_fushi_detail);
        // Waits until a real cover image is set. A ColorDrawable counts as not loaded yet.
        waitFor("recipe, heading, recommendations and cover", () -> !cards(root).isEmpty()
                && texts(root, R.id.tv_title_recommend_recipe).equals(Arrays.asList("宝宝还爱吃这些"))
                && cover.getDrawable() != null && !(cover.getDrawable() instanceof ColorDrawable));

        assertEquals(Arrays.asList("南瓜泥"), texts(root, R.id.tv_title));
        assertEquals(Arrays.asList("香甜细腻，适合做宝宝的第一口辅食"), texts(root, R.id.tv_content));
        ViewGroup tagLayout = (ViewGroup) all(root, R.id.view_tag_layout).get(0);
        assertEquals(3, tagLayout.getChildCount());
        assertEquals("满6个月", ((TextView) tagLayout.getChildAt(0)).getText().toString());
        // Either of the two middle tags is accepted, so their order is not fixed by this test.
        assertTrue(Arrays.asList("维生素", "膳食纤维").contains(((TextView) tagLayout.getChildAt(1)).getText().toString()));
        assertEquals("泥糊", ((TextView) tagLayout.getChildAt(2)).getText().toString());

        assertEquals(Arrays.asList("主料", "所需工具"), texts(root, R.id.tv_type_name));
        assertEquals(Arrays.asList("南瓜", "蒸锅", "研磨碗"), texts(root, R.id.tv_food_name));
        assertEquals(Arrays.asList("50克", "1个", "1个"), texts(root, R.id.tv_food_weight));
        // Only 研磨碗 has goods: its row alone shows the goods arrow.
        assertEquals(1, all(root, R.id.fl_food_good_page).size());
        assertEquals("研磨碗", ((TextView) ((View) all(root, R.id.fl_food_good_page).get(0).getParent())
                .findViewById(R.id.tv_food_name)).getText().toString());

        assertEquals(Arrays.asList("处理食材", "上锅蒸熟", "研磨成泥"), texts(root, R.id.view_steps_sequence_name));
        assertEquals(Arrays.asList("tips: 块切得越小越容易蒸熟。", "tips: 初期要做得稀一些，再慢慢变稠。"),
                texts(root, R.id.tv_steps_tips));
        Spanned tips = (Spanned) ((TextView) all(root, R.id.tv_steps_tips).get(0)).getText();
        ForegroundColorSpan colour = tips.getSpans(0, tips.length(), ForegroundColorSpan.class)[0];
        assertEquals(0xFFDA9116, colour.getForegroundColor());
        // The colored span covers exactly the "tips:" prefix, not the rest of the tip.
        assertEquals("tips:", tips.subSequence(tips.getSpanStart(colour), tips.getSpanEnd(colour)).toString());
        for (View pictures : all(root, R.id.view_pictureRecyclerView)) {
            assertEquals(1, ((RecyclerView) pictures).getChildCount());
        }
        // Each of the three steps has its own picture list holding one picture.
        assertEquals(3, all(root, R.id.view_pictureRecyclerView).size());

        // The heading and the recommendations load side by side: a heading coming last still shows.
        FushiDetailFragment fragment = (FushiDetailFragment) activity.getSupportFragmentManager().findFragmentByTag("fushi");
        // Calling the heading callback after the recommendations have loaded simulates the heading
        // answer arriving last.
        fragment.initSuccessDetailedTitle(new DetailedTitleRes("再来一道"));
        idle();
        assertEquals(Arrays.asList("再来一道"), texts(root, R.id.tv_title_recommend_recipe));

        RecyclerView content = activity.findViewById(R.id.content);
        // Scrolling to the last adapter position checks that the final row is laid out.
        content.scrollToPosition(content.getAdapter().getItemCount() - 1);
        idle();
        assertEquals(R.id.view, content.getChildAt(content.getChildCount() - 1).getId());
        assertEquals(0, contentTop(activity));
    }

    @Test
    public void tapsOpenTagListAndRecommendedRecipeAndBarShowsTitleWhenCollapsed() {
        FushiDetailActivity activity = open(1001L, "南瓜泥");
        View root = activity.getWindow().getDecorView();
        waitFor("recommendations", () -> !cards(root).isEmpty());
        ViewGroup tagLayout = (ViewGroup) all(root, R.id.view_tag_layout).get(0);
        tagLayout.getChildAt(0).performClick();
        idle();
        Intent tag = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), tag.getComponent().getClassName());
        // The tag's id and name are passed as extras to TagListActivity.
        assertEquals(6L, tag.getLongExtra("tagId", 0));
        assertEquals("满6个月", tag.getStringExtra("tagName"));

        View card = cards(root).get(0);
        RecyclerView cardList = (RecyclerView) all(root, R.id.rv_recommend_recipe).get(0);
        View cardView = cardList.getChildAt(0);
        RecipePostVH holder = (RecipePostVH) cardList.getChildViewHolder(cardView);
        cardView.performClick();
        idle();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FushiDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals((long) holder.getViewData().getId(), detail.getLongExtra("recipeId", 0));
        assertEquals(((TextView) card).getText().toString(), detail.getStringExtra("recipeName"));
        // A recommended card must open some other recipe, not the one on screen.
        assertNotEquals(1001L, detail.getLongExtra("recipeId", 0));

        AppBarLayout bar = activity.findViewById(R.id.appBarLayout_fushi_fushi_detail);
        TextView barTitle = activity.findViewById(R.id.tv_title_widget_fushi_detail_toolbar);
        // A collapsed bar shows the recipe name; an expanded bar clears it to an empty string.
        bar.setExpanded(false, false);
        idle();
        assertEquals("南瓜泥", barTitle.getText().toString());
        bar.setExpanded(true, false);
        idle();
        assertEquals("", barTitle.getText().toString());

        activity.findViewById(R.id.iv_back_widget_detail_toolbar).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void recreatedScreenShowsItsRecipeOnce() {
        // The intent carries the name 南瓜, but the title shows the server's 南瓜泥, so the title comes
        // from the response, not the extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FushiDetailActivity.class)
                .putExtra("recipeId", 1001L).putExtra("recipeName", "南瓜");
        ActivityController<FushiDetailActivity> controller = Robolectric.buildActivity(FushiDetailActivity.class, intent).setup();
        waitFor("the recipe", () -> texts(controller.get().getWindow().getDecorView(), R.id.tv_title).equals(Arrays.asList("南瓜泥")));
        controller.recreate();
        View root = controller.get().getWindow().getDecorView();
        waitFor("the recipe again", () -> texts(root, R.id.tv_title).equals(Arrays.asList("南瓜泥")));
        // Exactly one FushiDetailFragment after recreate shows that restoring the screen does not
        // add a second fragment.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FushiDetailFragment).count());
    }

    @Test
    public void unknownRecipeShowsTheEmptyState() {
        // An id the server does not know shows the empty state without any toast.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FushiDetailActivity.class)
                .putExtra("recipeId", 999999L).putExtra("recipeName", "无");
        FushiDetailActivity activity = Robolectric.buildActivity(FushiDetailActivity.class, intent).setup().get();
        waitFor("empty state", () -> contentTop(activity) > 0);
        assertTrue(all(activity.getWindow().getDecorView(), R.id.tv_title).isEmpty());
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void errorCodeToastsAndShowsTheErrorState() throws Exception {
        // An HTTP server that serves no path: the detail request fails with 404 "Not Found", once
        // the test lets it answer.
        CountDownLatch answer = new CountDownLatch(1);
        // Port 0 picks a free port. The handler blocks on the latch, so each response is held back
        // until the test releases it.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        empty.start();
        String server = System.getProperty("fushi.server");
        // Clearing ServiceFactory makes the next request use the swapped base URL. The finally
        // block restores both the property and the cleared factory.
        System.setProperty("fushi.server", "http://127.0.0.1:" + empty.getAddress().getPort() + "/");
        ServiceFactory.clear();
        try {
            // A screen closed before the answer comes: the answer reaches it no more.
            Robolectric.buildActivity(FushiDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    FushiDetailActivity.class).putExtra("recipeId", 1001L)).setup().pause().stop().destroy();
            int toasts = ShadowToast.shownToastCount();
            answer.countDown();
            // Ten rounds of 50 ms sleeps with idle() give the released answer time to arrive; an
            // unchanged toast count shows it reached no destroyed screen.
            for (int i = 0; i < 10; i++) {
                Thread.sleep(50);
                idle();
            }
            assertEquals(toasts, ShadowToast.shownToastCount());

            FushiDetailActivity activity = open(1001L, "南瓜泥");
            waitFor("error state", () -> contentTop(activity) > 0);
            assertTrue(all(activity.getWindow().getDecorView(), R.id.tv_title).isEmpty());
            // The 404 response's reason phrase, Not Found, is what the toast shows.
            assertEquals("Not Found", ShadowToast.getTextOfLatestToast());
        } finally {
            empty.stop(0);
            System.setProperty("fushi.server", server);
            ServiceFactory.clear();
        }
    }
}
