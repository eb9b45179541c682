/*
 * Fetches the remote app configuration for the installed version name and turns it into FuShiBao
 * prompt data. The request runs on an IO thread. The map step saves the configurations through
 * LoginUtils, parses the forceguide JSON string into ForceGuide and sets whether the prompt dialog
 * should open. The result is delivered on the Android main thread.
 */
package com.ralvavan.fushi.appconfigure

import com.ralvavan.fushi.BaseApplication
import com.ralvavan.fushi.bean.AppConfigReq
import com.ralvavan.fushi.bean.ForceGuide
import com.ralvavan.fushi.bean.FuShiBao
import com.ralvavan.fushi.service.RxHelper
import com.ralvavan.fushi.service.ServiceFactory
import com.ralvavan.fushi.utils.AppUtils
import com.ralvavan.fushi.utils.JSONUtils
import com.ralvavan.fushi.utils.LoginUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppConfigureManage {

    fun getAppConfigure(successCallBack: ((FuShiBao) -> Unit)?, errorCallBack: (() -> Unit)?) {
        val version: String = AppUtils.getAppVersionName(BaseApplication.appContext)
        // Either callback may be null, and a null callback drops that outcome. An exception thrown
        // inside map, such as a failed parse, ends the stream in errorCallBack, which receives no
        // error detail.
        ServiceFactory.getServiceFactory().appConfigureService
                .obtainAppConfig(AppConfigReq(version))
                .compose(RxHelper.handleResultOnSourceThread())
                .map { t ->
                    LoginUtils.saveAppConfig(t.configurations)
                    val forceguide = JSONUtils.parseObject(t.configurations.forceguide, ForceGuide::class.java)
                    val fushiBao = forceguide.fushibao
                    // The dialog is shown while the installed version is older than openvserion
                    fushiBao.openDialog = (AppUtils.compareVersion(version, fushiBao.openvserion) < 0)
                    fushiBao
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ t -> successCallBack?.invoke(t) }) { errorCallBack?.invoke() }
    }
}
