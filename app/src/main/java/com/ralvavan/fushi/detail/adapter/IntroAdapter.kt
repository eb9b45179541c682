/*
 * Shows the recipe detail's intro as a single row in a vlayout DelegateAdapter chain. The caller
 * sets data and notifies the adapter. Each bind passes data to IntroVH, along with the tag-click
 * and event listeners handed over when the holder is created.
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

class IntroAdapter(val context: Context,
                   val listener: IntroListener,
                   val eventListener: IntroEventListener
) : DelegateAdapter.Adapter<IntroVH>() {


    var data : RecipeDetailRes? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntroVH {
        val view  = LayoutInflater.from(context).inflate(R.layout.fushi_adapter_fushi_detail_intro,parent,false)
        return IntroVH(view,listener,eventListener)
    }

    override fun getItemCount(): Int {
        // The row exists only once data is set, so the intro takes no space until the detail has
        // loaded.
        return if(data == null) 0 else 1
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: IntroVH, position: Int) {
        holder.init(data)
    }
}
