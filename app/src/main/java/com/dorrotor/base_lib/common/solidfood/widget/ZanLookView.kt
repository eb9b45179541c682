/*
 * Shows an icon beside a number by inflating fushi_widget_zan_num into this LinearLayout and
 * exposing both views for callers to fill in. Every constructor funnels into the three-argument
 * one, which does all the setup. The icon is replaced only when the fushi_community_icon attribute
 * is given.
 */
package com.dorrotor.base_lib.common.solidfood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.ralvavan.fushi.R

class ZanLookView : LinearLayout {

    val ivIcon: ImageView
    val tvNum: TextView

    /**
     * Chains through the two-argument constructor with null attrs and -1 as defStyleAttr.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Inflates into this view, so the layout must supply iv_icon and tv_num.
        View.inflate(getContext(), R.layout.fushi_widget_zan_num, this)
        ivIcon = findViewById(R.id.iv_icon);
        tvNum = findViewById(R.id.tv_num);

        // Read after inflation, so a set icon overrides the one from the layout.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.base_fushi_community_view)
        val iconRes = ta.getResourceId(
            R.styleable.base_fushi_community_view_fushi_community_icon,
            -1
        )
        ta.recycle()
        // -1 marks fushi_community_icon as unset; the layout's own icon
        // then stays.
        if (iconRes != -1) {
            ivIcon.setImageResource(iconRes)
        }
    }
}
