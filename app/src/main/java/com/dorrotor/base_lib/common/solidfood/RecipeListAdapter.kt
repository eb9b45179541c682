/*
 * Lays out a list of food items as a two-column staggered grid inside a vlayout DelegateAdapter,
 * where each item shows either as a recipe post or as a placeholder. getItemViewType picks the
 * kind by checking whether the item's tagContentVO is null. onCreateViewHolder then builds the
 * matching holder, and onBindViewHolder passes it the matching sub-object. Listeners are handed to
 * holders only when they are created, so placeHolderEventListener must be set before any
 * placeholder holder is built. Subclasses can adjust the grid through wrapperLayoutHelper.
 */
package com.dorrotor.base_lib.common.solidfood

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.ralvavan.fushi.utils.ScreenUtils

/**
 * desc   :FuShi Adapter
 */
open class RecipeListAdapter(
        val context: Context,
        val recipeInteractionListener: RecipePostVH.RecipePostInteractionListener
) : DelegateAdapter.Adapter<RecyclerView.ViewHolder>() {

    var placeHolderEventListener: RecipePlaceholderVH.OnEventListener? = null

    /**
     * When this is null the list is empty. Assigning a new list does not notify the RecyclerView
     * by itself.
     */
    var data: List<SolidFoodItemVO>? = null

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder
        val inflater = LayoutInflater.from(context)

        viewHolder = if (viewType == ADAPTER_TYPE_FUSHI) {
            // The post holder is given a null OnEventListener here, so holders built by this
            // adapter send no bind or click events.
            RecipePostVH(inflater, parent, recipeInteractionListener, null)
        } else {
            RecipePlaceholderVH(inflater, parent, placeHolderEventListener)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0;
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        // The grid has two spans, and the 8dp gaps and grey background apply to this whole
        // section.
        val layoutHelper = StaggeredGridLayoutHelper(2)
        layoutHelper.apply {
            vGap = ScreenUtils.dp2px(8)
            hGap = ScreenUtils.dp2px(8)
            bgColor = Color.parseColor("#F5F5F5")
        }
        // This is a hook for subclasses; the base version returns the helper unchanged.
        return wrapperLayoutHelper(layoutHelper)
    }

    open fun wrapperLayoutHelper(layoutHelper: StaggeredGridLayoutHelper): StaggeredGridLayoutHelper {
        return layoutHelper
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // An exception while binding, such as a position past the end of data, is printed, and the
        // cell keeps its previous content.
        try {
            if (holder is RecipePostVH) {
                val viewData = data?.get(position)?.tagContentVO
                viewData?.let {
                    holder.init(it, position)
                }
            } else if (holder is RecipePlaceholderVH) {
                val viewData = data?.get(position)?.placeHolderVO
                viewData?.let {
                    holder.init(it, position)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // An item with neither sub-object, or a null data list, gets the placeholder type, and
        // onBindViewHolder then leaves that cell unbound.
        return if (data?.get(position)?.tagContentVO == null) {
            ADAPTER_TYPE_FUSHI_PLACEHOLDE
        } else {
            ADAPTER_TYPE_FUSHI
        }
    }

    companion object {

        val TAG = "RecipeListAdapter"

        /**
         * 1: 内容展示
         * 2: 内容占位图
         */
        val ADAPTER_TYPE_FUSHI = 1

        val ADAPTER_TYPE_FUSHI_PLACEHOLDE = 2

        /**
         * This is computed once, when the companion is first used. For example, with a 1080px
         * screen and dp2px(32) = 96: (540 − 96) × 2 / 3 = 296.
         */
        val HEIGHT = ((ScreenUtils.getScreenWidth() / 2 - ScreenUtils.dp2px(16 * 2)) * 2f / 3).toInt()
    }
}
