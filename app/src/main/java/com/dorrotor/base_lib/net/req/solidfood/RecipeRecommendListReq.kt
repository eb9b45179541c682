/*
 * Paged request body: recipeId may be null, the other three are required Ints.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class RecipeRecommendListReq(
        val condition: Int,
        val recipeId: Long?,
        val pageInterval: Int,
        val pageIndex: Int
)
