package com.dorrotor.base_lib.net.req.solidfood

/**
 * Has no fields, so it is sent as an empty JSON object.
 */
class DetailedTitleReq
