/*
 * Discards every holder offered to the pool, so the RecyclerView never stores any for reuse.
 */
package com.ralvavan.fushi.home.food;

import androidx.recyclerview.widget.RecyclerView;

// 禁用 RecyclerView 复用机制
public class MicroNullRecycledViewPool extends RecyclerView.RecycledViewPool {
    @Override
    public void putRecycledView(RecyclerView.ViewHolder scrap) {
        // do nothing;
    }
}
