package com.dorrotor.base_lib.net.res.solidfood

/**
 * tagCategoryId 6 is a scene tag, 7 a taste tag.
 */
data class Tag(
        val id: Long? = null,
        val tagName: String? = null,
        val tagCategoryId: Long? = null
)
