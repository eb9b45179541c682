/*
 * Flat, immutable recipe record. Every field defaults to null, so it can be built with only the
 * fields at hand.
 */
package com.dorrotor.base_lib.net.res.solidfood

data class TagListRes(
        val id: Long? = null,
        val title: String? = null,
        val subTitle: String? = null,
        val headImages: String? = null,
        val pageview: Long? = null,
        val collection: Long? = null,
        val contentId: String? = null,
        val tags: List<TagRes>? = null,
        val ageTags: List<AgeTagRes>? = null,
        val isCollection: Boolean? = null
)
