/*
 * Compound view that inflates a fixed layout into itself and exposes the layout's price TextView
 * as tvPrice for callers to fill in.
 */
package com.ralvavan.fushi.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.RelativeLayout
import android.widget.TextView

import com.ralvavan.fushi.R

/**
 * VIP价格标签
 */
class VipPriceTag @JvmOverloads constructor(
    context: Context,
    attribute: AttributeSet? = null,
    defStyleAttri: Int = -1
) : RelativeLayout(context, attribute, defStyleAttri) {


    var tvPrice: TextView

    init {
        // Passing this as the root attaches the inflated views as children, so findViewById below
        // can find tv_vip_price.
        inflate(context, R.layout.fushi_widget_vip_price_tag, this)

        tvPrice = findViewById(R.id.tv_vip_price)
    }

    /**
     * The result is truncated, so 1.5 px becomes 1.
     */
    fun dp2px(dp: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,  Resources.getSystem().displayMetrics).toInt()
    }
}
