/*
 * Defines the callbacks a detail view receives for the recipe, its detailed title and its
 * recommendations, and the presenter's single entry point, init.
 */
package com.ralvavan.fushi.detail

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.ralvavan.fushi.utils.ToastUtils

interface FushiDetailContract {
    interface View {
        /**
         * Takes null as well as a response, because the presenter sends null for one non-success
         * code.
         */
        fun initSuccess(data: RecipeDetailRes?)
        fun initFail(code: Int?, message: String?)

        fun initSuccessDetailedTitle(data: DetailedTitleRes?)
        /**
         * By default a title failure is silently ignored unless the view overrides this.
         */
        fun initFailDetailedTitle(errorCode: Int?, errorMessage: String?) {}

        fun initRecommendRecipeList(data: List<SolidFoodItemVO>?)
        /**
         * By default a recommendation failure only shows its message as a toast.
         */
        fun initFailRecommendRecipeList(errorCode: Int?, errorMessage: String?) {
            ToastUtils.toast(errorMessage)
        }
    }

    abstract class Presenter{
        abstract fun init(recipeId: Long?)
    }
}
