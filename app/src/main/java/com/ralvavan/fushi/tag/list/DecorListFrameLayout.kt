/*
 * Custom FrameLayout that inflates its own child layout and holds an end-of-list tips view, which
 * starts hidden and is shown or hidden through setEndStyle.
 */
package com.ralvavan.fushi.tag.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.ralvavan.fushi.R

class DecorListFrameLayout : FrameLayout {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attribute: AttributeSet?) : this(context, attribute, -1)
    constructor(context: Context, attribute: AttributeSet?, defStyle: Int) : super(
        context,
        attribute,
        defStyle
    ) {
        inflate(context, R.layout.base_widget_decor_list_framelayout, this)
        viewEndTips = findViewById(R.id.ll_end_tips)
        // This runs only after viewEndTips is assigned above; calling it earlier would throw
        // because the lateinit view would not yet be set.
        setEndStyle(false)
    }

    lateinit var viewEndTips: View

    fun setEndStyle(isEnd: Boolean) {
        viewEndTips.visibility = if (isEnd) View.VISIBLE else View.GONE
    }
}
