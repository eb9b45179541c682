/*
 * Shows a list of tag records as wrapping rows of TagView chips, with a divider drawable between
 * items. initTagData first makes the child count equal to the list size, adding views at the end
 * or removing them from the front. It then binds each TagView child to the tag at the same index:
 * the text and the optional onBindView callback are posted, and a throttled click handler is
 * attached. Padding and text size are read only when addTagView creates a view.
 */
package com.dorrotor.base_lib.common.solidfood.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.ralvavan.fushi.R

import java.util.concurrent.TimeUnit

class TagLayout : FlexboxLayout {

    //接口
    interface TagLayoutClickListener {
        fun onClickTag(tagView: View, tagVO: SolidFoodRecipeItemVO.TagVO)
    }

    interface TagLayoutEventListener {
        fun onBindView(view: View, tagVO: SolidFoodRecipeItemVO.TagVO)
    }

    var tagLeftPadding = 0
    var tagTopPadding = 0
    /**
     * Pixel text size, read once in the constructor from the styled attribute or the default
     * dimension, and given to each TagView that addTagView creates.
     */
    val tagSize: Int

    constructor(context: Context) : this(context, null){}

    /**
     * Passes -1 as defStyleAttr, so only attrs and theme defaults shape the view.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, -1){}

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        flexWrap = FlexWrap.WRAP
        setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
        setDividerDrawable(resources.getDrawable(R.drawable.fushi_shape_tag_layout_divider))
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.fushi_tag_layout)
        // In pixels, defaulting to fushi_tag_textsize.
        tagSize = typedArray.getDimensionPixelSize(
                R.styleable.fushi_tag_layout_fushi_tag_text_size,
                context.resources.getDimensionPixelSize(R.dimen.fushi_tag_textsize)
        )
        typedArray.recycle()
    }
    /**
     * Only views created later by addTagView use these values; existing children keep their
     * padding.
     */
    fun setTagViewPadding(left: Int, top: Int) {
        this.tagLeftPadding = left
        this.tagTopPadding = top
    }

    fun initTagData(
        tagList: List<SolidFoodRecipeItemVO.TagVO>,
        clickListener: TagLayoutClickListener,
        eventListener: TagLayoutEventListener?
    ) {
        // With 3 children and 5 tags, 2 views are added; with 5 children and 2 tags, the first 3
        // are removed and the rest shift down to indices 0 and 1.
        if (this.childCount < tagList.size) {
            addTagView(tagList.size - this.childCount)
        } else if (this.childCount > tagList.size) {
            removeTagView(this.childCount - tagList.size)
        }
        for (index in 0..this.childCount - 1) {
            val currentView = getChildAt(index)
            // Children that are not TagView get no text, no callback and no click handler.
            if (currentView is TagView) {
                // Posting runs the text update and onBindView later on the UI thread, after the
                // current message finishes.
                post {
                    currentView.setText(tagList[index].tagName)
                    eventListener?.onBindView(
                        currentView,
                        tagList[index]
                    )
                }
                // throttleFirst passes the first click and drops any further clicks within one
                // second; stream errors are only printed.
                RxView.clicks(currentView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe({
                        clickListener.onClickTag(
                            currentView,
                            tagList[index]
                        )
                    }, { error -> error.printStackTrace() })
            }
        }
    }

    /**
     * 增加tagView
     */
    fun addTagView(num: Int) {
        // A num of zero or less gives an empty range, so nothing is added.
        for (index in 1..num) {
            //创建View
            val tagView = TagView(context)
            //视图内距+
            tagView.setPadding(tagLeftPadding, tagTopPadding, tagLeftPadding, tagTopPadding)
            //大小+
            tagView.setTagTextSize(tagSize)
            val lp = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(tagView, lp)
        }
    }

    fun removeTagView(num: Int) {
        for (index in 1..num) {
            // Always takes index 0, so the oldest children are removed first.
            this.removeViewAt(0)
        }
    }

    fun clear() {
        removeAllViews()
    }
}
