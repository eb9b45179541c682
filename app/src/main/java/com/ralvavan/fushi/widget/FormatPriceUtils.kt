/*
 * Builds styled price text for TextViews. Each function starts a SpannableStringBuilder with the ￥
 * sign and appends the caller's price, then sets spans by character index, so index 0 is always
 * the sign and index 1 onward is the price. Sizes are read as dip because each AbsoluteSizeSpan
 * gets true as its second argument, and the functions share no state.
 */
package com.ralvavan.fushi.widget

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan

/**
 * 设置会员价 -- 只有一个价格
 */
fun setMemberPrice(price: String, sizeDIP : Int): CharSequence {
    val span = SpannableStringBuilder("￥")
    span.setSpan(
        AbsoluteSizeSpan(sizeDIP, true),
        0,
        span.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    span.append(price)
    // This span runs from 0 to the full length, so the sign and the price get the same size.
    span.setSpan(
        AbsoluteSizeSpan(sizeDIP, true),
        0,
        span.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    return span
}

/**
 * 设置原价--有一条删除线
 */
fun setOriginalPrice(price: String, priceSize: Int): CharSequence {
    val span = SpannableStringBuilder("￥")
    span.setSpan(
        AbsoluteSizeSpan(priceSize, true),
        0,
        span.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    span.append(price)
    // The span starts at index 1, so the sign is not struck: for "12.50" only "12.50" is struck in
    // "￥12.50".
    span.setSpan(
        StrikethroughSpan(),
        1,
        span.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    span.setSpan(
        AbsoluteSizeSpan(priceSize, true),
        0,
        span.length,
        Spanned.SPAN_INCLUSIVE_INCLUSIVE
    )

    return span
}

//带有前景色
fun setSellPrice(price: String, dollarSize: Int, priceSize: Int): CharSequence {
    val span = SpannableStringBuilder("￥")
    span.setSpan(AbsoluteSizeSpan(dollarSize, true), 0, span.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

    span.append(price)
    // The sign and the digits get separate sizes. For example, dollarSize 12 and priceSize 18 give
    // a smaller sign before a larger number.
    span.setSpan(AbsoluteSizeSpan(priceSize, true), 1, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

    // The colour covers only the price, and the sign keeps the TextView's own colour.
    span.setSpan(ForegroundColorSpan(Color.parseColor("#FF4F58")), 1, span.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) //设置前景色
    return span
}
