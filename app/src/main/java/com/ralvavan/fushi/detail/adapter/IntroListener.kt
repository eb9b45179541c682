/*
 * Callback for one intro tag, receiving that tag's TagVO.
 */
package com.ralvavan.fushi.detail.adapter

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO

interface IntroListener {
    fun clickTag(tagVO: SolidFoodRecipeItemVO.TagVO)
}
