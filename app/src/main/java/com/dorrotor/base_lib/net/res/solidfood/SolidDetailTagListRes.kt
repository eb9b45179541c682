package com.dorrotor.base_lib.net.res.solidfood

/**
 * Same recipe as TagListRes under the detail page's names (pageviewNum, collectionNum, isCollect).
 */
data class SolidDetailTagListRes(
        val id: Long? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val headImages: String? = null,
        val pageviewNum: Long? = null,
        val collectionNum: Long? = null,
        val contentId: String? = null,
        val tags: List<SolidDetailTagRes>? = null,
        val ageTags: List<SolidDetailAgeTagRes>? = null,
        val isCollect: Boolean? = null
)
