/*
 * Shows the solid-food home page as one scrolling list, built from a RecyclerView with a
 * VirtualLayoutManager and wrapped in a SmartRefreshLayout that supplies the load-more gesture.
 * When the view is created, the fragment builds an AssistedFoodPresenter, wires the listeners,
 * takes each section adapter from the presenter and then calls init to fetch data. The presenter
 * reports back through refreshFinish and loadMoreFinish. Pulling up at the end either asks the
 * presenter for more recipes or ends the gesture at once when nothing is left, and a baby-info
 * change event reloads every section.
 */
package com.ralvavan.fushi.home.food;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.ralvavan.fushi.R;
import com.ralvavan.fushi.bean.BabyInfoChangedEvent;
import com.ralvavan.fushi.utils.EventBusX;
import com.ralvavan.fushi.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssistedFoodFragment extends Fragment implements AssistedFoodContract.View, OnRefreshListener,OnLoadmoreListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private VirtualLayoutManager vLayoutManager;
    private DelegateAdapter vAdapter;
    private AssistedFoodPresenter mPresenter;


    public static Fragment newInstance() {
        return new AssistedFoodFragment();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy, so the event subscription
        // covers the whole fragment lifetime rather than only the view's.
        EventBusX.register(this);
    }

    /**
     * fragment 是否切换页面点击
     *
     * @param isVisibleToUser true：显示  false：不显示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        EventBusX.unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fushi_home_food_fragment, container, false);
    }


    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new presenter is made for each view. Its adapter getters must run in initRecyclerView
        // before init, because the data callbacks write into the adapters those getters store.
        mPresenter= new AssistedFoodPresenter(this);
        initView(view);
        initListener();
        initRecyclerView();
        mPresenter.init();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // When the presenter reports no more recipes, no request is started, so no callback will
        // call loadMoreFinish; the gesture is finished here directly instead.
        if (mPresenter.canLoadMore()) {
            mPresenter.loadMoreRecipe();
        } else {
            this.refreshLayout.finishLoadmore();
            ToastUtils.toast("没有更多食谱啦～");
        }
    }

    private void initListener() {
        // Pull-to-refresh is switched off while its listener stays registered, so the user can
        // only trigger load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadmoreListener(this);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        vLayoutManager = new VirtualLayoutManager(getActivity());
        recyclerView.setLayoutManager(vLayoutManager);
        // The pool keeps none of the holders handed to it, so holders dropped by this list are not
        // stored for reuse across the mixed section types.
        recyclerView.setRecycledViewPool(new MicroNullRecycledViewPool());
        vAdapter = new DelegateAdapter(vLayoutManager);
        // The order of these calls fixes the vertical order of sections: baby info, menu, tips
        // title and tips, cookbook title and categories, feed title and feed, then the load-all
        // footer. Each cast needs the presenter to return a DelegateAdapter.Adapter subclass, or
        // it throws ClassCastException.
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getTopBabyInfoAdapter());
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodMenuAdapter());
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodKnowTitleAdapter());
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodKnowAdapter());
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getCookbookTitleAdapter());
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getCookbookAdapter());
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodFlowTitleAdapter());
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getFoodFlowAdapter());
        vAdapter.addAdapter((DelegateAdapter.Adapter) mPresenter.getLoadAllAdapter());
        recyclerView.setAdapter(vAdapter);
    }


    /**
     * 初始化试图
     *
     * @param view
     */
    private void initView(android.view.View view) {
        refreshLayout = view.findViewById(R.id.refresh_layout_parent_channel_complementary);
        recyclerView = view.findViewById(R.id.recyclerView);

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getActivity() == null) {
            return;
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads every section from the first page, the same path a baby-info change takes.
        mPresenter.init();
    }


    @Override
    public void refreshFinish() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void loadMoreFinish() {
        refreshLayout.finishLoadmore();
    }

    @Override
    public Context getViewContext() {
        // Returns the hosting activity, which is null once the fragment is detached; the presenter
        // passes it to every adapter it builds.
        return getActivity();
    }

    /**
     * 宝宝信息变化刷新页面
     *
     * @param event 宝宝变化事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBabyInfoChangde(BabyInfoChangedEvent event) {
        mPresenter.init();
    }

}
