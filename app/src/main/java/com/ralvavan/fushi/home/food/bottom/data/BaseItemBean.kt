/*
 * Open base data holder: a fixed id plus an optional name and resource id, and an icon URL that
 * defaults to empty.
 */
package com.ralvavan.fushi.home.food.bottom.data

open class BaseItemBean(
    val id:Long

    ){
    var name:String? = null
    var resId:Int? = null
    var iconUrl: String = ""
}
