/*
 * A self-configuring vertical list: it creates its adapter and layout manager at construction.
 * init replaces the list of picture strings and redraws every row.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The pictures of one step, one under the other.
 */
class PictureRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private val pictureListAdapter = PictureListAdapter(context)

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        isNestedScrollingEnabled = false
        adapter = pictureListAdapter
    }

    fun init(pictureList: List<String>) {
        pictureListAdapter.pictureList = pictureList
        pictureListAdapter.notifyDataSetChanged()
    }
}
