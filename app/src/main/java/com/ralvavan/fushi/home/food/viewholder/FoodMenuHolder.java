/*
 * Shows a meal-plan card with a tab strip of days above a nested list of meal items, or a guide
 * view with a plain tab strip. showContentView or bindItem stores the day list and the alternative
 * list, then initIndicator builds the titles, wires tab clicks and selects a starting tab. Each
 * tab selection goes through changeView, which sets the swap button, the boss-talk text and the
 * content area, and then the item adapter receives that day's bean. The swap button cycles through
 * today's plan and up to two alternatives using a counter kept for the holder's lifetime.
 * showGuideView only builds seven titles and highlights today, with no data.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuBean;
import com.ralvavan.fushi.bean.res.solidfood.SolidFoodsHomeRes;
import com.ralvavan.fushi.home.food.adapter.FoodMenuIndicatorAdapter;
import com.ralvavan.fushi.home.food.adapter.FoodMenuItemAdapter;
import com.ralvavan.fushi.utils.DateUtil;
import com.ralvavan.fushi.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class FoodMenuHolder extends RecyclerView.ViewHolder {
    /**
     * Index of today's tab. Index 2 is titled yesterday, 4 tomorrow, and every other index gets
     * DateUtil.getWeekDay with its offset from 3.
     */
    private final int todayTab = 3;

    private Context mContext;
    private MagicIndicator indicator;
    private View cardRoot;
    private ImageView ivChange;
    private RecyclerView recyclerView;
    private View bossTalkRoot;
    private TextView bossTalkTv;
    private View guideRoot;
    private View contentRoot;
    //餐单列表适配器
    private FoodMenuItemAdapter itemAdapter;
    //一周日历菜单列表
    private List<FoodMenuBean> calendarList;
    //换一换列表
    private List<FoodMenuBean> changeCalendarList;
    //换一换点击次数
    private int changeNum = 0;

    public FoodMenuHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        initView(itemView);
        initData();
    }

    private void initView(View view) {
        indicator = view.findViewById(R.id.indicator);

        cardRoot = view.findViewById(R.id.cardRoot);
        ivChange = view.findViewById(R.id.ivChange);
        recyclerView = view.findViewById(R.id.recyclerview);
        bossTalkRoot = view.findViewById(R.id.bossTalkRoot);
        bossTalkTv = view.findViewById(R.id.bossTalkTv);
        guideRoot = view.findViewById(R.id.guideRoot);
        contentRoot = view.findViewById(R.id.contentRoot);

        ivChange.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // changeNum is incremented before the switch. The first click gives 1 and
                        // shows alternative 0, the second gives 2 and shows alternative 1, and the
                        // third gives 0 and restores today through changeView. Cases 1 and 2 only
                        // swap the adapter data and the boss-talk text, so visibilities set for
                        // today stay as they were.
                        if (changeCalendarList != null) {
                            changeNum++;
                            switch (changeNum % 3) {
                                case 0:
                                    changeView(todayTab);
                                    itemAdapter.setData(calendarList.get(todayTab), true);
                                    break;
                                case 1:
                                    if (changeCalendarList.size() > 0) {
                                        itemAdapter.setData(changeCalendarList.get(0), true);
                                        bossTalkTv.setText(changeCalendarList.get(0).getBossTalk());
                                    }
                                    break;
                                case 2:
                                    if (changeCalendarList.size() > 1) {
                                        itemAdapter.setData(changeCalendarList.get(1), true);
                                        bossTalkTv.setText(changeCalendarList.get(1).getBossTalk());
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // The toast shows only when the alternative list is null. With an
                            // empty list the counter still advances, and cases 1 and 2 change
                            // nothing.
                            ToastUtils.toast("没有餐单可换了奥");
                        }
                    }
                }
        );
        // Setting a listener makes the guide area clickable, so taps on it are consumed even
        // though the body is empty.
        guideRoot.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }
        );
    }

    /**
     * The adapter is created once per holder, and later binds only push new data into it through
     * setData.
     */
    private void initData() {
        itemAdapter = new FoodMenuItemAdapter(mContext);
        recyclerView.setAdapter(itemAdapter);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(llm);
    }

    /**
     * Needs calendarList to be set, and the tab count equals its size. With 7 entries the titles
     * come from getWeekDay(-3), getWeekDay(-2), yesterday, today, tomorrow, getWeekDay(2) and
     * getWeekDay(3).
     */
    private void initIndicator() {
        List<String> tabTitle = new ArrayList<>();
        for (int i = 0; i < calendarList.size(); i++) {
            if (i == todayTab) {
                tabTitle.add("今日餐单");
            } else if (i == 2) {
                tabTitle.add("昨日");
            } else if (i == 4) {
                tabTitle.add("明日");
            } else {
                tabTitle.add(DateUtil.getWeekDay(i - todayTab));
            }
        }
        //初始化指示器
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        FoodMenuIndicatorAdapter indicatorAdapter = new FoodMenuIndicatorAdapter(tabTitle);
        indicatorAdapter.setItemClickListener(new FoodMenuIndicatorAdapter.OnItemClickListener() {
            // The flag passed to the adapter is true only for tab 3.
            @Override
            public void onItemClick(int position) {
                changeView(position);
                itemAdapter.setData(calendarList.get(position), position == todayTab);
            }
        });
        commonNavigator.setAdapter(indicatorAdapter);
        indicatorAdapter.notifyDataSetChanged();
        indicator.setNavigator(commonNavigator);
        //设置Tab
        if (calendarList.size() > todayTab) {
            // With at least four entries, today's tab is selected. Otherwise tab 0 is selected
            // with the flag false, which needs at least one entry.
            changeView(todayTab);
            itemAdapter.setData(calendarList.get(todayTab), true);
        } else {
            changeView(0);
            itemAdapter.setData(calendarList.get(0), false);
        }
    }

    /**
     * A null response returns early and keeps the previous lists, tabs and counter.
     */
    public void bindItem(SolidFoodsHomeRes data) {
        if (data == null) return;
        calendarList = data.getCalendarList();
        changeCalendarList = data.getChangeCalendarList();
        initIndicator();
    }

    private void changeView(int pos) {
        // Moves the indicator highlight. Tab clicks and the swap cycle both come through here
        // before the adapter gets new data.
        indicator.onPageSelected(pos);
        //只有今日餐单且有换一换数据时显示换一换按钮
        if (todayTab == pos && changeCalendarList != null && changeCalendarList.size() > 0) {
            ivChange.setVisibility(View.VISIBLE);
        } else {
            ivChange.setVisibility(View.GONE);
        }
        // pos must be a valid index. A null bean hides both the boss-talk area and the content
        // area.
        FoodMenuBean foodMenuBean = calendarList.get(pos);
        if (foodMenuBean != null
                && !TextUtils.isEmpty(foodMenuBean.getBossTalk())) {
            bossTalkRoot.setVisibility(View.VISIBLE);
            bossTalkTv.setText(foodMenuBean.getBossTalk());
        } else {
            bossTalkRoot.setVisibility(View.GONE);
            // The text is cleared so a later swap or rebind does not briefly show stale text.
            bossTalkTv.setText("");
        }

        // The content area is shown only when the day's detail list has at least one entry.
        if (foodMenuBean != null
                && foodMenuBean.getDetailList() != null
                && foodMenuBean.getDetailList().size() > 0) {
            contentRoot.setVisibility(View.VISIBLE);
        } else {
            contentRoot.setVisibility(View.GONE);
        }
    }

    /**
     * 展示main content
     *
     * @param data
     */
    public void showContentView(SolidFoodsHomeRes data) {
        // The visibility is switched before binding, so the card is shown even if data is null and
        // bindItem returns early.
        guideRoot.setVisibility(View.GONE);
        cardRoot.setVisibility(View.VISIBLE);
        bindItem(data);
    }

    /**
     * 展示guide content
     */
    public void showGuideView() {
        // The seven titles use the same naming rule as initIndicator. No click listener is wired
        // here.
        guideRoot.setVisibility(View.VISIBLE);
        cardRoot.setVisibility(View.GONE);
        List<String> tabTitle = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            if (i == todayTab) {
                tabTitle.add("今日餐单");
            } else if (i == 2) {
                tabTitle.add("昨日");
            } else if (i == 4) {
                tabTitle.add("明日");
            } else {
                tabTitle.add(DateUtil.getWeekDay(i - todayTab));
            }
        }
        //初始化指示器
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        FoodMenuIndicatorAdapter indicatorAdapter = new FoodMenuIndicatorAdapter(tabTitle);
        commonNavigator.setAdapter(indicatorAdapter);
        indicator.setNavigator(commonNavigator);
        // Today is selected on the navigator directly, because changeView would read calendarList,
        // which this path does not need.
        commonNavigator.onPageSelected(todayTab);
    }

}
