/*
 * Displays feeding-knowledge entries as a two-column vlayout grid section with 32dp of space below
 * it. setData swaps in the list reference and refreshes. The count is 0 until then, or when
 * setData is given null. Each holder gets the full list with its position and picks its own entry.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FoodKnow;
import com.ralvavan.fushi.home.food.viewholder.FoodKnowHolder;
import com.ralvavan.fushi.utils.ScreenUtils;

import java.util.List;

public class FoodKnowAdapter extends DelegateAdapter.Adapter<FoodKnowHolder> {
    private Context context;
    private List<FoodKnow> relaList;
    private GridLayoutHelper gridLayoutHelper;

    public FoodKnowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        gridLayoutHelper = new GridLayoutHelper(2);
        // With auto-expand off, an incomplete last row keeps the column width: 3 entries give a
        // full row of two and a half-width third cell.
        gridLayoutHelper.setAutoExpand(false);
        // dp2px turns the 32dp margin into pixels for the current screen density.
        gridLayoutHelper.setMarginBottom(ScreenUtils.dp2px(32));
        return gridLayoutHelper;
    }

    @Override
    public FoodKnowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fushi_item_food_know, parent, false);
        return new FoodKnowHolder(view, context);
    }

    @Override
    public void onBindViewHolder(FoodKnowHolder holder, int position) {
        holder.bindItem(relaList, position);
    }

    @Override
    public int getItemCount() {
        return relaList == null ? 0 : relaList.size();
    }

    public void setData(List<FoodKnow> relaList) {
        this.relaList = relaList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getFOOD_KNOW_ITEM_TYPE();
    }
}
