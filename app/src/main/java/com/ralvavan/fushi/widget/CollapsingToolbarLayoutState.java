/*
 * Names the expanded, collapsed and in-between states of a collapsing toolbar layout.
 */
package com.ralvavan.fushi.widget;

public enum CollapsingToolbarLayoutState {
    /**
     * 展开
     */
    EXPANDED,
    /**
     * 折叠
     */
    COLLAPSED,
    /**
     * 中间状态
     */
    INTERNEDIATE
}
