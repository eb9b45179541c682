/*
 * Container view for a home item. Once its XML children are inflated, it finds a title TextView
 * and a content RecyclerView so that callers can fill them.
 */
package com.ralvavan.fushi.home.food.bottom.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ralvavan.fushi.R

/**
 * 定义item类型
 *
 */
class BaseItemView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var topText: TextView

    lateinit var contentRecycler: RecyclerView

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The lookups must wait until inflation has finished. Reading topText or contentRecycler
        // before this point throws, because the lateinit fields are still unset.
        initView()
    }


    private fun initView() {
        topText = findViewById(R.id.fushi_home_item_common_top_item_name)
        contentRecycler = findViewById(R.id.fushi_home_item_layout_content)
    }

}
