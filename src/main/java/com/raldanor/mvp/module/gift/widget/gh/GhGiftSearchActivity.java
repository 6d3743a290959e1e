/*
 * Searches gifts by keyword and shows two paged lists, platform gifts and guild gifts, each with
 * its own page counter and more button. A search starts from the toolbar button, the keyboard
 * search action or pull-to-refresh; each one resets both counters to 1 and asks the presenter for
 * page 1. Results come back through updateData, noneData and loadError with a flag naming which
 * list they belong to. loadingNow(boolean) keeps the flag that stops more taps and refreshes from
 * overlapping a running request. Both lists sit inside one nested scroll view.
 */
package com.raldanor.mvp.module.gift.widget.gh;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.gift.adapter.GHGiftMainGHAdapter;
import com.raldanor.mvp.module.gift.dagger.component.DaggerGhGiftSearchComponent;
import com.raldanor.mvp.module.gift.dagger.module.GhGiftSearchModule;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.gift.presenter.GhGiftSearchPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GhSearchGiftBean;
import com.raldanor.mvp.module.gift.view.GhGiftSearchView;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

/**
 * function: 搜索礼包Activity
 */
public class GhGiftSearchActivity extends BaseSwipeBackHelperActivity<GhGiftSearchPresenter> implements GhGiftSearchView<GhSearchGiftBean> {
    @BindView(R.id.gift_recylerview_pt)
    RecyclerView mRvPTlist;
    @BindView(R.id.gift_more_btn_pt)
    TextView mBtnPTmore;
    @BindView(R.id.gift_recylerview_gh)
    RecyclerView mRvGHlist;
    @BindView(R.id.gift_more_btn_gh)
    TextView mBtnGHmore;
    @BindView(R.id.tv_search_item_sum)
    TextView mTvSum1;
    @BindView(R.id.tv_search_item_sum_2)
    TextView mTvSum2;
    @BindView(R.id.rlay_pt_giftlist_body)
    RelativeLayout mRlayPTlist;
    @BindView(R.id.rlay_qd_giftlist_body)
    RelativeLayout mRlayQDlist;
    @BindView(R.id.gift_info_body)
    NestedScrollView mNscvBody;

    /**
     * Both adapters are the same class; only the item click target differs between the two lists.
     */
    GHGiftMainGHAdapter mPTadapter;
    GHGiftMainGHAdapter mGHadapter;

    private String mGameKind;
    private String mKeyword;
    private boolean loadingNow = false;//请求进行中时为true
    private Handler mHandler;

    /**
     * Backing lists for the two adapters: a first-page result replaces them, and later pages are
     * appended to whatever they then hold.
     */
    List<GiftInfoTable> mList_pt;
    List<GiftInfoTable> mList_gh;

    /**
     * Last page requested for each list. A more tap increments it before requesting, and an empty
     * or failed page rolls it back.
     */
    int mPageNum_pt = 1;
    int mPageNum_gh = 1;
    /**
     * Five items per page, used for the first search and for every more request.
     */
    int mPageSize = 5;

    @Override
    protected int attachLayoutRes() {
        return R.layout.gh_activity_giftsearch;
    }

    @Override
    protected void initInjector() {
        DaggerGhGiftSearchComponent.builder().applicationComponent(getAppComponent())
                .ghGiftSearchModule(new GhGiftSearchModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initViews() {
        // Game kind passed in the intent; it is forwarded unchanged with every search and more
        // request.
        mGameKind = getIntent().getStringExtra("gift_game_kind");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified super call reaches the base class method from inside the anonymous
                // listener.
                GhGiftSearchActivity.super.onChildBackPressed();
            }
        });
        setRightTextAndListener("搜索", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both counters go back to 1 because a new keyword starts both lists over.
                mPageNum_pt = 1;
                mPageNum_gh = 1;
                searchGift();
            }
        });

        setSearchLayout(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        mList_pt = new ArrayList<>();
        mList_gh = new ArrayList<>();

        //下面为平台礼包
        mPTadapter = new GHGiftMainGHAdapter(mList_pt);
        LinearLayoutManager layoutManager_pt = new LinearLayoutManager(mRvPTlist.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvPTlist.setLayoutManager(layoutManager_pt);
        mRvPTlist.setAdapter(mPTadapter);
        //加载更多
        mPTadapter.setFooterView(LayoutInflater.from(this).inflate(
                new CustomLoadMoreView().getLayoutId(), null));
        mPTadapter.getFooterLayout().setVisibility(View.GONE);

        //下面为公会礼包
        mGHadapter = new GHGiftMainGHAdapter(mList_gh);
        LinearLayoutManager layoutManager_gh = new LinearLayoutManager(mRvGHlist.getContext(), LinearLayoutManager.VERTICAL, false);
        mRvGHlist.setLayoutManager(layoutManager_gh);
        mRvGHlist.setAdapter(mGHadapter);
        //加载更多
        mGHadapter.setFooterView(LayoutInflater.from(this).inflate(
                new CustomLoadMoreView().getLayoutId(), null));
        mGHadapter.getFooterLayout().setVisibility(View.GONE);

        // Scrolling is left to the outer nested scroll view that holds both lists.
        mRvPTlist.setNestedScrollingEnabled(false);
        mRvGHlist.setNestedScrollingEnabled(false);

        // Pull-to-refresh posts message 1 here. It repeats the last submitted keyword rather than
        // reading the edit box. With no keyword it only clears the box and stops the spinner, so
        // the indicator does not stay on.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (mKeyword != null && mKeyword.trim().length() > 0) {
                        mPresenter.loadData(mGameKind, mKeyword, 1, mPageSize);
                    } else {
                        mEtSearch.setText("");
                        mSwipeRefresh.setRefreshing(false);
                    }
                }
            }
        };

        // Start in the empty state, with the scroll body and both sections hidden until a result
        // arrives.
        super.showNoData();
        mNscvBody.setVisibility(View.GONE);
        mRlayPTlist.setVisibility(View.GONE);
        mRlayQDlist.setVisibility(View.GONE);
        initListener();
    }

    public void searchGift() {
        // Stores the keyword so that later more taps and refreshes reuse it. A blank or
        // whitespace-only entry, such as three spaces, just clears the box and sends nothing.
        mKeyword = mEtSearch.getText().toString();
        if (mKeyword != null && mKeyword.trim().length() > 0) {
            mPresenter.loadData(mGameKind, mKeyword, 1, mPageSize);
        } else {
            mEtSearch.setText("");
        }
    }

    private void initListener() {
        mPTadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the activity's own list, which has to match what the
                // adapter shows; platform gifts open the general gift detail screen.
                IntentUtil.toGiftInfoActivity(GhGiftSearchActivity.this,
                        mList_pt.get(position).getGame_id(),
                        mList_pt.get(position).getGift_id(),
                        mList_pt.get(position).getGame_kind());
            }
        });

        mGHadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guild gifts open the guild gift detail screen instead.
                IntentUtil.toGHGiftInfoActivity(GhGiftSearchActivity.this,
                        mList_gh.get(position).getGame_id(),
                        mList_gh.get(position).getGift_id(),
                        mList_gh.get(position).getGame_kind());
            }
        });

        mBtnPTmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignored while a request is in flight, so a double tap cannot skip a page.
                if (!loadingNow) {
                    mPageNum_pt++;
                    // Increments before asking, for example from page 1 to 2; noneData or
                    // loadError with flag 2 undo this when that page is empty or fails.
                    mPresenter.moreGame_pt(mGameKind, mKeyword, mPageNum_pt, mPageSize);
                }
            }
        });

        mBtnGHmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!loadingNow) {
                    mPageNum_gh++;
                    mPresenter.moreGame_gh(mGameKind, mKeyword, mPageNum_gh, mPageSize);
                }
            }
        });

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action starts a search and is consumed by returning
                // true; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mPageNum_pt = 1;
                    mPageNum_gh = 1;
                    searchGift();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 重写此方法，做自己的数据刷新
     */
    @Override
    protected void updateViews(boolean isRefresh) {
        // A refresh during a running request is dropped and its spinner stopped. Otherwise both
        // counters reset and the reload goes through the handler.
        if (!loadingNow) {
            mPageNum_pt = 1;
            mPageNum_gh = 1;
            mHandler.sendEmptyMessage(1);
        } else {
            mSwipeRefresh.setRefreshing(false);
        }
    }


    /**
     * @param flag 1为首次搜索结果，2为平台礼包加载更多，3为公会礼包加载更多
     */
    @Override
    public void updateData(GhSearchGiftBean searchGiftBean, int flag) {
        // The refresh spinner is stopped whatever the flag.
        mSwipeRefresh.setRefreshing(false);

        // Flag 1 replaces both lists, shows both sections and re-enables both more buttons,
        // undoing a disabled state left by an earlier search.
        if (flag == 1) {
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayPTlist.setVisibility(View.VISIBLE);
            mRlayQDlist.setVisibility(View.VISIBLE);
            mList_pt = searchGiftBean.getPfm_gifts();
            mList_gh = searchGiftBean.getGuild_gifts();
            mPTadapter.notifyDataSetChanged(mList_pt, "");
            mGHadapter.notifyDataSetChanged(mList_gh, "");
            Log.i("zengge", searchGiftBean.getGuild_count() + searchGiftBean.getPfm_count() + "");
            mTvSum1.setText(searchGiftBean.getPfm_count() + "");
            mTvSum2.setText(searchGiftBean.getGuild_count() + "");
            mBtnPTmore.setText("更多");
            mBtnPTmore.setEnabled(true);
            mBtnGHmore.setText("更多");
            mBtnGHmore.setEnabled(true);
        } else if (flag == 2) {
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayPTlist.setVisibility(View.VISIBLE);
            // Flag 2 appends the next platform page to the current list, and flag 3 below does the
            // same for guild gifts.
            mList_pt.addAll(searchGiftBean.getPfm_gifts());//添加
            mPTadapter.notifyDataSetChanged(mList_pt, "");
        } else if (flag == 3) {
            mNscvBody.setVisibility(View.VISIBLE);
            mRlayQDlist.setVisibility(View.VISIBLE);
            mList_gh.addAll(searchGiftBean.getGuild_gifts());//添加
            mGHadapter.notifyDataSetChanged(mList_gh, "");
        }

        super.hideLoading();
    }

    @Override
    public void noneData(int flag) {
        // Flags 11 and 12 hide the platform and guild sections. The no-data view appears only when
        // 12 finds the platform section already hidden, so with both empty the screen goes blank,
        // and with one empty the other stays visible.
        if (flag == 11) {
            mRlayPTlist.setVisibility(View.GONE);
            super.hideLoading();
        } else if (flag == 12) {
            mRlayQDlist.setVisibility(View.GONE);
            if (mRlayPTlist.getVisibility() == View.GONE) {
                mNscvBody.setVisibility(View.GONE);
                super.showNoData();
            } else {
                super.hideLoading();
            }
        } else if (flag == 1) {
            super.showNoData();
        } else if (flag == 2) {
            // Rolls back only above page 1. For example, an empty page 3 returns the counter to 2
            // and disables the button with a no-more label; at page 1 the button is left as it is.
            if (mPageNum_pt != 1 && mPageNum_pt > 1) {
                mPageNum_pt--;
                ToastUtils.showToast("没有更多数据了！");
                mBtnPTmore.setText("无更多数据");
                mBtnPTmore.setEnabled(false);
            }
            super.hideLoading();
        } else if (flag == 3) {
            if (mPageNum_gh != 1 && mPageNum_gh > 1) {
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
        // Flags 0 and 1 both switch to the network error view and hide every section; only 0 also
        // shows a failure toast.
        if (flag == 0) {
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
        } else if (flag == 2) {
            // A failed more request gives the page back, for example 3 to 2, so the next tap
            // retries the same page; the button stays enabled.
            if (mPageNum_pt != 1 && mPageNum_pt > 1) {
                mPageNum_pt--;
                ToastUtils.showToast("数据请求失败！");
            }
            super.hideLoading();
        } else if (flag == 3) {
            if (mPageNum_gh != 1 && mPageNum_gh > 1) {
                mPageNum_gh--;
                ToastUtils.showToast("数据请求失败！");
            }
            super.hideLoading();
        }
    }

    @Override
    public void loadingNow(boolean boo) {
        // Read by the more buttons and by updateViews to refuse new requests while this is true.
        loadingNow = boo;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops a pending refresh message, so the handler does not call the presenter after the
        // screen is gone.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }
        mPresenter.unregisterRxBus();
    }
}
