package com.ralvavan.fushi.home.food.bottom.data

/**
 * A tag of 常见辅食 (FoodConstant.tagCommonId): name and icon set by DataConvertUtil.
 */
class CommonItemBean(tagId: Long) : BaseItemBean(tagId)
