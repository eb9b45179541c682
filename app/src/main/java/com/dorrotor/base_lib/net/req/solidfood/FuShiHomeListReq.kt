package com.dorrotor.base_lib.net.req.solidfood

/**
 * One page of the home feed: pageInterval is the page size, pageIndex starts at 1.
 */
data class FuShiHomeListReq(
        val condition: Int,
        val pageInterval: Int,
        val pageIndex: Int
)
