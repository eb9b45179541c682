package com.dorrotor.base_lib.common.solidfood.bean

/**
 * One cell of a recipe list. data is either a SolidFoodRecipeItemVO (a recipe card) or a
 * SolidFoodPlaceHolderVO (a picture card with a link); RecipeListAdapter picks the holder by which
 * of the two getters below is non-null.
 */
data class SolidFoodItemVO(
        val type: Int?,
        val data: Any?
) {
    val tagContentVO: SolidFoodRecipeItemVO?
        get() = data as? SolidFoodRecipeItemVO

    val placeHolderVO: SolidFoodPlaceHolderVO?
        get() = data as? SolidFoodPlaceHolderVO
}
