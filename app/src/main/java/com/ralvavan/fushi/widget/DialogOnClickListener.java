/*
 * Callback pair for a dialog's left and right buttons, each given the clicked view.
 */
package com.ralvavan.fushi.widget;

import android.view.View;

public interface DialogOnClickListener {

    void clickLeftButton(View view);

    void clickRightButton(View view);
}
