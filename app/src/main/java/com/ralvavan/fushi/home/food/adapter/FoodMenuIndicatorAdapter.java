/*
 * Supplies the tab titles for a MagicIndicator CommonNavigator, one MyTitleView per string in the
 * list. Selection shows only through the titles themselves: the selected one becomes darker, bold
 * and 16sp, the others grey and 12sp. No indicator view is returned. Taps are forwarded by
 * position to an optional listener set through setItemClickListener.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.utils.ScreenUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FoodMenuIndicatorAdapter extends CommonNavigatorAdapter {
    private List<String> titles;
    /**
     * These are color resource ids, not color values; MyTitleView resolves them through
     * ContextCompat.
     */
    private int normalTitleColor = R.color.base_999999;
    private int selectTitleColor = R.color.base_222222;
    private float textSize = 12f;
    private float textSizeBig = 16f;
    private OnItemClickListener itemClickListener;

    public FoodMenuIndicatorAdapter(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        MyTitleView myTitleView = new MyTitleView(context);
        // Width depends only on character count. A title of three or more characters is 72dp wide,
        // a title of one or two is 45dp, and dp2px converts the value to pixels.
        if(titles.get(position).length()>2) {
            myTitleView.setWidth(ScreenUtils.dp2px(72));
        }else{
            myTitleView.setWidth(ScreenUtils.dp2px(45));
        }
        myTitleView.setText(titles.get(position));
        myTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the click is dropped.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
        return myTitleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        return null;
    }

    /**
     * An inner, non-static class, so init can read the enclosing adapter's color and size fields.
     */
    public class MyTitleView extends SimplePagerTitleView {
        public MyTitleView(Context context) {
            super(context);
            init();
        }

        private void init() {
            setPadding(0, 0, 0, 0);
            setNormalColor(ContextCompat.getColor(getContext(), normalTitleColor));
            setSelectedColor(ContextCompat.getColor(getContext(), selectTitleColor));
            setTextSize(textSize);
        }

        @Override
        public void onSelected(int index, int totalCount) {
            super.onSelected(index, totalCount);
            setScale(true);
        }

        @Override
        public void onDeselected(int index, int totalCount) {
            super.onDeselected(index, totalCount);
            setScale(false);
        }

        /**
         * Toggles fake bold on the text paint together with the size. A selected title goes from
         * 12 to 16, and returns to 12 when deselected.
         */
        public void setScale(boolean big) {
            getPaint().setFakeBoldText(big);
            if (big) {
                setTextSize(textSizeBig);
            } else {
                setTextSize(textSize);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }
}
