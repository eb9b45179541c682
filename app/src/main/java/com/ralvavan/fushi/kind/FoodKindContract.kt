package com.ralvavan.fushi.kind

import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes

/**
 * The presenter loads the tag categories once and reports the result to the view.
 */
interface FoodKindContract {
    interface IView {
        fun updateViewData(isSuccess: Boolean, res: GetTagCategoryListRes?)
    }

    interface IPresenter {
        fun obtainData()
    }
}
