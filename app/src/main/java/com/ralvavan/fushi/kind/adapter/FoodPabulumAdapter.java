/*
 * Supplies one vlayout section that shows the whole nutrition-function list as a single item laid
 * out linearly. updateData copies the beans into the adapter's own list and refreshes.
 * getItemCount then reports one item while that list has entries, and onBindViewHolder hands the
 * full list to that one holder, which lays out its cells itself.
 */
package com.ralvavan.fushi.kind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.PabulumItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.viewholder.FoodPabulumHolder;

import java.util.ArrayList;
import java.util.List;

public class FoodPabulumAdapter extends DelegateAdapter.Adapter<FoodPabulumHolder> {

    private Context mContext;
    /**
     * Owned by the adapter: updateData clears and refills it, so later changes to the caller's
     * list do not show here.
     */
    private ArrayList<PabulumItemBean> mBeanArrayList = new ArrayList<>();

    public FoodPabulumAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public FoodPabulumHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseItemView baseItemView = (BaseItemView) LayoutInflater.from(mContext).inflate(R.layout.fushi_home_item_layout,viewGroup,false);
        // Every holder gets the same fixed section title; the layout's root view must be a
        // BaseItemView or this cast throws.
        return new FoodPabulumHolder(baseItemView,"营养功能");
    }

    @Override
    public void onBindViewHolder(FoodPabulumHolder holder, int position) {
        // position is ignored because there is at most one item, and it always receives the whole
        // list.
        holder.updateData(mBeanArrayList);
    }


    @Override
    public int getItemCount() {
        //整个网格作为一个条目显示
        if(mBeanArrayList.size()>0){
            return 1;
        }else{
            return 0;
        }
    }

    public void updateData(List<PabulumItemBean> beanArrayList){
        // Null or empty input leaves the list empty, so after the refresh getItemCount returns 0
        // and the section takes no space.
        mBeanArrayList.clear();
        if(beanArrayList != null && beanArrayList.size() > 0){
            mBeanArrayList.addAll(beanArrayList);
        }
        notifyDataSetChanged();
    }
}
