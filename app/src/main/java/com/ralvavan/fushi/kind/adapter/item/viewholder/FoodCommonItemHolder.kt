/*
 * Binds a CommonItemBean to the shared cell view and, on tap, routes to the tag list page with
 * that bean's id and name.
 */
package com.ralvavan.fushi.kind.adapter.item.viewholder

import android.view.View
import com.ralvavan.fushi.home.food.bottom.data.CommonItemBean
import com.ralvavan.fushi.home.food.viewholder.FoodItemCellCommonHolder
import com.ralvavan.fushi.utils.ARouterEx

class FoodCommonItemHolder(itemView: View) : FoodItemCellCommonHolder(itemView) {

    private var itemBean: CommonItemBean? = null

    override fun onCellClick() {
        // Taps before updateData has run do nothing, since no bean is stored yet.
        itemBean?.let {
            ARouterEx.FuShi.skipToTagListPage(it.id, it.name!!).navigation()
        }
    }

    fun updateData(data: CommonItemBean) {
        this.itemBean = data
        updateView(data.resId!!, data.name!!, data.iconUrl)
    }
}
