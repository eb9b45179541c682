/*
 * Compound view that inflates the same now-card layout as FoodMenuNowLinearLayout into itself and
 * exposes only the title. setData sets just the title text; desc and image are looked up but keep
 * whatever the layout defines. inflate must run before initView so that the findViewById lookups
 * find the children.
 */
package com.ralvavan.fushi.home.food.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvavan.fushi.R;

public class FoodMenuIndicator extends LinearLayout {

    private TextView    title;
    private TextView desc     ;
    private ImageView   image  ;

    public FoodMenuIndicator(Context context) {
        this(context,null);
    }

    public FoodMenuIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public FoodMenuIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.fushi_item_food_menu_now,this);
        initView();
    }

    private void initView() {
        title = findViewById(R.id.title);
        desc = findViewById(R.id.desc);
        image = findViewById(R.id.image);
    }

    public void setData(String title) {
        this.title.setText(title);
    }

}
