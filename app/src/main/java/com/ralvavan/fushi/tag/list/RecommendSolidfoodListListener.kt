package com.ralvavan.fushi.tag.list

import com.dorrotor.base_lib.common.solidfood.RecipePostVH

/**
 * The recommended recipe list keeps the default: its tags open their tag list.
 */
class RecommendSolidfoodListListener : RecipePostVH.RecipePostInteractionListener
