/*
 * A recipe card tag. ConverToSolidFoodItemVO copies all three fields into a TagVO.
 */
package com.dorrotor.base_lib.net.res.solidfood

data class TagRes(
        val tagId: Long? = null,
        val tagName: String? = null,
        val categoryId: Long? = null
)
