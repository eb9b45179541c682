/*
 * Renders an optional single-row section heading in a vlayout page, with the text and background
 * color set through setData. The row exists only while isShow is true. Calling setData with false
 * removes the heading while the adapter stays in the page.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.R;

public class ModuleTitleAdapter extends DelegateAdapter.Adapter<ModuleTitleAdapter.TitleViewHolder> {
    private Context mContext;
    private String title;
    private boolean isShow;
    /**
     * Holds a color resource id, which onBindViewHolder resolves through the context's resources.
     * setData's third argument must therefore be an R.color id.
     */
    private int bgColor = R.color.base_whiteFFF;

    public ModuleTitleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public TitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_food_module_title, parent, false);
        return new TitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TitleViewHolder holder, int position) {
        // The background is re-applied on each bind, so a color changed through setData shows
        // after the refresh.
        holder.titleView.setText(title);
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(bgColor));
    }

    @Override
    public int getItemCount() {
        return isShow ? 1 : 0;
    }

    public void setData(String title, boolean isShow,int bgColor) {
        this.title = title;
        this.isShow = isShow;
        this.bgColor = bgColor;
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getTITLE_ITEM_TYPE();
    }

    /**
     * Caches the title TextView, found once in the inflated layout, so binding only has to set the
     * text.
     */
    class TitleViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            titleView = itemView.findViewById(R.id.titleView);
        }
    }
}
