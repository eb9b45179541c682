/*
 * Turns recipe tag responses, in a list shape and a detail shape, into SolidFoodItemVO items for
 * display. Each suspend entry point checks for null, then loops on the IO dispatcher. For each
 * recipe it sorts tags into classify and taste buckets by category id, takes one random tag from
 * each through getRandom, and copies every age tag through the converter functions. The result is
 * wrapped in a SolidFoodRecipeItemVO. The object keeps no mutable state, since every call builds
 * its own lists, but both entry points must be called from a coroutine.
 */
package com.ralvavan.fushi.tag.list

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.net.res.solidfood.AgeTagRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailAgeTagRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailTagListRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailTagRes
import com.dorrotor.base_lib.net.res.solidfood.TagListRes
import com.dorrotor.base_lib.net.res.solidfood.TagRes
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object SolidFoodTagProcessor {
    /**
     * Holds the simple class name of this object, SolidFoodTagProcessor.
     */
    val TAG = SolidFoodTagProcessor::class.java.simpleName

    /**
     * Returns null only for a null response. An empty response gives an empty list.
     */
    suspend fun processData(tagListResponse: List<TagListRes>?): List<SolidFoodItemVO>? {
        // Returning here, before withContext, means a null response never switches dispatcher.
        if (tagListResponse == null) {
            return null
        }
        // The list is created outside withContext so that the block can fill it and the function
        // can return it. The value withContext returns is not used.
        val solidFoodItemList: MutableList<SolidFoodItemVO> = mutableListOf()
        // The mapping runs on the IO dispatcher. The list is filled there and returned only after
        // withContext completes.
        withContext(Dispatchers.IO) {
            // Any exception stops the loop but is only printed. Recipes already mapped are still
            // returned, so the result may be shorter than the response.
            try {
                val name = Thread.currentThread().name
                for (recipeTagRes in tagListResponse) {
                    // Fresh buckets are made for each recipe, so tags never carry over from one
                    // recipe to the next.
                    val classifyList: MutableList<SolidFoodRecipeItemVO.TagVO> = ArrayList()
                    val tasteList: MutableList<SolidFoodRecipeItemVO.TagVO> = ArrayList()
                    val displayTagList: MutableList<SolidFoodRecipeItemVO.TagVO> = ArrayList()
                    // With null tags both buckets stay empty, so the recipe is still added, but
                    // with an empty tags list.
                    if (recipeTagRes.tags != null) {
                        for (tagRes in recipeTagRes.tags) {
                            // categoryId is compared by value, so a null id matches neither 6L nor
                            // 7L.
                            val categoryId = tagRes.categoryId
                            // Only category 6 (classify) and 7 (taste) tags are collected. Tags
                            // with any other category id, or a null one, are dropped.
                            if (categoryId == 6L) {
                                classifyList.add(convertTagRes2TagVO(tagRes))
                            } else if (categoryId == 7L) {
                                tasteList.add(convertTagRes2TagVO(tagRes))
                            } else if (categoryId != null && categoryId != 8L && categoryId < 9L) {
                            } else if (categoryId == 9L) {
                            } else {

                            }
                        }
                    }
                    // show one random tag of each category
                    if (classifyList.isNotEmpty()) {
                        // The list is known to be non-empty here, so the null check only satisfies
                        // getRandom's nullable return. For classify [A, B] and taste [C], tags
                        // ends as [A or B, C], with classify always first.
                        val tagVORandom = getRandom(classifyList)
                        if (tagVORandom != null) {
                            displayTagList.add(tagVORandom)
                        }
                    }
                    // The pick is random on each call, so mapping the same response twice can show
                    // different tags.
                    if (tasteList.isNotEmpty()) {
                        val tagVOR = getRandom(tasteList)
                        if (tagVOR != null) {
                            displayTagList.add(tagVOR)
                        }
                    }
                    // Age tags go through the public converter and keep their category id as
                    // given.
                    val ageTagList: MutableList<SolidFoodRecipeItemVO.AgeTagVO> = ArrayList()
                    // Age tags are kept in full and in order, unlike the tags above.
                    if (recipeTagRes.ageTags != null) {
                        for (ageTagResItem in recipeTagRes.ageTags) {
                            ageTagList.add(
                                convertAgeRes2AgeVO(ageTagResItem)
                            )
                        }
                    }
                    // The list response fields pageview and collection feed pageviewNum and
                    // collectionNum.
                    val solidFoodRecipeItemVO = SolidFoodRecipeItemVO(
                        id = recipeTagRes.id,
                        title = recipeTagRes.title,
                        subTitle = recipeTagRes.subTitle,
                        headImages = recipeTagRes.headImages,
                        pageviewNum = recipeTagRes.pageview,
                        collectionNum = recipeTagRes.collection,
                        contentId = recipeTagRes.contentId,
                        tags = displayTagList,
                        ageTags = ageTagList,
                        isCollection = recipeTagRes.isCollection
                    )
                    // Every item is built with a null type.
                    solidFoodItemList.add(
                        SolidFoodItemVO(type = null, data = solidFoodRecipeItemVO)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // The list may be empty, either for an empty response or when the first recipe throws.
        return solidFoodItemList
    }

    /**
     * Same mapping as processData for the detail response. Here the category comes from
     * tagCategoryId, pageview and collection from pageviewNum and collectionNum, and isCollection
     * from isCollect.
     */
    suspend fun processDetailData(tagListResponse: List<SolidDetailTagListRes>?): List<SolidFoodItemVO>? {
        if (tagListResponse == null) {
            return null
        }
        val solidFoodItemList: MutableList<SolidFoodItemVO> = mutableListOf()
        withContext(Dispatchers.IO) {
            try {
                val name = Thread.currentThread().name
                // Each entry adds exactly one item, so without an exception the output has the
                // same length and order as the input.
                for (detailTagListRes in tagListResponse) {
                    val classifyList: MutableList<SolidFoodRecipeItemVO.TagVO> = ArrayList()
                    val tasteList: MutableList<SolidFoodRecipeItemVO.TagVO> = ArrayList()
                    val displayTagList: MutableList<SolidFoodRecipeItemVO.TagVO> = ArrayList()
                    if (detailTagListRes.tags != null) {
                        for (tagRes in detailTagListRes.tags) {
                            // Category rules are the same as in processData, but they read
                            // tagCategoryId from the detail tag.
                            val categoryId = tagRes.tagCategoryId
                            if (categoryId == 6L) {
                                classifyList.add(convertDetailTagRes2TagVO(tagRes))
                            } else if (categoryId == 7L) {
                                tasteList.add(convertDetailTagRes2TagVO(tagRes))
                            } else if (categoryId != null && categoryId != 8L && categoryId < 9L) {
                            } else if (categoryId == 9L) {
                            } else {

                            }
                        }
                    }
                    // show one random tag of each category
                    if (classifyList.isNotEmpty()) {
                        // At most two tags reach displayTagList: one classify tag, then one taste
                        // tag.
                        val tagVOR = getRandom(classifyList)
                        if (tagVOR != null) {
                            displayTagList.add(tagVOR)
                        }
                    }
                    if (tasteList.isNotEmpty()) {
                        val tagVOR = getRandom(tasteList)
                        if (tagVOR != null) {
                            displayTagList.add(tagVOR)
                        }
                    }
                    val ageTagList: MutableList<SolidFoodRecipeItemVO.AgeTagVO> = ArrayList()
                    // A null ageTags gives an empty ageTags list, not null.
                    if (detailTagListRes.ageTags != null) {
                        for (ageTagResItem in detailTagListRes.ageTags) {
                            ageTagList.add(
                                convertDetailAgeRes2AgeVO(ageTagResItem)
                            )
                        }
                    }
                    // id, title, subTitle, headImages and contentId are passed through unchanged
                    // from the detail response.
                    val recipeItemVO = SolidFoodRecipeItemVO(
                        id = detailTagListRes.id,
                        title = detailTagListRes.title,
                        subTitle = detailTagListRes.subTitle,
                        headImages = detailTagListRes.headImages,
                        pageviewNum = detailTagListRes.pageviewNum,
                        collectionNum = detailTagListRes.collectionNum,
                        contentId = detailTagListRes.contentId,
                        tags = displayTagList,
                        ageTags = ageTagList,
                        isCollection = detailTagListRes.isCollect
                    )
                    // As in processData, the item type is null and the recipe is its data.
                    solidFoodItemList.add(
                        SolidFoodItemVO(type = null, data = recipeItemVO)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Like processData, this returns null only for a null response.
        return solidFoodItemList
    }

    /**
     * Copies tagId, tagName and categoryId field for field, so a display tag keeps its category of
     * 6 or 7.
     */
    private fun convertTagRes2TagVO(tagRes: TagRes): SolidFoodRecipeItemVO.TagVO {
        return SolidFoodRecipeItemVO.TagVO(
            tagId = tagRes.tagId,
            tagName = tagRes.tagName,
            categoryId = tagRes.categoryId
        )
    }

    /**
     * Copies the three age tag fields directly. The list response uses the same field names as
     * AgeTagVO.
     */
    fun convertAgeRes2AgeVO(ageTagRes: AgeTagRes): SolidFoodRecipeItemVO.AgeTagVO {
        return SolidFoodRecipeItemVO.AgeTagVO(
            tagId = ageTagRes.tagId,
            tagName = ageTagRes.tagName,
            categoryId = ageTagRes.categoryId
        )
    }

    /**
     * The detail response carries the tag id in its id field.
     */
    private fun convertDetailTagRes2TagVO(tagRes: SolidDetailTagRes): SolidFoodRecipeItemVO.TagVO {
        return SolidFoodRecipeItemVO.TagVO(
            tagId = tagRes.id,
            tagName = tagRes.tagName,
            categoryId = tagRes.tagCategoryId
        )
    }

    /**
     * The detail age response carries the tag id in id and the category in tagCategoryId.
     */
    fun convertDetailAgeRes2AgeVO(ageTagRes: SolidDetailAgeTagRes): SolidFoodRecipeItemVO.AgeTagVO {
        return SolidFoodRecipeItemVO.AgeTagVO(
            tagId = ageTagRes.id,
            tagName = ageTagRes.tagName,
            categoryId = ageTagRes.tagCategoryId
        )
    }

    /**
     * Returns null for an empty list. The upper bound of nextInt is exclusive, so with size 3 the
     * index is 0, 1 or 2.
     */
    fun getRandom(list: List<SolidFoodRecipeItemVO.TagVO>): SolidFoodRecipeItemVO.TagVO? {
        val size = list.size
        if (size > 0) {
            // Random.nextInt throws when the upper bound is not above the lower one, so the size
            // check above must come first.
            val random = Random.nextInt(0, size)
            return list[random]
        }
        return null
    }

}
