/*
 * Shows a paged list of the user's vouchers and a field for redeeming a voucher code. The
 * presenter fetches pages through loadData(page, size) and answers through updataView, showNoData
 * or showNetError, which adjust mPageNum, mLoadEnd and the footer. Scrolling up to the last item
 * loads the next page. Pull-to-refresh and a successful redemption reset to page 1 and post a
 * message to mHandler, which reloads. The presenter reports in-flight requests through
 * loadingNow(), and that flag gates both paging and refresh.
 */
package com.raldanor.mvp.module.mine.widget;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.mine.adapter.BaibaoxVoucherAdapter;
import com.raldanor.mvp.module.mine.dagger.component.DaggerBaibaoxVoucherComponent;
import com.raldanor.mvp.module.mine.dagger.module.BaibaoxVoucherModule;
import com.raldanor.mvp.module.mine.presenter.BaiBaoxVoucherPresenter;
import com.raldanor.mvp.module.mine.table.MyVoucherTable;
import com.raldanor.mvp.module.mine.view.BaibaoxVoucherView;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.raldanor.mvp.widget.recycleview.DividerItemDecoration;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class BaibaoxVoucherFragment extends BaseFragment<BaiBaoxVoucherPresenter> implements BaibaoxVoucherView<List<MyVoucherTable>> {
    @BindView(R.id.rv_voucher_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_get)
    TextView mTvGet;
    @BindView(R.id.et_voucher_key)
    EditText mEtVoucher;
    @Inject
    protected BaibaoxVoucherAdapter mAdapter;
    /**
     * Backs the adapter: page 1 replaces its contents and later pages append to it.
     */
    List<MyVoucherTable> mData;
    LinearLayoutManager mLayoutManager;
    /**
     * Set only through loadingNow(boolean) by the presenter; while true, scroll paging and both
     * reset paths are skipped.
     */
    private boolean loadingNow = false;
    int mPageNum = 1;    //当前页
    int mPageSize = 15;     //每页的个数
    /**
     * Once true, further scroll paging only shows a toast; updateViews or a successful redemption
     * clears it.
     */
    boolean mLoadEnd = false;
    private Handler mHandler;

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_baibaox_voucher;
    }

    @Override
    protected void initInjector() {
        DaggerBaibaoxVoucherComponent.builder().applicationComponent(getAppComponent())
                .baibaoxVoucherModule(new BaibaoxVoucherModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        if (isNewSkin && !isChannel) {
            mTvGet.setBackgroundResource(R.drawable.background_download_nomal_skin);
        } else {
            mTvGet.setBackgroundResource(R.drawable.background_download_nomal);
        }
        mData = new ArrayList<>();
        mAdapter = new BaibaoxVoucherAdapter(getActivity(), mData);
        // The footer acts as the loading indicator, and its visibility doubles as an in-progress
        // marker: the scroll listener pages only while it is GONE.
        mAdapter.setFooterView(LayoutInflater.from(getActivity()).inflate(new CustomLoadMoreView().getLayoutId(), null));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL);
        dividerItemDecoration.setDivider(R.drawable.background_divider);
        mRvList.addItemDecoration(dividerItemDecoration);
        mLayoutManager = new LinearLayoutManager(mRvList.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.setAdapter(mAdapter);
        mRvList.addOnScrollListener(mOnScrollListener);
        mAdapter.getFooterLayout().setVisibility(View.GONE);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // The first page is requested before mHandler exists; the handler is only needed by the
        // later refresh and redemption paths.
        mPresenter.loadData(mPageNum, mPageSize);
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message 1 reloads only if the swipe spinner is still showing, so a refresh
                // cancelled in the meantime loads nothing; message 2 reloads unconditionally after
                // a redemption.
                if (msg.what == 1) {
                    if (mSwipeRefresh.isRefreshing()) {
                        //刷新数据
                        mPresenter.loadData(mPageNum, mPageSize);
                    }
                } else if (msg.what == 2) {
                    //兑换完成数据
                    mPresenter.loadData(mPageNum, mPageSize);
                }
            }
        };

    }

    @OnClick(R.id.tv_get)
    public void getVoucher(View view) {
        String key = mEtVoucher.getText().toString();
        // Empty or whitespace-only codes are rejected with a toast, and the presenter is never
        // called for them.
        if (key == null || key.trim().length() == 0) {
            ToastUtils.showToast("兑换码不能为空！");
        } else {
            mPresenter.exchangeVoucher(key);
        }
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;
        private boolean upScroll = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Recorded on every scroll so that the idle-state check below can tell whether the
            // list end is visible.
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            // A positive dy means the content moved up; upScroll keeps the direction of the last
            // non-zero movement.
            if (dy < 0) {//当列表向下滚动的时候，dy为负值
                upScroll = false;
            } else if (dy > 0) {
                upScroll = true;
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //停留时
            if (!loadingNow && (newState == RecyclerView.SCROLL_STATE_IDLE) && (lastVisibleItem + 1) == mAdapter.getItemCount() && mAdapter.getFooterLayout().getVisibility() == View.GONE) {
                if (upScroll && !mSwipeRefresh.isRefreshing()) {
                    if (!mLoadEnd) {
                        // The page is advanced before the request; showNetError and showNoData
                        // step it back if that page fails or is empty.
                        mPageNum++;
                        mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
                        mPresenter.loadData(mPageNum, mPageSize);
                    } else {
                        mAdapter.getFooterLayout().setVisibility(View.GONE);
                        Toast.makeText(getActivity(), "别拉了，到底了！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    };

    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh restarts from page 1 with paging re-enabled; if a load is still running, the
        // spinner is simply stopped.
        if (!loadingNow) {                       //上次加载数据结束后才可以刷新
            mPageNum = 1;    //刷新后加载第一页数据
            mLoadEnd = false;
            mHandler.sendEmptyMessage(1);
        } else {
            mSwipeRefresh.setRefreshing(false);
        }

    }


    @Override
    public void onRetry() {
        super.onRetry();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus(); //注销监听
        // Pending refresh messages are dropped so that the handler does not reload after the
        // fragment is gone.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
    }

    @Override
    public void updataView(List<MyVoucherTable> myVoucherTables) {
        super.hideLoading();
        mRvList.setVisibility(View.VISIBLE);
        // A first page shorter than mPageSize, for example 8 of 15, marks the end. A short later
        // page does not; the end is found when the following page reaches showNoData.
        if (mPageNum == 1) {
            mData.clear();
            mData.addAll(myVoucherTables);
            mAdapter.notifyDataSetChanged(mData);
            if (mData.size() < mPageSize) {
                mLoadEnd = true;
            }
            mSwipeRefresh.setRefreshing(false);
        } else {
            mData.addAll(myVoucherTables);
            mAdapter.notifyDataSetChanged(mData);
            mAdapter.getFooterLayout().setVisibility(View.GONE);

        }
    }

    @Override
    public void loadFail(String msg) {

    }


    @Override
    public void showNetError() {
        // On a later page the number is rolled back so that the next scroll retries it: a failed
        // page 3 returns mPageNum to 2, and the next scroll requests 3 again. On page 1 the list
        // is replaced by the error view.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;          //页数返回
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        } else if (mPageNum == 1) {
            super.showNetErrorNoRefresh();
            mRvList.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void showNoData() {
        // An empty later page is rolled back and also ends paging, so the next scroll to the
        // bottom shows the end-of-list toast instead of another request.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;          //页数返回
            mLoadEnd = true;
            mAdapter.getFooterLayout().setVisibility(View.GONE);
        } else if (mPageNum == 1) {
            super.showNoData();
            mRvList.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void loadActionBack(int code, Object obj) {
        // Code 5 is handled as a successful redemption and reloads from page 1 through message 2;
        // code 3 only hides the loading view.
        if (code == 5) {
            Toast.makeText(mContext, "代金券兑换成功!", Toast.LENGTH_SHORT).show();
            if (!loadingNow) {             //上次加载数据结束后才可以刷新
                mPageNum = 1;            //刷新后加载第一页数据
                mLoadEnd = false;
                mHandler.sendEmptyMessage(2);

            }
        } else if (code == 3) {
            hideLoading();
        }
    }

    @Override
    public void loadingNow(boolean boo) {
        loadingNow = boo;
    }
}
