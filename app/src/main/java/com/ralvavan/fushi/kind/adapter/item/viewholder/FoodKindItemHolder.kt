/*
 * Shows one KindItemBean in a cell and opens the tag list page for it when tapped; updateData must
 * run first so there is a bean to route with.
 */
package com.ralvavan.fushi.kind.adapter.item.viewholder

import android.view.View
import com.ralvavan.fushi.home.food.bottom.data.KindItemBean
import com.ralvavan.fushi.home.food.viewholder.FoodItemCellCommonHolder
import com.ralvavan.fushi.utils.ARouterEx

/**
 * 常见食材那一行数据里面具体的 Holder
 */
class FoodKindItemHolder(itemView: View) : FoodItemCellCommonHolder(itemView) {

    private var itemBean: KindItemBean? = null

    fun updateData(data: KindItemBean) {
        itemBean = data
        // This throws NullPointerException if resId or name is null.
        updateView(data.resId!!, data.name!!, data.iconUrl)
    }


    override fun onCellClick() {
        itemBean?.let {
            ARouterEx.FuShi.skipToTagListPage(it.id, it.name!!).navigation()
        }
    }
}
