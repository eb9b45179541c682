/*
 * Supplies one vlayout section that shows every SickItemBean it holds as a single row.
 * updateDataList swaps the contents of mBeanArrayList and triggers a refresh. Binding then gives
 * the full list to a FoodSickViewHolder wrapped around an inflated BaseItemView.
 */
package com.ralvavan.fushi.kind.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.bottom.data.SickItemBean
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView
import com.ralvavan.fushi.kind.adapter.viewholder.FoodSickViewHolder

class FoodSickAdapter(var context: Context) : DelegateAdapter.Adapter<FoodSickViewHolder>() {

    private val mBeanArrayList: ArrayList<SickItemBean> = ArrayList()

    init {
        initDataList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodSickViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fushi_home_item_layout, parent, false)
        // This throws ClassCastException unless the root of fushi_home_item_layout is a
        // BaseItemView; the second argument is the title shown for this section.
        return FoodSickViewHolder(view as BaseItemView, "宝宝生病辅食")
    }

    override fun getItemCount(): Int {
        // The count is capped at one because the holder renders every bean itself: 5 beans give 1
        // row and 0 beans give 0.
        return if (!mBeanArrayList.isEmpty()) 1 else 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodSickViewHolder, position: Int) {
        holder.updateDataList(mBeanArrayList)
    }

    fun updateDataList(dataList: List<SickItemBean>) {
        // Clearing first means nothing from the previous list survives, whichever branch runs
        // next.
        mBeanArrayList.clear()
        if (dataList.isEmpty()) {
            initDataList()
        } else {
            mBeanArrayList.addAll(dataList)
        }
        notifyDataSetChanged()
    }

    private fun initDataList() {
    }

}
