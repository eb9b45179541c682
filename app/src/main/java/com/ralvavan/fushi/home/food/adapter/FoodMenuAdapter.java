/*
 * Shows a single meal-plan section in a vlayout page, passing the whole home-screen response to
 * FoodMenuHolder. setData stores the response and its calendar list. getItemCount then decides
 * visibility from that stored data, so nothing shows until setData has received a non-null
 * response.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuBean;
import com.ralvavan.fushi.bean.res.solidfood.SolidFoodsHomeRes;
import com.ralvavan.fushi.home.food.viewholder.FoodMenuHolder;
import com.ralvavan.fushi.utils.AgeUtils;

import java.util.List;

public class FoodMenuAdapter extends DelegateAdapter.Adapter<FoodMenuHolder> {
    private Context mContext;
    private List<FoodMenuBean> calendarList;
    private SolidFoodsHomeRes solidFoodsHomeRes;

    public FoodMenuAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public FoodMenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_food_menu, parent, false);
        return new FoodMenuHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(FoodMenuHolder holder, int position) {
        BaseApplication.getShareInfo().getBabyInfo();
        holder.showContentView(solidFoodsHomeRes);
    }

    @Override
    public int getItemCount() {
        if (calendarList != null && calendarList.size() > 0) {
            // The row appears only when three things hold: the calendar list has entries, AgeUtils
            // reports the birthday as past six months, and the user's phase is not 0. For example,
            // a non-empty calendar, an older baby and phase 2 give 1; the same data with phase 0
            // gives 0.
            if (!AgeUtils.isGreaterThan6Month(solidFoodsHomeRes.getUserInfo().getBirthDay())) {
                return 0;
            }else if(solidFoodsHomeRes.getUserInfo().getPhase()==0){
                    return 0;
            }
            return 1;
        } else {
            return 0;
        }
    }

    public void setData(SolidFoodsHomeRes solidFoodsHomeRes) {
        // A null response is ignored, which keeps the previous data and skips the refresh.
        if (solidFoodsHomeRes == null) {
            return;
        }
        this.solidFoodsHomeRes = solidFoodsHomeRes;
        calendarList = solidFoodsHomeRes.getCalendarList();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getFOOD_MENU_ITEM_TYPE();
    }
}
