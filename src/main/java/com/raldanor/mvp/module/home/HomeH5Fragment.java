/*
 * Shows the H5 home feed as a vertical list whose sections depend on which parts of the loaded
 * data are non-empty. After injection, initViews sets up the list, calls the presenter's
 * getOldData and turns on the refresh spinner. When showHomeData receives data, it builds an
 * ordered item-type array and gives it, along with the data, to the adapter. Login and logout
 * events on the bus both trigger a full refresh through updateViews, and those subscriptions are
 * dropped in onDestroy.
 */
package com.raldanor.mvp.module.home;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.raldanor.mvp.api.object.table.HomeDataBeanH5Table;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.home.adapter.HomeRecycleH5Adapter;
import com.raldanor.mvp.module.home.component.DaggerHomeH5Component;
import com.raldanor.mvp.module.home.module.HomeH5Module;
import com.raldanor.mvp.module.home.presenter.HomeH5Presenter;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.rxbus.event.LogoutEvent;
import com.yx19196.yllive.R;

import java.util.Arrays;

import javax.inject.Inject;

import rx.functions.Action1;

public class HomeH5Fragment extends BaseFragment<HomeH5Presenter> {


    @Inject
    HomeRecycleH5Adapter mHomeRecycleH5Adapter;

    @BindView(R.id.img_dump_to_top)
    ImageView mImgJumpTop;

    @BindView(R.id.home_recylerview)
    RecyclerView mRecyclerView;

    /**
     * Item types for the current data, in display order. Each showHomeData call rebuilds it from
     * an empty array.
     */
    int[] arr;

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_h5;
    }

    @Override
    protected void initInjector() {
        // Fills mHomeRecycleH5Adapter and the presenter. initViews dereferences both, so this
        // injection must already have run by then.
        DaggerHomeH5Component.builder().applicationComponent(getAppComponent()).homeH5Module(new HomeH5Module(this)).build().inject(this);
    }

    @Override
    protected void initViews() {
        // While the list is moving, image requests in both Glide and Fresco are paused. They
        // resume only when scrolling goes idle, so rows that fly past don't start image loads.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                    Fresco.getImagePipeline().resume();
                } else {
                    Glide.with(getContext()).pauseRequests();
                    Fresco.getImagePipeline().pause();
                }
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mHomeRecycleH5Adapter);
        mPresenter.getOldData();


        // Posted to the layout's message queue, so the spinner is switched on after the rest of
        // initViews has run rather than inline.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });


        mSwipeRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {//解决recyclerview 与父view的触摸事件冲突
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                // A direction of -1 asks whether the list can still scroll up. Pull-to-refresh can
                // only start once this returns false, meaning the list is at its top.
                return mRecyclerView.canScrollVertically(-1);   //判断当前recyclerview的第一子条目是否可视
            }
        });


        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                //登陆刷新游戏界面
                updateViews(true);
            }
        });
        mPresenter.registerRxBus(LogoutEvent.class, new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent logoutEvent) {
                //登出刷新游戏界面
                updateViews(true);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Shows the spinner and the list and hides the base loading view before the request.
        // isRefresh is passed to the presenter unchanged.
        mSwipeRefresh.setRefreshing(true);
        mRecyclerView.setVisibility(View.VISIBLE);
        hideLoading();
        mPresenter.getData(isRefresh);
    }

    public void showHomeData(HomeDataBeanH5Table data) {
        // The checks run in a fixed order, which is the section order. Example: banner and
        // hot_game non-empty, everything else null or empty, gives [65281, 65282, 65285]. The
        // second type is added unconditionally, so the array always has at least one entry.
        arr = new int[0];
        if (data.getBanner() != null && data.getBanner().size() > 0) {//若轮播数据不为空则添加轮播条目
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65281;
        }
        //该条目类型始终添加
        arr = Arrays.copyOf(arr, arr.length + 1);
        arr[arr.length - 1] = 65282;
        if (data.getPlayed_game() != null && data.getPlayed_game().size() > 0) {//若最近玩过数据不为空则添加最近玩过游戏的类型
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65284;
        }
        if (data.getHot_game() != null && data.getHot_game().size() > 0) {//若热门游戏数据不为空则添加最近热门游戏的类型
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65285;
        }
        if (data.getTopic() != null && data.getTopic().size() > 0) {//若游戏专题数据不为空则添加游戏专题的类型
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65286;
        }
        if (data.getRecommend_game() != null && data.getRecommend_game().size() > 0) {//若推荐游戏数据不为空则添加推荐游戏的类型
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65287;
        }
        // The type array and the data are replaced together on every call, so the adapter's
        // section list always matches the data it was built from.
        mHomeRecycleH5Adapter.setTYPE_ARR(arr);
        mHomeRecycleH5Adapter.setmHomeDataBeanTable(data);
    }

    @OnClick(R.id.img_dump_to_top)
    protected void onClick(View v) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus();
    }

    /**
     * When the list is already at its top, a double tap refreshes, unless a refresh is already
     * running. Otherwise the tap only scrolls back to the first item.
     */
    @Override
    public void onDoubleClickTab() {
        if (!mRecyclerView.canScrollVertically(-1)) {
            if (!mSwipeRefresh.isRefreshing())
                updateViews(true);
        } else
            mRecyclerView.smoothScrollToPosition(0);
    }

}
