/*
 * Feeds a single footer row to a vlayout DelegateAdapter: getItemCount returns 1 or 0 depending on
 * isAllLoaded, so the row appears or vanishes as a whole. setData is the only way to change the
 * flag and the background, and it refreshes the adapter so the next bind applies both.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.R;

/**
 * The footer row shown once every recipe of the feed is loaded.
 */
public class LoadAllAdapter extends DelegateAdapter.Adapter<LoadAllAdapter.LoadAllViewHolder> {
    private Context mContext;
    private boolean isAllLoaded;
    /**
     * Holds a color resource id, not a color value; this default applies until setData passes
     * another.
     */
    private int bgColor = R.color.base_f5f5f5;

    public LoadAllAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public LoadAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_home_item_load_all, parent, false);
        return new LoadAllViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LoadAllViewHolder holder, int position) {
        // The resource is looked up on every bind, so a bgColor changed by setData shows once the
        // refresh rebinds the row.
        holder.itemView.setBackgroundColor(mContext.getResources().getColor(bgColor));
    }

    @Override
    public int getItemCount() {
        // False gives zero rows, so nothing of the footer shows while recipes are still loading.
        return isAllLoaded ? 1 : 0;
    }

    /**
     * bgColor must be a color resource id such as R.color.base_f5f5f5, not an ARGB value.
     */
    public void setData(boolean isAllLoaded, int bgColor) {
        this.isAllLoaded = isAllLoaded;
        this.bgColor = bgColor;
        // A full refresh covers both adding or removing the row and recoloring it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The only row always reports the shared load-more type; onCreateViewHolder ignores
        // viewType.
        return AdapterTypeConstants.INSTANCE.getLOAD_MORE_ITEM_TYPE();
    }

    static class LoadAllViewHolder extends RecyclerView.ViewHolder {

        LoadAllViewHolder(View itemView) {
            super(itemView);
        }
    }
}
