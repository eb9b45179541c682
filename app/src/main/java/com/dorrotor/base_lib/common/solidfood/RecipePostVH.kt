/*
 * Binds one recipe item to a card showing the cover, title, tags, first age tag, and like and
 * browse counts. A tap on the card opens the detail page and a tap on a tag opens the tag list
 * page, both through ARouterEx, and each is then reported to an optional OnEventListener. init
 * runs on every bind and stores the position and data that the tag and click callbacks read later.
 * RecipePostInteractionListener.tagClickable turns tag navigation on or off, and it defaults to
 * on.
 */
package com.dorrotor.base_lib.common.solidfood

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.common.solidfood.utils.handlerImageInfo
import com.dorrotor.base_lib.common.solidfood.widget.TagLayout
import com.dorrotor.base_lib.common.solidfood.widget.ZanLookView
import com.ralvavan.fushi.R
import com.ralvavan.fushi.utils.ARouterEx
import com.ralvavan.fushi.utils.NumberFormatterUtils
import com.ralvavan.fushi.utils.ScreenUtils

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * desc   :
 */
class RecipePostVH(
        inflater: LayoutInflater,
        parentView: ViewGroup,
        val listener: RecipePostInteractionListener,
        val eventListener: OnEventListener?
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_list_item, parentView, false)) {

    /**
     * The tag bind callback reads this, so it reflects the most recent init.
     */
    var itemPosition = 0

    /**
     * This is set only for ids other than -1, so after a -1 bind it still holds the earlier item.
     */
    var viewData: SolidFoodRecipeItemVO? = null

    val ivCover = itemView
            .findViewById<ImageView>(R.id.iv_cover)

    val tvMoonsAge = itemView
            .findViewById<TextView>(R.id.tv_moons_age)
    val tvTitle = itemView
            .findViewById<TextView>(R.id.tv_tag_title)
    val viewTagLayout = itemView
            .findViewById<TagLayout>(R.id.view_tag_layout)
            .apply { setTagViewPadding(ScreenUtils.dp2px(6), ScreenUtils.dp2px(3)) }
    val viewLike = itemView
            .findViewById<ZanLookView>(R.id.view_like)
    val viewBrowse = itemView
            .findViewById<ZanLookView>(R.id.view_browse)

    private val tagLayoutClickListenerImpl = object : TagLayout.TagLayoutClickListener {

        override fun onClickTag(tagView: View, tagVO: SolidFoodRecipeItemVO.TagVO) {
            // When this is false, a tag tap does nothing at all, including the event callback.
            if (listener.tagClickable) {
                // A missing id becomes 0 and a missing name becomes an empty string.
                ARouterEx.FuShi.skipToTagListPage(tagVO.tagId ?: 0, tagVO.tagName?:"").navigation()
                eventListener?.onClickRecipeTag(tagView)
            }
        }

    }

    val tagLayoutEventListenerImpl = object : TagLayout.TagLayoutEventListener {

        override fun onBindView(view: View, tagVO: SolidFoodRecipeItemVO.TagVO) {
            eventListener?.onBindTagView(view, tagVO, itemPosition)
        }

    }

    fun init(recipeVO: SolidFoodRecipeItemVO, position: Int) {
        itemPosition = position

        // Destructuring goes by position, component1 through component10, not by name, so
        // reordering the properties of SolidFoodRecipeItemVO would silently change these values.
        val (id, title, description, picture, browseNum, likeNum, contentId, tags, ageTags, like) = recipeVO
        // An id of -1 hides the cell but keeps its space in the staggered grid. It also disables
        // the cell and returns before viewData, views or the click handler are set. Any other id,
        // null too, shows and enables the cell again.
        if (id == -1L) {
            itemView.visibility = View.INVISIBLE;
            itemView.isEnabled = false;
            return
        } else {
            itemView.visibility = View.VISIBLE;
            itemView.isEnabled = true;
        }
        viewData = recipeVO

        handlerImageInfo(picture, ivCover)

        // A title that is null or empty uses GONE, so the card collapses around it.
        if (title == null || title.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }

        if (tags == null || tags.isEmpty()) {
            viewTagLayout.visibility = View.GONE
            // Clearing the tags stops a recycled holder from keeping the previous item's tags.
            viewTagLayout.clear()
        } else {
            viewTagLayout.visibility = View.VISIBLE
            viewTagLayout.initTagData(tags, tagLayoutClickListenerImpl, tagLayoutEventListenerImpl)
        }

        if (ageTags == null || ageTags.isEmpty()) {
            // INVISIBLE keeps the space, unlike the title. The old text stays but is hidden.
            tvMoonsAge.visibility = View.INVISIBLE
        } else {
            tvMoonsAge.text = ageTags[0].tagName
            tvMoonsAge.visibility = View.VISIBLE
        }
        // A null count shows as 0.
        viewLike.tvNum.text = NumberFormatterUtils.formatNumToW(likeNum ?: 0, false)
        // A null like counts as not liked.
        viewLike.ivIcon.isSelected = like == true
        viewBrowse.tvNum.text = NumberFormatterUtils.formatNumToW(browseNum ?: 0, false)

        // This runs after every view is filled and before the click subscription is made.
        eventListener?.onBindRecipeItemView(itemView, recipeVO, position)

        // A new subscription is made on each bind. RxView.clicks installs the view's
        // OnClickListener, so only the latest subscription receives taps. Taps are throttled to
        // one per second.
        RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(Consumer {
            // The data is read when the tap happens, but the position comes from this bind. An
            // item whose id is null ignores the tap.
            viewData?.let { it ->
                it.id?.let { longValue ->
                    ARouterEx.FuShi.skipToDetailPage(longValue, viewData?.title?:"").navigation()
                    eventListener?.onClickItem(itemView, viewData!!, position)
                }
            }

        }, Consumer<Throwable> { it.printStackTrace() })
    }

    interface RecipePostInteractionListener {

        /**
         * Defaults to true; implementers override this to turn off tag navigation.
         */
        val tagClickable: Boolean
            get() = true

    }

    /**
     * Every callback is optional. They run only when a non-null listener is given, and click
     * callbacks run after navigation.
     */
    interface OnEventListener {

        //当绑定推荐Item的View
        //targetView 当前绑定的View
        //recipeVO   当前绑定的数据
        //position   当前Item的位置
        fun onBindRecipeItemView(targetView: View, recipeVO: SolidFoodRecipeItemVO, position: Int)

        //绑定Tag的View
        //targetView 当前绑定的View
        //tagVO      当前绑定的Tag数据
        //itemPosition   当前Item的位置
        fun onBindTagView(targetView: View, tagVO: SolidFoodRecipeItemVO.TagVO, itemPosition: Int)

        //当点击Item事件监听
        //clickView 当前点击的View
        fun onClickItem(clickView: View, recipeVO: SolidFoodRecipeItemVO, position: Int)

        //当点击Tag事件监听
        //clickView 当前点击的Tag的View
        fun onClickRecipeTag(clickView: View)

    }

}
