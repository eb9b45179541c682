package com.ralvavan.fushi.bean

/**
 * data of obtainAppConfig.
 */
data class AppConfigResponse(
        val configurations: AppConfigBean
)
