/*
 * Supplies one fixed divider row to a vlayout DelegateAdapter, laid out by its own
 * LinearLayoutHelper.
 */
package com.ralvavan.fushi.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.ralvavan.fushi.R

class DividerAdapter(val context: Context) : DelegateAdapter.Adapter<DividerVH>() {

    /**
     * The count is always one, so the divider appears exactly once wherever this adapter sits.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DividerVH {
        // The parent is passed so the layout params resolve, with attachToRoot false because the
        // RecyclerView attaches the row itself.
        val inflate = LayoutInflater.from(context).inflate(R.layout.fushi_adapter_fushi_detail_divider, parent, false)
        return DividerVH(inflate)
    }

    override fun onCreateLayoutHelper(): LinearLayoutHelper {
        return LinearLayoutHelper()
    }

    /**
     * Nothing to bind: the inflated divider layout shows no data.
     */
    override fun onBindViewHolder(holder: DividerVH, position: Int) {

    }
}
