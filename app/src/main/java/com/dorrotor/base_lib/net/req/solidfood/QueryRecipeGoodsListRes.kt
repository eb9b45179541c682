package com.dorrotor.base_lib.net.req.solidfood

import com.dorrotor.base_lib.net.res.solidfood.IngredientVO

/**
 * The goods of a recipe's ingredients, as the detail's ingredients carry them.
 */
class QueryRecipeGoodsListRes {
    var goodsVos: List<IngredientVO.GoodsVo>? = null
}
