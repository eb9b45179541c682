/*
 * Binds one recipe-category cell in rows of four: its tag name, an icon, margins that depend on
 * its column, and a throttled click that navigates through ARouterEx. bindItem stores the bean in
 * mItem. The click consumer reads that field only when a click arrives, so navigation follows the
 * most recently bound item. The "all" item shows a bundled drawable and opens the category page.
 * Every other item loads its type image and opens the tag list with its id and tag name.
 */
package com.ralvavan.fushi.home.food.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.CookBookBean;
import com.ralvavan.fushi.utils.ARouterEx;
import com.ralvavan.fushi.utils.ActivityUtils;
import com.ralvavan.fushi.utils.ScreenUtils;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description:辅食菜谱Item布局
 */
public class CookBookHolder extends RecyclerView.ViewHolder {
    /**
     * Read again inside the click consumer, not captured per bind.
     */
    private CookBookBean mItem;
    private LinearLayout llRoot;
    private ImageView image;
    private TextView tvName;
    private Context mContext;

    public CookBookHolder(View view, Context context) {
        super(view);
        this.mContext = context;
        llRoot = view.findViewById(R.id.llRoot);
        image = view.findViewById(R.id.image);
        tvName = view.findViewById(R.id.tvName);
    }

    /**
     * Only a null or empty list is guarded, so position must be a valid index into items.
     */
    public void bindItem(List<CookBookBean> items, int position) {
        if (items == null || items.size() == 0) {
            return;
        }
        mItem = items.get(position);
        if (mItem == null) return;
        // An empty tag name leaves the previous text in place on a recycled view.
        if (!TextUtils.isEmpty(mItem.getTagName())) {
            tvName.setText(mItem.getTagName());
        }
        if (mItem.isAllItem()) {//全部分类的Item显示的Icon，这里为全部分类单独设置
            Glide.with(mContext).load(R.drawable.fushi_cook_book_all).into(image);
        } else {
            if (!ActivityUtils.isDestroy(mContext)) {
                Glide.with(mContext).load(mItem.getTypeImage())
                        .apply(new RequestOptions().placeholder(R.drawable.fushi_home_item_null).fitCenter())
                        .into(image);
            }
        }
        // The margins are converted from dp to pixels so spacing is the same across screen
        // densities.
        int topMargin = ScreenUtils.dp2px(23);
        int bottomMargin = ScreenUtils.dp2px(40);
        // The column inside a row of four. Position 4 gives 0 and a 25dp left margin, position 7
        // gives 3 and a 25dp right margin, and position 6 gives 2 with only vertical margins.
        int pos = position % 4;

        if (pos == 0) {//第一个item 和左边框间距25dp
            // Copying the current params keeps the width and height, and each branch sets all four
            // margins, so a recycled cell drops the side margin from its former column.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(llRoot.getLayoutParams());
            params.setMargins(ScreenUtils.dp2px(25), topMargin, 0, bottomMargin);
            llRoot.setLayoutParams(params);
        } else if (pos == 3) { //最后一个item和右边边框间距25dp
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(llRoot.getLayoutParams());
            params.setMargins(0, topMargin, ScreenUtils.dp2px(25), bottomMargin);
            llRoot.setLayoutParams(params);
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(llRoot.getLayoutParams());
            params.setMargins(0, topMargin, 0, bottomMargin);
            llRoot.setLayoutParams(params);
        }
        //全部分类的跳转到全部分类列表，其它分类Id的跳转到标签列表
        RxView.clicks(llRoot)
                .throttleFirst(1400, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    // throttleFirst lets the first click in each 1400 ms window through and drops
                    // the rest, so a quick double tap navigates only once.
                    @Override
                    public void accept(Object o) {
                        if (mItem.isAllItem()) {
                            ARouterEx.FuShi.skipToFoodKindPaage().navigation();
                        } else {
                            ARouterEx.FuShi.skipToTagListPage(mItem.getId(), mItem.getTagName()).navigation();

                        }
                    }
                }, new Consumer<Throwable>() {
                    // Errors from the click stream end here with no action taken.
                    @Override
                    public void accept(Throwable throwable) {
                    }
                });
    }
}
