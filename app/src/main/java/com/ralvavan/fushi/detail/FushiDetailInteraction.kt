package com.ralvavan.fushi.detail

/**
 * Implemented by the host of FushiDetailFragment: the fragment reports which state its page is in.
 */
interface FushiDetailInteraction {
    fun showContent()
    fun showEmpty()
    fun showError()
}
