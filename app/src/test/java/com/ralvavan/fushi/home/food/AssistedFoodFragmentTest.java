/*
 * Drives SolidFoodActivity under Robolectric and waits until the home list has both a recipe card
 * and a category cell. It then fetches the same home, category and recipe data straight from the
 * KnowledgeService, so each assertion compares the screen with the data it was built from. The
 * helpers see only the child views attached to the RecyclerView, ordered by adapter position. They
 * collect visible TextView texts depth-first, so the checks depend on what is laid out, and the
 * tall h6000dp screen keeps more rows attached. close() tears down the controller that start()
 * creates, so every test must call start().
 */
package com.ralvavan.fushi.home.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter;
import com.dorrotor.base_lib.common.solidfood.RecipePlaceholderVH;
import com.dorrotor.base_lib.common.solidfood.RecipePostVH;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO;
import com.dorrotor.base_lib.net.req.solidfood.FuShiHomeListReq;
import com.dorrotor.base_lib.net.res.solidfood.RecipeRecommendListRes;
import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.activity.NormalWebViewActivity;
import com.ralvavan.fushi.activity.SolidFoodActivity;
import com.ralvavan.fushi.bean.BabyInfoChangedEvent;
import com.ralvavan.fushi.bean.req.solidfood.SolidFoodsHomeReq;
import com.ralvavan.fushi.bean.res.solidfood.CookBookBean;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuBean;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuDetail;
import com.ralvavan.fushi.bean.res.solidfood.SolidFoodsHomeRes;
import com.ralvavan.fushi.detail.FushiDetailActivity;
import com.ralvavan.fushi.home.food.adapter.LoadAllAdapter;
import com.ralvavan.fushi.home.food.viewholder.BabyInfoHolder;
import com.ralvavan.fushi.home.food.viewholder.CookBookHolder;
import com.ralvavan.fushi.home.food.viewholder.FoodKnowHolder;
import com.ralvavan.fushi.home.food.viewholder.FoodMenuHolder;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.kind.FoodKindActivity;
import com.ralvavan.fushi.service.KnowledgeService;
import com.ralvavan.fushi.service.OkHttpClientFactory;
import com.ralvavan.fushi.service.ServiceFactory;
import com.ralvavan.fushi.tag.list.TagListActivity;
import com.ralvavan.fushi.utils.LoginUtils;
import com.ralvavan.fushi.utils.ModuleAppShareUtil;
import com.ralvavan.fushi.utils.NumberFormatterUtils;
import com.ralvavan.fushi.utils.SharePreferenceIds;
import com.ralvavan.fushi.utils.SharePreferenceUtils;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Jobs 4-8: the home feed (AssistedFoodFragment, AssistedFoodPresenter) against the backend stand-in. */
@Config(qualifiers = "h6000dp")
public class AssistedFoodFragmentTest extends AppTest {
    /**
     * Set by start() and destroyed by close() after each test.
     */
    private ActivityController<SolidFoodActivity> controller;
    private RecyclerView list;
    /**
     * Filled by start() only after the feed is on screen; the tests derive expected rows, texts
     * and extras from these three values.
     */
    private SolidFoodsHomeRes home;
    private RecipeRecommendListRes.RecipeRecommendListResItem recipe;
    private List<CookBookBean> categories;

    /** A fresh process: the shared baby is read from storage again; the agreement is stored. */
    @Before
    public void freshProcess() throws Exception {
        // The static field is looked up by name, so renaming it in BaseApplication makes every
        // test here fail during setup.
        Field shareInfo = BaseApplication.class.getDeclaredField("shareInfo");
        shareInfo.setAccessible(true);
        shareInfo.set(null, null);
        SharePreferenceUtils.Solidfood.setSolidFoodAgreement(true);
    }

    @After
    public void close() {
        // Dereferences the controller that start() assigns, so a test that never calls start()
        // fails here.
        controller.pause().stop().destroy();
    }

    private static KnowledgeService api() {
        return ServiceFactory.getServiceFactory().getKnowledgeService();
    }

    private void start() {
        // setup() takes the activity through create, start, resume and visible, so the fragment
        // begins its loads here.
        controller = Robolectric.buildActivity(SolidFoodActivity.class).setup();
        list = controller.get().findViewById(R.id.recyclerView);
        // Both kinds of row must be attached before the data below is fetched and compared; one
        // kind alone could mean the loads are still arriving.
        waitFor("the home feed", () -> !holders(RecipePostVH.class).isEmpty() && !holders(CookBookHolder.class).isEmpty());
        SolidFoodsHomeReq req = new SolidFoodsHomeReq();
        req.setBizType(101);
        req.setSolidFoodType(1);
        // blockingFirst blocks the test thread until the first response arrives, so these fields
        // are set before start() returns.
        home = api().solidFoodsHomelore(req).blockingFirst().getData();
        categories = api().solidFoodstagCategoryList(req).blockingFirst().getData().getData();
        // The first recipe of the first 48-recipe page, which the first RecipePostVH is expected
        // to show.
        recipe = api().recipeRecommendList(new FuShiHomeListReq(101, 48, 1)).blockingFirst().getData().getData().get(0);
    }

    private static void storeBaby(long id, int months) {
        // The birthday is written as an ISO date (yyyy-MM-dd) exactly `months` months before
        // today, so the baby row reads that many months.
        ModuleAppShareUtil.putString(BaseApplication.appContext, SharePreferenceIds.KEY_SP_USER_INFO, SharePreferenceIds.KEY_BABY_INFO,
                "{\"babyId\":" + id + ",\"babyName\":\"小米\",\"phase\":1,\"babyBirthday\":\"" + LocalDate.now().minusMonths(months) + "\"}");
    }

    /** What the app does when the followed baby changes. */
    private static void changeBaby(long id, int months) {
        // Storage is written first, the shared LiveData is refreshed from it, and only then is the
        // event posted, so anything reloading on the event sees the new baby in both places.
        storeBaby(id, months);
        BaseApplication.getShareInfo().getBabyInfo().setValue(LoginUtils.getBabyInfo(BaseApplication.appContext));
        EventBus.getDefault().post(new BabyInfoChangedEvent());
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> holders(Class<T> type) {
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder row = list.getChildViewHolder(list.getChildAt(i));
            // Rows without an adapter position are being removed or are not yet placed; skipping
            // them stops a row from being counted twice or at a stale place.
            if (type.isInstance(row) && row.getAdapterPosition() != RecyclerView.NO_POSITION) {
                rows.add(row);
            }
        }
        // Child order need not follow adapter order, so sorting makes get(0) the topmost row;
        // passing RecyclerView.ViewHolder.class returns every attached row.
        rows.sort(Comparator.comparingInt(RecyclerView.ViewHolder::getAdapterPosition));
        return (List<T>) rows;
    }

    private String babyRow() {
        List<BabyInfoHolder> rows = holders(BabyInfoHolder.class);
        // An empty string stands for "no baby row attached"; the tests compare against "" to
        // assert that the row is absent.
        return rows.isEmpty() ? "" : texts(rows.get(0).itemView).get(0);
    }

    /**
     * Returns the adapter position of the first attached row whose visible texts include the exact
     * text, or -1 if no attached row has it, even when an unattached one does.
     */
    private int row(String text) {
        for (RecyclerView.ViewHolder row : holders(RecyclerView.ViewHolder.class)) {
            if (texts(row.itemView).contains(text)) {
                return row.getAdapterPosition();
            }
        }
        return -1;
    }

    private static List<TextView> views(View view, List<TextView> out) {
        // Pre-order walk: a TextView counts only while VISIBLE, and a hidden ViewGroup drops its
        // whole subtree.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add((TextView) view);
        }
        for (int i = 0; view instanceof ViewGroup && view.getVisibility() == View.VISIBLE && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static List<String> texts(View view) {
        return views(view, new ArrayList<>()).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    private <T> T section(Class<T> type) {
        DelegateAdapter adapter = (DelegateAdapter) list.getAdapter();
        // The loop has no bound and stops only on a match, so the requested section must exist in
        // the DelegateAdapter.
        for (int i = 0; ; i++) {
            if (type.isInstance(adapter.findAdapterByIndex(i))) {
                return type.cast(adapter.findAdapterByIndex(i));
            }
        }
    }

    /** The feed's [recipe cards, feed cards]. */
    private List<Long> cells() {
        List<SolidFoodItemVO> cells = section(RecipeListAdapter.class).getData();
        // Feed cards are the cells that carry a placeholder VO; for example, 56 cells with 8
        // placeholders give [48, 8].
        long feed = cells.stream().filter(cell -> cell.getPlaceHolderVO() != null).count();
        return List.of(cells.size() - feed, feed);
    }

    private Intent next(View tapped) {
        tapped.performClick();
        // Lets posted click work run before reading; getNextStartedActivity consumes the intent it
        // returns and gives null when nothing was started.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertOpens(Intent intent, Class<?> target, Object... extras) {
        // Extras come as alternating key and value pairs, and equals compares boxed types, so a
        // long id must be passed as a long (1001L, not 1001).
        assertEquals(target.getName(), intent.getComponent().getClassName());
        for (int i = 0; i < extras.length; i += 2) {
            assertEquals(extras[i + 1], intent.getExtras().get((String) extras[i]));
        }
    }

    @Test
    public void homeFeedShowsEverySectionInOrder() {
        // Baby id 5, born 8 months ago, so the baby row and the menu card both show.
        storeBaby(5, 8);
        start();
        int n = home.getRelaList().size();
        // c counts the categories plus one extra cell, the last one, which opens FoodKindActivity
        // in homeTapsOpenTheirTargetsWithTheirExtras.
        int c = categories.size() + 1;
        // Example with n=3 articles and 7 categories (c=8): 0,1,2,3,6,7,14,15,16. Articles fill
        // 3..2+n and category cells fill 4+n..3+n+c, so the text searched at 3+n+c lies in the
        // extra last category cell.
        assertEquals(List.of(0, 1, 2, 3, 3 + n, 4 + n, 3 + n + c, 4 + n + c, 5 + n + c),
                List.of(holders(BabyInfoHolder.class).get(0).getAdapterPosition(), holders(FoodMenuHolder.class).get(0).getAdapterPosition(),
                        row("辅食小知识"), row(home.getRelaList().get(0).getTitle()), row("食谱分类"), row(categories.get(0).getTagName()),
                        row("全部食谱"), row("为你的宝贝下厨吧"), holders(RecipePostVH.class).get(0).getAdapterPosition()));
        assertTrue(babyRow().startsWith("Hi~小米已经8个月"));

        // List equality also checks order: the first age tag, the title, each tag, then the
        // collection and pageview counts formatted as on the card.
        List<String> card = new ArrayList<>(List.of(recipe.getAgeTags().get(0).getTagName(), recipe.getTitle()));
        recipe.getTags().forEach(tag -> card.add(tag.getTagName()));
        card.add(NumberFormatterUtils.formatNumToW(recipe.getCollection(), false));
        card.add(NumberFormatterUtils.formatNumToW(recipe.getPageview(), false));
        assertEquals(card, texts(holders(RecipePostVH.class).get(0).itemView));
        // 48 recipes with a feed card after every 6; not every recipe yet, so no all-loaded footer.
        List<SolidFoodItemVO> cells = section(RecipeListAdapter.class).getData();
        for (int i = 0; i < cells.size(); i++) {
            // Indices 6, 13, 20 and so on are feed cards, so six recipes precede each one; 48
            // recipes give 56 cells, and the last, index 55, is a feed card.
            assertEquals("cell " + i, i % 7 == 6, cells.get(i).getPlaceHolderVO() != null);
        }
        assertEquals(List.of(48L, 8L), cells());
        assertTrue(holders(RecipePlaceholderVH.class).size() > 0);
        // A LoadAllAdapter with no items means the all-loaded footer is hidden.
        assertEquals(0, section(LoadAllAdapter.class).getItemCount());
    }

    @Test
    public void loadMoreAppendsTheNextPagesUntilEveryRecipeIsLoaded() throws InterruptedException {
        start();
        long total = api().recipeRecommendList(new FuShiHomeListReq(101, 48, 1)).blockingFirst().getData().getTotalNumber();
        // The total must fit in two pages, so one load-more fetches every remaining recipe.
        assertTrue("two pages of recipes", total > 48 && total <= 96);
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.fragment_assisted_food);
        refresh.autoLoadMore();
        // Example: with total 60 the section becomes [60, 16], because the second page also brings
        // 8 more feed cards.
        waitFor("the second pages", () -> cells().equals(List.of(total, 16L)));
        assertEquals(1, section(LoadAllAdapter.class).getItemCount());
        // row() sees only attached children, so the list is scrolled to the end to lay out the
        // footer.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the footer", () -> row("已经全部加载完啦") == list.getAdapter().getItemCount() - 1);

        // Every recipe loaded: pulling up toasts and sends no request.
        AtomicInteger requests = new AtomicInteger();
        // OkHttp calls this whenever the shared client's dispatcher runs out of running calls, so
        // any request finishing in this window raises the count.
        OkHttpClientFactory.getDefaultOkClient().dispatcher().setIdleCallback(requests::incrementAndGet);
        ShadowToast.reset();
        // autoLoadMore returns whether the layout accepted the pull, so this retries until it is
        // taken.
        waitFor("a pull up", refresh::autoLoadMore);
        waitFor("the end toast", () -> "没有更多食谱啦～".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the footer to close", () -> refresh.getState() == RefreshState.None);
        // Gives a late request time to finish and be counted before the callback is removed.
        Thread.sleep(500);
        // The dispatcher belongs to the shared default client, so the callback is cleared before
        // it can count requests from other tests.
        OkHttpClientFactory.getDefaultOkClient().dispatcher().setIdleCallback(null);
        assertEquals(0, requests.get());
        assertEquals(List.of(total, 16L), cells());
    }

    @Test
    public void weekMenuShowsTodayAndSwitchesDaysAndAlternatives() {
        start();
        View card = holders(FoodMenuHolder.class).get(0).itemView;
        // Pre-order collection keeps the tabs in on-screen order, one TextView per calendar day.
        List<TextView> tabs = views(card.findViewById(R.id.indicator), new ArrayList<>());
        assertEquals(home.getCalendarList().size(), tabs.size());
        String[] weekdays = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        for (int i = 0; i < tabs.size(); i++) {
            // Index 3 is today, 2 and 4 are its neighbours, and the rest show the weekday of today
            // plus (i - 3); for example, if today is a Wednesday, index 0 is a Sunday, getValue()
            // gives 7 and weekdays[6] is used.
            assertEquals(i == 3 ? "今日餐单" : i == 2 ? "昨日" : i == 4 ? "明日"
                    : weekdays[LocalDate.now().plusDays(i - 3).getDayOfWeek().getValue() - 1], tabs.get(i).getText().toString());
            assertSelected(tabs, 3, i);
        }
        TextView bossTalk = card.findViewById(R.id.bossTalkTv);
        View change = card.findViewById(R.id.ivChange);
        ViewGroup slots = card.findViewById(R.id.recyclerview);
        // Index 3 of the calendar list is today's menu, matching the selected tab.
        FoodMenuBean today = home.getCalendarList().get(3);
        assertEquals(today.getBossTalk(), bossTalk.getText().toString());

        // Today's slots: name, HH:mm and dishes; the slot within the hour shows the expanded cards.
        assertEquals(today.getDetailList().size(), slots.getChildCount());
        LocalDateTime now = LocalDateTime.now();
        FoodMenuDetail.TagBean dish = null;
        FoodMenuDetail.TagBean plain = null;
        for (int i = 0; i < slots.getChildCount(); i++) {
            FoodMenuDetail slot = today.getDetailList().get(i);
            List<String> shown = texts(slots.getChildAt(i));
            // The first two texts of a slot are its description and its time cut to HH:mm, for
            // example "08:30:00" becomes "08:30".
            assertEquals(List.of(slot.getTimeDesc(), slot.getTime().substring(0, 5)), shown.subList(0, 2));
            // Absolute gap between now and the slot time on today's date; for example, 08:10
            // against 08:30:00 gives 20 minutes, so that slot must be expanded.
            long minutes = Duration.between(now, LocalTime.parse(slot.getTime()).atDate(now.toLocalDate())).abs().toMinutes();
            assertEquals(slot.getTime(), minutes < 60, slots.getChildAt(i).findViewById(R.id.flowNow).getVisibility() == View.VISIBLE);
            for (FoodMenuDetail.TagBean bean : slot.getCalendarDetailList()) {
                assertTrue(shown.contains(bean.getTitle()));
                // dish keeps the first item with a positive id, and plain keeps the last item
                // without one; today's data must contain both for the taps below.
                dish = bean.getId() > 0 && dish == null ? bean : dish;
                plain = bean.getId() > 0 ? plain : bean;
            }
        }
        // A dish with an id opens its recipe detail; one without opens nothing.
        assertNull(next(find(slots, plain.getTitle())));
        assertOpens(next(find(slots, dish.getTitle())), FushiDetailActivity.class, "recipeId", dish.getId(), "recipeName", dish.getTitle());

        // Another tab shows that day, without 换一换; on today's, 换一换 cycles the alternatives and back.
        assertTrue(change.isShown());
        tabs.get(2).performClick();
        // Tapping yesterday's tab swaps the boss talk, makes tab 2 big and tab 3 small, and hides
        // the change button.
        assertEquals(home.getCalendarList().get(2).getBossTalk(), bossTalk.getText().toString());
        assertSelected(tabs, 2, 2);
        assertSelected(tabs, 2, 3);
        assertEquals(View.GONE, change.getVisibility());
        tabs.get(3).performClick();
        List<FoodMenuBean> alternatives = home.getChangeCalendarList();
        // The alternatives list is expected to hold two menus, so the third tap returns to today's
        // menu.
        for (FoodMenuBean menu : List.of(alternatives.get(0), alternatives.get(1), today)) {
            change.performClick();
            assertEquals(menu.getBossTalk(), bossTalk.getText().toString());
        }
    }

    /** The selected tab is big (16sp) and dark, the others small (12sp) and grey. */
    private static void assertSelected(List<TextView> tabs, int selected, int tab) {
        boolean big = tab == selected;
        TextView view = tabs.get(tab);
        // Converts the sp size to pixels with the view's own display metrics; 0.01 absorbs float
        // rounding.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, big ? 16 : 12, view.getResources().getDisplayMetrics()),
                view.getTextSize(), 0.01f);
        assertEquals(view.getContext().getColor(big ? R.color.base_222222 : R.color.base_999999), view.getCurrentTextColor());
    }

    /**
     * Returns the first visible TextView, in pre-order, whose text matches exactly, or null if
     * there is none.
     */
    private static View find(View in, String text) {
        for (TextView view : views(in, new ArrayList<>())) {
            if (text.equals(view.getText().toString())) {
                return view;
            }
        }
        return null;
    }

    @Test
    public void homeTapsOpenTheirTargetsWithTheirExtras() {
        start();
        // The first knowledge row's rlRoot opens the web view with that article's clientUrl.
        assertOpens(next(holders(FoodKnowHolder.class).get(0).itemView.findViewById(R.id.rlRoot)), NormalWebViewActivity.class,
                "url", home.getRelaList().get(0).getClientUrl());
        List<CookBookHolder> cells = holders(CookBookHolder.class);
        assertOpens(next(cells.get(0).itemView.findViewById(R.id.llRoot)), TagListActivity.class,
                "tagId", categories.get(0).getId(), "tagName", categories.get(0).getTagName());
        // The extra last category cell opens FoodKindActivity; no extras are checked.
        assertOpens(next(cells.get(cells.size() - 1).itemView.findViewById(R.id.llRoot)), FoodKindActivity.class);
        RecipePostVH card = holders(RecipePostVH.class).get(0);
        assertOpens(next(card.itemView), FushiDetailActivity.class, "recipeId", recipe.getId(), "recipeName", recipe.getTitle());
        // Tag taps send the tag's getTagId(), whereas category cells send the category's getId().
        assertOpens(next(card.getViewTagLayout().getChildAt(0)), TagListActivity.class,
                "tagId", recipe.getTags().get(0).getTagId(), "tagName", recipe.getTags().get(0).getTagName());
        // The first feed item of an 8-item feed page is the item that the first placeholder card
        // opens.
        String feed = api().pageQueryFeedSourceList(new FuShiHomeListReq(101, 8, 1)).blockingFirst().getData().getData().get(0).getUrl();
        assertOpens(next(holders(RecipePlaceholderVH.class).get(0).itemView), NormalWebViewActivity.class, "url", feed);
    }

    @Test
    public void babyChangeReloadsEverySection() {
        start();
        // No baby was stored this run, and the result shows no baby row but one menu card.
        assertEquals(List.of("", 1), List.of(babyRow(), holders(FoodMenuHolder.class).size()));
        // A baby marked -999 (none) of 3 months: every section reloads for its age (no menu card), no baby row.
        changeBaby(-999, 3);
        // With no baby row and no menu card, the knowledge header moves up to position 0.
        waitFor("the reload for a young baby", () -> holders(FoodMenuHolder.class).isEmpty() && row("辅食小知识") == 0);
        assertEquals("", babyRow());

        changeBaby(7, 8);
        waitFor("the reload for an older baby", () -> holders(FoodMenuHolder.class).size() == 1
                && babyRow().startsWith("Hi~小米已经8个月"));
        // 56 cells is 48 recipes plus 8 feed cards, so the reload is back to only the first page.
        assertEquals(List.of(home.getRelaList().size(), categories.size() + 1, 56),
                List.of(holders(FoodKnowHolder.class).size(), holders(CookBookHolder.class).size(), section(RecipeListAdapter.class).getData().size()));
    }
}
