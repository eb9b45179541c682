/*
 * A RecyclerView adapter that shows one row per URL in pictureList. It inflates the row layout and
 * hands each URL to PictureListVH for loading.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ralvavan.fushi.R

class PictureListAdapter(val context: Context) :
    RecyclerView.Adapter<PictureListVH>() {
    /**
     * Null counts as zero rows. After this list is replaced, the adapter must be notified before
     * the rows update.
     */
    var pictureList : List<String>? = null

    companion object{
        val TAG = "PictureListAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PictureListVH {
        val itemView = LayoutInflater.from(context).inflate(R.layout.fushi_adapter_fushi_detail_picture_list, parent, false)
        return PictureListVH(itemView)
    }

    override fun getItemCount(): Int {
        return pictureList?.size ?: 0
    }

    override fun onBindViewHolder(holder: PictureListVH, position: Int) {
        // Any exception while binding is printed, and the row keeps whatever it showed before.
        try {
            pictureList?.apply {
                holder.init(get(position))
            }
        } catch (ignore: Exception) {
            ignore.printStackTrace()
        }
    }
}
