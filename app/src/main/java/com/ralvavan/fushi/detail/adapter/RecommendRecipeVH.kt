/*
 * Inflates the recommend section and nests its own RecyclerView, whose private adapter turns each
 * recipe VO into a RecipePostVH card. The holder is built once with one event listener that is
 * shared by every card. Each init call then sets the title and replaces the whole recipe list, so
 * nothing from an earlier call stays on screen.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.ralvavan.fushi.R

/**
 * The recommend section: a title over a two-column list of recipe cards.
 */
class RecommendRecipeVH(
    inflater: LayoutInflater,
    viewParent: ViewGroup,
    val eventListener: RecipePostVH.OnEventListener
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_detail_recommend_recipe, viewParent, false)) {

    val tvTitle: TextView = itemView.findViewById(R.id.tv_title_recommend_recipe)
    val rvRecipe: RecyclerView = itemView.findViewById(R.id.rv_recommend_recipe)

    private val recipeAdapter = RecipeAdapter(inflater, eventListener)

    init {
        rvRecipe.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        rvRecipe.isNestedScrollingEnabled = false
        rvRecipe.adapter = recipeAdapter
    }

    fun init(title: String, data: MutableList<SolidFoodItemVO>?) {
        tvTitle.text = title
        // Only recipe items make cards.
        recipeAdapter.recipeList = data?.mapNotNull { it.tagContentVO } ?: emptyList()
        // A full refresh, because the whole list is swapped; a null data gives an empty grid.
        recipeAdapter.notifyDataSetChanged()
    }

    private class RecipeAdapter(
        val inflater: LayoutInflater,
        val eventListener: RecipePostVH.OnEventListener
    ) : RecyclerView.Adapter<RecipePostVH>() {

        var recipeList: List<SolidFoodRecipeItemVO> = emptyList()

        /**
         * This compiles with an empty body only because every member of the interface has a
         * default. One shared instance serves all cards.
         */
        private val interactionListener = object : RecipePostVH.RecipePostInteractionListener {}

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipePostVH {
            return RecipePostVH(inflater, parent, interactionListener, eventListener)
        }

        override fun getItemCount(): Int {
            return recipeList.size
        }

        override fun onBindViewHolder(holder: RecipePostVH, position: Int) {
            holder.init(recipeList[position], position)
        }
    }
}
