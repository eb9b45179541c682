/*
 * Screen that lists recipe categories. It makes the status bar transparent and sets up a title bar
 * whose left button closes the screen. It stacks five section adapters in one RecyclerView and
 * asks a presenter for category data. The presenter calls updateViewData back. On a successful,
 * non-empty response, each adapter gets its own slice of the response and the whole list is
 * redrawn. onDestroy releases the status bar helper and the presenter's pending request.
 */
package com.ralvavan.fushi.kind

import android.os.Bundle
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.dorrotor.base_lib.net.res.solidfood.GetTagCategoryListRes
import com.ralvavan.fushi.R
import com.ralvavan.fushi.home.food.bottom.data.DataConvertUtil
import com.ralvavan.fushi.kind.adapter.FoodAgeAdapter
import com.ralvavan.fushi.kind.adapter.FoodCommonAdapter
import com.ralvavan.fushi.kind.adapter.FoodKindAdapter
import com.ralvavan.fushi.kind.adapter.FoodPabulumAdapter
import com.ralvavan.fushi.kind.adapter.FoodSickAdapter
import com.ralvavan.fushi.widget.TitleBar

@Route(path = "/fushi/food/kind")
class FoodKindActivity : AppCompatActivity(), FoodKindContract.IView {

    private lateinit var immersionBar: ImmersionBar

    private lateinit var title: TitleBar

    private lateinit var content: FrameLayout

    private lateinit var recycler: RecyclerView

    private lateinit var vAdapter: DelegateAdapter

    private lateinit var presenter: FoodKindPresenter


    private lateinit var foodAgeAdapter: FoodAgeAdapter
    private lateinit var foodPabulumAdapter: FoodPabulumAdapter
    private lateinit var foodCommonAdapter: FoodCommonAdapter
    private lateinit var foodSickAdapter: FoodSickAdapter
    private lateinit var foodKindAdapter: FoodKindAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fushi_activity_food_kind)
        // transparentStatusBar with fitsSystemWindows(false) lets the layout extend under the
        // status bar, and statusBarDarkFont draws the status bar icons dark.
        immersionBar = ImmersionBar.with(this)
        immersionBar.transparentStatusBar().fitsSystemWindows(false).statusBarDarkFont(true).init()
        initView()

        // initView must run before obtainData. A response leads to decorateView, which uses the
        // adapters that initView creates; without them the lateinit fields would throw.
        presenter = FoodKindPresenter(this)
        presenter.obtainData()
    }

    /**
     * Destroying the presenter disposes any pending request, so a late response does not reach
     * this finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        immersionBar.destroy()
        presenter.destroy()
    }

    /**
     * A failure, a null response, or a null or empty tagCategoryList returns early and leaves the
     * adapters untouched. No error is shown to the user in any of these cases.
     */
    override fun updateViewData(isSuccess: Boolean, res: GetTagCategoryListRes?) {
        if (!isSuccess) {
            return
        }
        if (res == null) {
            return
        }
        val tagCategoryList = res.tagCategoryList
        if (tagCategoryList == null || tagCategoryList.isEmpty()) {
            return
        }
        decorateView(res)
    }

    private fun initView() {
        title = findViewById(R.id.fushi_activity_food_kind_title)
        content = findViewById(R.id.fushi_activity_food_kind_content)
        recycler = findViewById(R.id.fushi_activity_food_kind_recycler)

        title.setLeftImg(R.drawable.fushi_activity_food_kind_back)
        title.setCenterStr("全部食谱")
        title.setItemClickListener(object : TitleBar.SimpleItemClickListener() {
            override fun onLeftClick() {
                super.onLeftClick()
                finish()
            }
        })
        // DelegateAdapter is built on the same VirtualLayoutManager the recycler uses. The order
        // of the addAdapter calls sets the top-to-bottom order of the sections: age, pabulum,
        // common, sick, then kind.
        val manager = VirtualLayoutManager(this)
        recycler.layoutManager = manager
        vAdapter = DelegateAdapter(manager)
        foodAgeAdapter = FoodAgeAdapter(this)
        vAdapter.addAdapter(foodAgeAdapter)
        foodPabulumAdapter = FoodPabulumAdapter(this)
        vAdapter.addAdapter(foodPabulumAdapter)
        foodCommonAdapter = FoodCommonAdapter(this)
        vAdapter.addAdapter(foodCommonAdapter)
        foodSickAdapter = FoodSickAdapter(this)
        vAdapter.addAdapter(foodSickAdapter)
        foodKindAdapter = FoodKindAdapter(this)
        vAdapter.addAdapter(foodKindAdapter)
        recycler.adapter = vAdapter
    }

    /**
     * Each DataConvertUtil call extracts one section from the same response. The single
     * notifyDataSetChanged on the delegate then redraws every section at once.
     */
    private fun decorateView(res: GetTagCategoryListRes) {
        foodAgeAdapter.updateData(DataConvertUtil.obtainAgeData(res))
        foodPabulumAdapter.updateData(DataConvertUtil.obtainPabulumData(res))
        foodCommonAdapter.updateData(DataConvertUtil.obtainCommonData(res))
        foodSickAdapter.updateDataList(DataConvertUtil.obtainSickData(res))
        foodKindAdapter.updateDataList(DataConvertUtil.obtainKindData(res))
        vAdapter.notifyDataSetChanged()

    }
}
