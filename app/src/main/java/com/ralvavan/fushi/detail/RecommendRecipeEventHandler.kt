package com.ralvavan.fushi.detail

import android.view.View
import com.dorrotor.base_lib.common.solidfood.RecipePostVH
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO

/**
 * Events of the recommended recipe cards. RecipePostVH itself opens the detail page on a card
 * click and the tag list on a tag click before it calls these, so nothing is left to do here.
 */
class RecommendRecipeEventHandler : RecipePostVH.OnEventListener {
    override fun onBindRecipeItemView(targetView: View, recipeVO: SolidFoodRecipeItemVO, position: Int) {
    }

    override fun onBindTagView(targetView: View, tagVO: SolidFoodRecipeItemVO.TagVO, itemPosition: Int) {
    }

    override fun onClickItem(clickView: View, recipeVO: SolidFoodRecipeItemVO, position: Int) {
    }

    override fun onClickRecipeTag(clickView: View) {
    }
}
