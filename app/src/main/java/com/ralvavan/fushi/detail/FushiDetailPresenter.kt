/*
 * Loads a recipe's detail, and only when that request succeeds it starts two more requests, one
 * for the detailed title and one for recommendations. Each request runs in its own coroutine in a
 * shared MainScope, and its result goes to the view through the contract callbacks. The two
 * follow-up requests run concurrently, so their callbacks can arrive in either order. destroy
 * cancels the scope, after which no callbacks arrive and later init calls start nothing.
 */
package com.ralvavan.fushi.detail

import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeDetailReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeRecommendListReq
import com.ralvavan.fushi.service.NgmmConstant
import com.ralvavan.fushi.tag.list.SolidFoodTagProcessor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.SolidFoodModel

class FushiDetailPresenter(
    private var view: FushiDetailContract.View,
) : FushiDetailContract.Presenter() {

    companion object{
        val TAG = "FushiDetailPresenter"
    }

    // Every request runs in this scope, which destroy cancels when the screen goes away.
    private val scope = MainScope()

    override fun init(recipeId: Long?) {
        scope.launch(Dispatchers.Main) {
            // The model's result is destructured by position into body, status code and message.
            val (response, code, message) = SolidFoodModel.queryRecipeById(RecipeDetailReq(recipeId))
            when(code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    view.initSuccess(response)
                    // These two calls only launch coroutines and return at once, so neither waits
                    // for the other.
                    initReciptTitle()
                    initRecipeRecommendList(recipeId)
                }
                // This code counts as success without data: the view gets null and no follow-up
                // requests start.
                1666660002 -> {
                    view.initSuccess(null)
                }
                else -> {
                    view.initFail(code, message)
                }
            }
        }
    }

    private fun initRecipeRecommendList(recipeId: Long?) {
        scope.launch(Dispatchers.Main) {
            // Asks for the first page only, with pageInterval 50, for this recipe.
            val (response, code, message) = SolidFoodModel.queryRecipeRecommendList(
                RecipeRecommendListReq(
                    condition = 101,
                    recipeId = recipeId,
                    pageInterval = 50,
                    pageIndex = 1,
                )
            )
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    // The list data is passed through SolidFoodTagProcessor before it reaches the
                    // view.
                    view.initRecommendRecipeList(SolidFoodTagProcessor.processDetailData(response?.data))
                }
                else -> {
                    view.initFailRecommendRecipeList(code, message)
                }
            }
        }
    }

    private fun initReciptTitle() {
        scope.launch(Dispatchers.Main) {
            val (response, code, message) = SolidFoodModel.queryDetailedTitle(
                DetailedTitleReq()
            )
            when (code) {
                NgmmConstant.NET_SUCCESS_CODE -> {
                    view.initSuccessDetailedTitle(response)
                }
                else -> {
                    view.initFailDetailedTitle(code, message)
                }
            }
        }
    }

    fun destroy() {
        // A cancelled scope cannot be reused, so this presenter is finished after this call.
        scope.cancel()
    }
}
