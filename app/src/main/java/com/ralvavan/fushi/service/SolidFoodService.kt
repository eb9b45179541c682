/*
 * Declares the Retrofit endpoints for recipe details, recipe recommendations, tag lists,
 * recommended and recipe goods, and collection add and delete. Each call posts its request object
 * as the body. The response types differ in how the payload inside BaseResponse is wrapped: a
 * single object, a plain List, a BaseListResponse, or the nested SolidFoodListResponse.
 */
package com.ralvavan.fushi.service

import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleReq
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes
import com.dorrotor.base_lib.net.req.solidfood.OtherTagListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecipeGoodsListRes
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListReq
import com.dorrotor.base_lib.net.req.solidfood.QueryRecommendGoodsListRes
import com.dorrotor.base_lib.net.req.solidfood.RecipeDetailReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeItemReq
import com.dorrotor.base_lib.net.req.solidfood.RecipeRecommendListReq
import com.dorrotor.base_lib.net.req.solidfood.TagListReq
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.dorrotor.base_lib.net.res.solidfood.SolidDetailTagListRes
import com.dorrotor.base_lib.net.res.solidfood.TagListRes

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call is a suspend function returning BaseResponse, the shape handleResult accepts.
 */
// No wildcards for BaseResponse's out T in the JVM signatures: Gson reads the exact types.
@JvmSuppressWildcards
interface SolidFoodService {

    /**
     * Paths starting with a slash resolve from the host root of the Retrofit base URL, so any path
     * segment in the base URL is dropped.
     */
    @POST("/solidfoods/recipe/queryRecipeById")
    suspend fun queryRecipeById(@Body reqBody: RecipeDetailReq): BaseResponse<RecipeDetailRes>

    @POST("/solidfoods/recipe/recipeRecommendList")
    suspend fun queryRecipeRecommendList(@Body reqBody: RecipeRecommendListReq): BaseResponse<BaseListResponse<SolidDetailTagListRes>>

    /**
     * The payload here is a plain List rather than a BaseListResponse wrapper.
     */
    @POST("/solidfoods/recipe/queryRecommendGoods")
    suspend fun queryRecommendGoodsList(@Body reqBody: QueryRecommendGoodsListReq): BaseResponse<List<QueryRecommendGoodsListRes>>

    @POST("/solidfoods/tagOther/list")
    suspend fun queryOtherTagList(@Body reqBody: OtherTagListReq): BaseResponse<BaseListResponse<TagListRes>>

    /**
     * This is the only call whose payload is parsed as SolidFoodListResponse, so only tag list
     * results carry ageTag.
     */
    @POST("/solidfoods/newTag/list")
    suspend fun queryTagList(@Body reqBody: TagListReq): BaseResponse<SolidFoodListResponse<TagListRes>>

    @POST("/solidfoods/recipe/detailedTitle")
    suspend fun queryDetailedTitle(@Body reqBody: DetailedTitleReq): BaseResponse<DetailedTitleRes>

    @POST("/solidfoods/getSolidRecipeGoodsList")
    suspend fun queryRecipeGoodsList(@Body reqBody: QueryRecipeGoodsListReq): BaseResponse<QueryRecipeGoodsListRes>

    /**
     * addItem and deleteItem take the same RecipeItemReq and return a Boolean payload. They share
     * the /education path rather than /solidfoods.
     */
    @POST("/education/101/childRearing/usercollection/addItem")
    suspend fun addItem(@Body reqBody: RecipeItemReq): BaseResponse<Boolean>

    @POST("/education/101/childRearing/usercollection/deleteItem")
    suspend fun deleteItem(@Body reqBody: RecipeItemReq): BaseResponse<Boolean>

    /**
     * BaseListResponse is extended with one extra field for the queryTagList payload.
     */
    class SolidFoodListResponse<T> : BaseListResponse<T>() {
        // Gson builds this class through its no-argument constructor, so a response without an
        // ageTag key leaves the value true.
        var ageTag: Boolean? = true
    }
}
