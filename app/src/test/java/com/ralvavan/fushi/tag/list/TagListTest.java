/*
 * Exercises TagListFragment against the running server. The tag's own recipes sit at adapter index
 * 1 under the title at index 0, and the related recipes sit at index 3 under the title at index 2.
 * open reaches the screen through the app's ARouter route, and the list and title helpers pick
 * adapters by that index. waitFor, loadMore and waitForToast run the main looper until pages or
 * toasts arrive. The tests cover paging with its odd-count filler, an age tag against another tag,
 * a tag with no recipes, a server error, pull to refresh and a recreated screen.
 */
package com.ralvavan.fushi.tag.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter;
import com.dorrotor.base_lib.common.solidfood.RecipePostVH;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.activity.SolidFoodActivity;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.tag.list.adapter.PhaseSolidFoodTitleAdapter;
import com.ralvavan.fushi.utils.ARouterEx;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class TagListTest extends AppTest {

    /**
     * The toast shown when a pull finds no further page.
     */
    private static final String NO_MORE = "没有更多食谱啦~";

    /** Opens the tag list the way the app does: ARouter from a started activity, then the started intent. */
    private static TagListFragment open(long tagId, String tagName) {
        // ARouter navigation needs a started activity, and the intent it records is then used to
        // build TagListActivity.
        SolidFoodActivity home = Robolectric.buildActivity(SolidFoodActivity.class).setup().get();
        ARouterEx.FuShi.skipToTagListPage(tagId, tagName).navigation(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        TagListActivity activity = Robolectric.buildActivity(TagListActivity.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.tv_title_simple_toolbar);
        assertTrue(title.isShown());
        assertEquals(tagName, title.getText().toString());
        // The fragment is found by the tag tagListFragment, the same lookup the recreation test
        // uses.
        return (TagListFragment) activity.getSupportFragmentManager().findFragmentByTag("tagListFragment");
    }

    private static RecipeListAdapter list(TagListFragment f, int index) {
        return (RecipeListAdapter) f.getDelegateAdapter().findAdapterByIndex(index);
    }

    private static PhaseSolidFoodTitleAdapter title(TagListFragment f, int index) {
        return (PhaseSolidFoodTitleAdapter) f.getDelegateAdapter().findAdapterByIndex(index);
    }

    private static int size(RecipeListAdapter a) {
        // An adapter whose data is still null counts as empty.
        return a.getData() == null ? 0 : a.getData().size();
    }

    private static boolean endTip(TagListFragment f) {
        // The end tip is shown once the list has no more pages.
        return f.getFlDecorList().getViewEndTips().isShown();
    }

    /** Pulls up once the layout has settled; it then calls the fragment's load-more listener. */
    private static void loadMore(TagListFragment f) {
        // autoLoadMore returns false while it cannot start yet, so waitFor retries it until it
        // does.
        waitFor("the pull up", () -> f.getRefreshLayout().autoLoadMore());
    }

    private static void waitForToast(int before) {
        // Pass the toast count taken before the action, or an earlier toast would satisfy the
        // wait.
        waitFor("a toast", () -> ShadowToast.shownToastCount() > before);
    }

    /** An odd number of recipes gets one blank filler (id -1) at the end; the rest are distinct recipes. */
    private static void assertEvenWithFiller(List<SolidFoodItemVO> items) {
        // For example, 25 recipes make a list of 26 items, with the filler last.
        assertEquals(0, items.size() % 2);
        Set<Long> ids = new HashSet<>();
        for (SolidFoodItemVO item : items) {
            ids.add(item.getTagContentVO().getId());
        }
        boolean filler = ids.contains(-1L);
        // Equal sizes mean no recipe repeats and the filler appears at most once.
        assertEquals(items.size(), ids.size());
        assertEquals(filler, items.get(items.size() - 1).getTagContentVO().getId() == -1L);
    }

    @Test
    public void ageTagPagesAndOtherTagContinuesIntoRelatedRecipes() {
        // An age tag with more than one page of recipes.
        TagListFragment age = open(10, "满10个月");
        RecipeListAdapter own = list(age, 1);
        waitFor("the first page", () -> size(own) > 0);
        // A full first page, with the end tip still hidden because more pages may follow.
        assertEquals(TagListPresenter.Companion.getPageSize(), size(own));
        for (SolidFoodItemVO item : own.getData()) {
            // Every recipe on the list carries age tag 10 among its age tags.
            assertTrue(item.getTagContentVO().getAgeTags().stream().anyMatch(t -> t.getTagId() == 10L));
        }
        // An age tag shows no title above its own recipes.
        assertEquals(0, title(age, 0).getItemCount());
        assertFalse(endTip(age));
        // The cards' tags stay clickable: a tag opens its own tag list.
        View tag = ((ViewGroup) age.getRvList().getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.view_tag_layout)).getChildAt(0);
        assertTrue(tag.isShown());
        tag.performClick();
        // The tag click's intent is read from the application's shadow, where Robolectric records
        // it.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(own.getData().get(0).getTagContentVO().getTags().get(0).getTagId().longValue(),
                next.getLongExtra("tagId", 0));

        loadMore(age);
        waitFor("the second page", () -> size(own) > TagListPresenter.Companion.getPageSize());
        assertEvenWithFiller(own.getData());
        // One more page ends this tag's list: the end tip shows and no related recipes are loaded.
        assertTrue(endTip(age));
        assertEquals(0, size(list(age, 3)));
        int shown = size(own);
        int toasts = ShadowToast.shownToastCount();
        // Pulling again at the end only toasts NO_MORE, and the list keeps its size.
        loadMore(age);
        waitForToast(toasts);
        assertEquals(NO_MORE, ShadowToast.getTextOfLatestToast());
        assertEquals(shown, size(own));

        // A tag that is not an age tag: its own (short) list, then the related recipes.
        TagListFragment other = open(301, "感冒");
        // For a tag that is not an age tag, the related recipes fill adapter index 3 after the
        // tag's own list.
        RecipeListAdapter related = list(other, 3);
        waitFor("the related recipes", () -> size(related) > 0);
        RecipeListAdapter mine = list(other, 1);
        assertEvenWithFiller(mine.getData());
        TextView suits = other.getRvList().getLayoutManager().findViewByPosition(0)
                .findViewById(R.id.tv_title_adapter_phase_solid_food_list);
        // The own recipes get 这些菜谱适合你的宝宝 as their first row, and the related ones get a single
        // title row.
        assertEquals("这些菜谱适合你的宝宝", suits.getText().toString());
        assertEquals(1, title(other, 2).getItemCount());
        assertEquals("更多菜谱推荐", title(other, 2).getPhaseTitle());
        assertEquals(TagListPresenter.Companion.getPageSize(), size(related));
        Set<Long> ids = new HashSet<>();
        for (SolidFoodItemVO item : mine.getData()) {
            ids.add(item.getTagContentVO().getId());
        }
        // No related recipe repeats one from the tag's own list.
        for (SolidFoodItemVO item : related.getData()) {
            assertFalse(ids.contains(item.getTagContentVO().getId()));
        }
        assertFalse(endTip(other));

        loadMore(other);
        waitFor("the related second page", () -> size(related) > TagListPresenter.Companion.getPageSize());
        // A pull now pages the related recipes, so their page counter reaches 2.
        assertEquals(2, other.getPresenter().getOtherTagPageNumer());
    }

    @Test
    public void emptyListErrorEndOfPagesAndRefresh() {
        // A tag no recipe carries (not an age tag): the related recipes take the page, untitled,
        // and page on until an empty page ends them with the toast and the end tip.
        TagListFragment none = open(417, "牛油果");
        RecipeListAdapter related = list(none, 3);
        waitFor("the related recipes", () -> size(related) > 0);
        assertEquals(0, size(list(none, 1)));
        assertEquals(0, title(none, 0).getItemCount() + title(none, 2).getItemCount());
        // Each pull either adds a page or toasts, and the loop ends once the end tip shows after
        // an empty page.
        while (!endTip(none)) {
            int before = size(related);
            int toasts = ShadowToast.shownToastCount();
            loadMore(none);
            waitFor("a page or the end", () -> size(related) > before || ShadowToast.shownToastCount() > toasts);
        }
        assertEquals(NO_MORE, ShadowToast.getTextOfLatestToast());
        long pageSize = TagListPresenter.Companion.getPageSize();
        // The related page counter counts only pages that had recipes: with a page size of 10, 25
        // recipes give (25 + 9) / 10 = 3.
        assertEquals((size(related) + pageSize - 1) / pageSize, none.getPresenter().getOtherTagPageNumer());
        // No recipe appears on two pages.
        assertEquals(size(related), related.getData().stream().map(i -> i.getTagContentVO().getId()).distinct().count());

        // An error: the server's message toasts; no load more, refresh stays on.
        int toasts = ShadowToast.shownToastCount();
        TagListFragment unknown = open(99999, "未知");
        waitForToast(toasts);
        assertEquals("标签不存在", ShadowToast.getTextOfLatestToast());
        // autoLoadMore returning false shows that load more is off after the error.
        assertFalse(unknown.getRefreshLayout().autoLoadMore());
        // Neither recipe list gets any item.
        assertEquals(0, size(list(unknown, 1)) + size(list(unknown, 3)));

        // Pull to refresh reloads from page 1.
        TagListFragment age = open(10, "满10个月");
        RecipeListAdapter own = list(age, 1);
        waitFor("the first page", () -> size(own) > 0);
        loadMore(age);
        waitFor("the second page", () -> endTip(age));
        // autoRefresh returns true as the refresh starts, and the end tip hides once page 1 is
        // back.
        assertTrue(age.getRefreshLayout().autoRefresh());
        waitFor("the reload", () -> !endTip(age));
        assertEquals(TagListPresenter.Companion.getPageSize(), size(own));
        // The recipe page counter is back at 1 after the refresh.
        assertEquals(1, age.getPresenter().getCurrentReciptPageNumber());
    }

    @Test
    public void recreatedScreenLoadsItsTagAgainAndACardWithoutSizesInItsPictureNameShowsItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TagListActivity.class)
                .putExtra("tagId", 10L).putExtra("tagName", "满10个月");
        ActivityController<TagListActivity> controller = Robolectric.buildActivity(TagListActivity.class, intent).setup();
        // After recreate, the fragment is looked up again and must load its first page anew.
        controller.recreate();
        TagListFragment restored = (TagListFragment) controller.get().getSupportFragmentManager().findFragmentByTag("tagListFragment");
        waitFor("the first page", () -> size(list(restored, 1)) == TagListPresenter.Companion.getPageSize());

        Context context = RuntimeEnvironment.getApplication();
        // A standalone adapter is bound with one hand-built recipe whose picture sits on the
        // fushi.server base.
        RecipeListAdapter adapter = new RecipeListAdapter(context, new CurrentSolidfoodListListener());
        adapter.setData(Collections.singletonList(new SolidFoodItemVO(1, new SolidFoodRecipeItemVO(1001L, "南瓜泥", null,
                System.getProperty("fushi.server") + "img/recipe-wide_high.png", 10L, 2L, "1001", null, null, false))));
        // The holder is made for the view type the adapter reports for position 0, and it is
        // expected to be a RecipePostVH.
        RecipePostVH holder = (RecipePostVH) adapter.onCreateViewHolder(new FrameLayout(context), adapter.getItemViewType(0));
        adapter.onBindViewHolder(holder, 0);
        // Binding must still set the title, even though the picture name has no sizes in it.
        assertEquals("南瓜泥", holder.getTvTitle().getText().toString());
    }
}
