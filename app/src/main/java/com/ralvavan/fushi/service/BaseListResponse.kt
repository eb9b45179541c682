package com.ralvavan.fushi.service

/**
 * One page of a list. currentPage starts at 1; the last page has currentPage == totalPage.
 */
open class BaseListResponse<T> {
    var data: ArrayList<T>? = null
    var currentPage: Int = 0
    var totalPage: Int = 0
    var totalNumber: Int = 0
}
