/*
 * A fragment that shows a paged list of guild items in a RecyclerView, with share, download and
 * search buttons at the top. Dagger injects the presenter and the list adapter. initViews then
 * wires load-more paging, pauses image loading while the list scrolls, and subscribes to login,
 * search-key and download bus events. The page counter is moved by updateViews, loadMore and
 * loadMoreRetry, and it decides whether showHomeData replaces the list or appends to it. Share
 * details are kept as JSON in shared preferences and fetched from the network only when nothing is
 * stored.
 */
package com.raldanor.mvp.module.home;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.raldanor.downloaderlib.entity.FileInfo;
import com.raldanor.mvp.api.BaseAction;
import com.raldanor.mvp.api.RetrofitApi;
import com.raldanor.mvp.api.object.bean.AppShareInfo;
import com.raldanor.mvp.api.object.bean.BaseEntity;
import com.raldanor.mvp.api.object.bean.CommonInfo;
import com.raldanor.mvp.api.object.bean.ShareBean;
import com.raldanor.mvp.api.object.table.CommonInfoListTabel;
import com.raldanor.mvp.module.base.BaseActivity;
import com.raldanor.mvp.module.base.BaseFragment;
import com.raldanor.mvp.module.download.DownloadActivity;
import com.raldanor.mvp.module.gift.manager.IntentUtil;
import com.raldanor.mvp.module.home.adapter.HomeGuildAdapter;
import com.raldanor.mvp.module.home.component.DaggerHomeGuildComponent;
import com.raldanor.mvp.module.home.holder.GuildGameViewHolder;
import com.raldanor.mvp.module.home.holder.GuildRecommonViewHolder;
import com.raldanor.mvp.module.home.module.HomeGuildModule;
import com.raldanor.mvp.module.home.presenter.HomeGuildPresenter;
import com.raldanor.mvp.module.search.SearchActivity;
import com.raldanor.mvp.rxbus.event.LoginEvent;
import com.raldanor.mvp.rxbus.event.SearchKeyEvent;
import com.raldanor.mvp.utils.AppSharedPreferences;
import com.raldanor.mvp.utils.UmengSocialHelper;
import com.raldanor.mvp.widget.loadmore.GuildCustomLoadMoreView;
import com.yx19196.yllive.AndroidApplication;
import com.yx19196.yllive.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.functions.Action0;
import rx.functions.Action1;

public class HomeMainGuildFragment extends BaseFragment<HomeGuildPresenter> {

  @Inject HomeGuildAdapter mHomeGuildAdapter;

  @BindView(R.id.img_share) ImageView mImgShare;
  @BindView(R.id.img_download) ImageView mImgDownload;
  @BindView(R.id.tv_search_guild) TextView mTvSearch;
  @BindView(R.id.home_recylerview_guild) public RecyclerView mRecyclerView;

  /**
   * One-based page counter. Refresh resets it to 1, each load-more adds 1 before requesting, and a
   * retry first subtracts 1 so that the same page is asked for again.
   */
  private int page = 1;

  public HomeGuildAdapter getHomeGuildAdapter() {
    return mHomeGuildAdapter;
  }

  public int getPage() {
    return page;
  }

  /**
   * Never returns null. It gives an empty list when the adapter or its data is missing, so callers
   * can check the size without a null test.
   */
  public List<CommonInfo> getDatas() {
    if (mHomeGuildAdapter == null || mHomeGuildAdapter.getData() == null) {
      return new ArrayList<>();
    }
    return mHomeGuildAdapter.getData();
  }

  @Override protected int attachLayoutRes() {
    return R.layout.fragment_home_main_guild;
  }

  /**
   * mHomeGuildAdapter and mPresenter, which initViews uses, are only filled once this injection
   * has run. The module is built around this fragment.
   */
  @Override protected void initInjector() {
    DaggerHomeGuildComponent.builder()
        .applicationComponent(getAppComponent())
        .homeGuildModule(new HomeGuildModule(this))
        .build().inject(this);
  }

  @Override protected void initViews() {
    setSearchHintText();

    // Kept in a field so the load-more listener can read the footer's last status.
    customLoadMoreView = new GuildCustomLoadMoreView();
    mHomeGuildAdapter.setLoadMoreView(customLoadMoreView);
    mHomeGuildAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      // Example: a failed request for page 3 leaves page at 3. loadMoreRetry drops it to 2, and
      // updateViews(false) raises it back to 3, so page 3 is requested again rather than page 4.
      @Override public void onLoadMoreRequested() {
        // 3: the previous load-more attempt failed
        if (customLoadMoreView.getLoadMoreStatus() == LoadMoreView.STATUS_FAIL) {
          loadMoreRetry();
        } else {
          loadMore();
        }
      }
    });

    mRecyclerView.setAdapter(mHomeGuildAdapter);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext(),
        LinearLayoutManager.VERTICAL, false));

    // Glide and Fresco stop loading images during any drag or fling, and resume once the list is
    // idle.
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
          case RecyclerView.SCROLL_STATE_IDLE:
              Glide.with(mContext)
                  .resumeRequests();
              Fresco.getImagePipeline()
                  .resume();
              break;
          default:
              Glide.with(mContext)
                  .pauseRequests();
              Fresco.getImagePipeline()
                  .pause();
              break;
        }
      }
    });

    //登录事件更新
    mPresenter.registerRxBus(LoginEvent.class, new Action1<LoginEvent>() {
      // After a login the list is reloaded from page 1.
      @Override public void call(LoginEvent loginEvent) {
        updateViews(true);
      }
    });

    mPresenter.registerRxBus(SearchKeyEvent.class, new Action1<SearchKeyEvent>() {
      // Only the hint text is reread; the list is left as it is.
      @Override public void call(SearchKeyEvent searchKeyEvent) {
        setSearchHintText();
      }
    });

    mPresenter.registerRxBus(FileInfo.class, new Action1<FileInfo>() {
      // Updates download progress in place, without rebinding the list. Only the views currently
      // attached are walked. View type 1 is cast to GuildGameViewHolder and type 2 to
      // GuildRecommonViewHolder; any other type, such as the load-more footer, is skipped.
      @Override public void call(FileInfo fileInfo) {
        try {
          if (mHomeGuildAdapter.getData() != null && mHomeGuildAdapter.getData().size() > 0) {
            RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
            for (int i = 0; i < layoutManager.getChildCount(); i++) {
              View childView = layoutManager.getChildAt(i);
              if (childView != null && mRecyclerView.getChildViewHolder(childView) instanceof BaseViewHolder) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) mRecyclerView.getChildViewHolder(childView);
                if (baseViewHolder != null) {
                  if (baseViewHolder.getItemViewType() == 1) {
                    GuildGameViewHolder homeGameViewHolder = (GuildGameViewHolder) baseViewHolder;
                    homeGameViewHolder.updateDownload(fileInfo);
                  } else if (baseViewHolder.getItemViewType() == 2) {
                    GuildRecommonViewHolder homeRecommonViewHolder =
                        (GuildRecommonViewHolder) baseViewHolder;
                    homeRecommonViewHolder.updateDownload(fileInfo);
                  }
                }
              }
            }
          }
        } catch (Exception e) {
          Logger.e(e, e.toString());
        }
      }
    });
  }

  /**
   * One handler for all three header views, chosen by view id.
   */
  @OnClick({ R.id.img_share, R.id.img_download, R.id.tv_search_guild }) protected void onClick(View view) {
    switch (view.getId()) {
      case R.id.img_share:
        doShare();
        break;
      case R.id.img_download:
        DownloadActivity.launch(getActivity(), 0);
        break;
      case R.id.tv_search_guild:
        SearchActivity.launchSearchActivity(getActivity());
        break;
    }
  }

  /**
   * Shows the list area and hides the loading state first, then either refreshes or loads the next
   * page.
   */
  @Override protected void updateViews(boolean isRefresh) {
    mSwipeRefresh.setVisibility(View.VISIBLE);
    hideLoading();

    if (isRefresh) {
      // Load-more is turned off so that a next-page request cannot overlap the refresh.
      mHomeGuildAdapter.setEnableLoadMore(false);//刷新不允许加载更多
      //下拉刷新，从第一页开始装载数据
      page = 1;

      mSwipeRefresh.setRefreshing(true);
      mPresenter.getData(true);
    } else {
      // The counter moves before the request, so getPage already reports the page being fetched.
      page++;

      mPresenter.getMoreData();
    }
  }

  GuildCustomLoadMoreView customLoadMoreView;

  private void loadMore() {
    // Clears the pull-to-refresh spinner before paging onward.
    mSwipeRefresh.setRefreshing(false);

    updateViews(false);
  }

  private void loadMoreRetry() {
    page--;

    updateViews(false);
  }

  /**
   * Reads an "@"-separated list of search keys and shows the first one as the hint. For example,
   * "abc@def" makes the hint "abc". A missing or empty value leaves the hint unchanged.
   */
  private void setSearchHintText() {
    AppSharedPreferences.getInstance(
        AndroidApplication.getApplication()).loadKey("SEARCH_KEY_LIST");
    String searchKeyListStr = AppSharedPreferences.getInstance(getContext())
        .loadKey("SEARCH_KEY_LIST");

    if (!TextUtils.isEmpty(searchKeyListStr)) {
      String[] keyStrs = searchKeyListStr.split("@");
      if (keyStrs.length > 0) {
        mTvSearch.setHint(String.valueOf(keyStrs[0]));
      }
    }
  }

  /**
   * Uses the share info cached as JSON under APP_SHARE_INFO when it exists. Otherwise it asks the
   * server via getAppShare, which builds the same ShareBean.
   */
  private void doShare(){
    String shareInfoStr = AppSharedPreferences.getInstance(AndroidApplication.getApplication())
        .loadKey("APP_SHARE_INFO");

    if (TextUtils.isEmpty(shareInfoStr)){
      getAppShare();
    }else {
      Type listType = new TypeToken<AppShareInfo>() {
      }
          .getType();
      AppShareInfo gameInfo = new Gson().fromJson(shareInfoStr, listType);
      ShareBean bean = new ShareBean();
      bean.setShareTitle(gameInfo.getApp_title());
      bean.setShareContent(gameInfo.getApp_desc());
      bean.setShareImgUrl(gameInfo.getApp_logo());
      bean.setShareTag(gameInfo.getApp_share_url());
      bean.setShareStyle(UmengSocialHelper.WEB11);
      IntentUtil.toShareActivity((BaseActivity) getActivity(), bean);
    }
  }

  private void getAppShare() {
    // The share button stays disabled while the request runs, so repeated taps cannot start more
    // requests. onCompleted, onError and onNext all enable it again.
    mImgShare.setEnabled(false);
    BaseAction.requestNoCheckUser(RetrofitApi.getAppShare(), new Action0() {
      @Override public void call() {

      }
    }, bindToLife(), new Subscriber<BaseEntity<AppShareInfo>>() {
      @Override public void onCompleted() {
        mImgShare.setEnabled(true);
      }

      @Override public void onError(Throwable e) {
        Logger.e(e.toString());

        mImgShare.setEnabled(true);
      }

      @Override public void onNext(BaseEntity<AppShareInfo> data) {
        // On a good reply this opens the share screen and stores the info as JSON, so later taps
        // skip the network. A null reply or a null payload goes to onError, which only logs it.
        mImgShare.setEnabled(true);

        if (data != null && data.getData() != null) {
          AppShareInfo gameInfo = data.getData();
          ShareBean bean = new ShareBean();
          bean.setShareTitle(gameInfo.getApp_title());
          bean.setShareContent(gameInfo.getApp_desc());
          bean.setShareImgUrl(gameInfo.getApp_logo());
          bean.setShareTag(gameInfo.getApp_share_url());
          bean.setShareStyle(UmengSocialHelper.WEB11);
          IntentUtil.toShareActivity((BaseActivity) getActivity(), bean);

          String infoStr = new Gson().toJson(gameInfo);
          AppSharedPreferences.getInstance(AndroidApplication.getApplication())
              .saveKey("APP_SHARE_INFO", infoStr);
        } else {
          onError(new Exception());
        }
      }
    });
  }

  /**
   * Page 1 replaces the adapter's data and any later page appends to it. getDatas never returns
   * null, so in practice only the page decides. For example, page 2 calls addData.
   */
  public void showHomeData(CommonInfoListTabel commonInfoListTabel) {
    if (page != 1 && getDatas() != null) {
      mHomeGuildAdapter.addData(commonInfoListTabel.getData());
    } else {
      mHomeGuildAdapter.setNewData(commonInfoListTabel.getData());
    }
  }

  /**
   * Fills the list only while it is empty, so earlier data can be shown first but never overwrites
   * a list that is already loaded.
   */
  public void showHomeOldDataFirst(CommonInfoListTabel commonInfoListTabel){
    if (mHomeGuildAdapter.getData() == null || mHomeGuildAdapter.getData().size() == 0){
      mHomeGuildAdapter.setNewData(commonInfoListTabel.getData());
    }
  }

  /**
   * If the list is already at the top, a double tap starts a refresh, unless one is already
   * running. Otherwise the list scrolls smoothly back to the top.
   */
  @Override public void onDoubleClickTab() {
    if (!mRecyclerView.canScrollVertically(-1)) {
      if (!mSwipeRefresh.isRefreshing()) {
        updateViews(true);
      }
    } else {
      mRecyclerView.smoothScrollToPosition(0);
    }
  }

  @Override public void onDestroy() {
    super.onDestroy();

    // Drops the bus subscriptions made in initViews.
    mPresenter.unregisterRxBus();
  }
}
