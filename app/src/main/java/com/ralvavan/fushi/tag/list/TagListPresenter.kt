/*
 * Loads a paged recipe list for one tag and, for tags that are not age tags, a second paged list
 * of related-tag recipes shown once the first runs out. initTagList fetches page 1 and may start
 * initOtherTagList, which sets needRecommenListData; the load-more methods ask for the page after
 * their stored counter. All requests run in one MainScope, so view callbacks happen on the main
 * thread and destroy stops pending ones.
 */
package com.ralvavan.fushi.tag.list

import com.dorrotor.base_lib.net.req.solidfood.OtherTagListReq
import com.dorrotor.base_lib.net.req.solidfood.TagListReq
import com.dorrotor.base_lib.net.res.solidfood.TagListRes
import com.ralvavan.fushi.utils.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import unnamed.SolidFoodModel

class TagListPresenter(private var view: TagListContract.View) : TagListContract.Presenter(view) {

    companion object {
        //接口定义的每页的数据
        val pageSize: Long = 40
    }

    //当前展示的页码
    var currentReciptPageNumber: Long = 0

    //当前的相关食谱的页码
    var otherTagPageNumer: Long = 0

    //是否需要获取相关食谱
    var needRecommenListData: Boolean = false

    // Every request runs in this scope, which destroy cancels when the screen goes away.
    private val scope = MainScope()

    override fun initTagList(tagId: Long?) {
        if (tagId == null) {
            view.initFailTagList(0, "无效的tagId")
            return
        }
        // Resetting the counter and the flag makes a repeat call start over from page 1 instead of
        // continuing from an earlier page.
        currentReciptPageNumber = 1
        needRecommenListData = false
        scope.launch(Dispatchers.Main) {
            val response = SolidFoodModel.queryTagList(TagListReq(tagId, currentReciptPageNumber, pageSize))
            val data = response.data
            if (data == null) {
                view.initFailTagList(response.errorCode, response.errorMessage)
                return@launch
            }
            val list = data.data
            // A missing ageTag is treated as an age tag, which turns off the related-recipe
            // fallback.
            val isAgeTag = data.ageTag ?: true
            val totalPage = data.totalPage.toLong()
            // The page the server reports becomes the base for loadMoreTagList, e.g. currentPage 1
            // makes the next request ask for page 2.
            currentReciptPageNumber = data.currentPage.toLong()
            if (list.isNullOrEmpty()) {
                // An empty age tag shows the empty page at once; otherwise the empty page depends
                // on whether the related list is also empty, decided in the callback.
                if (isAgeTag) {
                    view.initSuccess(true)
                } else {
                    needRecommenListData = true
                    // 相关食谱为空时展示空页面
                    initOtherTagList(tagId) { otherList: ArrayList<TagListRes>? ->
                        view.initSuccess(otherList.isNullOrEmpty())
                    }
                }
            } else {
                view.initSuccess(false)
                // The last argument tells the view this is the final page, e.g. currentPage 3 with
                // totalPage 3 gives true.
                view.initSuccessTagList(SolidFoodTagProcessor.processData(list), isAgeTag, currentReciptPageNumber == totalPage)

                // On the last page of a non-age tag, related recipes load right away to follow the
                // list; the page already has items, so the callback has nothing to decide.
                if (currentReciptPageNumber == totalPage && !isAgeTag) {
                    needRecommenListData = true
                    initOtherTagList(tagId) { }
                }
            }
        }
    }

    /**
     * 加载更多 食谱
     */
    override fun loadMoreTagList(tagId: Long?) {
        if (tagId == null) {
            view.loadMoreFailTagList(0, "无效数据")
            return
        }
        scope.launch(Dispatchers.Main) {
            val response = SolidFoodModel.queryTagList(TagListReq(tagId, currentReciptPageNumber + 1, pageSize))
            val data = response.data
            if (data == null) {
                view.loadMoreFailTagList(response.errorCode, response.errorMessage)
                return@launch
            }
            var list = data.data
            val isAgeTag = data.ageTag ?: true
            var currentPage = data.currentPage
            var totalPage = data.totalPage

            // The second flag is true only on the last page of an age tag; the third is true on
            // any last page.
            view.loadMoreSuccessTagList(SolidFoodTagProcessor.processData(list), currentPage == totalPage && isAgeTag, currentPage == totalPage)

            if (list.isNullOrEmpty()) {
                if (isAgeTag) {
                    ToastUtils.toast("没有更多食谱啦~")
                } else {
                    needRecommenListData = true
                    initOtherTagList(tagId) { }
                }
            } else {
                // The counter moves only when items came back, so after an empty page the same
                // page is requested next time.
                currentReciptPageNumber = currentPage.toLong()
            }

        }
    }

    /**
     *  查询其他标签食谱列表
     */
    override fun initOtherTagList(tagId: Long?, onOtherListLoaded: (list: ArrayList<TagListRes>?) -> Unit) {
        if (tagId == null) {
            view.initFailOtherTagList(0, "无效的tagId")
        }
        scope.launch(Dispatchers.Main) {
            // Each call restarts the related list at page 1, whatever loadMoreOtherTagList reached
            // before.
            otherTagPageNumer = 1
            var request = OtherTagListReq(otherTagPageNumer, pageSize, tagId)
            var response = SolidFoodModel.queryOtherTagList(request)
            val data = response.data
            if (data == null) {
                view.initFailOtherTagList(response.errorCode, response.errorMessage)
                onOtherListLoaded.invoke(null)
            } else {
                val listData = data.data
                val totalPage = data.totalPage
                val currentPage = data.currentPage

                // The callback runs before the view gets the list, so initTagList's initSuccess
                // comes before initSuccessOtherTagList.
                onOtherListLoaded.invoke(listData)

                if (!listData.isNullOrEmpty()) {
                    otherTagPageNumer = currentPage.toLong()
                }

                view.initSuccessOtherTagList(SolidFoodTagProcessor.processData(listData), currentPage == totalPage)
            }
        }
    }

    /**
     *  加载更多相关标签食谱列表
     */
    override fun loadMoreOtherTagList(tagId: Long?) {
        if (tagId == null) {
            view.loadMoreFailOtherTagList(0, "无效数据")
            return
        }
        scope.launch(Dispatchers.Main) {
            var request = OtherTagListReq(otherTagPageNumer + 1, pageSize, tagId)
            var response = SolidFoodModel.queryOtherTagList(request)

            val data = response.data
            if (data == null) {
                view.loadMoreFailOtherTagList(response.errorCode, response.errorMessage)
                return@launch
            }
            var list = data.data

            if (!list.isNullOrEmpty()) {
                // As with the tag list, the counter advances only when the page held items.
                otherTagPageNumer = data.currentPage.toLong()
            }
            view.loadMoreSuccessOtherTagList(SolidFoodTagProcessor.processData(list))
        }
    }

    override fun isFitTagListOver(): Boolean {
        // True once the related list has been requested for this tag.
        return needRecommenListData
    }

    fun destroy() {
        // Cancelling the scope stops requests still in flight, so no view method is called after
        // the screen is gone.
        scope.cancel()
    }

}
