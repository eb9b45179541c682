package com.ralvavan.fushi.service

/**
 * The envelope of every response: {"code":10000,"desc":"…","data":…}. code 10000
 * (NgmmConstant.NET_SUCCESS_CODE) is success. Read-only and covariant: Gson fills the fields, and a
 * BaseResponse<X> stands where a BaseResponse<X?> is expected.
 */
class BaseResponse<out T> {
    val code: Int = 0
    val desc: String = ""
    val data: T? = null
}
