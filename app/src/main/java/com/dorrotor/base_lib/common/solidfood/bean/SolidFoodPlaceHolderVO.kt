package com.dorrotor.base_lib.common.solidfood.bean

/**
 * A picture card in a recipe list; a tap opens url.
 */
data class SolidFoodPlaceHolderVO(
        val picture: String?,
        val url: String?
)
