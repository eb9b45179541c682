/*
 * Request body whose only field, bizType, is a non-null Int.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class GetTagCategoryListReq(
        val bizType: Int
)
