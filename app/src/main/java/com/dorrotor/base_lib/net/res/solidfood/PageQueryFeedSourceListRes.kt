package com.dorrotor.base_lib.net.res.solidfood

import com.ralvavan.fushi.service.BaseListResponse

/**
 * One page of the home feed's link cards, shown between the recipes.
 */
class PageQueryFeedSourceListRes : BaseListResponse<PageQueryFeedSourceListRes.PageQueryFeedSourceListResItem>() {

    class PageQueryFeedSourceListResItem {
        var picture: String? = null
        var url: String? = null
    }
}
