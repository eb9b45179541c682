/*
 * Shows a placeholder cell's picture through Glide. On a tap, it opens the placeholder's url with
 * H5LinkSkipper and then reports the click. The click subscription is made once, in the init
 * block, and lasts as long as the holder. init(vo, position) runs on each bind and replaces the
 * data and position that the click handler reads. Until the first bind, taps do nothing.
 */
package com.dorrotor.base_lib.common.solidfood

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodPlaceHolderVO
import com.ralvavan.fushi.R
import com.ralvavan.fushi.utils.GlideHelper
import com.ralvavan.fushi.utils.H5LinkSkipper

import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

/**
 * desc   :
 */
class RecipePlaceholderVH(
        inflater: LayoutInflater,
        parentView: ViewGroup,
        private val eventListener: OnEventListener?
) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_list_item_placeholder, parentView, false)) {

    var solidFoodPlaceHolderVO: SolidFoodPlaceHolderVO? = null

    /**
     * Holds the position from the last bind; it is sent with clicks, not recomputed when the tap
     * happens.
     */
    private var _position = 0

    private val ivPlaceHolderCover = itemView
            .findViewById<ImageView>(R.id.iv_placeholder_cover)

    init {
        // After a tap is let through, further taps within one second are dropped. Stream errors
        // are only printed.
        RxView.clicks(itemView).throttleFirst(1, TimeUnit.SECONDS).subscribe(Consumer {
            solidFoodPlaceHolderVO?.apply {
                // Navigation happens before the listener is told about the click.
                H5LinkSkipper.newInstance().skip(url)
                eventListener?.onClickItem(itemView, _position, this)
            }
        }, Consumer<Throwable> { it.printStackTrace() })
    }


    fun init(solidFoodPlaceHolderVO: SolidFoodPlaceHolderVO, position: Int) {
        _position = position
        this.solidFoodPlaceHolderVO = solidFoodPlaceHolderVO
        // Loading again on every bind replaces whatever image a recycled holder was showing.
        Glide.with(itemView.context).load(solidFoodPlaceHolderVO.picture).apply(GlideHelper.getNormalOptions(itemView.context)).into(ivPlaceHolderCover)
        // The bind callback runs after the image request has been issued.
        eventListener?.onBindPlaceHolderView(position, itemView, solidFoodPlaceHolderVO)
    }

    interface OnEventListener {

        fun onClickItem(clickView: View, position: Int, solidFoodPlaceHolderVO: SolidFoodPlaceHolderVO)

        fun onBindPlaceHolderView(position: Int, view: View, placeholderVO: SolidFoodPlaceHolderVO)

    }
}
