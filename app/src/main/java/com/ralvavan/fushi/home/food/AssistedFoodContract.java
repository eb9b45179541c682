/*
 * Declares both sides of the food page. The view ends refresh and load-more gestures and supplies
 * a context. The presenter hands out section adapters, starts loading and decides whether more
 * recipes remain.
 */
package com.ralvavan.fushi.home.food;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public interface AssistedFoodContract {

    public interface View{
        /** 结束刷新 */
        void refreshFinish();

        /** 结束加载 */
        void loadMoreFinish();

        Context getViewContext();
    }

    public abstract class Presenter {
        public abstract RecyclerView.Adapter getTopBabyInfoAdapter();
        public abstract RecyclerView.Adapter getFoodMenuAdapter();
        public abstract RecyclerView.Adapter getFoodKnowAdapter();
        public abstract void init();
        public abstract RecyclerView.Adapter getFoodFlowAdapter();
        public abstract void loadMoreRecipe();
        public abstract boolean canLoadMore();
    }

}
