/*
 * Loads the data behind the food home page and feeds it into section adapters that the view lays
 * out in its list. init fires three independent requests: the food menu with baby info and tips,
 * the recipe categories, and a feed that zips one recipe page with one page of page items into a
 * single combined list. The paging counters for both sources start at 0 and advance only when a
 * response arrives. Load-more either repeats the zipped request or, once the page items are
 * exhausted, fetches recipes alone. Callbacks write straight into the adapter fields, so the
 * getters must run before any request completes.
 */
package com.ralvavan.fushi.home.food;

import android.graphics.Color;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.StaggeredGridLayoutHelper;
import com.dorrotor.base_lib.common.solidfood.RecipeListAdapter;
import com.dorrotor.base_lib.common.solidfood.RecipePostVH;
import com.dorrotor.base_lib.common.solidfood.bean.SolidFoodItemVO;
import com.dorrotor.base_lib.net.req.solidfood.FuShiHomeListReq;
import com.dorrotor.base_lib.net.res.solidfood.FoodHomeFlowWrapper;
import com.dorrotor.base_lib.net.res.solidfood.PageQueryFeedSourceListRes;
import com.dorrotor.base_lib.net.res.solidfood.RecipeRecommendListRes;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.req.solidfood.SolidFoodsHomeReq;
import com.ralvavan.fushi.bean.res.solidfood.CookBookBean;
import com.ralvavan.fushi.bean.res.solidfood.CookBookListResponse;
import com.ralvavan.fushi.common.solidfood.ConverToSolidFoodItemVO;
import com.ralvavan.fushi.home.food.adapter.BabyInfoAdapter;
import com.ralvavan.fushi.home.food.adapter.CookBookAdapter;
import com.ralvavan.fushi.home.food.adapter.FoodKnowAdapter;
import com.ralvavan.fushi.home.food.adapter.FoodMenuAdapter;
import com.ralvavan.fushi.home.food.adapter.LoadAllAdapter;
import com.ralvavan.fushi.home.food.adapter.ModuleTitleAdapter;
import com.ralvavan.fushi.service.RxHelper;
import com.ralvavan.fushi.service.ServiceFactory;
import com.ralvavan.fushi.utils.ScreenUtils;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AssistedFoodPresenter extends AssistedFoodContract.Presenter {

    private static final String LOG_TAG = AssistedFoodPresenter.class.getSimpleName();
    //片  页面数据最小分页
    private int pagePageSize = 8;
    //片  页面  当前页码
    private int pageCurrentPage = 0;
    //片  页面  总数据量
    private int pageTotalNum = -1;
    //食谱分页大小
    private int recipePageSize = 48;
    //食谱当前页
    private int recipeCurrentPage = 0;
    //食谱总数量
    private int recipeTotalNum = -1;

    private AssistedFoodContract.View mView;
    private BabyInfoAdapter babyInfoAdapter;
    private FoodMenuAdapter foodMenuAdapter;
    private FoodKnowAdapter foodKnowAdapter;
    private LoadAllAdapter loadAllAdapter;
    private CookBookAdapter cookBookAdapter;
    private RecipeListAdapter mFoodFlowAdapter;
    // 片数据
    private List<PageQueryFeedSourceListRes.PageQueryFeedSourceListResItem> pageList = new ArrayList<>();
    // 食谱数据
    private List<RecipeRecommendListRes.RecipeRecommendListResItem> recipeList = new ArrayList<>();
    /**
     * Holds the accumulated display items for the feed. A fresh load in obtainFlowInitData
     * replaces it with a new list, and both load-more paths append to it, so it is null until init
     * runs.
     */
    private List<SolidFoodItemVO> holdDataList;
    private ModuleTitleAdapter foodKnowTitleAdapter;
    private ModuleTitleAdapter cookbookTitleAdapter;
    private ModuleTitleAdapter foodFlowTitleAdapter;

    public AssistedFoodPresenter(AssistedFoodContract.View view) {
        this.mView = view;
    }

    @Override
    public void init() {
        // The three requests run concurrently with no ordering between their callbacks, so either
        // of the first two may be the one that calls refreshFinish.
        getFoodMenuData();
        getCookBookData();
        obtainFlowInitData(false);
    }

    private void getFoodMenuData() {
        SolidFoodsHomeReq request = new SolidFoodsHomeReq();
        request.setBizType(101);
        request.setSolidFoodType(1);

            ServiceFactory.getServiceFactory().getKnowledgeService().solidFoodsHomelore(request)
            .compose(RxHelper.handleResult())
            .subscribe(res -> {
                // Called before the null check so the refresh indicator stops even when the
                // response is empty.
                mView.refreshFinish();
                if (res == null) {
                    return;
                }
                babyInfoAdapter.setData(res.getUserInfo());
                foodMenuAdapter.setData(res);

                // The tips title is visible only when the related list is non-null and non-empty;
                // the tips adapter still receives that list, even when it is null.
                foodKnowTitleAdapter.setData("辅食小知识",(res.getRelaList()!=null && res.getRelaList().size()>0), R.color.base_whiteFFF);
                foodKnowAdapter.setData(res.getRelaList());

            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    mView.refreshFinish();
                }
            });
    }

    //获取食谱分类
    private void getCookBookData() {
        SolidFoodsHomeReq request = new SolidFoodsHomeReq();
        request.setBizType(101);
        ServiceFactory.getServiceFactory().getKnowledgeService().solidFoodstagCategoryList(request)
                .compose(RxHelper.handleResult())
                .subscribe(new Consumer<CookBookListResponse>() {
                    @Override
                    public void accept(CookBookListResponse response) throws Exception {
                        mView.refreshFinish();
                        if (response == null) {
                            return;
                        }

                        // A null category list returns early and leaves both the title and the
                        // category adapters untouched; otherwise the title shows only when at
                        // least one category exists.
                        if (response.getData() == null) {
                            return;
                        }

                        List<CookBookBean> data = response.getData();
                        cookbookTitleAdapter.setData("食谱分类",(data.size()>0), R.color.base_whiteFFF);
                        cookBookAdapter.setData(data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.refreshFinish();
                    }
                });
    }

    @Override
    public RecyclerView.Adapter getTopBabyInfoAdapter() {
        // Each getter builds a new adapter and overwrites its field, so calling a getter twice
        // cuts the first instance off from all later data.
        babyInfoAdapter = new BabyInfoAdapter(mView.getViewContext());
        return babyInfoAdapter;
    }

    @Override
    public RecyclerView.Adapter getFoodMenuAdapter() {
        foodMenuAdapter = new FoodMenuAdapter(mView.getViewContext());
        return foodMenuAdapter;
    }

    public RecyclerView.Adapter getFoodKnowTitleAdapter() {
        foodKnowTitleAdapter = new ModuleTitleAdapter(mView.getViewContext());
        return foodKnowTitleAdapter;
    }

    @Override
    public RecyclerView.Adapter getFoodKnowAdapter() {
        foodKnowAdapter = new FoodKnowAdapter(mView.getViewContext());
        return foodKnowAdapter;
    }

    public RecyclerView.Adapter getCookbookTitleAdapter() {
        cookbookTitleAdapter = new ModuleTitleAdapter(mView.getViewContext());
        return cookbookTitleAdapter;
    }

    public RecyclerView.Adapter getCookbookAdapter() {
        cookBookAdapter = new CookBookAdapter(mView.getViewContext());
        return cookBookAdapter;
    }


    public RecyclerView.Adapter getLoadAllAdapter() {
        loadAllAdapter = new LoadAllAdapter(mView.getViewContext());
        return loadAllAdapter;
    }

    public RecyclerView.Adapter getFoodFlowTitleAdapter() {
        foodFlowTitleAdapter = new ModuleTitleAdapter(mView.getViewContext());
        return foodFlowTitleAdapter;
    }

    @Override
    public RecyclerView.Adapter getFoodFlowAdapter() {
        // This feed adapter reports its tags as clickable, and its staggered grid gets 16dp
        // padding on every side and a light grey background.
        mFoodFlowAdapter =
                new RecipeListAdapter(mView.getViewContext(), new RecipePostVH.RecipePostInteractionListener() {
                    @Override
                    public boolean getTagClickable() {
                        return true;
                    }
                }) {
                    @Override
                    public StaggeredGridLayoutHelper wrapperLayoutHelper(StaggeredGridLayoutHelper gridLayoutHelper) {
                        gridLayoutHelper.setPaddingLeft(ScreenUtils.dp2px(16));
                        gridLayoutHelper.setPaddingRight(ScreenUtils.dp2px(16));
                        gridLayoutHelper.setPaddingTop(ScreenUtils.dp2px(16));
                        gridLayoutHelper.setPaddingBottom(ScreenUtils.dp2px(16));
                        gridLayoutHelper.setBgColor(Color.parseColor("#f5f5f5"));
                        return gridLayoutHelper;
                    }
                };
        return mFoodFlowAdapter;
    }


    /**
     * 获取食谱/片数据
     *
     * @param isLoadMore
     */
    public void obtainFlowInitData(boolean isLoadMore) {
        // A fresh load resets both page counters to 0 and both totals to -1 and starts new
        // accumulation lists, so repeated init calls do not duplicate feed items.
        if (!isLoadMore) {
            pageCurrentPage = 0;
            pageTotalNum = -1;
            recipeCurrentPage = 0;
            recipeTotalNum = -1;
            //初始化
            holdDataList = new ArrayList<>();
            pageList.clear();
            recipeList.clear();
        }
        // Request page numbers are one-based: with the counters at 0, the first request asks for
        // page 1 and the next zipped load asks for page 2.
        FuShiHomeListReq recipeReq =
                new FuShiHomeListReq(101, recipePageSize, recipeCurrentPage + 1);
        FuShiHomeListReq pageReq =
                new FuShiHomeListReq(101, pagePageSize, pageCurrentPage + 1);
        //************************ Rx 操作  *****************************
        Observable.zip(generateRecipeObser(recipeReq), generatePageObser(pageReq),new BiFunction<RecipeRecommendListRes, PageQueryFeedSourceListRes, FoodHomeFlowWrapper>() {

            @Override
            public FoodHomeFlowWrapper apply(@NonNull RecipeRecommendListRes recipeRecommendListRes, @NonNull PageQueryFeedSourceListRes pageQueryFeedSourceListRes) throws Exception {
                FoodHomeFlowWrapper wrapper = new FoodHomeFlowWrapper();
                wrapper.setRecipeRes(recipeRecommendListRes);
                wrapper.setPageRes(pageQueryFeedSourceListRes);
                return wrapper;
            }
        }).subscribe(new Consumer<FoodHomeFlowWrapper>() {
            @Override
            public void accept(FoodHomeFlowWrapper res) throws Exception {
                if(isLoadMore){
                    mView.loadMoreFinish();
                }
                if (res != null) {
                    if (res.getRecipeRes() != null) {
                        //获取数据总数目
                        recipeTotalNum = res.getRecipeRes().getTotalNumber();
                        recipeCurrentPage = recipeCurrentPage + 1;
                        recipeList.addAll(res.getRecipeRes().getData());
                    }
                    if (res.getPageRes() != null) {
                        //获取数据总数目
                        pageTotalNum = res.getPageRes().getTotalNumber();
                        pageCurrentPage = pageCurrentPage + 1;
                        pageList.addAll(res.getPageRes().getData());
                    }

                    // This checks the cumulative lists, so after the first non-empty load the feed
                    // updates on every response.
                    if (recipeList.size() > 0 || pageList.size() > 0) {
                        // Only this response's items are converted and appended, while the lists
                        // above keep everything loaded so far. The feed title shows once the feed
                        // holds at least one item.
                        List<SolidFoodItemVO> converVOArray = ConverToSolidFoodItemVO.fushiFeedListToSolidFoodItemVO(res.getRecipeRes().getData(), res.getPageRes().getData());
                        if (converVOArray.size() > 0) {
                            holdDataList.addAll(converVOArray);
                        }
                        foodFlowTitleAdapter.setData("为你的宝贝下厨吧",(holdDataList.size()>0), R.color.base_f5f5f5);

                        mFoodFlowAdapter.setData(holdDataList);
                        mFoodFlowAdapter.notifyDataSetChanged();
                    }

                    // The footer marks everything as loaded once the recipe count reaches the
                    // total, for example 96 loaded of 96. It depends on recipes only, not on page
                    // items.
                    if (recipeList.size() >= recipeTotalNum) {
                        loadAllAdapter.setData(true, R.color.base_f5f5f5);
                    } else {
                        loadAllAdapter.setData(false, R.color.base_f5f5f5);
                    }

                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if(isLoadMore){
                    mView.loadMoreFinish();
                }
            }
        });
    }

    @Override
    public boolean canLoadMore() {
        // Example: with 96 recipes loaded of a total of 100 this returns true; with 100 of 100 it
        // returns false.
        if (recipeTotalNum == -1) {
            return true;
        }
        return recipeTotalNum > recipeList.size();
    }

    @Override
    public void loadMoreRecipe() {
        //如果片的数量已经全部加载完成
        if (pageList.size() >= pageTotalNum) {
            getRecipeRecommend();
        } else {
            obtainFlowInitData(true);
        }
    }

    private void getRecipeRecommend() {
        FuShiHomeListReq request =
                new FuShiHomeListReq(101, recipePageSize, recipeCurrentPage + 1);
        generateRecipeObser(request)
                .subscribe(new Consumer<RecipeRecommendListRes>() {
                    @Override
                    public void accept(RecipeRecommendListRes res) throws Exception {
                        // Finished before the checks so the gesture ends even when the response or
                        // its data is null.
                        mView.loadMoreFinish();
                        if (res == null) {
                            return;
                        }
                        List<RecipeRecommendListRes.RecipeRecommendListResItem> item = res.getData();
                        if (item == null) {
                            return;
                        }
                        // The counter and total advance before the size check, so an empty page
                        // still moves on to the next page number. Non-empty items are converted
                        // with no page items and appended to the shared feed list.
                        recipeCurrentPage = recipeCurrentPage + 1;

                        recipeTotalNum = res.getTotalNumber();
                        recipeList.addAll(item);
                        if (item.size() > 0) {
                            List<SolidFoodItemVO> converVOArray = ConverToSolidFoodItemVO.fushiFeedListToSolidFoodItemVO(item, null);
                            if (converVOArray.size() > 0) {
                                holdDataList.addAll(converVOArray);
                            }
                            mFoodFlowAdapter.setData(holdDataList);
                            mFoodFlowAdapter.notifyDataSetChanged();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadMoreFinish();
                    }
                });
    }

    /**
     * 食谱推荐接口 交互
     */
    private Observable<RecipeRecommendListRes> generateRecipeObser(FuShiHomeListReq request) {
        // Builds the recipe Observable used both by the zipped feed load and on its own by the
        // recipe-only load-more.
        return ServiceFactory.getServiceFactory().getKnowledgeService().recipeRecommendList(request)
                        .compose(RxHelper.handleResult());
    }

    /**
     * 片数据接口 交互
     */
    private Observable<PageQueryFeedSourceListRes> generatePageObser(FuShiHomeListReq request) {
        return ServiceFactory.getServiceFactory().getKnowledgeService().pageQueryFeedSourceList(request)
                .compose(RxHelper.handleResult());
    }
}
