/*
 * Holds the forceguide setting as a raw JSON string, parsed later into ForceGuide.
 */
package com.ralvavan.fushi.bean

data class AppConfigBean(
        val forceguide: String
)
