/*
 * An immutable value holding a single name; equals, hashCode and copy are generated from it.
 */
package com.ralvavan.fushi.detail.adapter

data class FoodManifestVO(val name: String)
