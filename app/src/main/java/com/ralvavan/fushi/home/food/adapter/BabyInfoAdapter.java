/*
 * Shows at most one row with the baby's avatar, name and sex in a vlayout DelegateAdapter page.
 * The user object arrives through setData. The baby record is re-read from the application's
 * shared info each time getItemCount runs. onBindViewHolder copies the avatar, name and sex from
 * that record onto the user object before handing it to the holder. The row appears only when both
 * objects are present and the baby id is not -999.
 */
package com.ralvavan.fushi.home.food.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.ralvavan.fushi.BaseApplication;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.BabyInfo;
import com.ralvavan.fushi.bean.res.solidfood.FuShiUserInfo;
import com.ralvavan.fushi.home.food.viewholder.BabyInfoHolder;

public class BabyInfoAdapter extends DelegateAdapter.Adapter<BabyInfoHolder> {
    private Context mContext;
    /**
     * Refreshed by getItemCount. onBindViewHolder reads it without a null check, so it relies on
     * the count being 1 only when this is non-null.
     */
    private BabyInfo babyInfo;
    private FuShiUserInfo userInfo;

    public BabyInfoAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public BabyInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fushi_item_food_babyinfo, parent, false);
        return new BabyInfoHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(BabyInfoHolder holder, int position) {
        String babyDp = babyInfo.getBabyDp();
        // An empty or null avatar string falls back to the string form of the local avatar.
        if (TextUtils.isEmpty(babyDp)) {
            userInfo.setAvatar(babyInfo.getLocalBabyAvator(holder.itemView.getContext()).toString());
        } else {
            userInfo.setAvatar(babyDp);
        }
        // These setters write into the object passed to setData, so the caller's instance sees the
        // new values too.
        userInfo.setBabyName(babyInfo.getBabyName());
        userInfo.setSexId(babyInfo.getSexId());
        holder.bindItem(userInfo);
    }

    @Override
    public int getItemCount() {
        babyInfo = BaseApplication.getShareInfo().getBabyInfo().getValue();
        return (babyInfo == null || -999L == babyInfo.getBabyId()) ? 0 : (userInfo != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return AdapterTypeConstants.INSTANCE.getBABY_INFO_ITEM_TYPE();
    }

    public void setData(FuShiUserInfo userInfo) {
        this.userInfo = new FuShiUserInfo();
        this.userInfo = userInfo;
        notifyDataSetChanged();
    }
}
