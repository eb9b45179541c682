/*
 * Shows a list of solid-food items as one vlayout section. updateData replaces the stored list and
 * triggers a full refresh. The linear layout helper places the section. The section's single row
 * hands the whole list to its holder on bind, so one holder draws every item.
 */
package com.ralvavan.fushi.home.food.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.viewholder.FoodFlowHolder

class FoodFlowAdapter (var context : Context) : DelegateAdapter.Adapter<FoodFlowHolder>() {

    private var layoutInflater : LayoutInflater

    /**
     * The adapter's own list: updateData copies the caller's elements into it, so later changes to
     * the caller's list are not seen until updateData runs again.
     */
    private var dataList: ArrayList<SolidFoodItemVO> = ArrayList()

    init {

        layoutInflater = LayoutInflater.from(context)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodFlowHolder {
        val view = layoutInflater.inflate(R.layout.fushi_home_item_flow, parent, false)
        return FoodFlowHolder(view)
    }

    // The whole flow is rendered by a single item
    override fun getItemCount(): Int {
        // An empty list gives 0 rows, so the section disappears rather than showing an empty flow.
        return if (!dataList.isEmpty()) 1 else 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodFlowHolder, position: Int) {
        // position is ignored because 0 is the only position; the holder gets this adapter's list
        // object itself, not a copy.
        holder.updateData(dataList)

    }

    /**
     * Null and empty input both leave the list cleared, and notifyDataSetChanged runs in every
     * case so the count switches between 0 and 1.
     */
    fun updateData(newData: MutableList<SolidFoodItemVO>?){
        dataList.clear()
        if (!newData.isNullOrEmpty())
            dataList.addAll(newData)
        notifyDataSetChanged()
    }

}
