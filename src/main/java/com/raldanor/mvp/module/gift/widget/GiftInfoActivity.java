/*
 * Shows the details of one gift package in a paged RecyclerView, using gift and game ids taken
 * from the launching intent, under a title bar that fades in as the list scrolls. initViews wires
 * the list, listeners and a Handler, then asks the presenter for page 1. The presenter answers
 * through updataView, showNetError, showNoData and loadActionBack. mPageNum, mLoadEnd and
 * loadingNow are shared by these callbacks, the scroll listener and the refresh path: the page
 * counter is advanced before a request and stepped back when that request fails or comes back
 * empty. A login event, a pull-to-refresh and the first load all start again from page 1.
 */
package com.raldanor.mvp.module.gift.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.gift.adapter.GiftInfoItemAdapter;
import com.raldanor.mvp.module.gift.dagger.component.DaggerGiftInfoComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftInfoModule;
import com.raldanor.mvp.module.gift.dialog.GiftGetDialog;
import com.raldanor.mvp.module.gift.presenter.GiftInfoPresenter;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.GiftInfoBean;
import com.raldanor.mvp.module.gift.view.GiftInfoView;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.module.main.MainActivity;
import com.raldanor.mvp.module.manage.YLActivityManager;
import com.raldanor.mvp.module.mine.widget.GhMyGiftActivity;
import com.raldanor.mvp.module.mine.widget.MyGiftActivity;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Description:礼包详情页面
 */
public class GiftInfoActivity extends BaseSwipeBackHelperActivity<GiftInfoPresenter> implements GiftInfoView<GiftInfoBean> {

    @BindView(R.id.gift_info_title_bg)
    RelativeLayout mRlayTitleBg;
    @BindView(R.id.gift_info_tv)
    TextView mTvTitle;
    @BindView(R.id.gift_recylerview)
    RecyclerView mRvList;
    @BindView(R.id.my_gift)
    TextView mTvMyGift;


    /**
     * Backing model handed to the adapter; page 1 replaces it as a whole and later pages append to
     * its list.
     */
    GiftInfoBean mInfoBean;
    GiftInfoItemAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    /**
     * Set by the presenter through loadingNow(boolean); while true, a refresh is dismissed and no
     * further page is requested.
     */
    private boolean loadingNow = false;

    int mGiftId;
    int mGameId;
    /**
     * 1-based index of the most recent page request; page 1 means a full reload rather than an
     * append.
     */
    int mPageNum = 1;
    int mPageSize = 15;
    /**
     * Becomes true once a first page comes back shorter than mPageSize or a later page comes back
     * empty, which stops the scroll listener from asking for more.
     */
    boolean mLoadEnd = false;
    /**
     * Static, so one value is shared by every instance of this activity.
     */
    public static boolean isTop = true;
    String mGameType;

    private Handler mHandler;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_giftinfo;
    }

    @Override
    protected void initInjector() {
        DaggerGiftInfoComponent.builder()
                .applicationComponent(getAppComponent())
                .giftInfoModule(new GiftInfoModule(this))
                .build().inject(this);
    }

    @Override
    protected void initViews() {
        // Starts with an empty list so the adapter has a non-null model before the first response
        // arrives.
        mInfoBean = new GiftInfoBean();
        mInfoBean.setSame_game_gifts(new ArrayList<GiftInfoTable>());
        mGiftId = getIntent().getIntExtra("Bandle_Gift_Id", 0);
        mGameId = getIntent().getIntExtra("Bandle_Game_Id", 0);
        mGameType = getIntent().getStringExtra("Bandle_Gift_GameType");
        setBackOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GiftInfoActivity.super.onChildBackPressed();
            }
        });
        mTvTitle.setText("礼包详情");
        // Reloads from page 1 whenever a LoginEvent is posted on the bus; the subscription is
        // removed in onDestroy.
        mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
            @Override
            public void call(LoginEvent mineEvent) {
                mPageNum = 1;
                mLoadEnd = false;
                mPresenter.loadData(mGiftId, mGameId, mPageNum, mPageSize);
            }
        });
        mAdapter = new GiftInfoItemAdapter(this, mInfoBean, mPresenter);
        mLayoutManager = new LinearLayoutManager(mRvList.getContext(),
                LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(mLayoutManager);
        mRvList.setAdapter(mAdapter);

        // Lets pull-to-refresh start only when the RecyclerView itself is already at its top.
        mSwipeRefresh.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, @Nullable View child) {
                return mRvList.canScrollVertically(-1);
            }
        });

        // Message 1 starts a load only if the swipe refresh is still showing, so a refresh
        // dismissed before the message is handled sends no request.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 1) {
                    if (mSwipeRefresh.isRefreshing()) {
                        mPresenter.loadData(mGiftId, mGameId, mPageNum, mPageSize);
                    }

                }
            }
        };

        // With the new skin outside channel mode, the title background starts fully transparent
        // and setTitleBg fades it in.
        if (isNewSkin && !isChannel) {
            mRlayTitleBg.setBackgroundResource(R.drawable.background_title_skin);
            mRlayTitleBg.setAlpha(0f);
        }

        mPresenter.loadData(mGiftId, mGameId, mPageNum, mPageSize);
        // Logged-in users go to one of two own-gift screens depending on isChannel; everyone else
        // goes to login.
        mTvMyGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AndroidApplication.getInstances().getmUserProvider().hasLogin()) {
                    if (isChannel) {
                        launch(GhMyGiftActivity.class, null);
                    } else {
                        launch(MyGiftActivity.class, null);
                    }
                } else {
                    launch(LoginActivity.class, null);
                }
            }
        });
        mRvList.addOnScrollListener(mOnScrollListener);
    }


    @Override
    protected void updateViews(boolean isRefresh) {
        // While a load is in flight the refresh gesture is simply dismissed; otherwise paging is
        // reset and the load goes through the Handler.
        if (!loadingNow) {
            mPageNum = 1;
            mLoadEnd = false;
            mHandler.sendEmptyMessage(1);
        } else {
            mSwipeRefresh.setRefreshing(false);
        }

    }

    @Override
    public void onCreateBefor() {
        super.onCreateBefor();
        // Swipe-back stays enabled only while MainActivity is listed by the activity manager.
        if(!YLActivityManager.getInstance().containsName(MainActivity.class.getName())) {
            // 如果主页没有开启，禁用滑动关闭
            mSwipeBackHelper.setSwipeBackEnable(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.unregisterRxBus();
        // Drops a pending message 1 so the Handler does not call the presenter after the activity
        // is gone.
        if (mHandler.hasMessages(1)) {
            mHandler.removeMessages(1);
        }

    }

    @Override
    public void updataView(GiftInfoBean giftInfoTable) {
        mRvList.setVisibility(View.VISIBLE);
        super.hideLoading();
        // On page 1 the response replaces the model, and an extra entry of item type 1 is inserted
        // at index 0 ahead of the gifts.
        if (mPageNum == 1) {
            mInfoBean = giftInfoTable;
            GiftInfoTable topItem = new GiftInfoTable();
            topItem.setItemType(1);
            mInfoBean.getSame_game_gifts().add(0, topItem);
            // The inserted entry counts toward the size. With mPageSize 15, a response of 13 gifts
            // gives 14 entries, so the last one is flagged and paging ends. A response of 14 gifts
            // gives 15 entries, so an entry of item type 3 is appended instead.
            if (mInfoBean.getSame_game_gifts().size() < mPageSize) {
                mInfoBean.getSame_game_gifts().get(mInfoBean.getSame_game_gifts().size() - 1).setLastItem(true);
                mLoadEnd = true;
            } else {
                GiftInfoTable moreItem = new GiftInfoTable();
                moreItem.setItemType(3);
                mInfoBean.getSame_game_gifts().add(moreItem);
            }
            mAdapter.notifyDataSetChanged(mInfoBean);
            mSwipeRefresh.setRefreshing(false);
        } else {
            mAdapter.hideFootView(false);
            mInfoBean.getSame_game_gifts().addAll(giftInfoTable.getSame_game_gifts());
            mAdapter.notifyDataSetChanged(mInfoBean);
        }
    }

    @Override
    public void showNetError() {
        // A failed first page swaps the list for the error view. A failed later page steps
        // mPageNum back, so the next scroll to the bottom asks for the same page again.
        if (mPageNum == 1) {
            super.showNetErrorNoRefresh();
            mRvList.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        } else if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            mAdapter.hideFootView(true);
        }
    }

    @Override
    public void showNoData() {
        // An empty later page undoes the page increment, flags the current last entry and ends
        // paging; an empty first page shows the no-data view.
        if (mPageNum > 1) {
            super.hideLoading();
            mPageNum--;
            mLoadEnd = true;
            mInfoBean.getSame_game_gifts().get(mInfoBean.getSame_game_gifts().size() - 1).setLastItem(true);
            mAdapter.hideFootView(true);
            mAdapter.notifyDataSetChanged(mInfoBean);
        } else if (mPageNum == 1) {
            super.showNoData();
            mRvList.setVisibility(View.GONE);
            mSwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void loadActionBack(int code, Object bean) {
        // Codes 20 and 21 both open a GiftGetDialog with the returned GiftGetBean and differ only
        // in the mode passed to setData; any other code just hides the loading view.
        if (code == 20) {
            GiftGetBean mGift=(GiftGetBean)bean;
            GiftGetDialog getDialog = new GiftGetDialog();
            getDialog.setData(1, mGift);
            getDialog.show(getSupportFragmentManager(), "");

        } else if (code == 21) {
            GiftGetBean mGift=(GiftGetBean)bean;
            GiftGetDialog getDialog = new GiftGetDialog();
            getDialog.setData(2, mGift);
            getDialog.show(getSupportFragmentManager(), "");
        }
        super.hideLoading();
    }

    @Override
    public void loadingNow(boolean boo) {
        loadingNow = boo;
    }

    public boolean getLoadingNow() {
        return loadingNow;
    }


    public boolean isLoadEnd() {
        return mLoadEnd;
    }

    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        private int lastVisibleItem;
        // Direction of the last non-zero vertical scroll; true for positive dy, when the content
        // moves toward the end of the list.
        private boolean upScroll = false;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            if (dy < 0)
                upScroll = false;
            else if (dy > 0) {
                upScroll = true;
            }
            // isTop is true at the top edge, and false at the bottom edge or after any vertical
            // movement in between.
            if (!recyclerView.canScrollVertically(-1)) {
                isTop = true;
            } else if (!recyclerView.canScrollVertically(1)) {
                isTop = false;
            } else if (dy < 0) {
                isTop = false;
                upScroll = false;
            } else if (dy > 0) {
                isTop = false;
                upScroll = true;
            }
            // Only distances from 0 to 600 reach setTitleBg; getScollYDistance returns 255 once
            // item 0 has scrolled out of view.
            int scale = getScollYDistance();
            if (scale >= 0 && scale <= 600) {
                setTitleBg(scale);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The next page is requested only when scrolling has settled with the last adapter
            // item visible, the last movement was toward the end, and neither a load nor a refresh
            // is running.
            if (!loadingNow && newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()
                    && !mSwipeRefresh.isRefreshing() && upScroll) {
                if (!mLoadEnd) {
                    // The counter is advanced before the request; showNetError and showNoData step
                    // it back if that page fails or is empty.
                    mPageNum++;
                    mAdapter.showFootView(true);
                    mRvList.scrollToPosition(mInfoBean.getSame_game_gifts().size() - 1);
                    mPresenter.loadData(mGiftId, mGameId, mPageNum, mPageSize);
                } else {
                    mAdapter.hideFootView(true);
                    Toast.makeText(GiftInfoActivity.this, "别拉了，到底了！", Toast.LENGTH_SHORT).show();
                }
            }
            // Settling at the top resets the title to its transparent, hidden state.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && isTop) {
                setTitleBg(0);
            }
        }
    };

    /**
     * Measures how far the list has scrolled past its top, but only while item 0 is the first
     * visible item.
     */
    public int getScollYDistance() {
        int position = 0;
        int itemHeight = 0;
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRvList
                .getLayoutManager();
        position = layoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = layoutManager.findViewByPosition(position);
        // With position 0 the product is zero, so the result is minus the top of the first child;
        // a top of -120 gives 120.
        if (position == 0) {
            itemHeight = firstVisiableChildView.getHeight();
            return position * itemHeight - firstVisiableChildView.getTop();
        } else {
            return 255;
        }

    }

    /**
     * Maps a scroll distance onto the title bar: the title text shows only from 255 up, and larger
     * values are clamped to 255.
     */
    public void setTitleBg(int scale) {
        if (scale == 255) {
            mTvTitle.setVisibility(View.VISIBLE);
        } else if (scale > 255) {
            mTvTitle.setVisibility(View.VISIBLE);
            scale = 255;
        } else if (scale == 10000) {
            mTvTitle.setVisibility(View.VISIBLE);
            return;
        } else {
            mTvTitle.setVisibility(View.GONE);
        }
        if (isNewSkin && !isChannel) {
            // With the skin background the distance becomes an alpha, kept within 0..1; a distance
            // of 128 gives about 0.5.
            float aph = scale / (float) 255;
            if (aph > 1) {
                aph = 1;
            } else if (aph < 0) {
                aph = 0f;
            }
            mRlayTitleBg.setAlpha(aph);
        } else {
            // Otherwise the distance is used directly as the alpha channel of a fixed RGB color.
            mRlayTitleBg.setBackgroundColor(Color.argb(scale, 244, 146, 86));
        }

    }
}
