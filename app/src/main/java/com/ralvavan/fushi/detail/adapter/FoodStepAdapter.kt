/*
 * Feeds the steps of a RecipeDetailRes into FoodStepVH rows inside a vlayout DelegateAdapter, one
 * row per step in a linear layout. Both the count and each bind read data when called.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.ralvavan.fushi.R

class FoodStepAdapter(val context: Context, val listener: FoodStepListener) : DelegateAdapter.Adapter<FoodStepVH>() {

    var data: RecipeDetailRes? = null

    override fun getItemCount(): Int {
        // A null data or a null steps list both give zero rows.
        return data?.steps?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FoodStepVH {
        val inflate = LayoutInflater.from(context).inflate(R.layout.fushi_adapter_fushi_detail_image_text, parent, false)
        return FoodStepVH(inflate)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FoodStepVH, position: Int) {
        if (data != null && data?.steps != null) {
            // The total is passed so the holder can spot the last step. With 3 steps, position 2
            // hides its bottom divider.
            holder.init(position, data?.steps!!.get(position), data?.steps!!.size)
        }
    }
}
