package com.ralvavan.fushi.home.food.viewholder

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.ralvavan.fushi.R
import com.ralvavan.fushi.utils.ScreenUtils

/**
 * The whole feed in one row: recipe cards and feed cards in a two-column waterfall.
 */
class FoodFlowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.fushi_home_item_flow_recycler)

    private val flowAdapter = RecipeListAdapter(itemView.context, object : RecipePostVH.RecipePostInteractionListener {})

    init {
        recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        recyclerView.isNestedScrollingEnabled = false
        // Half the 8dp gap on each side of a card; the list's own padding makes up the edges.
        val halfGap = ScreenUtils.dp2px(4)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.set(halfGap, halfGap, halfGap, halfGap)
            }
        })
        recyclerView.adapter = flowAdapter
    }

    fun updateData(dataList: ArrayList<SolidFoodItemVO>) {
        // A copy, so the adapter keeps what it was given until the next update.
        flowAdapter.data = ArrayList(dataList)
        flowAdapter.notifyDataSetChanged()
    }
}
