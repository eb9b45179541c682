package com.ralvavan.fushi.home.food.bottom.data

/**
 * A tag of 营养功能 (FoodConstant.tagPabulumId): name and icon set by DataConvertUtil.
 */
class PabulumItemBean(tagId: Long) : BaseItemBean(tagId)
