/*
 * Drives the all-recipes screen end to end. From the home activity it follows the ARouter route
 * and builds FoodKindActivity from the intent that route started. It then waits for the tag
 * categories to arrive and checks the five sections' titles, column counts and first age cell.
 * Next it feeds updateViewData a failed and an empty answer. Finally it clicks an ingredient cell
 * and checks the TagListActivity intent that the click starts.
 */
package com.ralvavan.fushi.kind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.activity.SolidFoodActivity;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.tag.list.TagListActivity;
import com.ralvavan.fushi.utils.ARouterEx;
import com.ralvavan.fushi.utils.SharePreferenceUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A tall screen lets the RecyclerView lay out all five sections as children, which the child
 * counts below rely on.
 */
@Config(qualifiers = "h3000dp")
public class FoodKindActivityTest extends AppTest {

    @Test
    public void allRecipesShowsTheFiveSectionsAndACellOpensItsTagList() {
        SharePreferenceUtils.Solidfood.setSolidFoodAgreement(true);
        SolidFoodActivity home = Robolectric.buildActivity(SolidFoodActivity.class).setup().get();
        ARouterEx.FuShi.skipToFoodKindPaage().navigation(home);
        // Robolectric records the started intent instead of launching it, so the test builds the
        // target activity from that intent itself.
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(FoodKindActivity.class.getName(), started.getComponent().getClassName());
        FoodKindActivity kind = Robolectric.buildActivity(FoodKindActivity.class, started).setup().get();
        assertEquals("全部食谱", ((TextView) kind.findViewById(R.id.widget_view_title_center_text)).getText().toString());

        RecyclerView list = kind.findViewById(R.id.fushi_activity_food_kind_recycler);
        // The categories come back on other threads, so waitFor keeps running the main looper
        // until all five sections exist.
        waitFor("the sections", () -> list.getChildCount() == 5);
        List<String> names = new ArrayList<>();
        List<Integer> columns = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            BaseItemView section = (BaseItemView) list.getChildAt(i);
            names.add(section.topText.getText().toString());
            columns.add(((GridLayoutManager) section.contentRecycler.getLayoutManager()).getSpanCount());
            assertTrue(section.contentRecycler.getChildCount() > 0);
        }
        assertEquals(Arrays.asList("月龄", "营养功能", "常见辅食", "宝宝生病辅食", "常见食材"), names);
        // The age section uses three columns and every other section uses four.
        assertEquals(Arrays.asList(3, 4, 4, 4, 4), columns);
        BaseItemView age = (BaseItemView) list.getChildAt(0);
        assertEquals("满6个月", ((TextView) age.contentRecycler.getChildAt(0)
                .findViewById(R.id.fushi_home_item_age_cell_text)).getText().toString());

        // A failed or empty answer leaves the sections as they are.
        kind.updateViewData(false, null);
        kind.updateViewData(true, new GetTagCategoryListRes());
        // Runs anything those calls posted before the section count is checked.
        idle();
        assertEquals(5, list.getChildCount());

        BaseItemView ingredients = (BaseItemView) list.getChildAt(4);
        ingredients.contentRecycler.getChildAt(0).performClick();
        // The home navigation's intent was already taken above, so the next one recorded is the
        // cell's.
        Intent tagList = shadowOf(home).getNextStartedActivity();
        assertEquals(TagListActivity.class.getName(), tagList.getComponent().getClassName());
        assertEquals(401L, tagList.getLongExtra("tagId", 0));
        assertEquals("牛肉", tagList.getStringExtra("tagName"));
    }
}
