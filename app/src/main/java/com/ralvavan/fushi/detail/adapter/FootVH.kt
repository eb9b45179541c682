/*
 * Holds a footer row and looks up its child view with id view once, when the holder is created.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralvavan.fushi.R

class FootVH(itemView : View) : RecyclerView.ViewHolder(itemView){

    val view : View = itemView.findViewById(R.id.view)
}
