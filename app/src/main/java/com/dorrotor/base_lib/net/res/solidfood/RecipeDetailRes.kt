package com.dorrotor.base_lib.net.res.solidfood

/**
 * The last three fields are filled by the app from ingredients, not sent by the server.
 */
class RecipeDetailRes {
    var title: String? = null
    var subTitle: String? = null
    var headImages: String? = null
    var ingredients: List<IngredientVO>? = null
    var steps: List<Steps>? = null
    var tags: List<Tag>? = null
    var ageTags: MutableList<Tag>? = null
    var isCollect: Boolean = false

    @Transient
    var mainIngredientList: List<IngredientVO>? = null
    @Transient
    var toolsIngredientVO: List<IngredientVO>? = null
    @Transient
    var ingredientTypeList: Set<Int>? = null
}
