/*
 * Shows a vertical stack of ImageViews, one per URL. It first matches the child count to the list
 * size, then loads each URL into its ImageView with Glide. All images stay in the view hierarchy
 * at the same time.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import java.util.ArrayList

/**
 * 辅食详情图文介绍
 */
class PictureListView : LinearLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, -1)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }

    fun init(pictureUrls: ArrayList<String>) {
        // 数量控制
        val num = pictureUrls.size
        // Extra children are removed from the end, so lower-index ImageViews are reused. For
        // example, 5 children and 3 URLs removes the last 2.
        if (num < childCount) {
            removeItem(childCount - num)
        } else if (num > childCount) {
            addItem(num - childCount)
        }

        // After the count adjustment, child i pairs with URL i. An empty list removes every child,
        // and this loop then runs zero times.
        for (index in 0..(pictureUrls.size - 1)) {
            Glide.with(context).load(pictureUrls[index])
                .into(getChildAt(index) as ImageView)
        }
    }

    private fun removeItem(num: Int) {
        for (index in 1..num) {
            removeViewAt(childCount - 1)
        }
    }

    private fun addItem(num: Int) {
        for (index in 1..num) {
            addView(generateImageView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun generateImageView() : ImageView{
        // Each new image takes MATCH_PARENT width and WRAP_CONTENT height from addItem.
        return ImageView(context)
    }
}
