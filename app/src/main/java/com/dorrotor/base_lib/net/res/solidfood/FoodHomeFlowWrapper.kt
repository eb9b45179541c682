package com.dorrotor.base_lib.net.res.solidfood

/**
 * Built by the app to carry one recipe page and one feed page together.
 */
class FoodHomeFlowWrapper {
    var recipeRes: RecipeRecommendListRes? = null
    var pageRes: PageQueryFeedSourceListRes? = null
}
