/*
 * Declares the solid-food API as a Retrofit interface. Each method sends its request object as the
 * body of a POST to a fixed path. It returns an Observable wrapping the result in BaseResponse,
 * and no request is made until something subscribes.
 */
package com.ralvavan.fushi.service;

import com.dorrotor.base_lib.net.req.solidfood.FuShiHomeListReq;
import com.dorrotor.base_lib.net.req.solidfood.GetTagCategoryListReq;
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes;
import com.dorrotor.base_lib.net.res.solidfood.PageQueryFeedSourceListRes;
import com.dorrotor.base_lib.net.res.solidfood.RecipeRecommendListRes;
import com.ralvavan.fushi.bean.req.solidfood.SolidFoodsHomeReq;
import com.ralvavan.fushi.bean.res.solidfood.CookBookListResponse;
import com.ralvavan.fushi.bean.res.solidfood.SolidFoodsHomeRes;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The two home endpoints share SolidFoodsHomeReq, and the feed and recipe endpoints share
 * FuShiHomeListReq, so changing one of these request types affects both of its calls.
 */
public interface KnowledgeService {
    //获取辅食首页知识数据
    @POST("/solidfoods/homelore")
    Observable<BaseResponse<SolidFoodsHomeRes>> solidFoodsHomelore(@Body SolidFoodsHomeReq req);

    //获取辅食首页标签分类列表
    @POST("/solidfoods/tagCategoryList")
    Observable<BaseResponse<CookBookListResponse>> solidFoodstagCategoryList(@Body SolidFoodsHomeReq req);

    //获取标签分类列表
    @POST("/solidfoods/getTagCategoryList")
    Observable<BaseResponse<GetTagCategoryListRes>> getTagCategoryList(@Body GetTagCategoryListReq req);

    //分页获取信息流数据
    @POST("/solidfoods/pageQueryFeedSourceList")
    Observable<BaseResponse<PageQueryFeedSourceListRes>> pageQueryFeedSourceList(@Body FuShiHomeListReq req);

    //获取食谱推荐列表
    @POST("/solidfoods/recipeRecommendList")
    Observable<BaseResponse<RecipeRecommendListRes>> recipeRecommendList(@Body FuShiHomeListReq req);


}
