/*
 * Shows a paged list of games that have gifts for kind "sy", headed by a block of hot gifts, with
 * pull-to-refresh and load-more. updateViews resets mPageNum to 1 and requests the first page, and
 * the list's loadMore callback raises mPageNum and requests the next one. updataView, showNoData
 * and showNetError read mPageNum to tell a first page, which replaces everything, from a later
 * page, which is appended or rolled back. The busy flag lives on the list view through loadingNow.
 * A LoginEvent reloads from page 1, and loadActionBack opens a dialog for gift-code results.
 */
package com.raldanor.mvp.module.gift.widget;

import android.view.View;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.gift.adapter.PTGiftMainAdapter;
import com.raldanor.mvp.module.gift.dagger.component.DaggerMainGiftSYComponent;
import com.raldanor.mvp.module.gift.dagger.module.MainGiftSYModule;
import com.raldanor.mvp.module.gift.dialog.GiftGetDialog;
import com.raldanor.mvp.module.gift.presenter.MainGiftSYPresenter;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.PTMainGiftBean;
import com.raldanor.mvp.module.gift.view.MainGiftSYView;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 平台礼包：手游页（热门礼包 + 有礼包的游戏列表，分页加载）
 */
public class MainGiftSYFragment extends BaseFragment<MainGiftSYPresenter> implements MainGiftSYView<PTMainGiftBean> {

    @BindView(R.id.leru_recyclerview)
    LeruRecyclerView leruRecyclerView;

    PTGiftMainAdapter mAdapter;
    /**
     * Hot gifts from the latest first page; later pages keep this list unchanged.
     */
    List<GiftInfoTable> mHotGifts;
    /**
     * All games loaded so far, from page 1 up to mPageNum, in arrival order.
     */
    List<GiftGameInfoTable> mGames;

    /**
     * Last page requested. It starts at 1, rises in loadMore, and is lowered again when a later
     * page comes back empty or fails.
     */
    int mPageNum = 1;
    /**
     * A page with fewer games than this marks the list as ended.
     */
    int mPageSize = 15;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_main_gift;
    }

    @Override
    protected void initInjector() {
        DaggerMainGiftSYComponent.builder()
                .applicationComponent(getAppComponent())
                .mainGiftSYModule(new MainGiftSYModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mHotGifts = new ArrayList<>();
        mGames = new ArrayList<>();
        mAdapter = new PTGiftMainAdapter(getActivity(), "sy", mPresenter);
        leruRecyclerView.setAdapter(mAdapter, mSwipeRefresh);
        leruRecyclerView.setmActionCallback(new LeruRecyclerView.RecyclerViewActionCallback() {
            @Override
            public void loadMore() {
                // The page is raised before the request, so a failure must undo it. For example,
                // at page 2 loadMore asks for page 3; if that fails, mPageNum returns to 2 and the
                // next loadMore asks for 3 again.
                mPageNum++;
                mPresenter.loadData("sy", mPageNum, mPageSize);
            }
        });
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent loginEvent) {
                // After a login the whole list is reloaded from the first page.
                updateViews(true);
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // The busy flag is read from the list view. While it is set, a refresh only stops the
        // spinner.
        if (!leruRecyclerView.isLoadingNow()) {
            mPageNum = 1;
            // Clears any earlier end mark so load-more works again after the reload.
            leruRecyclerView.setLoadEnd(false);
            mPresenter.loadData("sy", mPageNum, mPageSize);
        } else if (mSwipeRefresh != null) {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void updataView(PTMainGiftBean data) {
        leruRecyclerView.setVisibility(View.VISIBLE);
        super.hideLoading();
        // A null game list counts as empty, which also makes it a short page in the checks below.
        List<GiftGameInfoTable> games = data.getGift_games() != null ? data.getGift_games() : new ArrayList<GiftGameInfoTable>();
        if (mPageNum == 1) {
            mHotGifts = data.getHot_gifts() != null ? data.getHot_gifts() : new ArrayList<GiftInfoTable>();
            // Copies the list so that later addAll calls grow this fragment's own list, not the
            // one held by the response.
            mGames = new ArrayList<>(games);
            //第0项由顶部(热门礼包)占用
            mAdapter.notifyDataSetChanged(mHotGifts, mGames, new GiftGameInfoTable());
            // With mPageSize 15, a first page of 12 games ends the list. Exactly 15 leaves
            // load-more on, and the next page then decides.
            if (games.size() < mPageSize) {
                leruRecyclerView.setLoadEnd(true);
            }
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(false);
            }
            // After a reload the view jumps back to the top instead of keeping the old scroll
            // position.
            leruRecyclerView.getRecyclerView().scrollToPosition(0);
        } else {
            mGames.addAll(games);
            // Appended pages reuse the current hot gifts and pass null as the third argument,
            // unlike the first page.
            mAdapter.notifyDataSetChanged(mHotGifts, mGames, null);
            if (games.size() < mPageSize) {
                leruRecyclerView.setLoadEnd(true);
            }
            leruRecyclerView.hideFlootView();
        }
    }

    @Override
    public void showNoData() {
        // A later page that comes back empty keeps the loaded list on screen. Only an empty first
        // page swaps the list for the no-data view.
        if (mPageNum > 1) {
            super.hideLoading();
            // Undoes the increment made in loadMore.
            mPageNum--;
            leruRecyclerView.setLoadEnd(true);
            leruRecyclerView.hideFlootView();
        } else {
            super.showNoData();
            leruRecyclerView.setVisibility(View.GONE);
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void showNetError() {
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            // Unlike showNoData, the end mark is not set here, so load-more can try the same page
            // again.
            leruRecyclerView.hideFlootView();
        } else {
            super.showNetError();
            leruRecyclerView.setVisibility(View.GONE);
            if (mSwipeRefresh != null) {
                mSwipeRefresh.setRefreshing(false);
            }
        }
    }

    @Override
    public void onRetry() {
        updateViews(false);
    }

    @Override
    public void loadingNow(boolean flag) {
        // Stores the busy flag on the list view, where updateViews reads it.
        leruRecyclerView.setLoadingNow(flag);
    }

    /**
     * 20：领取礼包码成功，21：查看已领取的礼包码
     */
    @Override
    public void loadActionBack(int actionCode, Object object) {
        // Code 20 opens GiftGetDialog in mode 1 and code 21 in mode 2, both with the payload cast
        // to GiftGetBean; any other code only hides loading.
        if (actionCode == 20 || actionCode == 21) {
            GiftGetDialog getDialog = new GiftGetDialog();
            getDialog.setData(actionCode == 20 ? 1 : 2, (GiftGetBean) object);
            getDialog.show(getChildFragmentManager(), "");
        }
        // Loading is hidden for every action code, whether or not a dialog opened.
        super.hideLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus();
    }
}
