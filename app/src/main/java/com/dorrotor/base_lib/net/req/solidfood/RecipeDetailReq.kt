/*
 * Request body naming one recipe by recipeId, which may be null.
 */
package com.dorrotor.base_lib.net.req.solidfood

data class RecipeDetailReq(
        val recipeId: Long?
)
