/*
 * Shows a recipe detail page: a collapsing app bar with a cover image above a RecyclerView whose
 * sections come from six adapters joined in one DelegateAdapter. onCreate reads recipeId back from
 * the arguments and creates the presenter. onViewCreated binds views and builds the adapters, and
 * onActivityCreated sets up the ImmersionBar and then asks the presenter to load. This order means
 * load callbacks find the adapters and status bar helper already in place. The presenter answers
 * through the contract callbacks, which keep the detail in viewData and push it into sections
 * looked up by adapter index. An offset listener on the app bar switches the toolbar style, title
 * and status bar font as the bar collapses or expands.
 */
package com.ralvavan.fushi.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.gyf.barlibrary.ImmersionBar
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodRecipeItemVO
import com.dorrotor.base_lib.net.req.solidfood.DetailedTitleRes
import com.dorrotor.base_lib.net.res.solidfood.IngredientVO
import com.dorrotor.base_lib.net.res.solidfood.RecipeDetailRes
import com.ralvavan.fushi.R
import com.ralvavan.fushi.detail.adapter.DividerAdapter
import com.ralvavan.fushi.detail.adapter.FoodManifestListener
import com.ralvavan.fushi.detail.adapter.FoodStepAdapter
import com.ralvavan.fushi.detail.adapter.FoodStepListener
import com.ralvavan.fushi.detail.adapter.FootAdapter
import com.ralvavan.fushi.detail.adapter.IntroAdapter
import com.ralvavan.fushi.detail.adapter.IntroListener
import com.ralvavan.fushi.detail.adapter.RecommendRecipeAdapter
import com.ralvavan.fushi.detail.adapter.SolidFoodManifestAdapter
import com.ralvavan.fushi.detail.widiget.FushiToolBar
import com.ralvavan.fushi.utils.ARouterEx
import com.ralvavan.fushi.utils.GlideHelper
import com.ralvavan.fushi.utils.ToastUtils
import com.ralvavan.fushi.widget.CollapsingToolbarLayoutState
import kotlin.math.abs

class FushiDetailFragment: Fragment(), FushiDetailContract.View, FoodManifestListener, FoodStepListener {
    companion object {
        /**
         * Must match the position of RecommendRecipeAdapter in the addAdapter order in
         * initRecyclerView, which is 0 intro, 1 manifest, 2 divider, 3 steps, 4 recommend, 5 foot.
         */
        const val ADAPTER_INDEX_RECOMMEND_RECIPE = 4
        val TAG = "FushiDetailFragment"
        val PAGE_NAME = "辅食大全详情页"

        /**
         * The values go into fields and into the arguments, from which onCreate takes them again
         * when the system recreates the fragment. recipeId is later handed to presenter.init.
         */
        fun newInstance(recipeId: Long?, recipeName: String?): FushiDetailFragment {
            val fragment = FushiDetailFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("recipeId", recipeId)
                putString("recipeName", recipeName)
            }
            fragment.recipeId = recipeId
            fragment.recipeName = recipeName
            return fragment
        }
    }

    lateinit var fushiToolBar: FushiToolBar
    lateinit var rvContentView: RecyclerView
    lateinit var appBarLayout: AppBarLayout
    lateinit var ivCover: ImageView

    var interaction: FushiDetailInteraction? = null
    private lateinit var delegateAdapter: DelegateAdapter
    /**
     * Latest loaded detail; the collapse listener reads its title, so before a load the collapsed
     * title is empty.
     */
    private var viewData: RecipeDetailRes? = null

    var recipeId: Long? = null

    var recipeName: String? = null

    var presenter: FushiDetailPresenter? = null
    /**
     * Starts as EXPANDED, so the first offset-0 callback changes nothing; each branch below acts
     * only on a state change, not on every scroll frame.
     */
    var collapseState = CollapsingToolbarLayoutState.EXPANDED
    var immersionBar: ImmersionBar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, interaction stays null and every
        // showEmpty/showContent/showError call is skipped.
        if (context is FushiDetailInteraction) {
            interaction = context
        }
    }

    private fun initSystemBarAfterOnAttach() {
        // Created once and reused, so a repeated onActivityCreated does not build a second bar.
        if (immersionBar == null) {
            immersionBar = ImmersionBar.with(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this)
        arguments?.run {
            // The cast yields null when the key is missing or holds a non-Long value, and
            // presenter.init then receives null.
            recipeId = get("recipeId") as? Long
            recipeName = getString("recipeName")
        }
        presenter = FushiDetailPresenter(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released after the fragment's own teardown.
        presenter?.destroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return View.inflate(context, R.layout.fushi_layout_fragment_fushi_detail, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        initRecyclerView()
        initToolBar()

        // Example: with totalScrollRange 300, offset 0 is expanded, -150 is intermediate and -300
        // is collapsed.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            if (verticalOffset == 0) {
                // 完全展开
                if (collapseState != CollapsingToolbarLayoutState.EXPANDED) {
                    collapseState = CollapsingToolbarLayoutState.EXPANDED

                    // Expanded shows the cover, so the title is hidden and the status bar gets
                    // light icons; collapsing reverses both.
                    fushiToolBar.setStyle(true)
                    fushiToolBar.tvTitle.text = ""
                    immersionBar?.statusBarDarkFont(false)?.init()
                }
            } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                // 完全收起
                if (collapseState != CollapsingToolbarLayoutState.COLLAPSED) {
                    collapseState = CollapsingToolbarLayoutState.COLLAPSED

                    fushiToolBar.setStyle(false)
                    immersionBar?.statusBarDarkFont(true)?.init()
                    fushiToolBar.tvTitle.text = viewData?.title ?: ""
                }
            } else {
                // 中间状态
                if (collapseState != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    collapseState = CollapsingToolbarLayoutState.INTERNEDIATE
                }
            }
        })
        appBarLayout.addOnLayoutChangeListener(object :View.OnLayoutChangeListener{
            override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                appBarLayout.removeOnLayoutChangeListener(this)
                v?.width
                v?.height
            }
        })
        ivCover.addOnLayoutChangeListener(CoverLayoutChangeHandler())
    }

    fun initView(view: View) {
        fushiToolBar = view.findViewById<FushiToolBar>(R.id.fushiToolBar_fushi_detail)
        rvContentView = view.findViewById(R.id.content)
        appBarLayout = view.findViewById<AppBarLayout>(R.id.appBarLayout_fushi_fushi_detail)
        ivCover = view.findViewById(R.id.iv_cover_fushi_fushi_detail)
    }

    private fun initToolBar() {
        fushiToolBar.setListener(View.OnClickListener { closePage() })
    }

    private fun closePage() {
        activity?.onBackPressed()
    }

    private fun initRecyclerView() {
        // Without a context no adapters are built and delegateAdapter stays uninitialized.
        val context: Context = context ?: return
        val introListener = object :IntroListener {
            override fun clickTag(tagVO: SolidFoodRecipeItemVO.TagVO) {
                clickRecipeTag(tagVO)
            }
        }
        val introEventHandler = IntroEventHandler()
        val introAdapter = IntroAdapter(context, introListener, introEventHandler)
        val manifestAdapter = SolidFoodManifestAdapter(context, this)
        val foodStepAdapter = FoodStepAdapter(context, this)
        val layoutManager = VirtualLayoutManager(context, VirtualLayoutManager.VERTICAL)
        val footAdapter = FootAdapter(context)
        val dividerAdapter = DividerAdapter(context)
        val recommendRecipeAdapter = RecommendRecipeAdapter(
            context,
            RecommendRecipeEventHandler()
        )
        delegateAdapter = DelegateAdapter(layoutManager)

        // The callbacks below find sections by this index order, so reordering these calls breaks
        // them.
        delegateAdapter.addAdapter(introAdapter)
        delegateAdapter.addAdapter(manifestAdapter)
        delegateAdapter.addAdapter(dividerAdapter)
        delegateAdapter.addAdapter(foodStepAdapter)
        delegateAdapter.addAdapter(recommendRecipeAdapter)
        delegateAdapter.addAdapter(footAdapter)

        rvContentView.run {
            this.layoutManager = layoutManager
            this.adapter = delegateAdapter
        }
        delegateAdapter.notifyDataSetChanged()
        delegateAdapter?.notifyDataSetChanged()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs before initEvent so that initPictureStyle, called from initSuccess, has an
        // ImmersionBar to configure.
        initSystemBarAfterOnAttach()
        initEvent()
    }

    private fun initEvent() {
        presenter?.init(recipeId)
    }

    fun initPictureStyle() {
        ivCover.visibility = View.VISIBLE
        // Passes the toolbar id to ImmersionBar and keeps the navigation bar out of its styling;
        // any step is skipped if the bar is null.
        immersionBar?.statusBarDarkFont(false)?.titleBar(R.id.toolBar_fushi_detail)
            ?.navigationBarEnable(false)?.init()
    }

    override fun initSuccess(data: RecipeDetailRes?) {
        // A null result shows the empty state and leaves viewData and all sections as they were.
        if (data == null) {
            interaction?.showEmpty()
            return
        } else {
            interaction?.showContent()
        }

        viewData = data
        // Any exception is only printed, so sections updated before it keep their new data and
        // later ones keep their old data.
        try {
            initPictureStyle()
            // recipeName is replaced by the loaded title.
            recipeName = data.title
            context?.let { context ->
                Glide.with(context)
                    .load(data.headImages)
                    .transition(DrawableTransitionOptions.withCrossFade(100))
                    .apply(GlideHelper.getNormalOptions(context))
                    .into(ivCover)
            }
            (delegateAdapter.findAdapterByIndex(0) as? IntroAdapter)?.run {
                this.data = viewData
                this.notifyDataSetChanged()
            }
            val mainIngredientList = mutableListOf<IngredientVO>()
            val toolsIngredientList = mutableListOf<IngredientVO>()
            val ingredientTypeSet = mutableSetOf<Int>()
            val ingredients = data.ingredients
            if (ingredients != null) {
                // Splits by type: 1 goes to the main list, 2 to the tools list, any other type is
                // dropped. Example: types [1, 1, 2, 3] give 2 main, 1 tool and the set {1, 2}.
                ingredients.forEach {
                    when(it.type) {
                        1-> { // 主材
                            mainIngredientList.add(it)
                            ingredientTypeSet.add(1)
                        }
                        2-> { // 工具材料
                            toolsIngredientList.add(it)
                            ingredientTypeSet.add(2)
                        }
                    }
                }
                viewData?.toolsIngredientVO = toolsIngredientList
                viewData?.mainIngredientList = mainIngredientList
                viewData?.ingredientTypeList = ingredientTypeSet
                (delegateAdapter.findAdapterByIndex(1) as? SolidFoodManifestAdapter)?.run {
                    this.recipeDetailRes = viewData
                    this.notifyDataSetChanged()
                }
            }
            // The step section is notified even if the cast fails, but receives data only when it
            // is a FoodStepAdapter.
            delegateAdapter.findAdapterByIndex(3).run {
                (this as? FoodStepAdapter)?.data = viewData
                this.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initFail(code: Int?, message: String?) {
        // A null message shows no toast, yet the error state is still shown.
        message?.let { ToastUtils.toast(it) }
        interaction?.showError()
    }

    fun fresh() {
        // Reloads with the recipeId held now, which may be null.
        initEvent()
    }

    fun destroy() {
        // After this, load results no longer change the host's empty, content or error state.
        interaction = null
    }

    override fun initSuccessDetailedTitle(data: DetailedTitleRes?) {
        (delegateAdapter.findAdapterByIndex(ADAPTER_INDEX_RECOMMEND_RECIPE) as? RecommendRecipeAdapter)?.run {
            // A null response or a null recommend title keeps the adapter's current title.
            this.title = data?.detailRecipeRecommend ?: this.title
            // The title is bound in item 0, which is refreshed once it is shown.
            if (this.itemCount > 0) {
                this.notifyItemChanged(0)
            }
        }
    }

    override fun initFailDetailedTitle(code: Int?, message: String?) {
        super.initFailDetailedTitle(code, message)
    }

    override fun initRecommendRecipeList(data: List<SolidFoodItemVO>?) {
        if(data != null ){
            // The index check avoids looking up an adapter that was never added.
            if (ADAPTER_INDEX_RECOMMEND_RECIPE < delegateAdapter.adaptersCount) {
                (delegateAdapter.findAdapterByIndex(ADAPTER_INDEX_RECOMMEND_RECIPE) as? RecommendRecipeAdapter)?.run {
                    this.data = data.toMutableList()
                    // Only positions 0 until data.size are refreshed, with a payload so items can
                    // rebind partly.
                    this.notifyItemRangeChanged(0, data.size, "payload")
                }
            }
        }
    }

    override fun initFailRecommendRecipeList(code: Int?, message: String?) {
        super.initFailRecommendRecipeList(code, message)
    }

    fun clickRecipeTag(tagVO: SolidFoodRecipeItemVO.TagVO) {
        // A null tag id is sent as 0 and a null tag name as an empty string, so navigation always
        // starts.
        ARouterEx.FuShi.skipToTagListPage(tagVO.tagId ?: 0L, tagVO.tagName ?: "").navigation()
    }
}
