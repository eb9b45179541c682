package com.dorrotor.base_lib.net.res.solidfood

/**
 * type 1 is a main ingredient, type 2 a tool.
 */
class IngredientVO {
    var type: Int? = null
    var name: String? = null
    var amount: String? = null
    var goodsVos: List<GoodsVo>? = null

    class GoodsVo {
        var goodsId: Long? = null
    }
}
