/*
 * Holds one picture row and loads a URL into its cover image with Glide. The URL is first passed
 * through AliOssPhotoUtils.limitWidthSize2 with the screen width.
 */
package com.ralvavan.fushi.detail.widiget

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.ralvavan.fushi.R
import com.ralvavan.fushi.utils.AliOssPhotoUtils
import com.ralvavan.fushi.utils.ScreenUtils

class PictureListVH(itemView:View) :RecyclerView.ViewHolder(itemView) {
    var ivCover :ImageView = itemView.findViewById(R.id.iv_cover)

    fun init(pictureUrl: String){
        val sizedUrl = AliOssPhotoUtils.limitWidthSize2(
            pictureUrl,
            ScreenUtils.getScreenWidth()
        )
        // Glide is bound to the item view's context, so the load follows that context's lifecycle.
        Glide.with(itemView.context)
                .load(sizedUrl)
                .into(ivCover)
    }
}
