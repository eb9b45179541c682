/*
 * Shows the common food tag cells with the shared common cell layout. updateData swaps in a new
 * set of beans, and each bind passes one bean to its holder.
 */
package com.ralvavan.fushi.kind.adapter.item

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.bottom.data.CommonItemBean
import com.ralvavan.fushi.kind.adapter.item.viewholder.FoodCommonItemHolder

// 常见辅食
class FoodCommonItemAdapter(context: Context) :
    RecyclerView.Adapter<FoodCommonItemHolder>() {

    private var layoutInflater: LayoutInflater = LayoutInflater.from(context)
    /**
     * Owned here; updateData copies the given beans into it rather than keeping the caller's list.
     */
    private val dataList = ArrayList<CommonItemBean>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodCommonItemHolder {
        val view =
            layoutInflater.inflate(R.layout.fushi_home_bottom_item_cell_common, parent, false)
        return FoodCommonItemHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: FoodCommonItemHolder, position: Int) {
        val data = dataList[position]
        holder.updateData(data)
    }

    fun updateData(data: ArrayList<CommonItemBean>?) {
        dataList.clear()
        // Null and empty input both end as an empty list, so the previous cells are dropped rather
        // than kept.
        if (!data.isNullOrEmpty()) {
            dataList.addAll(data)
        }
        // Always a full refresh, because the count and every item may change at once.
        notifyDataSetChanged()
    }

}
