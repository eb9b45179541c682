/*
 * Shows age tag cells from a list the adapter owns. updateData replaces the whole content, and
 * each bind hands the bean at that position to its holder.
 */
package com.ralvavan.fushi.kind.adapter.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.bottom.data.AgeItemBean
import com.ralvavan.fushi.kind.adapter.item.viewholder.FoodAgeItemHolder

// 月龄
class FoodAgeItemAdapter(context: Context) :
    RecyclerView.Adapter<FoodAgeItemHolder>() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Callers' lists are copied in by updateData, so a caller changing its own list later does not
     * change what is shown.
     */
    private val dataList = ArrayList<AgeItemBean>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodAgeItemHolder {
        val view =
            layoutInflater.inflate(R.layout.fushi_home_item_age_cell, parent, false)
        return FoodAgeItemHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: FoodAgeItemHolder, position: Int) {
        val data = dataList[position]
        holder.updateData(data)
    }

    fun updateData(data: ArrayList<AgeItemBean>?) {
        dataList.clear()
        // A null or empty input leaves the list cleared, and the grid shows no cells.
        if (!data.isNullOrEmpty()) {
            dataList.addAll(data)
        }
        // Notifies even when the list became empty, so old cells are removed.
        notifyDataSetChanged()
    }

}
