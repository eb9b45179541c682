/*
 * A single-line text chip that cuts long text with an ending ellipsis, using a fixed background
 * drawable and text color. All three constructors apply the same styling. TagLayout sets the size
 * in pixels through setTagTextSize, so a pixel dimension is not scaled again.
 */
package com.dorrotor.base_lib.common.solidfood.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView

import com.ralvavan.fushi.R

class TagView : TextView {

    constructor(context: Context) : super(context) {
        //视图背景
        background = resources.getDrawable(R.drawable.fushi_tag_view)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.parseColor("#DA9116"))
    }

    constructor(context: Context, set: AttributeSet) : super(context, set) {
        //视图背景
        background = resources.getDrawable(R.drawable.fushi_tag_view)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.parseColor("#DA9116"))
    }

    constructor(context: Context, set: AttributeSet, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        //视图背景
        background = resources.getDrawable(R.drawable.fushi_tag_view)
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END
        setTextColor(Color.parseColor("#DA9116"))
    }

    fun setTagTextSize(size: Int) {
        // COMPLEX_UNIT_PX uses size as raw pixels, so a size of 24 renders 24px text at any screen
        // density.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, size.toFloat())
    }
}
