package com.dorrotor.base_lib.net.req.solidfood

/**
 * The recipe whose goods are listed.
 */
data class QueryRecipeGoodsListReq(
        val recipeId: Long?
)
