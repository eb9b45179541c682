/*
 * Declares the contract between a tag list screen and its presenter: two lists, the tag list and
 * an other-tag list, each with initial-load and load-more requests. Every Presenter request takes
 * a nullable tag id. Every View method reports one outcome, either data with finish flags or an
 * error code and message.
 */
package com.ralvavan.fushi.tag.list

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.net.res.solidfood.TagListRes

interface TagListContract {
    interface View{
        fun initSuccessTagList(data: List<SolidFoodItemVO>?, isCurrentAge: Boolean ,currentListIsFinish: Boolean)
        fun initFailTagList(code: Int?, message: String?)
        fun initSuccessOtherTagList(data: List<SolidFoodItemVO>?, isFinish: Boolean)
        fun initFailOtherTagList(errorCode: Int?, errorMessage: String?)
        fun initSuccess(isEmpty: Boolean)

        fun loadMoreSuccessTagList(data: List<SolidFoodItemVO>?, isFinish: Boolean, currentListIsFinish: Boolean)
        fun loadMoreFailTagList(errorCode: Int?, errorMessage: String?)

        fun loadMoreSuccessOtherTagList(data: List<SolidFoodItemVO>?)
        fun loadMoreFailOtherTagList(errorCode: Int?, errorMessage: String?)
    }

    /**
     * The view parameter has no val, so it is not kept as a property. Subclasses get it only at
     * construction and must hold their own reference.
     */
    abstract class Presenter(view: View){

        abstract fun isFitTagListOver(): Boolean

        abstract fun initTagList(tagId: Long?)
        abstract fun loadMoreTagList(tagId: Long?)

        /**
         * onOtherListLoaded receives the raw TagListRes list, apart from the View callbacks.
         */
        abstract fun initOtherTagList(tagId: Long?, onOtherListLoaded: (java.util.ArrayList<TagListRes>?) -> Unit)
        abstract fun loadMoreOtherTagList(tagId: Long?)
    }
}
