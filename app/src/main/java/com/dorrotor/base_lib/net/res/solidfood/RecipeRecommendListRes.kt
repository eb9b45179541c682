/*
 * Paging comes from BaseListResponse. ConverToSolidFoodItemVO converts each item into a recipe
 * cell, copying all ten fields across and mapping the tags into tag VOs.
 */
package com.dorrotor.base_lib.net.res.solidfood

import com.ralvavan.fushi.service.BaseListResponse

/**
 * One page of the home feed's recipes.
 */
class RecipeRecommendListRes : BaseListResponse<RecipeRecommendListRes.RecipeRecommendListResItem>() {

    /**
     * Same fields as TagListRes.
     */
    class RecipeRecommendListResItem {
        var id: Long? = null
        var title: String? = null
        var subTitle: String? = null
        var headImages: String? = null
        var pageview: Long? = null
        var collection: Long? = null
        var contentId: String? = null
        /**
         * A null list becomes an empty tag list in the converted cell, and ageTags behaves the
         * same way.
         */
        var tags: List<TagRes>? = null
        var ageTags: List<AgeTagRes>? = null
        var isCollection: Boolean? = null
    }
}
