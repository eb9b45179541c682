/*
 * Holds the views of one inflated phase-title row: a top spacer and the title text. init hides the
 * spacer with GONE rather than INVISIBLE, so it takes up no height.
 */
package com.ralvavan.fushi.tag.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvavan.fushi.R

class PhaseSolidFoodVH(inflater: LayoutInflater, viewParent: ViewGroup) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adpater_phase_solid_food,viewParent,false)) {

    val viewMarginTop: View = itemView.findViewById(R.id.view_marginTop)
    val tvPhaseTitle: TextView = itemView.findViewById(R.id.tv_title_adapter_phase_solid_food_list)

    fun init(hasTopEmpty: Boolean) {
        viewMarginTop.visibility = if (hasTopEmpty) View.VISIBLE else View.GONE
    }
}
