/*
 * Feeds the age section into a vlayout page as a single row holding a whole grid. It keeps its own
 * copy of the age beans, reports one item while that copy is non-empty, and on bind hands the full
 * list to a FoodAgeHolder, which lays the beans out in its nested grid. Calling updateData
 * replaces the copy and refreshes the row.
 */
package com.ralvavan.fushi.kind.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.AgeItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.viewholder.FoodAgeHolder;

import java.util.ArrayList;
import java.util.List;

public class FoodAgeAdapter extends DelegateAdapter.Adapter<FoodAgeHolder> {

    private Context mContext;
    /**
     * Owned by this adapter. updateData clears it before refilling, so the caller's list is never
     * held directly.
     */
    private ArrayList<AgeItemBean> mBeanArrayList = new ArrayList<>();

    public FoodAgeAdapter(Context context) {
        this.mContext = context;
        initListData();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public FoodAgeHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        BaseItemView baseItemView = (BaseItemView) LayoutInflater.from(mContext).inflate(R.layout.fushi_home_item_layout,viewGroup,false);
        // Every holder gets the same fixed section title, shown in the item view's top text.
        return new FoodAgeHolder(baseItemView,"月龄");
    }

    @Override
    public void onBindViewHolder(FoodAgeHolder holder, int position) {
        // The position is ignored because there is only ever position 0; the holder receives the
        // whole list and recounts its grid rows.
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

    public void updateData(List<AgeItemBean> beanArrayList){
        mBeanArrayList.clear();
        // A null or empty input falls back to initListData, which adds nothing. The list then
        // stays empty and getItemCount drops to 0, which hides the section.
        if(beanArrayList == null || beanArrayList.size() <=0){
            initListData();
        }else{
            mBeanArrayList.addAll(beanArrayList);
        }
        notifyDataSetChanged();
    }

    private void initListData(){
    }
}
