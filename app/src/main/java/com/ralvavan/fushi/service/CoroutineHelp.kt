package com.ralvavan.fushi.service

import retrofit2.HttpException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Only cancellation escapes. An HTTP error keeps its status code; any other failure leaves code 0,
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
    } catch (e: CancellationException) {
        throw e
    } catch (e: HttpException) {
        e.printStackTrace()
        errorCode = e.code()
        errorMessage = e.message()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return HttpResponse(data, errorCode, errorMessage)
}
