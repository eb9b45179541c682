/*
 * Robolectric tests for four of the app's views and adapters, each built from the application
 * Context. Each test drives its view the way the framework would: measure then layout, or create a
 * view holder then bind it. It then checks what the view draws, shows or measures, or what it
 * passes on to a callback. The show-case test reads the drawing through DrawnCanvas, which records
 * the arguments of three Canvas calls instead of painting. The helpers exactly and cards build the
 * MeasureSpecs and item lists the tests share.
 */
package com.ralvavan.fushi.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO;
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.detail.adapter.SolidFoodCollectAdapter;
import com.ralvavan.fushi.detail.adapter.SolidFoodCollectVH;
import com.ralvavan.fushi.host.AppTest;
import com.ralvavan.fushi.tag.list.adapter.StaggedWrapperAdapter;
import com.ralvavan.fushi.tag.list.adapter.StaggeredWrapperVH;
import com.ralvavan.fushi.utils.RatioCornerImageView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class WidgetsTest extends AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** Keeps what the show case draws in its foreground. */
    static class DrawnCanvas extends Canvas {
        /**
         * Each field holds the argument of the latest matching call. It stays null until that call
         * happens, and the assertNull checks rely on this.
         */
        String text;
        float textX;
        Rect band;
        RectF picture;

        /**
         * Only the text and its x are kept. The y and the paint are dropped, so the vertical place
         * of the text cannot be checked.
         */
        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            this.text = text;
            textX = x;
        }

        /**
         * Only the Rect overload is overridden, so a band drawn through another drawRect overload
         * leaves band null.
         */
        @Override
        public void drawRect(Rect r, Paint paint) {
            band = r;
        }

        @Override
        public void drawBitmap(Bitmap bitmap, Rect src, RectF dst, Paint paint) {
            picture = dst;
        }
    }

    @Test
    public void showCaseDrawsTheOverlayOfItsStatus() {
        SolidFoodShowCase showCase = new SolidFoodShowCase(context);
        // Laying the view out first gives it a 300 by 300 size. Before layout its width and height
        // are 0, and there would be nothing to place the overlay in.
        showCase.measure(exactly(300), exactly(300));
        showCase.layout(0, 0, 300, 300);

        // A fresh canvas for each status keeps a value recorded by an earlier draw from passing a
        // later assertion.
        DrawnCanvas normal = new DrawnCanvas();
        showCase.onDrawForeground(normal);
        assertNull(normal.text);
        assertNull(normal.picture);

        // With count 3 the expected label carries that 3. Its x must fall in the left half (0 to
        // 150) of the 300 px view, the band must reach the right edge at 300, and the band's top
        // must lie strictly inside the view.
        showCase.setShowCaseStatus(SolidFoodShowCase.Companion.getSTOCK_LESS(), 3);
        DrawnCanvas stockLess = new DrawnCanvas();
        showCase.onDrawForeground(stockLess);
        assertEquals("仅剩3件", stockLess.text);
        assertTrue("text inside the view: " + stockLess.textX, stockLess.textX >= 0 && stockLess.textX <= 150);
        assertEquals(300, stockLess.band.right);
        assertTrue(stockLess.band.top > 0 && stockLess.band.top < 300);

        // The sold-out status must draw a picture strictly inside the view horizontally and no
        // text at all, so the label of the previous status must not linger.
        showCase.setShowCaseStatus(SolidFoodShowCase.Companion.getSOLD_OUT(), 0);
        DrawnCanvas soldOut = new DrawnCanvas();
        showCase.onDrawForeground(soldOut);
        assertNotNull(soldOut.picture);
        assertTrue(soldOut.picture.left > 0 && soldOut.picture.right < 300);
        assertNull(soldOut.text);
    }

    @Test
    public void collectRowShowsTheCollectedStateAndPassesOneTapOn() {
        // A one-element array lets the lambda count taps, since a Java lambda can only capture
        // effectively final locals.
        int[] taps = {0};
        // The callback is a Kotlin function type returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        SolidFoodCollectAdapter adapter = new SolidFoodCollectAdapter(context, () -> {
            taps[0]++;
            return Unit.INSTANCE;
        });
        SolidFoodCollectVH holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        ImageView icon = holder.itemView.findViewById(R.id.iv_collect_fushi_detail);
        TextView desc = holder.itemView.findViewById(R.id.tv_collect_desc_fushi_detail);

        // The same recipe object is changed and bound again at 111 without another setViewData.
        // The test therefore expects the adapter to read the collect flag at bind time.
        RecipeDetailRes recipe = new RecipeDetailRes();
        recipe.setCollect(true);
        adapter.setViewData(recipe);
        adapter.onBindViewHolder(holder, 0);
        assertTrue(icon.isSelected());
        assertEquals("收藏成功", desc.getText().toString());

        recipe.setCollect(false);
        adapter.onBindViewHolder(holder, 0);
        assertFalse(icon.isSelected());
        assertEquals("喜欢就收藏一下吧", desc.getText().toString());

        // Two clicks must reach the callback only once. The second click in a row is expected to
        // be swallowed.
        icon.performClick();
        icon.performClick();
        assertEquals(1, taps[0]);
    }

    @Test
    public void waterfallShowsItsTitleOverTheListAndAppendsAStagedPageOnce() {
        // The override hands back the helper it receives unchanged.
        StaggedWrapperAdapter adapter = new StaggedWrapperAdapter(context) {
            @Override
            public StaggeredGridLayoutHelper wrapperLayoutHelper(StaggeredGridLayoutHelper layoutHelper) {
                return layoutHelper;
            }
        };
        // Before any data is set the adapter reports no items.
        assertEquals(0, adapter.getItemCount());
        adapter.setTitleData("更多菜谱推荐");
        // cards(1, 2) gives two cards with ids 1 and 2, titled with those ids.
        adapter.setSolidListData(cards(1, 2));
        StaggeredWrapperVH holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("更多菜谱推荐", holder.getTvTitle().getText().toString());
        assertEquals(2, holder.getRvList().getAdapter().getItemCount());

        // The three cards with ids 3 to 5 are expected to show after the next bind, following the
        // first two.
        adapter.loadMoreRecipeList(cards(3, 5));
        adapter.onBindViewHolder(holder, 0);
        // An UNSPECIFIED height lets the item grow to hold every card, so the inner list lays out
        // all five as children.
        holder.itemView.measure(exactly(1080), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        holder.itemView.layout(0, 0, 1080, holder.itemView.getMeasuredHeight());
        assertEquals(5, holder.getRvList().getChildCount());
        TextView lastTitle = holder.getRvList().getChildAt(4).findViewById(R.id.tv_tag_title);
        assertEquals("菜谱5", lastTitle.getText().toString());

        // One more bind, with no new page loaded, is expected to bring the inner list back to the
        // two cards from setSolidListData. So the loaded page counts on a single bind only.
        adapter.onBindViewHolder(holder, 0);
        assertEquals(2, holder.getRvList().getAdapter().getItemCount());
    }

    @Test
    public void ratioImageTakesItsRatioFromItsAttributes() {
        // The ratio is based on width by default. A 301 px exact width gives 301 / 1.5 = 200.67,
        // and the test expects 200, so the result is truncated. The exact 50 px height is
        // overridden.
        RatioCornerImageView byWidth = new RatioCornerImageView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, "1.5").build());
        byWidth.measure(exactly(301), exactly(50));
        assertEquals(200, byWidth.getMeasuredHeight());

        // With baseOnWidth false the height leads: 200 * 1.5 = 300 wide, overriding the exact 50
        // px width.
        RatioCornerImageView byHeight = new RatioCornerImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ratio, "1.5").addAttribute(R.attr.baseOnWidth, "false").build());
        byHeight.measure(exactly(50), exactly(200));
        assertEquals(300, byHeight.getMeasuredWidth());

        // Without attributes both exact specs are kept as given.
        RatioCornerImageView none = new RatioCornerImageView(context);
        none.measure(exactly(300), exactly(50));
        assertEquals(50, none.getMeasuredHeight());
    }

    private static int exactly(int px) {
        return View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY);
    }

    /**
     * Builds cards for ids from through to inclusive; from greater than to gives an empty list.
     * Each card's title and content id are built from its id, as the waterfall test's title check
     * expects.
     */
    private static List<SolidFoodItemVO> cards(int from, int to) {
        List<SolidFoodItemVO> list = new ArrayList<>();
        for (long id = from; id <= to; id++) {
            list.add(new SolidFoodItemVO(1, new SolidFoodRecipeItemVO(id, "菜谱" + id, null, null, 10L, 2L,
                    String.valueOf(id), null, null, false)));
        }
        return list;
    }
}
