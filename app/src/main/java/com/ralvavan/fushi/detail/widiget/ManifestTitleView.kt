/*
 * Inflates a heading layout into a FrameLayout and exposes its text view, so callers can set the
 * category name through tvTypeName.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import com.ralvavan.fushi.R

/**
 * 食材清单类型标题
 */
class ManifestTitleView : FrameLayout {

    val tvTypeName: TextView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The lookup below works only because this inflation first attaches the layout to this
        // view.
        inflate(context, R.layout.fushi_widget_manifest_title, this)
        tvTypeName = findViewById(R.id.tv_type_name)
    }

}
