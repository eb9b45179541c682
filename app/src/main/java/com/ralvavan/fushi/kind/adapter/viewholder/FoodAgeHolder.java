/*
 * Builds the age section: it sets the section title and fills the item view's recycler with a
 * 3-column grid backed by FoodAgeItemAdapter. An item decoration adds spacing around each cell
 * from its row and column. updateData sets rowCount first and only then passes the list to the
 * inner adapter, so the decoration knows which row is last when the grid lays out.
 */
package com.ralvavan.fushi.kind.adapter.viewholder;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.home.food.bottom.data.AgeItemBean;
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView;
import com.ralvavan.fushi.kind.adapter.item.FoodAgeItemAdapter;
import com.ralvavan.fushi.utils.ScreenUtils;

import java.util.ArrayList;

public class FoodAgeHolder extends RecyclerView.ViewHolder {

    private FoodAgeItemAdapter mFoodAgeItemAdapter;
    /**
     * Number of grid rows, which is the ceiling of the item count divided by 3, or 0 when there
     * are no items. The decoration reads it to find the last row.
     */
    private int rowCount = 0;   //适配布局显示的时候分隔线的显示

    public FoodAgeHolder(BaseItemView itemView, String title) {
        super(itemView);
        itemView.topText.setText(title);
        GridLayoutManager layoutManager = new GridLayoutManager(itemView.getContext(), 3);
        itemView.contentRecycler.setLayoutManager(layoutManager);
        mFoodAgeItemAdapter = new FoodAgeItemAdapter(itemView.getContext());
        itemView.contentRecycler.setAdapter(mFoodAgeItemAdapter);
        itemView.contentRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //这里处理view的上下左右的间隔
                int position = parent.getChildLayoutPosition(view) + 1;
                // Turning the layout position into a 1-based number makes the division give the
                // row by ceiling. For layout position 4: position is 5, 5/3 = 1 with remainder 2,
                // so the cell is in row 2 and column 2.
                int rowNumber = position / 3;
                // Column numbers run 1 and 2 for the first two cells of a row and 0 for the third.
                // For example, position 6 gives remainder 0.
                int columnNumber = position % 3;
                if (columnNumber > 0) {
                    rowNumber++;
                }
                int top = 0;
                // Only the first row gets 24dp of top space.
                if(rowNumber == 1){
                    top += 24;
                }
                int bottom = 0;
                // Only the last row gets 40dp of bottom space. While rowCount is 0, no row
                // matches.
                if(rowNumber == rowCount){
                    bottom+= 40;
                }
                int right = 0;
                // The first and second columns get 5dp on their right, and the third column gets
                // none.
                if(columnNumber == 1 || columnNumber == 2){
                    right+= 5;
                }

                outRect.set(0,getPxFromDp(top), getPxFromDp(right), getPxFromDp(bottom));
            }
        });
    }

    public void updateData(ArrayList<AgeItemBean> beanArrayList) {
        if(beanArrayList != null && beanArrayList.size() > 0){
            // Ceiling of size/3. With 7 beans, 7/3 = 2 and the remainder is 1, so rowCount becomes
            // 3.
            rowCount = beanArrayList.size() / 3;
            if(beanArrayList.size() % 3 > 0){
                rowCount++;
            }
        }else{
            rowCount = 0;
        }
        mFoodAgeItemAdapter.updateData(beanArrayList);
    }

    private int getPxFromDp(int dp) {
        // Converts dp to pixels through the application context, so the holder's own context is
        // not needed.
        return ScreenUtils.dip2px(BaseApplication.appContext, dp);
    }
}
