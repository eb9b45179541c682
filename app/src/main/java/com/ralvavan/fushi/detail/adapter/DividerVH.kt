/*
 * A plain holder for the divider row; it looks up no child views.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
