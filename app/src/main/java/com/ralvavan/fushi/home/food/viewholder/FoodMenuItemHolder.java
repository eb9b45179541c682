/*
 * Binds one meal period of a food menu into a timeline row. The connector lines depend on the
 * row's position, the left marker switches between a normal dot and a highlighted now state, and
 * the right side is filled with dish tags. bindItem is the only entry point: it picks the list
 * entry and sets the timeline visuals. In the now state it calls onBindNow to build cards into
 * flowNow, then onBindFlow rebuilds the tag grid in flowLayout. Both builders clear their
 * container first, so a recycled holder never keeps children from an earlier item.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuDetail;
import com.ralvavan.fushi.home.food.widget.FoodMenuFlowLayout;
import com.ralvavan.fushi.home.food.widget.FoodMenuNowLinearLayout;
import com.ralvavan.fushi.utils.ARouterEx;
import com.ralvavan.fushi.utils.CollectionUtils;
import com.ralvavan.fushi.utils.DateUtil;
import com.ralvavan.fushi.utils.ScreenUtils;

import java.util.List;

public class FoodMenuItemHolder extends RecyclerView.ViewHolder {

    /**
     * Entry set by the latest bindItem call; onBindNow reads this field instead of taking a
     * parameter, so it must be assigned before that call.
     */
    private FoodMenuDetail myItem;

    private TextView    menuType;
    private TextView    menuTime;
    private View        lineTop;
    private View        circleNormal;
    private View        lineBottom;
    private View        rootTag;
    private View        redNow;

    private FoodMenuFlowLayout flowLayout;
    private LinearLayout       flowNow;

    private Context mContext;

    /**
     * This Context, not the item view's, is used to create every child view and to resolve colors
     * and drawables.
     */
    public FoodMenuItemHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        initView(itemView);
    }

    private void initView(View view) {
        menuType = view.findViewById(R.id.menuType);
        menuTime = view.findViewById(R.id.menuTime);
        lineTop = view.findViewById(R.id.lineTop);
        circleNormal = view.findViewById(R.id.circleNormal);
        lineBottom = view.findViewById(R.id.lineBottom);
        rootTag = view.findViewById(R.id.rootTag);
        redNow = view.findViewById(R.id.redNow);
        flowLayout = view.findViewById(R.id.flowLayout);
        flowNow = view.findViewById(R.id.flowNow);
    }

    /**
     * 绑定布局
     *
     * @param items 列表数据
     * @param pos   当前item下标
     * @param isNow 是否是当前菜单
     */
    public void bindItem(List<FoodMenuDetail> items, int pos, boolean isNow) {
        // A null list or null entry returns early and leaves the row showing its previous content;
        // pos is used as given, so it must be a valid index into items.
        if (items == null) {
            return;
        }

        myItem = items.get(pos);
        if (myItem == null) {
            return;
        }

        //判断是否是第一个、最后一个item
        if (pos == 0) {
            // The pos == 0 test runs first, so a one-item list hides the top line but keeps the
            // bottom one visible.
            lineTop.setVisibility(View.INVISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        } else if (pos == items.size() - 1) {
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.INVISIBLE);
        } else {
            lineTop.setVisibility(View.VISIBLE);
            lineBottom.setVisibility(View.VISIBLE);
        }
        //根据当前item是否是当前一小时 决定左侧布局显示
        if (isNow && DateUtil.isInOneHour(myItem.getTime())) {
            // Both isNow and DateUtil.isInOneHour on the item's time must hold. Otherwise the else
            // branch restores the dot and tag and hides flowNow, so a recycled row never stays in
            // the now state.
            circleNormal.setVisibility(View.GONE);
            rootTag.setVisibility(View.GONE);
            redNow.setVisibility(View.VISIBLE);
            flowNow.setVisibility(View.VISIBLE);
            // flowNow is made visible before it is filled. The tag grid below is still bound as
            // well, so a now row shows both the cards and the grid.
            onBindNow();
        } else {
            circleNormal.setVisibility(View.VISIBLE);
            rootTag.setVisibility(View.VISIBLE);
            redNow.setVisibility(View.GONE);
            flowNow.setVisibility(View.GONE);
        }
        menuType.setText(myItem.getTimeDesc());
        menuTime.setText(DateUtil.HHmmssToHHmm(myItem.getTime()));

        //绑定右侧布局
        onBindFlow(myItem.getCalendarDetailList());
    }

    private void onBindNow() {
        if (myItem == null) {
            return;
        }
        // Cleared before the empty check, so an item without dishes leaves flowNow empty instead
        // of showing the previous item's cards.
        flowNow.removeAllViews();
        if (CollectionUtils.isEmpty(myItem.getCalendarDetailList())) {
            return;
        }
        for (FoodMenuDetail.TagBean flowItem : myItem.getCalendarDetailList()) {
            if (flowItem == null) {
                continue;
            }
            // A positive id gets a picture card; any other id gets a plain full-width 40dp text
            // row with the grey tag background.
            if (flowItem.getId() > 0) {
                FoodMenuNowLinearLayout nowLayout = new FoodMenuNowLinearLayout(mContext);
                nowLayout.setData(myItem.getTimeDesc(), flowItem);
                flowNow.addView(nowLayout);
            } else {
                TextView textView = new TextView(mContext);
                textView.setText(flowItem.getTitle());
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                textView.setGravity(Gravity.CENTER);
                int paddingVertical = ScreenUtils.dip2px(mContext, 5);
                int paddingHorizontal = ScreenUtils.dip2px(mContext, 12);
                textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                textView.setTextColor(mContext.getResources().getColor(R.color.base_666666));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.fushi_shape_food_menu_tag_bg));
                flowNow.addView(textView);
                // The cast only works after addView, because LinearLayout supplies
                // LinearLayout.LayoutParams to a child added without params; before that, a new
                // TextView has no layout params.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ScreenUtils.dip2px(mContext, 40);
                layoutParams.setMargins(ScreenUtils.dp2px(8), ScreenUtils.dp2px(8), ScreenUtils.dp2px(8), ScreenUtils.dp2px(6));
                textView.setLayoutParams(layoutParams);
            }
        }
    }

    private void onBindFlow(List<FoodMenuDetail.TagBean> list) {
        // Spacing and zero padding are reapplied on every bind, before the empty check, so an
        // empty list still leaves a cleared grid.
        flowLayout.removeAllViews();
        flowLayout.setSpace(ScreenUtils.dip2px(mContext, 10), ScreenUtils.dip2px(mContext, 8));
        flowLayout.setPadding(0, 0, 0, 0);

        if (CollectionUtils.isEmpty(list)) {
            return;
        }

        // At most the first 12 list positions are read, and a null entry still uses one of them: a
        // 15-item list with a null at index 3 shows 11 tags.
        for (int i = 0; i < list.size() && i < 12; i++) {
            FoodMenuDetail.TagBean flowItem = list.get(i);

            if (flowItem == null) {
                continue;
            }

            String title = flowItem.getTitle();
            // Doubled single quotes in the title collapse to one, so it''s becomes it's.
            title = title.replace("''", "'");

            TextView textView = new TextView(mContext);
            textView.setText(title);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            // Every cell is a fixed 113dp by 40dp; FoodMenuFlowLayout packs as many as fit on each
            // line.
            textView.setWidth(ScreenUtils.dip2px(mContext, 113));
            textView.setHeight(ScreenUtils.dip2px(mContext, 40));

            boolean isHot = flowItem.getId() > 0;
            if (isHot) {
                textView.setTextColor(mContext.getResources().getColor(R.color.base_DA9116));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.fushi_shape_food_menu_tag_hot_bg));
            } else {
                textView.setTextColor(mContext.getResources().getColor(R.color.base_666666));
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.fushi_shape_food_menu_tag_bg));
            }

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // flowItem is captured from the loop. The id is checked again at click time,
                    // so tags with a non-positive id ignore taps.
                    if (flowItem.getId() > 0) {
                        ARouterEx.FuShi.skipToDetailPage(flowItem.getId(), flowItem.getTitle()).navigation();
                    }
                }
            });

            flowLayout.addView(textView);
        }
    }

}
