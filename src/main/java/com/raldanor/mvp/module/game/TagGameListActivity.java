/*
 * Screen listing the games for one tag, with pull-to-refresh and paged load-more in a
 * RecyclerView. launchTagGameListActivity rejects non-positive ids and passes the id and title as
 * extras; initViews reads them back. initViews also wires tap-title-to-top, item clicks to game
 * details, and FileInfo download events from the presenter's RxBus into the adapter. The page
 * counter is exposed through getPage: updateViews resets it to 1 on refresh or advances it before
 * load-more. refreshList replaces the items on page 1 and appends them otherwise. The RxBus
 * subscription is released on back navigation and in onDestroy.
 */
package com.raldanor.mvp.module.game;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.adapter.TagGameListAdapter;
import com.raldanor.mvp.module.game.components.DaggerTagGameListComponent;
import com.raldanor.mvp.module.game.module.TagGameListModule;
import com.raldanor.mvp.module.game.presenter.TagGameListPresenter;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

public class TagGameListActivity extends BaseSwipeBackHelperActivity<TagGameListPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * One-based; it is reset to 1 on each refresh.
     */
    private int page = 1;// 默认第1页

    @BindView(R.id.listview_game)
    RecyclerView mRecyclerView;

    public long getTagId() {
        return tagId;
    }

    public int getPage() {
        return page;
    }

    private long tagId;
    private String tag;
    public static final String TAG_ID_KEY = "tagId";
    public static final String TITLE_KEY = "tagName";

    /**
     * Its load-more status decides whether the next request retries the failed page or asks for a
     * new one.
     */
    private NullLoadEndCustomLoadMoreView customLoadMoreView;

    public static void launchTagGameListActivity(Context context, long tagId, String tag) {
        // A zero or negative id only shows a toast; no screen opens.
        if (tagId <= 0) {
            ToastUtils.showToast("tagid不合法");
            return;
        }
        Intent intent = new Intent(context, TagGameListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong(TAG_ID_KEY, tagId);
        bundle.putString(TITLE_KEY, tag);
        intent.putExtras(bundle);
        // Starting an activity from a non-activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // Swipe-back activities hand the intent to their helper and return, which skips both
            // startActivity and the slide transition below.
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) (context)).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    public List<GameInfo> getDatas() {
        // Returns an empty list instead of null, so callers can index it after a size check.
        return tagGameListAdapter != null && tagGameListAdapter.getData() != null
                ? tagGameListAdapter.getData() : new ArrayList<GameInfo>();
    }

    @Inject
    TagGameListAdapter tagGameListAdapter;

    public TagGameListAdapter getTagGameListAdapter(){
        return tagGameListAdapter;
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_game_list;
    }

    @Override
    protected void initInjector() {
        DaggerTagGameListComponent.builder()
                .applicationComponent(getAppComponent())
                .tagGameListModule(new TagGameListModule(this)).build().inject(this);
    }


    @Override
    protected void initViews() {
        // If the extra is missing, tagId falls back to 0.
        this.tagId = getIntent().getLongExtra(TAG_ID_KEY, 0);
        this.tag = getIntent().getStringExtra(TITLE_KEY);
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText(tag);
        mTvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scrolls only when there are items, so an empty list is never asked to scroll.
                if (getDatas() != null && getDatas().size() != 0) {
                    mRecyclerView.smoothScrollToPosition(0);
                }
            }
        });
        mSwipeRefresh.setOnRefreshListener(this);
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        tagGameListAdapter.setNewSkin(isNewSkin,isChannel);
        tagGameListAdapter.setLoadMoreView(customLoadMoreView);
        tagGameListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // 3: the last load-more attempt failed
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    // loadMoreRetry steps page back first because updateViews adds one again; if
                    // page 3 failed, page goes 3 to 2 to 3 and the same page is requested again.
                    loadMoreRetry();
                } else {
                    loadMore();
                }
            }
        });

        mRecyclerView.setAdapter(tagGameListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        tagGameListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The bounds check skips clicks on positions beyond the current data.
                if (getDatas() != null && getDatas().size() > position) {
                    GameDetailActivity.launchGameDetailActivity(TagGameListActivity.this,
                            getDatas().get(position).getGame_id(),
                            getDatas().get(position).getGame_name(), getDatas().get(position).getGame_kind());
                }
            }
        });

        // Download progress events are forwarded to the adapter so the matching rows can update.
        mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
            @Override
            public void call(FileInfo fileInfo) {
                tagGameListAdapter.updateDownload(fileInfo);
            }
        });
    }

    @OnClick({R.id.img_back})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // This calls the super method directly, so the override below does not run and the
                // bus is unregistered only once on this path.
                mPresenter.unregisterRxBus();
                super.onChildBackPressed();
                break;
        }
    }


    @Override
    public void onChildBackPressed() {
        mPresenter.unregisterRxBus();
        super.onChildBackPressed();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // The list is made visible and the base loading view is hidden before any request starts.
        mSwipeRefresh.setVisibility(View.VISIBLE);
        hideLoading();
        if (isRefresh) {
            mSwipeRefresh.setRefreshing(true);
            // A refresh always restarts from page 1, so refreshList will replace the adapter data
            // rather than append.
            page = 1;
            mPresenter.getData(true);
        } else {
            mSwipeRefresh.setRefreshing(false);
            // page advances before getMoreData is called, so getPage already returns the page
            // being requested during that call.
            page++;
            mPresenter.getMoreData();
        }
    }

    public void refreshList(List<GameInfo> values) {
        // On page 1 the items replace the data; on later pages they are appended, so page 2's
        // items follow page 1's.
        if (page == 1 || getDatas() == null) {
            tagGameListAdapter.setNewData(values);
        } else {
            tagGameListAdapter.addData(values);
        }
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off while a refresh runs, so the two requests do not overlap.
        tagGameListAdapter.setEnableLoadMore(false);
        updateViews(true);
    }

    private void loadMore() {
        // Clears any pull-to-refresh spinner before the next page loads.
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }


    private void loadMoreRetry() {
        page--;
        updateViews(false);
    }

    @Override
    protected void onDestroy() {
        // The bus is unregistered before the base teardown.
        mPresenter.unregisterRxBus();
        super.onDestroy();
    }
}
