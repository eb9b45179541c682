package com.dorrotor.base_lib.net.req.solidfood

/**
 * One page of a tag's recipes: pageInterval is the page size, pageIndex starts at 1.
 */
data class TagListReq(
        val tagId: Long,
        val pageIndex: Long,
        val pageInterval: Long
)
