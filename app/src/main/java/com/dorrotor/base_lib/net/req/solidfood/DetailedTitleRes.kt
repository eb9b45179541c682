package com.dorrotor.base_lib.net.req.solidfood

/**
 * Heading of the recommended-recipes section on the detail page.
 */
data class DetailedTitleRes(
        val detailRecipeRecommend: String? = null
)
