/*
 * Holds one solid-food recipe entry with its title, images, view and collection counts, content id
 * and two tag lists, all fields nullable. The two nested tag types share one shape.
 */
package com.dorrotor.base_lib.common.solidfood.bean

data class SolidFoodRecipeItemVO(
        var id: Long?,
        var title: String?,
        var subTitle: String?,
        var headImages: String?,
        var pageviewNum: Long?,
        var collectionNum: Long?,
        var contentId: String?,
        var tags: List<TagVO>?,
        val ageTags: List<AgeTagVO>?,
        val isCollection: Boolean?
) {
    data class TagVO(
            val tagId: Long?,
            val tagName: String?,
            val categoryId: Long?

    )
    data class AgeTagVO(
            val tagId: Long?,
            val tagName: String?,
            val categoryId: Long?

    )
}
