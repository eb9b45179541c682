/*
 * An age tag. ConverToSolidFoodItemVO copies its three fields into an AgeTagVO.
 */
package com.dorrotor.base_lib.net.res.solidfood

data class AgeTagRes(
        val tagId: Long? = null,
        val tagName: String? = null,
        val categoryId: Long? = null
)
