package com.ralvavan.fushi.detail

import android.view.View
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.ralvavan.fushi.detail.adapter.IntroEventListener

/**
 * Bind events of the intro tags. Tag clicks go through IntroListener, so a bound tag needs
 * nothing more here.
 */
class IntroEventHandler : IntroEventListener {
    override fun onBindView(view: View, tagVO: SolidFoodRecipeItemVO.TagVO) {
    }
}
