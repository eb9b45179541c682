package com.dorrotor.base_lib.net.req.solidfood

/**
 * Related recipes of a tag. A null tagId is left out of the JSON.
 */
data class OtherTagListReq(
        val pageIndex: Long,
        val pageInterval: Long,
        val tagId: Long?
)
