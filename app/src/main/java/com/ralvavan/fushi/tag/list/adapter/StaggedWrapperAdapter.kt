/*
 * An abstract vlayout adapter that shows a whole food list as a single row, and subclasses style
 * its StaggeredGridLayoutHelper. A bind sends the holder either the full list or, after
 * loadMoreRecipeList, only the new page. It then resets option.
 */
package com.ralvavan.fushi.tag.list.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO

/**
 * 瀑布流
 */
abstract class StaggedWrapperAdapter(val context: Context) : DelegateAdapter.Adapter<StaggeredWrapperVH>(){

    companion object {
        val TAG = "StaggedWrapperAdapter"
        //强制刷新
        val OPTION_NOTIFYDATASETCHANGE = 0
        //添加一页数据
        val OPTION_ADD = 1
    }

    var titleData = ""
    var solidListData: List<SolidFoodItemVO>? = null
    //新增的数据
    var addRecipeList: List<SolidFoodItemVO>? = null

    //提供具体的实现样式
    abstract fun wrapperLayoutHelper(layoutHelper: StaggeredGridLayoutHelper):StaggeredGridLayoutHelper

    /**
     * Chooses what the next bind sends: the full list (OPTION_NOTIFYDATASETCHANGE) or only
     * addRecipeList (OPTION_ADD).
     */
    var option = OPTION_NOTIFYDATASETCHANGE

    override fun onCreateLayoutHelper(): LayoutHelper {
        return wrapperLayoutHelper(StaggeredGridLayoutHelper())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaggeredWrapperVH {
        val inflater = LayoutInflater.from(context)
        return StaggeredWrapperVH(inflater, parent)
    }

    override fun getItemCount(): Int {
        // There is at most one row, because the holder shows the entire list itself. A null or
        // empty solidListData hides the section.
        return if (solidListData.isNullOrEmpty()) 0 else 1
    }

    override fun onBindViewHolder(holder: StaggeredWrapperVH, position: Int) {
        holder.tvTitle.text = titleData
        when(option){
            OPTION_NOTIFYDATASETCHANGE -> {
                holder.init(solidListData)
            }
            OPTION_ADD -> {
                holder.loadMoreRecipeList(addRecipeList)
            }
        }
        // The reset means OPTION_ADD applies to one bind only, and later binds reload the full
        // list.
        option = OPTION_NOTIFYDATASETCHANGE
    }

    /**
     * Stores the page and switches the mode without notifying, so the page is appended on the
     * row's next bind.
     */
    fun loadMoreRecipeList(data: List<SolidFoodItemVO>?){
        this.addRecipeList = data
        this.option = OPTION_ADD
    }
}
