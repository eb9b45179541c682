package com.ralvavan.fushi.service

import retrofit2.HttpException

/**
 * Exceptions never escape. An HTTP error keeps its status code; any other failure leaves code 0,
 * an empty message and null data.
 */
suspend fun <T> handleResult(baseResponse: suspend () -> BaseResponse<T>): HttpResponse<T> {
     var errorCode = 0
     var errorMessage: String = ""
     var data: T? = null
    try {
        val response = baseResponse()
        data = response.data
        errorCode = response.code
        errorMessage = response.desc
    } catch (e: HttpException) {
        e.printStackTrace()
        errorCode = e.code()
        errorMessage = e.message()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return HttpResponse(data, errorCode, errorMessage)
}
