/*
 * Inflates a toolbar layout into this RelativeLayout and exposes its back icon and title text.
 * Callers can switch the back icon's background between two drawables and attach a back click
 * handler.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.ralvavan.fushi.R

/**
 * 辅食详情 自定义toolbar
 */
class FushiToolBar : RelativeLayout {
    var ivBack :ImageView
    val tvTitle :TextView

    /**
     * Both shorter constructors chain to the three-argument one, so every creation path inflates
     * the layout.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attr: AttributeSet?) : this(context, attr, -1)
    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        // The inflated layout is attached to this view, so it must run before the two lookups
        // below, which search this view for their IDs.
        inflate(context, R.layout.fushi_widget_detail_toolbar, this)
        ivBack = findViewById(R.id.iv_back_widget_detail_toolbar)
        tvTitle = findViewById(R.id.tv_title_widget_fushi_detail_toolbar)
    }

    /**
     * 设置风格
     */
    fun setStyle(isExpand: Boolean){
        // true selects the grey-backed drawable and false selects the one without a background.
        if (isExpand){
            ivBack.setBackgroundDrawable(this.resources.getDrawable(R.drawable.fushi_back_grey_bg))
        }else{
            ivBack.setBackgroundDrawable(this.resources.getDrawable(R.drawable.fushi_back_no_bg))
        }
    }

    /**
     * 设置回返事件
     */
    fun setListener(backListener:OnClickListener){
        ivBack.setOnClickListener(backListener)
    }
}
