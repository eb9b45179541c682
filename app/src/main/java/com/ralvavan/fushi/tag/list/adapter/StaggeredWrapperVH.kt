package com.ralvavan.fushi.tag.list.adapter

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.ralvavan.fushi.R
import com.ralvavan.fushi.utils.ScreenUtils

/**
 * A title over a two-column waterfall list of recipe cards.
 */
class StaggeredWrapperVH(inflater: LayoutInflater, viewParent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_staggered_wrapper, viewParent, false)) {

    val tvTitle: TextView = itemView.findViewById(R.id.tv_title_staggered_wrapper)
    val rvList: RecyclerView = itemView.findViewById(R.id.rv_staggered_wrapper)

    private val dataList = ArrayList<SolidFoodItemVO>()
    private val listAdapter = RecipeListAdapter(itemView.context, object : RecipePostVH.RecipePostInteractionListener {})

    init {
        rvList.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvList.isNestedScrollingEnabled = false
        // Half the 8dp gap on each side of a card; the list's own padding makes up the edges.
        val halfGap = ScreenUtils.dp2px(4)
        rvList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(halfGap, halfGap, halfGap, halfGap)
            }
        })
        listAdapter.data = dataList
        rvList.adapter = listAdapter
    }

    /**
     * Shows this list in place of the one shown before.
     */
    fun init(data: List<SolidFoodItemVO>?) {
        dataList.clear()
        if (data != null) {
            dataList.addAll(data)
        }
        listAdapter.notifyDataSetChanged()
    }

    /**
     * Appends one page below the cards already shown.
     */
    fun loadMoreRecipeList(data: List<SolidFoodItemVO>?) {
        if (data.isNullOrEmpty()) {
            return
        }
        val start = dataList.size
        dataList.addAll(data)
        listAdapter.notifyItemRangeInserted(start, data.size)
    }
}
