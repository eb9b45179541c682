/*
 * Request object carrying the installed app version name for the configuration lookup.
 */
package com.ralvavan.fushi.bean

data class AppConfigReq(
        val version: String
)
