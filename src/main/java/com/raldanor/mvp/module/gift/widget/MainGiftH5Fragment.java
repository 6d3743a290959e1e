/*
 * Shows one page of gift data for kind "h5" in a recycler list, and sends banner and game clicks
 * posted on the RxBus to gift screens. After initInjector fills mPresenter, initViews attaches the
 * adapter and registers a MainEvent listener. updateViews then asks the presenter for page 1 of
 * size mPageSize. Outcomes come back through updataView, showNoData or showNetError, and the
 * loadingNow flag blocks a second request while one is running. onDestroy removes the bus
 * listener.
 */
package com.raldanor.mvp.module.gift.widget;

import android.view.View;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.gift.adapter.GiftMainAdapter;
import com.raldanor.mvp.module.gift.dagger.component.DaggerMainGiftH5Component;
import com.raldanor.mvp.module.gift.dagger.module.MainGiftH5Module;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.MainGiftH5Presenter;
import com.raldanor.mvp.module.gift.table.GiftBannerTable;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.bean.MainGiftBean;
import com.raldanor.mvp.module.gift.view.MainGiftH5View;
import com.raldanor.mvp.rxbus.event.MainEvent;
import com.yx19196.yllive.R;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * 平台礼包：H5页（轮播 + 有礼包的游戏列表）
 */
public class MainGiftH5Fragment extends BaseFragment<MainGiftH5Presenter> implements MainGiftH5View<MainGiftBean> {

    /**
     * Filled by the view binding after the layout is inflated and set back to null on unbind, so
     * it must not be touched before initViews or after the view is gone.
     */
    @BindView(R.id.leru_recyclerview)
    LeruRecyclerView leruRecyclerView;

    GiftMainAdapter mAdapter;
    /**
     * Busy flag written only by loadingNow(flag) and read by updateViews, so a pull-to-refresh
     * cannot start a second request while one is in flight.
     */
    private boolean loadingNow = false;
    /**
     * Sent with every request, and the page number is always 1, so this fragment never asks for a
     * second page.
     */
    int mPageSize = 20;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_main_gift;
    }

    @Override
    protected void initInjector() {
        DaggerMainGiftH5Component.builder()
                .applicationComponent(getAppComponent())
                .mainGiftH5Module(new MainGiftH5Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The adapter starts with null data and gets its content only through notifyDataSetChanged
        // in updataView.
        mAdapter = new GiftMainAdapter(getActivity(), null);
        leruRecyclerView.setAdapter(mAdapter, mSwipeRefresh);

        //轮播(1)与游戏列表(3)的点击
        mPresenter.registerRxBus(MainEvent.class, new Action1<MainEvent>() {
            @Override
            public void call(MainEvent mainEvent) {
                // The payload type depends on the code: MAIN_EVENT_01 carries a GiftBannerTable
                // and MAIN_EVENT_03 a GiftGameInfoTable, and every other code is ignored. The
                // casts below hold only while senders keep this pairing.
                if (mainEvent.getCode() == MainEvent.MAIN_EVENT_01) {
                    GiftBannerTable banner = (GiftBannerTable) mainEvent.getT();
                    // The cast requires the host activity to be a BaseActivity. The detail screen
                    // is given the banner's game and gift ids plus the kind "h5".
                    IntentUtil.toGiftInfoActivity((BaseActivity) getActivity(), banner.getGame_id(), banner.getGift_id(), "h5");
                } else if (mainEvent.getCode() == MainEvent.MAIN_EVENT_03) {
                    GiftGameInfoTable game = (GiftGameInfoTable) mainEvent.getT();
                    // Opens the game's gift list by id and name, with false as the last flag.
                    IntentUtil.toGiftListActivity((BaseActivity) getActivity(), game.getGame_id(), game.getGame_name(), false);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // While a request runs, no new one is sent, but the spinner is still stopped so a pull
        // gesture does not leave it spinning.
        if (!loadingNow) {
            mPresenter.loadData("h5", 1, mPageSize);
        } else if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void updataView(MainGiftBean data) {
        // A null slide list is replaced with an empty one, so the adapter always receives a
        // non-null banner list.
        if (data.getSlide_gifts() == null) {
            data.setSlide_gifts(new ArrayList<GiftBannerTable>());
        }
        // The list is shown again because showNoData or showNetError may have hidden it earlier.
        leruRecyclerView.setVisibility(View.VISIBLE);
        super.hideLoading();
        mAdapter.notifyDataSetChanged(data);
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // The list is hidden so the base class's no-data view is not covered by an empty list.
        leruRecyclerView.setVisibility(View.GONE);
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showNetError() {
        super.showNetError();
        leruRecyclerView.setVisibility(View.GONE);
        if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onRetry() {
        // Retry goes through the refresh path, so it is also blocked while loadingNow is true.
        updateViews(false);
    }

    @Override
    public void loadingNow(boolean flag) {
        loadingNow = flag;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus listener calls getActivity(), so it is removed here to keep it from firing after
        // the fragment is destroyed.
        mPresenter.unregisterRxBus();
    }
}
