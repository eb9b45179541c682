/*
 * Supplies zero or one blank footer row to a vlayout DelegateAdapter. hasFoot switches the count
 * between 1 and 0, and footColor sets the row's solid background.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ralvavan.fushi.R

class FootAdapter(val context: Context) : DelegateAdapter.Adapter<FootVH>() {

    var hasFoot: Boolean = true
    var footColor: Int = Color.parseColor("#F5F5F5")

    override fun getItemCount(): Int {
        // Setting hasFoot to false removes the row from the count; the change only shows once the
        // list is laid out again.
        return if (hasFoot) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FootVH {
        val inflate = LayoutInflater.from(context).inflate(R.layout.base_component_empty, parent, false)
        return FootVH(inflate)
    }

    override fun onCreateLayoutHelper(): LayoutHelper {
        return LinearLayoutHelper()
    }

    override fun onBindViewHolder(holder: FootVH, position: Int) {
        // A new ColorDrawable is built on each bind, so a changed footColor takes effect the next
        // time the row is bound.
        holder.view.background = ColorDrawable(footColor)
    }
}
