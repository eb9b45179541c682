package com.ralvavan.fushi.service

/**
 * The envelope of every response: {"code":10000,"desc":"…","data":…}. code 10000
 * (NgmmConstant.NET_SUCCESS_CODE) is success.
 */
class BaseResponse<T> {
    var code: Int = 0
    var desc: String = ""
    var data: T? = null
}
