/*
 * A vlayout delegate adapter that shows either one phase-title row on a light grey background or
 * nothing. Callers set phaseTitle, isShow and hasTopEmpty, and each bind reads them.
 */
package com.ralvavan.fushi.tag.list.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper

class PhaseSolidFoodTitleAdapter(val context: Context) : DelegateAdapter.Adapter<PhaseSolidFoodVH>(){

    var phaseTitle : String? = null
    var isShow = false
    var hasTopEmpty = false

    override fun onCreateLayoutHelper(): LayoutHelper {
        val layoutHelper = LinearLayoutHelper()
        layoutHelper.bgColor = Color.parseColor("#F5F5F5")
        return layoutHelper
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhaseSolidFoodVH {
        val inflater = LayoutInflater.from(context)
        return PhaseSolidFoodVH(inflater, parent)
    }

    override fun onBindViewHolder(holder: PhaseSolidFoodVH, position: Int) {
        holder.init(hasTopEmpty)
        // A null title becomes an empty string, so a recycled holder never keeps an earlier title.
        holder.tvPhaseTitle.text = phaseTitle ?: ""
    }

    override fun getItemCount(): Int {
        // The row appears only while isShow is true, so the section can be hidden without being
        // removed from the DelegateAdapter.
        return if (isShow) 1 else 0
    }
}
