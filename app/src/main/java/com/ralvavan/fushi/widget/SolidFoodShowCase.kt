/*
 * Image view that draws an overlay in its foreground based on stock status. NORMAL adds nothing.
 * SOLD_OUT draws a square sold-out bitmap, and STOCK_LESS draws a dark strip along the bottom with
 * the remaining-count text. setShowCaseStatus stores the status and count, re-measures the text
 * into stockDescRect and invalidates the view, and onDrawForeground then reads those fields.
 * Paints, the bitmap and the padding are created once in init, with sizes converted from dp.
 */
package com.ralvavan.fushi.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue

import com.ralvavan.fushi.R
import com.ralvavan.fushi.widget.corner.RCImageView

/**
 * 固态食物的展示框，需要在文字和背景添加中间背景色块
 */
class SolidFoodShowCase @JvmOverloads constructor(
    context: Context,
    attribute: AttributeSet? = null,
    defStyleAttri: Int = -1
) : RCImageView(context, attribute, defStyleAttri) {

    /**
     * 库存状态
     */
    companion object {
        /**
         * These are the status codes matched in onDrawForeground, and any other value draws no
         * overlay.
         */
        val NORMAL = 0
        val SOLD_OUT = 1
        val STOCK_LESS = 2
    }

    /**
     * 当前状态
     */
    var status = NORMAL

    /**
     * 库存文字画笔
     */
    val textPaint: Paint

    /**
     * 文字背景色块
     */
    val textBgPaint: Paint

    /**
     * 控制文字描述
     */
    var stockDesc: String

    /**
     * 库存数量
     */
    private var stockNum = 0

    /**
     * 测量库存文字的bounds
     */
    val stockDescRect: Rect

    /**
     * 售完的资源图片
     */
    val soldOutBitmap: Bitmap

    val soldOutPaint: Paint
    val soldOutPadding: Float


    init {
        textPaint = Paint()
        textPaint.textSize = dp2px(12f)
        textPaint.color = Color.parseColor("#FFFFFF")
        textPaint.isAntiAlias = true

        textBgPaint = Paint()
        textBgPaint.color = Color.parseColor("#88000000")
        textBgPaint.isAntiAlias = true

        // stockNum is still 0 here and stockDescRect starts empty, so the text and its bounds stay
        // unset until setShowCaseStatus gets a positive count.
        stockDesc = "仅剩${stockNum}件"
        stockDescRect = Rect()

        soldOutBitmap = BitmapFactory.decodeResource(resources, R.drawable.fushi_supermarket_dialog_showcase_sold_out)
        soldOutPaint = Paint()

        soldOutPadding = dp2px(4.5f)
    }

    override fun onDrawForeground(canvas: Canvas?) {
        super.onDrawForeground(canvas)

        when (status) {
            NORMAL -> {

            }
            SOLD_OUT -> {
                //绘制售完的图片
                val rect = RectF(
                    soldOutPadding,
                    soldOutPadding,
                    measuredHeight - soldOutPadding,
                    measuredHeight - soldOutPadding
                )

                canvas?.drawBitmap(soldOutBitmap, null, rect, soldOutPaint)
            }
            STOCK_LESS -> {
//            绘制库存的区域，在底部
                val textX = (measuredWidth / 2) - (stockDescRect.width() / 2)

                // The baseline sits one padding above the bottom edge.
                val textY = measuredHeight - soldOutPadding

                // For example, with height 300, text height 30, 4 dp = 12 px and padding 13.5,
                // this gives 300 - 42 - 13.5 = 244.5, which truncates to 244.
                val rectTop = (measuredHeight - (stockDescRect.height() + dp2px(4f)).toInt() - soldOutPadding).toInt() //有一个padding为4

                canvas?.drawRect(Rect(0, rectTop, measuredWidth, measuredHeight), textBgPaint)

                canvas?.drawText(stockDesc, textX.toFloat(), textY, textPaint)
            }
        }

    }

    fun setShowCaseStatus(status: Int, stockNum: Int = 0) {
        this.status = status
        this.stockNum = stockNum

        // If the count is 0 or less, the previous text and bounds are kept.
        if (stockNum > 0) {
            //重新测量文字数量
            stockDesc = "仅剩${stockNum}件"
            textPaint.getTextBounds(stockDesc, 0, stockDesc.length, stockDescRect)
        }

        invalidate()
    }

    private fun dp2px(value: Float): Float {
        // This uses the system display metrics, not the view's own resources.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().displayMetrics)
    }
}
