/*
 * Lays out recipe categories as a four-column vlayout grid section, one cell per list entry.
 * setData appends an extra "全部食谱" entry, flagged true, after the supplied items. A list of 7
 * categories therefore yields 8 cells, with that entry last. Each holder receives the whole list
 * plus its own position.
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
import com.ralvavan.fushi.bean.res.solidfood.CookBookBean;
import com.ralvavan.fushi.home.food.viewholder.CookBookHolder;

import java.util.ArrayList;
import java.util.List;

public class CookBookAdapter extends DelegateAdapter.Adapter<CookBookHolder> {
    private Context context;
    private List<CookBookBean> relaList;
    private GridLayoutHelper gridLayoutHelper;

    public CookBookAdapter(Context context) {
        this.context = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        gridLayoutHelper = new GridLayoutHelper(4);
        return gridLayoutHelper;
    }

    @Override
    public CookBookHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fushi_item_cook_book, parent, false);
        return new CookBookHolder(view, context);
    }

    @Override
    public void onBindViewHolder(CookBookHolder holder, int position) {
        holder.bindItem(relaList, position);
    }

    @Override
    public int getItemCount() {
        return relaList == null ? 0 : relaList.size();
    }

    /**
     * The entry is added to the list object passed in, not to a copy, so the caller's list grows
     * by one. A null list throws NullPointerException on the add.
     */
    public void setData(List<CookBookBean> relaList) {
        this.relaList = new ArrayList<>();
        this.relaList = relaList;
        this.relaList.add(new CookBookBean("全部食谱",true));
        notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getCOOK_BOOK_ITEM_TYPE();
    }
}
