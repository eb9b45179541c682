/*
 * Keeps one ManifestItemView child per ingredient. It reuses existing children and adds or removes
 * only the difference, then fills each row's name, amount and arrow visibility and wires a
 * throttled click per row. An optional EventListener is called for every bound row.
 */
package com.ralvavan.fushi.detail.widiget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.jakewharton.rxbinding2.view.RxView
import com.dorrotor.base_lib.net.res.solidfood.IngredientVO
import java.util.concurrent.TimeUnit

/**
 * 食材清单
 */
class IngredientListView : LinearLayout {

    /**
     * Called inside init for each row after the default fields are set, so it can override them.
     */
    var eventListener: EventListener? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, -1)

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attr,
        defStyleAttr
    ) {
        orientation = VERTICAL
    }

    fun init(
        ingredientList: List<IngredientVO>?,
        hasBottomLine:Boolean,
        clickListener: (Int, View) -> Unit
    ) {

        // 控制列数目
        if (ingredientList != null) {
            // 新增列表的长度比原有的要长，需要新增itemView
            if (ingredientList.size > childCount) {
                // For example, with 2 rows and 5 ingredients this appends 3 new rows at the end.
                addItem(ingredientList.size - childCount)
            }
            // 新增列表的长度比原有的要短，则需要删除多余的itemView
            else if (ingredientList.size < childCount) {
                // Rows are removed from the front, and the remaining rows are rebound below with
                // the new data.
                removeItem(childCount - ingredientList.size)
            }
        } else {
            // A null list clears every row, and the binding step then returns early because no
            // children remain.
            removeAllViews()
        }

        // 控制底部横线是否展示
        for (index in 0 until childCount) {
            (getChildAt(index) as? ManifestItemView)?.viewBottomLine?.visibility = VISIBLE
        }
        // Every divider is first made visible, and then only the last row's divider is hidden when
        // hasBottomLine is false. A reused row therefore keeps no hidden divider from an earlier
        // call.
        if ((childCount - 1) >= 0 && !hasBottomLine){
            (getChildAt(childCount-1) as? ManifestItemView)?.viewBottomLine?.visibility = GONE
        }

        // 控制绑定数据
        if (childCount - 1 < 0) {
            return
        }
        for (index in 0..childCount - 1) {
            val itemView = getChildAt(index)
            if (itemView is ManifestItemView) {
                itemView.tvFoodName.text = ingredientList?.get(index)?.name
                itemView.tvFoodWeight.text = ingredientList?.get(index)?.amount

                if (ingredientList?.get(index)?.goodsVos.isNullOrEmpty()){
                    // INVISIBLE keeps the arrow's space, so the row layout is the same whether or
                    // not goods exist.
                    itemView.flArrow.visibility = View.INVISIBLE
                }else{
                    itemView.flArrow.visibility = View.VISIBLE
                }

                eventListener?.onBindView(index, itemView, ingredientList?.get(index))

                val clickIndex = index
                // Only the first click in any one-second window reaches clickListener, with the
                // row's index and view. Errors are printed.
                RxView.clicks(itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe({
                        clickListener(clickIndex, itemView)
                    }, {
                        it.printStackTrace()
                    })
            }
        }
    }

    /**
     * Removes num rows, always taking the child at index 0.
     */
    private fun removeItem(num: Int) {
        for (index in 1..num) {
            removeViewAt(0)
        }
    }

    private fun addItem(num: Int) {
        for (index in 1..num) {
            addView(ManifestItemView(context), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
    }

    interface EventListener {
        fun onBindView(viewPosition: Int, view: View, ingredientVO: IngredientVO?)
    }

}
