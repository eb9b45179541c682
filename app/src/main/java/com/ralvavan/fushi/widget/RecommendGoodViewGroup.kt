/*
 * Layout that forces its height to 200/109 of its measured width after normal measuring.
 */
package com.ralvavan.fushi.widget

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 推荐商品，高度按宽度的 200/109 比例
 */
class RecommendGoodViewGroup @JvmOverloads constructor(
    context: Context,
    attribute: AttributeSet? = null,
    defStyleAttri: Int = -1
) : ConstraintLayout(context, attribute, defStyleAttri) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The children are measured here with the original specs, and only this view's own height
        // is changed afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The float math avoids integer division. A width of 218 px gives 400 px, and toInt
        // truncates any fraction.
        val height  = measuredWidth * 200 * 1.0f / 109

        setMeasuredDimension(measuredWidth, height.toInt())
    }
}
