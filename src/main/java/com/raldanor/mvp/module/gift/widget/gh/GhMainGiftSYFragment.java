/*
 * Shows two paged lists in one scrolling body: game entries (GiftGameInfoTable) and gift entries
 * (GiftInfoTable), both filled through the injected presenter. The presenter reports back through
 * updataView, noneData and loadError with an integer flag that says which list a result concerns,
 * and through loadingNow while a request runs. The first load and pull-to-refresh both request
 * page 1 for both lists. Each more button requests the next page of its own list, and its page
 * counter is moved back when that page is empty or fails.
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
import com.raldanor.mvp.module.gift.dagger.component.DaggerGhMainGiftSYComponent;
import com.raldanor.mvp.module.gift.dagger.module.GhMainGiftSYModule;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.GhMainGiftSYPresenter;
import com.raldanor.mvp.module.gift.table.GiftGameInfoTable;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GhMainGiftBean;
import com.raldanor.mvp.module.gift.view.GhMainGiftSYView;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

public class GhMainGiftSYFragment extends BaseFragment<GhMainGiftSYPresenter> implements GhMainGiftSYView<GhMainGiftBean> {

    /**
     * Filled by GhMainGiftSYFragment_ViewBinding and cleared again in its unbind.
     */
    @BindView(R.id.gift_recylerview_pt)
    RecyclerView mRvPTlist;
    @BindView(R.id.gift_more_btn_pt)
    TextView mBtnPTmore;

    @BindView(R.id.gift_recylerview_gh)
    RecyclerView mRvGHlist;
    @BindView(R.id.gift_more_btn_gh)
    TextView mBtnGHmore;

    @BindView(R.id.rlay_pt_giftlist_body)
    RelativeLayout mRlayPTlist;

    @BindView(R.id.rlay_qd_giftlist_body)
    RelativeLayout mRlayQDlist;

    @BindView(R.id.gift_info_body)
    NestedScrollView mNscvBody;      //最外层控件

    /**
     * Created empty in initViews; updataView with flag 1 swaps in the lists from the response, so
     * later appends and item clicks work on those lists.
     */
    List<GiftGameInfoTable> mList_pt = null;
    List<GiftInfoTable> mList_gh = null;

    GHGiftMainAdapter mPTadapter;
    GHGiftMainGHAdapter mGHadapter;

    /**
     * True while a request is in flight, as reported through loadingNow; while true, the more
     * buttons and refresh do nothing.
     */
    private boolean loadingNow = false;

    /**
     * Only message 1 is handled, and it reloads page 1 of both lists.
     */
    private Handler mHandler;

    /**
     * Last page requested per list, starting at 1. A more click raises it before the request, and
     * an empty or failed page lowers it again: 1 becomes 2 on click and goes back to 1 if page 2
     * is empty.
     */
    int mPageNum_pt = 1;
    int mPageNum_gh = 1;
    /**
     * Page size sent with every request in this fragment.
     */
    int mPageSize = 4;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_fragment_main_gift;
    }

    @Override
    protected void initInjector() {
        // Passes this fragment as the view to the module; injection fills mPresenter, which every
        // load call uses.
        DaggerGhMainGiftSYComponent.builder()
                .applicationComponent(getAppComponent())
                .ghMainGiftSYModule(new GhMainGiftSYModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        mList_pt = new ArrayList<>();
        mList_gh = new ArrayList<>();

        //平台礼包列表
        mPTadapter = new GHGiftMainAdapter(mList_pt);
        LinearLayoutManager layoutManager_pt = new LinearLayoutManager(mRvPTlist.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPTlist.setLayoutManager(layoutManager_pt);
        mRvPTlist.setAdapter(mPTadapter);

        // The footer uses the load-more layout but is hidden at once; paging here is driven only
        // by the more buttons.
        View view = LayoutInflater.from(getActivity()).inflate(new CustomLoadMoreView().getLayoutId(), null);
        mPTadapter.setFooterView(view);
        mPTadapter.getFooterLayout().setVisibility(View.GONE);

        //公会会礼包列表
        mGHadapter = new GHGiftMainGHAdapter(mList_gh);
        LinearLayoutManager layoutManager_gh = new LinearLayoutManager(mRvGHlist.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvGHlist.setLayoutManager(layoutManager_gh);
        mRvGHlist.setAdapter(mGHadapter);

        View footerView = LayoutInflater.from(getActivity()).inflate(new CustomLoadMoreView().getLayoutId(), null);
        mGHadapter.setFooterView(footerView);
        mGHadapter.getFooterLayout().setVisibility(View.GONE);

        //加载前先显示无数据视图并隐藏内容
        super.showNoData();
        mNscvBody.setVisibility(View.GONE);

        // The first load always asks for page 1, whatever the counters hold.
        mPresenter.loadData("sy", 1, mPageSize);

        // Keeps the inner lists out of nested scrolling so the outer NestedScrollView scrolls them
        // as one page.
        mRvPTlist.setNestedScrollingEnabled(false);
        mRvGHlist.setNestedScrollingEnabled(false);

        // Created without a looper, so it is bound to the looper of the thread running initViews.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    mPresenter.loadData("sy", 1, mPageSize);
                }
            }
        };
        initListener();

    }

    private void initListener() {
        //点击平台礼包列表
        mPTadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mList_pt, the same list last given to the adapter, so it
                // matches the tapped row.
                IntentUtil.toGiftListActivity(
                        ((BaseActivity) getActivity()),
                        mList_pt.get(position).getGame_id(),
                        mList_pt.get(position).getGame_name(),
                        false
                );
            }
        });

        //点击公会礼包列表
        mGHadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntentUtil.toGHGiftInfoActivity(
                        (BaseActivity) getActivity(),
                        mList_gh.get(position).getGame_id(),
                        mList_gh.get(position).getGift_id(),
                        "sy");

            }
        });

        //平台更多按钮
        mBtnPTmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The counter is raised before the request so the presenter gets the next page;
                // noneData(2) or loadError(2) lowers it again.
                if (!loadingNow) {
                    mPageNum_pt += 1;
                    mPresenter.moreGame_pt("sy", mPageNum_pt, mPageSize);
                }
            }
        });

        //公会会更多按钮
        mBtnGHmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme for the second list, using its own counter and noneData(3) or
                // loadError(3).
                if (!loadingNow) {
                    mPageNum_gh += 1;
                    mPresenter.moreGame_gh("sy", mPageNum_gh, mPageSize);
                }
            }
        });
    }

    @Override
    protected void updateViews(boolean isRefresh) {

        // Refresh resets both counters and posts message 1 rather than calling the presenter
        // directly; while a request runs, it only stops the spinner.
        if (!loadingNow) {
            mPageNum_pt = 1;                //刷新时，页码重置
            mPageNum_gh = 1;                //公会礼包刷新也重置
            mHandler.sendEmptyMessage(1);
        } else {
            mSwipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public void updataView(GhMainGiftBean ghMainGiftBean, int flag) {
        // The spinner stops on every successful result, whatever the flag.
        mSwipeRefresh.setRefreshing(false);
        // Flag 1 is a full reload: both lists are replaced, both sections are shown, and the more
        // buttons that noneData may have disabled are enabled again.
        if (flag == 1) {
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayPTlist.setVisibility(View.VISIBLE);
            mRlayQDlist.setVisibility(View.VISIBLE);
            this.mList_pt = ghMainGiftBean.getGift_games();
            this.mList_gh = ghMainGiftBean.getGuild_gifts();
            mPTadapter.notifyDataSetChanged(mList_pt, "sy");
            mGHadapter.notifyDataSetChanged(mList_gh, "sy");
            //重新加载后恢复更多按钮
            mBtnPTmore.setText("更多");
            mBtnPTmore.setEnabled(true);
            mBtnGHmore.setText("更多");
            mBtnGHmore.setEnabled(true);
        } else if (flag == 2) {
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayPTlist.setVisibility(View.VISIBLE);
            this.mList_pt.addAll(ghMainGiftBean.getGift_games());
            mPTadapter.notifyDataSetChanged(mList_pt, "sy");
        } else if (flag == 3) {
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayQDlist.setVisibility(View.VISIBLE);
            this.mList_gh.addAll(ghMainGiftBean.getGuild_gifts());
            mGHadapter.notifyDataSetChanged(mList_gh, "sy");
        }
        super.hideLoading();
    }

    @Override
    public void noneData(int flag) {
        // Flags 11 and 12 report an empty first page for each list. The no-data view appears only
        // if 11 arrives before 12, since 12 checks whether the first section is already hidden.
        if (flag == 11) {       //平台礼包没数据
            mRlayPTlist.setVisibility(View.GONE);
            super.hideLoading();
        } else if (flag == 12) {    //公会礼包没数据
            mRlayQDlist.setVisibility(View.GONE);

            //平台礼包也已隐藏时，显示无数据视图
            if (mRlayPTlist.getVisibility() == View.GONE) {
                mNscvBody.setVisibility(View.GONE);
                super.showNoData();
            } else {
                super.hideLoading();
            }
        } else if (flag == 1) {     //都没数据
            super.showNoData();
        } else if (flag == 2) {     //平台礼包更多没数据
            // Rolls back only from page 2 up: an empty page 3 sets the counter to 2 and disables
            // the button until a flag 1 reload.
            if (mPageNum_pt != 1 && mPageNum_pt > 1) {
                mPageNum_pt -= 1;
                ToastUtils.showToast("没有更多数据了！");
                mBtnPTmore.setText("无更多数据");
                mBtnPTmore.setEnabled(false);
            }
            super.hideLoading();
        } else if (flag == 3) {     //公会礼包更多没数据
            if (mPageNum_gh != 1 && mPageNum_gh > 1) {
                mPageNum_gh -= 1;
                ToastUtils.showToast("没有更多数据了！");
                mBtnGHmore.setText("无更多数据");
                mBtnGHmore.setEnabled(false);
            }
            super.hideLoading();
        }
    }

    @Override
    public void loadError(int flag) {
        // Flags 0 and 1 both hide all content behind the error view; only flag 0 shows a toast.
        if (flag == 0) {        //都请求失败
            ToastUtils.showToast("数据请求失败！");
            super.showNetErrorNoRefresh();
            mNscvBody.setVisibility(View.GONE);
            mRlayPTlist.setVisibility(View.GONE);
            mRlayQDlist.setVisibility(View.GONE);
        } else if (flag == 1) {
            super.showNetErrorNoRefresh();
            mNscvBody.setVisibility(View.GONE);
            mRlayPTlist.setVisibility(View.GONE);
            mRlayQDlist.setVisibility(View.GONE);
        } else if (flag == 2) {     //平台礼包请求失败，页码回退
            // A failed more request lowers the counter but leaves the button enabled, so the next
            // click retries the same page.
            if (mPageNum_pt != 1 && mPageNum_pt > 1) {
                ToastUtils.showToast("数据请求失败！");
                mPageNum_pt -= 1;
            }
            super.hideLoading();
        } else if (flag == 3) {     //公会礼包请求失败页码回退
            if (mPageNum_gh != 1 && mPageNum_gh > 1) {
                ToastUtils.showToast("数据请求失败！");
                mPageNum_gh -= 1;
            }
            super.hideLoading();
        }
    }

    /**
     * The presenter reports here when a request starts or ends.
     */
    @Override
    public void loadingNow(boolean boo) {
        loadingNow = boo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending reload so handleMessage does not call the presenter after the fragment
        // is destroyed.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mPresenter.unregisterRxBus();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clears the flag so a request left unfinished on leaving the screen does not keep the
        // buttons and refresh blocked.
        loadingNow(false);
        super.hideLoading();
    }
}
