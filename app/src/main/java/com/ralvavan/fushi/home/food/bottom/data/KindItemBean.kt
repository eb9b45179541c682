package com.ralvavan.fushi.home.food.bottom.data

/**
 * A tag of 常见食材 (FoodConstant.tagKindId): name and icon set by DataConvertUtil.
 */
class KindItemBean(tagId: Long) : BaseItemBean(tagId)
