/*
 * Binds one SickItemBean to the shared cell view; updateData stores and draws the bean, and
 * onCellClick uses its id and name to open the tag list page.
 */
package com.ralvavan.fushi.kind.adapter.item.viewholder

import android.view.View
import com.ralvavan.fushi.home.food.bottom.data.SickItemBean
import com.ralvavan.fushi.home.food.viewholder.FoodItemCellCommonHolder
import com.ralvavan.fushi.utils.ARouterEx

/**
 * 功能描述：宝宝生病辅食 的 itemView
 */
class FoodSickItemHolder(itemView: View) : FoodItemCellCommonHolder(itemView) {

    private var itemBean: SickItemBean? = null

    fun updateData(data: SickItemBean) {
        itemBean = data
        updateView(data.resId!!, data.name!!, data.iconUrl)
    }


    override fun onCellClick() {
        // Without a prior updateData call the bean is null and the tap is ignored.
        itemBean?.let {
            ARouterEx.FuShi.skipToTagListPage(it.id, it.name!!).navigation()
        }
    }
}
