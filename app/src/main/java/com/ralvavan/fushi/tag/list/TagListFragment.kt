/*
 * Shows the recipes for one tag in a vertical list. The list has four stacked sections and a
 * footer, all filled by TagListPresenter through the TagListContract.View callbacks. onViewCreated
 * binds the views and builds the DelegateAdapter. onActivityCreated then reads tagId and tagName
 * from the arguments, creates the presenter and asks it for the tag list, so the views already
 * exist when results arrive. Callbacks reach each section by its fixed adapter index and change
 * its data in place. The refresh layout's enable flags act as the page state, and the decor
 * frame's end style marks that no further page follows.
 */
package com.ralvavan.fushi.tag.list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.ralvavan.fushi.R
import com.ralvavan.fushi.detail.adapter.FootAdapter
import com.ralvavan.fushi.tag.list.adapter.PhaseSolidFoodTitleAdapter
import com.ralvavan.fushi.utils.ToastUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * Each override below is a callback the presenter makes with the result of a request. Each one
 * finishes the matching refresh or load-more indicator and updates the sections.
 */
class TagListFragment : Fragment(), TagListContract.View {
    companion object {
        // The arguments keep the values for a fragment that the system recreates.
        fun newInstance(tagId: Long?, tagName: String?) = TagListFragment().apply {
            this.tagId = tagId
            this.tagName = tagName
            arguments = Bundle().apply {
                // putSerializable accepts the boxed, nullable Long, so a null id survives the
                // round trip and is read back as null in onActivityCreated.
                putSerializable("tagId", tagId)
                putString("tagName", tagName)
            }
        }
    }

    /**
     * Stays null if initRecyclerView ran without a context. Every callback reaches it through ?.
     * and then changes no rows.
     */
    var delegateAdapter: DelegateAdapter? = null
    /**
     * Created in onActivityCreated. Listeners that fire before then call nothing because of ?.
     */
    var presenter: TagListPresenter? = null
    var tagId: Long? = null
    var tagName: String? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fushi_fragment_tag_list, container, false)
    }

    /**
     * initView must run first, because the next two calls read the lateinit fields it assigns and
     * would throw otherwise.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initRecyclerView()
        initSmartRefreshLayout()
    }

    fun initView(view: View) {
        rvList = view.findViewById(R.id.recyclerView)
        refreshLayout = view.findViewById(R.id.view_smartRefreshLayout)
        flDecorList = view.findViewById(R.id.decorList)
    }

    fun initSmartRefreshLayout() {
        // Both gestures start disabled. showEmpty, showContent and showError switch them back on
        // once the first result arrives.
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setEnableLoadmore(false)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter?.initTagList(tagId)
            }
        })
        refreshLayout.setOnLoadmoreListener(object : OnLoadmoreListener {
            override fun onLoadmore(refreshLayout: RefreshLayout) {
                // The presenter's flag picks which list pages forward: the recommended section
                // (adapters 2 and 3) or the tag's own section (adapter 1). A null presenter falls
                // to the else branch, where the ?. call does nothing.
                if (presenter?.needRecommenListData == true) {  //加载更多推荐数据
                    presenter?.loadMoreOtherTagList(tagId)
                } else { //标签数据加载更多
                    presenter?.loadMoreTagList(tagId)
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        arguments?.run {
            // as? yields null when the key is missing or holds another type, and that null is then
            // passed to the presenter as the tag id.
            tagId = get("tagId") as? Long
            tagName = getString("tagName")
        }
        // onActivityCreated runs after onViewCreated, so the request made in initEvent can only
        // answer into views that are already bound.
        presenter = TagListPresenter(this)
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.destroy()
    }

    fun initEvent() {
        presenter?.initTagList(tagId)
    }

    lateinit var rvList: RecyclerView
    lateinit var refreshLayout: SmartRefreshLayout
    lateinit var flDecorList: com.ralvavan.fushi.tag.list.DecorListFrameLayout

    /**
     * The order of the addAdapter calls fixes the indexes the callbacks look up with
     * findAdapterByIndex: 0 is the tag title, 1 the tag recipes, 2 the recommended title, 3 the
     * recommended recipes and 4 the footer. Adding an adapter earlier in this order shifts every
     * lookup.
     */
    fun initRecyclerView() {
        context?.run {
            val layoutManager = VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL)
            delegateAdapter = DelegateAdapter(layoutManager)
            val currentSolidfoodTitleAdapter =
                PhaseSolidFoodTitleAdapter(this)

            //查询符合当前年龄的日龄餐数据列表
            val currentSolidfoodListAdapter =
                RecipeListAdapter(this, CurrentSolidfoodListListener())
            delegateAdapter?.addAdapter(currentSolidfoodTitleAdapter)
            delegateAdapter?.addAdapter(currentSolidfoodListAdapter)

            //查询推荐日龄餐数据列表
            val recommendSolidfoodTitleAdapter =
                PhaseSolidFoodTitleAdapter(this)
            val recommendSolidfoodListAdapter =
                RecipeListAdapter(this, RecommendSolidfoodListListener())

            delegateAdapter?.addAdapter(recommendSolidfoodTitleAdapter)
            delegateAdapter?.addAdapter(recommendSolidfoodListAdapter)

            //底部加载更多
            val footAdapter =
                FootAdapter(this)

            // 设置RecyclerView底部的背景色
            footAdapter.footColor = Color.parseColor("#00FFFFFF")
            delegateAdapter?.addAdapter(footAdapter)
            rvList?.layoutManager = layoutManager
            rvList?.adapter = delegateAdapter
            // With no item animator, the notifyItemInserted and notifyDataSetChanged calls below
            // change rows without animation.
            rvList?.itemAnimator = null
        }
    }

    /**
     * A code of 0 means the empty state and any other code means an error. Both keep refresh
     * enabled and turn load-more off. A null code only stops the refresh and shows the toast, so
     * the enable flags stay as they were.
     */
    override fun initFailTagList(code: Int?, message: String?) {
        refreshLayout.finishRefresh()
        ToastUtils.toast(message)
        if (code != null) {
            when (code) {
                //空状态
                0 -> {
                    showEmpty()
                }
                else -> {
                    showError()
                }
            }
        }
    }

    /**
     * An empty result leaves refresh on and load-more off. Otherwise both gestures are on, so
     * paging can continue.
     */
    override fun initSuccess(isEmpty: Boolean) {
        refreshLayout.finishRefresh()
        if (isEmpty) {
            showEmpty()
            return
        }
        showContent()
    }

    /**
     * Null or empty data returns at once, leaving every section and the end style as they were.
     * Unlike the other result callbacks, this one does not finish the refresh indicator.
     */
    override fun initSuccessTagList(
        data: List<SolidFoodItemVO>?,
        isCurrentAge: Boolean,
        isCurrentReciptListFinish: Boolean
    ) {
        if (data.isNullOrEmpty()) {
            return
        }

        //符合日龄数据
        val currentSolidfoodTitleAdapter =
            delegateAdapter?.findAdapterByIndex(0)
        val currentSolidfoodListAdapter =
            delegateAdapter?.findAdapterByIndex(1) as?
                    RecipeListAdapter
        // The title is only switched on when the rows are not for the current age. When they are,
        // the title adapter keeps whatever state it already had.
        if (!isCurrentAge && currentSolidfoodTitleAdapter is PhaseSolidFoodTitleAdapter) {
            currentSolidfoodTitleAdapter.isShow = true
            currentSolidfoodTitleAdapter.phaseTitle = "这些菜谱适合你的宝宝"
            currentSolidfoodTitleAdapter.notifyDataSetChanged()
        }
        if (currentSolidfoodListAdapter is RecipeListAdapter) {
            // The incoming list is stored as the section's own list, so the padding below and
            // later load-more pages are appended to it. When the last page has arrived with an odd
            // count, a placeholder row is added: 7 recipes become 8 rows, so the two-column grid
            // ends on a full row.
            currentSolidfoodListAdapter.data = (data as MutableList<SolidFoodItemVO>)

            //增加填白数据，保证两列显示
            if (isCurrentReciptListFinish && (currentSolidfoodListAdapter.data?.size ?: 0) % 2 != 0) {
                (currentSolidfoodListAdapter.data as? MutableList)?.add(
                    SolidFoodItemVO(
                        null,
                        SolidFoodRecipeItemVO(-1L, null, null, null, null, null, null, null, null, null)
                    )
                )
            }
            // The list is replaced, not appended to (a refresh replaces the rows shown), so the
            // whole adapter is refreshed.
            currentSolidfoodListAdapter.notifyDataSetChanged()
        }

        //推荐日龄数据
        val recommendSolidfoodTitleAdapter =
            delegateAdapter?.findAdapterByIndex(2) as?
                    PhaseSolidFoodTitleAdapter
        val recommendSolidfoodListAdapter =
            delegateAdapter?.findAdapterByIndex(3) as?
                    RecipeListAdapter
        // A new tag result hides the recommended title and clears its rows, so no earlier
        // recommendations stay below the fresh tag rows.
        if (recommendSolidfoodTitleAdapter is PhaseSolidFoodTitleAdapter) {
            recommendSolidfoodTitleAdapter.isShow = false
            recommendSolidfoodTitleAdapter.notifyDataSetChanged()
        }
        if (recommendSolidfoodListAdapter is RecipeListAdapter) {
            recommendSolidfoodListAdapter.data = null
            recommendSolidfoodListAdapter.notifyDataSetChanged()
        }

        //符合当前宝宝年龄数据，而且返回的数据表示已经拉取到最后一页了
        if (isCurrentAge && isCurrentReciptListFinish) {
            // The end style is set only when the rows match the current age and the list is
            // finished. In every other case it is cleared, so load-more can still fetch pages.
            flDecorList.setEndStyle(true)
        } else {
            flDecorList.setEndStyle(false)
        }
    }

    /**
     * The end style is applied on isFinish before the empty check, so an empty last page still
     * shows the end of the list.
     */
    override fun initSuccessOtherTagList(data: List<SolidFoodItemVO>?, isFinish: Boolean) {
        refreshLayout.finishRefresh()
        if (isFinish) {
            //已到最后一页，设置结束样式
            flDecorList.setEndStyle(true)
        }
        if (data.isNullOrEmpty()) {
            return
        }

        //符合该标签菜谱数据
        val currentSolidfoodListAdapter =
            delegateAdapter?.findAdapterByIndex(1) as?
                    RecipeListAdapter

        //推荐日龄数据
        val recommendSolidfoodTitleAdapter =
            delegateAdapter?.findAdapterByIndex(2) as?
                    PhaseSolidFoodTitleAdapter
        val recommendSolidfoodListAdapter =
            delegateAdapter?.findAdapterByIndex(3) as?
                    RecipeListAdapter
        // The title's state depends on how many rows the tag section already holds. With 8 tag
        // rows and 5 new recipes, the title is shown with top spacing, announced by
        // notifyItemInserted(0), and the list is announced as notifyItemRangeInserted(0, 5). With
        // 0 tag rows, the title is hidden and both sections are fully redrawn.
        val size = currentSolidfoodListAdapter?.data?.size ?: 0
        if (recommendSolidfoodTitleAdapter is PhaseSolidFoodTitleAdapter) {
            if (size > 0) {
                recommendSolidfoodTitleAdapter.hasTopEmpty = true
                recommendSolidfoodTitleAdapter.isShow = true
            } else {
                recommendSolidfoodTitleAdapter.hasTopEmpty = false
                recommendSolidfoodTitleAdapter.isShow = false
            }
            recommendSolidfoodTitleAdapter.phaseTitle = "更多菜谱推荐"
            if (size == 0) {
                recommendSolidfoodTitleAdapter.notifyDataSetChanged()
            } else {
                recommendSolidfoodTitleAdapter.notifyItemInserted(0)
            }
        }
        if (recommendSolidfoodListAdapter is RecipeListAdapter) {
            // This replaces the recommended list rather than appending to it. Later pages are
            // appended in loadMoreSuccessOtherTagList.
            recommendSolidfoodListAdapter.data = data
            if (size == 0) {
                recommendSolidfoodListAdapter.notifyDataSetChanged()
            } else {
                recommendSolidfoodListAdapter.notifyItemRangeInserted(0, data.size)
            }
        }
    }

    override fun initFailOtherTagList(errorCode: Int?, errorMessage: String?) {
        ToastUtils.toast(errorMessage)
    }

    /**
     * The view-state functions below set these two flags in fixed pairs.
     */
    fun enableSmartRefreshLayout(isEnableRefresh: Boolean, isEnableLoadMore: Boolean) {
        refreshLayout.setEnableRefresh(isEnableRefresh)
        refreshLayout.setEnableLoadmore(isEnableLoadMore)
    }

    /**
     * A delay of 0 closes the load-more indicator immediately. The end style is set on isFinish
     * before the empty check, as in initSuccessOtherTagList.
     */
    override fun loadMoreSuccessTagList(
        data: List<SolidFoodItemVO>?,
        isFinish: Boolean,
        currentListIsFinish: Boolean
    ) {
        //加载更多成功
        refreshLayout.finishLoadmore(0)
        if (isFinish) {
            //已到最后一页，设置结束样式
            flDecorList.setEndStyle(true)
        }

        if (data.isNullOrEmpty()) {
            return
        }

        //符合该标签菜谱数据
        val currentSolidfoodListAdapter =
            delegateAdapter?.findAdapterByIndex(1) as?
                    RecipeListAdapter
        if (currentSolidfoodListAdapter is RecipeListAdapter) {
            // startInsert is the row count before the append, so the announced range also covers
            // any placeholder row. For example, 6 rows plus 5 new on the last page make 11, which
            // is padded to 12, giving notifyItemRangeInserted(6, 6).
            val startInsert = currentSolidfoodListAdapter.data?.size ?: 0
            (currentSolidfoodListAdapter.data as? MutableList)?.addAll(data)

            //增加填白数据，保证两列显示
            if (currentListIsFinish && (currentSolidfoodListAdapter.data?.size ?: 0) % 2 != 0) {
                (currentSolidfoodListAdapter.data as? MutableList)?.add(
                    SolidFoodItemVO(
                        null,
                        SolidFoodRecipeItemVO(-1L, null, null, null, null, null, null, null, null, null)
                    )
                )
            }
            currentSolidfoodListAdapter.notifyItemRangeInserted(
                startInsert,
                (currentSolidfoodListAdapter.data?.size ?: 0) - startInsert
            )
        }
    }

    /**
     * A null message skips the toast. The indicator still closes.
     */
    override fun loadMoreFailTagList(errorCode: Int?, errorMessage: String?) {
        //加载更多失败
        refreshLayout.finishLoadmore(0)
        if (errorMessage != null) {
            ToastUtils.toast(errorMessage)
        }
    }

    /**
     * Both gestures are switched off here. The other three states below keep refresh on and differ
     * only in load-more.
     */
    fun showLoading() {
        enableSmartRefreshLayout(false, false)
    }

    fun showEmpty() {
        enableSmartRefreshLayout(true, false)
    }

    fun showContent() {
        enableSmartRefreshLayout(true, true)
    }

    fun showError() {
        enableSmartRefreshLayout(true, false)
    }

    /**
     * A null or empty page of recommendations counts as the end of that list. It shows the toast
     * and sets the end style instead of adding rows.
     */
    override fun loadMoreSuccessOtherTagList(data: List<SolidFoodItemVO>?) {
        refreshLayout.finishLoadmore(0)
        if (data.isNullOrEmpty()) {
            ToastUtils.toast("没有更多食谱啦~")
            flDecorList.setEndStyle(true)
            return
        }

        //推荐日龄数据
        val recommendSolidfoodListAdapter =
            delegateAdapter?.findAdapterByIndex(3) as?
                    RecipeListAdapter
        if (recommendSolidfoodListAdapter is RecipeListAdapter) {
            // The recommended section gets no padding row. With 10 rows and 4 new ones, the call
            // becomes notifyItemRangeInserted(10, 4).
            val startInsert = recommendSolidfoodListAdapter.data?.size ?: 0
            (recommendSolidfoodListAdapter.data as? MutableList)?.addAll(data)
            recommendSolidfoodListAdapter.notifyItemRangeInserted(
                startInsert,
                (recommendSolidfoodListAdapter.data?.size ?: 0) - startInsert
            )
        }
    }

    /**
     * The indicator closes and the message is shown. The rows already in the list stay as they
     * are.
     */
    override fun loadMoreFailOtherTagList(errorCode: Int?, errorMessage: String?) {
        refreshLayout.finishLoadmore(0)
        ToastUtils.toast(errorMessage)
    }
}
