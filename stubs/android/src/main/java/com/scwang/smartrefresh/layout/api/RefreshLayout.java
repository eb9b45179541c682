/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.0.x, not
 * served): the type the 1.0.x listeners receive. The stand-in SmartRefreshLayout, which hands on to
 * the served kernel (io.github.scwang90:refresh-layout-kernel), implements it and passes itself.
 * This app calls none of its members, so it declares none.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
