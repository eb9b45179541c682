package com.ralvavan.fushi.common.solidfood;

import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodPlaceHolderVO;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO;
import com.dorrotor.base_lib.net.res.solidfood.AgeTagRes;
import com.dorrotor.base_lib.net.res.solidfood.PageQueryFeedSourceListRes;
import com.dorrotor.base_lib.net.res.solidfood.RecipeRecommendListRes;
import com.dorrotor.base_lib.net.res.solidfood.TagRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns one page of home recipes and one page of feed cards into list cells.
 */
public class ConverToSolidFoodItemVO {

    /**
     * Recipes become recipe cells, feed items picture cells. The feed cells are spread evenly
     * among the recipes: with 48 recipes and 8 feed items, one feed cell follows every 6 recipes.
     * Feed items left over when the recipes run out go at the end. Either list may be null.
     */
    public static List<SolidFoodItemVO> fushiFeedListToSolidFoodItemVO(
            List<RecipeRecommendListRes.RecipeRecommendListResItem> recipeList,
            List<PageQueryFeedSourceListRes.PageQueryFeedSourceListResItem> feedList) {
        List<SolidFoodItemVO> result = new ArrayList<>();
        int recipeCount = recipeList == null ? 0 : recipeList.size();
        int feedCount = feedList == null ? 0 : feedList.size();
        int interval = feedCount == 0 ? 0 : Math.max(1, recipeCount / feedCount);
        int feedIndex = 0;
        for (int i = 0; i < recipeCount; i++) {
            result.add(new SolidFoodItemVO(null, toRecipeVO(recipeList.get(i))));
            if (feedIndex < feedCount && (i + 1) % interval == 0) {
                result.add(new SolidFoodItemVO(null, toPlaceHolderVO(feedList.get(feedIndex++))));
            }
        }
        while (feedIndex < feedCount) {
            result.add(new SolidFoodItemVO(null, toPlaceHolderVO(feedList.get(feedIndex++))));
        }
        return result;
    }

    private static SolidFoodRecipeItemVO toRecipeVO(RecipeRecommendListRes.RecipeRecommendListResItem item) {
        List<SolidFoodRecipeItemVO.TagVO> tags = new ArrayList<>();
        if (item.getTags() != null) {
            for (TagRes tag : item.getTags()) {
                tags.add(new SolidFoodRecipeItemVO.TagVO(tag.getTagId(), tag.getTagName(), tag.getCategoryId()));
            }
        }
        List<SolidFoodRecipeItemVO.AgeTagVO> ageTags = new ArrayList<>();
        if (item.getAgeTags() != null) {
            for (AgeTagRes ageTag : item.getAgeTags()) {
                ageTags.add(new SolidFoodRecipeItemVO.AgeTagVO(ageTag.getTagId(), ageTag.getTagName(), ageTag.getCategoryId()));
            }
        }
        return new SolidFoodRecipeItemVO(item.getId(), item.getTitle(), item.getSubTitle(), item.getHeadImages(),
                item.getPageview(), item.getCollection(), item.getContentId(), tags, ageTags, item.isCollection());
    }

    private static SolidFoodPlaceHolderVO toPlaceHolderVO(PageQueryFeedSourceListRes.PageQueryFeedSourceListResItem item) {
        return new SolidFoodPlaceHolderVO(item.getPicture(), item.getUrl());
    }
}
