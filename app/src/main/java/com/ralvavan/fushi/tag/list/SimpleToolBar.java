/*
 * A Toolbar that inflates its own layout into itself and keeps the back icon and title text view;
 * the title stays hidden until the first setTitle call, and back-icon clicks go to the listener
 * given to setBackListener.
 */
package com.ralvavan.fushi.tag.list;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.ralvavan.fushi.R;
import com.ralvavan.fushi.utils.StringUtils;

public class SimpleToolBar extends Toolbar {
    private ImageView ivBack;
    private TextView tvTitle;
    public SimpleToolBar(Context context) {
        this(context,null);
    }

    public SimpleToolBar(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public SimpleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout has to be inflated before the two findViewById lookups below, otherwise both
        // fields stay null and every later call on them throws.
        inflate(context, R.layout.base_widget_simple_toolbar,this);
        ivBack = findViewById(R.id.iv_back_simple_toolbar);
        tvTitle = findViewById(R.id.tv_title_simple_toolbar);
        tvTitle.setVisibility(GONE);
    }

    public void setTitle(String title){
        // Making the title visible here means a toolbar whose setTitle is never called keeps the
        // GONE title, which takes up no space.
        if (tvTitle.getVisibility() != VISIBLE){
            tvTitle.setVisibility(VISIBLE);
        }
        tvTitle.setText(StringUtils.notNullToString(title));
    }

    public void setBackListener(View.OnClickListener l){
        ivBack.setOnClickListener(l);
    }
}
