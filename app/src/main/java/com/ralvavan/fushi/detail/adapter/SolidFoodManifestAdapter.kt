/*
 * Shows the ingredient section as one row per entry of ingredientTypeList. Each entry is a type
 * code that picks which data a FoodManifestVH row receives. The caller sets recipeDetailRes and
 * notifies the adapter.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import kotlin.collections.toList

class SolidFoodManifestAdapter(val context: Context, val listener : FoodManifestListener) : DelegateAdapter.Adapter<FoodManifestVH>() {

    var recipeDetailRes : RecipeDetailRes? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodManifestVH {
        return FoodManifestVH(LayoutInflater.from(context),parent)
    }

    /**
     * Gives zero rows when either the detail or its type list is null.
     */
    override fun getItemCount(): Int {
        recipeDetailRes?.let {
            return it.ingredientTypeList?.size ?: 0
        }
        return 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * The type at position picks the data source. For example, with [1, 2], row 0 gets
     * mainIngredientList and row 1 gets toolsIngredientVO. Any other code binds nothing, so the
     * holder keeps its old content.
     */
    override fun onBindViewHolder(holder: FoodManifestVH, position: Int) {
        recipeDetailRes?.let { detail ->
            detail.ingredientTypeList?.let { types ->
                val type = types.toList()[position]
                when(type){
                    1 -> {
                        val data = detail.mainIngredientList
                        holder.init(position,data,type,detail)
                    }
                    2 -> {
                        val data = detail.toolsIngredientVO
                        holder.init(position,data,type,detail)
                    }
                }
            }
        }
    }
}
