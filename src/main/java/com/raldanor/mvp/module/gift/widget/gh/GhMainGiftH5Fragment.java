/*
 * Shows the h5 gift page as two paged lists, platform game gifts (pt) and guild gifts (gh), each
 * in a non-scrolling RecyclerView inside one NestedScrollView. The presenter, injected through
 * Dagger, loads both lists and reports back through updataView, noneData and loadError with a
 * flag: 1 for refresh, 2 for more pt, 3 for more gh, and 11 or 12 for an empty pt or gh section.
 * Each more button advances its own page counter before requesting and rolls it back on an empty
 * or failed page. loadingNow, set by the presenter, blocks more clicks and refreshes while a
 * request runs, and refresh goes through mHandler message 1.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.gift.adapter.GHGiftMainAdapter;
import com.raldanor.mvp.module.gift.adapter.GHGiftMainGHAdapter;
import com.raldanor.mvp.module.gift.dagger.component.DaggerGhMainGiftH5Component;
import com.raldanor.mvp.module.gift.dagger.module.GhMainGiftH5Module;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftH5Presenter;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GhMainGiftBean;
import com.raldanor.mvp.module.gift.view.GhMainGiftH5View;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼包h5
 *
 */
public class GhMainGiftH5Fragment extends BaseFragment<GhMainGiftH5Presenter> implements GhMainGiftH5View<GhMainGiftBean> {



    @BindView(R.id.gift_more_btn_pt)
    TextView mBtnPTmore;

    @BindView(R.id.gift_recylerview_pt)
    RecyclerView mRvPTlist;

    GHGiftMainAdapter mPTadapter;

    /**
     * Click handlers index into this field. It is replaced on refresh and appended to on pt more,
     * so positions always refer to the list currently shown.
     */
    List<GiftGameInfoTable> mList_pt;

    @BindView(R.id.gift_more_btn_gh)
    TextView mBtnGHmore;

    @BindView(R.id.gift_recylerview_gh)
    RecyclerView mRvGHlist;

    GHGiftMainGHAdapter mGHadapter;

    List<GiftInfoTable> mList_gh;

    @BindView(R.id.gift_info_body)
    NestedScrollView mNscvBody;

    @BindView(R.id.rlay_pt_giftlist_body)
    RelativeLayout mRlayPTlist;

    @BindView(R.id.rlay_qd_giftlist_body)
    RelativeLayout mRlayQDlist;

    /**
     * True while the presenter reports a request in flight, which makes more clicks and pull
     * refresh no-ops. onStop resets it to false.
     */
    private boolean loadingNow = false;

    public GhMainGiftH5Fragment() {
    }

    /**
     * Counters start at 1 and are incremented before each more request. For example, if page 3
     * comes back empty or fails, the counter drops back to 2.
     */
    int mPageNum_pt = 1;
    int mPageNum_gh = 1;
    /**
     * Both sections request 5 items per page.
     */
    int mPageSize = 5;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_fragment_main_gift;
    }

    @Override
    protected void initInjector() {
        // Uses this fragment as the view for GhMainGiftH5Module and fills mPresenter. initViews
        // calls the presenter, so injection must be done by then.
        DaggerGhMainGiftH5Component.builder()
                .applicationComponent(getAppComponent())
                .ghMainGiftH5Module(new GhMainGiftH5Module(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {

        // Both lists start empty so the adapters hold non-null data before the first response.
        mList_pt = new ArrayList<GiftGameInfoTable>();
        mList_gh = new ArrayList<GiftInfoTable>();

        mPTadapter = new GHGiftMainAdapter(mList_pt);
        LinearLayoutManager layoutManager_pt = new LinearLayoutManager(mRvPTlist.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPTlist.setLayoutManager(layoutManager_pt);
        mRvPTlist.setAdapter(mPTadapter);
        // Each adapter gets a load-more footer that is kept hidden.
        View footerView_pt = LayoutInflater.from(getActivity())
                .inflate(new CustomLoadMoreView().getLayoutId(), null);
        mPTadapter.setFooterView(footerView_pt);
        mPTadapter.getFooterLayout().setVisibility(View.GONE);

        mGHadapter = new GHGiftMainGHAdapter(mList_gh);
        LinearLayoutManager layoutManager_gh = new LinearLayoutManager(mRvGHlist.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvGHlist.setLayoutManager(layoutManager_gh);
        mRvGHlist.setAdapter(mGHadapter);
        View footerView_gh = LayoutInflater.from(getActivity())
                .inflate(new CustomLoadMoreView().getLayoutId(), null);
        mGHadapter.setFooterView(footerView_gh);
        mGHadapter.getFooterLayout().setVisibility(View.GONE);

        // Until the first response the base no-data state shows and the body stays hidden.
        // updataView with flag 1 reveals it.
        super.showNoData();
        mNscvBody.setVisibility(View.GONE);
        mPresenter.loadData("h5",1,mPageSize);

        // The inner lists don't scroll themselves, so the NestedScrollView scrolls both as one
        // page.
        mRvPTlist.setNestedScrollingEnabled(false);
        mRvGHlist.setNestedScrollingEnabled(false);

        // Message 1 reloads page 1 of both sections. updateViews posts it after resetting both
        // counters.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    mPresenter.loadData("h5",1,mPageSize);
                }
            }
        };

        initListener();
    }


    private void initListener(){
        mPTadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.toGiftListActivity((BaseActivity) getActivity(),
                        mList_pt.get(position).getGame_id(),
                        mList_pt.get(position).getGame_name(),false);
            }
        });
        mGHadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.toGHGiftInfoActivity((BaseActivity) getActivity(),
                        mList_gh.get(position).getGame_id(),
                        mList_gh.get(position).getGift_id(),
                        "h5");
            }
        });

        mBtnPTmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!loadingNow){//点击更多响应不能连点
                    // The counter moves before the call, and noneData or loadError undo the move
                    // on an empty or failed page.
                    mPageNum_pt++;
                    mPresenter.moreGame_pt("h5",mPageNum_pt, mPageSize);
                }
            }
        });
        mBtnGHmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!loadingNow){//点击更多响应不能连点
                    mPageNum_gh++;
                    mPresenter.moreGame_gh("h5",mPageNum_gh, mPageSize);
                }
            }
        });

    }


    private Handler mHandler;
    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh during a running request only stops the spinner. Otherwise both counters
        // return to 1 and the reload is posted.
        if(!loadingNow){
            mPageNum_pt = 1;
            mPageNum_gh = 1;
            mHandler.sendEmptyMessage(1);
        }else{
            mSwipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public void updataView(GhMainGiftBean ghMainGiftBean,int flag) {
        // The spinner stops whatever the flag.
        mSwipeRefresh.setRefreshing(false);
        if(flag == 1){//刷新
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayPTlist.setVisibility(View.VISIBLE);
            mRlayQDlist.setVisibility(View.VISIBLE);
            // Refresh swaps in both lists and re-enables both more buttons, clearing any earlier
            // "无更多数据" state.
            mList_pt = ghMainGiftBean.getGift_games();
            mList_gh = ghMainGiftBean.getGuild_gifts();
            mPTadapter.notifyDataSetChanged(mList_pt,"h5");
            mGHadapter.notifyDataSetChanged(mList_gh,"h5");
            mBtnPTmore.setText("更多");
            mBtnPTmore.setEnabled(true);
            mBtnGHmore.setText("更多");
            mBtnGHmore.setEnabled(true);
        }else if(flag == 2){//pt更多
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayPTlist.setVisibility(View.VISIBLE);
            // The next pt page is appended to the shown list and redrawn.
            mList_pt.addAll(ghMainGiftBean.getGift_games());
            mPTadapter.notifyDataSetChanged(mList_pt,"h5");
        }else if(flag == 3){//gh更多
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayQDlist.setVisibility(View.VISIBLE);
            mList_gh.addAll(ghMainGiftBean.getGuild_gifts());
            mGHadapter.notifyDataSetChanged(mList_gh,"h5");
        }

        super.hideLoading();
    }

    @Override
    public void noneData(int flag) {
        // An empty pt section is hidden. When gh is then also empty, the whole body gives way to
        // the no-data view; if 12 arrives while pt is still visible, only loading is hidden.
        if(flag == 11){//没有平台礼包
            mRlayPTlist.setVisibility(View.GONE);
            super.hideLoading();
        }else if(flag == 12){//没有渠道礼包
            mRlayQDlist.setVisibility(View.GONE);
            if(mRlayPTlist.getVisibility() == View.GONE){
                mNscvBody.setVisibility(View.GONE);
                super.showNoData();
            }else{
                super.hideLoading();
            }
        }

        // Flags 11 and 12 match none of these branches, so this part only handles 1, 2 and 3.
        if(flag == 1){//刷新
            super.showNoData();

        }else if(flag == 2){//pt更多
            // The >1 check keeps the counter at 1 or more. An empty pt page rolls it back and
            // disables the button until the next refresh.
            if(!(mPageNum_pt ==1) && mPageNum_pt > 1){
                mPageNum_pt--;
                ToastUtils.showToast("没有更多数据了！");
                mBtnPTmore.setText("无更多数据");
                mBtnPTmore.setEnabled(false);
            }
            super.hideLoading();
        }else if(flag == 3){//gh更多
            if(!(mPageNum_gh ==1) && mPageNum_gh > 1){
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
        // Flags 0 and 1 both hide every section behind the network error view, and only 0 also
        // shows a toast.
        if(flag == 0){//刷新
            ToastUtils.showToast("数据请求失败！");
            super.showNetErrorNoRefresh();
            mNscvBody.setVisibility(View.GONE);
            mRlayPTlist.setVisibility(View.GONE);
            mRlayQDlist.setVisibility(View.GONE);
        }else if(flag == 1){//请求
            super.showNetErrorNoRefresh();
            mNscvBody.setVisibility(View.GONE);
            mRlayPTlist.setVisibility(View.GONE);
            mRlayQDlist.setVisibility(View.GONE);
        }
        else if(flag == 2){//pt更多
            // A failed more request rolls its counter back so the same page is asked for again,
            // and the button stays enabled.
            if(!(mPageNum_pt ==1) && mPageNum_pt > 1){
                ToastUtils.showToast("数据请求失败！");
                mPageNum_pt--;
            }
            super.hideLoading();
        }else if(flag == 3){//gh更多
            if(!(mPageNum_gh ==1) && mPageNum_gh > 1){
                ToastUtils.showToast("数据请求失败！");
                mPageNum_gh--;
            }
            super.hideLoading();
        }
    }

    @Override
    public void loadingNow(boolean boo) {
        // Called by the presenter around requests. It gates more clicks and pull refresh.
        loadingNow = boo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a queued reload so it can't call the presenter after destruction, before the
        // presenter unregisters from RxBus.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }

        mPresenter.unregisterRxBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the flag on stop keeps a request that never reports back from blocking the more
        // buttons.
        loadingNow(false);
        hideLoading();
    }
}
