/*
 * Shows a block of recommended recipes as one row in the vlayout chain. The whole list and a title
 * go to RecommendRecipeVH, which lays out the entries itself. The caller sets data, and may set
 * title, before notifying the adapter.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO

class RecommendRecipeAdapter(
        val context: Context,
        val recipePostEventListener : RecipePostVH.OnEventListener) : DelegateAdapter.Adapter<RecommendRecipeVH>() {

    /**
     * Used as the header text on each bind unless the caller replaces it.
     */
    var title = "推荐食谱"
    var data : MutableList<SolidFoodItemVO>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendRecipeVH {
        return RecommendRecipeVH(LayoutInflater.from(context),parent, recipePostEventListener)
    }

    override fun getItemCount(): Int {
        // A null list and an empty list both give zero rows, so the block and its title vanish
        // when there is nothing to recommend.
        return if(data == null || data!!.isEmpty()) 0 else 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: RecommendRecipeVH, position: Int) {
        holder.init(title,data)
    }
}
