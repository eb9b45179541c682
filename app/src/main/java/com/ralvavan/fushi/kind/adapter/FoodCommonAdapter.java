/*
 * A vlayout DelegateAdapter section that shows all 常见辅食 tags as a single row. The whole bean list
 * is bound into one FoodCommonHolder titled 常见辅食. updateData copies the given list into the
 * adapter's own list, so the row appears only while that list is non-empty.
 */
package com.ralvavan.fushi.kind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.CommonItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.viewholder.FoodCommonHolder;

import java.util.ArrayList;
import java.util.List;

public class FoodCommonAdapter extends DelegateAdapter.Adapter<FoodCommonHolder> {

    private Context mContext;
    private ArrayList<CommonItemBean> mBeanArrayList = new ArrayList<>();

    public FoodCommonAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public FoodCommonHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseItemView baseItemView = (BaseItemView) LayoutInflater.from(mContext).inflate(R.layout.fushi_home_item_layout,viewGroup,false);
        return new FoodCommonHolder(baseItemView,"常见辅食");
    }

    @Override
    public void onBindViewHolder(FoodCommonHolder holder, int position) {
        // Every bind hands over the entire list. position is always 0 here, since the count is at
        // most 1.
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

    public void updateData(List<CommonItemBean> beanArrayList){
        // Clearing first makes each call a full replacement, so a null or empty input hides the
        // row.
        mBeanArrayList.clear();
        if(beanArrayList != null && beanArrayList.size() > 0){
            mBeanArrayList.addAll(beanArrayList);
        }
        notifyDataSetChanged();
    }
}
