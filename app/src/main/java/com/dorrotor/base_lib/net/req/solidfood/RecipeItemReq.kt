package com.dorrotor.base_lib.net.req.solidfood

/**
 * No field of it is read or set by the app.
 */
class RecipeItemReq
