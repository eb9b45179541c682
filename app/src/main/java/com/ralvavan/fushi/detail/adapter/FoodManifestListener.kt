/*
 * Empty marker interface with no methods, so implementers add nothing.
 */
package com.ralvavan.fushi.detail.adapter

interface FoodManifestListener
