package com.dorrotor.base_lib.net.res.solidfood

/**
 * Destructured by position in FoodStepVH, so keep this order.
 */
data class Steps(
        val name: String? = null,
        val content: String? = null,
        val tips: String? = null,
        val picture: List<String>? = null
)
