/*
 * Plain RecyclerView adapter that lists the dishes of one meal-plan entry, one row per
 * FoodMenuDetail. setData takes the entry and a today flag. Every row is bound with the full
 * detail list, its position and that same flag.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuBean;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuDetail;
import com.ralvavan.fushi.home.food.viewholder.FoodMenuItemHolder;

import java.util.ArrayList;
import java.util.List;

public class FoodMenuItemAdapter extends RecyclerView.Adapter<FoodMenuItemHolder> {
    private Context mContext;
    private FoodMenuBean myBean;
    private List<FoodMenuDetail> detailList;
    private boolean isToday;

    public FoodMenuItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public FoodMenuItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_food_menu_item, parent, false);
        return new FoodMenuItemHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(FoodMenuItemHolder holder, int position) {
        holder.bindItem(detailList, position, isToday);
    }


    @Override
    public int getItemCount() {
        // Stays 0 until setData has supplied a bean whose detail list is non-null.
        return (myBean != null && detailList != null) ? detailList.size() : 0;
    }

    /**
     * myBean must be non-null, because its detail list is read directly. The adapter keeps a
     * reference to the bean's own list.
     */
    public void setData(FoodMenuBean myBean, boolean isToday) {
        this.myBean = myBean;
        this.isToday = isToday;
        this.detailList = new ArrayList<>();
        detailList = this.myBean.getDetailList();
        notifyDataSetChanged();
    }
}
