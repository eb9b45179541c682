package com.dorrotor.base_lib.net.req.solidfood

/**
 * One recommended goods item; goodsId is the only field the app reads.
 */
class QueryRecommendGoodsListRes {
    var goodsId: Long? = null
}
