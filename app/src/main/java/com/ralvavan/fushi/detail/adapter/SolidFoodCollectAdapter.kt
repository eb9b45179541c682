/*
 * Shows the collect button as one always-present row in the vlayout chain. Its state comes from
 * viewData.isCollect, and taps are reported through the no-argument listener passed to each
 * holder.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes

class SolidFoodCollectAdapter(
        val context: Context,
        val listener : () -> Unit) : DelegateAdapter.Adapter<SolidFoodCollectVH>() {

      var viewData : RecipeDetailRes? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolidFoodCollectVH {
        return SolidFoodCollectVH(LayoutInflater.from(context),parent,listener)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: SolidFoodCollectVH, position: Int) {
        // Without viewData the bind does nothing, so the holder keeps its current selected state
        // and text.
        viewData?.let {
            holder.init(it.isCollect)
        }
    }

    override fun getItemCount(): Int {
      // Fixed at 1, so the row appears even before viewData is loaded.
      return 1
    }
}
