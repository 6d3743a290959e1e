/*
 * Shows one topic's game list. launchFeatureDetailActivity starts it with extras under the
 * TOPIC_*_KEY constants, and initViews reads them into fields, fills the header view and wires the
 * injected adapter into the RecyclerView. Paging state lives in page: updateViews resets or
 * advances it before asking the presenter for data, and refreshList replaces the list when page is
 * 1 and appends otherwise. A scroll listener cross-fades the title bar and the floating back
 * button. When the page tag is "sy", an RxBus subscription forwards FileInfo events to the adapter
 * until back press or onDestroy unregisters it.
 */
package com.raldanor.mvp.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.base.BaseTypeQuickAdapter;
import com.raldanor.mvp.module.game.GameDetailActivity;
import com.raldanor.mvp.module.home.adapter.FeatureDetailAdapter;
import com.raldanor.mvp.module.home.component.DaggerFeatureDatailComponent;
import com.raldanor.mvp.module.home.module.FeatureDetailModule;
import com.raldanor.mvp.module.home.presenter.FeatureDetailPresenter;
import com.raldanor.mvp.utils.ScreenUtil;
import com.raldanor.mvp.widget.FeatureHeadView;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * 专题详情
 *
 */

public class FeatureDetailActivity extends BaseSwipeBackHelperActivity<FeatureDetailPresenter> implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extras keys; FeatureListActivity fills these same keys when it opens a topic, so a change
     * here affects both screens.
     */
    public static final String TOPIC_ID_KEY = "topic_id";
    public static final String TOPIC_TITLE_KEY = "title";
    public static final String TOPIC_PIC_KEY = "pic";
    public static final String TOPIC_PAGETAG_KEY = "pagetag";

    @BindView(R.id.listview_feature)
    RecyclerView mRecyclerView;
    /**
     * Back button drawn over the header; its alpha is the inverse of the title bar's, so it
     * disappears as the bar appears.
     */
    @BindView(R.id.img_back_befor)
    public ImageView mImgBackBefor;
    /**
     * Title bar; initViews makes it fully transparent and the scroll listener raises its alpha as
     * the list scrolls.
     */
    @BindView(R.id.layout_title)
    public RelativeLayout mLayoutTitlel;

    @Inject
    FeatureHeadView mFeatureHeadView;
    @Inject
    FeatureDetailAdapter mAdapter;

    /**
     * Page of the most recent request; while it is 1 the next refreshList replaces the adapter
     * data instead of appending.
     */
    private int page = 1;
    private int topic_id;
    private String title;
    private String pic;
    private String mPageTag;
    NullLoadEndCustomLoadMoreView customLoadMoreView;

    public String getPageTag() {
        return mPageTag;
    }

    public int getPage() {
        return page;
    }

    public int getTopic_id() {
        return topic_id;
    }

    /**
     * Falls back to a new empty list when the adapter or its data is null, so callers can call
     * size() and get() without a null check; that fallback list is not attached to the adapter.
     */
    public List<GameInfo> getDatas() {
        return mAdapter != null && mAdapter.getData() != null ? mAdapter.getData()
                : new ArrayList<GameInfo>();
    }

    public BaseTypeQuickAdapter getFeatureDetailAdapter() {
        return mAdapter;
    }

    /**
     * 打开专题详情界面
     *
     * @param context
     * @param bundle
     */
    public static void launchFeatureDetailActivity(Context context, @Nullable Bundle bundle) {
        Intent intent = new Intent(context, FeatureDetailActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an Activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK; from a
        // BaseSwipeBackHelperActivity the intent goes through its swipe-back helper and the method
        // returns, skipping both startActivity and the transition below.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            if (context instanceof BaseSwipeBackHelperActivity) {
                ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
                return;
            }
        }
        context.startActivity(intent);

        // Only an Activity can override its pending transition, so plain contexts start without
        // the slide_right_entry and hold animations.
        if (context instanceof Activity){
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry,R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_feature_datail;
    }

    @Override
    protected void initInjector() {
        // mFeatureHeadView and mAdapter stay null until this inject call, and initViews
        // dereferences both, so injection has to happen first.
        DaggerFeatureDatailComponent.builder()
                .applicationComponent(getAppComponent())
                .featureDetailModule(new FeatureDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // The launch bundle must be non-null here because it is dereferenced directly; a missing
        // topic id reads as 0 and a missing title or picture as null.
        Bundle bundle = getIntent().getExtras();
        //专题id
        topic_id = bundle.getInt(TOPIC_ID_KEY);
        //专题名称
        title = bundle.getString(TOPIC_TITLE_KEY);
        //专题图片
        pic = bundle.getString(TOPIC_PIC_KEY);
        mPageTag = bundle.getString(TOPIC_PAGETAG_KEY);
        // Start hidden so the bar only shows once the list has scrolled past the header.
        mLayoutTitlel.setAlpha(0);
        setTitleText("专题详情");
        mImgBack.setVisibility(View.VISIBLE);
        //专题头信息
        mAdapter.setHeaderView(mFeatureHeadView);
        mFeatureHeadView.setData(pic, title);
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        mAdapter.setPageTag(mPageTag,isNewSkin,isChannel);
        mAdapter.setLoadMoreView(customLoadMoreView);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After a failed load-more the retry path keeps the same page: loadMoreRetry
                // lowers page before updateViews raises it again.
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    loadMoreRetry();
                } else {
                    loadMore();
                }

            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));
        //点击
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores positions beyond the loaded games before reading the game id and name;
                // the page tag is passed on to the game detail screen.
                if (getDatas() != null && getDatas().size() > position) {
                    GameDetailActivity.launchGameDetailActivity(FeatureDetailActivity.this, getDatas().get(position).getGame_id(), getDatas().get(position).getGame_name(),mPageTag);
                }
            }
        });
        //滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Example: if baseTrans is 150 and getScollYHeight returns 225, scrollY is 75 and
                // trans is 0.5, so the title bar and the floating back button are both half
                // visible; from scrollY 150 upward the bar is opaque and the button hidden.
                int baseTrans = ScreenUtil.dip2px(getBaseContext(), 50);
                int scrollY = ScreenUtil
                        .getScollYHeight(true, baseTrans, mRecyclerView) - baseTrans;
                float trans = scrollY >= baseTrans ? 1 : scrollY / (baseTrans * 1.0f);
                mLayoutTitlel.setAlpha(trans);
                mImgBackBefor.setAlpha(1 - trans);
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Download events are subscribed only for the "sy" page tag, and the callback skips the
        // update while the adapter holds no games.
        if ("sy".equals(mPageTag)) {
            mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
                @Override
                public void call(FileInfo info) {
                    if (mAdapter.getData() != null && mAdapter.getData().size() > 0 && "sy".equals(mPageTag) && mAdapter instanceof FeatureDetailAdapter) {
                        mAdapter.updateDownload(info);
                    }
                }
            });
        }

    }

    /**
     * 请求数据
     *
     * @param isRefresh 是否下拉刷新，否在是加载更多
     */
    @Override
    protected void updateViews(boolean isRefresh) {
        //隐藏加载动画
        hideLoading();
        // Refresh sets page to 1 so refreshList replaces the data; load more advances page before
        // getMoreData is called, so the appended results follow the ones already shown.
        if (isRefresh) {
            page = 1;
            mPresenter.getData(true);
        } else {
            page++;
            hideLoading();
            mPresenter.getMoreData();
        }
    }

    @Override
    public void onChildBackPressed() {
        // Releases the RxBus subscription before the base back handling runs; onDestroy releases
        // it again for exits that do not pass through here.
        mPresenter.unregisterRxBus();
        super.onChildBackPressed();
    }

    @OnClick({R.id.img_back, R.id.img_back_befor})
    protected void onClick(View view) {
        switch (view.getId()) {
            // Both back buttons, the one in the title bar and the one over the header, take the
            // same path.
            case R.id.img_back_befor:
                onChildBackPressed();
                break;
            case R.id.img_back:
                onChildBackPressed();
                break;
        }
    }

    /**
     * 刷新标题名称及图片
     *
     * @param title
     * @param pic
     */
    public void refreshTileAndPic(String title, String pic) {
        // Updates the title bar text and the header image and title together.
        setTitleText(title);
        mFeatureHeadView.setData(pic, title);
    }

    public void refreshList(List<GameInfo> datas) {
        // Page 1 means a first load or a refresh, so the data is replaced; any later page is
        // appended to what is already loaded.
        if (page == 1 || getDatas() == null) {
            mAdapter.setNewData(datas);
        } else {
            mAdapter.addData(datas);
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Load more is turned off before the reload starts, so a load-more request cannot fire
        // while page is being reset to 1.
        mAdapter.setEnableLoadMore(false);
        updateViews(true);
    }

    /**
     * 上拉加载
     */
    private void loadMore() {
        updateViews(false);
    }

    /**
     * Example: after page 3 fails, page drops to 2 here and updateViews raises it back to 3, so
     * page 3 is requested again.
     */
    private void loadMoreRetry() {
        page--;
        updateViews(false);
    }

    @Override
    protected void onDestroy() {
        // Drops the FileInfo subscription so no download event reaches the adapter once the
        // activity is gone.
        mPresenter.unregisterRxBus();
        super.onDestroy();
    }
}
