/*
 * Shows the pabulum section as a titled 4-column grid backed by FoodPabulumItemAdapter. Cell
 * spacing follows the same rules as the common-foods grid: 24dp above the first row, 24dp below
 * each inner row and 40dp below the last one. The decoration is added once in the constructor and
 * reads rowCount each time cells are laid out. For that reason, updateData must set rowCount
 * before it passes the beans to the inner adapter.
 */
package com.ralvavan.fushi.kind.adapter.viewholder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.home.food.bottom.data.PabulumItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.item.FoodPabulumItemAdapter;
import com.ralvavan.fushi.utils.ScreenUtils;

import java.util.ArrayList;

public class FoodPabulumHolder extends RecyclerView.ViewHolder {

    private FoodPabulumItemAdapter mFoodPabulumItemAdapter;
    /**
     * Holds the ceiling of the bean count over 4. It drops back to 0 for a null or empty list.
     */
    private int rowCount = 0;//用于显示布局的时候分隔线的显示

    public FoodPabulumHolder(BaseItemView itemView, String title) {
        super(itemView);

        itemView.topText.setText(title);
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 4);
        itemView.contentRecycler.setLayoutManager(layoutManager);
        mFoodPabulumItemAdapter = new FoodPabulumItemAdapter(itemView.getContext());
        itemView.contentRecycler.setAdapter(mFoodPabulumItemAdapter);
        itemView.contentRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //这里处理view的上下左右的间隔
                int position = parent.getChildLayoutPosition(view) + 1;
                // The 1-based position gives the row by rounding up. Layout position 3 becomes 4,
                // which is exactly row 1. Layout position 4 becomes 5, which is row 2.
                int rowNumber = position / 4;
                if (position % 4 > 0) {
                    rowNumber++;
                }
                int top = 0;
                if (rowNumber == 1) {
                    top += 24;
                }
                int bottom = 0;
                // Comparing against rowCount picks out the last row for the larger 40dp gap, and
                // every other row gets 24dp.
                if (rowNumber == rowCount ) {
                    bottom = 40;
                }else{
                    bottom+= 24;
                }
                int right = 0;
                outRect.set(0,getPxFromDp(top), getPxFromDp(right), getPxFromDp(bottom));

            }
        });
    }

    public void updateData(ArrayList<PabulumItemBean> beanArrayList){
        if(beanArrayList != null && beanArrayList.size() > 0){
            // With 8 beans this gives exactly 2 rows and no remainder step. With 10 beans, 10/4 =
            // 2 plus the remainder gives 3.
            rowCount = beanArrayList.size() / 4;
            if(beanArrayList.size() % 4 > 0){
                rowCount ++;
            }
        }else{
            rowCount = 0;
        }
        mFoodPabulumItemAdapter.updateData(beanArrayList);
    }

    private int getPxFromDp(int dp){
        return ScreenUtils.dip2px(BaseApplication.appContext,dp);
    }
}
