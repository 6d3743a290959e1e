/*
 * Shows one category of games as a paged, pull-to-refresh list and opens a game's detail page when
 * a row is tapped. launchGameListActivity packs the category id, name and page tag into extras,
 * and initViews reads them back before it wires up the injected adapter, load-more, item clicks
 * and an RxBus subscription that pushes download progress into the adapter. Paging runs on the
 * shared page counter: updateViews sets it and asks the presenter for data, and refreshList reads
 * it to decide whether results replace or extend the list. The bus subscription is dropped in
 * onDestroy, and earlier on back navigation when the page tag is "sy".
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.adapter.GameListAdapter;
import com.raldanor.mvp.module.game.components.DaggerGameListComponent;
import com.raldanor.mvp.module.game.module.GameListModule;
import com.raldanor.mvp.module.game.presenter.GameListPresenter;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 游戏列表
 */
public class GameListActivity extends BaseSwipeBackHelperActivity<GameListPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.listview_game)
    RecyclerView mRecyclerView;

    /**
     * Injected in initInjector; initViews dereferences it, so injection must already have run by
     * then.
     */
    @Inject
    GameListAdapter gameListAdapter;

    private int type_id;
    private String type_name;
    private NullLoadEndCustomLoadMoreView customLoadMoreView;
    /**
     * One-based page counter; while it is 1, the next result passed to refreshList replaces the
     * list instead of being appended.
     */
    private int page = 1;
    /**
     * Passed on to the adapter and to the detail page; the value "sy" also makes back navigation
     * unregister the bus early.
     */
    private String mPageTag;

    public String getPageTag() {
        return mPageTag;
    }

    /**
     * These two keys are not final, so the launcher and initViews stay in step only if nothing
     * reassigns them.
     */
    public static String TYPE_ID_KEY = "type_id";
    public static String TYPE_NAME_KEY = "type_name";
    public static final String TYPE_PAGETAG_KEY = "pagetag";

    public int getPage() {
        return page;
    }

    /**
     * Never returns null: a missing adapter or missing adapter data gives a fresh empty list.
     */
    public List<GameInfo> getDatas() {
        if (null == gameListAdapter || null == gameListAdapter.getData())
            return new ArrayList<>();
        else
            return gameListAdapter.getData();
    }

    public GameListAdapter getGameListAdapter() {
        return gameListAdapter;
    }

    public int getType_id() {
        return type_id;
    }

    public static void launchGameListActivity(Context context, int type_id, String type_name, String pageTag) {
        // An id of 0 counts as missing, so only a toast is shown and nothing is launched.
        if (type_id == 0) {
            ToastUtils.showToast("游戏分类id为空");
        } else {
            Intent intent = new Intent(context, GameListActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt(TYPE_ID_KEY, type_id);
            bundle.putString(TYPE_NAME_KEY, type_name);
            bundle.putString(TYPE_PAGETAG_KEY, pageTag);
            intent.putExtras(bundle);
            // A non-Activity context has no task of its own, so the new activity needs
            // FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            } else {
                // Swipe-back activities start it through their helper and return at once, so it is
                // neither started twice nor given the slide transition below.
                if (context instanceof BaseSwipeBackHelperActivity) {
                    ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                    return;
                }
            }
            context.startActivity(intent);
            if (context instanceof Activity) {
                ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_list;
    }

    @Override
    protected void initInjector() {
        DaggerGameListComponent.builder()
                .applicationComponent(getAppComponent())
                .gameListModule(new GameListModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // Assumes the intent carries extras, as launchGameListActivity always adds them; getInt
        // gives 0 when the key is absent.
        type_id = getIntent().getExtras().getInt(TYPE_ID_KEY);
        type_name = getIntent().getExtras().getString(TYPE_NAME_KEY);
        mPageTag = getIntent().getExtras().getString(TYPE_PAGETAG_KEY);
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText(TextUtils.isEmpty(type_name) ? "游戏列表" : type_name);
        // Tapping the title scrolls back to the top, but only when the list has rows.
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getDatas() == null || getDatas().size() == 0)
                    return;
                mRecyclerView.smoothScrollToPosition(0);
            }
        });

        mSwipeRefresh.setOnRefreshListener(this);

        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        gameListAdapter.setPageTag(mPageTag, isNewSkin, isChannel);
        gameListAdapter.setLoadMoreView(customLoadMoreView);
        gameListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // status 3: the previous load failed
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL)
                    loadMoreRetry();
                else
                    loadMore();
            }
        });
        mRecyclerView.setAdapter(gameListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        gameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against a click position past the end of the current data.
                if (getDatas() != null && getDatas().size() > position)
                    GameDetailActivity.launchGameDetailActivity(GameListActivity.this, getDatas().get(position).getGame_id(), getDatas().get(position).getGame_name(), mPageTag);
            }
        });
        // Every FileInfo posted on the bus is handed to the adapter so rows can show download
        // state.
        mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
            @Override
            public void call(FileInfo fileInfo) {
                gameListAdapter.updateDownload(fileInfo);
            }
        });
    }

    @OnClick({R.id.img_back})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The bus is unregistered here only for the "sy" tag; onDestroy unregisters it
                // again in every case.
                if ("sy".equals(mPageTag)) mPresenter.unregisterRxBus();
                super.onChildBackPressed();
                break;
        }
    }

    @Override
    public void onChildBackPressed() {
        if ("sy".equals(mPageTag)) mPresenter.unregisterRxBus();
        super.onChildBackPressed();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        mSwipeRefresh.setVisibility(View.VISIBLE);
        hideLoading();
        if (isRefresh) {
            mSwipeRefresh.setRefreshing(true);
            page = 1;
            mPresenter.getData(true);
        } else {
            mSwipeRefresh.setRefreshing(false);
            page++;
            mPresenter.getMoreData();
        }
    }

    /**
     * Relies on page having been set by updateViews first: page 1 replaces the adapter data, any
     * later page appends to it.
     */
    public void refreshList(List<GameInfo> list) {
        if (page == 1)
            gameListAdapter.setNewData(list);
        else
            gameListAdapter.addData(list);
    }

    @Override
    public void onRefresh() {
        // Load-more is turned off before the refresh starts, so a load-more request cannot overlap
        // the reload of page 1.
        gameListAdapter.setEnableLoadMore(false);
        updateViews(true);
    }

    private void loadMore() {
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }

    private void loadMoreRetry() {
        page--;
        updateViews(false);
    }

    @Override
    protected void onDestroy() {
        // Ends the download subscription so the bus stops calling into this activity's adapter.
        mPresenter.unregisterRxBus();
        super.onDestroy();
    }
}
