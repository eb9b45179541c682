/*
 * Relative layout that inflates a guide layout into itself and sends clicks on its icon and its
 * description text to one shared listener. Every constructor chains to the three-argument one, so
 * each creation path inflates and wires the same views.
 */
package com.ralvavan.fushi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvavan.fushi.R;

/**
 * 添加宝宝引导
 */
public class AddBabyGuideView extends RelativeLayout {

    private TextView tvAddDesc;

    public AddBabyGuideView(Context context) {
        this(context, null);
    }

    public AddBabyGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public AddBabyGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Passing this as root attaches the inflated views as children, so the findViewById calls
        // below can find them.
        inflate(context, R.layout.base_widget_guide_add_baby, this);

        ImageView ivAddIcon = findViewById(R.id.iv_add_icon);
        tvAddDesc = findViewById(R.id.tv_add_desc);

        ivAddIcon.setOnClickListener(addClickListener);
        tvAddDesc.setOnClickListener(addClickListener);
    }

    /**
     * Field initializers run right after super returns and before the constructor body, so this
     * listener is already set when the constructor attaches it.
     */
    private OnClickListener addClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

}
