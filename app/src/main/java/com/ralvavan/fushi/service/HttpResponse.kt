/*
 * Holds the data, code and message that handleResult builds.
 */
package com.ralvavan.fushi.service

data class HttpResponse<T>(
    var data: T?,
    var errorCode: Int?,
    var errorMessage: String?
)
