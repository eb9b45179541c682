/*
 * Binds one cell of a two-column list of food articles: a title, an icon whose size and default
 * image depend on the column, and a throttled click that hands the item's client URL to
 * H5LinkSkipper. bindItem stores the bean in mItem, then sets the root margins and icon size for
 * the left or right column. It then calls setIconView, which reads mItem to choose between the
 * remote icon and a bundled left or right drawable. The click consumer also reads mItem when the
 * click happens.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FoodKnow;
import com.ralvavan.fushi.utils.GlideHelper;
import com.ralvavan.fushi.utils.H5LinkSkipper;
import com.ralvavan.fushi.utils.ScreenUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description:辅食小百科 Item ViewHolder
 */
public class FoodKnowHolder extends RecyclerView.ViewHolder {
    private FoodKnow mItem;
    private RelativeLayout rlRoot;
    private TextView titleView;
    private ImageView iconView;
    private Context mContext;

    public FoodKnowHolder(View view, Context context) {
        super(view);
        this.mContext = context;
        rlRoot = view.findViewById(R.id.rlRoot);
        titleView = view.findViewById(R.id.titleView);
        iconView = view.findViewById(R.id.iconView);
    }

    /**
     * Only a null or empty list is guarded, so position must be a valid index.
     */
    public void bindItem(List<FoodKnow> items, int position) {
        if (items == null || items.size() == 0) {
            return;
        }
        mItem = items.get(position);
        if (mItem == null) return;
        titleView.setText(mItem.getTitle());

        // Even positions form the left column: 0, 2 and 4 are left, and 1 and 3 are right.
        if (position % 2 == 0) {
            //左边的Item
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(rlRoot.getLayoutParams());
            // The root params are rebuilt from the current size with all margins given, so a
            // recycled former right cell loses its 8dp right margin.
            relParam.setMargins(ScreenUtils.dp2px(9), 0, 0, 0);
            rlRoot.setLayoutParams(relParam);

            // The cast requires the icon's parent to be a RelativeLayout. The params are changed
            // in place and then reassigned so the new size triggers a layout pass.
            RelativeLayout.LayoutParams reParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            // The left column uses a 39x48dp icon, and the right column uses 50x53dp.
            reParams.width = ScreenUtils.dp2px(39);
            reParams.height = ScreenUtils.dp2px(48);
            iconView.setLayoutParams(reParams);
            // Must run after mItem is assigned above, because setIconView reads it.
            setIconView(true);
        } else {
            //右边的Item
            RelativeLayout.LayoutParams relParam = new RelativeLayout.LayoutParams(rlRoot.getLayoutParams());
            relParam.setMargins(0, 0, ScreenUtils.dp2px(8), 0);
            rlRoot.setLayoutParams(relParam);

            RelativeLayout.LayoutParams reParams = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
            reParams.width = ScreenUtils.dp2px(50);
            reParams.height = ScreenUtils.dp2px(53);
            iconView.setLayoutParams(reParams);
            setIconView(false);
        }
        RxView.clicks(rlRoot)
                .throttleFirst(1400, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        // The item is checked again at click time because the consumer reads the
                        // field, not a value captured at bind.
                        if (mItem != null) {
                            H5LinkSkipper.newInstance().skip(mItem.getClientUrl());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }

    /**
     * 设置Icon
     *
     * @param isLeft
     */
    private void setIconView(boolean isLeft) {
        // Loads go through the application context, so they are not bound to the hosting
        // activity's lifecycle.
        if (mItem != null && !TextUtils.isEmpty(mItem.getIconUrl())) {
            Glide.with(BaseApplication.appContext).load(mItem.getIconUrl())
                    .apply(GlideHelper.getNormalOptions(mContext))
                    .into(iconView);
        } else {
            // With no icon URL, the bundled image matches the column so it fits the size set in
            // bindItem.
            int res;
            if (isLeft) {
                res = R.drawable.fushi_food_know_item_left;
            } else {
                res = R.drawable.fushi_food_know_item_right;
            }
            Glide.with(BaseApplication.appContext).load(res).into(iconView);
        }
    }
}
