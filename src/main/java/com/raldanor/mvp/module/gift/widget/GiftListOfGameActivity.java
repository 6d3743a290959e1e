/*
 * Shows one game's header (icon, name, size, type, gift tag, download button) above a paged list
 * of that game's gifts. The presenter's loadData(gameId, page, size) reports back through
 * updataView, showNoData or showNetError, and each of these branches on mPageNum: page 1 replaces
 * the header and the list, and later pages append to the list. Pull-to-refresh resets to page 1
 * through a Handler message, and scrolling to the bottom fetches the next page. RxBus events drive
 * gift claiming, the login redirect, a reload after login and updates to the download button. The
 * loadingNow flag, set through loadingNow(boolean), blocks refreshes, paging and claim events
 * while a gift action is running.
 */
package com.raldanor.mvp.module.gift.widget;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.object.GameInfo;
import com.raldanor.mvp.engine.ApkDownLoadHelper;
import com.raldanor.mvp.module.base.BaseSwipeBackHelperActivity;
import com.raldanor.mvp.module.game.GameDetailSecondActivity;
import com.raldanor.mvp.module.gift.adapter.GifListOfGameAdapter;
import com.raldanor.mvp.module.gift.dagger.component.DaggerGiftListOfGameComponent;
import com.raldanor.mvp.module.gift.dagger.module.GiftListOfGameModule;
import com.raldanor.mvp.module.gift.dialog.GiftGetDialog;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenter;
import com.raldanor.mvp.module.gift.presenter.GiftListOfGamePresenterImpl;
import com.raldanor.mvp.module.gift.table.GiftInfoTable;
import com.raldanor.mvp.module.gift.table.bean.GiftGetBean;
import com.raldanor.mvp.module.gift.table.bean.GiftListBean;
import com.raldanor.mvp.module.gift.view.GiftListOfGameView;
import com.raldanor.mvp.module.login.LoginActivity;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.rxbus.event.MainEvent;
import com.raldanor.mvp.utils.ImageLoader;
import com.raldanor.mvp.utils.ToastUtils;
import com.raldanor.mvp.widget.DownloadProgressButton;
import com.raldanor.mvp.widget.loadmore.CustomLoadMoreView;
import com.raldanor.mvp.widget.recycleview.DividerItemDecoration;
import com.yx19196.yllive.R;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@Deprecated
public class GiftListOfGameActivity extends
    BaseSwipeBackHelperActivity<GiftListOfGamePresenter> implements
    GiftListOfGameView<GiftListBean> {

  /**
   * Hidden when page 1 fails or is empty, and shown again once page 1 returns at least one gift.
   */
  @BindView(R.id.gift_recylerview) RecyclerView mRvList;
  //游戏信息
  @BindView(R.id.img_game_image) ImageView mIvGameIcon;
  @BindView(R.id.tv_game_name) TextView mTvName;
  @BindView(R.id.tv_game_size) TextView mTvSize;
  @BindView(R.id.tv_game_time) TextView mTvTime;
  @BindView(R.id.gift_list_body) RelativeLayout mRlayGameBasic;
  @BindView(R.id.tv_tag_gift) TextView mTvGiftTag;
  //下载按钮
  @BindView(R.id.bt_download) DownloadProgressButton mBtDownload;

  //数据
  List<GiftInfoTable> mListData;
  /**
   * Only used to hand the adapter its first list; the rows actually shown and indexed by item
   * clicks live in mListData.
   */
  GiftListBean mData;
  int mGameId;
  GifListOfGameAdapter mAdapter;
  Handler mHandler;

  /**
   * 1-based page number. It is raised before the next page is requested and lowered again when
   * that page comes back empty or fails, so the next scroll asks for the same page again.
   */
  int mPageNum = 1;
  int mPageSize = 10;
  /**
   * Set once a short or empty page arrives, and cleared only by a refresh or a login event.
   */
  boolean mLoadEnd = false;
  /**
   * Stays null until page 1 arrives, so the header click, the download button and the download
   * listener do nothing before then.
   */
  GameInfo game;

  @Override
  protected int attachLayoutRes() {
    return R.layout.activity_giftlistofgame;
  }

  LinearLayoutManager mLayoutManager;
  private boolean loadingNow = false;

  @Override protected void initInjector() {
    DaggerGiftListOfGameComponent.builder().applicationComponent(getAppComponent())
        .giftListOfGameModule(new GiftListOfGameModule(this)).build().inject(this);
  }

  @Override protected void initViews() {
    mListData = new ArrayList<>();
    // Falls back to 0 when the intent carries no "Bandle_Game_Id" extra.
    mGameId = getIntent().getIntExtra("Bandle_Game_Id", 0);
    setBackOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        GiftListOfGameActivity.super.onChildBackPressed();
      }
    });
    mTvTitle.setVisibility(View.VISIBLE);
    mTvTitle.setText("礼包列表");
    mBtDownload.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (game != null) {
          // A game_id of 0 shows a toast instead of starting the download.
          if (game.getGame_id() == 0) {
            ToastUtils.showToast("游戏GameId不得为空");
          } else {
            ApkDownLoadHelper._handleClick(GiftListOfGameActivity.this, game);
          }
        }
      }
    });
    mData = new GiftListBean();
    //adapter的创建
    mAdapter =
        new GifListOfGameAdapter(this, mData.getGame_gifts(), mPresenter);

    //添加底部加载更多
    mAdapter.setFooterView(
        LayoutInflater.from(this).inflate(new CustomLoadMoreView().getLayoutId(), null));
    //初始化recycleview配置
    DividerItemDecoration dividerItemDecoration =
        new DividerItemDecoration(this, 1);
    dividerItemDecoration.setDivider(R.drawable.background_divider);
    mRvList.addItemDecoration(dividerItemDecoration);
    //布局
    mLayoutManager = new LinearLayoutManager(mRvList.getContext(), OrientationHelper.VERTICAL, false);

    mRvList.setLayoutManager(mLayoutManager);
    //加载adapter
    mRvList.setAdapter(mAdapter);
    //添加上拉加载
    mRvList.addOnScrollListener(mOnScrollListener);

    //隐藏底部加载更多
    mAdapter.getFooterLayout().setVisibility(View.GONE);

    //定义接收消息的Handle
    mHandler = new Handler() {
      @Override public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Loads only if the refresh spinner is still showing when the message is handled;
        // updateViews clears the spinner instead of posting when a gift action is running.
        if (msg.what == 1) {
          if (mSwipeRefresh.isRefreshing()) {
            mPresenter.loadData(mGameId, mPageNum, mPageSize);
          }
        }
      }
    };
    //加载化数据
    mPresenter.loadData(mGameId, mPageNum, mPageSize);

    mRlayGameBasic.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (game == null) {
          return;
        }
        GameDetailSecondActivity.launchGameDetailSecondActivity(GiftListOfGameActivity.this,
            game.getGame_id(), game.getGame_name(), game.getGame_kind());
      }
    });

    //item点击事件
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The position is looked up in mListData, so the adapter's rows must match mListData's
        // order.
        bundle.putInt("Bandle_Gift_Id", mListData.get(position).getGift_id());
        launch(GiftInfoActivity.class, bundle);
      }
    });

    //下载状态变化
    if (mPresenter instanceof GiftListOfGamePresenterImpl) {
      ((GiftListOfGamePresenterImpl) mPresenter).registerRxBusByKey(FileInfo.class,
          new Action1<FileInfo>() {
            @Override public void call(FileInfo fileInfo) {
              // Only reacts to a download update whose URL equals this game's game_adown, and only
              // once a game with a nonzero id has loaded.
              if (!TextUtils.isEmpty(fileInfo.getUrl()) &&
                  game != null && game.getGame_id() != 0 &&
                  !TextUtils.isEmpty(game.getGame_adown())) {
                if (fileInfo.getUrl().equals(game.getGame_adown())) {
                  ApkDownLoadHelper.refreshStatus(fileInfo, game);
                  ApkDownLoadHelper._switchViews(GiftListOfGameActivity.this, mBtDownload, game);
                }
              }
            }
          });
    }

    //领取礼包或者领取激活码
    mPresenter.registerRxBus(MainEvent.class,
        new Action1<MainEvent>() {
          @Override public void call(MainEvent mainEvent) {
            // Claim and login events are dropped while a gift action is running, so a second tap
            // doesn't send a second request.
            if (loadingNow == false) {
              if (mainEvent.getCode() == 4) {
                GiftInfoTable item = (GiftInfoTable) mainEvent.getT();
                mPresenter.getGiftCode(item.getGift_id());
              } else if (mainEvent.getCode() == 5) {
                GiftInfoTable item = (GiftInfoTable) mainEvent.getT();
                mPresenter.getGiftNum(item.getGift_id());
              } else if (mainEvent.getCode() == 6) {
                launch(LoginActivity.class, null);
              }
            }
          }
        });

    //登录事件
    mPresenter.registerRxBus(LoginEvent.class,
        new Action1<LoginEvent>() {
          @Override public void call(LoginEvent mineEvent) {
            // A login restarts paging from page 1 and clears the end flag before reloading.
            mPageNum = 1;
            mLoadEnd = false;
            mPresenter.loadData(mGameId, mPageNum, mPageSize);
          }
        });
  }

  @Override protected void updateViews(boolean isRefresh) {
    // Refreshing resets paging to page 1 and clears mLoadEnd; the load itself is sent through
    // mHandler.
    if (!loadingNow) {
      mPageNum = 1;
      mLoadEnd = false;
      mHandler.sendEmptyMessage(1);
    } else {
      mSwipeRefresh.setRefreshing(false);
    }
  }

  //RecyclerView滚动监听
  private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
    private int lastVisibleItem;
    private boolean upScroll = false;

    @Override public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      // Recorded on every scroll so that onScrollStateChanged can tell, once scrolling stops,
      // whether the last row is showing.
      lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
      // upScroll keeps the direction of the last nonzero scroll, so it decides whether the
      // "reached the end" toast appears.
      if (dy < 0) { //向列表顶部滚动
        upScroll = false;
      } else if (dy > 0) { //向列表底部滚动
        upScroll = true;
      }
    }

    @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      if (!loadingNow) {  //是否正在加载
        // Loads only when scrolling has stopped on the adapter's last position and the footer is
        // hidden; for example, with 11 items the last visible position must be 10.
        if (newState == RecyclerView.SCROLL_STATE_IDLE
            && lastVisibleItem + 1 == mAdapter.getItemCount()//Item要加载完毕
            && mAdapter.getFooterLayout().getVisibility() == View.GONE) {//底部布局不可见
          if (mLoadEnd == false) {//如果不是最后一页加载
            // For example, page 1 becomes page 2 and the footer shows until updataView, showNoData
            // or showNetError hides it.
            ++mPageNum;
            mAdapter.getFooterLayout().setVisibility(View.VISIBLE);
            mPresenter.loadData(mGameId, mPageNum, mPageSize);
          } else {//隐藏底部布局
            mAdapter.getFooterLayout().setVisibility(View.GONE);
            if (upScroll) {
              Toast.makeText(GiftListOfGameActivity.this, "别拉了，到底了！", Toast.LENGTH_SHORT).show();
            }
          }
        }
      }
    }
  };

  @Override protected void onDestroy() {
    super.onDestroy();
    // Unsubscribes both RxBus subscriptions so the presenter no longer calls back into a destroyed
    // activity.
    mPresenter.unregisterRxBus();
    if (mPresenter instanceof GiftListOfGamePresenterImpl) {
      ((GiftListOfGamePresenterImpl) mPresenter).unregisterRxBusByKey();
    }
    // Drops a refresh message that is still queued so it can't call loadData after destroy.
    if (mHandler.hasMessages(1)) {
      mHandler.removeMessages(1);
    }
  }

  /**
   * 刷新数据
   */
  @Override public void updataView(GiftListBean giftOfGameTable) {
    // Page 1 replaces the list and the header; later pages only append.
    if (mPageNum == 1) {  //第一页
      mListData.clear();
      // The header, the download button and the game used by the click handlers all come from the
      // page-1 result.
      game = giftOfGameTable.getGame();
      //初始化数据
      ImageLoader.loadFitCenter(this, game.getGame_log(), mIvGameIcon,
          R.drawable.ic_default_background_rect);
      mTvName.setText(game.getGame_name());
      mTvSize.setText(game.getGame_size() + "M");
      mTvTime.setText("游戏类型:" + game.getType_name());
      if (game.getHas_gift() == 1) {
        mTvGiftTag.setVisibility(View.VISIBLE);
      } else {
        mTvGiftTag.setVisibility(View.GONE);
      }
      //刷新数据
      mListData.addAll(giftOfGameTable.getGame_gifts());
      mAdapter.notifyDataSetChanged(mListData);
      if (mListData.size() > 0) {
        mRvList.setVisibility(View.VISIBLE);
      }
      //判断是否还有数据
      if (mListData.size() < mPageSize) {
        mLoadEnd = true;
      }
      // Brings the download button in line with this game's current download state.
      ApkDownLoadHelper.refreshStatus(game);
      ApkDownLoadHelper._switchViews(GiftListOfGameActivity.this, mBtDownload, game);
      mSwipeRefresh.setRefreshing(false);
    } else { //不是第一页
      // A null result on a later page is treated as "no more data": the page number is rolled back
      // and paging stops.
      if (giftOfGameTable != null) {  //有数据
        mAdapter.getFooterLayout().setVisibility(View.GONE);
        mListData.addAll(giftOfGameTable.getGame_gifts());
        mAdapter.notifyDataSetChanged(mListData);
      } else { //没有更多数据
        mPageNum--;
        mLoadEnd = true;
        mAdapter.getFooterLayout().setVisibility(View.GONE);
      }
    }
    super.hideLoading();
  }

  /**
   * 网络页面
   */
  @Override public void showNetError() {
    // On page 1 the error replaces the list; on a later page the list stays, and the page number
    // is rolled back so the next scroll retries that page.
    if (mPageNum == 1) {
      super.showNetError();
      mRvList.setVisibility(View.GONE);
      mSwipeRefresh.setRefreshing(false);
    } else if (mPageNum > 1) {
      super.hideLoading();
      mPageNum--;
      mAdapter.getFooterLayout().setVisibility(View.GONE);
    }
  }

  /**
   * 无数据页面
   */
  @Override public void showNoData() {
    // An empty later page ends paging and rolls back the page number; an empty page 1 shows the
    // no-data page and hides the list.
    if (mPageNum > 1) {
      super.hideLoading();
      mPageNum--;
      mLoadEnd = true;
      mAdapter.getFooterLayout().setVisibility(View.GONE);
      Toast.makeText(this, "已是最后一页了！", Toast.LENGTH_SHORT).show();
    } else if (mPageNum == 1) {
      super.showNoData();
      mRvList.setVisibility(View.GONE);
      mSwipeRefresh.setRefreshing(false);
    }
  }

  /**
   * 礼包领取事件
   */
  @Override public void loadActionBack(int code, Object obj) {
    super.hideLoading();
    // On success, every row with the returned gift_id is marked with status "1" and its remaining
    // count is lowered by one; for example, 50 becomes 49.
    if (code == 20) {  //礼包领取成功
      final GiftGetBean bean = (GiftGetBean) obj;
      //遍历更新数据
      for (GiftInfoTable item : mListData) {
        if (item.getGift_id() == bean.getGift_id()) {
          item.setGift_status("1");
          item.setGift_number(item.getGift_number() - 1);
        }
      }
      mAdapter.notifyDataSetChanged(mListData);

      final GiftGetDialog getDialog = new GiftGetDialog();
      getDialog.setData(1, bean);
      getDialog.show(getSupportFragmentManager(), "");
    } else if (code == 21) {
      final GiftGetBean bean = (GiftGetBean) obj;
      final GiftGetDialog getDialog = new GiftGetDialog();
      getDialog.setData(2, bean);
      getDialog.show(getSupportFragmentManager(), "");
    } else if (code == 11) {
      Toast.makeText(this, "" + obj.toString(), Toast.LENGTH_SHORT).show();
    } else if (code == 12) {
      Toast.makeText(this, "" + obj.toString(), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * 礼包操作是否正在进行
   */
  @Override public void loadingNow(boolean boo) {
    // Read by the refresh, scroll and MainEvent handlers to skip work while a gift action is
    // running.
    loadingNow = boo;
  }
}
