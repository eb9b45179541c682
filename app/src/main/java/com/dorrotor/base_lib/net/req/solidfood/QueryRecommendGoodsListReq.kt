package com.dorrotor.base_lib.net.req.solidfood

/**
 * The recipe whose goods are recommended.
 */
data class QueryRecommendGoodsListReq(
        val recipeId: Long?
)
