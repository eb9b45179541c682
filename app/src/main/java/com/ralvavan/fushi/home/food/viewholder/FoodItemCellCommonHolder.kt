/*
 * Binds a cell that shows an icon and a label. The icon comes either from a local drawable or from
 * a URL with the drawable as the error fallback. Throttled clicks on the whole cell go to an
 * overridable hook.
 */
package com.ralvavan.fushi.home.food.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.view.RxView
import com.ralvavan.fushi.R

import java.util.concurrent.TimeUnit

/**
 * 通用cell
 *
 */
open class FoodItemCellCommonHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val icon: ImageView = itemView.findViewById(R.id.fushi_home_bottom_item_cell_common_img)

    private val text: TextView = itemView.findViewById(R.id.fushi_home_bottom_item_cell_common_text)

    init {
        // throttleFirst passes the first click and drops any others in the next second, so a quick
        // double tap calls onCellClick only once.
        RxView.clicks(itemView)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe({
                onCellClick()
            }, {
                // 忽略点击流中的异常
            })
    }

    fun updateView(iconResId: Int, textStr: String) {
        icon.setImageResource(iconResId)
        text.text = textStr
    }


    //透传接口
    fun updateView(iconResId: Int, textStr: String,iconUrl:String) {
        ItemHolderImageHelper.decorImage(icon,iconUrl,iconResId)
        text.text = textStr
    }

    /**
     * cell被点击
     *
     */
    open fun onCellClick() {

    }
}
