/*
 * Parsed form of the forceguide JSON, wrapping the FuShiBao prompt settings.
 */
package com.ralvavan.fushi.bean

data class ForceGuide(
        val fushibao: FuShiBao
)
