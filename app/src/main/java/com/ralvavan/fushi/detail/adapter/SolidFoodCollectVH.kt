/*
 * Inflates the collect row and reflects whether the recipe is collected through the icon's
 * selected state and a matching caption. Taps on the icon reach the listener through an RxBinding
 * click stream set up once per holder.
 */
package com.ralvavan.fushi.detail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding2.view.RxView
import com.ralvavan.fushi.R
import java.util.concurrent.TimeUnit

class SolidFoodCollectVH(inflater: LayoutInflater
                         , viewParent : ViewGroup, val listener : () -> Unit)
    : RecyclerView.ViewHolder(inflater.inflate(R.layout.fushi_adapter_fushi_detail_collect,viewParent,false)) {

    private val ivCollectIcon : ImageView
    private val tvCollectIconDesc : TextView
    init {
        ivCollectIcon = itemView.findViewById(R.id.iv_collect_fushi_detail)
        // Starts unselected so the icon shows the not-collected state until init is called.
        ivCollectIcon.isSelected = false
        tvCollectIconDesc = itemView.findViewById(R.id.tv_collect_desc_fushi_detail)

        // throttleFirst lets the first tap through and drops further taps for one second, so
        // double taps trigger the listener only once. Errors in the stream are only printed.
        RxView.clicks(ivCollectIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe({
            listener.invoke()
        }, { it.printStackTrace() })
    }

    fun init(isCollect : Boolean){
        ivCollectIcon.isSelected = isCollect
        tvCollectIconDesc.text = if(isCollect) "收藏成功" else "喜欢就收藏一下吧"
    }
}
