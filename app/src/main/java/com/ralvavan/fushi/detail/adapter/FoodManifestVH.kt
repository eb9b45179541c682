/*
 * Binds one block of a recipe's ingredient list: a section title, a type label and an
 * IngredientListView filled from a list of IngredientVO. The holder inflates its own layout from
 * the given inflater and parent. It finds its child views once at construction and sets the list's
 * event listener once in its init block, so that listener stays across recycling. Each bind goes
 * through init, which stores the recipe and type and then chooses the title visibility and list
 * mode from the block's position. It picks the label text from the type.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotor.base_lib.net.res.solidfood.IngredientVO
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.ralvavan.fushi.R
import com.ralvavan.fushi.detail.widiget.IngredientListView
import com.ralvavan.fushi.detail.widiget.ManifestTitleView
import com.ralvavan.fushi.utils.AppUrlAddress
import kotlin.properties.Delegates

class FoodManifestVH(inflater: LayoutInflater, viewParent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_detail_food_manifest, viewParent, false)) {

    private val tvManifestTitle: TextView = itemView.findViewById(R.id.tv_manifest_title)
    private val ingredientListView: IngredientListView = itemView.findViewById(R.id.ingredientListView)
    private val ingredientTypeTitle: ManifestTitleView = itemView.findViewById(R.id.view_ingredientTitle)

    /**
     * Not set until init runs; reading it earlier throws an UninitializedPropertyAccessException.
     */
    lateinit var recipeDetailRes: RecipeDetailRes
    /**
     * Delegates.notNull throws IllegalStateException if read before init assigns it.
     */
    var ingredientType: Int by Delegates.notNull()

    /**
     * Runs once per holder, not once per bind, so the listener set here is not replaced when the
     * holder is reused for another block.
     */
    init {
        ingredientListView.eventListener = (object : IngredientListView.EventListener {
            override fun onBindView(
                viewPosition: Int,
                view: View,
                ingredientVO: IngredientVO?
            ) {
                try {
                    if (!ingredientVO?.goodsVos.isNullOrEmpty()) {
                        val s: String = ingredientVO?.goodsVos?.get(0)?.goodsId.toString()
                        val appHostUrl: String = AppUrlAddress.getAppHostUrl()
                        val targetUrl = "${appHostUrl}goods/$s?source_from=辅食清单"
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Call on every bind: visibility and label are only changed for the cases matched below.
     */
    fun init(position: Int, ingredientList: List<IngredientVO>?, ingredientType: Int, recipeDetailRes: RecipeDetailRes ) {
        this.recipeDetailRes = recipeDetailRes
        this.ingredientType = ingredientType

        // Position 0 shows the section title and passes true to the list; position 1 hides it and
        // passes false. Any other position changes neither, so a recycled holder keeps whatever
        // its previous bind set.
        when (position) {
            0 -> {
                tvManifestTitle.visibility = View.VISIBLE
                ingredientListView.init(ingredientList,true) { index, view ->
                    try {
                        if (!ingredientList?.get(index)?.goodsVos.isNullOrEmpty()) {
                            val goodsId = ingredientList?.get(index)?.goodsVos?.get(0)?.goodsId
                            goodsId?.apply {
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            1 -> {
                tvManifestTitle.visibility = View.GONE
                ingredientListView.init(ingredientList, false) { index, view ->
                    try {
                        if (!ingredientList?.get(index)?.goodsVos.isNullOrEmpty()) {
                            val goodsId = ingredientList?.get(index)?.goodsVos?.get(0)?.goodsId
                            goodsId?.apply {
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Type 1 and type 2 each set their own label. Any other value leaves the text from the
        // holder's previous bind in place.
        when (ingredientType) {
            1 -> ingredientTypeTitle.tvTypeName.text = "主料"
            2 -> ingredientTypeTitle.tvTypeName.text = "所需工具"
        }
    }
}
