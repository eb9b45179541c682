/*
 * Age tag of a SolidDetailTagListRes. Every field may be null.
 */
package com.dorrotor.base_lib.net.res.solidfood

data class SolidDetailAgeTagRes(
        val id: Long? = null,
        val tagName: String? = null,
        val tagCategoryId: Long? = null
)
