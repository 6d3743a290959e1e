/*
 * Shows the followed games as a paged list. The presenter's loadData(page, size) answers through
 * updateData, showNoData or showNetError, which replace or append rows and adjust the page
 * counter. Refresh, resume and scrolling to the bottom all go through mPageNum, mLoadEnd and the
 * loadingNow flag that the presenter sets, so no new request starts while one is running. An
 * unfollow event from the RxBus calls the presenter's unwatch, and loadActionBack drops that row
 * on success. Tapping a row opens the game's detail screen.
 */
package com.raldanor.mvp.module.mine.widget;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.mine.adapter.GuanzhuAdapter;
import com.raldanor.mvp.module.mine.dagger.component.DaggerGuanzhuComponent;
import com.raldanor.mvp.module.mine.dagger.module.GuanzhuModule;
import com.raldanor.mvp.module.mine.presenter.GuanzhuPresenter;
import com.raldanor.mvp.module.mine.table.GuanzhuTable;
import com.raldanor.mvp.module.mine.view.GuanzhuView;
import com.raldanor.mvp.rxbus.event.MainEvent;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.raldanor.mvp.widget.recycleview.DividerItemDecoration;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的关注
 */
public class GuanzhuActivity extends BaseSwipeBackHelperActivity<GuanzhuPresenter> implements GuanzhuView<List<GuanzhuTable>> {
    @BindView(R.id.gift_recylerview)
    RecyclerView mRecyclerView;
    GuanzhuAdapter mAdapter;
    List<GuanzhuTable> mData;
    LinearLayoutManager mLayoutManager;
    private Handler mHandler;

    /**
     * Mirrors the presenter's request state and is set only through loadingNow(boolean). While it
     * is true, refresh, resume, scroll paging and unfollow events are all ignored.
     */
    private boolean loadingNow = false;
    /**
     * Game id of the last unfollow request, kept so loadActionBack can find the row once the
     * server confirms. A later event overwrites it.
     */
    private int unWatchGameid = 0;

    /**
     * Pages start at 1 and ask for 15 rows each. A page 1 result replaces the list; any later page
     * appends to it.
     */
    int mPageNum = 1,mPageSize=15;
    /**
     * Set when page 1 holds fewer than mPageSize rows or a later page comes back empty. It stops
     * further paging until a refresh or resume clears it.
     */
    boolean mLoadEnd=false;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_guanzhu;
    }

    @Override
    protected void initInjector() {
        // Builds the injection graph with this activity as the view handed to GuanzhuModule; this
        // fills mPresenter, which initViews relies on.
        DaggerGuanzhuComponent.builder().applicationComponent(getAppComponent())
                .guanzhuModule(new GuanzhuModule(this)).
                build().inject(this);
    }

    @Override
    protected void initViews() {
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChildBackPressed();
            }
        });
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText("我的关注");
        // Code 7 carries the GuanzhuTable to unfollow. The event is dropped while a request is in
        // flight.
        mPresenter.registerRxBus(MainEvent.class, new Action1<MainEvent>() {
            @Override
            public void call(MainEvent mainEvent) {
                if(loadingNow){
                    return;
                }
                //取消关注事件
                if (mainEvent.getCode() == 7) {
                    GuanzhuTable item = (GuanzhuTable) mainEvent.getT();
                    unWatchGameid=item.getGame_id();
                    mPresenter.unwatch(item.getGame_id(),0,isChannel);
                }
            }
        });

        mData = new ArrayList<>();
        mAdapter = new GuanzhuAdapter(this, mData);
        // The footer holds the load-more view and stays hidden except while a later page loads.
        // The scroll listener also requires it hidden before it pages.
        mAdapter.setFooterView(LayoutInflater.from(this).inflate(new CustomLoadMoreView().getLayoutId(), null));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(R.drawable.background_divider);
        mRecyclerView.addItemDecoration(dividerItemDecoration);
        mLayoutManager = new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.addOnScrollListener(mOnScrollListener);
        mAdapter.getFooterLayout().setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes mData directly because it is the list the adapter was built on.
                GameDetailActivity.launchGameDetailActivity(GuanzhuActivity.this,
                        mData.get(position).getGame_id(),mData.get(position).getGame_name(),
                        mData.get(position).getGame_kind());
            }
        });

        // onResume also queues a page 1 load through the handler; that load is skipped if
        // loadingNow is set by then.
        mPresenter.loadData(mPageNum,mPageSize);

        // Bound to the thread running initViews. Message 1 comes from pull-to-refresh and loads
        // only if the indicator is still spinning; message 2 comes from onResume and always loads.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (mSwipeRefresh.isRefreshing()) {
                        mPresenter.loadData(mPageNum, mPageSize);
                    }
                } else if (msg.what == 2) {
                    mPresenter.loadData(mPageNum,mPageSize);
                }
            }
        };

    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // Pull-to-refresh restarts from page 1 and clears mLoadEnd. If a request is already
        // running, only the spinner is stopped and nothing is queued.
        if (!loadingNow) {
            mPageNum = 1;
            mLoadEnd = false;
            mHandler.sendEmptyMessage(1);
        } else {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground restarts from page 1, so the list is replaced.
        if (!loadingNow) {
            mPageNum = 1;
            mLoadEnd = false;
            mHandler.sendEmptyMessage(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops bus events, so the unfollow listener no longer fires.
        mPresenter.unregisterRxBus();
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        //用来标记是否正在向上滑动
        private boolean upScroll = false;
        // Last visible adapter position, which counts the footer, updated on each scroll.
        private int lastVisibleItem;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem =mLayoutManager.findLastVisibleItemPosition();
            //dy>0表示向上滑动，dy<0表示向下滑动
            if (dy < 0) {
                upScroll = false;
            } else if (dy > 0) {
                upScroll = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //当RecyclerView当前可见的item+1等于adapter中item的总数且停止滑动时
            if (!loadingNow && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()
                    && mAdapter.getFooterLayout().getVisibility() == View.GONE && upScroll && !mSwipeRefresh.isRefreshing()) {
                // Paging fires only when scrolling settles with the last item visible after an
                // upward drag, with no request, refresh or footer load showing. Example: 15 rows
                // plus the footer make 16 items, so lastVisibleItem 15 triggers page 2.
                if (!mLoadEnd) {
                    //加载更多
                    mPageNum++;
                    mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                    mPresenter.loadData(mPageNum, mPageSize);

                } else {
                    // Once mLoadEnd is set, reaching the bottom only shows a toast.
                    mAdapter.getFooterLayout().setVisibility(View.GONE);
                    Toast.makeText(GuanzhuActivity.this, "别拉了，到底了！", Toast.LENGTH_SHORT).show();
                }

            }
        }
    };

    @Override
    public void updateData(List<GuanzhuTable> guanzhuTables) {
        // Shows the list again, because showNetError and showNoData hide it on page 1.
        mRecyclerView.setVisibility(View.VISIBLE);
        super.hideLoading();
        // Page 1 replaces the list, and if it holds fewer than mPageSize rows (say 9 of 15) the
        // end is marked, so page 2 is never requested. Later pages append and hide the footer.
        if(mPageNum==1){
            mData.clear();
            mData.addAll(guanzhuTables);
            mAdapter.notifyDataSetChanged(mData);

            if (mData.size()<mPageSize){
                mLoadEnd=true;
            }
            mSwipeRefresh.setRefreshing(false);
        }else {
            mData.addAll(guanzhuTables);
            mAdapter.notifyDataSetChanged(mData);
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        }
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        //5：取消关注成功，6：取消关注失败
        if(code==5){
            ToastUtils.showToast("取消成功！");
            // Drops the unfollowed game's row from mData by matching unWatchGameid, then redraws;
            // code 6 leaves the list untouched.
            for (int i = 0; i < mData.size(); i++) {
                GuanzhuTable gz = mData.get(i);
                if (unWatchGameid == gz.getGame_id()) {
                    mData.remove(i);
                }
            }
            mAdapter.notifyDataSetChanged(mData);
        }else if(code==6){
            ToastUtils.showToast("操作失败！");
        }
        hideLoading();
    }

    @Override
    public void loadingNow(boolean boo) {
        // Called by the presenter around each request; see the loadingNow field.
        loadingNow=boo;
    }

    @Override
    public void showNetError() {
        // On page 1 the error view replaces the list. On later pages the counter is rolled back so
        // the next scroll retries the same page: a failed page 3 leaves mPageNum at 2, and the
        // next scroll asks for 3 again.
        if(mPageNum==1){
            super.showNetError();
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }else if(mPageNum>1){
            super.hideLoading();
            mPageNum--;
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        }

    }

    @Override
    public void onRetry() {
        super.onRetry();
    }

    @Override
    public void showNoData() {
        // An empty later page means the list is complete, so the counter steps back to the last
        // page with data and mLoadEnd stops paging. An empty page 1 shows the no-data view
        // instead.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            mLoadEnd = true;
            mAdapter.getFooterLayout().setVisibility(View.GONE);

        } else if (mPageNum == 1) {
            super.showNoData();
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }
}
