/*
 * Fills the user-info row of a recycler list from a FuShiUserInfo: the avatar, a greeting built
 * from the baby's name and age text, and the tips line. The constructor looks up the four views
 * and registers the holder as click listener for the photo and title, and bindItem does all the
 * drawing. In one bind the avatar can be requested twice, first with the shared avatar options and
 * then with phase-specific placeholder options, and the later Glide request on the same ImageView
 * replaces the earlier one.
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
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FuShiUserInfo;
import com.ralvavan.fushi.utils.ActivityUtils;
import com.ralvavan.fushi.utils.GlideHelper;

/**
 * Description:用户信息item及宝宝年龄区间
 */
public class BabyInfoHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Used both as the Glide context and for the ActivityUtils.isDestroy check made before every
     * network image load.
     */
    private Context mContext;
    private TextView titleView;
    private TextView descView;
    private ImageView photoView;
    /**
     * Public, unlike the other views, so code outside the holder can reach the row root.
     */
    public LinearLayout llRoot;

    public BabyInfoHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        titleView = itemView.findViewById(R.id.titleView);
        descView = itemView.findViewById(R.id.descView);
        photoView = itemView.findViewById(R.id.photoView);
        llRoot = itemView.findViewById(R.id.ll_root);

        photoView.setOnClickListener(this);
        titleView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 绑定数据
     * @param fuShiUserInfo
     */
    public void bindItem(FuShiUserInfo fuShiUserInfo) {
        // A null item returns before any view is touched, so a recycled holder keeps whatever the
        // previous bind showed.
        if(fuShiUserInfo == null) return;
        //头像
        if (!TextUtils.isEmpty(fuShiUserInfo.getAvatar()) && !ActivityUtils.isDestroy(mContext)) {
            // Glide refuses to start a load for a destroyed activity, hence the isDestroy check
            // next to the non-empty URL check.
            Glide.with(mContext).load(fuShiUserInfo.getAvatar()).apply(GlideHelper.getAvatatOptions(mContext)).into(photoView);
        }
        //宝宝年龄
        String ageDesc = fuShiUserInfo.getAgeDesc();
        // The title is only rewritten for non-empty age text. For example, name "A" and ageDesc
        // "6个月" give "Hi~A已经6个月啦".
        if (!TextUtils.isEmpty(ageDesc)) {
            String mStr = "Hi~" + fuShiUserInfo.getBabyName() + "已经" + ageDesc + "啦";
            titleView.setText(mStr);
        }

        //年龄区间的标题
        descView.setText(fuShiUserInfo.getTips());
        //年龄区间
        if (fuShiUserInfo.getPhase() ==1){
            // For phase 1 the fallback drawable depends on sexId: 0 picks base_baby_boys_unchoose
            // and any other value picks base_baby_girls_unchoose.
            int resId;
            if (fuShiUserInfo.getSexId() == 0){
                resId = R.drawable.base_baby_boys_unchoose;
            }else {
                resId = R.drawable.base_baby_girls_unchoose;
            }
            // With an avatar URL the drawable becomes the centerCrop placeholder of a second load.
            // Without one, the drawable itself is shown.
            if (!TextUtils.isEmpty(fuShiUserInfo.getAvatar())){
                RequestOptions options = new RequestOptions();
                options.placeholder(resId).centerCrop();
                if (!ActivityUtils.isDestroy(mContext)) {
                    Glide.with(mContext).load(fuShiUserInfo.getAvatar()).apply(options).into(photoView);
                }
            }else{
                photoView.setImageResource(resId);
            }
        }else if(fuShiUserInfo.getPhase() ==0){
            if (!TextUtils.isEmpty(fuShiUserInfo.getAvatar())){
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.base_baby_pregnancy_unchoose).centerCrop();
                if (!ActivityUtils.isDestroy(mContext)) {
                    Glide.with(mContext).load(fuShiUserInfo.getAvatar()).apply(options).into(photoView);
                }
            }else{
                photoView.setImageResource(R.drawable.base_baby_pregnancy_unchoose);
            }
        }
    }
}
