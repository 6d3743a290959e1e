/*
 * Shows a home list in a RecyclerView with pull-to-refresh, fills it from a presenter and keeps
 * download rows current. After injection supplies the presenter and adapter, initViews sets up
 * scrolling, the refresh gesture and three event-bus subscriptions, then asks the presenter for
 * data. The presenter hands results back through showHomeData, which builds the ordered section
 * codes the adapter renders. The arr field stays null until the first showHomeData, and the
 * download handler ignores events until then.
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
import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.table.HomeDataBeanSyTable;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.home.adapter.HomeRecycleSyAdapter;
import com.raldanor.mvp.module.home.component.DaggerHomeSyComponent;
import com.raldanor.mvp.module.home.holder.HotGameViewHolder;
import com.raldanor.mvp.module.home.holder.LikeViewHolder;
import com.raldanor.mvp.module.home.module.HomeSyModule;
import com.raldanor.mvp.module.home.presenter.HomeSyPresenter;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.rxbus.event.LogoutEvent;
import com.yx19196.yllive.R;

import java.util.Arrays;

import javax.inject.Inject;

import rx.functions.Action1;

public class HomeSyFragment extends BaseFragment<HomeSyPresenter> {

    public RecyclerView getmRecyclerView() {
        return mRecyclerView;
    }

    @BindView(R.id.home_recylerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.img_dump_to_top)
    ImageView mImgJumpTop;

    @Inject
    HomeRecycleSyAdapter mHomeRecycleSyAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_home_sy;
    }

    @Override
    protected void initInjector() {
        // Builds the component from the app-wide component and a module holding this fragment,
        // then injects the presenter and adapter into this instance.
        DaggerHomeSyComponent.builder()
                .applicationComponent(getAppComponent())
                .homeSyModule(new HomeSyModule(this))
                .build()
                .inject(this);

    }

    /**
     * Ordered section codes last passed to the adapter; it is null before the first showHomeData
     * call.
     */
    int[] arr;
    @Override
    protected void initViews() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Glide and Fresco loading is paused in any non-idle state (dragging or settling)
                // and resumed only once the list stops, so fast flings start no requests for rows
                // scrolled past.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //恢复 Glide 加载图片
                    Glide.with(getContext()).resumeRequests();
                    Fresco.getImagePipeline().resume();
                } else {
                    //暂停 Glide 加载图片
                    Glide.with(getContext()).pauseRequests();
                    Fresco.getImagePipeline().pause();
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(mHomeRecycleSyAdapter);
        mPresenter.getOldData();
        // Posted rather than called directly, so setRefreshing runs from the view's message queue
        // after this setup pass returns.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
        // The pull-to-refresh gesture is allowed only when the list cannot scroll further up;
        // returning true hands the pull to the list instead.
        mSwipeRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                if (mRecyclerView.canScrollVertically(-1)) {
                    return true;
                }
                return false;
            }
        });
        // Download events reach HotGameViewHolder and LikeViewHolder rows through updateDownload;
        // other holder types ignore them.
        mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
            @Override
            public void call(FileInfo fileInfo) {
                try {
                    // Events are skipped until showHomeData has run once; after that arr always
                    // holds at least one code.
                    if (arr != null && arr.length > 0) {
                        RecyclerView.LayoutManager manager = mRecyclerView.getLayoutManager();
                        // Only children currently attached to the layout manager are walked, so
                        // off-screen rows are not updated by this event.
                        for (int i = 0; i < manager.getChildCount(); i++) {
                            View view = manager.getChildAt(i);
                            if (view != null) {
                                RecyclerView.ViewHolder viewHolder = mRecyclerView.getChildViewHolder(view);
                                if (viewHolder != null) {
                                    if (viewHolder instanceof HotGameViewHolder) {
                                        ((HotGameViewHolder) viewHolder).updateDownload(fileInfo);
                                    } else if (viewHolder instanceof LikeViewHolder) {
                                        ((LikeViewHolder) viewHolder).updateDownload(fileInfo);
                                    }
                                }

                            }
                        }
                    }
                } catch (Exception e) {
                    // A failure while updating a row is logged here instead of escaping the
                    // subscriber callback.
                    Logger.e(e, e.toString());
                }
            }
        });
        // Login and logout both trigger a full refresh.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                updateViews(true);
            }
        });
        mPresenter.registerRxBus(LogoutEvent.class, new Action1<LogoutEvent>() {
            @Override
            public void call(LogoutEvent logoutEvent) {
                updateViews(true);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Shows the spinner and list, hides the loading view, then requests data, passing
        // isRefresh through unchanged.
        mSwipeRefresh.setRefreshing(true);
        mRecyclerView.setVisibility(android.view.View.VISIBLE);
        hideLoading();
        mPresenter.getData(isRefresh);
    }


    public void showHomeData(HomeDataBeanSyTable data) {
        // Grows by one slot per section in a fixed order; 65282 is always appended, the rest only
        // for non-empty lists. Example: banners and hot games present, the rest null or empty,
        // gives {65281, 65282, 65285}.
        arr = new int[]{};
        // A null list and an empty list are treated alike: neither adds a code.
        if (data.getBanner() != null && data.getBanner().size() > 0) { //广告
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65281;
        }
        arr = Arrays.copyOf(arr, arr.length + 1);
        arr[arr.length - 1] = 65282;
        if (data.getReserve_game() != null && data.getReserve_game().size() > 0) { //预约
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65283;
        }
        if (data.getHot_game() != null && data.getHot_game().size() > 0) { //热门
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65285;
        }
        if (data.getTopic() != null && data.getTopic().size() > 0) { //专题
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65286;
        }
        if (data.getRecommend_game() != null && data.getRecommend_game().size() > 0) { //推荐
            arr = Arrays.copyOf(arr, arr.length + 1);
            arr[arr.length - 1] = 65287;
        }

        mHomeRecycleSyAdapter.setTYPE_ARR(arr);
        mHomeRecycleSyAdapter.setmHomeDataBeanTable(data);
    }

    @OnClick(R.id.img_dump_to_top)
    protected void onClick(android.view.View view) {
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus();
    }

    @Override
    public void onDoubleClickTab() {
        // At the top, a double tap refreshes unless a refresh is already running, so no second
        // request overlaps; anywhere else it only scrolls back to the top.
        if (!mRecyclerView.canScrollVertically(-1)) {
            if (!mSwipeRefresh.isRefreshing()) {
                updateViews(true);
            }
        } else {
            mRecyclerView.smoothScrollToPosition(0);
        }
    }
}
