/*
 * Loads an image URL into an ImageView with Glide, and shows the given drawable resource if the
 * load fails.
 */
package com.ralvavan.fushi.home.food.viewholder

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object ItemHolderImageHelper {

    fun decorImage(imageView: ImageView, imgUrl: String, imgResid: Int) {
        val options = RequestOptions().error(imgResid)
        Glide.with(imageView.context)
                .load(imgUrl)
                .apply(options)
                .into(imageView)
    }
}
