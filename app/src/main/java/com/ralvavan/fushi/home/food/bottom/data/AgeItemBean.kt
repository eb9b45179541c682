package com.ralvavan.fushi.home.food.bottom.data

/**
 * A tag of 月龄 (FoodConstant.tagAgeId): name and age background set by DataConvertUtil.
 */
class AgeItemBean(tagId: Long) : BaseItemBean(tagId)
