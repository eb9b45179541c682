/*
 * Card shown for a dish in the now state of a menu row; FoodMenuItemHolder.onBindNow creates it
 * for tags with a positive id. setData fills in the title, a joined tag description and a
 * Glide-loaded image. It also makes the card open the dish detail page through ARouterEx when
 * tapped.
 */
package com.ralvavan.fushi.home.food.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.res.solidfood.FoodMenuDetail;
import com.ralvavan.fushi.utils.ARouterEx;

public class FoodMenuNowLinearLayout extends LinearLayout {

    private View rootView ;
    private TextView title;
    private TextView desc;
    private ImageView image;

    public FoodMenuNowLinearLayout(Context context) {
        this(context,null);
    }

    public FoodMenuNowLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public FoodMenuNowLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.fushi_item_food_menu_now,this);
        initView();
    }

    private void initView() {
        rootView = findViewById(R.id.rootView);
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        image = findViewById(R.id.image);
    }

    public void setData(String timeType, final FoodMenuDetail.TagBean itemBean) {
        if(itemBean == null){
            return;
        }
        title.setText(itemBean.getTitle());
        // desc is only written when a tag list exists; with a null list it keeps its previous
        // text. Tags are joined with the ideographic comma and nothing after the last one, so [a,
        // b, c] gives a、b、c.
        if(itemBean.getTagList() != null){
            StringBuilder sb = new StringBuilder();
            int size = itemBean.getTagList().size();
            for (int i = 0; i < size; i++) {
                String str = itemBean.getTagList().get(i);

                if(i == size - 1){
                    sb.append(str);
                }else {
                    sb.append(str);
                    sb.append("、");
                }
            }
            desc.setText(sb.toString());
        }
        // The image source comes straight from the bean, with the default food drawable set as the
        // placeholder.
        Glide.with(getContext()).load(itemBean.getImage()).apply(new RequestOptions()
                .placeholder(R.drawable.fushi_food_menu_default)).into(image);

        rootView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap opens the detail page only for a positive id, the same check that the tag
                // grid in FoodMenuItemHolder uses.
                if(itemBean.getId() > 0){
                    ARouterEx.FuShi.skipToDetailPage(itemBean.getId(), itemBean.getTitle())
                            .navigation();
                }
            }
        });
    }

}
