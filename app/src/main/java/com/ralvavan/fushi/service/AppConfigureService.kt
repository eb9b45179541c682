/*
 * Declares one Retrofit POST call. It sends an AppConfigReq as the body and emits the
 * BaseResponse-wrapped AppConfigResponse through an RxJava Observable.
 */
package com.ralvavan.fushi.service

import com.ralvavan.fushi.bean.AppConfigReq
import com.ralvavan.fushi.bean.AppConfigResponse

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

interface AppConfigureService {

    @POST("/config/app/check")
    fun obtainAppConfig(@Body req: AppConfigReq):Observable<BaseResponse<AppConfigResponse>>

}
