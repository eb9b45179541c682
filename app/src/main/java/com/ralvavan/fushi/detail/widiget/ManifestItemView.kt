/*
 * Builds one ingredient row by inflating a layout into a vertical, vertically centred
 * LinearLayout. It keeps references to the name, amount, divider and arrow container views, which
 * IngredientListView fills and toggles directly.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvavan.fushi.R

class ManifestItemView : LinearLayout {
    val tvFoodName: TextView
    val tvFoodWeight: TextView
    val viewBottomLine: View
    val flArrow: FrameLayout

    /**
     * All constructors end in the three-argument one, so every row inflates its layout and finds
     * its four views before use.
     */
    constructor(context: Context) : this(context, null, -1)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        gravity = Gravity.CENTER_VERTICAL
        inflate(context, R.layout.fushi_widget_manifest_item, this)
        tvFoodName = findViewById(R.id.tv_food_name)
        tvFoodWeight = findViewById(R.id.tv_food_weight)
        viewBottomLine = findViewById(R.id.view_bottom_divider)
        flArrow = findViewById(R.id.fl_food_good_page)
    }
}
