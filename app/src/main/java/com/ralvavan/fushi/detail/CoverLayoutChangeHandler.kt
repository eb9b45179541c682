package com.ralvavan.fushi.detail

import android.view.View

/**
 * Layout changes of the detail cover. The cover's size comes from its layout, so a change needs
 * no reaction.
 */
class CoverLayoutChangeHandler : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
    }
}
