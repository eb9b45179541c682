/*
 * Shows one titled section of kind items as a four-column grid inside a BaseItemView. The
 * constructor wires the title, grid, adapter and a spacing decoration once. updateDataList then
 * counts how many grid rows the list fills before passing the list on. The decoration reads that
 * count during layout: the first row gets top space and the last row gets extra bottom space.
 */
package com.ralvavan.fushi.kind.adapter.viewholder

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ralvavan.fushi.BaseApplication
import com.ralvavan.fushi.home.food.bottom.data.KindItemBean
import com.ralvavan.fushi.home.food.bottom.widget.BaseItemView
import com.ralvavan.fushi.kind.adapter.item.FoodKindItemAdapter
import com.ralvavan.fushi.utils.ScreenUtils

class FoodKindViewHolder(
    view: BaseItemView,
    tagName: String
) : RecyclerView.ViewHolder(view) {

    private val foodKindItemAdapter: FoodKindItemAdapter

    private var rowCount = 0

    init {
        val context = view.context

        foodKindItemAdapter = FoodKindItemAdapter(context)

        view.topText.text = tagName

        val layoutManager = GridLayoutManager(itemView.context, 4)
        view.contentRecycler.layoutManager = layoutManager
        view.contentRecycler.adapter = foodKindItemAdapter

        view.contentRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The position is shifted to 1-based so that ceiling division by 4 yields the row.
                // For example, layout position 4 becomes 5, and 5/4 is 1 with remainder 1, giving
                // row 2.
                val position = parent.getChildLayoutPosition(view) + 1

                var rowPosition = position / 4
                if (position % 4 > 0) {
                    rowPosition++
                }

                var top = 0
                if (rowPosition == 1) {
                    top = 24
                }

                var bottom = 24
                // This only matches once updateDataList has set rowCount. Until then rowCount is
                // 0, no row equals it, and every row gets 24dp.
                if (rowPosition == rowCount) {
                    bottom = 40
                }
                outRect.set(0, getPxFromDp(top), getPxFromDp(0), getPxFromDp(bottom))
            }
        })
    }

    fun updateDataList(dataList: List<KindItemBean>) {
        if (dataList.isEmpty()) {
            rowCount = 0
        } else {
            // This is the ceiling of size/4: 10 items give 2, plus 1 for the remainder, so 3 rows.
            // It is stored before the adapter receives the list so any layout that follows uses
            // the new count.
            rowCount = dataList.size / 4
            if (dataList.size % 4 > 0) {
                rowCount++
            }
        }

        foodKindItemAdapter.updateDataList(dataList)
    }

    private fun getPxFromDp(dp: Int): Int {
        return ScreenUtils.dip2px(BaseApplication.appContext, dp)
    }
}
