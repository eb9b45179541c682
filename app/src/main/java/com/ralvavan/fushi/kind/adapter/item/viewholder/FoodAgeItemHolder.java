/*
 * Binds one age cell, setting its background image and name. On a tap it routes to a tag list
 * page, passing the bound bean's id and name.
 */
package com.ralvavan.fushi.kind.adapter.item.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.home.food.bottom.data.AgeItemBean;
import com.ralvavan.fushi.utils.ARouterEx;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class FoodAgeItemHolder extends RecyclerView.ViewHolder {
    private RelativeLayout mBg;
    private TextView mText;
    private AgeItemBean mData;

    public FoodAgeItemHolder(View itemView) {
        super(itemView);
        mBg = itemView.findViewById(R.id.fushi_home_item_age_cell_img);
        mText = itemView.findViewById(R.id.fushi_home_item_age_cell_text);
        // throttleFirst lets the first tap through and drops any more within one second, so a fast
        // double tap opens only one page. The empty error consumer keeps RxJava from rethrowing
        // stream errors as OnErrorNotImplementedException.
        RxView.clicks(itemView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // mData stays null until updateData is first called, so a tap before
                        // binding does nothing.
                        if(mData!=null){
                            ARouterEx.FuShi.skipToTagListPage(mData.getId(),mData.getName()).navigation();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    public void updateData(AgeItemBean bean){
        mData = bean;
        // The bean must be non-null here; its resId is applied as a background resource.
        mBg.setBackgroundResource(mData.getResId());
        mText.setText(mData.getName());
    }
}
