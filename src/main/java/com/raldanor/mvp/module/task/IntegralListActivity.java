/*
 * Runs the "my integral" screen: a header with the user's avatar and bonus total, and a paged list
 * of IntegralInfo records with pull-to-refresh and load-more. The presenter and adapter come from
 * the Dagger component in initInjector. updateViews sets the page and calls the presenter's
 * getUserData or getMoreData, and results come back through refreshAll or refreshFail. All of this
 * shares the page field: refresh resets it to 1, load-more increments it, and a retry decrements
 * it first.
 */
package com.raldanor.mvp.module.task;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.raldanor.mvp.api.object.bean.IntegralInfo;
import com.raldanor.mvp.api.object.table.UserInfo;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.task.adapter.IntegralDatailAdapter;
import com.raldanor.mvp.module.task.component.DaggerIntegralListComponent;
import com.raldanor.mvp.module.task.module.IntegralListModule;
import com.raldanor.mvp.module.task.presenter.IntegralListPresenter;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.mvp.utils.TelephoneUtil;
import com.raldanor.mvp.widget.XCRoundRectImageView;
import com.raldanor.mvp.widget.loadmore.NullLoadEndCustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class IntegralListActivity extends BaseSwipeBackHelperActivity<IntegralListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Current page number. refreshAll treats page 1 as a full reload and any other page as an
     * append.
     */
    private int page = 1;
    /**
     * Held as a field so the load-more listener can read its status and tell a retry after a
     * failure from a normal next page.
     */
    private NullLoadEndCustomLoadMoreView customLoadMoreView;

    @BindView(R.id.iv_user_head)
    XCRoundRectImageView mImgHead;
    @BindView(R.id.tv_integral_num)
    TextView mTvIntegral;
    @BindView(R.id.recyclerView_integral)
    RecyclerView mRecyclerView;
    @BindView(R.id.rlay_mine_top)
    RelativeLayout mLayoutTop;
    @BindView(R.id.rlay_mine_bottom)
    LinearLayout mLayoutBottom;
    @BindView(R.id.layout_null)
    LinearLayout mLayoutNull;

    @Inject
    IntegralDatailAdapter mIntegralDatailAdapter;

    public List<IntegralInfo> getDatas() {
        // Never returns null. It falls back to a new empty list when the adapter isn't injected
        // yet or holds no data.
        return mIntegralDatailAdapter != null && mIntegralDatailAdapter.getData() != null ?
                mIntegralDatailAdapter.getData() : new ArrayList<>();
    }

    public int getPage() {return page;}

    public IntegralDatailAdapter getIntegralDatailAdapter() {
        return mIntegralDatailAdapter;
    }

    public static void launchIntegralDetailActivity(Context context) {
        Intent intent = new Intent(context, IntegralListActivity.class);
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity. Swipe-back
        // activities hand the intent to their helper and return early, so they skip the slide
        // animation below.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else if (context instanceof BaseSwipeBackHelperActivity) {
            ((BaseSwipeBackHelperActivity) context).mSwipeBackHelper.forward(intent);
            return;
        }
        context.startActivity(intent);
        // Only plain activities reach this check with an Activity context, so only they get the
        // right-slide entry animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_right_entry, R.anim.hold);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void initInjector() {
        // Fills the @Inject fields, including mIntegralDatailAdapter, from a module built around
        // this activity.
        DaggerIntegralListComponent.builder().applicationComponent(getAppComponent())
                .integralListModule(new IntegralListModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        mImgBack.setVisibility(View.VISIBLE);
        setTitleText("我的积分");

        mSwipeRefresh.setOnRefreshListener(this);
        customLoadMoreView = new NullLoadEndCustomLoadMoreView();
        mIntegralDatailAdapter.setLoadMoreView(customLoadMoreView);
        mIntegralDatailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // status 3: the previous load failed, so retry the same page
                if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
                    // loadMoreRetry decrements page so that updateViews' increment lands on the
                    // failed page again, for example 3 to 2 and back to 3.
                    loadMoreRetry();
                } else {
                    loadMore();
                }
            }
        });
        mRecyclerView.setAdapter(mIntegralDatailAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(), LinearLayoutManager.VERTICAL, false));

    }

    @OnClick({R.id.img_back})
    protected void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // The Rx bus is unregistered on both back paths and again in onDestroy.
                mPresenter.unregisterRxBus();
                TelephoneUtil.closeKeyBoard(this, mEtSearch);
                super.onChildBackPressed();
                break;
        }
    }

    @Override
    public void onChildBackPressed() {
        TelephoneUtil.closeKeyBoard(this, mEtSearch);
        mPresenter.unregisterRxBus();
        super.onChildBackPressed();
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        mSwipeRefresh.setVisibility(View.VISIBLE);
        hideLoading();
        // A refresh resets page to 1 and requests user data. Any other call advances page and
        // requests the next batch.
        if (isRefresh) {
            page = 1;
            hideLoading();
            mSwipeRefresh.setRefreshing(true);
            mPresenter.getUserData();
        } else {
            page++;
            mPresenter.getMoreData();
        }
    }

    public void refreshAll(List<IntegralInfo> data, UserInfo info) {
        mLayoutTop.setVisibility(View.VISIBLE);
        mLayoutBottom.setVisibility(View.VISIBLE);
        // Page 1 replaces everything: the avatar, the bonus (a null bonus shows 0) and the list
        // through setNewData, and it toggles the empty layout. Later pages only append.
        if (page == 1) {
            ImageLoader.loadFitCenter(this, info.getImage(), mImgHead, R.drawable.ic_default_head);
            mTvIntegral.setText(String.valueOf(info.getUser_bonus() == null ? 0 : info.getUser_bonus().intValue()));
            mIntegralDatailAdapter.setNewData(data);
            if (data == null || data.size() == 0) {
                mLayoutNull.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mLayoutNull.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        } else {
            mIntegralDatailAdapter.addData(data);
        }
    }

    /**
     * Hides both content sections so that only the network error view shows.
     */
    public void refreshFail() {
        mLayoutTop.setVisibility(View.GONE);
        mLayoutBottom.setVisibility(View.GONE);
        showNetError();
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off so no next-page request starts while page 1 reloads. Nothing
        // in this method turns it back on.
        mIntegralDatailAdapter.setEnableLoadMore(false);
        updateViews(true);
    }

    private void loadMore() {
        // Stops any refresh spinner before the next page is requested.
        mSwipeRefresh.setRefreshing(false);
        updateViews(false);
    }

    private void loadMoreRetry() {
        page--;
        updateViews(false);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the bus before the base teardown runs.
        mPresenter.unregisterRxBus();
        super.onDestroy();
    }
}
