/*
 * Fetches the tag category list through the knowledge service. On success it passes the response
 * to the view with true; on any error it reports false with null. destroy cancels the pending
 * call.
 */
package com.ralvavan.fushi.kind

import com.dorrotor.base_lib.net.req.solidfood.GetTagCategoryListReq
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes
import com.ralvavan.fushi.service.RxHelper
import com.ralvavan.fushi.service.ServiceFactory

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class FoodKindPresenter(var view: FoodKindContract.IView) : FoodKindContract.IPresenter {
    // Kept so that destroy can drop the request when the screen goes away.
    private var disposable: Disposable? = null

    override fun obtainData() {
        val req = GetTagCategoryListReq(101)
        disposable = ServiceFactory.getServiceFactory().knowledgeService.getTagCategoryList(req).compose(RxHelper.handleResult())
                .subscribe(Consumer<GetTagCategoryListRes> {
                    view.updateViewData(true, it)
                }, Consumer<Throwable> {
                    view.updateViewData(false, null)
                })
    }

    /**
     * If obtainData was never called, disposable is null and this does nothing.
     */
    fun destroy() {
        disposable?.dispose()
    }
}
