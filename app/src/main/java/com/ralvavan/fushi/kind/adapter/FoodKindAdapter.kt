/*
 * Supplies one vlayout section that shows every KindItemBean it holds inside a single row. The
 * beans live in mBeanList. updateDataList replaces them and calls notifyDataSetChanged.
 * onBindViewHolder then passes the whole list to one FoodKindViewHolder built around an inflated
 * BaseItemView.
 */
package com.ralvavan.fushi.kind.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.bottom.data.KindItemBean
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView
import com.ralvavan.fushi.kind.adapter.viewholder.FoodKindViewHolder

class FoodKindAdapter(var context: Context) :
        DelegateAdapter.Adapter<FoodKindViewHolder>() {

    private val mBeanList: ArrayList<KindItemBean> = ArrayList()

    init {
        initDataList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodKindViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.fushi_home_item_layout, parent, false)
        // The layout root must be a BaseItemView, or this cast throws ClassCastException; the
        // string is the section title given to the holder.
        return FoodKindViewHolder(view as BaseItemView, "常见食材")
    }

    override fun getItemCount(): Int {
        // One holder draws the entire list, so the count is 1 or 0: for example 8 beans give 1 row
        // and no beans give 0, which hides the section.
        return if (!mBeanList.isEmpty()) 1 else 0
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodKindViewHolder, position: Int) {
        holder.updateDataList(mBeanList)
    }

    fun updateDataList(dataList: List<KindItemBean>) {
        mBeanList.clear()
        if (dataList.isEmpty()) {
            initDataList()
        } else {
            mBeanList.addAll(dataList)
        }
        // This runs even for empty input, so the count dropping to 0 removes the row.
        notifyDataSetChanged()
    }

    private fun initDataList() {

    }
}
