/*
 * Shows the user's gifts in two paged lists, a platform list and a guild list, inside one scroll
 * body, and redraws them from GhMyGiftPresenter callbacks. initViews sets up both adapters, starts
 * in the no-data state and asks the presenter for page 1. The presenter answers through
 * updateData, noneData or loadError, and an int flag picks the case: 1 covers a full load, 2 the
 * platform list, 3 the guild list, 11 and 12 an empty section, and 0 a total failure. Each "more"
 * button raises its own page counter before requesting, and empty or failed results lower it
 * again. The presenter reports its busy state through loadingNow, which gates the more buttons and
 * refresh.
 */
package com.raldanor.mvp.module.mine.widget;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.table.bean.GhMyGiftBean;
import com.raldanor.mvp.module.mine.adapter.BaibaoxGiftAdapter;
import com.raldanor.mvp.module.mine.dagger.component.DaggerGhMyGiftComponent;
import com.raldanor.mvp.module.mine.dagger.module.GhMyGiftModule;
import com.raldanor.mvp.module.mine.presenter.GhMyGiftPresenter;
import com.raldanor.mvp.module.mine.table.MyGiftTable;
import com.raldanor.mvp.module.mine.view.GhMyGiftView;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

public class GhMyGiftActivity extends BaseSwipeBackHelperActivity<GhMyGiftPresenter>
        implements GhMyGiftView<GhMyGiftBean> {

    @BindView(R.id.rlay_pt_giftlist_body)
    RelativeLayout mRlayPTlist;
    @BindView(R.id.rlay_qd_giftlist_body)
    RelativeLayout mRlayQDlist;

    BaibaoxGiftAdapter mPTadapter;
    BaibaoxGiftAdapter mGHadapter;

    @BindView(R.id.gift_recylerview_pt)
    RecyclerView mRvPTlist;
    @BindView(R.id.gift_more_btn_pt)
    TextView mBtnPTmore;

    @BindView(R.id.gift_recylerview_gh)
    RecyclerView mRvGHlist;
    @BindView(R.id.gift_more_btn_gh)
    TextView mBtnGHmore;

    @BindView(R.id.gift_info_body)
    NestedScrollView mNscvBody;

    /**
     * Set only through loadingNow(boolean); while true, more-clicks and refreshes send no new
     * request.
     */
    private boolean loadingNow = false;
    private Handler mHandler;

    /**
     * Page counters start at 1 and are raised before each more-request; an empty or failed result
     * lowers them again, so if page 2 returns nothing the counter goes back to 1.
     */
    int mPageNum_pt = 1;
    int mPageNum_gh = 1;
    /**
     * Every request, first load or more, asks for 5 items.
     */
    int mPageSize = 5;
    /**
     * A full load replaces these with the bean's lists and a more-load appends to them; item
     * clicks index into these fields, so they must stay the lists the adapters were given.
     */
    List<MyGiftTable> mList_pt ;
    List<MyGiftTable> mList_gh ;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_activity_mygift;
    }

    @Override
    protected void initInjector() {
        DaggerGhMyGiftComponent.builder()
                .applicationComponent(getAppComponent())
                .ghMyGiftModule(new GhMyGiftModule(this))
                .build()
                .inject(this);
    }
    @Override
    protected void initViews() {
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GhMyGiftActivity.super.onChildBackPressed();
            }
        });
        setTitleText("我的礼包");

        mList_pt = new ArrayList<>();
        mList_gh = new ArrayList<>();
        //平台
        mPTadapter = new BaibaoxGiftAdapter(this, mList_pt, "platform");
        mPTadapter.setIconCanClick(0);
        LinearLayoutManager layoutManager_pt = new LinearLayoutManager(mRvPTlist.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPTlist.setLayoutManager(layoutManager_pt);
        mRvPTlist.setAdapter(mPTadapter);
        CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
        // Each adapter inflates its own copy of the load-more footer and hides it straight away.
        mPTadapter.setFooterView(LayoutInflater.from(this).inflate(customLoadMoreView.getLayoutId(), null));
        mPTadapter.getFooterLayout().setVisibility(View.GONE);

        //公会
        mGHadapter = new BaibaoxGiftAdapter(this, mList_gh, "guild");
        mGHadapter.setIconCanClick(0);
        LinearLayoutManager layoutManager_gh = new LinearLayoutManager(mRvGHlist.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvGHlist.setLayoutManager(layoutManager_gh);
        mRvGHlist.setAdapter(mGHadapter);
        mGHadapter.setFooterView(LayoutInflater.from(this).inflate(customLoadMoreView.getLayoutId(), null));
        mGHadapter.getFooterLayout().setVisibility(View.GONE);

        // Starts in the no-data state with the body hidden; only updateData with flag 1, 2 or 3
        // makes the body visible.
        super.showNoData();
        mNscvBody.setVisibility(View.GONE);

        // The first load calls the presenter directly; later reloads go through the handler.
        mPresenter.loadData(1,mPageSize);


        // Nested scrolling is off so the outer NestedScrollView scrolls both lists as one page.
        mRvPTlist.setNestedScrollingEnabled(false);
        mRvGHlist.setNestedScrollingEnabled(false);

        // The handler is created on the thread that runs initViews, so message 1 runs loadData(1,
        // mPageSize) there; onDestroy drops any pending one.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what){
                    case 1:     //从服务器加载数据
                        mPresenter.loadData(1,mPageSize);
                        break;
                }
            }
        };

        initListener();
    }

    private void initListener() {
        //平台
        mPTadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList_pt directly, which relies on the adapter showing that
                // same list.
                MyGiftTable bean = mList_pt.get(position);
                IntentUtil.toGiftInfoActivity(GhMyGiftActivity.this, 0,bean.getGift_id(),bean.getGame_kind());
            }
        });

        //公会
        mGHadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyGiftTable bean = mList_gh.get(position);
                IntentUtil.toGHGiftInfoActivity(GhMyGiftActivity.this, bean.getGame_id(),bean.getGift_id(),"");
            }
        });

        //更多
        mBtnPTmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While a request is running the click does nothing, so the counter is not raised
                // twice for one page.
                if (!loadingNow) {
                    mPageNum_pt++;
                    mPresenter.moreGame_pt(mPageNum_pt,mPageSize);
                }
            }
        });
        mBtnGHmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!loadingNow) {
                    mPageNum_gh++;
                    mPresenter.moreGame_gh(mPageNum_gh,mPageSize);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh resets both counters to 1 and reloads page 1 through the handler; if a request
        // is still running it only stops the refresh spinner.
        if (!loadingNow) {
            mPageNum_pt = mPageNum_gh = 1;
            mHandler.sendEmptyMessage(1);
        }else {
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void updateData(GhMyGiftBean myGiftBean, int flag) {
        mSwipeRefresh.setRefreshing(false);
        // A full load shows the body and both sections, swaps in both lists and re-enables both
        // more buttons, undoing an earlier 无更多数据 state.
        if(flag == 1){
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayPTlist.setVisibility(View.VISIBLE);
            mRlayQDlist.setVisibility(View.VISIBLE);

            mList_pt = myGiftBean.getPfm_data();
            mList_gh = myGiftBean.getGuild_data();
            mPTadapter.notifyDataSetChanged(mList_pt);
            mGHadapter.notifyDataSetChanged(mList_gh);
            Log.i("giftlog", myGiftBean.getGuild_total() + myGiftBean.getPfm_total()+"");
            mBtnPTmore.setText("更多");
            mBtnPTmore.setEnabled(true);
            mBtnGHmore.setText("更多");
            mBtnGHmore.setEnabled(true);
        }
        else if(flag == 2){
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayPTlist.setVisibility(View.VISIBLE);

            mList_pt.addAll(myGiftBean.getPfm_data());
            mPTadapter.notifyDataSetChanged(mList_pt);
        }
        else if(flag == 3){
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayQDlist.setVisibility(View.VISIBLE);

            mList_gh.addAll(myGiftBean.getGuild_data());
            mGHadapter.notifyDataSetChanged(mList_gh);
        }
        // Loading is hidden for every flag, including values not handled above.
        super.hideLoading();
    }

    @Override
    public void noneData(int flag) {
        // Flag 11 hides only the platform section.
        if(flag == 11) {     //平台没数据
            mRlayPTlist.setVisibility(View.GONE);
            super.hideLoading();
        }
        else if(flag == 12) {     //公会没数据
            mRlayQDlist.setVisibility(View.GONE);
            // The whole body falls back to no-data only when both sections are empty, and this
            // check sees that only if flag 11 was handled before flag 12.
            if(mRlayPTlist.getVisibility() == View.GONE){
                mNscvBody.setVisibility(View.GONE);
                super.showNoData();
            }
            else
                super.hideLoading();
        }

        else if(flag == 1){ //刷新数据 没有数据
            super.showNoData();
        }

        else if(flag == 2){ //加载更多，没有更多数据
            // Only a counter raised past 1 is rolled back before the button is disabled; for
            // example, if page 3 is empty the counter drops to 2 and the button reads 无更多数据 until
            // a full load re-enables it.
            if(mPageNum_pt != 1 && mPageNum_pt > 1){
                mPageNum_pt--;
                ToastUtils.showToast("没有更多数据了！");
                mBtnPTmore.setText("无更多数据");
                mBtnPTmore.setEnabled(false);
            }
            super.hideLoading();
        }
        else if(flag == 3){ //加载更多，没有更多数据
            if(mPageNum_gh != 1 && mPageNum_gh > 1){
                mPageNum_gh--;
                ToastUtils.showToast("没有更多数据了！");
                mBtnGHmore.setText("无更多数据");
                mBtnGHmore.setEnabled(false);
            }
            super.hideLoading();
        }
    }

    @Override
    public void loadError(int flag) {
        // Flag 0 hides the body and both sections and shows the network-error state with no
        // refresh.
        if(flag == 0) {
            ToastUtils.showToast("数据请求失败！");
            super.showNetErrorNoRefresh();
            mNscvBody.setVisibility(View.GONE);
            mRlayPTlist.setVisibility(View.GONE);
            mRlayQDlist.setVisibility(View.GONE);
        }
        else if(flag == 1) {     //网络请求失败
            // Flag 1 only shows the error state and leaves the sections as they were.
            super.showNetErrorNoRefresh();
        }
        else if(flag == 2){ //加载更多，数据失败
            // A failed more-load rolls back the raised page but leaves the button enabled, so the
            // next click retries it; for example, page 2 fails, the counter returns to 1, and the
            // next click asks for 2 again.
            if(mPageNum_pt != 1 && mPageNum_pt > 1){
                mPageNum_pt--;
                ToastUtils.showToast("数据请求失败！");
            }
            super.hideLoading();
        }
        else if(flag == 3){ //加载更多，数据失败
            if(mPageNum_gh != 1 && mPageNum_gh > 1){
                mPageNum_gh--;
                ToastUtils.showToast("数据请求失败！");
            }
            super.hideLoading();
        }
    }

    @Override
    public void loadingNow(boolean boo) {
        this.loadingNow = boo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing a pending message 1 keeps loadData from running after the activity is
        // destroyed.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mPresenter.unregisterRxBus();
    }
}
