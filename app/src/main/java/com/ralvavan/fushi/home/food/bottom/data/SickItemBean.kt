package com.ralvavan.fushi.home.food.bottom.data

/**
 * A tag of 宝宝生病辅食 (FoodConstant.tagSickId): name and icon set by DataConvertUtil.
 */
class SickItemBean(tagId: Long) : BaseItemBean(tagId)
