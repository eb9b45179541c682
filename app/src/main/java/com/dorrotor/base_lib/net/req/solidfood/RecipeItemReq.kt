package com.dorrotor.base_lib.net.req.solidfood

/**
 * The recipe to collect (addItem) or drop (deleteItem).
 */
data class RecipeItemReq(
        val recipeId: Long?
)
